/*
 * Runs the app's start screen as a B4A activity that turns Android lifecycle callbacks into events
 * raised through the shared processBA. onCreate waits for the first measured layout;
 * afterFirstLayout then builds the per-instance activityBA, runs the process and instance globals
 * and raises activity_create followed by activity_resume, while onPause, onResume and
 * ResumeMessage keep mostCurrent and the paused flag in step. The static fields are process-wide
 * state shared with the other modules: the language, the settings map loaded from the internal Set
 * file, font sizes, and the place, floor, room and device selections and lists. The screen is a
 * background image, an overlay panel that a 50 ms timer darkens while the arc menu is open, seven
 * arc menu items that mostly finish this activity and open another, and two flag images that
 * switch the language.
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
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.SmsWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance whose views and events are in use; onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set, which then makes WaitForLayout and ResumeMessage stop
	 * early.
	 */
	public static main mostCurrent;
	/**
	 * Static and shared by all instances; each onCreate resets it to false and WaitForLayout sets
	 * it once the layout has a size, so the create path runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as FirstTime, so it is true only for the first create in this
	 * process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process in onCreate and reused by every later instance; all subs of this
	 * module are raised through it.
	 */
	public static BA processBA;
	/**
	 * Null until afterFirstLayout runs; onResume uses that null to tell that create is still
	 * waiting for the layout.
	 */
	BA activityBA;
	 /**
	  * Weak, so a paused instance held here can still be garbage collected; get then returns null
	  * and onCreate skips it.
	  */
	 public static WeakReference<Activity> previousOne;
	ActivityWrapper _activity;
	/**
	 * Filled by addMenuItem in add order; null means no options menu is shown.
	 */
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * When true, onPause still raises activity_pause but leaves this instance current and
     * unpaused.
     */
    public static boolean dontPause;
    /**
     * All font sizes are 0 until _activity_create derives them from the screen size.
     */
    public static float _ftscale = 0;
public static float _ftsize0 = 0;
public static float _ftsize1 = 0;
public static float _ftsize2 = 0;
public static float _ftsize3 = 0;
public static float _ftsize4 = 0;
public static float _ftsize5 = 0;
public static float _ftsize6 = 0;
public static float _ftsize7 = 0;
/**
 * Start panel name and PLC number text, both read from the Set file; _activity_resume opens the
 * panel when both are present.
 */
public static String _stpnl = "";
public static String _stplc = "";
/**
 * Set once a start panel has been opened and reset only on the first create, so the panel
 * auto-opens at most once per process.
 */
public static boolean _pnlstart = false;
/**
 * Drives the overlay fade; created in _process_globals and initialized with a 50 ms interval in
 * _activity_create.
 */
public static Timer _time1 = null;
/**
 * 0 selects English text and the enim flag; any other value selects the alternative text and the
 * faim flag, although the help item shows a toast only for 0 and 1.
 */
public static int _lan = 0;
/**
 * Set to 1 in _process_globals and appended to the title in _activity_resume.
 */
public static int _ver = 0;
/**
 * Holds the settings from the internal Set file; _activity_create clears it and then either
 * replaces it with the file contents or fills it with defaults.
 */
public static Map _map1 = null;
/**
 * Taken from the SetN key when present, otherwise 0.
 */
public static int _setn = 0;
/**
 * The selected PLC number; reset to 0 on each create and by menu item 1, and parsed from _stplc
 * when a start panel opens.
 */
public static int _seln = 0;
public static int _tmp = 0;
public static String _strtmp = "";
public static String _strtmp1 = "";
public static String _strtmp2 = "";
public static String _strtmp3 = "";
public static String _strtmp4 = "";
public static String _strtmp5 = "";
public static String _strtmp6 = "";
public static String _strtmp7 = "";
public static String _strtmp8 = "";
public static String _strtmp9 = "";
/**
 * These lists are process globals created empty in _process_globals; this class only creates them
 * and never fills them.
 */
public static List _plclst = null;
public static List _plcnamelst = null;
public static List _plciplst = null;
public static List _plcsimlst = null;
public static int _selfloornum = 0;
public static int _floornum = 0;
public static int _roomnum = 0;
public static List _floorsroomnames = null;
public static int _selroomnum = 0;
public static String _selroomname = "";
public static String _selfloorname = "";
public static String _selfloorst = "";
public static String _selplacesim = "";
public static String _floorfile = "";
public static boolean _edtdev = false;
public static String _menuactst = "";
/**
 * Set to Wifi, Internet or Sms by arc menu items 1 to 3, or to the Con: value of a panel file when
 * a start panel opens.
 */
public static String _connectionmode = "";
/**
 * _backact1 is set to Main just before this activity opens a start panel.
 */
public static String _backact = "";
public static String _backact1 = "";
public static String _backact2 = "";
public static List _devicelist = null;
public static List _deviceimgonfile = null;
public static List _deviceimgoffile = null;
public static int _deviceseln = 0;
public static List _deviceuser = null;
public static List _devicepassword = null;
public static List _deviceurl = null;
public static List _deviceser = null;
public static SmsWrapper _sms1 = null;
/**
 * The view wrappers are instance fields that _globals re-creates on every create, so each instance
 * gets its own.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _bkim = null;
public static int _actst = 0;
public barxdroid.ArcMenuDemo.arcmenu _arc1 = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public flm.b4a.animationplus.AnimationPlusWrapper _an1 = null;
/**
 * Overlay alpha, stepped by 15 between 0 and 225 by _time1_tick.
 */
public static int _bkal = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pan1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _faim = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _enim = null;
public HF.Smart1.starter _starter = null;
public HF.Smart1.scale _scale = null;
public HF.Smart1.setting _setting = null;
public HF.Smart1.addplace _addplace = null;
public HF.Smart1.general _general = null;
public HF.Smart1.display2 _display2 = null;
public HF.Smart1.about _about = null;
public HF.Smart1.adddevice _adddevice = null;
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
 * Null until the first key press of this instance, then caches whether the matching sub exists.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first so that WaitForLayout and afterFirstLayout can check whether this instance is
		// still the current one.
		mostCurrent = this;
		// processBA is built once per process on the application context. Later creates reuse it
		// and instead finish any instance left over from a pause.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "HF.Smart1", "HF.Smart1.main");
			processBA.loadHtSubs(this.getClass());
	        // The density is stored globally through BALayout.setDeviceScale and is set only when
	        // processBA is first built.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The process stays marked as paused until afterFirstLayout has run activity_create.
        processBA.setActivityPaused(true);
        // Hooks see every lifecycle step in turn; here it is oncreate, after the paused flag is
        // set.
        processBA.runHook("oncreate", this, null);
   
		// The old activity BA is dropped here. A new one is published only once the first layout
		// completes.
		processBA.sharedProcessBA.activityBA = null;
		// Each instance gets a fresh BALayout as its content view, and the views added in
		// activity_create go into it.
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that this instance's WaitForLayout runs the create path even if an earlier
		// instance already set the flag.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is passed to the starter helper, and it is posted here only when the helper returns
        // true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on BA.handler until the current layout has a non-zero width, then runs
	 * afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A repeated post after the layout has already been handled ends here.
			if (afterFirstLayout)
				return;
			// If no instance is current, for example after onPause cleared mostCurrent, polling
			// stops without creating anything.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet. Retry every 5 ms until it
			// has.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pin the layout params to the measured size so later layouts keep the first-layout
			// dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds activityBA and raises the create and resume events; it runs only once the layout has
	 * a measured size.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current while the layout wait was pending. Only the
        // current one builds its BA and raises events.
        if (this != mostCurrent)
			return;
		// The activity BA is bound to this activity and its layout, with processBA as its parent.
		activityBA = new BA(this, layout, processBA, "HF.Smart1", "HF.Smart1.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The static ViewWrapper.lastId is reset to 0 before any view of this instance is created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        // The prefix activity routes events such as activity_keypress and activity_pause to this
        // module's subs.
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "HF.Smart1.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: the process globals (once per process) create _time1 and _map1, and then
        // the instance globals create the view wrappers, both of which _activity_create uses.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is passed as FirstTime and then cleared, so every later create in this process
        // receives false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can hand control to another instance, so check again before raising
		// resume.
		if (this != mostCurrent)
			return;
        // The paused flag is cleared only after create has returned and this instance is still
        // current.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// invalidateOptionsMenu exists only from API 11, hence the reflection. It rebuilds
				// the menu with any items added during create.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * The items are used the next time onCreateOptionsMenu runs; the invalidateOptionsMenu call in
	 * afterFirstLayout brings that about.
	 */
	public void addMenuItem(B4AMenuItem menuItem) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(menuItem);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when activity_actionbarhomeclick exists, so that
            // onOptionsItemSelected receives android.R.id.home.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu entirely, and no menu items are added here.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			// Each item gets its own listener, which returns true, so its click is handled there
			// rather than in onOptionsItemSelected.
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // A value of 1 is SHOW_AS_ACTION_IF_ROOM. Reflection keeps the call off
				        // devices below API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, so a click raises "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home id raises an event here; other items fall through to the default handling.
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
    // The hook's result is ignored, and returning true always lets the menu be shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only forward to their hooks and raise no sub.
  */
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
       // The focus event is raised only when the sub exists, and it passes whether the window now
       // has focus.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event from the UI thread, with the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName; 
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * _activity_create passes this class to _arc1._initialize along with the arcm1 event prefix.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * kc is used only when the object is posted to the handler; runDirectly takes the key code as
     * an argument instead.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
        
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
    		// A null result from the event counts as handled, just like true.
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
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		// A hook returning true consumes the key before any sub is raised.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		    return true;
		// Whether activity_keypress exists is looked up only once per instance and then cached.
		if (onKeySubExist == null) 
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, back is handed to the handler and reported as consumed at once.
			// If activity_keypress then returns false, HandleKeyDelayed finishes the activity
			// itself.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Keys other than back, and back below API 18, run synchronously, and a false
				// result falls through to super.onKeyDown.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
       
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)  {
		// Key up follows the same order as key down, a hook first and then activity_keyup, but
		// back gets no special handling.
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
		// Replacing the intent makes later getIntent calls see this one.
		this.setIntent(intent);
        // The hook runs after setIntent, so it sees the new intent both as its argument and
        // through getIntent.
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran for this instance, so activity_pause
        // is not raised for it.
        if (_activity == null)
            return;
		// A pause of an instance that is no longer current raises nothing.
		if (this != mostCurrent)
			return;
        // Open message boxes are dismissed before the pause event is raised.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the pause event is still raised, but the activity stays current and
        // unpaused.
        if (!dontPause) {
            // With mostCurrent cleared, isAnyActivityVisible stops counting main, and any queued
            // ResumeMessage returns early.
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused activity that is not finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        // The dismissing flag is cleared again once the pause event has been handled.
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference stops a later onCreate from finishing an already destroyed
		// activity.
		previousOne = null;
        // The hook runs after the reference is dropped.
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // onResume makes this instance current again before anything else runs.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is still null until afterFirstLayout runs. During create, resume is raised
        // from there instead of here.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised inline, so activity_resume runs after onResume
        	// and its hook have returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so that a queued message does not keep a finished activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			// Skip if the activity was collected or another instance became current while this
			// message was queued.
			if (mc == null || mc != activity.get())
				return;
			// The paused flag is cleared only when this message's activity is still the current
			// one.
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    // Re-checked because mostCurrent can change between setActivityPaused and raising the
		    // event.
		    if (mc != mostCurrent)
                return;
		    // mc._activity is the sender, and the event is raised with no arguments.
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first. The hook receives only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which is _globals, and so re-creates this instance's view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Each permission raises activity_permissionresult through raiseEventFromDifferentThread with
     * its name and whether it was granted, so a request for two permissions raises two events.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // A grant result of 0 is PERMISSION_GRANTED. One event is raised per permission, and
            // grantResults is read at the same index.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;

/**
 * True while any activity has a non-null mostCurrent. onPause clears it unless dontPause is set.
 */
public static boolean isAnyActivityVisible() {
    // The non-short-circuit OR visits every module; the result is true if any single mostCurrent
    // is set, for example when main is paused but setting is showing.
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (setting.mostCurrent != null);
vis = vis | (addplace.mostCurrent != null);
vis = vis | (display2.mostCurrent != null);
vis = vis | (about.mostCurrent != null);
vis = vis | (adddevice.mostCurrent != null);
vis = vis | (adddevicetoroom.mostCurrent != null);
vis = vis | (addfloor.mostCurrent != null);
vis = vis | (addroom.mostCurrent != null);
vis = vis | (deviceselect.mostCurrent != null);
vis = vis | (display1.mostCurrent != null);
vis = vis | (ftpdis1.mostCurrent != null);
vis = vis | (panel12v.mostCurrent != null);
vis = vis | (panel3v.mostCurrent != null);
vis = vis | (panel6v.mostCurrent != null);
vis = vis | (selectfloor.mostCurrent != null);
vis = vis | (selectplace.mostCurrent != null);
vis = vis | (selectroom.mostCurrent != null);
vis = vis | (setting1.mostCurrent != null);
return vis;}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Holds the approximate screen size that the font sizes are derived from.
float _id0 = 0;
// _pnlstart is reset only on the first create, so once a start panel has opened, later creates
// keep it true.
if (_firsttime) { 
_pnlstart = anywheresoftware.b4a.keywords.Common.False;};
// The selected PLC and the set number start at 0 on every create, before the Set file can override
// the set number.
_seln = (int) (0);
// Cleared first so the defaults written below start from an empty map when no "Set" file exists.
_map1.Initialize();
_lan = (int) (0);
_setn = (int) (0);
// Each request's outcome arrives through _activity_permissionresult.
mostCurrent._starter._rp.CheckAndRequest(processBA,mostCurrent._starter._rp.PERMISSION_WRITE_EXTERNAL_STORAGE);
mostCurrent._starter._rp.CheckAndRequest(processBA,mostCurrent._starter._rp.PERMISSION_READ_SMS);
mostCurrent._starter._rp.CheckAndRequest(processBA,mostCurrent._starter._rp.PERMISSION_RECEIVE_SMS);
mostCurrent._starter._rp.CheckAndRequest(processBA,mostCurrent._starter._rp.PERMISSION_SEND_SMS);
mostCurrent._starter._rp.GetSafeDirDefaultExternal("");
mostCurrent._starter._rp.CheckAndRequest(processBA,mostCurrent._starter._rp.PERMISSION_READ_PHONE_STATE);
// The settings file is named Set and kept in the internal directory.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Set")) { 
// ReadMap replaces _map1 with the file contents, so the map cleared above is discarded on this
// path.
_map1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Set");
if (_map1.ContainsKey((Object)("SetN"))) { 
// SetN is optional in the file. When it is missing, _setn keeps the 0 set above.
_setn = (int) (BA.ObjectToNumber(_map1.Get((Object)("SetN"))));};
// Lan, stplc and stpnl are read without a ContainsKey check; the first-run branch below always
// writes all three.
_lan = (int) (BA.ObjectToNumber(_map1.Get((Object)("Lan"))));
_stplc = BA.ObjectToString(_map1.Get((Object)("stplc")));
_stpnl = BA.ObjectToString(_map1.Get((Object)("stpnl")));
// activity_resume runs after create and replaces this title with the version title.
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_setn));
 }else {
// First run: defaults are saved without SetN, so later starts read SetN as absent.
_map1.Put((Object)("Lan"),(Object)(_lan));
_map1.Put((Object)("stplc"),(Object)(""));
_map1.Put((Object)("stpnl"),(Object)(""));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Set",_map1);
 };
// The approximate screen size is the diagonal in inches and drives all font sizes below.
_id0 = (float) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize());
// Runs after the Set file has been read or created, and _activity_resume runs it again on every
// resume.
mostCurrent._general._readsetnumber(mostCurrent.activityBA);
mostCurrent._scale._setrate(mostCurrent.activityBA,0.50);
// Font sizes scale with the approximate screen size.
_ftscale = (float) (_id0*0.12);
// Each size multiplies _ftscale by a fixed factor: on a 5-inch screen _ftscale is 0.6, so _ftsize0
// is 4.8 and _ftsize7 is 21.
_ftsize0 = (float) (_ftscale*8);
_ftsize1 = (float) (_ftscale*10);
_ftsize2 = (float) (_ftscale*13);
_ftsize3 = (float) (_ftscale*15);
_ftsize4 = (float) (_ftscale*20);
_ftsize5 = (float) (_ftscale*25);
_ftsize6 = (float) (_ftscale*30);
_ftsize7 = (float) (_ftscale*35);
// The event prefix "Time1" routes ticks to _time1_tick every 50 ms.
_time1.Initialize(processBA,"Time1",(long) (50));
// The background fills 100% of the width and height, and the prefix bkim routes its clicks to
// _bkim_click.
mostCurrent._bkim.Initialize(mostCurrent.activityBA,"bkim");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bkim.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._bkim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"smart1.png").getObject()));
mostCurrent._bkim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The overlay panel covers the same full-screen area as the background, and its prefix is Pan1.
mostCurrent._pan1.Initialize(mostCurrent.activityBA,"Pan1");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pan1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pan1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pan1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"smart1.png").getObject()));
// This grey tint lasts only until the first timer tick. With the menu closed and _bkal at 0, the
// tick sets the panel fully transparent.
mostCurrent._pan1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (100),(int) (100),(int) (100)));
// The arc menu covers 70% of the width and 30% of the height. Its items fan over 130 degrees
// starting at 170, per the calls below.
mostCurrent._arc1._initialize(mostCurrent.activityBA,mostCurrent._activity,main.getObject(),"arcm1",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"home2.png"),(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
// Each item is a square 20% of the screen width wide, placed on a radius of 60% of the width.
mostCurrent._arc1._setmenuitemdimensions(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._arc1._setmenuitemradius(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA));
mostCurrent._arc1._setdegreespan((int) (130));
mostCurrent._arc1._setstartdegrees((int) (170));
// The animated button is sized 0 by 0.
mostCurrent._arc1._setanimatedbuttondimensions((int) (0),(int) (0));
// Add order sets the index that _arcm1_click receives, starting at 1.
mostCurrent._arc1._additem(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wifi1.png"));
mostCurrent._arc1._additem(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"internet1.png"));
mostCurrent._arc1._additem(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sms1-logo.png"));
mostCurrent._arc1._additem(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"set4.png"));
mostCurrent._arc1._additem(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"help2.png"));
mostCurrent._arc1._additem(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"info3.png"));
mostCurrent._arc1._additem(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Close.png"));
// The flags sit at 90% of the height, at 10% and 35% of the width; both sides use
// PerXToCurrent(12), so they are square.
mostCurrent._faim.Initialize(mostCurrent.activityBA,"faim");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._faim.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._faim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._faim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Farsi1.png").getObject()));
mostCurrent._enim.Initialize(mostCurrent.activityBA,"enim");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._enim.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._enim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._enim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"English1.png").getObject()));
// The order matters. Sending pan1 back first and then bkim leaves bkim at the bottom and pan1 just
// above it, with the arc menu and flag images on top.
mostCurrent._pan1.SendToBack();
mostCurrent._bkim.SendToBack();
// With the alpha at 0 and the menu closed, the first tick makes the overlay fully transparent.
_bkal = (int) (0);
// Enabling the timer starts the 50 ms ticks that fade the overlay.
_time1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The service is started on every create, not just the first.
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._smsserv.getObject()));
return "";
}
/**
 * Nothing is saved on pause; settings are written only through _write_set when a flag is tapped.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Only denials show a message. _lan 0 picks the English text, and any other value picks the
 * alternative text.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
// Each check needs both the matching permission name and a denial; granted permissions show
// nothing.
if ((_permission).equals(mostCurrent._starter._rp.PERMISSION_WRITE_EXTERNAL_STORAGE) && _result==anywheresoftware.b4a.keywords.Common.False) { 
if (_lan==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("For use this App you should get access to files!"),anywheresoftware.b4a.keywords.Common.True);}
else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u06a9\u0627\u0631 \u0628\u0627 \u0627\u06cc\u0646 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0628\u0627\u06cc\u062f \u0627\u062c\u0627\u0632\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0641\u0627\u06cc\u0644\u0647\u0627 \u0631\u0627 \u062a\u0627\u06cc\u06cc\u062f \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);};
 };
if ((_permission).equals(mostCurrent._starter._rp.PERMISSION_READ_SMS) && _result==anywheresoftware.b4a.keywords.Common.False) { 
if (_lan==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("For use this App you should get READ SMS!"),anywheresoftware.b4a.keywords.Common.True);}
else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u06a9\u0627\u0631 \u0628\u0627 \u0627\u06cc\u0646 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0628\u0627\u06cc\u062f \u0627\u062c\u0627\u0632\u0647 \u062e\u0648\u0627\u0646\u062f\u0646 \u067e\u06cc\u0627\u0645\u06a9\u0647\u0627 \u0631\u0627 \u062a\u0627\u06cc\u06cc\u062f \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);};
 };
if ((_permission).equals(mostCurrent._starter._rp.PERMISSION_RECEIVE_SMS) && _result==anywheresoftware.b4a.keywords.Common.False) { 
if (_lan==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("For use this App you should get Recive SMS!"),anywheresoftware.b4a.keywords.Common.True);}
else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u06a9\u0627\u0631 \u0628\u0627 \u0627\u06cc\u0646 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0628\u0627\u06cc\u062f \u0627\u062c\u0627\u0632\u0647 \u062f\u0631\u06cc\u0627\u0641\u062a \u067e\u06cc\u0627\u0645\u06a9 \u0631\u0627 \u062a\u0627\u06cc\u06cc\u062f \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);};
 };
if ((_permission).equals(mostCurrent._starter._rp.PERMISSION_SEND_SMS) && _result==anywheresoftware.b4a.keywords.Common.False) { 
if (_lan==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("For use this App you should get SEND SMS!"),anywheresoftware.b4a.keywords.Common.True);}
else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u06a9\u0627\u0631 \u0628\u0627 \u0627\u06cc\u0646 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0628\u0627\u06cc\u062f \u0627\u062c\u0627\u0632\u0647 \u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645\u06a9 \u0631\u0627 \u062a\u0627\u06cc\u06cc\u062f \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);};
 };
return "";
}
/**
 * Also called directly by the flag clicks, so it must cope with running while the activity is
 * already showing.
 */
public static String  _activity_resume() throws Exception{
// This local map hides the static _map1, so reading a panel .cnf file here never replaces the
// settings map loaded in create.
anywheresoftware.b4a.objects.collections.Map _map1 = null;
// The set number is read again on every resume.
mostCurrent._general._readsetnumber(mostCurrent.activityBA);
// The language picks which flag rotates through 0 to 360 degrees every 3000 ms and which title is
// shown.
if (_lan==0) { 
mostCurrent._an1.InitializeRotateCenter(mostCurrent.activityBA,"an1",(float) (0),(float) (360),(android.view.View)(mostCurrent._enim.getObject()));
mostCurrent._an1.setDuration((long) (3000));
mostCurrent._an1.setRepeatMode(mostCurrent._an1.REPEAT_RESTART);
// A repeat count of -1 is Animation.INFINITE, so the flag keeps rotating until Stop is called.
mostCurrent._an1.setRepeatCount((int) (-1));
mostCurrent._an1.Start((android.view.View)(mostCurrent._enim.getObject()));
// With _ver set to 1, the title ends in V1.
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("HF Smart V"+BA.NumberToString(_ver)));
 }else {
mostCurrent._an1.InitializeRotateCenter(mostCurrent.activityBA,"an1",(float) (0),(float) (360),(android.view.View)(mostCurrent._faim.getObject()));
mostCurrent._an1.setDuration((long) (3000));
mostCurrent._an1.setRepeatMode(mostCurrent._an1.REPEAT_RESTART);
mostCurrent._an1.setRepeatCount((int) (-1));
mostCurrent._an1.Start((android.view.View)(mostCurrent._faim.getObject()));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("\u0633\u06cc\u0633\u062a\u0645 \u06a9\u0646\u062a\u0631\u0644 \u0647\u0648\u0634\u0645\u0646\u062f HF Smart V"+BA.NumberToString(_ver)));
 };
// Open the saved start panel directly when one is configured.
if (_stpnl.length()>4 && _stplc.length()>0) { 
// The length check admits Panel12V (8 characters) and Panel6V (7), and the empty defaults written
// on first run never pass it.
if ((_stpnl).equals("Panel12V") && _pnlstart==anywheresoftware.b4a.keywords.Common.False) { 
// Double.parseDouble throws if stplc holds no number. A value of "12" gives _seln 12 and the path
// "/User/plc12/Panel12V.cnf".
_seln = (int) (Double.parseDouble(_stplc));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(_seln)+"/Panel12V.cnf")) { 
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(_seln)+"/Panel12V.cnf");
// The Con: entry of the panel file becomes the connection mode used by the panel.
_connectionmode = BA.ObjectToString(_map1.Get((Object)("Con:")));
// The timer is stopped before finishing, so no tick runs against views that are going away.
_time1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pnlstart = anywheresoftware.b4a.keywords.Common.True;
// Main finishes before the panel starts, so it is not left on the back stack, and _backact1
// records where the panel came from.
mostCurrent._activity.Finish();
_backact1 = "Main";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Panel12V"));
// Returning here skips the Panel6V check; that branch has no return because it is the last one.
return "";
};
 };
// If the Panel12V file was missing, _pnlstart is still false, but this check fails anyway because
// the name differs.
if ((_stpnl).equals("Panel6V") && _pnlstart==anywheresoftware.b4a.keywords.Common.False) { 
_seln = (int) (Double.parseDouble(_stplc));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(_seln)+"/Panel6V.cnf")) { 
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(_seln)+"/Panel6V.cnf");
_connectionmode = BA.ObjectToString(_map1.Get((Object)("Con:")));
_time1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pnlstart = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
_backact1 = "Main";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Panel6V"));
};
 };
 };
return "";
}
public static String  _arcm1_animationend(boolean _istopmenuopen) throws Exception{
return "";
}
/**
 * Item indexes are 1-based in the order _additem was called during create. 1 is the wifi1 icon, 2
 * internet1, 3 sms1-logo, 4 set4, 5 help2, 6 info3 and 7 Close. Reordering those calls changes
 * what each index does.
 */
public static String  _arcm1_click(int _itemindex) throws Exception{
// Only item 1 resets the selected PLC to 0; items 2 and 3 keep the current _seln.
if (_itemindex==1) { 
_seln = (int) (0);
_time1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Items 1 to 3 remove all views before finishing, while items 4, 6 and 7 finish without removing
// them.
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.Finish();
_connectionmode = "Wifi";
// The activity to open is named as a string.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("SelectPlace"));
 }else if(_itemindex==2) { 
_time1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.Finish();
_connectionmode = "Internet";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("SelectPlace"));
 }else if(_itemindex==3) { 
_time1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.Finish();
_connectionmode = "Sms";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("SelectPlace"));
 }else if(_itemindex==4) { 
_time1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Setting"));
 }else if(_itemindex==5) { 
// Help leaves the timer running and this activity open; a _lan other than 0 or 1 shows no toast.
if (_lan==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Contact with +98 35 12345678"),anywheresoftware.b4a.keywords.Common.True);};
if (_lan==1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0627 \u062a\u0644\u0641\u0646 00983512345678 \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);};
 };
// A new if chain starts here, but since each index matches only one branch, the result is the same
// as one chain.
if (_itemindex==6) { 
_time1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("About"));
 }else if(_itemindex==7) { 
_time1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _bkim_click() throws Exception{
// Tapping the background opens or closes the arc menu. The timer then fades the overlay to match.
mostCurrent._arc1._toggle();
return "";
}
/**
 * Shows a fixed-text message box, which does not depend on _lan, only when _checkinternet returns
 * false, and otherwise does nothing.
 */
public static String  _btnsend_click() throws Exception{
if (_checkinternet()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0641\u0639\u0627\u0644 \u06a9\u0646\u06cc\u062f"),BA.ObjectToCharSequence("\u067e\u06cc\u0627\u0645"),mostCurrent.activityBA);
 };
return "";
}
/**
 * wifi_on is compared with the string 1, so Wi-Fi that is switched on counts as online even when
 * no network is joined.
 */
public static boolean  _checkinternet() throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
_p = new anywheresoftware.b4a.phone.Phone();
// Online when mobile data is connected or Wi-Fi is switched on.
return (_p.GetDataState().equals("CONNECTED") || _p.GetSettings("wifi_on").equals(BA.NumberToString(1)));
}
public static String  _enim_click() throws Exception{
// Stops the rotation on the other flag, which resume animated while _lan was 1.
mostCurrent._an1.Stop((android.view.View)(mostCurrent._faim.getObject()));
// Saving then re-running resume restarts the rotation on the selected flag and updates the title.
_lan = (int) (0);
// Rerunning resume also repeats the start-panel check, so a flag tap can open a configured start
// panel while _pnlstart is still false.
mostCurrent._general._write_set(mostCurrent.activityBA);
_activity_resume();
return "";
}
public static String  _faim_click() throws Exception{
// Stops the rotation on the other flag, which resume animated while _lan was 0.
mostCurrent._an1.Stop((android.view.View)(mostCurrent._enim.getObject()));
// Same as _enim_click with the other language and flag.
_lan = (int) (1);
mostCurrent._general._write_set(mostCurrent.activityBA);
_activity_resume();
return "";
}
/**
 * Runs on every activity creation, so each instance gets fresh view wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._bkim = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._arc1 = new barxdroid.ArcMenuDemo.arcmenu();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._an1 = new flm.b4a.animationplus.AnimationPlusWrapper();
// The overlay alpha restarts at 0 with each new instance.
_actst = 0;
_bkal = 0;
mostCurrent._pan1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._faim = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._enim = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public static void initializeProcessGlobals() {
    // The flag is set before the calls, so a failing _process_globals is not retried. The checked
    // exception surfaces as a RuntimeException.
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            // Main's own globals run first and then each module in a fixed order; an exception
            // from one of them skips the rest.
            _process_globals();
            starter._process_globals();
            scale._process_globals();
            setting._process_globals();
            addplace._process_globals();
            general._process_globals();
            display2._process_globals();
            about._process_globals();
            adddevice._process_globals();
            adddevicetoroom._process_globals();
            addfloor._process_globals();
            addroom._process_globals();
            deviceselect._process_globals();
            display1._process_globals();
            ftpdis1._process_globals();
            panel12v._process_globals();
            panel3v._process_globals();
            panel6v._process_globals();
            selectfloor._process_globals();
            selectplace._process_globals();
            selectroom._process_globals();
            setting1._process_globals();
            smsserv._process_globals();
            httputils2service._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/**
 * Called once per process from initializeProcessGlobals. _ver 1 is the number shown in the title.
 */
public static String  _process_globals() throws Exception{
_ftscale = 0f;
_ftsize0 = 0f;
_ftsize1 = 0f;
_ftsize2 = 0f;
_ftsize3 = 0f;
_ftsize4 = 0f;
_ftsize5 = 0f;
_ftsize6 = 0f;
_ftsize7 = 0f;
_stpnl = "";
_stplc = "";
_pnlstart = anywheresoftware.b4a.keywords.Common.False;
_lan = 0;
_ver = 1;
_seln = 0;
// The timer and the map are only created here; _activity_create initializes them.
_time1 = new anywheresoftware.b4a.objects.Timer();
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_setn = 0;
_tmp = 0;
_strtmp = "";
_strtmp1 = "";
_strtmp2 = "";
_strtmp3 = "";
_strtmp4 = "";
_strtmp5 = "";
_strtmp6 = "";
_strtmp7 = "";
_strtmp8 = "";
_strtmp9 = "";
// The PLC, floor and device lists all start empty once per process and keep their contents across
// activity recreation.
_plclst = new anywheresoftware.b4a.objects.collections.List();
_plcnamelst = new anywheresoftware.b4a.objects.collections.List();
_plciplst = new anywheresoftware.b4a.objects.collections.List();
_plcsimlst = new anywheresoftware.b4a.objects.collections.List();
_selfloornum = 0;
_floornum = 0;
_roomnum = 0;
_floorsroomnames = new anywheresoftware.b4a.objects.collections.List();
_selroomnum = 0;
_selroomname = "";
_selfloorname = "";
_selfloorst = "";
_selplacesim = "";
_floorfile = "";
_edtdev = false;
_menuactst = "";
_connectionmode = "";
_backact = "";
_backact1 = "";
_backact2 = "";
_devicelist = new anywheresoftware.b4a.objects.collections.List();
_deviceimgonfile = new anywheresoftware.b4a.objects.collections.List();
_deviceimgoffile = new anywheresoftware.b4a.objects.collections.List();
_deviceseln = 0;
_deviceuser = new anywheresoftware.b4a.objects.collections.List();
_devicepassword = new anywheresoftware.b4a.objects.collections.List();
_deviceurl = new anywheresoftware.b4a.objects.collections.List();
_deviceser = new anywheresoftware.b4a.objects.collections.List();
// The SMS wrapper is created once per process with the other process globals.
_sms1 = new anywheresoftware.b4a.phone.SmsWrapper();
return "";
}
public static String  _time1_tick() throws Exception{
// The timer is stopped while the overlay is updated, then re-enabled at the end, which starts a
// fresh 50 ms interval.
_time1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Darken the overlay panel step by step while the arc menu is open, lighten it when closed.
if (mostCurrent._arc1._isopen()) { 
// Each tick moves the alpha by 15 from 0, so it only takes multiples of 15. Opening stops at 225,
// the first step past 220, which stays inside ARGB's 0-255 range. Closing steps back to exactly 0.
// At the 50 ms timer interval, a full fade takes 15 ticks, about 750 ms.
if (_bkal<220) { 
_bkal = (int) (_bkal+15);};
// The overlay is black, with only its alpha changing, so with the menu open the screen darkens
// toward alpha 225.
mostCurrent._pan1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(_bkal,(int) (0),(int) (0),(int) (0)));
 }else {
if (_bkal>0) { 
_bkal = (int) (_bkal-15);};
// The color is set again on every tick, even after the alpha has reached 0 and stays there.
mostCurrent._pan1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(_bkal,(int) (0),(int) (0),(int) (0)));
 };
_time1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
