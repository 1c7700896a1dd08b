// Stands in for outside code: the B4A runtime's activity interface (written here from how the app calls it).
package anywheresoftware.b4a;

/** What the runtime asks of every generated activity. */
public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
