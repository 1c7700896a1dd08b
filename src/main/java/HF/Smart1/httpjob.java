// App module httpjob: one HTTP request and its result; members only for now (written from how the other modules call it).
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

public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_jobname = _name;
_target = _targetmodule;
return "";
}
/**
 * Requests the link with GET. The outcome arrives in the target's _jobdone.
 */
public String  _download(String _link) throws Exception{
return "";
}
/** The response body as text. */
public String  _getstring() throws Exception{
return "";
}
/** Frees what the last request left behind. */
public String  _release() throws Exception{
return "";
}
}
