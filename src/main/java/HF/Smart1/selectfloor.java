/*
 * An Android screen that lets the user pick one floor of the selected place and then opens either
 * that floor's room list or its device screen. The lifecycle methods create a process-wide BA
 * once, wait until the layout has a measured size, then build the per-activity BA and raise the
 * "globals", "activity_create" and "activity_resume" events. Menu, key, pause, resume and
 * permission callbacks are passed on as named events. _activity_create lays out 51 hidden
 * image/label slots, and _sv1loadim reveals one slot per floor listed in Floor.cnf, storing each
 * floor key in _fl. A tap stores the slot index in _j and calls _chkopentype, which uses
 * _findfloor and the floor's room count to choose the next screen.
 */
package HF.Smart1;

import android.app.Activity;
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
 * Static fields hold process-wide state that outlives any one instance. Much of the code returns
 * early when it runs on an instance other than mostCurrent.
 */
public class selectfloor extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. The static
	 * event subs below reach every view through this field, so they need it to be non-null.
	 */
	public static selectfloor mostCurrent;
	/**
	 * Reset to false in each onCreate and set to true by WaitForLayout once the layout has a
	 * width. It stops the create sequence from running twice for one layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised. afterFirstLayout
	 * passes it to that event and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Holds a paused instance that did not finish, so the next onCreate can finish it. Because the
     * reference is weak, it does not keep the old activity from being collected.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process marked active and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Looked up lazily on the first key press and then cached; null means the lookup has not run
     * yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	 /**
	  * Only the first instance in a process builds processBA and loads its event subs. A later
	  * instance instead finishes the older paused one. The real create work is deferred to
	  * WaitForLayout and afterFirstLayout.
	  */
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "HF.Smart1", "HF.Smart1.selectfloor");
			processBA.loadHtSubs(this.getClass());
            // The display density is stored once, together with the process BA, so that later
            // layout sizes are scaled by it.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (selectfloor).");
				p.finish();
			}
		}
        // The process stays marked paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the previous instance's activity BA; afterFirstLayout stores a fresh one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that WaitForLayout will run the create sequence for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first 5 ms poll is scheduled here only when startFromActivity returns true; wl is
        // also handed to that helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width. It then fixes the layout params to
	 * the measured size and calls afterFirstLayout exactly once. It stops if that already happened
	 * or if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured height and width into the layout params, so the layout keeps a
			// fixed pixel size from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The order of steps matters here. _globals, raised as "globals", allocates the view wrappers
	 * that _activity_create then initializes. If create ran first, it would dereference null
	 * fields such as _bkim.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "HF.Smart1", "HF.Smart1.selectfloor");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the static ViewWrapper.lastId counter before this instance creates any views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only for the first instance. CREATE then receives the
        // context objects, and the wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "HF.Smart1.selectfloor", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (selectfloor) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst; clearing it afterwards means every later instance gets
        // false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Another instance may have become current during activity_create. In that case this one
		// skips the resume step.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (selectfloor) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection on SDK 11 and later, so a missing method is only printed
				// and not thrown.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Items are collected in a list created on first use; onCreateOptionsMenu turns them into real
	 * menu entries.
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
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM; it is applied only to items marked
				        // addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, and the listener appends "_click". For
			// example, an item with event "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action-bar home button is consumed here and raised as activity_actionbarhomeclick; other
    // items go to the default handling.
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
    // Returns true in every case, so the menu is always shown after the hook has had a chance to
    // change it.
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
       // The event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The menu item's title is passed as the sender of the event.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return selectfloor.class;
	}
    /**
     * Raises activity_keypress. A null or true result counts as handled. A false result for Back
     * finishes the activity. Any other key with a false result is left to the default handling.
     */
    private class HandleKeyDelayed implements Runnable {
    	int keyCode;
    	public void run() {
    		runDirectly(keyCode);
    	}
    	public boolean runDirectly(int keyCode) {
    		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
    		// A null result, for example when the sub returns nothing, is also treated as
    		// consumed.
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
 public boolean onKeyDown(int keyCode, KeyEvent event) {
    // A hook that returns true consumes the key before any sub is consulted.
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
 	if (onKeySubExist == null)
 		onKeySubExist = processBA.subExists("activity_keypress");
 	if (onKeySubExist) {
 		// On SDK 18 and later, Back is consumed at once and handled on the next handler turn. The
 		// sub's answer therefore never reaches super.onKeyDown, and finishing the activity is left
 		// to runDirectly.
 		if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
 			HandleKeyDelayed hk = new HandleKeyDelayed();
 			hk.keyCode = keyCode;
			BA.handler.post(hk);
			return true;
 		}
 		else {
			HandleKeyDelayed hk = new HandleKeyDelayed();
 			// Other keys are handled inline, and fall through to super only when the sub returns
 			// false.
 			if (hk.runDirectly(keyCode))
 				return true;
 		}
 	}
	return super.onKeyDown(keyCode, event);
}
@Override
 public boolean onKeyUp(int keyCode, KeyEvent event) {
    // Mirrors onKeyDown without the deferred Back case. A null or true result from activity_keyup
    // consumes the key.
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
		// Stores the new intent so that getIntent returns it from now on.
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
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (selectfloor) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (selectfloor) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared, so the
        // static subs can no longer reach this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is only going to the background is remembered, so that the next
        // onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears previousOne whichever instance is being destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	/**
	 * Posted from onResume. It unpauses the process and raises activity_resume, but only if the
	 * activity it was built for is still mostCurrent when it runs.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>( activity);
		}
		public void run() {
            selectfloor mc = mostCurrent;
            if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (selectfloor) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null); 
		}
	}
	@Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is deferred to a later handler turn rather than raised directly;
        	// ResumeMessage checks again that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
	 @Override
		protected void onActivityResult(int requestCode, int resultCode,
		      android.content.Intent data) {
       // The result goes to processBA first. The hook then receives only the request and result
       // codes, not the data intent.
       processBA.onActivityResult(requestCode, resultCode, data);
       processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One activity_permissionresult event is raised per permission. grantResults[i] == 0 is
        // PackageManager.PERMISSION_GRANTED, so the second value is true when the permission was
        // granted. The loop indexes grantResults with the permissions index.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }
    public static void initializeProcessGlobals() {
        try {
            // Finds the package's main class by reflection and calls its static
            // initializeProcessGlobals. Any failure is rethrown as a RuntimeException, which
            // aborts afterFirstLayout.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _bkim is the full-screen background, _menulab the title bar, _bkhome and _bkmenu the two bottom
 * buttons, and _sv1 the scroll view that holds the floor slots.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _bkim = null;
public anywheresoftware.b4a.objects.LabelWrapper _menulab = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkhome = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkmenu = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv1 = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
/**
 * Floor key shown in each slot, such as "GF" or "2F-". Entries are "" for slots that are not used;
 * the array is indexed by _j.
 */
public static String[] _fl = null;
/**
 * Index of the slot tapped last; the click subs set it and _findfloor reads it.
 */
public static int _j = 0;
/**
 * _lbl and _img have 51 entries each, one pair per slot. Both are allocated in _globals.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _lbl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _img = null;
public HF.Smart1.httputils2service _httputils2service = null;
public anywheresoftware.b4a.specci48.spdialogs.SPDialogs.Msgbox3 _msg = null;
/**
 * References to the other modules. This code reads and writes shared values through _main and
 * reads device data through _general.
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
public HF.Smart1.adddevicetoroom _adddevicetoroom = null;
public HF.Smart1.addfloor _addfloor = null;
public HF.Smart1.addroom _addroom = null;
public HF.Smart1.deviceselect _deviceselect = null;
public HF.Smart1.display1 _display1 = null;
public HF.Smart1.ftpdis1 _ftpdis1 = null;
public HF.Smart1.panel12v _panel12v = null;
public HF.Smart1.panel3v _panel3v = null;
public HF.Smart1.panel6v _panel6v = null;
public HF.Smart1.selectplace _selectplace = null;
public HF.Smart1.selectroom _selectroom = null;
public HF.Smart1.setting1 _setting1 = null;
public HF.Smart1.smsserv _smsserv = null;

/**
 * Positions are percentages: PerX of the screen width and PerY of the height. The title label
 * takes the top 10% of the height, and the scroll view runs from 10% to 86% (10 + 76).
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
mostCurrent._bkim.Initialize(mostCurrent.activityBA,"bkim");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bkim.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._bkim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bkim.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sky2.jpg").getObject());
mostCurrent._gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),(int[])(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._gd.setCornerRadius((float) (50));
mostCurrent._menulab.Initialize(mostCurrent.activityBA,"menulab");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._menulab.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._menulab.setTextSize((float) (mostCurrent._main._ftsize5));
mostCurrent._menulab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._menulab.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._menulab.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (255),(int) (255),(int) (255)));
// The inner height of 1000 is provisional; _sv1loadim sets the real panel height afterwards.
mostCurrent._sv1.Initialize(mostCurrent.activityBA,(int) (Double.parseDouble("1000")));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv1.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (76),mostCurrent.activityBA));
mostCurrent._sv1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (100),(int) (40),(int) (80)));
// Create a hidden image/label pair for every possible floor slot
{
final int step20 = 1;
final int limit20 = (int) (50);
// Runs for i = 0 to 50 inclusive, which is 51 slots, matching the arrays sized in _globals. The
// event prefixes "img" + i and "lbl" + i route taps to _imgN_click and _lblN_click; the subs below
// cover indexes 0 to 11.
for (_i = (int) (0) ; (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20)) ) {
mostCurrent._img[_i].Initialize(mostCurrent.activityBA,"img"+anywheresoftware.b4a.keywords.Common.NumberToString(_i));
// Slot i's image sits at x = 50%x, y = i*32%x + 5%x, and is 30%x square. On a 1000 px wide screen,
// slot 2's top is 640 + 50 = 690 px.
mostCurrent._sv1.getPanel().AddView((android.view.View)(mostCurrent._img[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (_i*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._img[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._lbl[_i].Initialize(mostCurrent.activityBA,"lbl"+anywheresoftware.b4a.keywords.Common.NumberToString(_i));
// The label's top is read from the image that was just added, so the image must be placed first.
// For slot 2 on a 1000 px screen, the label top is 690 + 120 = 810 px.
mostCurrent._sv1.getPanel().AddView((android.view.View)(mostCurrent._lbl[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._img[_i].getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lbl[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl[_i].setTextSize((float) (mostCurrent._main._ftsize4));
mostCurrent._lbl[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (200),(int) (250),(int) (10)));
mostCurrent._img[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
};
mostCurrent._bkhome.Initialize(mostCurrent.activityBA,"bkhome");
// Both bottom buttons sit at 87% of the height and are 16%x square; home is at 10%x and back at
// 30%x.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bkhome.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (87),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._bkhome.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"home2.png").getObject());
mostCurrent._bkhome.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bkmenu.Initialize(mostCurrent.activityBA,"bkmenu");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bkmenu.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (87),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._bkmenu.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back2.png").getObject());
mostCurrent._bkmenu.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// This call must come after the slot loop, because it fills in and reveals slots that already
// exist.
_sv1loadim();
// The English text is set first and replaced only when _main._lan is 1.
mostCurrent._menulab.setText(BA.ObjectToCharSequence("Choose the Floor For Control :"));
if (mostCurrent._main._lan==1) { 
mostCurrent._menulab.setText(BA.ObjectToCharSequence("\u0637\u0628\u0642\u0647 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062c\u0647\u062a \u06a9\u0646\u062a\u0631\u0644 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f :"));
 };
// Reset to -1 so that, in _chkopentype, a floor without a .cnf file takes the no-rooms path.
mostCurrent._main._roomnum = (int) (-1);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _bkhome_click() throws Exception{
// Finishes this screen before starting Main.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
return "";
}
public static String  _bkmenu_click() throws Exception{
// Finishes this screen and returns to SelectPlace.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"SelectPlace");
return "";
}
/**
 * Example: _seln 2 with floor key "1F" reads "/User/plc2/1F!rnum.cnf". An "RN:" value of 3 opens
 * SelectRoom. An "RN:" of 0 with an empty device list shows a warning. An "RN:" of 0 with devices
 * present opens DeviceSelect.
 */
public static String  _chkopentype() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mp1 = null;
// Must run before the path is built, because it sets _floorfile from _fl[_j].
_findfloor();
_mp1 = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._main._backact = "SelectFloor";
// Read the room count of the selected floor, if its config file exists
// If the .cnf file is absent, _roomnum keeps its earlier value. That is -1, as set in
// _activity_create, unless it was changed since.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+mostCurrent._main._floorfile+".cnf")) { 
_mp1.Initialize();
_mp1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+mostCurrent._main._floorfile+".cnf");
mostCurrent._main._roomnum = (int) (BA.ObjectToNumber(_mp1.Get((Object)("RN:"))));
 };
// Zero or a negative value, including the -1 set in _activity_create, takes the device path.
if (mostCurrent._main._roomnum>0) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"SelectRoom");
 }else {
// Fills _main._devicelist, which is checked next.
mostCurrent._general._readdevicedata(mostCurrent.activityBA);
if (mostCurrent._main._devicelist.getSize()==0) { 
// The warning is shown only for _lan 0 or 1; any other value shows nothing.
if (mostCurrent._main._lan==0) { 
mostCurrent._msg.Show(BA.ObjectToCharSequence("Device Not Configure For this Place !"),BA.ObjectToCharSequence("Caution:"),BA.ObjectToCharSequence("Ok"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject(),mostCurrent.activityBA);
 };
if (mostCurrent._main._lan==1) { 
mostCurrent._msg.Show(BA.ObjectToCharSequence("\u062f\u0633\u062a\u06af\u0627\u0647\u06cc \u062a\u0639\u0631\u06cc\u0641 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a !"),BA.ObjectToCharSequence("\u0627\u062e\u0637\u0627\u0631:"),BA.ObjectToCharSequence("\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject(),mostCurrent.activityBA);
 };
 }else {
// Unlike the SelectRoom branch, this branch starts DeviceSelect without finishing this activity.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"DeviceSelect");
 };
 };
return "";
}
// Maps the selected floor key to the name of its room config file
public static String  _findfloor() throws Exception{
// Keys ending in "-" map to names prefixed with "N", for example "2F-" becomes "N2F!rnum". A key
// that matches no case leaves _floorfile at its earlier value.
if ((mostCurrent._fl[_j]).equals("LF")) { 
mostCurrent._main._floorfile = "LF!rnum";
 };
if ((mostCurrent._fl[_j]).equals("GF")) { 
mostCurrent._main._floorfile = "GF!rnum";
 };
if ((mostCurrent._fl[_j]).equals("PF")) { 
mostCurrent._main._floorfile = "PF!rnum";
 };
if ((mostCurrent._fl[_j]).equals("1F")) { 
mostCurrent._main._floorfile = "1F!rnum";
 };
if ((mostCurrent._fl[_j]).equals("2F")) { 
mostCurrent._main._floorfile = "2F!rnum";
 };
if ((mostCurrent._fl[_j]).equals("3F")) { 
mostCurrent._main._floorfile = "3F!rnum";
 };
if ((mostCurrent._fl[_j]).equals("4F")) { 
mostCurrent._main._floorfile = "4F!rnum";
 };
if ((mostCurrent._fl[_j]).equals("5F")) { 
mostCurrent._main._floorfile = "5F!rnum";
 };
if ((mostCurrent._fl[_j]).equals("6F")) { 
mostCurrent._main._floorfile = "6F!rnum";
 };
if ((mostCurrent._fl[_j]).equals("1F-")) { 
mostCurrent._main._floorfile = "N1F!rnum";
 };
if ((mostCurrent._fl[_j]).equals("2F-")) { 
mostCurrent._main._floorfile = "N2F!rnum";
 };
if ((mostCurrent._fl[_j]).equals("3F-")) { 
mostCurrent._main._floorfile = "N3F!rnum";
 };
// Stores the raw key, for example "2F-", and not the file name; this assignment runs for every
// key.
mostCurrent._main._selfloorst = mostCurrent._fl[_j];
return "";
}
/**
 * Raised as "globals" for each new instance before activity_create. It allocates every wrapper and
 * fills both 51-entry arrays with fresh objects, so indexing them in create never meets null.
 */
public static String  _globals() throws Exception{
mostCurrent._bkim = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._menulab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bkhome = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bkmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._sv1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._lbl = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (51)];
{
int d0 = mostCurrent._lbl.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbl[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._img = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (51)];
{
int d0 = mostCurrent._img.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._img[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._msg = new anywheresoftware.b4a.specci48.spdialogs.SPDialogs.Msgbox3();
mostCurrent._fl = new String[(int) (51)];
// _fl is static but is still cleared to "" and _j reset to 0 for each new instance, so slots keep
// no floor keys from an earlier instance.
java.util.Arrays.fill(mostCurrent._fl,"");
_j = (int) (0);
return "";
}
/**
 * The image and label with the same index choose the same floor. For example, tapping img3 or lbl3
 * sets _j = 3 and opens _fl[3].
 */
public static String  _img0_click() throws Exception{
_j = (int) (0);
_chkopentype();
return "";
}
public static String  _img1_click() throws Exception{
_j = (int) (1);
_chkopentype();
return "";
}
public static String  _img2_click() throws Exception{
_j = (int) (2);
_chkopentype();
return "";
}
public static String  _img3_click() throws Exception{
_j = (int) (3);
_chkopentype();
return "";
}
public static String  _img4_click() throws Exception{
_j = (int) (4);
_chkopentype();
return "";
}
public static String  _img5_click() throws Exception{
_j = (int) (5);
_chkopentype();
return "";
}
public static String  _img6_click() throws Exception{
_j = (int) (6);
_chkopentype();
return "";
}
public static String  _img7_click() throws Exception{
_j = (int) (7);
_chkopentype();
return "";
}
public static String  _img8_click() throws Exception{
_j = (int) (8);
_chkopentype();
return "";
}
public static String  _img9_click() throws Exception{
_j = (int) (9);
_chkopentype();
return "";
}
public static String  _img10_click() throws Exception{
_j = (int) (10);
_chkopentype();
return "";
}
public static String  _img11_click() throws Exception{
_j = (int) (11);
_chkopentype();
return "";
}
public static String  _lbl0_click() throws Exception{
_j = (int) (0);
_chkopentype();
return "";
}
public static String  _lbl1_click() throws Exception{
_j = (int) (1);
_chkopentype();
return "";
}
public static String  _lbl2_click() throws Exception{
_j = (int) (2);
_chkopentype();
return "";
}
public static String  _lbl3_click() throws Exception{
_j = (int) (3);
_chkopentype();
return "";
}
public static String  _lbl4_click() throws Exception{
_j = (int) (4);
_chkopentype();
return "";
}
public static String  _lbl5_click() throws Exception{
_j = (int) (5);
_chkopentype();
return "";
}
public static String  _lbl6_click() throws Exception{
_j = (int) (6);
_chkopentype();
return "";
}
public static String  _lbl7_click() throws Exception{
_j = (int) (7);
_chkopentype();
return "";
}
public static String  _lbl8_click() throws Exception{
_j = (int) (8);
_chkopentype();
return "";
}
public static String  _lbl9_click() throws Exception{
_j = (int) (9);
_chkopentype();
return "";
}
public static String  _lbl10_click() throws Exception{
_j = (int) (10);
_chkopentype();
return "";
}
public static String  _lbl11_click() throws Exception{
_j = (int) (11);
_chkopentype();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
// Shows one image/label pair for each floor named in Floor.cnf
public static String  _sv1loadim() throws Exception{
int _ii = 0;
anywheresoftware.b4a.objects.collections.Map _mp1 = null;
_ii = 0;
_mp1 = new anywheresoftware.b4a.objects.collections.Map();
_mp1.Initialize();
// Reads "/User/plc<seln>/Floor.cnf" under the default external folder; "FlNum" is stored into
// _main._floornum.
_mp1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf");
mostCurrent._main._floornum = (int) (BA.ObjectToNumber(_mp1.Get((Object)("FlNum"))));
// Keys are checked in a fixed order: LF, GF, PF, 1F to 6F, then 1F-, 2F-, 3F-. Each non-empty key
// takes the next free slot, so the slot index is the floor's position among the configured floors.
// Example: with only GF and 2F set, slot 0 is "GF", slot 1 is "2F", and _ii ends at 2.
_ii = (int) (0);
// The value becomes the label text. The image is loaded only when "<key>!img.png" exists;
// otherwise the slot is still shown, but without a bitmap.
if ((_mp1.Get((Object)("LF"))).equals("") == false) { 
mostCurrent._fl[_ii] = "LF";
mostCurrent._lbl[_ii].setText(BA.ObjectToCharSequence(_mp1.Get((Object)("LF"))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/LF!img.png")) { 
mostCurrent._img[_ii].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/LF!img.png").getObject());
 };
mostCurrent._img[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
_ii = (int) (_ii+1);
 };
if ((_mp1.Get((Object)("GF"))).equals("") == false) { 
mostCurrent._fl[_ii] = "GF";
mostCurrent._lbl[_ii].setText(BA.ObjectToCharSequence(_mp1.Get((Object)("GF"))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/GF!img.png")) { 
mostCurrent._img[_ii].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/GF!img.png").getObject());
 };
mostCurrent._img[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
_ii = (int) (_ii+1);
 };
if ((_mp1.Get((Object)("PF"))).equals("") == false) { 
mostCurrent._fl[_ii] = "PF";
mostCurrent._lbl[_ii].setText(BA.ObjectToCharSequence(_mp1.Get((Object)("PF"))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/PF!img.png")) { 
mostCurrent._img[_ii].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/PF!img.png").getObject());
 };
mostCurrent._img[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
_ii = (int) (_ii+1);
 };
if ((_mp1.Get((Object)("1F"))).equals("") == false) { 
mostCurrent._fl[_ii] = "1F";
mostCurrent._lbl[_ii].setText(BA.ObjectToCharSequence(_mp1.Get((Object)("1F"))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/1F!img.png")) { 
mostCurrent._img[_ii].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/1F!img.png").getObject());
 };
mostCurrent._img[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
_ii = (int) (_ii+1);
 };
if ((_mp1.Get((Object)("2F"))).equals("") == false) { 
mostCurrent._fl[_ii] = "2F";
mostCurrent._lbl[_ii].setText(BA.ObjectToCharSequence(_mp1.Get((Object)("2F"))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/2F!img.png")) { 
mostCurrent._img[_ii].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/2F!img.png").getObject());
 };
mostCurrent._img[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
_ii = (int) (_ii+1);
 };
if ((_mp1.Get((Object)("3F"))).equals("") == false) { 
mostCurrent._fl[_ii] = "3F";
mostCurrent._lbl[_ii].setText(BA.ObjectToCharSequence(_mp1.Get((Object)("3F"))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/3F!img.png")) { 
mostCurrent._img[_ii].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/3F!img.png").getObject());
 };
mostCurrent._img[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
_ii = (int) (_ii+1);
 };
if ((_mp1.Get((Object)("4F"))).equals("") == false) { 
mostCurrent._fl[_ii] = "4F";
mostCurrent._lbl[_ii].setText(BA.ObjectToCharSequence(_mp1.Get((Object)("4F"))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/4F!img.png")) { 
mostCurrent._img[_ii].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/4F!img.png").getObject());
 };
mostCurrent._img[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
_ii = (int) (_ii+1);
 };
if ((_mp1.Get((Object)("5F"))).equals("") == false) { 
mostCurrent._fl[_ii] = "5F";
mostCurrent._lbl[_ii].setText(BA.ObjectToCharSequence(_mp1.Get((Object)("5F"))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/5F!img.png")) { 
mostCurrent._img[_ii].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/5F!img.png").getObject());
 };
mostCurrent._img[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
_ii = (int) (_ii+1);
 };
if ((_mp1.Get((Object)("6F"))).equals("") == false) { 
mostCurrent._fl[_ii] = "6F";
mostCurrent._lbl[_ii].setText(BA.ObjectToCharSequence(_mp1.Get((Object)("6F"))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/6F!img.png")) { 
mostCurrent._img[_ii].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/6F!img.png").getObject());
 };
mostCurrent._img[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
_ii = (int) (_ii+1);
 };
// The minus floors use "N"-prefixed image names such as "N1F!img.png", the same prefix _findfloor
// uses for their room files.
if ((_mp1.Get((Object)("1F-"))).equals("") == false) { 
mostCurrent._fl[_ii] = "1F-";
mostCurrent._lbl[_ii].setText(BA.ObjectToCharSequence(_mp1.Get((Object)("1F-"))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/N1F!img.png")) { 
mostCurrent._img[_ii].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/N1F!img.png").getObject());
 };
mostCurrent._img[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
_ii = (int) (_ii+1);
 };
if ((_mp1.Get((Object)("2F-"))).equals("") == false) { 
mostCurrent._fl[_ii] = "2F-";
mostCurrent._lbl[_ii].setText(BA.ObjectToCharSequence(_mp1.Get((Object)("2F-"))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/N2F!img.png")) { 
mostCurrent._img[_ii].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/N2F!img.png").getObject());
 };
mostCurrent._img[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
_ii = (int) (_ii+1);
 };
if ((_mp1.Get((Object)("3F-"))).equals("") == false) { 
mostCurrent._fl[_ii] = "3F-";
mostCurrent._lbl[_ii].setText(BA.ObjectToCharSequence(_mp1.Get((Object)("3F-"))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/N3F!img.png")) { 
mostCurrent._img[_ii].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/N3F!img.png").getObject());
 };
mostCurrent._img[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
_ii = (int) (_ii+1);
 };
mostCurrent._sv1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The panel height is the top of the first unused slot plus one image height. For _ii = 2 on a
// 1000 px wide screen, that is 690 + 300 = 990 px; with no floors it is 50 + 300 = 350 px.
mostCurrent._sv1.getPanel().setHeight((int) (mostCurrent._img[_ii].getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)));
return "";
}
}
