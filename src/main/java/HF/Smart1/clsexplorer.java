// App module clsexplorer: a file-picking dialog; members only for now (written from how the other modules call it).
package HF.Smart1;

import anywheresoftware.b4a.BA;

public class clsexplorer {
/** Where the dialog sits on the screen, in pixels. */
public static class DialogRect {
    public int left, top, right, bottom;
    public void setLeft(int v) { left = v; }
    public void setTop(int v) { top = v; }
    public void setRight(int v) { right = v; }
    public void setBottom(int v) { bottom = v; }
}
/** What the user picked: folder and file name, or Canceled. */
public static class typSelection {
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

/**
 * Start folder, file-name filter (e.g. ".hfs"), two option flags and the caption of the confirm button.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act,String _startfolder,String _filefilter,boolean _flag1,boolean _flag2,String _okcaption) throws Exception{
ba = _ba;
_activity = _act;
_folder = _startfolder;
_filter = _filefilter;
_onlyfiles = _flag1;
_multiselect = _flag2;
_oktext = _okcaption;
_selection = new typSelection();
return "";
}
/**
 * Shows the dialog and returns once the user has chosen or canceled; the result is in _selection.
 */
public String  _explorer() throws Exception{
return "";
}
}
