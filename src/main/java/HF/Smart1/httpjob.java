// App module httpjob: one HTTP request and its result (written from how the other modules call it).
package HF.Smart1;

import anywheresoftware.b4a.BA;

public class httpjob {
public BA ba;
public String _jobname = "";
public boolean _success = false;
public String _username = "";
public String _password = "";
public String _errormessage = "";
/** The module whose _jobdone sub receives this job when it ends. */
public Object _target = null;
/** The body of the last reply. */
String _body = "";

/**
 * Must run before _download, because the finished event is raised through the ba stored here; the
 * name and target are only stored.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_jobname = _name;
_target = _targetmodule;
return "";
}
/**
 * Requests the link with GET. The outcome arrives in the target's _jobdone.
 */
public String  _download(final String _link) throws Exception{
// The credentials are captured now, so changing _username or _password after this call does not
// affect a request already running.
final String _user = _username, _pass = _password;
new Thread(new Runnable() {
public void run() {
boolean _ok = false;
String _text = "", _error = "";
try {
java.net.HttpURLConnection _c = (java.net.HttpURLConnection) new java.net.URL(_link).openConnection();
_c.setConnectTimeout(30000);
_c.setReadTimeout(30000);
// Basic auth is sent only for a non-empty user name; user a with password b sends the Base64 of
// a:b.
if (_user.length() > 0)
_c.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString((_user + ":" + _pass).getBytes("UTF-8")));
int _code = _c.getResponseCode();
// Codes under 300 read the normal stream and all others read the error stream, which can be null
// and then gives an empty body.
java.io.InputStream _in = _code < 300 ? _c.getInputStream() : _c.getErrorStream();
byte[] _b = _in == null ? new byte[0] : _in.readAllBytes();
if (_in != null) _in.close();
_c.disconnect();
// Only 2xx counts as success, so a 404 leaves the text empty and sets the error to 404 followed by
// the status message.
_ok = _code >= 200 && _code < 300;
_text = _ok ? new String(_b, "UTF-8") : "";
_error = _ok ? "" : _code + " " + _c.getResponseMessage();
} catch (Exception e) {
_error = e.toString();
}
final boolean _s = _ok;
final String _t = _text, _e = _error;
// The fields are written on BA.handler's thread before jobdone is raised, so the handler reads the
// finished values.
BA.handler.post(new Runnable() {
public void run() {
_success = _s;
_body = _t;
_errormessage = _e;
ba.raiseEvent2(httpjob.this, true, "jobdone", true, httpjob.this);
}
});
}
}).start();
return "";
}
/** The response body as text. */
public String  _getstring() throws Exception{
return _body;
}
/** Frees what the last request left behind. */
public String  _release() throws Exception{
_body = "";
return "";
}
}
