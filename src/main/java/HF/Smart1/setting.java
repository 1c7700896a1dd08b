/*
 * Drives a settings screen on the B4A runtime: the Android lifecycle methods create one shared
 * process BA, wait for the first layout, and then raise events such as activity_create and
 * activity_resume by name into the static underscore methods further down. activity_create builds
 * a sliding navigation panel, whose buttons sit in sv1, and a tile list of picture and caption
 * pairs in sv2. A menu button stores an action name in main's menuactst and lists the place
 * folders as tiles. A tile click then goes through _openhandle, which either lists the next level
 * and moves menuactst to a second step, or finishes this screen and starts an editor with seln,
 * deviceseln and the floor data left in main's fields. Place data is read as key-value maps from
 * /User/plcN folders under the default external directory, and most methods, the menu animations
 * included, share the static _i and _mst1.
 */
package HF.Smart1;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import com.AB.ABZipUnzip.ABZipUnzip;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One instance is tracked at a time through mostCurrent, and the static fields below outlive
 * instances, so a later instance reuses processBA and the flags left by the earlier one.
 */
public class setting extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; every static
	 * event method below reaches the views through it, so those methods may run only while an
	 * instance is current.
	 */
	public static setting mostCurrent;
	/**
	 * Reset to false in each onCreate and set to true by WaitForLayout once the layout has a
	 * width, so afterFirstLayout runs at most once per creation even if the poll is posted more
	 * than once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; afterFirstLayout
	 * passes it to that event and then clears it, so later instances see false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and kept by every later instance; it raises the
	 * named subs of this class and tracks whether the activity counts as paused.
	 */
	public static BA processBA;
	/**
	 * Built per instance in afterFirstLayout around the layout; it stays null until then, which is
	 * how onResume tells a finished creation from one still waiting for layout.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes that
     * instance so two copies do not stay alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and the activity
     * marked as running.
     */
    public static boolean dontPause;
    /**
     * Cached answers to whether activity_keypress and activity_keyup exist; null means not yet
     * asked, so each lookup runs once per instance, on the first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {		
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // The first creation in the process builds processBA on the application context, loads the
        // table of handler subs from this class, and stores the screen density so BALayout can
        // scale sizes.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "HF.Smart1", "HF.Smart1.setting");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// A second instance created while an earlier one is still alive finishes the earlier
			// one, unless the weak reference is already cleared or points at this same instance.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (setting).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised activity_create, so
        // nothing treats it as running while it still has no views.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
		// Drops the shared link to the previous instance's activity BA; afterFirstLayout sets a
		// new one once this instance's BA exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is handed to the starter helper as well; only when startFromActivity
        // returns true is the first poll posted here, 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the layout every 5 ms until it has a width and then runs afterFirstLayout once; for
	 * example, if the first two checks find width 0, the runnable reposts itself twice and the
	 * third check, finding say 1080, goes on.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Once the flag is set, any extra posted run returns at once, so afterFirstLayout is
			// not run a second time.
			if (afterFirstLayout)
				return;
			// mostCurrent is null after a pause, so a poll that outlives its instance stops here
			// instead of touching a layout that is no longer shown.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout parameters to the measured pixel size before any views are built on
			// it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance that was replaced between onCreate and its first layout does nothing; the
        // newer instance runs its own creation.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "HF.Smart1", "HF.Smart1.setting");

        // Other code reaches this instance's BA through the shared process BA; the weak reference
        // does not keep the activity alive after it finishes.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from 0 for the views each new instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event is raised only for the first creation and CREATE every
        // time, and the activity wrapper is then reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "HF.Smart1.setting", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // main's process globals run first, then this screen's _globals, which creates the view
        // wrappers; activity_create, raised next, initializes those wrappers, so reversing the
        // order would leave the fields null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (setting) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish this instance or let another become current; the resume steps
		// are then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (setting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection and any
        // failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items are collected lazily here; onCreateOptionsMenu turns each one into a menu entry.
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
            // The action bar home button is enabled only when activity_actionbarhomeclick exists,
            // through reflection, so where ActionBar is absent the exception is printed and the
            // menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace(); 
		}
        // A hook that returns true has built the menu itself, and the items collected here are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;        
		// With no collected items false is returned and no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, asked only for items flagged
				        // addToBar; the method exists from API 11, hence the reflective call
				        // inside the version check.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}			
			}
			// The event name is lowercased with BA.cul, so an item whose event name is "Save"
			// raises save_click when tapped.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the selection; any other
    // item goes to the framework.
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
    // Returns true whatever the hook does, so the menu is always shown.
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
       // Raised only when the sub exists, so nothing is dispatched on focus changes for a screen
       // without that handler.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<name>_click" with the item title as the sender and always reports the click as
	 * handled.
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
    public static Class<?> getObject() {
		return setting.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook may consume the key before activity_keypress is consulted; without that sub the
        // key goes straight to the framework.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is always consumed here and the handler runs from a
			// posted message instead of inside onKeyDown; any other key, or back on older
			// versions, is handled at once and consumed only if the handler says so.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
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
	 * kc carries the key code for the posted case; runDirectly is also called directly with the
	 * code for the immediate case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// The handler's answer decides: null or true consumes the key; false for back finishes
			// the activity and still consumes it; false for any other key returns false. For
			// example, a handler returning false for a volume key makes onKeyDown fall through to
			// the default.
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
        // Like onKeyDown but without the back-key special case: null or true from activity_keyup
        // consumes the key, false passes it on.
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
		// Stores the new intent so later getIntent calls see it instead of the one the activity
		// started with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null while creation is still waiting for layout, and a replaced instance is
        // not the current one; neither raises a pause event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Closes any open message box before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (setting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        }
        else {
            BA.LogInfo("** Activity (setting) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the activity is marked paused and mostCurrent cleared, so
        // pending ResumeMessage and WaitForLayout runs and the static subs see no current
        // instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared whichever instance it referred to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterFirstLayout)
        	// The resume event is posted rather than raised inline, and ResumeMessage checks when
        	// it runs that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued message does not keep a finished instance alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skipped if a newer instance became current or if the activity paused before the
			// message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (setting) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// processBA gets the full result first; the hook then receives only the two codes, not the
		// data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals sub, which builds fresh view wrappers for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Each permission raises its own activity_permissionresult event with the name and a flag that
     * is true when the grant result is 0, PackageManager.PERMISSION_GRANTED. For two permissions
     * where the second is denied, the events carry (p0, true) then (p1, false); empty arrays raise
     * nothing.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // The class name is the application package plus ".main", found by reflection; any
            // failure is rethrown unchecked and stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkim = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcontent = null;
public flm.b4a.gesturedetector.GestureDetectorForB4A _gd1 = null;
public flm.b4a.gesturedetector.GestureDetectorForB4A _gd2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnavi = null;
/**
 * 51 menu buttons in sv1, indexed 0 to 50; activity_create gives text only to 0 to 11, and
 * _btnvisible shows only those.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _btn = null;
/**
 * Captions of the sv2 tiles, built as buttons; caption i sits beside picture i, and both click
 * handlers lead to the same tile action.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _lbl = null;
/**
 * Pictures of the sv2 tiles, 51 of them, so every loader may list at most 51 entries.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] _img = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _menuim = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkhome = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
/**
 * Shared by most methods as a loop counter and as scratch for message box results, and by the menu
 * animations between frames; after calling any method that loops, a caller finds _i changed, so no
 * count survives such a call in it.
 */
public static int _i = 0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public anywheresoftware.b4a.specci48.spdialogs.SPDialogs.Msgbox3 _msg = null;
/**
 * File chooser used by btn11 to pick a .hfs archive.
 */
public HF.Smart1.clsexplorer _dlgfileexpl = null;
/**
 * Floor key of each tile in the floor list, such as "GF" or "1F-", written by _sv2flloadim and
 * read at index deviceseln minus 1 by _floorfilesel and the FloorEdit1 step.
 */
public static String[] _fl = null;
/**
 * Collects the relative folder paths found by _getallfoldershfs.
 */
public anywheresoftware.b4a.objects.collections.List _tmp_lst1 = null;
/**
 * True once an open animation has finished and false once a close has finished; _gesture_ondrag
 * uses it to choose between the two.
 */
public static boolean _mst1 = false;
public HF.Smart1.main _main = null;
public HF.Smart1.starter _starter = null;
public HF.Smart1.scale _scale = null;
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

public static String  _activity_create(boolean _firsttime) throws Exception{
// Order matters here: every view is initialized and added first, and the background and content
// panel are sent to the back at the end, so the navigation panel and home icon stay above them.
mostCurrent._pnlcontent.Initialize(mostCurrent.activityBA,"pnlcontent");
mostCurrent._pnlnavi.Initialize(mostCurrent.activityBA,"pnlnavi");
mostCurrent._bkim.Initialize(mostCurrent.activityBA,"bkim");
// The background picture fills the whole activity, 100%x by 100%y.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bkim.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._bkim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bkim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"setting2.jpg").getObject()));
mostCurrent._tmp_lst1.Initialize();
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlcontent.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The navigation panel starts at 30%x and 2%y and is 70%x by 95%y; on a 1000 x 2000 px screen that
// is left 300, top 40, 700 wide and 1900 tall, so its right edge meets the screen edge.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlnavi.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (95),mostCurrent.activityBA));
mostCurrent._menuim.Initialize(mostCurrent.activityBA,"menuim");
// The height is 100%y minus 2%x. On a 1000 x 2000 px screen that is 2000 - 20 = 1980 px.
mostCurrent._pnlnavi.AddView((android.view.View)(mostCurrent._menuim.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (69),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._menuim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._menuim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gears2.jpg").getObject()));
mostCurrent._title.Initialize(mostCurrent.activityBA,"title");
// The title strip takes the top 10%y of the content panel.
mostCurrent._pnlcontent.AddView((android.view.View)(mostCurrent._title.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._title.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._title.setTextSize(mostCurrent._main._ftsize5);
mostCurrent._title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._title.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (50),(int) (70),(int) (220)));
// The title stays hidden until a menu button chooses an action and sets its text.
mostCurrent._title.setVisible(anywheresoftware.b4a.keywords.Common.False);
// sv2's inner panel starts 100%y tall; the tile loaders later set its height from the last tile
// shown.
mostCurrent._sv2.Initialize2(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),"sv2");
mostCurrent._pnlcontent.AddView((android.view.View)(mostCurrent._sv2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._sv2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._sv1.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlnavi.AddView((android.view.View)(mostCurrent._sv1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (69),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._sv1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// One gradient drawable with no colours and a 50 px corner radius, set as background on every
// button below.
mostCurrent._gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),(int[])(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._gd.setCornerRadius((float) (50));
// menu buttons in sv1, picture tiles and captions in sv2
{
final int step8 = 1;
final int limit8 = (int) (50);
_i = (int) (0) ;
// Runs 0 to 50 inclusive, matching the 51 entries of each array: one button, one picture and one
// caption per index.
for (;_i <= limit8 ;_i = _i + step8 ) {
mostCurrent._btn[_i].Initialize(mostCurrent.activityBA,"btn"+BA.NumberToString(_i));
// Button i has top 5%x + i x 14%x and is 10%x tall, leaving a 4%x gap; on a 1000 px wide screen
// button 3 starts at 50 + 420 = 470 px.
mostCurrent._sv1.getPanel().AddView((android.view.View)(mostCurrent._btn[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)+(_i*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btn[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._btn[_i].setTextSize(mostCurrent._main._ftsize5);
mostCurrent._btn[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn[_i].setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
// The tint changes with the index: for button 3 the call is ARGB(180, 64, 80, 110), for button 11
// ARGB(180, 208, 80, 190).
mostCurrent._btn[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (10+(_i*18)),(int) (80),(int) (80+(_i*10))));
mostCurrent._img[_i].Initialize(mostCurrent.activityBA,"img"+BA.NumberToString(_i));
// Tile i's picture sits at 50%x with top 5%x + i x 32%x and is 30%x square, leaving a 2%x gap; on
// a 1000 px wide screen picture 2 starts at 50 + 640 = 690 px.
mostCurrent._sv2.getPanel().AddView((android.view.View)(mostCurrent._img[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)+(_i*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._img[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._lbl[_i].Initialize(mostCurrent.activityBA,"lbl"+BA.NumberToString(_i));
// The caption sits left of its picture, 12%x below the picture's top; with picture 2 at 690 px on
// a 1000 px wide screen, its caption starts at 810 px.
mostCurrent._sv2.getPanel().AddView((android.view.View)(mostCurrent._lbl[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._img[_i].getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lbl[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._lbl[_i].setTextSize(mostCurrent._main._ftsize4);
// Every tile starts hidden; each loader shows only the tiles it fills.
mostCurrent._img[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
};
mostCurrent._bkhome.Initialize(mostCurrent.activityBA,"bkhome");
// The home icon is 16%x on both sides, so it is square, placed 10%x from the left and 87%y from
// the top.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bkhome.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (87),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._bkhome.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"home2.png").getObject()));
mostCurrent._bkhome.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Sending pnlcontent back and then bkim leaves the picture behind the content panel, with both
// under every other view.
mostCurrent._pnlcontent.SendToBack();
mostCurrent._bkim.SendToBack();
mostCurrent._general._readsetnumber(mostCurrent.activityBA);
// Only buttons 0 to 11 get text; buttons 12 to 50 stay empty and _btnvisible leaves them hidden.
mostCurrent._btn[(int) (0)].setText(BA.ObjectToCharSequence("Add Place"));
mostCurrent._btn[(int) (1)].setText(BA.ObjectToCharSequence("Add Device"));
mostCurrent._btn[(int) (2)].setText(BA.ObjectToCharSequence("Add Floor"));
mostCurrent._btn[(int) (3)].setText(BA.ObjectToCharSequence("Add Room or Zone"));
mostCurrent._btn[(int) (4)].setText(BA.ObjectToCharSequence("Add Device to Room"));
// Buttons 0 to 4 and 9 to 11 get their own text colours, replacing the yellow set in the loop; 5
// to 8 keep yellow.
mostCurrent._btn[(int) (0)].setTextColor(-5644039);
mostCurrent._btn[(int) (1)].setTextColor(-5644039);
mostCurrent._btn[(int) (2)].setTextColor(-5644039);
mostCurrent._btn[(int) (3)].setTextColor(-5644039);
mostCurrent._btn[(int) (4)].setTextColor(-5644039);
mostCurrent._btn[(int) (5)].setText(BA.ObjectToCharSequence("Edit Place Data"));
mostCurrent._btn[(int) (6)].setText(BA.ObjectToCharSequence("Edit Floor Data"));
mostCurrent._btn[(int) (7)].setText(BA.ObjectToCharSequence("Edit Room Data"));
mostCurrent._btn[(int) (8)].setText(BA.ObjectToCharSequence("Edit Device Data"));
mostCurrent._btn[(int) (9)].setText(BA.ObjectToCharSequence("Build Pictures files"));
mostCurrent._btn[(int) (10)].setText(BA.ObjectToCharSequence("Build Place File"));
mostCurrent._btn[(int) (11)].setText(BA.ObjectToCharSequence("Extract Place File"));
mostCurrent._btn[(int) (9)].setTextColor(-12649359);
mostCurrent._btn[(int) (10)].setTextColor(-12649359);
mostCurrent._btn[(int) (11)].setTextColor(-12649359);
// With lan 1 the twelve labels are replaced by the other language's text; any other value keeps
// the English ones.
if (mostCurrent._main._lan==1) { 
mostCurrent._btn[(int) (0)].setText(BA.ObjectToCharSequence("\u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0645\u06a9\u0627\u0646"));
mostCurrent._btn[(int) (1)].setText(BA.ObjectToCharSequence("\u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u062f\u0633\u062a\u06af\u0627\u0647"));
mostCurrent._btn[(int) (2)].setText(BA.ObjectToCharSequence("\u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0637\u0628\u0642\u0647"));
mostCurrent._btn[(int) (3)].setText(BA.ObjectToCharSequence("\u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0627\u062a\u0627\u0642 \u06cc\u0627 \u0646\u0627\u062d\u06cc\u0647"));
mostCurrent._btn[(int) (4)].setText(BA.ObjectToCharSequence("\u062a\u062e\u0635\u06cc\u0635 \u062f\u0633\u062a\u06af\u0627\u0647 \u0628\u0647 \u0627\u062a\u0627\u0642 \u06cc\u0627 \u0646\u0627\u062d\u06cc\u0647"));
mostCurrent._btn[(int) (5)].setText(BA.ObjectToCharSequence("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u0634\u062e\u0635\u0627\u062a \u0645\u06a9\u0627\u0646"));
mostCurrent._btn[(int) (6)].setText(BA.ObjectToCharSequence("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u0634\u062e\u0635\u0627\u062a \u0637\u0628\u0642\u0647"));
mostCurrent._btn[(int) (7)].setText(BA.ObjectToCharSequence("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u0634\u062e\u0635\u0627\u062a \u0627\u062a\u0627\u0642"));
mostCurrent._btn[(int) (8)].setText(BA.ObjectToCharSequence("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u0634\u062e\u0635\u0627\u062a \u062f\u0633\u062a\u06af\u0627\u0647"));
mostCurrent._btn[(int) (9)].setText(BA.ObjectToCharSequence("\u0642\u0631\u0627\u0631 \u062f\u0627\u062f\u0646 \u0641\u0627\u06cc\u0644 \u062a\u0635\u0627\u0648\u06cc\u0631"));
mostCurrent._btn[(int) (10)].setText(BA.ObjectToCharSequence("\u0633\u0627\u062e\u062a\u0646 \u0641\u0627\u06cc\u0644 \u0627\u0632 \u0645\u06a9\u0627\u0646 \u0648 \u062a\u062c\u0647\u06cc\u0632\u0627\u062a"));
mostCurrent._btn[(int) (11)].setText(BA.ObjectToCharSequence("\u0646\u0635\u0628 \u0641\u0627\u06cc\u0644 \u0645\u06a9\u0627\u0646 \u0648 \u062a\u062c\u0647\u06cc\u0632\u0627\u062a"));
 };
// Button 4 uses ftsize4 instead of ftsize5.
mostCurrent._btn[(int) (4)].setTextSize(mostCurrent._main._ftsize4);
_btnvisible();
// Drags on sv2's inner panel raise Gesture events, handled by _gesture_ondrag; drags on sv1's
// inner panel raise Gesture1 events, handled by _gesture1_ondrag.
mostCurrent._gd1.SetOnGestureListener(processBA,(java.lang.Object)(mostCurrent._sv2.getPanel().getObject()),"Gesture");
mostCurrent._gd2.SetOnGestureListener(processBA,(java.lang.Object)(mostCurrent._sv1.getPanel().getObject()),"Gesture1");
anywheresoftware.b4a.keywords.Common.LogImpl("82883697","ok1",0);
// Each call runs only to its first Sleep and returns, so closemenu has not finished when openmenu
// starts; both then move the same panel and share the static _i.
_closemenu(mostCurrent._pnlnavi,"R",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_openmenu(mostCurrent._pnlnavi,"R",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Every resume resets main's _tmp to 0.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._main._tmp = (int) (0);
return "";
}
public static String  _bkhome_click() throws Exception{
// Finishes this screen before starting Main.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
return "";
}
public static String  _btn0_click() throws Exception{
int _j = 0;
_i = (int) (0);
mostCurrent._main._seln = (int) (mostCurrent._main._setn+1);
// lowest place slot without a plcn.cnf
{
final int step7 = -1;
final int limit7 = (int) (0);
_i = (int) (100) ;
for (;_i >= limit7 ;_i = _i + step7 ) {
// Example: with plc0 and plc1 holding plcn.cnf and plc2 without, the downward scan from 100
// assigns j at every missing slot and ends with j = 2; if every slot from 0 to 100 has the file, j
// keeps its start value 0, and that j replaces the setn + 1 stored just above.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(_i)+"/plcn.cnf")==anywheresoftware.b4a.keywords.Common.False) { 
_j = _i;
 };
 }
};
// edtdev is false here, while btn5 sets it true; both paths start AddPlace with the slot in seln.
mostCurrent._main._edtdev = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._seln = _j;
// The screen finishes before the toast and the new activity; the toast shows the chosen slot
// number.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Free Storage "+BA.NumberToString(mostCurrent._main._seln)),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AddPlace");
return "";
}
public static String  _btn1_click() throws Exception{
// Same shape as the other place-list buttons: slide the menu out in 8%x steps, store the action
// name the tile click will dispatch on, show the title, tint sv2 and list the place tiles.
_closemenu(mostCurrent._pnlnavi,"R",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
// AddDevice: a later tile click copies the two bulb pictures into the chosen place folder and
// starts AddDevice.
mostCurrent._main._menuactst = "AddDevice";
mostCurrent._title.setText(BA.ObjectToCharSequence("Choose Place For Add Device :"));
if (mostCurrent._main._lan==1) { 
mostCurrent._title.setText(BA.ObjectToCharSequence("\u0645\u06a9\u0627\u0646 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0628\u0631\u0627\u06cc \u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f :"));
 };
mostCurrent._title.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sv2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (120),(int) (40),(int) (200)));
_sv2loadim();
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btn10_click() throws Exception{
_closemenu(mostCurrent._pnlnavi,"R",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
// BuildPlaceFile: a later tile click copies the chosen place folder, zips it to Place.hfs and
// rebuilds this screen.
mostCurrent._main._menuactst = "BuildPlaceFile";
mostCurrent._title.setText(BA.ObjectToCharSequence("Choose Place For Build file :"));
if (mostCurrent._main._lan==1) { 
mostCurrent._title.setText(BA.ObjectToCharSequence("\u0645\u06a9\u0627\u0646 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0628\u0631\u0627\u06cc \u0633\u0627\u062e\u062a \u0641\u0627\u06cc\u0644 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f :"));
 };
mostCurrent._title.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sv2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (120),(int) (40),(int) (200)));
_sv2loadim();
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btn11_click() throws Exception{
// Extracts a .hfs archive into a new place slot: the slot is chosen as in btn0, the archive
// through the file chooser.
int _j = 0;
String _oktxt = "";
ABZipUnzip _z = null;
_i = (int) (0);
mostCurrent._main._seln = (int) (mostCurrent._main._setn+1);
{
final int step7 = -1;
final int limit7 = (int) (0);
_i = (int) (100) ;
for (;_i >= limit7 ;_i = _i + step7 ) {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(_i)+"/plcn.cnf")==anywheresoftware.b4a.keywords.Common.False) { 
_j = _i;
 };
 }
};
mostCurrent._main._edtdev = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._seln = _j;
// The chooser's OK caption follows lan; with a value other than 0 or 1 it stays "".
_oktxt = "";
if (mostCurrent._main._lan==0) { 
_oktxt = "OK";};
if (mostCurrent._main._lan==1) { 
_oktxt = "\u0627\u0646\u062a\u062e\u0627\u0628";};
// The chooser starts in /mnt/sdcard with ".hfs" and the OK caption; the rectangle set next leaves
// 25 dip on each side and spans 10%x to 95%y vertically.
mostCurrent._dlgfileexpl._initialize(mostCurrent.activityBA,mostCurrent._activity,"/mnt/sdcard",".hfs",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,_oktxt);
mostCurrent._dlgfileexpl._dialogrect.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._dlgfileexpl._dialogrect.setRight((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))));
mostCurrent._dlgfileexpl._dialogrect.setTop(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._dlgfileexpl._dialogrect.setBottom(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (95),mostCurrent.activityBA));
mostCurrent._dlgfileexpl._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
mostCurrent._dlgfileexpl._bordercolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (128),(int) (128),(int) (128));
mostCurrent._dlgfileexpl._fastscrollenabled = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._dlgfileexpl._foldertextcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
mostCurrent._dlgfileexpl._filetextcolor1 = anywheresoftware.b4a.keywords.Common.Colors.Red;
mostCurrent._dlgfileexpl._filetextcolor2 = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._dlgfileexpl._dividercolor = anywheresoftware.b4a.keywords.Common.Colors.Gray;
// The selection is read right after _explorer returns.
mostCurrent._dlgfileexpl._explorer();
_z = new ABZipUnzip();
// Continues only when the chooser was not cancelled and a file name came back.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._dlgfileexpl._selection.Canceled || mostCurrent._dlgfileexpl._selection.ChosenFile.equals(""))) { 
// Every entry is checked before anything is written; an entry that would land outside plc<seln>
// throws IOException here, so the unzip and the message box are skipped and the exception goes to
// the caller.
_checkzipentries(mostCurrent._dlgfileexpl._selection.ChosenPath+"/"+mostCurrent._dlgfileexpl._selection.ChosenFile,anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/User/plc"+BA.NumberToString(mostCurrent._main._seln));
_z.ABUnzip(mostCurrent._dlgfileexpl._selection.ChosenPath+"/"+mostCurrent._dlgfileexpl._selection.ChosenFile,anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/User/plc"+BA.NumberToString(mostCurrent._main._seln));
if (mostCurrent._main._lan==0) { 
// The box result is stored in the shared _i.
_i = mostCurrent._msg.Show(BA.ObjectToCharSequence("Successfully Done."),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("OK"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject()),mostCurrent.activityBA);};
if (mostCurrent._main._lan==1) { 
_i = mostCurrent._msg.Show(BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("\u0639\u0645\u0644\u06cc\u0627\u062a \u0645\u0648\u0641\u0642"),BA.ObjectToCharSequence("\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject()),mostCurrent.activityBA);};
 }else {
if (mostCurrent._main._lan==0) { 
_i = mostCurrent._msg.Show(BA.ObjectToCharSequence("No File selected!"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("OK"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject()),mostCurrent.activityBA);};
if (mostCurrent._main._lan==1) { 
_i = mostCurrent._msg.Show(BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("\u0641\u0627\u06cc\u0644\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f!"),BA.ObjectToCharSequence("\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject()),mostCurrent.activityBA);};
 };
return "";
}
private static void _checkzipentries(String _zippath, String _targetdir) throws java.io.IOException {
// The canonical target path with a trailing separator is the prefix every entry must start with;
// the separator keeps a sibling such as plc30 from passing as inside plc3.
String _base = new java.io.File(_targetdir).getCanonicalPath() + java.io.File.separator;
java.util.zip.ZipInputStream _zin = new java.util.zip.ZipInputStream(new java.io.FileInputStream(_zippath));
try {
java.util.zip.ZipEntry _e;
while ((_e = _zin.getNextEntry()) != null) {
// Each entry name is resolved against the target and also given a trailing separator, so an entry
// naming the target folder itself equals the prefix and passes. Example: target /d/User/plc3 and
// entry "../plc4/a.png" give /d/User/plc4/a.png/, which lacks the prefix /d/User/plc3/ and throws;
// "img/a.png" gives /d/User/plc3/img/a.png/ and passes.
String _dest = new java.io.File(_targetdir, _e.getName()).getCanonicalPath() + java.io.File.separator;
if (!_dest.startsWith(_base))
throw new java.io.IOException("Archive entry outside target folder: " + _e.getName());
}
} finally {
// The stream is closed whether the scan ends or throws; nothing is extracted here.
_zin.close();
}
}
public static String  _btn2_click() throws Exception{
_closemenu(mostCurrent._pnlnavi,"R",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
// AddFloor: the tile click reads FlNum from the place's Floor.cnf, or uses 0 without one, and
// starts AddFloor.
mostCurrent._main._menuactst = "AddFloor";
mostCurrent._title.setText(BA.ObjectToCharSequence("Choose Place For Add Floor :"));
if (mostCurrent._main._lan==1) { 
mostCurrent._title.setText(BA.ObjectToCharSequence("\u0645\u06a9\u0627\u0646 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0628\u0631\u0627\u06cc \u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0637\u0628\u0642\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f :"));
 };
mostCurrent._title.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sv2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (120),(int) (40),(int) (200)));
_sv2loadim();
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btn3_click() throws Exception{
_closemenu(mostCurrent._pnlnavi,"R",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
// AddRoom: the tile click sets floornum as AddFloor does, clears floorfile and starts AddRoom.
mostCurrent._main._menuactst = "AddRoom";
mostCurrent._title.setText(BA.ObjectToCharSequence("Choose Place For Add Room or Zone:"));
if (mostCurrent._main._lan==1) { 
mostCurrent._title.setText(BA.ObjectToCharSequence("\u0645\u06a9\u0627\u0646 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0628\u0631\u0627\u06cc \u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0627\u062a\u0627\u0642 \u06cc\u0627 \u0646\u0627\u062d\u06cc\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f :"));
 };
mostCurrent._title.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sv2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (120),(int) (40),(int) (200)));
_sv2loadim();
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btn4_click() throws Exception{
_closemenu(mostCurrent._pnlnavi,"R",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
// AddDeviceToRoom: the tile click sets floornum from Floor.cnf, or 0, and starts AddDeviceToRoom.
mostCurrent._main._menuactst = "AddDeviceToRoom";
mostCurrent._title.setText(BA.ObjectToCharSequence("Choose Place For Add Device To Room :"));
if (mostCurrent._main._lan==1) { 
mostCurrent._title.setText(BA.ObjectToCharSequence("\u0645\u06a9\u0627\u0646 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0628\u0631\u0627\u06cc \u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0648\u0633\u06cc\u0644\u0647 \u0628\u0647 \u0646\u0627\u062d\u06cc\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f :"));
 };
mostCurrent._title.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sv2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (120),(int) (40),(int) (200)));
_sv2loadim();
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btn5_click() throws Exception{
_closemenu(mostCurrent._pnlnavi,"R",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
// edtdev true marks the AddPlace start that follows a PlaceEdit tile click; btn0 and btn11 set it
// false.
mostCurrent._main._edtdev = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._menuactst = "PlaceEdit";
mostCurrent._title.setText(BA.ObjectToCharSequence("Choose Place For Edit :"));
if (mostCurrent._main._lan==1) { 
mostCurrent._title.setText(BA.ObjectToCharSequence("\u0645\u06a9\u0627\u0646 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0628\u0631\u0627\u06cc \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f :"));
 };
mostCurrent._title.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sv2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (120),(int) (40),(int) (200)));
_sv2loadim();
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btn6_click() throws Exception{
_closemenu(mostCurrent._pnlnavi,"R",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
// FloorEdit: the tile click lists the place's floors and moves to FloorEdit1, or only shows a
// toast when the place has no Floor.cnf.
mostCurrent._main._menuactst = "FloorEdit";
mostCurrent._title.setText(BA.ObjectToCharSequence("Choose Place For Floor Edit :"));
if (mostCurrent._main._lan==1) { 
mostCurrent._title.setText(BA.ObjectToCharSequence("\u0645\u06a9\u0627\u0646 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0628\u0631\u0627\u06cc \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0637\u0628\u0642\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f :"));
 };
mostCurrent._title.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sv2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (120),(int) (40),(int) (200)));
_sv2loadim();
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btn7_click() throws Exception{
_closemenu(mostCurrent._pnlnavi,"R",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
// RoomEdit: the tile click lists floors, or the rooms directly when there is no Floor.cnf.
mostCurrent._main._menuactst = "RoomEdit";
mostCurrent._title.setText(BA.ObjectToCharSequence("Choose Place For Room Edit :"));
if (mostCurrent._main._lan==1) { 
mostCurrent._title.setText(BA.ObjectToCharSequence("\u0645\u06a9\u0627\u0646 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0628\u0631\u0627\u06cc \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0627\u062a\u0627\u0642 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f :"));
 };
mostCurrent._title.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sv2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (120),(int) (40),(int) (200)));
_sv2loadim();
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btn8_click() throws Exception{
_closemenu(mostCurrent._pnlnavi,"R",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
// DeviceEdit: the tile click lists the place's devices, and a second tap starts AddDevice.
mostCurrent._main._menuactst = "DeviceEdit";
mostCurrent._title.setText(BA.ObjectToCharSequence("Choose Place For Device Edit :"));
if (mostCurrent._main._lan==1) { 
mostCurrent._title.setText(BA.ObjectToCharSequence("\u0645\u06a9\u0627\u0646 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0628\u0631\u0627\u06cc \u0648\u06cc\u0631\u0627\u06cc\u0634 \u062f\u0633\u062a\u06af\u0627\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f :"));
 };
mostCurrent._title.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sv2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (120),(int) (40),(int) (200)));
_sv2loadim();
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btn9_click() throws Exception{
// Builds the picture files at once, with no place list and no menu slide, then shows a toast in
// the current language.
mostCurrent._general._makeimagefiles(mostCurrent.activityBA);
if (mostCurrent._main._lan==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Files Building complete"),anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._main._lan==1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0627\u062e\u062a\u0646 \u0641\u0627\u06cc\u0644\u0647\u0627 \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Shows each button that has text and grows sv1's panel to that button's top plus 20%y, so the
 * last shown button sets the height. Example on 1000 x 2000 px: button 11 has top 50 + 1540 =
 * 1590, giving 1590 + 400 = 1990 px.
 */
public static String  _btnvisible() throws Exception{
{
final int step1 = 1;
final int limit1 = (int) (50);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
if ((mostCurrent._btn[_i].getText()).equals("") == false) { 
mostCurrent._btn[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sv1.getPanel().setHeight((int) (mostCurrent._btn[_i].getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)));
 };
 }
};
return "";
}
public static void  _closemenu(anywheresoftware.b4a.objects.PanelWrapper _panel,String _grav,int _speed) throws Exception{
// Starts the slide-out; resume runs at once up to the first Sleep, and later frames run when Sleep
// resumes this object. parent is passed as null.
ResumableSub_closemenu rsub = new ResumableSub_closemenu(null,_panel,_grav,_speed);
rsub.resume(processBA, null);
}
// slides the panel out to the right edge, one step per Sleep
public static class ResumableSub_closemenu extends BA.ResumableSub {
public ResumableSub_closemenu(HF.Smart1.setting parent,anywheresoftware.b4a.objects.PanelWrapper _panel,String _grav,int _speed) {
this.parent = parent;
this._panel = _panel;
this._grav = _grav;
this._speed = _speed;
}
HF.Smart1.setting parent;
anywheresoftware.b4a.objects.PanelWrapper _panel;
String _grav;
int _speed;
int _j = 0;
int step4;
int limit4;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // A state machine standing for a loop with a Sleep inside: state 6 moves the panel and
        // yields, 11 and 10 step the position, 9 tests the bound, 7 parks the panel, and 8 then -1
        // end.
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_i = (int) (0);
_j = (int) (0);
break;

case 1:
this.state = 8;
// Only gravity "R" animates; any other value goes straight to the end state and leaves the panel
// where it is.
if (_grav.equals("R")) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_j = _panel.getLeft();
break;

case 4:
this.state = 7;
// The loop runs from the panel's current left edge to 100%x in steps of speed, and its position is
// the static _i rather than a field of this object.
step4 = _speed;
limit4 = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA);
_i = _panel.getLeft();
this.state = 9;
break;

case 9:
this.state = 7;
// Example on a 1000 px wide screen with the panel at 300 and speed 80: frames at 300, 380, up to
// 940, nine in all; 1020 fails the bound. With speed 0 neither test holds and no frame is drawn.
if ((step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4)) this.state = 6;
break;

case 10:
this.state = 9;
_i = (int) (0+_i +step4);
break;

case 6:
this.state = 10;
_panel.setLeft(_i);
// Sleep(1) yields to the message loop; state 11 is stored so the next resume continues with the
// step.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1));
this.state = 11;
return;
case 11:
this.state = 10;
break;

case 7:
this.state = 8;
// The panel always ends at exactly 100%x, off screen to the right, sent behind the other views,
// with _mst1 false.
_panel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_panel.SendToBack();
_mst1 = anywheresoftware.b4a.keywords.Common.False;
break;

case 8:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Recursive copy that keeps the file and folder names. The target is created if missing, so an
 * empty source yields just the empty target.
 */
public static String  _copyfolder(String _source,String _target) throws Exception{
anywheresoftware.b4a.objects.collections.List _filenames = null;
int _n = 0;
String _fname = "";
// Exists with an empty name tests the folder itself.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_target,""))) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(_target,"");};
_filenames = anywheresoftware.b4a.keywords.Common.File.ListFiles(_source);
_n = 0;
{
final int step4 = 1;
// An empty source gives a limit of -1 and the loop body never runs.
final int limit4 = (int) (_filenames.getSize()-1);
_n = 0 ;
for (;_n <= limit4 ;_n = _n + step4 ) {
_fname = BA.ObjectToString(_filenames.Get(_n));
// Subfolders are copied by recursion with paths joined by File.Combine; files are copied under the
// same name.
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_source,_fname)) { 
_copyfolder(anywheresoftware.b4a.keywords.Common.File.Combine(_source,_fname),anywheresoftware.b4a.keywords.Common.File.Combine(_target,_fname));
 }else {
anywheresoftware.b4a.keywords.Common.File.Copy(_source,_fname,_target,_fname);
 };
 }
};
return "";
}
/**
 * Empties a folder tree but keeps the folder itself.
 */
public static String  _deletefolder(String _folder) throws Exception{
anywheresoftware.b4a.objects.collections.List _currentfiles = null;
int _n = 0;
String _fname = "";
_currentfiles = anywheresoftware.b4a.keywords.Common.File.ListFiles(_folder);
_n = 0;
{
final int step3 = 1;
final int limit3 = (int) (_currentfiles.getSize()-1);
_n = 0 ;
for (;_n <= limit3 ;_n = _n + step3 ) {
_fname = BA.ObjectToString(_currentfiles.Get(_n));
// A subfolder's children are deleted first so that it is empty when its own Delete runs. Example:
// for TmpFiles1/a/b.png the recursion deletes b.png, then the outer loop deletes a.
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_folder,_fname)) { 
_deletefolder(anywheresoftware.b4a.keywords.Common.File.Combine(_folder,_fname));
 };
anywheresoftware.b4a.keywords.Common.File.Delete(_folder,_fname);
 }
};
return "";
}
/**
 * Maps the key of the tapped floor tile, fl[deviceseln - 1], to the name of that floor's room
 * file: "1F" gives "1F!rnum" and "2F-" gives "N2F!rnum". deviceseln must be at least 1; a key
 * outside the twelve leaves floorfile unchanged, while strtmp always takes the raw key.
 */
public static String  _floorfilesel() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("84456449","fl find"+BA.NumberToString(mostCurrent._main._deviceseln),0);
if ((mostCurrent._fl[mostCurrent._main._deviceseln-1]).equals("LF")) { 
mostCurrent._main._floorfile = "LF!rnum";};
if ((mostCurrent._fl[mostCurrent._main._deviceseln-1]).equals("GF")) { 
mostCurrent._main._floorfile = "GF!rnum";};
if ((mostCurrent._fl[mostCurrent._main._deviceseln-1]).equals("PF")) { 
mostCurrent._main._floorfile = "PF!rnum";};
if ((mostCurrent._fl[mostCurrent._main._deviceseln-1]).equals("1F")) { 
mostCurrent._main._floorfile = "1F!rnum";};
if ((mostCurrent._fl[mostCurrent._main._deviceseln-1]).equals("2F")) { 
mostCurrent._main._floorfile = "2F!rnum";};
if ((mostCurrent._fl[mostCurrent._main._deviceseln-1]).equals("3F")) { 
mostCurrent._main._floorfile = "3F!rnum";};
if ((mostCurrent._fl[mostCurrent._main._deviceseln-1]).equals("4F")) { 
mostCurrent._main._floorfile = "4F!rnum";};
if ((mostCurrent._fl[mostCurrent._main._deviceseln-1]).equals("5F")) { 
mostCurrent._main._floorfile = "5F!rnum";};
if ((mostCurrent._fl[mostCurrent._main._deviceseln-1]).equals("6F")) { 
mostCurrent._main._floorfile = "6F!rnum";};
if ((mostCurrent._fl[mostCurrent._main._deviceseln-1]).equals("1F-")) { 
mostCurrent._main._floorfile = "N1F!rnum";};
if ((mostCurrent._fl[mostCurrent._main._deviceseln-1]).equals("2F-")) { 
mostCurrent._main._floorfile = "N2F!rnum";};
if ((mostCurrent._fl[mostCurrent._main._deviceseln-1]).equals("3F-")) { 
mostCurrent._main._floorfile = "N3F!rnum";};
// Example: deviceseln 3 with fl[2] = "1F" leaves floorfile "1F!rnum" and strtmp "1F".
mostCurrent._main._strtmp = mostCurrent._fl[(int) (mostCurrent._main._deviceseln-1)];
return "";
}
/**
 * True when any entry name in the folder ends with ".hfs", checked case-sensitively and without
 * looking into subfolders; an empty folder gives false.
 */
public static boolean  _folderhashfs(String _folderpath) throws Exception{
anywheresoftware.b4a.objects.collections.List _currentfiles = null;
int _n = 0;
String _fname = "";
boolean _a = false;
_currentfiles = anywheresoftware.b4a.keywords.Common.File.ListFiles(_folderpath);
_n = 0;
_fname = "";
_a = false;
{
final int step4 = 1;
final int limit4 = (int) (_currentfiles.getSize()-1);
_n = 0 ;
for (;_n <= limit4 ;_n = _n + step4 ) {
_fname = BA.ObjectToString(_currentfiles.Get(_n));
if (_fname.endsWith(".hfs")) { 
_a = anywheresoftware.b4a.keywords.Common.True;
break;
 };
 }
};
return _a;
}
/**
 * Same scan for picture extensions; the test is case-sensitive, so "a.JPG" does not count.
 */
public static boolean  _folderhasimages(String _folderpath) throws Exception{
anywheresoftware.b4a.objects.collections.List _currentfiles = null;
int _n = 0;
String _fname = "";
boolean _a = false;
_currentfiles = anywheresoftware.b4a.keywords.Common.File.ListFiles(_folderpath);
_n = 0;
_fname = "";
_a = false;
{
final int step4 = 1;
final int limit4 = (int) (_currentfiles.getSize()-1);
_n = 0 ;
for (;_n <= limit4 ;_n = _n + step4 ) {
_fname = BA.ObjectToString(_currentfiles.Get(_n));
if (_fname.endsWith(".jpg") || _fname.endsWith(".jpeg") || _fname.endsWith(".png") || _fname.endsWith(".gif") || _fname.endsWith(".bmp")) { 
_a = anywheresoftware.b4a.keywords.Common.True;
break;
 };
 }
};
return _a;
}
/**
 * Each drag callback toggles the menu by _mst1, closing it when the last finished animation was an
 * open and opening it otherwise, in 5%x steps.
 */
public static String  _gesture_ondrag(float _deltax,float _deltay,Object _ev) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("82949121","   onDrag deltaX = "+BA.NumberToString(_deltax)+", deltaY = "+BA.NumberToString(_deltay)+", ev = "+BA.ObjectToString(_ev),0);
if (_mst1==anywheresoftware.b4a.keywords.Common.True) { 
_closemenu(mostCurrent._pnlnavi,"R",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));}
else { 
_openmenu(mostCurrent._pnlnavi,"R",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));};
return "";
}
/**
 * A drag on the menu's own list only ever closes it.
 */
public static String  _gesture1_ondrag(float _deltax,float _deltay,Object _ev) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("83014657","   onDrag deltaX = "+BA.NumberToString(_deltax)+", deltaY = "+BA.NumberToString(_deltay)+", ev = "+BA.ObjectToString(_ev),0);
_closemenu(mostCurrent._pnlnavi,"R",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
return "";
}
/**
 * Walks down from folder, adding each subfolder that holds a .hfs file to tmp_lst1 as a path
 * relative to rootfolder, and descends only into such folders. Example with root /s: /s/a holding
 * x.hfs adds "a", and /s/a/b holding y.hfs adds "a/b"; a subfolder without .hfs is skipped
 * together with everything below it.
 */
public static String  _getallfoldershfs(anywheresoftware.b4a.objects.collections.List _out,String _folder,String _rootfolder) throws Exception{
anywheresoftware.b4a.objects.collections.List _subfolders = null;
String _subfolder = "";
// Each call has its own loop counter, so the recursion below does not move the caller's.
int _i2 = 0;
_subfolders = anywheresoftware.b4a.keywords.Common.File.ListFiles(_folder);
{
final int step4 = 1;
final int limit4 = (int) (_subfolders.getSize()-1);
_i2 = (int) (0) ;
for (;_i2 <= limit4 ;_i2 = _i2 + step4 ) {
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_folder,BA.ObjectToString(_subfolders.Get(_i2)))) { 
_subfolder = _folder+"/"+BA.ObjectToString(_subfolders.Get(_i2));
if (_folderhashfs(_subfolder)) { 
// The substring drops rootfolder and the "/" after it.
mostCurrent._tmp_lst1.Add((Object)(_subfolder.substring((int) (_rootfolder.length()+1))));
_getallfoldershfs(mostCurrent._tmp_lst1,_subfolder,_rootfolder);
 };
 };
 }
};
return "";
}
/**
 * Creates new wrappers for this instance; the three arrays of 51 are filled with fresh objects so
 * indexing from 0 to 50 never meets null, and fl is filled with "" so the equals tests on it never
 * meet null either.
 */
public static String  _globals() throws Exception{
mostCurrent._bkim = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnlcontent = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._gd1 = new flm.b4a.gesturedetector.GestureDetectorForB4A();
mostCurrent._gd2 = new flm.b4a.gesturedetector.GestureDetectorForB4A();
mostCurrent._pnlnavi = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (51)];
{
int d0 = mostCurrent._btn.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btn[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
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
mostCurrent._menuim = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bkhome = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_i = 0;
mostCurrent._sv1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._sv2 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._msg = new anywheresoftware.b4a.specci48.spdialogs.SPDialogs.Msgbox3();
mostCurrent._dlgfileexpl = new HF.Smart1.clsexplorer();
mostCurrent._tmp_lst1 = new anywheresoftware.b4a.objects.collections.List();
_mst1 = false;
mostCurrent._fl = new String[(int) (51)];
java.util.Arrays.fill(mostCurrent._fl,"");
return "";
}
public static String  _img0_click() throws Exception{
// For the nine listed first-step actions seln becomes the tile index, which _openhandle turns into
// a folder number through plclst; during a second step seln keeps the folder number already
// chosen. deviceseln is always the tile index plus 1.
if ((mostCurrent._main._menuactst).equals("AddDevice") || (mostCurrent._main._menuactst).equals("AddRoom") || (mostCurrent._main._menuactst).equals("AddFloor") || (mostCurrent._main._menuactst).equals("AddDeviceToRoom") || (mostCurrent._main._menuactst).equals("DeviceEdit") || (mostCurrent._main._menuactst).equals("PlaceEdit") || (mostCurrent._main._menuactst).equals("RoomEdit") || (mostCurrent._main._menuactst).equals("FloorEdit") || (mostCurrent._main._menuactst).equals("BuildPlaceFile")) { 
mostCurrent._main._seln = (int) (0);
 };
mostCurrent._main._deviceseln = (int) (1);
// sv2 is hidden before _openhandle, which shows it again when it lists a next level.
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_openhandle();
return "";
}
public static String  _img1_click() throws Exception{
// Tile 1: seln 1 for first-step actions, deviceseln 2.
if ((mostCurrent._main._menuactst).equals("AddDevice") || (mostCurrent._main._menuactst).equals("AddRoom") || (mostCurrent._main._menuactst).equals("AddFloor") || (mostCurrent._main._menuactst).equals("AddDeviceToRoom") || (mostCurrent._main._menuactst).equals("DeviceEdit") || (mostCurrent._main._menuactst).equals("PlaceEdit") || (mostCurrent._main._menuactst).equals("RoomEdit") || (mostCurrent._main._menuactst).equals("FloorEdit") || (mostCurrent._main._menuactst).equals("BuildPlaceFile")) { 
mostCurrent._main._seln = (int) (1);
 };
mostCurrent._main._deviceseln = (int) (2);
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_openhandle();
return "";
}
public static String  _img2_click() throws Exception{
// Tile 2: seln 2 for first-step actions, deviceseln 3.
if ((mostCurrent._main._menuactst).equals("AddDevice") || (mostCurrent._main._menuactst).equals("AddRoom") || (mostCurrent._main._menuactst).equals("AddFloor") || (mostCurrent._main._menuactst).equals("AddDeviceToRoom") || (mostCurrent._main._menuactst).equals("DeviceEdit") || (mostCurrent._main._menuactst).equals("PlaceEdit") || (mostCurrent._main._menuactst).equals("RoomEdit") || (mostCurrent._main._menuactst).equals("FloorEdit") || (mostCurrent._main._menuactst).equals("BuildPlaceFile")) { 
mostCurrent._main._seln = (int) (2);
 };
mostCurrent._main._deviceseln = (int) (3);
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_openhandle();
return "";
}
public static String  _img3_click() throws Exception{
// Tile 3: seln 3 for first-step actions, deviceseln 4.
if ((mostCurrent._main._menuactst).equals("AddDevice") || (mostCurrent._main._menuactst).equals("AddRoom") || (mostCurrent._main._menuactst).equals("AddFloor") || (mostCurrent._main._menuactst).equals("AddDeviceToRoom") || (mostCurrent._main._menuactst).equals("DeviceEdit") || (mostCurrent._main._menuactst).equals("PlaceEdit") || (mostCurrent._main._menuactst).equals("RoomEdit") || (mostCurrent._main._menuactst).equals("FloorEdit") || (mostCurrent._main._menuactst).equals("BuildPlaceFile")) { 
mostCurrent._main._seln = (int) (3);
 };
mostCurrent._main._deviceseln = (int) (4);
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_openhandle();
return "";
}
public static String  _img4_click() throws Exception{
// Tile 4: seln 4 for first-step actions, deviceseln 5.
if ((mostCurrent._main._menuactst).equals("AddDevice") || (mostCurrent._main._menuactst).equals("AddRoom") || (mostCurrent._main._menuactst).equals("AddFloor") || (mostCurrent._main._menuactst).equals("AddDeviceToRoom") || (mostCurrent._main._menuactst).equals("DeviceEdit") || (mostCurrent._main._menuactst).equals("PlaceEdit") || (mostCurrent._main._menuactst).equals("RoomEdit") || (mostCurrent._main._menuactst).equals("FloorEdit") || (mostCurrent._main._menuactst).equals("BuildPlaceFile")) { 
mostCurrent._main._seln = (int) (4);
 };
mostCurrent._main._deviceseln = (int) (5);
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_openhandle();
return "";
}
public static String  _img5_click() throws Exception{
// Tile 5: seln 5 for first-step actions, deviceseln 6.
if ((mostCurrent._main._menuactst).equals("AddDevice") || (mostCurrent._main._menuactst).equals("AddRoom") || (mostCurrent._main._menuactst).equals("AddFloor") || (mostCurrent._main._menuactst).equals("AddDeviceToRoom") || (mostCurrent._main._menuactst).equals("DeviceEdit") || (mostCurrent._main._menuactst).equals("PlaceEdit") || (mostCurrent._main._menuactst).equals("RoomEdit") || (mostCurrent._main._menuactst).equals("FloorEdit") || (mostCurrent._main._menuactst).equals("BuildPlaceFile")) { 
mostCurrent._main._seln = (int) (5);
 };
mostCurrent._main._deviceseln = (int) (6);
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_openhandle();
return "";
}
public static String  _img6_click() throws Exception{
// Tile 6: seln 6 for first-step actions, deviceseln 7.
if ((mostCurrent._main._menuactst).equals("AddDevice") || (mostCurrent._main._menuactst).equals("AddRoom") || (mostCurrent._main._menuactst).equals("AddFloor") || (mostCurrent._main._menuactst).equals("AddDeviceToRoom") || (mostCurrent._main._menuactst).equals("DeviceEdit") || (mostCurrent._main._menuactst).equals("PlaceEdit") || (mostCurrent._main._menuactst).equals("RoomEdit") || (mostCurrent._main._menuactst).equals("FloorEdit") || (mostCurrent._main._menuactst).equals("BuildPlaceFile")) { 
mostCurrent._main._seln = (int) (6);
 };
mostCurrent._main._deviceseln = (int) (7);
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_openhandle();
return "";
}
public static String  _img7_click() throws Exception{
// Tile 7: seln 7 for first-step actions, deviceseln 8.
if ((mostCurrent._main._menuactst).equals("AddDevice") || (mostCurrent._main._menuactst).equals("AddRoom") || (mostCurrent._main._menuactst).equals("AddFloor") || (mostCurrent._main._menuactst).equals("AddDeviceToRoom") || (mostCurrent._main._menuactst).equals("DeviceEdit") || (mostCurrent._main._menuactst).equals("PlaceEdit") || (mostCurrent._main._menuactst).equals("RoomEdit") || (mostCurrent._main._menuactst).equals("FloorEdit") || (mostCurrent._main._menuactst).equals("BuildPlaceFile")) { 
mostCurrent._main._seln = (int) (7);
 };
mostCurrent._main._deviceseln = (int) (8);
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_openhandle();
return "";
}
public static String  _img8_click() throws Exception{
// Tile 8: seln 8 for first-step actions, deviceseln 9.
if ((mostCurrent._main._menuactst).equals("AddDevice") || (mostCurrent._main._menuactst).equals("AddRoom") || (mostCurrent._main._menuactst).equals("AddFloor") || (mostCurrent._main._menuactst).equals("AddDeviceToRoom") || (mostCurrent._main._menuactst).equals("DeviceEdit") || (mostCurrent._main._menuactst).equals("PlaceEdit") || (mostCurrent._main._menuactst).equals("RoomEdit") || (mostCurrent._main._menuactst).equals("FloorEdit") || (mostCurrent._main._menuactst).equals("BuildPlaceFile")) { 
mostCurrent._main._seln = (int) (8);
 };
mostCurrent._main._deviceseln = (int) (9);
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_openhandle();
return "";
}
public static String  _img9_click() throws Exception{
// Tile 9: seln 9 for first-step actions, deviceseln 10.
if ((mostCurrent._main._menuactst).equals("AddDevice") || (mostCurrent._main._menuactst).equals("AddRoom") || (mostCurrent._main._menuactst).equals("AddFloor") || (mostCurrent._main._menuactst).equals("AddDeviceToRoom") || (mostCurrent._main._menuactst).equals("DeviceEdit") || (mostCurrent._main._menuactst).equals("PlaceEdit") || (mostCurrent._main._menuactst).equals("RoomEdit") || (mostCurrent._main._menuactst).equals("FloorEdit") || (mostCurrent._main._menuactst).equals("BuildPlaceFile")) { 
mostCurrent._main._seln = (int) (9);
 };
mostCurrent._main._deviceseln = (int) (10);
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_openhandle();
return "";
}
public static String  _img10_click() throws Exception{
// Tile 10: seln 10 for first-step actions, deviceseln 11.
if ((mostCurrent._main._menuactst).equals("AddDevice") || (mostCurrent._main._menuactst).equals("AddRoom") || (mostCurrent._main._menuactst).equals("AddFloor") || (mostCurrent._main._menuactst).equals("AddDeviceToRoom") || (mostCurrent._main._menuactst).equals("DeviceEdit") || (mostCurrent._main._menuactst).equals("PlaceEdit") || (mostCurrent._main._menuactst).equals("RoomEdit") || (mostCurrent._main._menuactst).equals("FloorEdit") || (mostCurrent._main._menuactst).equals("BuildPlaceFile")) { 
mostCurrent._main._seln = (int) (10);
 };
mostCurrent._main._deviceseln = (int) (11);
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_openhandle();
return "";
}
public static String  _img11_click() throws Exception{
// Tile 11: seln 11 for first-step actions, deviceseln 12.
if ((mostCurrent._main._menuactst).equals("AddDevice") || (mostCurrent._main._menuactst).equals("AddRoom") || (mostCurrent._main._menuactst).equals("AddFloor") || (mostCurrent._main._menuactst).equals("AddDeviceToRoom") || (mostCurrent._main._menuactst).equals("DeviceEdit") || (mostCurrent._main._menuactst).equals("PlaceEdit") || (mostCurrent._main._menuactst).equals("RoomEdit") || (mostCurrent._main._menuactst).equals("FloorEdit") || (mostCurrent._main._menuactst).equals("BuildPlaceFile")) { 
mostCurrent._main._seln = (int) (11);
 };
mostCurrent._main._deviceseln = (int) (12);
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_openhandle();
return "";
}
public static String  _lbl0_click() throws Exception{
// A tap on a caption acts exactly like a tap on the picture beside it.
_img0_click();
return "";
}
public static String  _lbl1_click() throws Exception{
_img1_click();
return "";
}
public static String  _lbl2_click() throws Exception{
_img2_click();
return "";
}
public static String  _lbl3_click() throws Exception{
_img3_click();
return "";
}
public static String  _lbl4_click() throws Exception{
_img4_click();
return "";
}
public static String  _lbl5_click() throws Exception{
_img5_click();
return "";
}
public static String  _lbl6_click() throws Exception{
_img6_click();
return "";
}
public static String  _lbl7_click() throws Exception{
_img7_click();
return "";
}
public static String  _lbl8_click() throws Exception{
_img8_click();
return "";
}
public static String  _lbl9_click() throws Exception{
_img9_click();
return "";
}
public static String  _lbl10_click() throws Exception{
_img10_click();
return "";
}
public static String  _lbl11_click() throws Exception{
_img11_click();
return "";
}
// acts on the selected tile according to the current menu action
public static String  _openhandle() throws Exception{
// Dispatches on menuactst. Some actions take two steps: DeviceEdit lists devices and switches to
// DeviceEdit1, whose next tile click opens AddDevice. RoomEdit lists floors and steps through
// RoomEditFl1 and RoomEditDv1, or, when there is no Floor.cnf, lists rooms and goes to
// RoomEditDv1. FloorEdit lists floors, and FloorEdit1 opens AddFloor. The other actions finish
// this screen and start their editor.
String _tmppref = "";
anywheresoftware.b4a.objects.collections.Map _rmp = null;
ABZipUnzip _z = null;
// A tap on the place list leaves the tile index in seln, and it is replaced by the folder number
// plclst holds at that index. The second steps keep the folder number the first step found.
if ((mostCurrent._main._menuactst).equals("DeviceEdit1") == false && (mostCurrent._main._menuactst).equals("RoomEditFl1") == false && (mostCurrent._main._menuactst).equals("RoomEditDv1") == false && (mostCurrent._main._menuactst).equals("FloorEdit1") == false) { 
// Example: with plclst holding 0 and 5, a tap on tile 1 leaves seln 5.
mostCurrent._main._seln = (int)(BA.ObjectToNumber(mostCurrent._main._plclst.Get(mostCurrent._main._seln)));};
if ((mostCurrent._main._menuactst).equals("DeviceEdit")) { 
mostCurrent._title.setText(BA.ObjectToCharSequence("Choose Device For Edit :"));
if (mostCurrent._main._lan==1) { 
mostCurrent._title.setText(BA.ObjectToCharSequence("\u062f\u0633\u062a\u06af\u0627\u0647 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0628\u0631\u0627\u06cc \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f :"));
 };
// The connection mode is set to "Wifi" before the device data of the place is read.
mostCurrent._main._connectionmode = "Wifi";
// The loop below reads devicelist and deviceimgoffile after this call.
mostCurrent._general._readdevicedata(mostCurrent.activityBA);
{
final int step10 = 1;
final int limit10 = (int) (50);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
// All 51 tiles are hidden first, so tiles from the earlier list do not stay on show.
mostCurrent._lbl[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
};
{
final int step17 = 1;
final int limit17 = (int) (mostCurrent._main._devicelist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit17 ;_i = _i + step17 ) {
mostCurrent._lbl[_i].setText(BA.ObjectToCharSequence(mostCurrent._main._devicelist.Get(_i)));
// An unnamed device gets "No Name" and its index, in the current language.
if ((mostCurrent._lbl[_i].getText()).equals("")) { 
mostCurrent._lbl[_i].setText(BA.ObjectToCharSequence("No Name "+BA.NumberToString(_i)));
if (mostCurrent._main._lan==1) { 
mostCurrent._lbl[_i].setText(BA.ObjectToCharSequence("\u0628\u062f\u0648\u0646 \u0646\u0627\u0645 "+BA.NumberToString(_i)));};
 };
_tmppref = BA.ObjectToString(mostCurrent._main._deviceimgoffile.Get(_i));
// The picture file named in deviceimgoffile is loaded from the chosen place's folder.
mostCurrent._img[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_tmppref).getObject()));
mostCurrent._img[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
 }
};
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The panel ends 30%x below the tile after the last device: with 3 devices img[3] starts at 5%x +
// 96%x = 101%x, so the height is 131%x. devicelist must hold at most 50 names.
mostCurrent._sv2.getPanel().setHeight((int) (mostCurrent._img[mostCurrent._main._devicelist.getSize()].getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)));
mostCurrent._main._menuactst = "DeviceEdit1";
}else if((mostCurrent._main._menuactst).equals("DeviceEdit1")) { 
// Second tap: seln still holds the folder number and deviceseln the device tile, and AddDevice
// starts after this screen finishes.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AddDevice");
 }else {
if ((mostCurrent._main._menuactst).equals("BuildPlaceFile")) { 
_z = new ABZipUnzip();
// TmpFiles1 is created, emptied, filled with a copy of the place, zipped to Place.hfs in the
// external root, and emptied again. Emptying it first keeps files from an earlier build out of the
// archive.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"User/TmpFiles");
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"User/TmpFiles1");
_deletefolder(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/User/TmpFiles1");
_copyfolder(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/User/plc"+BA.NumberToString(mostCurrent._main._seln),anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/User/TmpFiles1");
// Zips the copy into Place.hfs in the external storage root.
_z.ABZipDirectory(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/User/TmpFiles1/",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Place.hfs");
_deletefolder(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/User/TmpFiles1");
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (mostCurrent._main._lan==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Building Place file finished"),anywheresoftware.b4a.keywords.Common.True);};
if (mostCurrent._main._lan==1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0627\u062e\u062a \u0641\u0627\u06cc\u0644 \u062a\u0645\u0627\u0645 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);};
if (mostCurrent._main._lan==0) { 
_i = mostCurrent._msg.Show(BA.ObjectToCharSequence("Successfully Done.Do you want send file to another?"),BA.ObjectToCharSequence("OK."),BA.ObjectToCharSequence("Yes"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("No"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject()),mostCurrent.activityBA);};
if (mostCurrent._main._lan==1) { 
_i = mostCurrent._msg.Show(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0641\u0627\u06cc\u0644 \u0631\u0627 \u0628\u0631\u0627\u06cc \u06a9\u0633\u06cc \u0628\u0641\u0631\u0633\u062a\u06cc\u062f\u061f"),BA.ObjectToCharSequence("\u0639\u0645\u0644\u06cc\u0627\u062a \u0645\u0648\u0641\u0642"),BA.ObjectToCharSequence("\u0628\u0644\u0647"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("\u062e\u06cc\u0631"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject()),mostCurrent.activityBA);};
// Resets the screen by removing every view and running activity_create again with firsttime false.
mostCurrent._activity.RemoveAllViews();
_activity_create(anywheresoftware.b4a.keywords.Common.False);
 }else {
if ((mostCurrent._main._menuactst).equals("RoomEdit")) { 
_rmp = new anywheresoftware.b4a.objects.collections.Map();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf")) { 
_rmp = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf");
_floorfilesel();
// floornum takes the FlNum value from Floor.cnf before the floors are listed.
mostCurrent._main._floornum = (int)(BA.ObjectToNumber(_rmp.Get((Object)("FlNum"))));
mostCurrent._title.setText(BA.ObjectToCharSequence("Choose Floor For Edit its Room :"));
if (mostCurrent._main._lan==1) { 
mostCurrent._title.setText(BA.ObjectToCharSequence("\u0637\u0628\u0642\u0647 \u0627\u06cc \u06a9\u0647 \u0627\u062a\u0627\u0642 \u062f\u0631 \u0622\u0646 \u0642\u0631\u0627\u0631 \u062f\u0627\u0631\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f :"));
 };
_sv2flloadim();
mostCurrent._main._menuactst = "RoomEditFl1";
 }else {
mostCurrent._title.setText(BA.ObjectToCharSequence("Choose Room For Edit :"));
if (mostCurrent._main._lan==1) { 
mostCurrent._title.setText(BA.ObjectToCharSequence("\u0627\u062a\u0627\u0642 \u0631\u0627 \u062c\u0647\u062a \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f :"));
 };
mostCurrent._main._floornum = (int) (0);
_floorfilesel();
_sv2roomloadim();
// The rooms are listed already, so the next tap opens the room.
mostCurrent._main._menuactst = "RoomEditDv1";
 };
 }else {
if ((mostCurrent._main._menuactst).equals("FloorEdit")) { 
_rmp = new anywheresoftware.b4a.objects.collections.Map();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf")) { 
_rmp = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf");
_floorfilesel();
mostCurrent._main._floornum = (int)(BA.ObjectToNumber(_rmp.Get((Object)("FlNum"))));
mostCurrent._title.setText(BA.ObjectToCharSequence("Choose Floor For Edit :"));
if (mostCurrent._main._lan==1) { 
mostCurrent._title.setText(BA.ObjectToCharSequence("\u0637\u0628\u0642\u0647 \u0627\u06cc \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0648\u06cc\u0631\u0627\u0634 \u0634\u0648\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f :"));
 };
_sv2flloadim();
mostCurrent._main._menuactst = "FloorEdit1";
 }else {
// No Floor.cnf: only a toast is shown; menuactst stays FloorEdit, and sv2, hidden by the tile
// handler, stays hidden.
if (mostCurrent._main._lan==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Floor Exist !Please define it."),anywheresoftware.b4a.keywords.Common.True);};
if (mostCurrent._main._lan==1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0647\u06cc\u0686 \u0637\u0628\u0642\u0647 \u0627\u06cc \u062a\u0639\u0631\u06cc\u0641 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a! \u062f\u0631 \u0635\u0648\u0631\u062a \u0646\u06cc\u0627\u0632 \u0622\u0646\u0631\u0627 \u0627\u06cc\u062c\u0627\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);};
 };
 }else {
if ((mostCurrent._main._menuactst).equals("RoomEditFl1")) { 
// The tapped floor's key picks floorfile, and the rooms of that floor are listed; the next tap
// opens one room.
_floorfilesel();
_sv2roomloadim();
mostCurrent._main._menuactst = "RoomEditDv1";
 }else {
// Every remaining action leaves this screen before starting its editor; with an unmatched
// menuactst the screen just finishes.
mostCurrent._activity.Finish();
if ((mostCurrent._main._menuactst).equals("AddDevice")) { 
// Copies the bulb pictures from the assets into the place folder, BulbON.png as tmp2.png and
// BulbOff.png as tmp1.png, before AddDevice starts.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"BulbON.png",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/tmp2.png");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"BulbOff.png",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/tmp1.png");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AddDevice");
 }else {
if ((mostCurrent._main._menuactst).equals("AddRoom")) { 
_rmp = new anywheresoftware.b4a.objects.collections.Map();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf")) { 
_rmp = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf");
mostCurrent._main._floornum = (int)(BA.ObjectToNumber(_rmp.Get((Object)("FlNum"))));
// floorfile is cleared for AddRoom with or without a Floor.cnf.
mostCurrent._main._floorfile = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AddRoom");
 }else {
mostCurrent._main._floornum = (int) (0);
mostCurrent._main._floorfile = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AddRoom");
 };
 }else {
if ((mostCurrent._main._menuactst).equals("AddFloor")) { 
_rmp = new anywheresoftware.b4a.objects.collections.Map();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf")) { 
_rmp = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf");
mostCurrent._main._floornum = (int)(BA.ObjectToNumber(_rmp.Get((Object)("FlNum"))));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AddFloor");
 }else {
mostCurrent._main._floornum = (int) (0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AddFloor");
 };
 }else {
if ((mostCurrent._main._menuactst).equals("AddDeviceToRoom")) { 
_rmp = new anywheresoftware.b4a.objects.collections.Map();
_rmp.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf")) { 
_rmp = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf");
mostCurrent._main._floornum = (int)(BA.ObjectToNumber(_rmp.Get((Object)("FlNum"))));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AddDeviceToRoom");
 }else {
mostCurrent._main._floornum = (int) (0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AddDeviceToRoom");
 };
 }else {
if ((mostCurrent._main._menuactst).equals("PlaceEdit")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AddPlace");
 }else {
if ((mostCurrent._main._menuactst).equals("RoomEditDv1")) { 
// Rooms are 0-based: the third room tile gives deviceseln 3, so selroomnum 2, and selroomname is
// the text of lbl[2].
mostCurrent._main._selroomnum = (int) (mostCurrent._main._deviceseln-1);
mostCurrent._main._selroomname = mostCurrent._lbl[mostCurrent._main._deviceseln-1].getText();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AddRoom");
 }else {
if ((mostCurrent._main._menuactst).equals("FloorEdit1")) { 
_rmp = new anywheresoftware.b4a.objects.collections.Map();
_rmp.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf")) { 
_rmp = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf");
// The floor name is the value stored under the tapped floor's key, for example Floor.cnf's "GF"
// entry when fl[deviceseln - 1] is "GF".
mostCurrent._main._selfloorname = BA.ObjectToString(_rmp.Get((Object)(mostCurrent._fl[mostCurrent._main._deviceseln-1])));
 };
_floorfilesel();
// menuactst returns to FloorEdit before AddFloor starts.
mostCurrent._main._menuactst = "FloorEdit";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AddFloor");
 };
 };
 };
 };
 };
 };
 };
 };
 };
 };
 };
 };
return "";
}
public static void  _openmenu(anywheresoftware.b4a.objects.PanelWrapper _panel,String _grav,int _speed) throws Exception{
// Starts the slide-in; like _closemenu it runs to the first Sleep and returns.
ResumableSub_openmenu rsub = new ResumableSub_openmenu(null,_panel,_grav,_speed);
rsub.resume(processBA, null);
}
// slides the panel in until its right edge meets the screen edge
public static class ResumableSub_openmenu extends BA.ResumableSub {
public ResumableSub_openmenu(HF.Smart1.setting parent,anywheresoftware.b4a.objects.PanelWrapper _panel,String _grav,int _speed) {
this.parent = parent;
this._panel = _panel;
this._grav = _grav;
this._speed = _speed;
}
HF.Smart1.setting parent;
anywheresoftware.b4a.objects.PanelWrapper _panel;
String _grav;
int _speed;
int _j = 0;
int _k = 0;
int step5;
int limit5;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Same state layout as ResumableSub_closemenu, but stepping left by speed until the left edge
    // reaches 100%x minus the panel width.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_i = (int) (0);
_j = (int) (0);
_k = (int) (0);
break;

case 1:
this.state = 8;
if (_grav.equals("R")) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// The width is read once before the loop, so the target left edge is fixed for the whole slide.
_k = _panel.getWidth();
_j = _panel.getLeft();
break;

case 4:
this.state = 7;
step5 = (int) (-_speed);
// Example on a 1000 px wide screen: a 700 px panel gives limit 300; from left 1000 with speed 100,
// frames at 1000, 900, down to 300, eight in all, and 200 fails the bound. A panel already at 300
// gets one frame; speed 0 gives none.
limit5 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_k);
_i = _panel.getLeft();
this.state = 9;
break;

case 9:
this.state = 7;
if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) this.state = 6;
break;

case 10:
this.state = 9;
_i = (int) (0+_i +step5);
break;

case 6:
this.state = 10;
_panel.setLeft(_i);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1));
this.state = 11;
return;
case 11:
this.state = 10;
break;

case 7:
this.state = 8;
// The panel always ends with its right edge on the screen edge, in front of the other views, with
// _mst1 true.
_panel.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_k));
_panel.BringToFront();
_mst1 = anywheresoftware.b4a.keywords.Common.True;
break;

case 8:
this.state = -1;
break;

            }
        }
    }
}
public static String  _pnlcontent_click() throws Exception{
// A tap on the content panel slides the menu in with 10%x steps.
_openmenu(mostCurrent._pnlnavi,"R",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _sv2_click() throws Exception{
// A tap on sv2 slides the menu in the same way.
_openmenu(mostCurrent._pnlnavi,"R",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
return "";
}
// lists the defined floors of the selected place and records their keys in fl
public static String  _sv2flloadim() throws Exception{
anywheresoftware.b4a.objects.collections.Map _rmp = null;
// Expects Floor.cnf in the chosen place with all twelve floor keys, "" marking an undefined floor;
// defined floors take tiles in the fixed order LF, GF, PF, 1F to 6F, 1F-, 2F-, 3F-, so with only
// GF and 1F defined tile 0 is GF and tile 1 is 1F, and fl holds "GF" then "1F".
_i = (int) (0);
_rmp = new anywheresoftware.b4a.objects.collections.Map();
{
final int step2 = 1;
final int limit2 = (int) (50);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// All 51 tiles are cleared and hidden first.
mostCurrent._lbl[_i].setText(BA.ObjectToCharSequence(""));
mostCurrent._img[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._lbl[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
};
_rmp.Initialize();
_rmp = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf");
// floornum is taken from FlNum here as well.
mostCurrent._main._floornum = (int)(BA.ObjectToNumber(_rmp.Get((Object)("FlNum"))));
_i = (int) (0);
if ((_rmp.Get((Object)("LF"))).equals("") == false) { 
mostCurrent._fl[_i] = "LF";
mostCurrent._lbl[_i].setText(BA.ObjectToCharSequence(_rmp.Get((Object)("LF"))));
// A floor picture is optional: without "<key>!img.png" the tile shows its caption beside an empty
// picture.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/LF!img.png")) { 
mostCurrent._img[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/LF!img.png").getObject()));
 };
mostCurrent._img[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
_i = (int) (_i+1);
 };
if ((_rmp.Get((Object)("GF"))).equals("") == false) { 
mostCurrent._fl[_i] = "GF";
mostCurrent._lbl[_i].setText(BA.ObjectToCharSequence(_rmp.Get((Object)("GF"))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/GF!img.png")) { 
mostCurrent._img[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/GF!img.png").getObject()));
 };
mostCurrent._img[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
_i = (int) (_i+1);
 };
if ((_rmp.Get((Object)("PF"))).equals("") == false) { 
mostCurrent._fl[_i] = "PF";
mostCurrent._lbl[_i].setText(BA.ObjectToCharSequence(_rmp.Get((Object)("PF"))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/PF!img.png")) { 
mostCurrent._img[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/PF!img.png").getObject()));
 };
mostCurrent._img[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
_i = (int) (_i+1);
 };
if ((_rmp.Get((Object)("1F"))).equals("") == false) { 
mostCurrent._fl[_i] = "1F";
mostCurrent._lbl[_i].setText(BA.ObjectToCharSequence(_rmp.Get((Object)("1F"))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/1F!img.png")) { 
mostCurrent._img[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/1F!img.png").getObject()));
 };
mostCurrent._img[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
_i = (int) (_i+1);
 };
if ((_rmp.Get((Object)("2F"))).equals("") == false) { 
mostCurrent._fl[_i] = "2F";
mostCurrent._lbl[_i].setText(BA.ObjectToCharSequence(_rmp.Get((Object)("2F"))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/2F!img.png")) { 
mostCurrent._img[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/2F!img.png").getObject()));
 };
mostCurrent._img[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
_i = (int) (_i+1);
 };
if ((_rmp.Get((Object)("3F"))).equals("") == false) { 
mostCurrent._fl[_i] = "3F";
mostCurrent._lbl[_i].setText(BA.ObjectToCharSequence(_rmp.Get((Object)("3F"))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/3F!img.png")) { 
mostCurrent._img[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/3F!img.png").getObject()));
 };
mostCurrent._img[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
_i = (int) (_i+1);
 };
if ((_rmp.Get((Object)("4F"))).equals("") == false) { 
mostCurrent._fl[_i] = "4F";
mostCurrent._lbl[_i].setText(BA.ObjectToCharSequence(_rmp.Get((Object)("4F"))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/4F!img.png")) { 
mostCurrent._img[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/4F!img.png").getObject()));
 };
mostCurrent._img[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
_i = (int) (_i+1);
 };
if ((_rmp.Get((Object)("5F"))).equals("") == false) { 
mostCurrent._fl[_i] = "5F";
mostCurrent._lbl[_i].setText(BA.ObjectToCharSequence(_rmp.Get((Object)("5F"))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/5F!img.png")) { 
mostCurrent._img[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/5F!img.png").getObject()));
 };
mostCurrent._img[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
_i = (int) (_i+1);
 };
if ((_rmp.Get((Object)("6F"))).equals("") == false) { 
mostCurrent._fl[_i] = "6F";
mostCurrent._lbl[_i].setText(BA.ObjectToCharSequence(_rmp.Get((Object)("6F"))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/6F!img.png")) { 
mostCurrent._img[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/6F!img.png").getObject()));
 };
mostCurrent._img[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
_i = (int) (_i+1);
 };
if ((_rmp.Get((Object)("1F-"))).equals("") == false) { 
mostCurrent._fl[_i] = "1F-";
mostCurrent._lbl[_i].setText(BA.ObjectToCharSequence(_rmp.Get((Object)("1F-"))));
// Negative floors store their picture under an N prefix, here N1F!img.png for key 1F-.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/N1F!img.png")) { 
mostCurrent._img[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/N1F!img.png").getObject()));
 };
mostCurrent._img[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
_i = (int) (_i+1);
 };
if ((_rmp.Get((Object)("2F-"))).equals("") == false) { 
mostCurrent._fl[_i] = "2F-";
mostCurrent._lbl[_i].setText(BA.ObjectToCharSequence(_rmp.Get((Object)("2F-"))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/N2F!img.png")) { 
mostCurrent._img[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/N2F!img.png").getObject()));
 };
mostCurrent._img[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
_i = (int) (_i+1);
 };
if ((_rmp.Get((Object)("3F-"))).equals("") == false) { 
mostCurrent._fl[_i] = "3F-";
mostCurrent._lbl[_i].setText(BA.ObjectToCharSequence(_rmp.Get((Object)("3F-"))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/N3F!img.png")) { 
mostCurrent._img[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/N3F!img.png").getObject()));
 };
mostCurrent._img[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
_i = (int) (_i+1);
 };
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The panel ends 30%x below the tile after the last floor; with two floors img[2] starts at 5%x +
// 64%x = 69%x, so the height is 99%x.
mostCurrent._sv2.getPanel().setHeight((int) (mostCurrent._img[_i].getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)));
return "";
}
// lists every existing place folder (plc0..plc100)
public static String  _sv2loadim() throws Exception{
// For each folder from plc0 to plc100 that has plcn.cnf, takes the next tile, shows the "N:" value
// as its caption and records the folder number in plclst. Gaps between folders still give packed
// tiles: plc0 and plc5 fill tiles 0 and 1, and plclst holds 0 and 5.
int _j = 0;
anywheresoftware.b4a.objects.collections.Map _rmp = null;
// plclst is rebuilt from empty, so its entries follow the tile order of this listing.
mostCurrent._main._plclst.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (50);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
// Every tile is cleared and hidden first.
mostCurrent._img[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._lbl[_i].setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._lbl[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("83342344","Set Num:"+BA.NumberToString(mostCurrent._main._setn),0);
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.True);
_j = (int) (0);
{
final int step6 = 1;
final int limit6 = (int) (100);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
// A home4.png is put on tile j before plcn.cnf is checked; j moves on only for folders with
// plcn.cnf.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(_i)+"/home4.png")) { 
mostCurrent._img[_j].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(_i)+"/home4.png").getObject()));
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(_i)+"/plcn.cnf")==anywheresoftware.b4a.keywords.Common.True) { 
_rmp = new anywheresoftware.b4a.objects.collections.Map();
_rmp.Initialize();
_rmp = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(_i)+"/plcn.cnf");
// The caption is the "N:" value of the place's plcn.cnf.
mostCurrent._lbl[_j].setText(BA.ObjectToCharSequence(_rmp.Get((Object)("N:"))));
mostCurrent._img[_j].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_j].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_j].BringToFront();
mostCurrent._img[_j].BringToFront();
mostCurrent._main._plclst.Add((Object)(_i));
_j = (int) (_j+1);
 };
 }
};
// The panel ends 50%x below the tile after the last place: with 3 places img[3] starts at 101%x,
// so the height is 151%x, 1510 px on a 1000 px wide screen. At most 50 places may be listed, since
// img has 51 entries.
mostCurrent._sv2.getPanel().setHeight((int) (mostCurrent._img[_j].getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.LogImpl("83342368","ok2",0);
return "";
}
// lists the rooms of the floor named by floorfile
public static String  _sv2roomloadim() throws Exception{
anywheresoftware.b4a.objects.collections.Map _rmp = null;
String _tmp1 = "";
// Reads "<floorfile>.cnf" from the chosen place, such as 1F!rnum.cnf; "RN:" gives the room count
// and "i:" the name of room i. floorfile must contain "!".
_i = (int) (0);
_rmp = new anywheresoftware.b4a.objects.collections.Map();
_rmp.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (50);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
mostCurrent._lbl[_i].setText(BA.ObjectToCharSequence(""));
mostCurrent._img[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._lbl[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("84587531","/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+mostCurrent._main._floorfile+".cnf",0);
_rmp = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+mostCurrent._main._floorfile+".cnf");
mostCurrent._main._roomnum = (int)(BA.ObjectToNumber(_rmp.Get((Object)("RN:"))));
anywheresoftware.b4a.keywords.Common.LogImpl("84587535","RoomNum="+BA.NumberToString(mostCurrent._main._roomnum),0);
_tmp1 = "";
// The part of floorfile before "!" names the room pictures: for "1F!rnum" the picture of room 0 is
// 1F!room0img.png.
_tmp1 = mostCurrent._main._floorfile.substring((int) (0),mostCurrent._main._floorfile.indexOf("!"));
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._main._roomnum-1);
_i = (int) (0) ;
// An RN: of 0 gives a limit of -1 and no tile; with RN: 2, tiles 0 and 1 are shown.
for (;_i <= limit7 ;_i = _i + step7 ) {
mostCurrent._lbl[_i].setText(BA.ObjectToCharSequence(_rmp.Get((Object)(BA.NumberToString(_i)+":"))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_tmp1+"!room"+BA.NumberToString(_i)+"img.png")) { 
mostCurrent._img[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_tmp1+"!room"+BA.NumberToString(_i)+"img.png").getObject()));
 };
mostCurrent._img[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
 }
};
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The panel ends 30%x below the tile after the last room; roomnum must be at most 50.
mostCurrent._sv2.getPanel().setHeight((int) (mostCurrent._img[mostCurrent._main._roomnum].getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)));
return "";
}
}
