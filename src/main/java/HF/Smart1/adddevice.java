/*
 * Screen for adding or editing one device record, stored as files in the folder "/User/plc<n>"
 * under the default external directory, where n is main._seln. onCreate builds the layout and
 * WaitForLayout polls until it has a size; afterFirstLayout then raises the globals,
 * activity_create and activity_resume events, which processBA dispatches to the static underscore
 * methods below. In edit mode activity_create fills the fields from main's lists and the device's
 * "$Da.cnf" map. The image-change handlers park the field text in main._strtmp1 to main._strtmp8,
 * set main._tmp and open a content chooser, whose result is written to tmp1.png or tmp2.png and
 * reloaded on resume. _savebt_click checks the fields, writes the map and two PNGs named after the
 * IP, and returns to the Setting screen.
 */
package HF.Smart1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance is meant to be live at a time, tracked in mostCurrent. Every static event
 * method reaches its views through that field, so those methods assume it is non-null while they
 * run.
 */
public class adddevice extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. Event methods
	 * dereference it without a check, so they must only run while an instance is current.
	 */
	public static adddevice mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true once by WaitForLayout, so afterFirstLayout
	 * runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first creation in the process. It is passed to activity_create and gates
	 * the SHELL event, then cleared after the first create event.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built by the first onCreate and reused by every later instance. Being
	 * static, it and the other statics outlive a single activity instance.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout. onResume reads that null to tell a first resume, which
	 * afterFirstLayout raises itself, from later ones.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so an older copy of this screen does not linger behind a new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises the pause event but leaves processBA unpaused and
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Lazily cached result of subExists("activity_keypress"); null means not looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Filled by addMenuItem before the options menu is built; stays null when no items were added.
     */
    ArrayList<B4AMenuItem> menuItems;
	
/**
 * Created once per process in _process_globals. Its event prefix "Choose1" routes the picked file
 * to _choose1_result.
 */
public static anywheresoftware.b4a.phone.Phone.ContentChooser _chooser = null;
/**
 * Device key built in _savebt_click from the four IP boxes. For example, 192, 168, 1 and 20 give
 * "!N$A192B168C1D20". It is the stem of the device's file names.
 */
public static String _devid = "";
public static String _uedtmem = "";
public static String _pedtmem = "";
/**
 * Set by _choose1_result to the relative path of the temporary image it just wrote, such as
 * "/User/plc3/tmp1.png".
 */
public static String _bmpfile = "";
public static byte _imagesel = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkim = null;
public anywheresoftware.b4a.objects.EditTextWrapper _devnedt = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _devimon = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _devimof = null;
public anywheresoftware.b4a.objects.EditTextWrapper _deviaedt = null;
public anywheresoftware.b4a.objects.EditTextWrapper _devibedt = null;
public anywheresoftware.b4a.objects.EditTextWrapper _devicedt = null;
public anywheresoftware.b4a.objects.EditTextWrapper _devidedt = null;
public anywheresoftware.b4a.objects.EditTextWrapper _deviportedt = null;
public anywheresoftware.b4a.objects.EditTextWrapper _devuedt = null;
public anywheresoftware.b4a.objects.EditTextWrapper _devpedt = null;
public anywheresoftware.b4a.objects.LabelWrapper _devnlab = null;
public anywheresoftware.b4a.objects.LabelWrapper _devilab = null;
public anywheresoftware.b4a.objects.LabelWrapper _devulab = null;
public anywheresoftware.b4a.objects.LabelWrapper _devplab = null;
public anywheresoftware.b4a.objects.LabelWrapper _devserlab = null;
public anywheresoftware.b4a.objects.LabelWrapper _devimonlab = null;
public anywheresoftware.b4a.objects.LabelWrapper _devimofflab = null;
public anywheresoftware.b4a.objects.LabelWrapper _menulab = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkhome = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkmenu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _savebt = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _delbt = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _chngimon = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _chngimof = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
/**
 * Zero-based index into main's parallel device lists. Set only in edit mode, and read again by
 * _delbt_click.
 */
public int _devseln = 0;
/**
 * Dialog used for every confirmation and warning here. Its Show result is compared with
 * DialogResponse.POSITIVE.
 */
public anywheresoftware.b4a.specci48.spdialogs.SPDialogs.Msgbox3 _msg = null;
public HF.Smart1.main _main = null;
public HF.Smart1.starter _starter = null;
public HF.Smart1.scale _scale = null;
public HF.Smart1.setting _setting = null;
public HF.Smart1.addplace _addplace = null;
public HF.Smart1.general _general = null;
public HF.Smart1.display2 _display2 = null;
public HF.Smart1.about _about = null;
public HF.Smart1.adddevicetoroom _adddevicetoroom = null;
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
 * Calls main.initializeProcessGlobals by reflection, with the class name built from the package
 * name, so process globals are set up by main's class. Any reflection failure is rethrown
 * unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Reschedules itself every 5 ms until the root layout reports a non-zero width. It then copies the
 * measured height and width into the layout params, which fixes the layout at that size, and
 * starts afterFirstLayout.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		// A layout has already been handled for this instance, so a duplicate post does nothing.
		if (afterFirstLayout)
			return;
		// No instance is current (for example, one paused during the wait), so there is nothing to
		// lay out.
		if (mostCurrent == null)
			return;
		// A width of 0 means the layout has not been measured yet. The percentage-based view
		// positions in activity_create need real sizes.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Order matters here. The activity BA and wrapper come first, then process globals, then _globals
 * (which creates fresh view wrappers), then activity_create (which calls Initialize on those
 * wrappers) and finally resume. Running activity_create before _globals would leave the view
 * fields null.
 */
private void afterFirstLayout() {
    // Another instance became current while this one waited for layout, so this one stays idle.
    if (this != mostCurrent)
		return;
	// The activity BA is bound to this instance's layout and linked to the shared processBA, so
	// events raised for this screen reach its views.
	activityBA = new BA(this, layout, processBA, "HF.Smart1", "HF.Smart1.adddevice");
    // The process BA holds the activity BA only weakly, so a finished activity can still be
    // released.
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    // Restarts the view id counter before this instance creates its views.
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
	// In shell mode the create event is also raised with the BA objects and density, and the
	// activity wrapper is then reinitialized for shell use.
	if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2((Object)null, true, "SHELL", false);
		processBA.raiseEvent2((Object)null, true, "CREATE", true, "HF.Smart1.adddevice",
			processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
	initializeProcessGlobals();		
    initializeGlobals();
        
    // The log line records whether this is the process's first create.
    BA.LogInfo("** Activity (adddevice) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
    // Cleared right after the first create event, so later instances get false.
    isFirst = false;
	// activity_create can switch screens; if this instance is no longer current, its resume event
	// is skipped.
	if (this != mostCurrent)
		return;
 
    // Marks the process active again before activity_resume runs, undoing the paused flag set in
    // onCreate.
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (adddevice) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // On API 11 and later, invalidateOptionsMenu is called by reflection so the menu is rebuilt
    // from menuItems added during create. A failure is only printed.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }       
}
/**
 * Creates the list on first use and appends; items are turned into real menu entries only in
 * onCreateOptionsMenu.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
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
    // runHook returning true means a hook built the menu itself.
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
				    // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so flagged items go to the action bar
				    // when it has space. The call is made by reflection because the method exists
				    // only from API 11.
				    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
		// The event name is lower-cased with the runtime's culture so it matches the lower-cased
		// sub names. For example, an item with event name "Save" raises "save_click".
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action-bar home button raises its own event and is consumed; any other item goes to the
    // default handling.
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
    // The hook's result is ignored, and true is always returned so the menu is shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    // Lifecycle calls are only passed on to hooks registered on processBA.
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a matching sub exists, with the new focus state as
       // its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
/**
 * One listener per menu entry; it remembers the lower-cased event prefix given at creation.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		// The item's title is passed as the event sender, and "_click" is appended to the prefix.
		// The click always counts as handled.
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
    public static Class<?> getObject() {
		return adddevice.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// For a deferred Back the sub's verdict cannot reach the return value. runDirectly
			// therefore finishes the activity itself when the sub returns false.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from the sub means the key was consumed. A false result for Back
		 * finishes this screen. Any other false result lets the system handle the key.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same pattern as onKeyDown without the Back special case: hook first, then
        // activity_keyup, whose null or true result consumes the key.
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it rather than the one that first
		// created this screen.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are closed before pausing, so none stays tied to this window.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (adddevice) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (adddevice) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the pause event has run but the instance stays current and the
        // process BA stays active.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        // The dismissing flag set by the dismiss call above is cleared again.
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The reference to an older paused instance is dropped together with this one.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // This instance becomes current before any resume work, so event methods reach its views.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	// The resume event is posted rather than raised here, so it runs after onResume
        	// returns and after the checks in ResumeMessage.
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resuming instance weakly. run skips the event if that instance was released or is
     * no longer current when the post executes.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			adddevice mc = mostCurrent;
			// A pause or another resume between post and run changes mostCurrent, and then this
			// message does nothing.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (adddevice) Resume **");
            // Checked again after the paused flag is cleared and the log line is written, before
            // the event is raised.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Activity results go to processBA so they reach the event sub of whatever started them
		// through it. A hook then sees only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals and creates new view wrappers for this
		// instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, with its name and a flag that is
        // true when its grant result is 0 (PackageManager.PERMISSION_GRANTED). It assumes both
        // arrays have the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Builds processBA on the first creation in the process; on later creations it finishes a
 * still-alive previous instance. It then marks the process paused, installs a fresh BALayout and
 * starts the layout wait that leads to afterFirstLayout.
 */
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mostCurrent = this;
	if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "HF.Smart1", "HF.Smart1.adddevice");
		// Loads the table of subs for this class, which subExists and raiseEvent use to find the
		// underscore methods below.
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        // Device density is passed to the layout so sizes scale with the screen.
        BALayout.setDeviceScale(deviceScale);
            
	}
	else if (previousOne != null) {
		Activity p = previousOne.get();
		// The previous instance is finished only if it still exists and is not this same object.
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (adddevice).");
			p.finish();
		}
	}
    // Stays paused until afterFirstLayout raises resume, so events are not raised before the views
    // exist.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    // The shared reference to the old activity BA is cleared until afterFirstLayout publishes the
    // new one.
    processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
	setContentView(layout);
	// Reset so the new WaitForLayout is not skipped by the flag left from an earlier instance.
	afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
    // The starter helper is also handed the runnable, and the 5 ms wait is posted here only when
    // it returns true.
    if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		BA.handler.postDelayed(wl, 5);

}
/**
 * Places every view with PerXToCurrent and PerYToCurrent, percentages of the activity's width and
 * height. On a 1080-pixel-wide screen, PerXToCurrent(30) is 324 pixels. Rows are 5% tall, starting
 * 10% down. In edit mode ("DeviceEdit1") the fields are then filled from main's lists and the
 * device's map file.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
String _devinfo = "";
anywheresoftware.b4a.objects.collections.Map _rmap = null;
mostCurrent._bkim.Initialize(mostCurrent.activityBA,"bkim");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bkim.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._bkim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Full-screen background from the assets folder, stretched to fill the view.
mostCurrent._bkim.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gears2.jpg").getObject());
mostCurrent._menulab.Initialize(mostCurrent.activityBA,"menulab");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._menulab.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// Text sizes come from main's _ftsize values, so all screens share one size setting.
mostCurrent._menulab.setTextSize((float) (mostCurrent._main._ftsize5));
mostCurrent._menulab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._menulab.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._devnlab.Initialize(mostCurrent.activityBA,"devNlab");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devnlab.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._devnlab.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._devnlab.setTextSize((float) (mostCurrent._main._ftsize4));
mostCurrent._devnlab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._devserlab.Initialize(mostCurrent.activityBA,"devserlab");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devserlab.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (00),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._devserlab.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._devserlab.setTextSize((float) (mostCurrent._main._ftsize4));
mostCurrent._devserlab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._devnedt.Initialize(mostCurrent.activityBA,"devNedt");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devnedt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._devnedt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._devnedt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._devnedt.setTextSize((float) (mostCurrent._main._ftsize3));
mostCurrent._devilab.Initialize(mostCurrent.activityBA,"devIlab");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devilab.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._devilab.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._devilab.setTextSize((float) (mostCurrent._main._ftsize4));
mostCurrent._devilab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._deviaedt.Initialize(mostCurrent.activityBA,"devIaedt");
// The four address boxes sit at x = 2, 18, 34 and 50 percent, each 15 percent wide. The port box
// sits at 72 percent, and all five use number input.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._deviaedt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._deviaedt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._deviaedt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._deviaedt.setTextSize((float) (mostCurrent._main._ftsize4));
mostCurrent._deviaedt.setInputType(mostCurrent._deviaedt.INPUT_TYPE_NUMBERS);
mostCurrent._devibedt.Initialize(mostCurrent.activityBA,"devIbedt");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devibedt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._devibedt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._devibedt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._devibedt.setTextSize((float) (mostCurrent._main._ftsize4));
mostCurrent._devibedt.setInputType(mostCurrent._devibedt.INPUT_TYPE_NUMBERS);
mostCurrent._devicedt.Initialize(mostCurrent.activityBA,"devIcedt");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devicedt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._devicedt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._devicedt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._devicedt.setTextSize((float) (mostCurrent._main._ftsize4));
mostCurrent._devicedt.setInputType(mostCurrent._devicedt.INPUT_TYPE_NUMBERS);
mostCurrent._devidedt.Initialize(mostCurrent.activityBA,"devIdedt");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devidedt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._devidedt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._devidedt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._devidedt.setTextSize((float) (mostCurrent._main._ftsize4));
mostCurrent._devidedt.setInputType(mostCurrent._devidedt.INPUT_TYPE_NUMBERS);
mostCurrent._deviportedt.Initialize(mostCurrent.activityBA,"devIportedt");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._deviportedt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (72),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._deviportedt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._deviportedt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._deviportedt.setTextSize((float) (mostCurrent._main._ftsize4));
mostCurrent._deviportedt.setInputType(mostCurrent._deviportedt.INPUT_TYPE_NUMBERS);
mostCurrent._devulab.Initialize(mostCurrent.activityBA,"devUlab");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devulab.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._devulab.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._devulab.setTextSize((float) (mostCurrent._main._ftsize4));
mostCurrent._devulab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._devuedt.Initialize(mostCurrent.activityBA,"devUedt");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devuedt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._devuedt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._devuedt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._devuedt.setTextSize((float) (mostCurrent._main._ftsize3));
mostCurrent._devplab.Initialize(mostCurrent.activityBA,"devPlab");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devplab.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._devplab.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._devplab.setTextSize((float) (mostCurrent._main._ftsize4));
mostCurrent._devplab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._devpedt.Initialize(mostCurrent.activityBA,"devPedt");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devpedt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._devpedt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._devpedt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._devpedt.setTextSize((float) (mostCurrent._main._ftsize3));
mostCurrent._devimonlab.Initialize(mostCurrent.activityBA,"devImOnlab");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devimonlab.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (05),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._devimonlab.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._devimonlab.setTextSize((float) (mostCurrent._main._ftsize4));
mostCurrent._devimonlab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._devimofflab.Initialize(mostCurrent.activityBA,"devImOfflab");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devimofflab.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._devimofflab.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._devimofflab.setTextSize((float) (mostCurrent._main._ftsize4));
mostCurrent._devimofflab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Top-to-bottom gradient with a null color array and a 50-pixel corner radius. The same drawable
// object is handed to all eight edit fields, and each field is then given a yellow color.
mostCurrent._gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),(int[])(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._gd.setCornerRadius((float) (50));
mostCurrent._devnedt.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
mostCurrent._devnedt.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._deviaedt.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
mostCurrent._deviaedt.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._devibedt.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
mostCurrent._devibedt.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._devicedt.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
mostCurrent._devicedt.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._devidedt.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
mostCurrent._devidedt.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._deviportedt.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
mostCurrent._deviportedt.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._devuedt.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
mostCurrent._devuedt.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._devpedt.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
mostCurrent._devpedt.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._devimon.Initialize(mostCurrent.activityBA,"devimOn");
// The height uses PerXToCurrent rather than PerYToCurrent, so the image is a square of 30% of the
// width whatever the screen height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devimon.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._devimon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The image views start from the temporary files tmp2.png (active) and tmp1.png (inactive) in the
// current plc folder. In add mode they therefore show whatever image was last written there.
mostCurrent._devimon.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/tmp2.png").getObject());
mostCurrent._chngimon.Initialize(mostCurrent.activityBA,"chngimOn");
// The change icon sits in the image's bottom-right corner, with left = image left + width - 10% of
// the width. With 1080 pixels: 108 + 324 - 108 = 324.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._chngimon.getObject()),(int) (mostCurrent._devimon.getLeft()+mostCurrent._devimon.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (mostCurrent._devimon.getTop()+mostCurrent._devimon.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._chngimon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._chngimon.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"finger1.png").getObject());
mostCurrent._devimof.Initialize(mostCurrent.activityBA,"devimOf");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devimof.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._devimof.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._devimof.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/tmp1.png").getObject());
mostCurrent._chngimof.Initialize(mostCurrent.activityBA,"chngimOf");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._chngimof.getObject()),(int) (mostCurrent._devimof.getLeft()+mostCurrent._devimof.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (mostCurrent._devimof.getTop()+mostCurrent._devimof.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._chngimof.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._chngimof.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"finger1.png").getObject());
mostCurrent._bkhome.Initialize(mostCurrent.activityBA,"bkhome");
// The four bottom buttons are 16% of the width square and placed at 87% of the height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bkhome.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (87),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._bkhome.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"home2.png").getObject());
mostCurrent._bkhome.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bkmenu.Initialize(mostCurrent.activityBA,"bkmenu");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bkmenu.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (87),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._bkmenu.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back2.png").getObject());
mostCurrent._bkmenu.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._savebt.Initialize(mostCurrent.activityBA,"savebt");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._savebt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (87),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._savebt.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"save1.png").getObject());
mostCurrent._savebt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._delbt.Initialize(mostCurrent.activityBA,"delbt");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._delbt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (87),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._delbt.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cancel.png").getObject());
mostCurrent._delbt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Delete starts hidden; only non-add modes show it, below.
mostCurrent._delbt.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._devnedt.setHint("Enter Device name");
mostCurrent._deviaedt.setHint("0");
mostCurrent._devibedt.setHint("0");
mostCurrent._devicedt.setHint("0");
mostCurrent._devidedt.setHint("0");
mostCurrent._deviportedt.setHint("Port");
mostCurrent._devuedt.setHint("Enter Device User Name");
mostCurrent._devpedt.setHint("Enter Device Password");
mostCurrent._menulab.setText(BA.ObjectToCharSequence("Add Device :"));
// Any main._menuactst value other than "AddDevice" shows the edit title and the delete button.
if ((mostCurrent._main._menuactst).equals("AddDevice")) { 
mostCurrent._menulab.setText(BA.ObjectToCharSequence("Add Device :"));
mostCurrent._delbt.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._menulab.setText(BA.ObjectToCharSequence("Edit Device No :"));
mostCurrent._delbt.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._devnlab.setText(BA.ObjectToCharSequence("Name :"));
mostCurrent._devilab.setText(BA.ObjectToCharSequence("IP :"));
mostCurrent._devulab.setText(BA.ObjectToCharSequence("Device User Name  :"));
mostCurrent._devplab.setText(BA.ObjectToCharSequence("Device Password :"));
mostCurrent._devimonlab.setText(BA.ObjectToCharSequence("Active Image :"));
mostCurrent._devimofflab.setText(BA.ObjectToCharSequence("inActive Image :"));
// With main._lan equal to 1, the name, user and password hints and all labels are replaced with
// second-language text. The b, c, d and port hints keep the values set above.
if (mostCurrent._main._lan==1) { 
mostCurrent._devnedt.setHint("\u0646\u0627\u0645 \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
mostCurrent._deviaedt.setHint("0");
mostCurrent._devuedt.setHint("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
mostCurrent._devpedt.setHint("\u067e\u0633\u0648\u0631\u062f \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
if ((mostCurrent._main._menuactst).equals("AddDevice")) { 
mostCurrent._menulab.setText(BA.ObjectToCharSequence("\u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 :"));
 }else {
mostCurrent._menulab.setText(BA.ObjectToCharSequence("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u062f\u0633\u062a\u06af\u0627\u0647 :"));
 };
mostCurrent._devnlab.setText(BA.ObjectToCharSequence("\u0646\u0627\u0645  :"));
mostCurrent._devilab.setText(BA.ObjectToCharSequence("\u0622\u06cc \u067e\u06cc :"));
mostCurrent._devulab.setText(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062f\u0633\u062a\u06af\u0627\u0647  :"));
mostCurrent._devplab.setText(BA.ObjectToCharSequence("\u067e\u0633\u0648\u0631\u062f \u062f\u0633\u062a\u06af\u0627\u0647 :"));
mostCurrent._devimonlab.setText(BA.ObjectToCharSequence("\u062a\u0635\u0648\u06cc\u0631 \u0641\u0639\u0627\u0644 \u0628\u0648\u062f\u0646 :"));
mostCurrent._devimofflab.setText(BA.ObjectToCharSequence("\u062a\u0635\u0648\u06cc\u0631 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u0628\u0648\u062f\u0646 :"));
 };
// Holds "-" unless the device map has a "Ser:" entry. Its text is saved back as "Ser:" by
// _savebt_click either way.
mostCurrent._devserlab.setText(BA.ObjectToCharSequence("-"));
if ((mostCurrent._main._menuactst).equals("DeviceEdit1")) { 
// Setting counts the tapped device from 1. The index is kept in this screen, so a new create (a
// rotation) reads the same device again.
mostCurrent._devseln = (int) (mostCurrent._main._deviceseln-1);
mostCurrent._delbt.setVisible(anywheresoftware.b4a.keywords.Common.True);
// main._devicelist, _devicepassword, _deviceuser and _deviceimgoffile are read at the same index,
// so they must be kept in the same order.
mostCurrent._devnedt.setText(BA.ObjectToCharSequence(mostCurrent._main._devicelist.Get(mostCurrent._devseln)));
mostCurrent._devpedt.setText(BA.ObjectToCharSequence(mostCurrent._main._devicepassword.Get(mostCurrent._devseln)));
mostCurrent._devuedt.setText(BA.ObjectToCharSequence(mostCurrent._main._deviceuser.Get(mostCurrent._devseln)));
// the image file name holds the four IP parts between the markers $A, B, C, D and "Of"
_devinfo = BA.ObjectToString(mostCurrent._main._deviceimgoffile.Get(mostCurrent._devseln));
// For "!N$A192B168C1D20Of.png", text from after "$A" to the first "B" is "192". The following
// boxes get "168", "1" and "20". This works because the address parts are digits and never contain
// these marker letters.
mostCurrent._deviaedt.setText(BA.ObjectToCharSequence(_devinfo.substring((int) (_devinfo.indexOf("$A")+2),_devinfo.indexOf("B"))));
mostCurrent._devibedt.setText(BA.ObjectToCharSequence(_devinfo.substring((int) (_devinfo.indexOf("B")+1),_devinfo.indexOf("C"))));
mostCurrent._devicedt.setText(BA.ObjectToCharSequence(_devinfo.substring((int) (_devinfo.indexOf("C")+1),_devinfo.indexOf("D"))));
mostCurrent._devidedt.setText(BA.ObjectToCharSequence(_devinfo.substring((int) (_devinfo.indexOf("D")+1),_devinfo.indexOf("Of"))));
_rmap = new anywheresoftware.b4a.objects.collections.Map();
// main._strtmp keeps the device's original map name, such as "!N$A192B168C1D20$Da.cnf".
// _savebt_click compares against it to detect an address change.
mostCurrent._main._strtmp = _devinfo.replace("Of.png","$Da.cnf");
_rmap.Initialize();
// Reads the key-value map stored for this device.
_rmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+mostCurrent._main._strtmp);
mostCurrent._deviportedt.setText(BA.ObjectToCharSequence(_rmap.Get((Object)("Port:"))));
// A map without a "Ser:" entry leaves the label at "-".
if (_rmap.ContainsKey((Object)("Ser:"))) { 
mostCurrent._devserlab.setText(BA.ObjectToCharSequence(_rmap.Get((Object)("Ser:"))));
 };
// The stored inactive and active images replace the temporary-file images loaded above.
mostCurrent._devimof.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+BA.ObjectToString(mostCurrent._main._deviceimgoffile.Get(mostCurrent._devseln))).getObject());
mostCurrent._devimon.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+BA.ObjectToString(mostCurrent._main._deviceimgonfile.Get(mostCurrent._devseln))).getObject());
 };
return "";
}
public static String _process_globals() throws Exception{
// Runs once per process, so the chooser and its pending request are not replaced when this screen
// is rebuilt.
_chooser = new anywheresoftware.b4a.phone.Phone.ContentChooser();
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String _activity_resume() throws Exception{
// A non-zero main._tmp means an image change is in progress. The field text saved before the
// chooser opened is put back, so it survives even if this screen is rebuilt while the chooser is
// shown.
if (mostCurrent._main._tmp!=0) { 
mostCurrent._devuedt.setText(BA.ObjectToCharSequence(mostCurrent._main._strtmp1));
mostCurrent._devpedt.setText(BA.ObjectToCharSequence(mostCurrent._main._strtmp2));
mostCurrent._devnedt.setText(BA.ObjectToCharSequence(mostCurrent._main._strtmp3));
mostCurrent._deviaedt.setText(BA.ObjectToCharSequence(mostCurrent._main._strtmp4));
mostCurrent._devibedt.setText(BA.ObjectToCharSequence(mostCurrent._main._strtmp5));
mostCurrent._devicedt.setText(BA.ObjectToCharSequence(mostCurrent._main._strtmp6));
mostCurrent._devidedt.setText(BA.ObjectToCharSequence(mostCurrent._main._strtmp7));
mostCurrent._deviportedt.setText(BA.ObjectToCharSequence(mostCurrent._main._strtmp8));
 };
// Both branches load the same two files; the only difference is the order of the two calls.
if (mostCurrent._main._tmp==1) { 
mostCurrent._devimof.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/tmp1.png").getObject());
mostCurrent._devimon.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/tmp2.png").getObject());
 };
if (mostCurrent._main._tmp==2) { 
mostCurrent._devimon.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/tmp2.png").getObject());
mostCurrent._devimof.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/tmp1.png").getObject());
 };
return "";
}
public static String _bkhome_click() throws Exception{
// Finishing before starting Main keeps this screen out of the back stack.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Main"));
return "";
}
public static String _bkmenu_click() throws Exception{
mostCurrent._activity.Finish();
// Leaves without saving and returns to the Setting screen.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Setting"));
return "";
}
/**
 * Value 1 marks the inactive image as the one being replaced, and the field text is parked in
 * main. The current active image is written to tmp2.png because resume reloads both images from
 * the temp files. Only main._lan values 0 and 1 open the chooser.
 */
public static String _chngimof_click() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bw = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
mostCurrent._main._tmp = (int) (1);
mostCurrent._main._strtmp1 = mostCurrent._devuedt.getText();
mostCurrent._main._strtmp2 = mostCurrent._devpedt.getText();
mostCurrent._main._strtmp3 = mostCurrent._devnedt.getText();
mostCurrent._main._strtmp4 = mostCurrent._deviaedt.getText();
mostCurrent._main._strtmp5 = mostCurrent._devibedt.getText();
mostCurrent._main._strtmp6 = mostCurrent._devicedt.getText();
mostCurrent._main._strtmp7 = mostCurrent._devidedt.getText();
mostCurrent._main._strtmp8 = mostCurrent._deviportedt.getText();
_bw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Wraps the bitmap the active image view is showing so it can be written out.
_bw.Initialize3((android.graphics.Bitmap)(mostCurrent._devimon.getBitmap()));
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/tmp2.png",anywheresoftware.b4a.keywords.Common.False);
// PNG is lossless, so the quality value of 100 has no effect. The stream is closed right after the
// write.
_bw.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
_chooser.Initialize("Choose1");
if (mostCurrent._main._lan==0) { 
_chooser.Show(processBA,"image/*","Choose image");
 };
if (mostCurrent._main._lan==1) { 
_chooser.Show(processBA,"image/*","\u062a\u0635\u0648\u06cc\u0631 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f");
 };
return "";
}
/**
 * Mirror of _chngimof_click: value 2 marks the active image, and the inactive image is saved to
 * tmp1.png so it survives the reload on resume.
 */
public static String _chngimon_click() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bw = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
mostCurrent._main._tmp = (int) (2);
mostCurrent._main._strtmp1 = mostCurrent._devuedt.getText();
mostCurrent._main._strtmp2 = mostCurrent._devpedt.getText();
mostCurrent._main._strtmp3 = mostCurrent._devnedt.getText();
mostCurrent._main._strtmp4 = mostCurrent._deviaedt.getText();
mostCurrent._main._strtmp5 = mostCurrent._devibedt.getText();
mostCurrent._main._strtmp6 = mostCurrent._devicedt.getText();
mostCurrent._main._strtmp7 = mostCurrent._devidedt.getText();
mostCurrent._main._strtmp8 = mostCurrent._deviportedt.getText();
_bw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bw.Initialize3((android.graphics.Bitmap)(mostCurrent._devimof.getBitmap()));
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/tmp1.png",anywheresoftware.b4a.keywords.Common.False);
_bw.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
_chooser.Initialize("Choose1");
if (mostCurrent._main._lan==0) { 
_chooser.Show(processBA,"image/*","Choose image");
 };
if (mostCurrent._main._lan==1) { 
_chooser.Show(processBA,"image/*","\u062a\u0635\u0648\u06cc\u0631 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f");
 };
return "";
}
/**
 * On success, loads the picked file and writes it as "tmp" + main._tmp + ".png". With _tmp at 1
 * and _seln at 3, that is "/User/plc3/tmp1.png", which activity_resume then shows. On cancel or
 * failure, a toast is shown in the current language.
 */
public static String _choose1_result(boolean _success,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bw = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
if (_success) { 
_bw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bw.Initialize(_dir,_filename);
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The name depends on main._tmp, so one of the change handlers must have set it to 1 or 2 before
// the chooser opened.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/tmp"+BA.NumberToString(mostCurrent._main._tmp)+".png",anywheresoftware.b4a.keywords.Common.False);
_bw.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
mostCurrent._bmpfile = "/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/tmp"+BA.NumberToString(mostCurrent._main._tmp)+".png";
 }else {
if (mostCurrent._main._lan==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No image selected!"),anywheresoftware.b4a.keywords.Common.True);};
if (mostCurrent._main._lan==1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0635\u0648\u06cc\u0631\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f!"),anywheresoftware.b4a.keywords.Common.True);};
 };
return "";
}
/**
 * Asks for confirmation and, only on POSITIVE, deletes the device's inactive image, active image
 * and map file, then goes to Setting. _d starts at 0, so a language value other than 0 or 1 never
 * deletes anything.
 */
public static String _delbt_click() throws Exception{
int _d = 0;
String _delfile = "";
_d = 0;
if (mostCurrent._main._lan==0) { 
_d = mostCurrent._msg.Show(BA.ObjectToCharSequence("Are you sure to delete device ?"),BA.ObjectToCharSequence("Caution:"),BA.ObjectToCharSequence("Yes"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("No"),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject(),mostCurrent.activityBA);};
if (mostCurrent._main._lan==1) { 
_d = mostCurrent._msg.Show(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u0637\u0645\u0626\u0646\u06cc\u062f \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f \u061f"),BA.ObjectToCharSequence("\u0627\u062e\u0637\u0627\u0631:"),BA.ObjectToCharSequence("\u0628\u0644\u0647"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("\u0628\u0627\u0632\u06af\u0634\u062a"),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject(),mostCurrent.activityBA);};
if (_d==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// The indices come from _devseln, which is set only in edit mode, the only mode where this button
// is visible.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+BA.ObjectToString(mostCurrent._main._deviceimgoffile.Get(mostCurrent._devseln)));
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+BA.ObjectToString(mostCurrent._main._deviceimgonfile.Get(mostCurrent._devseln)));
_delfile = BA.ObjectToString(mostCurrent._main._deviceimgoffile.Get(mostCurrent._devseln));
// The map name comes from the inactive image name. For example, "!N$A10B0C0D5Of.png" becomes
// "!N$A10B0C0D5$Da.cnf".
_delfile = _delfile.replace("Of.png","$Da.cnf");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_delfile);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Setting"));
 };
return "";
}
public static String _devimof_click() throws Exception{
// Tapping the image itself does the same as tapping its change icon.
_chngimof_click();
return "";
}
public static String _devimon_click() throws Exception{
_chngimon_click();
return "";
}
/**
 * Runs on every creation before activity_create, giving each instance new, uninitialized view
 * wrappers and resetting the static strings. activity_create must initialize each wrapper before
 * using it.
 */
public static String _globals() throws Exception{
mostCurrent._bkim = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bkhome = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bkmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._savebt = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._delbt = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._chngimof = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._chngimon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._devimon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._devimof = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._devnedt = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._deviaedt = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._devibedt = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._devicedt = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._devidedt = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._deviportedt = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._devpedt = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._devuedt = new anywheresoftware.b4a.objects.EditTextWrapper();
_devid = "";
_uedtmem = "";
_pedtmem = "";
mostCurrent._menulab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._devnlab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._devilab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._devulab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._devplab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._devserlab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._devimonlab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._devimofflab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_bmpfile = "";
_imagesel = (byte) (0);
mostCurrent._msg = new anywheresoftware.b4a.specci48.spdialogs.SPDialogs.Msgbox3();
return "";
}
/**
 * Checks the fields in a fixed order: IP a, b, c, d, then port, user and password. The first
 * failure is tinted and reported, and no later field is checked. A field that passes gets its
 * gradient background back. Only when all pass does it build _devid, handle a duplicate address,
 * write the map and both images, and go to Setting.
 */
public static String _savebt_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _rmap = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _d = 0;
int _i = 0;
String _m = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bw = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bw1 = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out1 = null;
_rmap = new anywheresoftware.b4a.objects.collections.Map();
// Empty or over 255 fails. "300" fails, and "255" and "0" pass. The fields use number input, so
// the text is parsed as a number.
if (mostCurrent._deviaedt.getText().length()<1 || (double)(Double.parseDouble(mostCurrent._deviaedt.getText()))>255) { 
// Translucent reddish tint (alpha 100) marks the field that failed.
mostCurrent._deviaedt.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (200),(int) (50),(int) (30)));
if (mostCurrent._main._lan==0) { 
_d = mostCurrent._msg.Show(BA.ObjectToCharSequence("Device IP is invalid !"),BA.ObjectToCharSequence("Caution:"),BA.ObjectToCharSequence("Ok"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject(),mostCurrent.activityBA);};
if (mostCurrent._main._lan==1) { 
_d = mostCurrent._msg.Show(BA.ObjectToCharSequence("\u0622\u062f\u0631\u0633 \u0622\u06cc \u067e\u06cc \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u062f\u0631\u0633\u062a \u0646\u06cc\u0633\u062a !"),BA.ObjectToCharSequence("\u0627\u062e\u0637\u0627\u0631:"),BA.ObjectToCharSequence("\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject(),mostCurrent.activityBA);};
 }else {
mostCurrent._deviaedt.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
if (mostCurrent._devibedt.getText().length()<1 || (double)(Double.parseDouble(mostCurrent._devibedt.getText()))>255) { 
mostCurrent._devibedt.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (200),(int) (50),(int) (30)));
if (mostCurrent._main._lan==0) { 
_d = mostCurrent._msg.Show(BA.ObjectToCharSequence("Device IP is invalid !"),BA.ObjectToCharSequence("Caution:"),BA.ObjectToCharSequence("Ok"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject(),mostCurrent.activityBA);};
if (mostCurrent._main._lan==1) { 
_d = mostCurrent._msg.Show(BA.ObjectToCharSequence("\u0622\u062f\u0631\u0633 \u0622\u06cc \u067e\u06cc \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u062f\u0631\u0633\u062a \u0646\u06cc\u0633\u062a !"),BA.ObjectToCharSequence("\u0627\u062e\u0637\u0627\u0631:"),BA.ObjectToCharSequence("\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject(),mostCurrent.activityBA);};
 }else {
mostCurrent._devibedt.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
if (mostCurrent._devicedt.getText().length()<1 || (double)(Double.parseDouble(mostCurrent._devicedt.getText()))>255) { 
mostCurrent._devicedt.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (200),(int) (50),(int) (30)));
if (mostCurrent._main._lan==0) { 
_d = mostCurrent._msg.Show(BA.ObjectToCharSequence("Device IP is invalid !"),BA.ObjectToCharSequence("Caution:"),BA.ObjectToCharSequence("Ok"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject(),mostCurrent.activityBA);};
if (mostCurrent._main._lan==1) { 
_d = mostCurrent._msg.Show(BA.ObjectToCharSequence("\u0622\u062f\u0631\u0633 \u0622\u06cc \u067e\u06cc \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u062f\u0631\u0633\u062a \u0646\u06cc\u0633\u062a !"),BA.ObjectToCharSequence("\u0627\u062e\u0637\u0627\u0631:"),BA.ObjectToCharSequence("\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject(),mostCurrent.activityBA);};
 }else {
mostCurrent._devicedt.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
if (mostCurrent._devidedt.getText().length()<1 || (double)(Double.parseDouble(mostCurrent._devidedt.getText()))>255) { 
mostCurrent._devidedt.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (200),(int) (50),(int) (30)));
if (mostCurrent._main._lan==0) { 
_d = mostCurrent._msg.Show(BA.ObjectToCharSequence("Device IP is invalid !"),BA.ObjectToCharSequence("Caution:"),BA.ObjectToCharSequence("Ok"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject(),mostCurrent.activityBA);};
if (mostCurrent._main._lan==1) { 
_d = mostCurrent._msg.Show(BA.ObjectToCharSequence("\u0622\u062f\u0631\u0633 \u0622\u06cc \u067e\u06cc \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u062f\u0631\u0633\u062a \u0646\u06cc\u0633\u062a !"),BA.ObjectToCharSequence("\u0627\u062e\u0637\u0627\u0631:"),BA.ObjectToCharSequence("\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject(),mostCurrent.activityBA);};
 }else {
mostCurrent._devidedt.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
// The port must be non-empty and at most 9999; it fails with the same warning text as the address
// boxes.
if (mostCurrent._deviportedt.getText().length()<1 || (double)(Double.parseDouble(mostCurrent._deviportedt.getText()))>9999) { 
mostCurrent._deviportedt.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (200),(int) (50),(int) (30)));
if (mostCurrent._main._lan==0) { 
_d = mostCurrent._msg.Show(BA.ObjectToCharSequence("Device IP is invalid !"),BA.ObjectToCharSequence("Caution:"),BA.ObjectToCharSequence("Ok"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject(),mostCurrent.activityBA);};
if (mostCurrent._main._lan==1) { 
_d = mostCurrent._msg.Show(BA.ObjectToCharSequence("\u0622\u062f\u0631\u0633 \u0622\u06cc \u067e\u06cc \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u062f\u0631\u0633\u062a \u0646\u06cc\u0633\u062a !"),BA.ObjectToCharSequence("\u0627\u062e\u0637\u0627\u0631:"),BA.ObjectToCharSequence("\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject(),mostCurrent.activityBA);};
 }else {
mostCurrent._deviportedt.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
// User name and password are only checked for being non-empty.
if (mostCurrent._devuedt.getText().length()<1) { 
mostCurrent._devuedt.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (200),(int) (50),(int) (30)));
if (mostCurrent._main._lan==0) { 
_d = mostCurrent._msg.Show(BA.ObjectToCharSequence("Device User Name is invalid !"),BA.ObjectToCharSequence("Caution:"),BA.ObjectToCharSequence("Ok"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject(),mostCurrent.activityBA);};
if (mostCurrent._main._lan==1) { 
_d = mostCurrent._msg.Show(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a !"),BA.ObjectToCharSequence("\u0627\u062e\u0637\u0627\u0631:"),BA.ObjectToCharSequence("\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject(),mostCurrent.activityBA);};
 }else {
mostCurrent._devuedt.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
if (mostCurrent._devpedt.getText().length()<1) { 
mostCurrent._devpedt.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (200),(int) (50),(int) (30)));
if (mostCurrent._main._lan==0) { 
_d = mostCurrent._msg.Show(BA.ObjectToCharSequence("Device Password is invalid !"),BA.ObjectToCharSequence("Caution:"),BA.ObjectToCharSequence("Ok"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject(),mostCurrent.activityBA);};
if (mostCurrent._main._lan==1) { 
_d = mostCurrent._msg.Show(BA.ObjectToCharSequence("\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a !"),BA.ObjectToCharSequence("\u0627\u062e\u0637\u0627\u0631:"),BA.ObjectToCharSequence("\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject(),mostCurrent.activityBA);};
 }else {
mostCurrent._devpedt.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
// For boxes 192, 168, 1, 20 this gives "!N$A192B168C1D20". The map file becomes
// "!N$A192B168C1D20$Da.cnf".
_devid = "!N$A"+mostCurrent._deviaedt.getText()+"B"+mostCurrent._devibedt.getText()+"C"+mostCurrent._devicedt.getText()+"D"+mostCurrent._devidedt.getText();
_list1 = new anywheresoftware.b4a.objects.collections.List();
_d = 0;
_list1.Initialize();
// Lists the file names in the current plc folder, to look for a map with the same address.
_list1 = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/User/plc"+BA.NumberToString(mostCurrent._main._seln));
{
final int _last = (int) (_list1.getSize()-1);
for (_i = 0; _i <= _last; _i++) {
_m = BA.ObjectToString(_list1.Get(_i));
// A match means a device with this address already exists, either another device or, when editing
// without changing the address, this same one.
if (_m.equals(_devid+"$Da.cnf")) { 
if (mostCurrent._main._lan==0) { 
_d = mostCurrent._msg.Show(BA.ObjectToCharSequence("a Device with same IP registered !"),BA.ObjectToCharSequence("Caution:"),BA.ObjectToCharSequence("Replace it"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("Back"),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject(),mostCurrent.activityBA);};
if (mostCurrent._main._lan==1) { 
_d = mostCurrent._msg.Show(BA.ObjectToCharSequence("\u062f\u0633\u062a\u06af\u0627\u0647\u06cc \u0628\u0627 \u0647\u0645\u06cc\u0646 IP \u062b\u0628\u062a \u0634\u062f\u0647 \u0627\u0633\u062a !"),BA.ObjectToCharSequence("\u0627\u062e\u0637\u0627\u0631:"),BA.ObjectToCharSequence("\u062c\u0627\u06cc\u06af\u0632\u06cc\u0646 \u0634\u0648\u062f"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("\u0628\u0627\u0632\u06af\u0634\u062a"),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject(),mostCurrent.activityBA);};
// stop scanning after the first match
_i = _list1.getSize()-1;
// Any answer other than the POSITIVE "replace" button leaves without saving.
if (_d!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
return "";
 };
// The existing map is removed before the new one is written below.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_devid+"$Da.cnf");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_devid+"$on.png");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_devid+"$of.png");
 };
 }
};
// An edit that changes the address removes the device's old files (main._strtmp holds its "$Da.cnf"
// name), so the device is not listed twice.
if ((mostCurrent._main._menuactst).equals("DeviceEdit1") && (mostCurrent._main._strtmp).equals(_devid+"$Da.cnf") == false) { 
// main._strtmp holds the old map name. Replacing "$Da.cnf" with "On.png" and "Of.png" gives the
// old image names, such as "!N$A10B0C0D5On.png".
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+mostCurrent._main._strtmp);
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+mostCurrent._main._strtmp.replace("$Da.cnf","On.png"));
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+mostCurrent._main._strtmp.replace("$Da.cnf","Of.png"));
 };
// Keys: "N:" name, "I:" the device key with a trailing "E" (for example "!N$A192B168C1D20E"), "U:"
// user, "P:" password, "Port:" port and "Ser:" the label text.
_rmap.Initialize();
_rmap.Put((Object)("N:"),(Object)(mostCurrent._devnedt.getText()));
_rmap.Put((Object)("I:"),(Object)(_devid+"E"));
_rmap.Put((Object)("U:"),(Object)(mostCurrent._devuedt.getText()));
_rmap.Put((Object)("P:"),(Object)(mostCurrent._devpedt.getText()));
_rmap.Put((Object)("Port:"),(Object)(mostCurrent._deviportedt.getText()));
_rmap.Put((Object)("Ser:"),(Object)(mostCurrent._devserlab.getText()));
// Written under the name built from the address, so _activity_create can later find it from the
// image name.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_devid+"$Da.cnf",_rmap);
_bw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The active image is saved as _devid + "On.png" and the inactive one as _devid + "Of.png". These
// are the names _activity_create parses at the "Of" marker and _delbt_click maps back to the map
// file.
_bw.Initialize3((android.graphics.Bitmap)(mostCurrent._devimon.getBitmap()));
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_devid+"On.png",anywheresoftware.b4a.keywords.Common.False);
_bw.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
_bw1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bw1.Initialize3((android.graphics.Bitmap)(mostCurrent._devimof.getBitmap()));
_out1 = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out1 = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_devid+"Of.png",anywheresoftware.b4a.keywords.Common.False);
_bw1.WriteToStream((java.io.OutputStream)(_out1.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out1.Close();
// After a save, this screen finishes and Setting is started, so it can show the updated device
// list.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Setting"));
 };
 };
 };
 };
 };
 };
 };
return "";
}
}
