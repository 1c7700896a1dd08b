// App class module clsexplorer: a modal file dialog that lists the folders and the files ending with the filter.
package HF.Smart1;

import anywheresoftware.b4a.BA;

/**
 * Callers set the public color fields and _dialogrect, call _initialize, then call _explorer, and
 * read _selection once _explorer returns. _lblpath and _lstfiles are built anew by each _explorer
 * call and refilled by _listfolder on every folder change, so _listfolder must not run before
 * _explorer has created them.
 */
public class clsexplorer {
/** Where the dialog sits on the screen, in pixels. */
public static class DialogRect {
    /**
     * Coordinates are used as given: width is right - left and height is bottom - top, so left 20,
     * top 40, right 300, bottom 500 gives a 280 x 460 window at (20, 40).
     */
    public int left, top, right, bottom;
    public void setLeft(int v) { left = v; }
    public void setTop(int v) { top = v; }
    public void setRight(int v) { right = v; }
    public void setBottom(int v) { bottom = v; }
}
/** What the user picked: folder and file name, or Canceled. */
public static class typSelection {
    /**
     * Starts true. In this class only the OK click sets it false, and Cancel sets it back to true.
     */
    public boolean Canceled = true;
    public String ChosenPath = "";
    public String ChosenFile = "";
}

public BA ba;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
public String _folder = "";
public String _filter = "";
public boolean _onlyfiles = false;
public boolean _multiselect = false;
public String _oktext = "";
public DialogRect _dialogrect = new DialogRect();
public typSelection _selection = new typSelection();
public int _backgroundcolor = 0;
public int _bordercolor = 0;
public int _foldertextcolor = 0;
public int _filetextcolor1 = 0;
public int _filetextcolor2 = 0;
public int _dividercolor = 0;
public boolean _fastscrollenabled = false;
private android.widget.TextView _lblpath = null;
private android.widget.LinearLayout _lstfiles = null;

/**
 * Start folder, file-name filter (e.g. ".hfs"), the only-files and multi-select options and the caption of
 * the confirm button.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act,String _startfolder,String _filefilter,boolean _showonlyfiles,boolean _allowmultiselect,String _okcaption) throws Exception{
ba = _ba;
_activity = _act;
_folder = _startfolder;
_filter = _filefilter;
_onlyfiles = _showonlyfiles;
_multiselect = _allowmultiselect;
_oktext = _okcaption;
// A fresh selection stops a result from an earlier dialog from showing through. _explorer resets
// it again on each call.
_selection = new typSelection();
return "";
}
/**
 * Shows the dialog and returns once the user has chosen or canceled; the result is in _selection.
 * A start folder that does not exist (e.g. "/mnt/sdcard") is replaced by File.DirRootExternal.
 * Every view has its event name as tag; the list rows have their file or folder name (lower case).
 */
public String  _explorer() throws Exception{
final android.app.Activity _act = ba.activity;
// A one-element array is used because the click lambdas can only capture effectively final locals.
// They set the flag, and waitFor below polls it.
final boolean[] _done = {false};
final android.app.Dialog _dlg = new android.app.Dialog(_act);
android.widget.LinearLayout _pnl = null;
android.widget.LinearLayout _pnlbtn = null;
android.widget.ScrollView _sv = null;
android.widget.Button _btnok = null;
android.widget.Button _btncancel = null;
android.graphics.drawable.GradientDrawable _gd = null;
_selection = new typSelection();
if (new java.io.File(_folder).isDirectory() == false) {
_folder = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
}
_dlg.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
_pnl = new android.widget.LinearLayout(_act);
_pnl.setOrientation(android.widget.LinearLayout.VERTICAL);
_pnl.setTag("pnlexplorer");
_gd = new android.graphics.drawable.GradientDrawable();
_gd.setColor(_backgroundcolor);
// The border is 2 dip wide in _bordercolor. The same color is the background of the chosen file
// row in _listfolder.
_gd.setStroke(anywheresoftware.b4a.keywords.Common.DipToCurrent(2),_bordercolor);
_pnl.setBackground(_gd);
_lblpath = new android.widget.TextView(_act);
_lblpath.setTag("lblpath");
_lblpath.setTextColor(_foldertextcolor);
_lblpath.setPadding(10,10,10,10);
_pnl.addView(_lblpath);
_sv = new android.widget.ScrollView(_act);
_sv.setTag("svfiles");
// With fast scroll the scroll bar stays shown, so it can be grabbed at once.
_sv.setScrollbarFadingEnabled(_fastscrollenabled == false);
_lstfiles = new android.widget.LinearLayout(_act);
_lstfiles.setOrientation(android.widget.LinearLayout.VERTICAL);
_lstfiles.setTag("lstfiles");
_sv.addView(_lstfiles);
// Height 0 with weight 1 gives the scroll view all the height left over after the path label and
// the button row.
_pnl.addView(_sv,new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,0,1f));
_pnlbtn = new android.widget.LinearLayout(_act);
_pnlbtn.setTag("pnlbuttons");
_btnok = new android.widget.Button(_act);
_btnok.setTag("btnok");
_btnok.setText(_oktext);
_btnok.setOnClickListener(v -> {
// OK without a chosen file leaves ChosenFile empty; the caller treats that as no file.
_selection.Canceled = false;
_done[0] = true;
_dlg.dismiss();
});
_btncancel = new android.widget.Button(_act);
_btncancel.setTag("btncancel");
// main._lan 1 selects the non-English caption, and any other value gives the English one.
_btncancel.setText(main._lan == 1 ? "\u0627\u0646\u0635\u0631\u0627\u0641" : "Cancel");
_btncancel.setOnClickListener(v -> {
_selection.Canceled = true;
_selection.ChosenFile = "";
_done[0] = true;
_dlg.dismiss();
});
_pnlbtn.addView(_btnok,new android.widget.LinearLayout.LayoutParams(0,android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,1f));
_pnlbtn.addView(_btncancel,new android.widget.LinearLayout.LayoutParams(0,android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,1f));
_pnl.addView(_pnlbtn);
_dlg.setContentView(_pnl);
// Runs only after _lblpath and _lstfiles exist and have been added, since it writes into both.
_listfolder();
// The dialog covers _dialogrect.
android.view.WindowManager.LayoutParams _lp = _dlg.getWindow().getAttributes();
_lp.gravity = android.view.Gravity.TOP | android.view.Gravity.LEFT;
_lp.x = _dialogrect.left;
_lp.y = _dialogrect.top;
_lp.width = _dialogrect.right - _dialogrect.left;
_lp.height = _dialogrect.bottom - _dialogrect.top;
_dlg.getWindow().setAttributes(_lp);
// With the window background transparent, only the panel's GradientDrawable fill and border show.
_dlg.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(anywheresoftware.b4a.keywords.Common.Colors.Transparent));
// Blocks here until a button listener sets _done[0]. Only then does _explorer return, with
// _selection holding the result.
anywheresoftware.b4a.Msgbox.waitFor(_dlg,() -> _done[0]);
return "";
}
/**
 * Fills the list with "..", the folders and the files ending with the filter (case ignored) of
 * _folder. A tap on a folder opens it; a tap on a file chooses it (shown in _filetextcolor2).
 */
private void _listfolder() {
final android.app.Activity _act = ba.activity;
java.util.ArrayList<String> _dirs = new java.util.ArrayList<String>();
java.util.ArrayList<String> _files = new java.util.ArrayList<String>();
// list() gives null when the folder is unreadable or gone. The list then holds only "..", and only
// if there is a parent.
String[] _names = new java.io.File(_folder).list();
if (_names != null) {
for (String _n : _names) {
// Folders are always kept. Other names must end with the filter, with both sides lower-cased with
// BA.cul, so ".hfs" matches "Plan.HFS" but not "plan.hfs.bak".
if (new java.io.File(_folder,_n).isDirectory()) {
_dirs.add(_n);
} else if (_n.toLowerCase(BA.cul).endsWith(_filter.toLowerCase(BA.cul))) {
_files.add(_n);
}
}
}
java.util.Collections.sort(_dirs,String.CASE_INSENSITIVE_ORDER);
java.util.Collections.sort(_files,String.CASE_INSENSITIVE_ORDER);
// The root has no parent, so ".." is left out there. It is inserted after sorting so that it stays
// first.
if (new java.io.File(_folder).getParent() != null) {
_dirs.add(0,"..");
}
_lblpath.setText(_folder);
_lstfiles.removeAllViews();
// One index walks both lists. With 3 folders and 2 files, k 0..2 are folders and k 3..4 take
// _files.get(k - 3).
for (int _k = 0; _k < _dirs.size() + _files.size(); _k++) {
final boolean _isdir = _k < _dirs.size();
final String _name = _isdir ? _dirs.get(_k) : _files.get(_k - _dirs.size());
final android.widget.TextView _row = new android.widget.TextView(_act);
// The tag is lower-cased, but the shown text keeps its case, and folders are shown in brackets.
_row.setTag(_name.toLowerCase(BA.cul));
_row.setText(_isdir ? "[" + _name + "]" : _name);
_row.setTextColor(_isdir ? _foldertextcolor : _filetextcolor1);
_row.setTextSize(18);
_row.setPadding(20,20,20,20);
_row.setOnClickListener(v -> {
if (_isdir) {
java.io.File _f = _name.equals("..") ? new java.io.File(_folder).getParentFile() : new java.io.File(_folder,_name);
_folder = _f.getAbsolutePath();
// The old choice belonged to the previous folder, so it is dropped. ChosenPath keeps its old value
// until a file is tapped.
_selection.ChosenFile = "";
_listfolder();
} else {
// The previous choice is found by its text color. Every other row in _filetextcolor2 goes back to
// _filetextcolor1 with a transparent background, so at most one row looks chosen.
for (int _r = 0; _r < _lstfiles.getChildCount(); _r++) {
android.view.View _o = _lstfiles.getChildAt(_r);
if (_o instanceof android.widget.TextView && ((android.widget.TextView) _o).getCurrentTextColor() == _filetextcolor2 && _o != v) {
((android.widget.TextView) _o).setTextColor(_filetextcolor1);
_o.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
}
}
_row.setTextColor(_filetextcolor2);
_row.setBackgroundColor(_bordercolor);
_selection.ChosenPath = _folder;
_selection.ChosenFile = _name;
}
});
// A 1 px divider goes before every row except the first, so n rows get n - 1 dividers and the
// children alternate row, divider, row.
if (_k > 0) {
android.view.View _div = new android.view.View(_act);
_div.setTag("divider");
_div.setBackgroundColor(_dividercolor);
_lstfiles.addView(_div,new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,1));
}
_lstfiles.addView(_row);
}
}
}
