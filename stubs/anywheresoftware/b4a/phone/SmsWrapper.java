// Stands in for outside code: the B4A Phone library's Sms object (written here from how the app calls it).
package anywheresoftware.b4a.phone;

/** The app only creates this object. */
public class SmsWrapper {
}
