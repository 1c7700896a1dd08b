/*
 * Helper routines that read per-site configuration files from the default external directory, fill
 * lists held by the main module, and manage images, folders and saved settings. Each site is a
 * folder "User/plcN". _readplacedata probes site folders 0 to 100, _readsetnumber counts plc
 * entries, and _readdevicedata and _readfloorroomsdata read the site chosen by main._seln. All of
 * them share state only through the main object referenced by mostCurrent, so main's _seln,
 * _roomnum and _connectionmode must be set before the readers are called. The other helpers copy
 * bundled images into a gallery folder, delete or rename folders, and save settings to an internal
 * "Set" file.
 */
package HF.Smart1;

import anywheresoftware.b4a.BA;

public class general {
/**
 * Single instance whose _main field the static routines read from and write into; every list these
 * routines fill lives on that main object.
 */
private static general mostCurrent = new general();
public static Object getObject() {
    // Always throws, so this module has no instance object to hand out.
    throw new RuntimeException("Code module does not support this method.");
}

/**
 * Of these module references, only _main is used by the routines in this file.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public starter _starter = null;
public scale _scale = null;
public setting _setting = null;
public addplace _addplace = null;
public display2 _display2 = null;
public about _about = null;
public adddevice _adddevice = null;
public adddevicetoroom _adddevicetoroom = null;
public addfloor _addfloor = null;
public addroom _addroom = null;
public deviceselect _deviceselect = null;
public display1 _display1 = null;
public ftpdis1 _ftpdis1 = null;
public panel12v _panel12v = null;
public panel3v _panel3v = null;
public panel6v _panel6v = null;
public selectfloor _selectfloor = null;
public selectplace _selectplace = null;
public selectroom _selectroom = null;
public setting1 _setting1 = null;
public smsserv _smsserv = null;
public httputils2service _httputils2service = null;
/**
 * _dirname is appended directly to the external directory path, so it needs its own leading slash,
 * as in "/User/plc3". A wait dialog that cannot be cancelled stays up until the deletes finish.
 */
public static String  _deletedirdefaultexternal(anywheresoftware.b4a.BA _ba,String _dirname) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _l1 = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("لطفا صبر کنید ..."),anywheresoftware.b4a.keywords.Common.False);
_l1 = new anywheresoftware.b4a.objects.collections.List();
_l1.Initialize();
_l1 = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+_dirname+"/");
// Delete every file in the folder, then the folder itself
{
final int step3 = 1;
// An empty folder gives a limit of -1, so the loop body never runs. Only entries directly in the
// folder are deleted; subfolders are not descended into.
final int limit3 = (int) (_l1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+_dirname+"/",BA.ObjectToString(_l1.Get(_i)));
 }
};
// An empty file name makes the delete target the folder path itself.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+_dirname+"/","");
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Requests write permission, then copies six bundled images one after another; _writefiletogalery
 * repeats the permission check for each image.
 */
public static String  _makeimagefiles(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_rp.CheckAndRequest(_ba.processBA == null ? _ba : _ba.processBA,_rp.PERMISSION_WRITE_EXTERNAL_STORAGE);
_writefiletogalery(_ba,"GarmatabON.png");
_writefiletogalery(_ba,"GarmatabOFF.png");
_writefiletogalery(_ba,"Feeder1ON1.png");
_writefiletogalery(_ba,"Feeder1OFF1.png");
_writefiletogalery(_ba,"AquaFeederOff.png");
_writefiletogalery(_ba,"AquaFeederOn.png");
return "";
}
/**
 * The module declares no process globals.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Scans the folder of site main._seln and appends one entry per device file to seven parallel
 * lists, so index i in every list describes the same device. Each list is reinitialized first, so
 * a second call replaces the earlier results rather than adding to them.
 */
public static String  _readdevicedata(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.objects.collections.Map _plcm = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i = 0;
String _s = "";
String _aa = "";
_l = new anywheresoftware.b4a.objects.collections.List();
_plcm = new anywheresoftware.b4a.objects.collections.Map();
_l.Initialize();
mostCurrent._main._devicelist.Initialize();
_l = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/User/plc"+BA.NumberToString(mostCurrent._main._seln));
mostCurrent._main._devicelist.Initialize();
mostCurrent._main._deviceimgonfile.Initialize();
mostCurrent._main._deviceimgoffile.Initialize();
mostCurrent._main._deviceurl.Initialize();
mostCurrent._main._devicepassword.Initialize();
mostCurrent._main._deviceuser.Initialize();
mostCurrent._main._deviceser.Initialize();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
// The site file plcn.cnf supplies the "I:" host that is used when the connection mode is
// "Internet".
_m = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/plcn.cnf");
{
final int step24 = 1;
final int limit24 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit24 ;_i = _i + step24 ) {
_s = BA.ObjectToString(_l.Get(_i));
// Device files are recognised only when their name contains both "!N$A" and "$Da.cnf"; every other
// file in the folder is skipped.
if (_s.contains("!N$A") && _s.contains("$Da.cnf")) { 
_plcm.Initialize();
_plcm = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_s);
_aa = BA.ObjectToString(_plcm.Get((Object)("I:")));
// Build the dotted local address from the parts marked $A, B, C, D and E
_aa = (_aa.substring((int) (_aa.indexOf("$A")+2),_aa.indexOf("B")))+"."+(_aa.substring((int) (_aa.indexOf("B")+1),_aa.indexOf("C")))+"."+(_aa.substring((int) (_aa.indexOf("C")+1),_aa.indexOf("D")))+"."+(_aa.substring((int) (_aa.indexOf("D")+1),_aa.indexOf("E")));
mostCurrent._main._devicelist.Add(_plcm.Get((Object)("N:")));
// The image names come from the device file name, so "X$Da.cnf" maps to "XOn.png" here and to
// "XOf.png" on the next line.
mostCurrent._main._deviceimgonfile.Add((Object)(_s.replace("$Da.cnf","On.png")));
mostCurrent._main._deviceimgoffile.Add((Object)(_s.replace("$Da.cnf","Of.png")));
// A device with no "Ser:" key gets "-", which keeps the serial list the same length as the other
// lists.
if ((_plcm.ContainsKey((Object)("Ser:")))) { 
mostCurrent._main._deviceser.Add(_plcm.Get((Object)("Ser:")));
 }else {
mostCurrent._main._deviceser.Add((Object)("-"));
 };
if ((mostCurrent._main._connectionmode).equals("Internet")) { 
mostCurrent._main._deviceurl.Add((Object)(BA.ObjectToString(_m.Get((Object)("I:")))+":"+BA.ObjectToString(_plcm.Get((Object)("Port:")))));
 }else {
mostCurrent._main._deviceurl.Add((Object)(_aa+":"+BA.ObjectToString(_plcm.Get((Object)("Port:")))));
 };
mostCurrent._main._deviceuser.Add(_plcm.Get((Object)("U:")));
mostCurrent._main._devicepassword.Add(_plcm.Get((Object)("P:")));
 };
 }
};
return "";
}
/**
 * _floorfile is passed without its ".cnf" extension. The room-name list receives exactly
 * main._roomnum entries, read from the keys "0:", "1:" and so on, and it stays empty when _roomnum
 * is 0.
 */
public static String  _readfloorroomsdata(anywheresoftware.b4a.BA _ba,String _floorfile) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
mostCurrent._main._floorsroomnames.Initialize();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
// The floor's room file, e.g. "1F!rnum": "RN:" rooms named under "0:", "1:" ...
_m = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_floorfile+".cnf");
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._main._roomnum-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
mostCurrent._main._floorsroomnames.Add(_m.Get((Object)(BA.NumberToString(_i)+":")));
 }
};
return "";
}
/**
 * Rebuilds four parallel lists with one entry per site found. From each plcn.cnf, "P:" goes to
 * _plciplst, "S:" to _plcsimlst and "N:" to _plcnamelst.
 */
public static String  _readplacedata(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m1 = null;
int _i = 0;
_m1 = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._main._plclst.Initialize();
mostCurrent._main._plciplst.Initialize();
mostCurrent._main._plcsimlst.Initialize();
mostCurrent._main._plcnamelst.Initialize();
{
final int step5 = 1;
// This probes plc0 through plc100, which is 101 folders. _plclst stores the folder number, so with
// only plc0 and plc5 present it holds 0 and 5.
final int limit5 = (int) (100);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
// A folder counts as a site only if it holds plcn.cnf. A folder numbered above 100 is never found.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(_i)+"/plcn.cnf")) {
_m1.Initialize();
_m1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(_i)+"/plcn.cnf");
mostCurrent._main._plciplst.Add(_m1.Get((Object)("P:")));
mostCurrent._main._plcsimlst.Add(_m1.Get((Object)("S:")));
mostCurrent._main._plcnamelst.Add(_m1.Get((Object)("N:")));
mostCurrent._main._plclst.Add((Object)(_i));
 };
 }
};
return "";
}
/**
 * Sets main._setn to the number of entries in User whose names begin with "plc", and to 0 when
 * User does not exist. Unlike _readplacedata, it does not check for plcn.cnf, so the count can
 * differ from the size of _plclst.
 */
public static String  _readsetnumber(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
int _i = 0;
_l = new anywheresoftware.b4a.objects.collections.List();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User")) { 
_l.Initialize();
_l = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/User/");
mostCurrent._main._setn = (int) (0);
// Count the entries whose names start with "plc"
{
final int step4 = 1;
final int limit4 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if (BA.ObjectToString(_l.Get(_i)).startsWith("plc")) { 
mostCurrent._main._setn = (int) (mostCurrent._main._setn+1);};
 }
};
 }else {
mostCurrent._main._setn = (int) (0);
 };
return "";
}
public static String  _renamefolder(anywheresoftware.b4a.BA _ba,String _path,String _oldname,String _newname) throws Exception{
// Runs the shell command mv on the two combined paths. The null builders mean the command's output
// is not captured, and the result is not checked.
anywheresoftware.b4a.phone.Phone.Shell("mv",new String[]{anywheresoftware.b4a.keywords.Common.File.Combine(_path,_oldname),anywheresoftware.b4a.keywords.Common.File.Combine(_path,_newname)},(StringBuilder)(anywheresoftware.b4a.keywords.Common.Null),(StringBuilder)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Receives the ScanCompleted event that _writefiletogalery sets up on newer systems. args[0] is
 * the scanned path and args[1] is the content URI, and both are only logged.
 */
public static Object  _scancompleted_event(anywheresoftware.b4a.BA _ba,String _methodname,Object[] _args) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("87471105",BA.ObjectToString(_args[(int) (0)]),0);
anywheresoftware.b4a.keywords.Common.LogImpl("87471106",BA.ObjectToString(_args[(int) (1)]),0);
return anywheresoftware.b4a.keywords.Common.Null;
}
/**
 * Runs (x+1)*101 empty iterations on the calling thread; for example, x=9 gives 1010. The delay
 * therefore depends on device speed rather than on a fixed time.
 */
public static String  _sleepsmall(anywheresoftware.b4a.BA _ba,int _x) throws Exception{
int _i = 0;
int _k = 0;
// Busy-wait delay
{
final int step2 = 1;
final int limit2 = _x;
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
{
final int step3 = 1;
final int limit3 = (int) (100);
_k = (int) (0) ;
for (;_k <= limit3 ;_k = _k + step3 ) {
}
};
 }
};
return "";
}
/**
 * Rebuilds main._map1 from scratch with the keys Lan, stpnl and stplc, then writes it over the
 * internal file "Set"; any other keys that were previously in map1 are dropped.
 */
public static String  _write_set(anywheresoftware.b4a.BA _ba) throws Exception{
mostCurrent._main._map1.Initialize();
mostCurrent._main._map1.Put((Object)("Lan"),(Object)(mostCurrent._main._lan));
mostCurrent._main._map1.Put((Object)("stpnl"),(Object)(mostCurrent._main._stpnl));
mostCurrent._main._map1.Put((Object)("stplc"),(Object)(mostCurrent._main._stplc));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Set",mostCurrent._main._map1);
return "";
}
/**
 * Copies the asset of the same name to Pictures/HFsmart under the root external directory. The
 * folder is created first so that the copy has a destination.
 */
public static String  _writefiletogalery(anywheresoftware.b4a.BA _ba,String _file) throws Exception{
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
String _fileuri = "";
anywheresoftware.b4a.objects.IntentWrapper _p = null;
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _mediascanner = null;
Object _et = null;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_rp.CheckAndRequest(_ba.processBA == null ? _ba : _ba.processBA,_rp.PERMISSION_WRITE_EXTERNAL_STORAGE);
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Pictures","HFsmart");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_file,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Pictures/HFsmart/"+_file);
_fileuri = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Pictures/HFsmart/"+_file);
// Let the media scanner pick up the copied image so it shows in the gallery
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()<=18) { 
_p = new anywheresoftware.b4a.objects.IntentWrapper();
_p.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+_fileuri);
anywheresoftware.b4a.phone.Phone.SendBroadcastIntent(_p.getObject());
 }else {
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA);
_mediascanner = new anywheresoftware.b4j.object.JavaObject();
_mediascanner.InitializeStatic("android.media.MediaScannerConnection");
_et = _mediascanner.CreateEventFromUI(_ba.processBA == null ? _ba : _ba.processBA,"android.media.MediaScannerConnection.OnScanCompletedListener","ScanCompleted",anywheresoftware.b4a.keywords.Common.Null);
_mediascanner.RunMethod("scanFile",new Object[]{(Object)(_context.getObject()),(Object)(new String[]{_fileuri}),(Object)(new String[]{"image/png"}),_et});
 };
return "";
}
}
