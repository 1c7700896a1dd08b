/*
 * Shows a screen for adding a room to a place, or for editing or deleting one, and keeps the room
 * files under the external "/User/plc<n>" folder in step. The lifecycle code sets up the runtime:
 * it waits for the first layout, runs the globals and then raises activity_create, which builds
 * every view from screen percentages and fills the floor spinner from Floor.cnf. _savebt_click
 * turns the chosen floor into a file prefix and stores the room name in a free slot of
 * "<prefix>!rnum.cnf". It also writes the room's own name list and copies its picture from
 * tmp.png, which _activity_create and _choose1_result fill. Deleting a room, or moving it to
 * another floor, goes through _removeroom, which closes the gap in the old floor's slots. Views
 * live in instance fields reached through the static mostCurrent, and selection state (_seln,
 * _floorfile, _selroomnum, _menuactst, _lan, _roomnum) lives in the main module.
 */
package HF.Smart1;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class addroom extends Activity implements B4AActivity{
	/**
	 * The instance that receives events. onCreate and onResume set it, and onPause clears it
	 * unless dontPause is set. The static event subs below reach their views through it, so they
	 * need an instance that is current.
	 */
	public static addroom mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a nonzero width, and each onCreate resets it. While
	 * it is true, any WaitForLayout still queued returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run. It is passed as the firsttime
	 * argument and then cleared in afterFirstLayout.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process. Only the first onCreate creates it, and later
	 * instances reuse it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * onPause stores the instance here when it is not finishing, so that the next onCreate can
     * finish it. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves the paused
     * flag as it was.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists. It stays null until the first key event, so
     * that lookup runs at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
   @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first creation in a process builds processBA, loads the subs of this class and
        // records the display density for layout scaling.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "HF.Smart1", "HF.Smart1.addroom");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (addroom).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout clears the flag, just before it
        // raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the old instance's BA from the shared state. afterFirstLayout sets a new weak
        // reference once the new activityBA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout created below polls again for this new layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, polling starts 5 ms later on the main handler.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Reposts itself every 5 ms until the layout has a width. It then pins the layout parameters
	 * to the measured height and width and runs afterFirstLayout once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null after a pause, and polling stops then.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the check is queued
			// again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout parameters to the measured pixel size, e.g. 1080 by 1920, rather
			// than to the values they had when the layout was set as content.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A layout callback that arrives for an instance that is no longer current is ignored.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "HF.Smart1", "HF.Smart1.addroom");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The view id counter restarts at 0 before activity_create adds views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the process and activity objects are handed to the shell through the SHELL
        // and CREATE events, and _activity is then reinitialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "HF.Smart1.addroom", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters here: main's process globals first, then the "globals" event, which
        // creates fresh wrappers, then activity_create, which initializes them. If activity_create
        // ran first, it would call Initialize on null fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (addroom) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have made another instance current, or this one may have paused.
		// Resume is then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (addroom) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is refreshed through reflection on API 11 and later, so the call is
        // only attempted where the method exists. Any failure is just printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The list is created with the first item. Items added before onCreateOptionsMenu runs become
	 * menu entries in the order they were added.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The action bar home button is enabled through reflection only when an
            // activity_actionbarhomeclick sub exists. Without an action bar the exception is
            // printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true has handled the menu, and the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // With no items the method returns false, and Android then shows no options menu.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes to the
				        // action bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime's locale, e.g. eventName "Save" raises
			// "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is handled here and raised as activity_actionbarhomeclick. Any other item
    // goes to the default handling, while added items have their own click listeners.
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
       // The event is raised only when a matching sub exists, with the new focus state as its
       // argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lowercase event name it was built with and raises "<name>_click", passing the item
	 * title as the sender.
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
     * Returns the class itself, which the runtime uses to refer to this activity.
     */
    public static Class<?> getObject() {
		return addroom.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {  
        // A hook that returns true has consumed the key, and activity_keypress is not raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and the sub runs later from the
			// handler. If the sub then returns false, HandleKeyDelayed finishes the activity
			// itself.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are decided right away. A false result falls through to the default
				// onKeyDown.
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
		 * A null or true result from activity_keypress means the key is handled. False on Back
		 * finishes the activity and still reports it handled, and false on any other key returns
		 * false.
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
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same lazy lookup as onKeySubExist, but for activity_keyup.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key down, a null or true result consumes the key release.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it instead of the launching
		// one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout has not run yet, so there is nothing to pause
        // and no event is raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Dismisses any open runtime message box before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (addroom) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (addroom) Pause event (activity is not paused). **");
        // Passes UserClosed as true when the activity is finishing, e.g. after Finish or Back, and
        // false when it is only being hidden.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the instance stays current and the paused flag is left as it was.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is only hidden is remembered, so that the next onCreate finishes it
        // rather than keeping two copies.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, the instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted rather than raised here, so it runs after onResume has
        // returned.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so that a queued message does not keep it alive. run does nothing
     * if another instance became current or mostCurrent was cleared in the meantime.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			// Clears the paused flag before activity_resume is raised, in the same order that
			// afterFirstLayout uses.
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (addroom) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// processBA gets the full result, including the data intent. The hook receives only the
		// request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which reaches _globals and creates fresh view wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Each permission is raised as its own activity_permissionresult event, with its name and a
     * flag that is true when its result is 0 (PERMISSION_GRANTED). For example, two requested
     * permissions give two events.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Looks up the package's "main" class at run time and calls its initializeProcessGlobals. Any
     * failure is rethrown as a RuntimeException, which stops afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The chooser is static and created once per process in _process_globals. _plcim_click
 * reinitializes it before each use.
 */
public static anywheresoftware.b4a.phone.Phone.ContentChooser _chooser = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkim = null;
public anywheresoftware.b4a.objects.EditTextWrapper _plcedtn = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _plcim = null;
public anywheresoftware.b4a.objects.LabelWrapper _menulab = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkhome = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkmenu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _savebt = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _delbt = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _chngim = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
/**
 * Empty means no picture was picked on this visit. _choose1_result sets it to the tmp.png path,
 * and _savebt_click checks it in edit mode.
 */
public static String _bmpfile = "";
/**
 * The delete confirmation dialog. Its Show call returns the button the user pressed.
 */
public anywheresoftware.b4a.specci48.spdialogs.SPDialogs.Msgbox3 _msg = null;
public static boolean _edtplace = false;
public anywheresoftware.b4a.objects.EditTextWrapper _staticipedt = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _floorsel = null;
/**
 * The main module holds the selection state this screen reads: place _seln, floor file _floorfile,
 * room _selroomnum and _selroomname, mode _menuactst, language _lan and the font sizes.
 * _removeroom and _savebt_click write its _roomnum.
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
 * Places every view with PerXToCurrent and PerYToCurrent, which give a percentage of the
 * activity's width or height. For example, on a 1080 px wide screen, PerXToCurrent(10) is 108 px.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.Map _floormap = null;
int _x = 0;
// The background picture is added first, so every later view is drawn on top of it.
mostCurrent._bkim.Initialize(mostCurrent.activityBA,"bkim");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bkim.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._bkim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bkim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gears2.jpg").getObject()));
mostCurrent._menulab.Initialize(mostCurrent.activityBA,"menulab");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._menulab.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// The title, name field and spinner take their text sizes from _ftsize5, _ftsize6 and _ftsize4 of
// the main module.
mostCurrent._menulab.setTextSize((float) (mostCurrent._main._ftsize5));
mostCurrent._menulab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._menulab.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._plcedtn.Initialize(mostCurrent.activityBA,"plcedtn");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._plcedtn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._plcedtn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._plcedtn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._plcedtn.setTextSize((float) (mostCurrent._main._ftsize6));
mostCurrent._floorsel.Initialize(mostCurrent.activityBA,"floorsel");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._floorsel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._floorsel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._floorsel.setTextSize((float) (mostCurrent._main._ftsize4));
// A gradient with no colors and a corner radius of 50 is used as the background of both the name
// field and the floor spinner.
mostCurrent._gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),(int[])(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._gd.setCornerRadius((float) (50));
mostCurrent._plcedtn.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
mostCurrent._plcedtn.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._floorsel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
mostCurrent._floorsel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._plcim.Initialize(mostCurrent.activityBA,"plcim");
// Both the width and the height use PerX, so the picture is square. On a screen 1080 px wide it is
// 648 by 648 px, starting at x 216 and 40% down.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._plcim.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA));
mostCurrent._plcim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._plcim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"image1.png").getObject()));
// when editing, show the room's stored picture if there is one
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+mostCurrent._main._floorfile.replace("!rnum","")+"!room"+BA.NumberToString(mostCurrent._main._selroomnum)+"img.png")) { 
// The stored picture replaces the placeholder only in RoomEditDv1 mode. For place 2, _floorfile
// "GF!rnum" and room 3, the path is "/User/plc2/GF!room3img.png".
if ((mostCurrent._main._menuactst).equals("RoomEditDv1")) { 
mostCurrent._plcim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+mostCurrent._main._floorfile.replace("!rnum","")+"!room"+BA.NumberToString(mostCurrent._main._selroomnum)+"img.png").getObject()));
 };};
mostCurrent._chngim.Initialize(mostCurrent.activityBA,"chngim");
// The change button is a square 15% of the width across, placed over the picture's bottom-right
// corner. With the numbers above its left edge is 216 + 648 - 162 = 702, and its top is the
// picture's top + 648 - 162.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._chngim.getObject()),(int) (mostCurrent._plcim.getLeft()+mostCurrent._plcim.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)),(int) (mostCurrent._plcim.getTop()+mostCurrent._plcim.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._chngim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._chngim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"finger1.png").getObject()));
// tmp.png is reset to the placeholder on every creation. A new room saved without a picture chosen
// therefore gets the placeholder as its picture.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"image1.png",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/tmp.png");
mostCurrent._bkhome.Initialize(mostCurrent.activityBA,"bkhome");
// The four buttons share a row 87% down. Each is a square 16% of the width, with left edges at 10,
// 30, 50 and 70%.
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
mostCurrent._delbt.Initialize(mostCurrent.activityBA,"delbt");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._delbt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (87),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._delbt.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cancel.png").getObject()));
mostCurrent._delbt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// When _floornum is 0 the spinner gets a single Ground Floor entry, with no name before it.
// _savebt_click maps that entry to the GF prefix.
if (mostCurrent._main._floornum==0) { 
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add("Ground Floor");};
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add("طبقه همکف");};
 }else {
// Each entry reads "<floor name>-<label>", listed from 6F down to 3F-. For example, GF named
// "Hall" with _lan 0 gives "Hall-Ground Floor".
_floormap = new anywheresoftware.b4a.objects.collections.Map();
_floormap.Initialize();
// If _floornum is nonzero but Floor.cnf does not exist, the spinner gets no entries and no
// selection is made.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf")) { 
_floormap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf");
// list every floor that has a name
if ((_floormap.Get((Object)("6F"))).equals("") == false) { 
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add(BA.ObjectToString(_floormap.Get((Object)("6F")))+"-+6 Floor");};
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add(BA.ObjectToString(_floormap.Get((Object)("6F")))+"-طبقه +6");};
 };
if ((_floormap.Get((Object)("5F"))).equals("") == false) { 
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add(BA.ObjectToString(_floormap.Get((Object)("5F")))+"-+5 Floor");};
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add(BA.ObjectToString(_floormap.Get((Object)("5F")))+"-طبقه +5");};
 };
if ((_floormap.Get((Object)("4F"))).equals("") == false) { 
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add(BA.ObjectToString(_floormap.Get((Object)("4F")))+"-+4 Floor");};
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add(BA.ObjectToString(_floormap.Get((Object)("4F")))+"-طبقه +4");};
 };
if ((_floormap.Get((Object)("3F"))).equals("") == false) { 
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add(BA.ObjectToString(_floormap.Get((Object)("3F")))+"-+3 Floor");};
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add(BA.ObjectToString(_floormap.Get((Object)("3F")))+"-طبقه +3");};
 };
if ((_floormap.Get((Object)("2F"))).equals("") == false) { 
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add(BA.ObjectToString(_floormap.Get((Object)("2F")))+"-+2 Floor");};
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add(BA.ObjectToString(_floormap.Get((Object)("2F")))+"-طبقه +2");};
 };
if ((_floormap.Get((Object)("1F"))).equals("") == false) { 
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add(BA.ObjectToString(_floormap.Get((Object)("1F")))+"-+1 Floor");};
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add(BA.ObjectToString(_floormap.Get((Object)("1F")))+"-طبقه +1");};
 };
if ((_floormap.Get((Object)("GF"))).equals("") == false) { 
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add(BA.ObjectToString(_floormap.Get((Object)("GF")))+"-Ground Floor");};
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add(BA.ObjectToString(_floormap.Get((Object)("GF")))+"-طبقه همکف");};
 };
if ((_floormap.Get((Object)("LF"))).equals("") == false) { 
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add(BA.ObjectToString(_floormap.Get((Object)("LF")))+"-Lobby Floor");};
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add(BA.ObjectToString(_floormap.Get((Object)("LF")))+"-طبقه لابی");};
 };
if ((_floormap.Get((Object)("PF"))).equals("") == false) { 
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add(BA.ObjectToString(_floormap.Get((Object)("PF")))+"-Parking Floor");};
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add(BA.ObjectToString(_floormap.Get((Object)("PF")))+"-طبقه پارکینگ");};
 };
if ((_floormap.Get((Object)("1F-"))).equals("") == false) { 
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add(BA.ObjectToString(_floormap.Get((Object)("1F-")))+"--1 Floor");};
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add(BA.ObjectToString(_floormap.Get((Object)("1F-")))+"-طبقه -1");};
 };
if ((_floormap.Get((Object)("2F-"))).equals("") == false) { 
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add(BA.ObjectToString(_floormap.Get((Object)("2F-")))+"--2 Floor");};
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add(BA.ObjectToString(_floormap.Get((Object)("2F-")))+"-طبقه -2");};
 };
if ((_floormap.Get((Object)("3F-"))).equals("") == false) { 
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add(BA.ObjectToString(_floormap.Get((Object)("3F-")))+"--3 Floor");};
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add(BA.ObjectToString(_floormap.Get((Object)("3F-")))+"-طبقه -3");};
 };
// In edit mode the spinner starts on the room's own floor, whose Floor.cnf key main._strtmp holds;
// _x counts the named floors listed before it.
if ((mostCurrent._main._menuactst).equals("RoomEditDv1")) { 
_x = 0;
for (String _k : new String[] {"6F","5F","4F","3F","2F","1F","GF","LF","PF","1F-","2F-","3F-"}) {
if (_k.equals(mostCurrent._main._strtmp)) { mostCurrent._floorsel.setSelectedIndex(_x); break; }
if ((_floormap.Get((Object)(_k))).equals("") == false) { _x = _x + 1; }
 }
 };
 };
 };
// Resets the picked-picture path, so that an edit saved without choosing a picture keeps the
// stored one.
mostCurrent._bmpfile = "";
// Sets the English hint and a default title. The mode checks below replace the title in every
// case.
mostCurrent._plcedtn.setHint("Enter Room name");
mostCurrent._menulab.setText(BA.ObjectToCharSequence("Add Place :"));
// AddRoom hides the delete button. Any other mode is treated as an edit: the name field is filled
// from main._selroomname and delete is shown.
if ((mostCurrent._main._menuactst).equals("AddRoom")) { 
mostCurrent._menulab.setText(BA.ObjectToCharSequence("Add Room to Place No."+BA.NumberToString(mostCurrent._main._seln)+" :"));
mostCurrent._delbt.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._menulab.setText(BA.ObjectToCharSequence("Edit Room in Place No."+BA.NumberToString(mostCurrent._main._seln)+" :"));
mostCurrent._plcedtn.setText(BA.ObjectToCharSequence(mostCurrent._main._selroomname));
mostCurrent._delbt.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// With _lan 1, the hint and the title for either mode are replaced by the _lan 1 wording. In edit
// mode the room name is filled in again.
if (mostCurrent._main._lan==1) { 
mostCurrent._plcedtn.setHint("نام اتاق را وارد کنید");
if ((mostCurrent._main._menuactst).equals("AddRoom")) { 
mostCurrent._menulab.setText(BA.ObjectToCharSequence("اضافه کردن اتاق یا ناحیه در مکان شماره "+BA.NumberToString(mostCurrent._main._seln)+" :"));
 }else {
mostCurrent._menulab.setText(BA.ObjectToCharSequence("ویرایش اتاق یا ناحیه در مکان شماره "+BA.NumberToString(mostCurrent._main._seln)+" :"));
mostCurrent._plcedtn.setText(BA.ObjectToCharSequence(mostCurrent._main._selroomname));
 };};
return "";
}
/**
 * Nothing is done on pause, so a name typed but not saved is not kept by this screen.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Closes this screen and opens Main without saving.
 */
public static String  _bkhome_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Main"));
return "";
}
/**
 * Closes this screen and opens Setting without saving.
 */
public static String  _bkmenu_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Setting"));
return "";
}
/**
 * Tapping the small corner button does the same as tapping the picture itself.
 */
public static String  _chngim_click() throws Exception{
_plcim_click();
return "";
}
/**
 * Raised for the chooser that _plcim_click initialized with "Choose1". On success, the chosen
 * image is written as a PNG at quality 100 over tmp.png, its path is stored in _bmpfile and it is
 * shown. On failure, tmp.png and _bmpfile are left unchanged and a toast is shown.
 */
public static String  _choose1_result(boolean _success,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpw = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _fout = null;
if (_success) { 
_bmpw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpw.Initialize(_dir,_filename);
_fout = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// store the chosen picture as the place's temporary image
_fout = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/tmp.png",anywheresoftware.b4a.keywords.Common.False);
// PNG compression is lossless, so the quality value of 100 has no effect on it.
_bmpw.WriteToStream((java.io.OutputStream)(_fout.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_fout.Close();
mostCurrent._bmpfile = "/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/tmp.png";
mostCurrent._plcim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._bmpfile).getObject()));
 }else {
if (mostCurrent._main._lan==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No image selected!"),anywheresoftware.b4a.keywords.Common.True);};
if (mostCurrent._main._lan==1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تصویری انتخاب نشد!"),anywheresoftware.b4a.keywords.Common.True);};
 };
return "";
}
/**
 * Asks for confirmation with Yes and No buttons; the middle button has empty text. Only Yes
 * deletes the room, and only No shows a toast.
 */
public static String  _delbt_click() throws Exception{
int _res = 0;
_res = 0;
// _res starts at 0, which matches none of the DialogResponse values (POSITIVE -1, NEGATIVE -2,
// CANCEL -3). A cancelled dialog, or a _lan other than 0 or 1, therefore ends with no action.
if (mostCurrent._main._lan==0) { 
_res = mostCurrent._msg.Show(BA.ObjectToCharSequence("Delete this Room ?"),BA.ObjectToCharSequence("Caution:"),BA.ObjectToCharSequence("Yes"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("No"),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"delete1.png").getObject(),mostCurrent.activityBA);};
if (mostCurrent._main._lan==1) { 
_res = mostCurrent._msg.Show(BA.ObjectToCharSequence("مطمئن هستید میخواهید این اتاق را حذف کنید؟"),BA.ObjectToCharSequence("اخطار:"),BA.ObjectToCharSequence("بله"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("خیر"),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"delete1.png").getObject(),mostCurrent.activityBA);};
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Removes the room from the floor list it was opened from, closing the gap in that list, then
// returns to Setting.
_removeroom(mostCurrent._main._floorfile,mostCurrent._main._selroomnum);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Setting"));
return "";
}
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
if (mostCurrent._main._lan==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Clearing Cancled."),anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._main._lan==1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("دستور لغو شد."),anywheresoftware.b4a.keywords.Common.False);};
 };
return "";
}
/**
 * Runs on each creation through the "globals" event, before activity_create. Every view wrapper
 * starts new and uninitialized, and _bmpfile starts empty.
 */
public static String  _globals() throws Exception{
mostCurrent._bkim = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._plcedtn = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._plcim = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._menulab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bkhome = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bkmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._savebt = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._delbt = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._chngim = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._bmpfile = "";
mostCurrent._msg = new anywheresoftware.b4a.specci48.spdialogs.SPDialogs.Msgbox3();
_edtplace = false;
mostCurrent._staticipedt = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._floorsel = new anywheresoftware.b4a.objects.SpinnerWrapper();
return "";
}
public static String  _plcim_click() throws Exception{
_chooser.Initialize("Choose1");
if (mostCurrent._main._lan==0) { 
_chooser.Show(processBA,"image/*","Choose image");};
if (mostCurrent._main._lan==1) { 
_chooser.Show(processBA,"image/*","تصویر مورد نظر را انتخاب کنید");};
return "";
}
/**
 * Runs once per process, so the same chooser object is shared by every instance of this screen.
 */
public static String  _process_globals() throws Exception{
_chooser = new anywheresoftware.b4a.phone.Phone.ContentChooser();
return "";
}
/**
 * Takes room _k out of the floor list "<_ff>.cnf". The later rooms move down one slot with their
 * list files and pictures, the last slot's files are deleted and RN drops by one. Example with RN 4
 * and room 1: 1: takes 2:'s name and files, 2: takes 3:'s, then 3: and its files go and RN is 3.
 */
public static String  _removeroom(String _ff,int _k) throws Exception{
anywheresoftware.b4a.objects.collections.Map _roomlist = null;
String _pre = "";
int _m = 0;
// For example, _seln 2 and _ff "GF!rnum" give "/User/plc2/GF!room". Each room file adds its slot
// number and either ".cnf" or "img.png".
_pre = "/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_ff.replace("!rnum","")+"!room";
_roomlist = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_ff+".cnf");
// The slot count "RN:" from the list file overwrites the shared main._roomnum, which the steps
// below then use.
mostCurrent._main._roomnum = (int) (BA.ObjectToNumber(_roomlist.Get((Object)("RN:"))));
{
final int step5 = 1;
// The last target is slot RN-2, which takes slot RN-1. When _k is the last slot, e.g. RN 4 and _k
// 3, the loop does not run and only the removal below happens.
final int limit5 = (int) (mostCurrent._main._roomnum-2);
for (_m = _k ; _m <= limit5 ; _m = _m + step5 ) {
_roomlist.Put((Object)(BA.NumberToString(_m)+":"),_roomlist.Get((Object)(BA.NumberToString(_m+1)+":")));
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_pre+BA.NumberToString(_m+1)+".cnf",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_pre+BA.NumberToString(_m)+".cnf");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_pre+BA.NumberToString(_m+1)+"img.png",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_pre+BA.NumberToString(_m)+"img.png");
 }
};
// After the decrement, the count equals the index of the old last slot. Its key and files are the
// ones removed, e.g. RN 4 becomes 3 and key "3:" is removed.
mostCurrent._main._roomnum = (int) (mostCurrent._main._roomnum-1);
_roomlist.Remove((Object)(BA.NumberToString(mostCurrent._main._roomnum)+":"));
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_pre+BA.NumberToString(mostCurrent._main._roomnum)+".cnf");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_pre+BA.NumberToString(mostCurrent._main._roomnum)+"img.png");
_roomlist.Put((Object)("RN:"),(Object)(mostCurrent._main._roomnum));
// The whole map is written back over the floor's list file, with the new "RN:" value.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_ff+".cnf",_roomlist);
return "";
}
/**
 * Finish is requested first. The rest of the method still runs and reads the name field and the
 * floor spinner before Setting is opened.
 */
public static String  _savebt_click() throws Exception{
String _add = "";
String _roomplace = "";
anywheresoftware.b4a.objects.collections.Map _roomlist = null;
int _m = 0;
int _n = 0;
anywheresoftware.b4a.objects.collections.List _namelist = null;
anywheresoftware.b4a.objects.collections.List _oldlist = null;
anywheresoftware.b4a.objects.collections.Map _floormap = null;
mostCurrent._activity.Finish();
// _add holds a boolean as its string form, "true" or "false", and is compared as a string below.
_add = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
_roomlist = new anywheresoftware.b4a.objects.collections.Map();
_roomplace = "";
// map the selected floor entry to its file prefix
if (mostCurrent._floorsel.getSelectedItem().contains("Ground Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه همکف")) { 
_roomplace = "GF";};
if (mostCurrent._floorsel.getSelectedItem().contains("Lobby Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه لابی")) { 
_roomplace = "LF";};
if (mostCurrent._floorsel.getSelectedItem().contains("Parking Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه پارکینگ")) { 
_roomplace = "PF";};
if (mostCurrent._floorsel.getSelectedItem().contains("+1 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه +1")) { 
_roomplace = "1F";};
if (mostCurrent._floorsel.getSelectedItem().contains("+2 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه +2")) { 
_roomplace = "2F";};
if (mostCurrent._floorsel.getSelectedItem().contains("+3 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه +3")) { 
_roomplace = "3F";};
if (mostCurrent._floorsel.getSelectedItem().contains("+4 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه +4")) { 
_roomplace = "4F";};
if (mostCurrent._floorsel.getSelectedItem().contains("+5 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه +5")) { 
_roomplace = "5F";};
if (mostCurrent._floorsel.getSelectedItem().contains("+6 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه +6")) { 
_roomplace = "6F";};
// The checks run in order and each match overwrites the last, so the last matching text wins.
// Minus floors get the prefixes N1F, N2F and N3F, e.g. "Hall--1 Floor" gives "N1F".
if (mostCurrent._floorsel.getSelectedItem().contains("-1 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه -1")) { 
_roomplace = "N1F";};
if (mostCurrent._floorsel.getSelectedItem().contains("-2 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه -2")) { 
_roomplace = "N2F";};
if (mostCurrent._floorsel.getSelectedItem().contains("-3 Floor") || mostCurrent._floorsel.getSelectedItem().contains("طبقه -3")) { 
_roomplace = "N3F";};
_roomlist.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_roomplace+"!rnum.cnf")) { 
// Logs the current floor file next to the target list file name.
anywheresoftware.b4a.keywords.Common.LogImpl("815859731",mostCurrent._main._floorfile+"-"+_roomplace+"!rnum.cnf",0);
// the room moves to another floor: it is taken out of the old floor's list after its files are copied
if ((_roomplace+"!rnum.cnf").equals(mostCurrent._main._floorfile+".cnf") == false && (mostCurrent._main._floorfile).equals("") == false) { 
// Example: _floorfile "GF!rnum" with _roomplace "GF" names the same file, so nothing moves. With
// _roomplace "1F", the room moves from GF to 1F.
_add = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
// Starts from the target floor's stored list, which holds the "RN:" count and the slot keys "0:",
// "1:" and so on.
_roomlist = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_roomplace+"!rnum.cnf");
// An edit on the same floor removes the room's key so the free-slot search below reuses its slot.
if ((mostCurrent._main._menuactst).equals("RoomEditDv1") && (_add).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False))) { 
_roomlist.Remove((Object)(BA.NumberToString(mostCurrent._main._selroomnum)+":"));};
 }else {
// When no list exists for the floor, Floor.cnf is created if it is missing. It gets FlNum 1, GF
// named "No Name" and every other floor empty, so the next creation of this screen lists "No
// Name-Ground Floor".
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf")) == anywheresoftware.b4a.keywords.Common.False) { 
_floormap = new anywheresoftware.b4a.objects.collections.Map();
_floormap.Initialize();
mostCurrent._main._floornum = (int) (1);
_floormap.Put((Object)("FlNum"),(Object)(mostCurrent._main._floornum));
_floormap.Put((Object)("LF"),(Object)(""));
_floormap.Put((Object)("GF"),(Object)("No Name"));
_floormap.Put((Object)("PF"),(Object)(""));
_floormap.Put((Object)("1F"),(Object)(""));
_floormap.Put((Object)("2F"),(Object)(""));
_floormap.Put((Object)("3F"),(Object)(""));
_floormap.Put((Object)("4F"),(Object)(""));
_floormap.Put((Object)("5F"),(Object)(""));
_floormap.Put((Object)("6F"),(Object)(""));
_floormap.Put((Object)("1F-"),(Object)(""));
_floormap.Put((Object)("2F-"),(Object)(""));
_floormap.Put((Object)("3F-"),(Object)(""));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf",_floormap);
 };
// An empty list with RN 0 is written at once, so the target floor file exists before the room is
// added.
mostCurrent._main._roomnum = (int) (0);
_roomlist = new anywheresoftware.b4a.objects.collections.Map();
_roomlist.Initialize();
_roomlist.Put((Object)("RN:"),(Object)(mostCurrent._main._roomnum));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_roomplace+"!rnum.cnf",_roomlist);
// A room that moves in from another floor is the first room of this new list.
if ((_roomplace+"!rnum.cnf").equals(mostCurrent._main._floorfile+".cnf") == false && (mostCurrent._main._floorfile).equals("") == false) { 
_add = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// The count grows by one for a new room or a move, e.g. RN 2 becomes 3. It stays the same for an
// edit on the same floor, because that room's slot was freed above and is filled again.
mostCurrent._main._roomnum = (int) (BA.ObjectToNumber(_roomlist.Get((Object)("RN:"))));
if (BA.ObjectToBoolean(_add)) { 
mostCurrent._main._roomnum = (int) (mostCurrent._main._roomnum+1);}
else {
if ((mostCurrent._main._menuactst).equals("RoomEditDv1")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._roomnum = (int) (mostCurrent._main._roomnum+1);};
};
_roomlist.Put((Object)("RN:"),(Object)(mostCurrent._main._roomnum));
// find the first free room slot
{
final int step67 = 1;
final int limit67 = (int) (mostCurrent._main._roomnum-1);
// Finds the lowest slot with no key. If every slot from 0 to RN-1 is present, the loop ends with
// _m equal to RN. For example, with RN 3 and keys "0:" and "1:", _m is 2; an edit of room 1, whose
// key was removed, gives 1.
for (_m = (int) (0) ; _m <= limit67 ; _m = _m + step67 ) {
if ((_roomlist.GetDefault((Object)(BA.NumberToString(_m)+":"),(Object)("!Fail"))).equals("!Fail")) { 
if (true) break;
 };
 }
};
// An empty name becomes "NoName" followed by the slot, e.g. "NoName2"; _lan 1 uses the same
// pattern with its own word.
if ((mostCurrent._plcedtn.getText()).equals("")) { 
if (mostCurrent._main._lan==0) { 
mostCurrent._plcedtn.setText(BA.ObjectToCharSequence(("NoName"+BA.NumberToString(_m))));};
if (mostCurrent._main._lan==1) { 
mostCurrent._plcedtn.setText(BA.ObjectToCharSequence(("بدون نام"+BA.NumberToString(_m))));};
 };
_roomlist.Put((Object)(BA.NumberToString(_m)+":"),(Object)(mostCurrent._plcedtn.getText()));
// drop stale entries beyond the room count
{
final int step73 = 1;
final int limit73 = (int) (100);
// Removes slot keys from RN up to 100, e.g. "3:" through "100:" when RN is 3. The "RN:" key is not
// numeric and stays.
for (_n = mostCurrent._main._roomnum ; _n <= limit73 ; _n = _n + step73 ) {
if (_roomlist.ContainsKey((Object)(BA.NumberToString(_n)+":"))) { 
_roomlist.Remove((Object)(BA.NumberToString(_n)+":"));};
 }
};
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_roomplace+"!rnum.cnf",_roomlist);
// The room's own file is a list whose first entry is the room name.
_namelist = new anywheresoftware.b4a.objects.collections.List();
_namelist.Initialize();
_namelist.Add((Object)(mostCurrent._plcedtn.getText()));
// _add "false" covers new rooms and edits on the same floor. The name file is written and tmp.png
// becomes the room picture, e.g. "/User/plc2/1F!room2.cnf" and "1F!room2img.png". _add "true"
// copies the old name and picture files from the old floor's prefix / _selroomnum to the new floor
// and slot instead, then takes the room out of the old floor's list.
if ((_add).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("815859802","Add Room",0);
if ((mostCurrent._main._menuactst).equals("RoomEditDv1")) { 
// An edit on the same floor keeps the device file names after the room name.
_oldlist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_roomplace+"!room"+BA.NumberToString(_m)+".cnf");
// Entry 0 of the old file is the previous name. It is dropped so the new name takes its place, and
// the other entries are kept.
_oldlist.RemoveAt((int) (0));
_namelist.AddAll(_oldlist);
 };
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_roomplace+"!room"+BA.NumberToString(_m)+".cnf",_namelist);
// An edit without a newly chosen picture keeps the stored one.
if ((mostCurrent._main._menuactst).equals("RoomEditDv1") == false || (mostCurrent._bmpfile).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/tmp.png",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_roomplace+"!room"+BA.NumberToString(_m)+"img.png");};
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("815859806","Edit Room",0);
// A move copies the name file and the picture from the old floor's prefix and _selroomnum to the
// new prefix and slot _m, instead of writing them anew.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+mostCurrent._main._floorfile.replace("!rnum","")+"!room"+BA.NumberToString(mostCurrent._main._selroomnum)+".cnf",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_roomplace+"!room"+BA.NumberToString(_m)+".cnf");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+mostCurrent._main._floorfile.replace("!rnum","")+"!room"+BA.NumberToString(mostCurrent._main._selroomnum)+"img.png",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_roomplace+"!room"+BA.NumberToString(_m)+"img.png");
// Takes the room out of the old floor's list and shifts later rooms down there. main._roomnum is
// left at the old floor's new count.
_removeroom(mostCurrent._main._floorfile,mostCurrent._main._selroomnum);
 };
// Both branches end by opening Setting.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Setting"));
return "";
}
}
