/*
 * Runs one screen where the user picks a device, a floor and a room, then appends the device's
 * file name to that room's list file under /User/plc<seln> in the default external folder.
 * onCreate builds an empty layout, and WaitForLayout polls until it has a width. afterFirstLayout
 * then builds the per-activity BA, runs the globals, raises activity_create, which reaches
 * _activity_create, and then raises activity_resume. _activity_create fills the device spinner via
 * _readdevicedata, fills the floor spinner from Floor.cnf, and calls _chkrooms to load the rooms
 * of the selected floor. _savebt_click maps the chosen floor label back to its file key and writes
 * the room list. The static mostCurrent and processBA are shared by every instance and by the
 * static event methods.
 */
package HF.Smart1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that hosts the screen and forwards Android lifecycle, menu, key and permission
 * callbacks to processBA as named events or hooks. Its static fields outlive any single instance,
 * so a recreated activity reuses the same processBA and device list.
 */
public class adddevicetoroom extends Activity implements B4AActivity{
	/**
	 * Instance the static event methods reach views through. onCreate and onResume set it, and
	 * onPause clears it unless dontPause is set. WaitForLayout, afterFirstLayout and ResumeMessage
	 * do nothing for an instance that is no longer this one.
	 */
	public static adddevicetoroom mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width. Each onCreate resets it to
	 * false so the new layout is measured again before creation continues.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, and passed to it as the
	 * first-time flag. It is cleared right after that event, so later instances get false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, built by the first onCreate that finds it null and reused by
	 * every later instance. The static event handlers raise and start activities through it.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime object bound to this layout. It stays null until afterFirstLayout runs,
     * and onResume uses that null to tell that creation is still pending.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. While it is null, onCreateOptionsMenu adds nothing and
     * returns false.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it if
     * it still exists and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
    /**
     * Cached answer to whether an activity_keypress sub exists. Null means not yet asked, so the
     * lookup runs at most once per instance. onKeyUpSubExist below does the same for
     * activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
@Override
 public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
        mostCurrent = this;
 		// Only the first instance in the process builds processBA, loads its subs from this class
 		// and passes the display density to BALayout.setDeviceScale.
 		if (processBA == null) {
 			processBA = new BA(this.getApplicationContext(), null, null, "HF.Smart1", "HF.Smart1.adddevicetoroom");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (adddevicetoroom).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout unpauses it. The shared activity BA
        // is cleared until the new one exists, so nothing reaches the old activity's BA in
        // between.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        
		processBA.sharedProcessBA.activityBA = null;
		// The new layout has zero width until Android measures it, which is why creation waits in
		// WaitForLayout instead of continuing here.
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here, 5 ms ahead, only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then pins the layout params to the measured
	 * size and runs afterFirstLayout once. The afterFirstLayout flag stops a second run, and a
	 * null mostCurrent stops runs after a pause.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Zero width means no layout pass has happened yet, so the runnable reposts itself and
			// tries again in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the params to the measured pixel height and width, so the percentage-based view
			// sizes in _activity_create have a fixed base.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Completes creation in a fixed order: build the activity BA and publish it, reset
	 * ViewWrapper.lastId, wrap the activity, handle shell mode, run process globals and then
	 * activity globals, raise activity_create, clear isFirst, and finally unpause and raise
	 * activity_resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "HF.Smart1", "HF.Smart1.adddevicetoroom");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "HF.Smart1.adddevicetoroom", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals must run before activity_create. _globals creates the view wrappers that
        // _activity_create calls Initialize on, so swapping these steps would leave those fields
        // null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (adddevicetoroom) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish this screen and start another one, so resume is raised only
		// if this instance is still the current one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (adddevicetoroom) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On SDK 11 and above, invalidateOptionsMenu is reached by reflection so the menu is
        // rebuilt with any items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Enables the action-bar home button when an activity_actionbarhomeclick sub exists. If the
	 * oncreateoptionsmenu hook handles the menu, nothing more is done. Otherwise each stored menu
	 * item is added in insertion order with its icon and a click listener.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so only items flagged addToBar are
				        // put in the action bar when there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul and given a _click suffix, so an item whose
			// eventName is "Save" raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action-bar home button is turned into the activity_actionbarhomeclick event, and any
    // other item goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Returns true in every case, so the menu is shown after the hook has had a chance to change
    // it.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
   super.onWindowFocusChanged(hasFocus);
   // The focus change is forwarded only when an activity_windowfocuschanged sub exists.
   if (processBA.subExists("activity_windowfocuschanged"))
       processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		// The item's title is passed as the event sender, and the click always counts as handled.
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
public static Class<?> getObject() {
    return adddevicetoroom.class;
}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Order of handling: the onkeydown hook first, then activity_keypress if that sub exists, and
    // otherwise the default handling. The sub lookup is cached in onKeySubExist.
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
    if (onKeySubExist == null)
        onKeySubExist = processBA.subExists("activity_keypress");
    if (onKeySubExist) {
        // On SDK 18 and above, the back key is consumed at once and its event runs later from the
        // handler. If that event returns false, the later run finishes the activity itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
            HandleKeyDelayed hk = new HandleKeyDelayed();
            hk.keyCode = keyCode;
            BA.handler.post(hk);
            return true;
        }
        else {
           if (new HandleKeyDelayed().runDirectly(keyCode))
            return true;
        }
    }
    return super.onKeyDown(keyCode, event);
}
/**
 * Raises activity_keypress for one key. run is used for the deferred back key, and runDirectly for
 * every other key.
 */
private class HandleKeyDelayed implements Runnable {
    int keyCode;
    public void run() {
        runDirectly(keyCode);
    }
    public boolean runDirectly(int keyCode) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
        // A null or true result means the sub consumed the key. A false result for the back key
        // finishes the activity. For example, false for a volume key returns false, so onKeyDown
        // falls through to super.
        if (res == null || res == true) {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }
    
}
@Override
 public boolean onKeyUp(int keyCode, KeyEvent event) {
    // Same pattern as onKeyDown without any deferral: the hook first, then a cached check for
    // activity_keyup, and a null or true result consumes the key.
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
    if (onKeyUpSubExist == null)
        onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
        if (res == null || res == true)
            return true;
    }
		return super.onKeyUp(keyCode, event);
}
@Override
public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the stored intent makes later getIntent calls return the new intent instead of the
    // launch intent.
    this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
 @Override 
 public void onPause() {
    super.onPause();
    // Nothing is raised if creation never finished (_activity is null) or if another instance is
    // current. Open message boxes are dismissed before activity_pause is raised with the finishing
    // flag.
    if (_activity == null || this != mostCurrent)
        return;
    anywheresoftware.b4a.Msgbox.dismiss(true);
    if (!dontPause)
        BA.LogInfo("** Activity (adddevicetoroom) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    else
        BA.LogInfo("** Activity (adddevicetoroom) Pause event (activity is not paused). **");
    if (mostCurrent != null)
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
    // Unless dontPause is set, the process is marked paused and mostCurrent is cleared, which
    // stops any pending WaitForLayout or ResumeMessage.
    if (!dontPause) {
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }

    // Only an instance that is not finishing is remembered, so that the next onCreate can finish
    // it.
    if (!activityBA.activity.isFinishing())
        previousOne = new WeakReference<Activity>(this);
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
}

@Override
public void onDestroy() {
    super.onDestroy();
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
 @Override 
 public void onResume() {
    super.onResume();
    // Becomes current again at once. During first creation activityBA is still null and
    // afterFirstLayout raises the resume itself; otherwise ResumeMessage raises it from the
    // handler.
    mostCurrent = this;
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
    processBA.runHook("onresume", this, null);
}
@Override
protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
// The result is handed to processBA first. The onactivityresult hook receives only the two codes,
// not the data intent.
processBA.onActivityResult(requestCode, resultCode, data);
processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
}
private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Each permission is raised as its own activity_permissionresult event with a granted flag.
    // grantResults value 0 is PackageManager.PERMISSION_GRANTED, so two permissions give two
    // events.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
}
/**
 * Calls initializeProcessGlobals on the class named "<package>.main" by reflection. Any failure is
 * rethrown wrapped in a RuntimeException, so creation stops.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Deferred resume that holds its activity only weakly. It does nothing if mostCurrent is null or
 * points to a different instance by the time it runs.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        if (mostCurrent == null || mostCurrent != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (adddevicetoroom) Resume **");
        if (mostCurrent != null)
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
    }
}
    /**
     * Items are kept in insertion order and duplicates are allowed. onCreateOptionsMenu adds them
     * to the menu in that order.
     */
    @Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Labels in the form "ip - name", rebuilt empty by each _readdevicedata call. Its order sets the
 * order of the device spinner.
 */
public static anywheresoftware.b4a.objects.collections.List _devicelist = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkim = null;
public anywheresoftware.b4a.objects.LabelWrapper _menulab = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkhome = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkmenu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _savebt = null;
public anywheresoftware.b4a.objects.LabelWrapper _devicelab = null;
public anywheresoftware.b4a.objects.LabelWrapper _roomlab = null;
public anywheresoftware.b4a.objects.LabelWrapper _floorlab = null;
/**
 * A single drawable instance that is set as the background of all three spinners.
 */
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
public anywheresoftware.b4a.specci48.spdialogs.SPDialogs.Msgbox3 _msg = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _devicesel = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _roomsel = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _floorsel = null;
/**
 * Maps each device label to the file name it was read from. _savebt_click looks up the selected
 * label here, and when two files give the same label the later file's name replaces the earlier
 * one.
 */
public anywheresoftware.b4a.objects.collections.Map _devices = null;
/**
 * Of the module references, only _main is read here: _lan picks the texts (1 gives the second
 * language, any other value keeps English), _seln picks the plc folder, and _ftsize4 and _ftsize5
 * set text sizes. _floornum and _roomnum are written.
 */
public HF.Smart1.main _main = null;
public HF.Smart1.starter _starter = null;
public HF.Smart1.scale _scale = null;
public HF.Smart1.setting _setting = null;
public HF.Smart1.addplace _addplace = null;
public HF.Smart1.general _general = null;
public HF.Smart1.display2 _display2 = null;
public HF.Smart1.about _about = null;
public HF.Smart1.adddevice _adddevice = null;
public HF.Smart1.addfloor _addfloor = null;
public HF.Smart1.addroom _addroom = null;
public HF.Smart1.deviceselect _deviceselect = null;
public HF.Smart1.display1 _display1 = null;
public HF.Smart1.ftpdis1 _ftpdis1 = null;
public HF.Smart1.panel12v _panel12v = null;
public HF.Smart1.panel3v _panel3v = null;
public HF.Smart1.panel6v _panel6v = null;
public HF.Smart1.selectfloor _selectfloor = null;
public HF.Smart1.selectplace _selectplace = null;
public HF.Smart1.selectroom _selectroom = null;
public HF.Smart1.setting1 _setting1 = null;
public HF.Smart1.smsserv _smsserv = null;
public HF.Smart1.httputils2service _httputils2service = null;
/**
 * Builds every view in code using percentages of the activity size. Labels and spinners alternate
 * down the screen at 11, 20, 29, 38, 47 and 56 percent of the height, each 8 percent tall and 80
 * percent wide starting at x 10 percent. The device list, floor list and room list are then filled
 * in that order.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _x = 0;
anywheresoftware.b4a.objects.collections.Map _floorm = null;
mostCurrent._bkim.Initialize(mostCurrent.activityBA,"bkim");
// The background image covers the whole activity and is stretched by Gravity.FILL.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bkim.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._bkim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bkim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gears2.jpg").getObject()));
mostCurrent._menulab.Initialize(mostCurrent.activityBA,"menulab");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._menulab.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._menulab.setTextSize((float) (mostCurrent._main._ftsize5));
mostCurrent._menulab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._menulab.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._devicelab.Initialize(mostCurrent.activityBA,"DeviceLab");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devicelab.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._devicelab.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._devicelab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._devicelab.setTextSize((float) (mostCurrent._main._ftsize4));
mostCurrent._devicesel.Initialize(mostCurrent.activityBA,"DeviceSel");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devicesel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._devicesel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._devicesel.setTextSize((float) (mostCurrent._main._ftsize4));
mostCurrent._floorlab.Initialize(mostCurrent.activityBA,"FloorLab");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._floorlab.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (29),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._floorlab.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._floorlab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._floorlab.setTextSize((float) (mostCurrent._main._ftsize4));
mostCurrent._floorsel.Initialize(mostCurrent.activityBA,"FloorSel");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._floorsel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (38),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._floorsel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._floorsel.setTextSize((float) (mostCurrent._main._ftsize4));
// The dropdown background has alpha 100 out of 255 over grey 200,200,200, so the list behind it
// shows through faintly.
mostCurrent._floorsel.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (200),(int) (200),(int) (200)));
mostCurrent._floorsel.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._roomlab.Initialize(mostCurrent.activityBA,"roomLab");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._roomlab.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._roomlab.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._roomlab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._roomlab.setTextSize((float) (mostCurrent._main._ftsize4));
mostCurrent._roomsel.Initialize(mostCurrent.activityBA,"RoomSel");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._roomsel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (56),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._roomsel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._roomsel.setTextSize((float) (mostCurrent._main._ftsize4));
mostCurrent._roomsel.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (200),(int) (200),(int) (200)));
mostCurrent._roomsel.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// A top-to-bottom gradient with no colours and corner radius 10 is made here and shared as the
// background of the three spinners.
mostCurrent._gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),(int[]) anywheresoftware.b4a.keywords.Common.Null);
mostCurrent._gd.setCornerRadius((float) (10));
mostCurrent._devicesel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
mostCurrent._devicesel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._roomsel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
mostCurrent._roomsel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._floorsel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
mostCurrent._floorsel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._bkhome.Initialize(mostCurrent.activityBA,"bkhome");
// Height uses PerXToCurrent like the width, so each of the three bottom buttons is a square 16
// percent of the screen width, placed at 87 percent of the height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bkhome.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (87),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._bkhome.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"home2.png").getObject()));
mostCurrent._bkhome.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bkmenu.Initialize(mostCurrent.activityBA,"bkmenu");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bkmenu.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (87),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._bkmenu.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back2.png").getObject()));
mostCurrent._bkmenu.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._savebt.Initialize(mostCurrent.activityBA,"savebt");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._savebt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (87),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._savebt.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"save1.png").getObject()));
mostCurrent._savebt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// English texts are set first and replaced only when _lan is 1.
mostCurrent._devicelab.setText(BA.ObjectToCharSequence("Select Device :"));
mostCurrent._roomlab.setText(BA.ObjectToCharSequence("Select Room or Zone :"));
mostCurrent._floorlab.setText(BA.ObjectToCharSequence("Select Floor :"));
mostCurrent._menulab.setText(BA.ObjectToCharSequence("Add Device To Room or Zone :"));
if (mostCurrent._main._lan==1) { 
mostCurrent._devicelab.setText(BA.ObjectToCharSequence("دستگاه را انتخاب کنید :"));
mostCurrent._roomlab.setText(BA.ObjectToCharSequence("ناحیه یا اتاق را انتخاب کنید :"));
mostCurrent._floorlab.setText(BA.ObjectToCharSequence("طبقه را انتخاب کنید :"));
mostCurrent._menulab.setText(BA.ObjectToCharSequence("اضافه کردن دستگاه به اتاق یا ناحیه :"));
 };
// _readdevicedata must run first, because it fills _devicelist and _devices, which this loop and
// _savebt_click read.
_readdevicedata();
{
final int step189 = 1;
// The upper bound is size minus 1, so an empty device list gives -1 and the loop adds nothing.
// With three devices, _x runs 0, 1, 2.
final int limit189 = (int) (_devicelist.getSize()-1);
for (_x = (int) (0); (step189 > 0 && _x <= limit189) || (step189 < 0 && _x >= limit189); _x = ((int)(0 + _x + step189))) {
mostCurrent._devicesel.Add(BA.ObjectToString(_devicelist.Get(_x)));
 }
};
// Without Floor.cnf in the plc folder there is nothing to choose from. A warning is shown, this
// screen finishes, and Setting is started.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf")==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._main._lan==0) { 
mostCurrent._msg.Show(BA.ObjectToCharSequence("No Floor or Room Created !"),BA.ObjectToCharSequence("Caution:"),BA.ObjectToCharSequence("Ok"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject()),mostCurrent.activityBA);
 };
if (mostCurrent._main._lan==1) { 
mostCurrent._msg.Show(BA.ObjectToCharSequence("ابتدا باید طبقه و اتاق یا ناحیه ایجاد کنید !"),BA.ObjectToCharSequence("اخطار:"),BA.ObjectToCharSequence("متوجه شدم"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject()),mostCurrent.activityBA);
 };
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Setting");
 }else {
_floorm = new anywheresoftware.b4a.objects.collections.Map();
// FlNum from Floor.cnf is stored in _main._floornum, and the floor spinner is then built only from
// the named floor keys below.
_floorm = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf");
mostCurrent._main._floornum = (int) (BA.ObjectToNumber(_floorm.Get((Object)("FlNum"))));
// The fixed prefixes such as "Lobby Floor - " and their second-language forms are how _chkrooms
// and _savebt_click recover the floor key, so they must not change on their own. Floors are listed
// in the order LF, GF, PF, then 1F to 6F, then 1F- to 3F- (the -1 to -3 floors).
_x = (int) (0);
// Each floor with a non-empty name in Floor.cnf becomes a spinner entry.
if ((_floorm.Get((Object)("LF"))).equals("") == false) { 
_x = (int) (_x+1);
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add("Lobby Floor - "+BA.ObjectToString(_floorm.Get((Object)("LF"))));
 };
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add("طبقه لابی - "+BA.ObjectToString(_floorm.Get((Object)("LF"))));
 };
 };
if ((_floorm.Get((Object)("GF"))).equals("") == false) { 
_x = (int) (_x+1);
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add("Ground Floor - "+BA.ObjectToString(_floorm.Get((Object)("GF"))));
 };
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add("طبقه همکف - "+BA.ObjectToString(_floorm.Get((Object)("GF"))));
 };
 };
if ((_floorm.Get((Object)("PF"))).equals("") == false) { 
_x = (int) (_x+1);
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add("Parking Floor - "+BA.ObjectToString(_floorm.Get((Object)("PF"))));
 };
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add("طبقه پارکینگ - "+BA.ObjectToString(_floorm.Get((Object)("PF"))));
 };
 };
if ((_floorm.Get((Object)("1F"))).equals("") == false) { 
_x = (int) (_x+1);
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add("+1 Floor - "+BA.ObjectToString(_floorm.Get((Object)("1F"))));
 };
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add("طبقه +1 - "+BA.ObjectToString(_floorm.Get((Object)("1F"))));
 };
 };
if ((_floorm.Get((Object)("2F"))).equals("") == false) { 
_x = (int) (_x+1);
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add("+2 Floor - "+BA.ObjectToString(_floorm.Get((Object)("2F"))));
 };
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add("طبقه +2 - "+BA.ObjectToString(_floorm.Get((Object)("2F"))));
 };
 };
if ((_floorm.Get((Object)("3F"))).equals("") == false) { 
_x = (int) (_x+1);
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add("+3 Floor - "+BA.ObjectToString(_floorm.Get((Object)("3F"))));
 };
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add("طبقه +3 - "+BA.ObjectToString(_floorm.Get((Object)("3F"))));
 };
 };
if ((_floorm.Get((Object)("4F"))).equals("") == false) { 
_x = (int) (_x+1);
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add("+4 Floor - "+BA.ObjectToString(_floorm.Get((Object)("4F"))));
 };
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add("طبقه +4 - "+BA.ObjectToString(_floorm.Get((Object)("4F"))));
 };
 };
if ((_floorm.Get((Object)("5F"))).equals("") == false) { 
_x = (int) (_x+1);
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add("+5 Floor - "+BA.ObjectToString(_floorm.Get((Object)("5F"))));
 };
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add("طبقه +5 - "+BA.ObjectToString(_floorm.Get((Object)("5F"))));
 };
 };
if ((_floorm.Get((Object)("6F"))).equals("") == false) { 
_x = (int) (_x+1);
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add("+6 Floor - "+BA.ObjectToString(_floorm.Get((Object)("6F"))));
 };
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add("طبقه +6 - "+BA.ObjectToString(_floorm.Get((Object)("6F"))));
 };
 };
if ((_floorm.Get((Object)("1F-"))).equals("") == false) { 
_x = (int) (_x+1);
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add("-1 Floor - "+BA.ObjectToString(_floorm.Get((Object)("1F-"))));
 };
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add("طبقه -1 - "+BA.ObjectToString(_floorm.Get((Object)("1F-"))));
 };
 };
if ((_floorm.Get((Object)("2F-"))).equals("") == false) { 
_x = (int) (_x+1);
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add("-2 Floor - "+BA.ObjectToString(_floorm.Get((Object)("2F-"))));
 };
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add("طبقه -2 - "+BA.ObjectToString(_floorm.Get((Object)("2F-"))));
 };
 };
if ((_floorm.Get((Object)("3F-"))).equals("") == false) { 
_x = (int) (_x+1);
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add("-3 Floor - "+BA.ObjectToString(_floorm.Get((Object)("3F-"))));
 };
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add("طبقه -3 - "+BA.ObjectToString(_floorm.Get((Object)("3F-"))));
 };
 };
// Loads rooms for the floor that is selected right after filling, so the room spinner matches it
// before any user choice.
_chkrooms();
 };
return "";
}
/**
 * activity_pause and activity_resume have nothing to do on this screen and return at once.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Finishes this screen before starting Main, so Main is not stacked on top of it.
 */
public static String  _bkhome_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
return "";
}
/**
 * Goes back to Setting, the same place the warnings and a successful save lead to.
 */
public static String  _bkmenu_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Setting");
return "";
}
/**
 * Reads the room count file "<key>!rnum.cnf" of the selected floor and lists its rooms in roomsel.
 * It also sets _main._roomnum, which _savebt_click checks. A -1 floor label maps to the key N1F,
 * not to the Floor.cnf key 1F-.
 */
public static String  _chkrooms() throws Exception{
anywheresoftware.b4a.objects.collections.Map _roomm = null;
int _n = 0;
String _fn = "";
_fn = "";
// Maps the floor label shown in floorsel back to its file key, so these texts must match the
// prefixes added in _activity_create. The checks are not exclusive: if a label holds more than one
// marker, the last matching check wins. If none match, _fn stays "" and the path becomes
// "/.cnf".
if (mostCurrent._floorsel.getSelectedItem().contains("Ground Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه همکف")) { 
_fn = "GF!rnum";
 };
if (mostCurrent._floorsel.getSelectedItem().contains("Lobby Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه لابی")) { 
_fn = "LF!rnum";
 };
if (mostCurrent._floorsel.getSelectedItem().contains("Parking Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه پارکینگ")) { 
_fn = "PF!rnum";
 };
if (mostCurrent._floorsel.getSelectedItem().contains("+1 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه +1")) { 
_fn = "1F!rnum";
 };
if (mostCurrent._floorsel.getSelectedItem().contains("+2 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه +2")) { 
_fn = "2F!rnum";
 };
if (mostCurrent._floorsel.getSelectedItem().contains("+3 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه +3")) { 
_fn = "3F!rnum";
 };
if (mostCurrent._floorsel.getSelectedItem().contains("+4 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه +4")) { 
_fn = "4F!rnum";
 };
if (mostCurrent._floorsel.getSelectedItem().contains("+5 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه +5")) { 
_fn = "5F!rnum";
 };
if (mostCurrent._floorsel.getSelectedItem().contains("+6 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه +6")) { 
_fn = "6F!rnum";
 };
if (mostCurrent._floorsel.getSelectedItem().contains("-1 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه -1")) { 
_fn = "N1F!rnum";
 };
if (mostCurrent._floorsel.getSelectedItem().contains("-2 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه -2")) { 
_fn = "N2F!rnum";
 };
if (mostCurrent._floorsel.getSelectedItem().contains("-3 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه -3")) { 
_fn = "N3F!rnum";
 };
// Clearing first keeps rooms of the previously selected floor from piling up when the floor
// changes.
mostCurrent._roomsel.Clear();
_roomm = new anywheresoftware.b4a.objects.collections.Map();
_roomm.Initialize();
// The room count file of the floor is created with zero rooms when missing.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_fn+".cnf")) { 
_roomm = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_fn+".cnf");
 }else {
// With no count file, RN: 0 is written so the floor exists with zero rooms, and the zero-room
// branch below runs.
mostCurrent._main._roomnum = (int) (0);
_roomm.Put((Object)("RN:"),(Object)(mostCurrent._main._roomnum));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_fn+".cnf",_roomm);
 };
mostCurrent._main._roomnum = (int) (BA.ObjectToNumber(_roomm.Get((Object)("RN:"))));
// With zero rooms a warning is shown and the room spinner stays empty. _savebt_click later sees
// _roomnum 0 and returns to Setting instead of saving.
if (mostCurrent._main._roomnum==0) { 
if (mostCurrent._main._lan==0) { 
mostCurrent._msg.Show(BA.ObjectToCharSequence("No Room Created in this Floor !"),BA.ObjectToCharSequence("Caution:"),BA.ObjectToCharSequence("Ok"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject()),mostCurrent.activityBA);
 };
if (mostCurrent._main._lan==1) { 
mostCurrent._msg.Show(BA.ObjectToCharSequence("اتاق یا ناحیه ای در این طبقه وجود ندارد !"),BA.ObjectToCharSequence("اخطار:"),BA.ObjectToCharSequence("متوجه شدم"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject()),mostCurrent.activityBA);
 };
mostCurrent._roomsel.Clear();
 }else {
{
final int step96 = 1;
// Rooms are read from keys "0:" up to "<RN:-1>:". With RN: 2, "0:" Kitchen and "1:" Hall, the
// entries are "0-Kitchen" and "1-Hall".
final int limit96 = (int) (mostCurrent._main._roomnum-1);
for (_n = (int) (0); (step96 > 0 && _n <= limit96) || (step96 < 0 && _n >= limit96); _n = ((int)(0 + _n + step96))) {
// Entries are added in index order, so a spinner position equals the room number n. _savebt_click
// relies on this when it builds "!room<index>.cnf" from the selected index.
mostCurrent._roomsel.Add(BA.NumberToString(_n)+"-"+BA.ObjectToString(_roomm.Get((Object)(BA.NumberToString(_n)+":"))));
 }
};
 };
return "";
}
/**
 * Selecting another floor reloads its rooms and resets _main._roomnum for that floor.
 */
public static String  _floorsel_itemclick(int _position,String _value) throws Exception{
_chkrooms();
return "";
}
/**
 * Gives each new activity instance fresh view wrappers and a fresh device map. It runs through
 * initializeGlobals before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._bkim = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._menulab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bkhome = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bkmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._savebt = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._devicelab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._roomlab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._floorlab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._msg = new anywheresoftware.b4a.specci48.spdialogs.SPDialogs.Msgbox3();
mostCurrent._devicesel = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._roomsel = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._floorsel = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._devices = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Creates the process-wide device list once. _readdevicedata later initializes it again to empty.
 */
public static String  _process_globals() throws Exception{
_devicelist = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Scans the plc folder for file names that contain both "!N$A" and "$Da.cnf". For each one it
 * reads the map, builds a dotted address from I: and a label "address - N:", and records that
 * label in both _devicelist and _devices.
 */
public static String  _readdevicedata() throws Exception{
int _x = 0;
anywheresoftware.b4a.objects.collections.List _tem2 = null;
anywheresoftware.b4a.objects.collections.Map _devicem = null;
String _fns = "";
String _ip = "";
_x = 0;
_tem2 = new anywheresoftware.b4a.objects.collections.List();
_devicem = new anywheresoftware.b4a.objects.collections.Map();
_tem2.Initialize();
_ip = "";
_fns = "";
// Emptying the list here means a second call lists each device once, not twice.
_devicelist.Initialize();
_tem2 = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/User/plc"+BA.NumberToString(mostCurrent._main._seln));
mostCurrent._devices.Initialize();
{
final int step159 = 1;
final int limit159 = (int) (_tem2.getSize()-1);
for (_x = (int) (0); (step159 > 0 && _x <= limit159) || (step159 < 0 && _x >= limit159); _x = ((int)(0 + _x + step159))) {
_fns = BA.ObjectToString(_tem2.Get(_x));
if (_fns.contains("!N$A")) { 
if (_fns.contains("$Da.cnf")) { 
_devicem.Initialize();
_devicem = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_fns);
_ip = BA.ObjectToString(_devicem.Get((Object)("I:")));
// The "I:" entry holds the address as $A..B..C..D..E; the four parts are joined with dots.
_ip = _ip.substring((int) (_ip.indexOf("$A")+2),_ip.indexOf("B"))+"."+_ip.substring((int) (_ip.indexOf("B")+1),_ip.indexOf("C"))+"."+_ip.substring((int) (_ip.indexOf("C")+1),_ip.indexOf("D"))+"."+_ip.substring((int) (_ip.indexOf("D")+1),_ip.indexOf("E"));
_devicelist.Add((Object)(_ip+" - "+BA.ObjectToString(_devicem.Get((Object)("N:")))));
mostCurrent._devices.Put((Object)(_ip+" - "+BA.ObjectToString(_devicem.Get((Object)("N:")))),(Object)(_fns));
 };
 };
 }
};
return "";
}
/**
 * With zero rooms on the floor, a warning is shown and the user is sent to Setting. Otherwise the
 * floor key and the device file name are resolved, the device is appended to the room file, and
 * Setting is started.
 */
public static String  _savebt_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _roomm = null;
String _fns = "";
String _fnd = "";
if (mostCurrent._main._roomnum==0) { 
if (mostCurrent._main._lan==0) { 
mostCurrent._msg.Show(BA.ObjectToCharSequence("No Room Created in this Floor ! Please Create Room First."),BA.ObjectToCharSequence("Caution:"),BA.ObjectToCharSequence("Ok"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject()),mostCurrent.activityBA);
 };
if (mostCurrent._main._lan==1) { 
mostCurrent._msg.Show(BA.ObjectToCharSequence("اتاق یا ناحیه ای در این طبقه وجود ندارد !"),BA.ObjectToCharSequence("اخطار:"),BA.ObjectToCharSequence("متوجه شدم"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject()),mostCurrent.activityBA);
 };
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Setting");
 }else {
_fns = "";
_fnd = "";
_roomm = new anywheresoftware.b4a.objects.collections.List();
// Same label-to-key matching as _chkrooms without the "!rnum" suffix. The last matching check
// wins, and a -1 floor gives N1F.
if (mostCurrent._floorsel.getSelectedItem().contains("Ground Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه همکف")) { 
_fns = "GF";
 };
if (mostCurrent._floorsel.getSelectedItem().contains("Lobby Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه لابی")) { 
_fns = "LF";
 };
if (mostCurrent._floorsel.getSelectedItem().contains("Parking Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه پارکینگ")) { 
_fns = "PF";
 };
if (mostCurrent._floorsel.getSelectedItem().contains("+1 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه +1")) { 
_fns = "1F";
 };
if (mostCurrent._floorsel.getSelectedItem().contains("+2 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه +2")) { 
_fns = "2F";
 };
if (mostCurrent._floorsel.getSelectedItem().contains("+3 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه +3")) { 
_fns = "3F";
 };
if (mostCurrent._floorsel.getSelectedItem().contains("+4 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه +4")) { 
_fns = "4F";
 };
if (mostCurrent._floorsel.getSelectedItem().contains("+5 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه +5")) { 
_fns = "5F";
 };
if (mostCurrent._floorsel.getSelectedItem().contains("+6 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه +6")) { 
_fns = "6F";
 };
if (mostCurrent._floorsel.getSelectedItem().contains("-1 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه -1")) { 
_fns = "N1F";
 };
if (mostCurrent._floorsel.getSelectedItem().contains("-2 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه -2")) { 
_fns = "N2F";
 };
if (mostCurrent._floorsel.getSelectedItem().contains("-3 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه -3")) { 
_fns = "N3F";
 };
// The selected device label is built the same way as in _readdevicedata, so it finds the file name
// stored for it in _devices.
_fnd = BA.ObjectToString(mostCurrent._devices.Get((Object)(mostCurrent._devicesel.getSelectedItem())));
// Appends the device's file name to the selected room's device list.
_roomm = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_fns+"!room"+BA.NumberToString(mostCurrent._roomsel.getSelectedIndex())+".cnf");
// The list is not checked first, so saving the same device to the same room twice stores its file
// name twice. For example, "+2 Floor" with room index 1 uses the file 2F!room1.cnf.
_roomm.Add((Object)(_fnd));
// The whole list, including the new name, is written back to the same room file it was read from.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_fns+"!room"+BA.NumberToString(mostCurrent._roomsel.getSelectedIndex())+".cnf",_roomm);
// After saving, the screen closes and Setting is started, as in the other exits from this screen.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Setting");
 };
return "";
}
}
