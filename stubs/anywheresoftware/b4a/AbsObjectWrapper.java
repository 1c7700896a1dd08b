// Stands in for outside code: the B4A runtime's object wrapper (written here from how the app calls it).
package anywheresoftware.b4a;

/** Wraps one Android object; the app reaches it with getObject(). */
public class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        // Null when unset here; B4A throws, asking for initialization first.
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public T getObjectOrNull() {
        return object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static <W extends AbsObjectWrapper> W ConvertToWrapper(W wrapper, Object o) {
        ((AbsObjectWrapper) wrapper).setObject(o);
        return wrapper;
    }
}
