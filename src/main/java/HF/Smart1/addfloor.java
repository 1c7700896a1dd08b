/*
 * Screen for adding or editing one floor of a place, whose files live under /User/plc<seln> in the
 * default external folder. The Android lifecycle methods forward to the process-wide BA object,
 * which raises named events (activity_create, savebt_click, choose1_result and others) that reach
 * the underscore-prefixed static handlers below; those handlers reach the live screen only through
 * mostCurrent. Setup runs in a fixed order: onCreate, then WaitForLayout polling until the layout
 * has a width, then afterFirstLayout, which creates globals and raises activity_create. The
 * handlers read and update shared fields of main (seln, lan, menuactst, strtmp, floorfile,
 * floornum, roomnum, selfloorname). Saving writes the floor name into Floor.cnf, a per-floor room
 * file and a floor image.
 */
package HF.Smart1;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.specci48.spdialogs.SPDialogs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class addfloor extends Activity implements B4AActivity{
	/**
	 * The instance currently in front, set in onCreate and onResume and cleared in onPause unless
	 * dontPause is set; every static handler reaches views through it, so handlers may run only
	 * while it is non-null.
	 */
	public static addfloor mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout; each onCreate resets it so every
	 * new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its firsttime argument and cleared right after, so it is true
	 * only for the first creation in the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by later instances; every lifecycle
	 * hook and event of this screen goes through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it,
     * so at most one of these screens stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
    /**
     * Caches of subExists for the key handlers, looked up on the first key event; null means not
     * checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
          // The first creation builds processBA, loads this class's handler methods and stores the
          // display density for layout scaling; later creations only finish the remembered earlier
          // instance, if it is still alive and is not this one.
          if (processBA == null) {
              processBA = new BA(this.getApplicationContext(), null, null, "HF.Smart1", "HF.Smart1.addfloor");
              processBA.loadHtSubs(this.getClass());
              float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
              BALayout.setDeviceScale(deviceScale);
              
          }
          else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (addfloor).");
				p.finish();
			}
          }
          // The screen counts as paused, and the shared activityBA is cleared, until
          // afterFirstLayout has built the new BA for this layout.
          processBA.setActivityPaused(true);
          processBA.runHook("oncreate", this, null);
          processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        afterFirstLayout = false;
        // The 5 ms poll is posted here only when the starter helper returns true for this
        // WaitForLayout.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	// Polls until the layout has been measured, then finishes the activity setup.
	static class WaitForLayout implements Runnable {
		public void run() {
			// Nothing to do once setup has run, or when the instance went away (onPause clears
			// mostCurrent).
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the layout is not measured yet, so the check is posted again
            // every 5 ms until it is.
            if (mostCurrent.layout.getWidth() == 0) {
            	BA.handler.postDelayed(this, 5);
            	return;
            }
            // Fixes the layout params to the measured size before any view is added in
            // activity_create.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
		}
	}
    private void afterFirstLayout() {
        // A newer instance may have become current while polling; then this one does no setup.
        if (this != mostCurrent)
			return;
		// Activity-level BA bound to this layout; it is published to sharedProcessBA only as a
		// weak reference.
		activityBA = new BA(this, layout, processBA, "HF.Smart1", "HF.Smart1.addfloor");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering before activity_create adds its views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode SHELL is raised once per process and CREATE hands over the runtime
        // objects, after which the activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "HF.Smart1.addfloor", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals (found by reflection on the main class) and then _globals must run
        // before activity_create, because _activity_create calls Initialize on the wrappers that
        // _globals creates; without it those fields are null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (addfloor) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// A pause during activity_create clears mostCurrent or another instance takes its place,
		// and then the resume below is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (addfloor) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the menu is invalidated by reflection so items added during
        // activity_create show up; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Created on first use; while it stays null, onCreateOptionsMenu returns false and no menu
		// is shown.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }   
        // A hook that returns true takes over menu creation entirely.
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
                    // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied by reflection only to
                    // items marked addToBar.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul; a click then raises "<name>_click" with
			// the item's title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the action bar home item is handled here; B4A menu items are handled by their own
        // click listeners.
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
        // The hook's result is ignored and the menu is always shown.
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
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
		return addfloor.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key. Otherwise, with an activity_keypress handler,
        // the back key on API 18 and above is consumed at once and handled in a later post, while
        // other keys are handled in place and passed to super only when the handler returns false.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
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
	// Raises activity_keypress; an unhandled back key closes the activity.
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result counts as handled; false on the back key finishes the screen
			// and false on any other key returns false.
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
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule for key release: a null or true result from activity_keyup consumes it,
			// false lets super see it.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so there is nothing to pause yet; a
        // non-current instance is skipped as well.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open Msgbox is dismissed before activity_pause is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (addfloor) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (addfloor) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a screen that is not finishing is remembered, so the next onCreate can close it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared on every destroy, even when it refers to another instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised here, and ResumeMessage drops it if a different
        	// instance is current when it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Runs only when the instance it was made for is still current.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (addfloor) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to processBA first, then to the onactivityresult hook, which gets only
		// the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the globals event, which lands in _globals and creates fresh view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (java.lang.Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission raises its own activity_permissionresult; a grant result of 0 is
        // PackageManager.PERMISSION_GRANTED, so the flag is true only for granted ones.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    public static void initializeProcessGlobals() {
        try {
            // Process globals live in the main class, found from the package name plus ".main";
            // any failure is rethrown as RuntimeException and stops setup.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static and created once per process in _process_globals, so the same chooser is reused by every
 * instance of the screen.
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
/**
 * One drawable is set as the background of both the name field and the spinner, so their setColor
 * calls act on the same object.
 */
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
/**
 * Set by _choose1_result to the tmp.png path and reset to "" in _globals; savebt_click treats a
 * non-empty value as a newly chosen picture.
 */
public static String _bmpfile = "";
public SPDialogs.Msgbox3 _msg = null;
public anywheresoftware.b4a.objects.LabelWrapper _floorlab = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _floorsel = null;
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
 * Builds the whole screen in code, top to bottom, with positions as percentages of the activity:
 * background full screen, title 0 to 10% of height, name field from 11%, level label from 20%,
 * spinner from 31%, floor picture from 40% and four 16%-wide buttons at 87%. It resets tmp.png,
 * shows an existing floor image, fills the spinner and then sets texts for add or edit mode and
 * for lan 0 or 1.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._bkim.Initialize(mostCurrent.activityBA,"bkim");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bkim.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._bkim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bkim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gears2.jpg").getObject()));
mostCurrent._menulab.Initialize(mostCurrent.activityBA,"menulab");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._menulab.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// Text sizes come from main's ftsize fields, so all screens share one size scale.
mostCurrent._menulab.setTextSize((float) (mostCurrent._main._ftsize5));
mostCurrent._menulab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._menulab.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._plcedtn.Initialize(mostCurrent.activityBA,"plcedtn");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._plcedtn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._plcedtn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._plcedtn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._plcedtn.setTextSize((float) (mostCurrent._main._ftsize6));
mostCurrent._floorlab.Initialize(mostCurrent.activityBA,"floorlab");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._floorlab.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._floorlab.setTextSize((float) (mostCurrent._main._ftsize5));
mostCurrent._floorlab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._floorlab.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._floorsel.Initialize(mostCurrent.activityBA,"floorsel");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._floorsel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (31),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._floorsel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._floorsel.setTextSize((float) (mostCurrent._main._ftsize4));
// Gradient with null colours, rounded with a radius of 50; the fill colour is given later through
// setColor on each view.
mostCurrent._gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),(int[]) anywheresoftware.b4a.keywords.Common.Null);
mostCurrent._gd.setCornerRadius((float) (50));
mostCurrent._plcedtn.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
mostCurrent._plcedtn.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._floorsel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
mostCurrent._floorsel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
// ARGB(100,200,200,200) is a light grey with alpha 100 of 255, so the spinner's dropdown stays
// partly see-through.
mostCurrent._floorsel.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (200),(int) (200),(int) (200)));
mostCurrent._floorsel.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._plcim.Initialize(mostCurrent.activityBA,"plcim");
// Width and height both use PerXToCurrent, so the picture is square: on a 1080-pixel-wide screen
// it is 648 by 648 and starts at x 216.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._plcim.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA));
mostCurrent._plcim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._plcim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"image1.png").getObject()));
mostCurrent._chngim.Initialize(mostCurrent.activityBA,"chngim");
// Small "change image" button in the bottom-right corner of the place image
mostCurrent._activity.AddView((android.view.View)(mostCurrent._chngim.getObject()),(int) (mostCurrent._plcim.getLeft()+mostCurrent._plcim.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)),(int) (mostCurrent._plcim.getTop()+mostCurrent._plcim.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._chngim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._chngim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"finger1.png").getObject()));
// Reset the temporary image to the default picture
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"image1.png",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/tmp.png");
// An existing floor image, named from the floor's file prefix (floorfile without "!rnum"), is shown
// instead of the default. For example, floorfile "N1F!rnum" and seln 3 give "/User/plc3/N1F!img.png".
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+mostCurrent._main._floorfile.replace("!rnum","")+"!img.png")==anywheresoftware.b4a.keywords.Common.True)) { 
mostCurrent._plcim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+mostCurrent._main._floorfile.replace("!rnum","")+"!img.png").getObject()));
 };
mostCurrent._bkhome.Initialize(mostCurrent.activityBA,"bkhome");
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
// Both branches of the floornum test add the same twelve levels in the same order, top floor
// first, once for lan 0 and once for lan 1; these indices are the ones the strtmp preselection
// below relies on (6F is 0, 3F- is 11). A lan other than 0 or 1 leaves the spinner empty.
if (mostCurrent._main._floornum==0) { 
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add("+6 Floor");
mostCurrent._floorsel.Add("+5 Floor");
mostCurrent._floorsel.Add("+4 Floor");
mostCurrent._floorsel.Add("+3 Floor");
mostCurrent._floorsel.Add("+2 Floor");
mostCurrent._floorsel.Add("+1 Floor");
mostCurrent._floorsel.Add("Ground Floor");
mostCurrent._floorsel.Add("Lobby Floor");
mostCurrent._floorsel.Add("Parking Floor");
mostCurrent._floorsel.Add("-1 Floor");
mostCurrent._floorsel.Add("-2 Floor");
mostCurrent._floorsel.Add("-3 Floor");
 };
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add("\u0637\u0628\u0642\u0647 +6");
mostCurrent._floorsel.Add("\u0637\u0628\u0642\u0647 +5");
mostCurrent._floorsel.Add("\u0637\u0628\u0642\u0647 +4");
mostCurrent._floorsel.Add("\u0637\u0628\u0642\u0647 +3");
mostCurrent._floorsel.Add("\u0637\u0628\u0642\u0647 +2");
mostCurrent._floorsel.Add("\u0637\u0628\u0642\u0647 +1");
mostCurrent._floorsel.Add("\u0637\u0628\u0642\u0647 \u0647\u0645\u06a9\u0641");
mostCurrent._floorsel.Add("\u0637\u0628\u0642\u0647 \u0644\u0627\u0628\u06cc");
mostCurrent._floorsel.Add("\u0637\u0628\u0642\u0647 \u067e\u0627\u0631\u06a9\u06cc\u0646\u06af");
mostCurrent._floorsel.Add("\u0637\u0628\u0642\u0647 -1");
mostCurrent._floorsel.Add("\u0637\u0628\u0642\u0647 -2");
mostCurrent._floorsel.Add("\u0637\u0628\u0642\u0647 -3");
};
 }else {
if (mostCurrent._main._lan==0) { 
mostCurrent._floorsel.Add("+6 Floor");
mostCurrent._floorsel.Add("+5 Floor");
mostCurrent._floorsel.Add("+4 Floor");
mostCurrent._floorsel.Add("+3 Floor");
mostCurrent._floorsel.Add("+2 Floor");
mostCurrent._floorsel.Add("+1 Floor");
mostCurrent._floorsel.Add("Ground Floor");
mostCurrent._floorsel.Add("Lobby Floor");
mostCurrent._floorsel.Add("Parking Floor");
mostCurrent._floorsel.Add("-1 Floor");
mostCurrent._floorsel.Add("-2 Floor");
mostCurrent._floorsel.Add("-3 Floor");
 };
if (mostCurrent._main._lan==1) { 
mostCurrent._floorsel.Add("\u0637\u0628\u0642\u0647 +6");
mostCurrent._floorsel.Add("\u0637\u0628\u0642\u0647 +5");
mostCurrent._floorsel.Add("\u0637\u0628\u0642\u0647 +4");
mostCurrent._floorsel.Add("\u0637\u0628\u0642\u0647 +3");
mostCurrent._floorsel.Add("\u0637\u0628\u0642\u0647 +2");
mostCurrent._floorsel.Add("\u0637\u0628\u0642\u0647 +1");
mostCurrent._floorsel.Add("\u0637\u0628\u0642\u0647 \u0647\u0645\u06a9\u0641");
mostCurrent._floorsel.Add("\u0637\u0628\u0642\u0647 \u0644\u0627\u0628\u06cc");
mostCurrent._floorsel.Add("\u0637\u0628\u0642\u0647 \u067e\u0627\u0631\u06a9\u06cc\u0646\u06af");
mostCurrent._floorsel.Add("\u0637\u0628\u0642\u0647 -1");
mostCurrent._floorsel.Add("\u0637\u0628\u0642\u0647 -2");
mostCurrent._floorsel.Add("\u0637\u0628\u0642\u0647 -3");
};
 };
mostCurrent._plcedtn.setHint("Enter Floor name");
mostCurrent._menulab.setText(BA.ObjectToCharSequence("Add Floor :"));
mostCurrent._floorlab.setText(BA.ObjectToCharSequence("Select floor level :"));
// "AddFloor" means add mode and hides delete; any other value means edit mode, e.g. with seln 2
// the title becomes "Edit Floor in Place No.2 :" and the field shows selfloorname.
if ((mostCurrent._main._menuactst.equals("AddFloor"))) { 
mostCurrent._menulab.setText(BA.ObjectToCharSequence("Add Floor to Place No."+BA.NumberToString(mostCurrent._main._seln)+" :"));
mostCurrent._delbt.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._menulab.setText(BA.ObjectToCharSequence("Edit Floor in Place No."+BA.NumberToString(mostCurrent._main._seln)+" :"));
mostCurrent._plcedtn.setText(BA.ObjectToCharSequence(mostCurrent._main._selfloorname));
// Preselect the spinner entry matching the edited floor's key
if (mostCurrent._main._strtmp.equals("6F")) { 
mostCurrent._floorsel.setSelectedIndex((int) (0));
 };
if (mostCurrent._main._strtmp.equals("5F")) { 
mostCurrent._floorsel.setSelectedIndex((int) (1));
 };
if (mostCurrent._main._strtmp.equals("4F")) { 
mostCurrent._floorsel.setSelectedIndex((int) (2));
 };
if (mostCurrent._main._strtmp.equals("3F")) { 
mostCurrent._floorsel.setSelectedIndex((int) (3));
 };
if (mostCurrent._main._strtmp.equals("2F")) { 
mostCurrent._floorsel.setSelectedIndex((int) (4));
 };
if (mostCurrent._main._strtmp.equals("1F")) { 
mostCurrent._floorsel.setSelectedIndex((int) (5));
 };
if (mostCurrent._main._strtmp.equals("GF")) { 
mostCurrent._floorsel.setSelectedIndex((int) (6));
 };
if (mostCurrent._main._strtmp.equals("LF")) { 
mostCurrent._floorsel.setSelectedIndex((int) (7));
 };
if (mostCurrent._main._strtmp.equals("PF")) { 
mostCurrent._floorsel.setSelectedIndex((int) (8));
 };
if (mostCurrent._main._strtmp.equals("1F-")) { 
mostCurrent._floorsel.setSelectedIndex((int) (9));
 };
if (mostCurrent._main._strtmp.equals("2F-")) { 
mostCurrent._floorsel.setSelectedIndex((int) (10));
 };
if (mostCurrent._main._strtmp.equals("3F-")) { 
mostCurrent._floorsel.setSelectedIndex((int) (11));
 };
// In edit mode the level cannot be changed, so save writes under the level that was preselected.
mostCurrent._floorsel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._floorlab.setText(BA.ObjectToCharSequence("Floor Label is :"));
 };
// For lan 1 the English labels set above are overwritten. The edit-mode name is set again, as in
// the English branch.
if (mostCurrent._main._lan==1) { 
mostCurrent._plcedtn.setHint("\u0646\u0627\u0645 \u0637\u0628\u0642\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
mostCurrent._floorlab.setText(BA.ObjectToCharSequence("\u0645\u0631\u062a\u0628\u0647 \u0637\u0628\u0642\u0647 \u0631\u0627 \u0645\u0634\u062e\u0635 \u06a9\u0646\u06cc\u062f :"));
// Add and edit mode get separate lan 1 titles; in edit mode the level label is replaced again.
if ((mostCurrent._main._menuactst.equals("AddFloor"))) { 
mostCurrent._menulab.setText(BA.ObjectToCharSequence("\u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0637\u0628\u0642\u0647 \u062f\u0631 \u0645\u06a9\u0627\u0646 \u0634\u0645\u0627\u0631\u0647 "+BA.NumberToString(mostCurrent._main._seln)+" :"));
 }else {
mostCurrent._menulab.setText(BA.ObjectToCharSequence("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0637\u0628\u0642\u0647 \u062f\u0631 \u0645\u06a9\u0627\u0646 \u0634\u0645\u0627\u0631\u0647 "+BA.NumberToString(mostCurrent._main._seln)+" :"));
mostCurrent._floorlab.setText(BA.ObjectToCharSequence("\u0645\u0631\u062a\u0628\u0647 \u0637\u0628\u0642\u0647 :"));
mostCurrent._plcedtn.setText(BA.ObjectToCharSequence(mostCurrent._main._selfloorname));
 };
 };
// B4A handlers return a String; the empty string carries no meaning.
return "";
}
/**
 * Pause needs no work here; changes are written only when save or delete is pressed.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Leaves the screen without saving and opens Main.
 */
public static String  _bkhome_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
return "";
}
/**
 * Leaves without saving and returns to Setting, the same screen save and delete return to.
 */
public static String  _bkmenu_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Setting");
return "";
}
public static String  _chngim_click() throws Exception{
// The small corner button opens the same picture chooser as tapping the floor picture.
_plcim_click();
return "";
}
/**
 * Receives the chooser's result. On success the picked file is decoded and re-encoded as PNG at
 * quality 100 into tmp.png of the current place, then shown; savebt_click later copies it to the
 * floor image. On failure a long toast is shown for lan 0 or 1 only.
 */
public static String  _choose1_result(boolean _success,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
if (_success) { 
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(_dir,_filename);
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Store the chosen picture as the temporary image of the current place
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/tmp.png",anywheresoftware.b4a.keywords.Common.False);
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
// Marks that a picture was chosen, which lets an edit-mode save replace the stored floor image.
mostCurrent._bmpfile = "/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/tmp.png";
mostCurrent._plcim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._bmpfile).getObject()));
 }else {
if (mostCurrent._main._lan==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No image selected!"),anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._main._lan==1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0635\u0648\u06cc\u0631\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f!"),anywheresoftware.b4a.keywords.Common.True);
};
 };
return "";
}
/**
 * Asks for confirmation, then deletes the floor. Show returns a DialogResponse; Android's POSITIVE
 * is -1 and NEGATIVE is -2, so a lan other than 0 or 1 leaves the answer 0 and nothing happens.
 */
public static String  _delbt_click() throws Exception{
int _answrmsg = 0;
anywheresoftware.b4a.objects.collections.Map _floors = null;
_answrmsg = 0;
if (mostCurrent._main._lan==0) { 
_answrmsg = mostCurrent._msg.Show(BA.ObjectToCharSequence("Clear all Floor data?"),BA.ObjectToCharSequence("Caution:"),BA.ObjectToCharSequence("Yes"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("No"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"delete1.png").getObject()),mostCurrent.activityBA);
 };
if (mostCurrent._main._lan==1) { 
_answrmsg = mostCurrent._msg.Show(BA.ObjectToCharSequence("\u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u062a\u0645\u0627\u0645 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u06cc\u0646 \u0637\u0628\u0642\u0647 \u0631\u0627 \u067e\u0627\u06a9 \u06a9\u0646\u06cc\u062f\u061f"),BA.ObjectToCharSequence("\u0627\u062e\u0637\u0627\u0631:"),BA.ObjectToCharSequence("\u0628\u0644\u0647"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("\u062e\u06cc\u0631"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"delete1.png").getObject()),mostCurrent.activityBA);
};
// The activity title is set to the numeric answer.
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_answrmsg));
if (_answrmsg==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_floors = new anywheresoftware.b4a.objects.collections.Map();
_floors.Initialize();
// Remove this floor from the place's floor list and decrement the count
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf")==anywheresoftware.b4a.keywords.Common.True) { 
_floors = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf");
// FlNum is read from the file, lowered by one and written back; e.g. 3 floors become 2.
mostCurrent._main._floornum = (int) (BA.ObjectToNumber(_floors.Get((Object)("FlNum"))));
mostCurrent._main._floornum = (int) (mostCurrent._main._floornum-1);
_floors.Put((Object)("FlNum"),(Object)(mostCurrent._main._floornum));
// The floor's key (strtmp, e.g. "2F") is blanked rather than removed, so Floor.cnf keeps all
// twelve level keys.
_floors.Put((Object)(mostCurrent._main._strtmp),(Object)(""));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf",_floors);
 };
// With floorfile "2F!rnum", this deletes "2F!img.png" and then "2F!rnum.cnf" in the place's
// folder, each only if it exists.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+mostCurrent._main._floorfile.replace("!rnum","")+"!img.png")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+mostCurrent._main._floorfile.replace("!rnum","")+"!img.png");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+mostCurrent._main._floorfile+".cnf")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+mostCurrent._main._floorfile+".cnf");
 };
// After a confirmed delete the screen closes and Setting opens; a negative answer stays on this
// screen with a short toast.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Setting");
 }else if(_answrmsg==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
if (mostCurrent._main._lan==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Clearing Cancled."),anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._main._lan==1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0633\u062a\u0648\u0631 \u0644\u063a\u0648 \u0634\u062f."),anywheresoftware.b4a.keywords.Common.False);
};
 };
return "";
}
/**
 * Runs on every creation and gives each instance new view wrappers and an empty _bmpfile, so
 * nothing from an earlier instance is reused.
 */
public static String  _globals() throws Exception{
mostCurrent._bkim = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._plcim = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bkhome = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bkmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._savebt = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._delbt = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._chngim = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._plcedtn = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._menulab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._bmpfile = "";
mostCurrent._msg = new SPDialogs.Msgbox3();
mostCurrent._floorlab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._floorsel = new anywheresoftware.b4a.objects.SpinnerWrapper();
return "";
}
public static String  _plcim_click() throws Exception{
// "Choose1" is the event prefix, so the result arrives in _choose1_result; only image MIME types
// are offered.
_chooser.Initialize("Choose1");
if (mostCurrent._main._lan==0) { 
_chooser.Show(processBA,"image/*","Choose image");
 };
if (mostCurrent._main._lan==1) { 
_chooser.Show(processBA,"image/*","\u062a\u0635\u0648\u06cc\u0631 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f");
};
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process, so _chooser outlives the screen instances that use it.
_chooser = new anywheresoftware.b4a.phone.Phone.ContentChooser();
return "";
}
/**
 * Saves the floor. The screen is finished first, but the views are still read below. With a level
 * selected it loads or creates Floor.cnf, stores the name under that level's key, writes the room
 * file and the floor image, writes Floor.cnf and opens Setting; without one it warns and writes
 * nothing. Example: no Floor.cnf, "+2 Floor", name "Office" gives FlNum 1, "2F" = "Office",
 * "2F!rnum.cnf" with RN: 0 and "2F!img.png" from tmp.png.
 */
public static String  _savebt_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _floors = null;
String _rfnm = "";
String _imgfl = "";
anywheresoftware.b4a.objects.collections.Map _rooms = null;
mostCurrent._activity.Finish();
// -1 means no level is selected, which leads to the warning in the else branch.
if (mostCurrent._floorsel.getSelectedIndex()!=-1) { 
_floors = new anywheresoftware.b4a.objects.collections.Map();
_floors.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf")==anywheresoftware.b4a.keywords.Common.True) { 
_floors = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf");
mostCurrent._main._floornum = (int) (BA.ObjectToNumber(_floors.Get((Object)("FlNum"))));
// Only a newly added floor increases the floor count
if ((mostCurrent._main._menuactst.equals("FloorEdit"))) { 
 }else {
mostCurrent._main._floornum = (int) (mostCurrent._main._floornum+1);
 };
 }else {
// A missing Floor.cnf starts at one floor with all twelve keys empty, in add and edit mode alike.
mostCurrent._main._floornum = (int) (1);
_floors.Put((Object)("FlNum"),(Object)(mostCurrent._main._floornum));
_floors.Put((Object)("LF"),(Object)(""));
_floors.Put((Object)("GF"),(Object)(""));
_floors.Put((Object)("PF"),(Object)(""));
_floors.Put((Object)("1F"),(Object)(""));
_floors.Put((Object)("2F"),(Object)(""));
_floors.Put((Object)("3F"),(Object)(""));
_floors.Put((Object)("4F"),(Object)(""));
_floors.Put((Object)("5F"),(Object)(""));
_floors.Put((Object)("6F"),(Object)(""));
_floors.Put((Object)("1F-"),(Object)(""));
_floors.Put((Object)("2F-"),(Object)(""));
_floors.Put((Object)("3F-"),(Object)(""));
 };
_rfnm = "";
_imgfl = "";
// An empty name is replaced with a default before it is stored.
if (mostCurrent._plcedtn.getText().equals("")) { 
if (mostCurrent._main._lan==0) { 
mostCurrent._plcedtn.setText(BA.ObjectToCharSequence("No Name"));
 };
if (mostCurrent._main._lan==1) { 
mostCurrent._plcedtn.setText(BA.ObjectToCharSequence("\u0628\u062f\u0648\u0646 \u0646\u0627\u0645"));
 };
 };
// Each level is matched against both its English and its lan 1 text, so the mapping works in
// either language; when nothing matches, the file names stay "" and only ".cnf" and ".png" would
// be written.
if (mostCurrent._floorsel.getSelectedItem().equals((Object)("Ground Floor")) || mostCurrent._floorsel.getSelectedItem().equals((Object)("\u0637\u0628\u0642\u0647 \u0647\u0645\u06a9\u0641"))) { 
_floors.Put((Object)("GF"),(Object)(mostCurrent._plcedtn.getText()));
_rfnm = "GF!rnum";
_imgfl = "GF!img";
 };
if (mostCurrent._floorsel.getSelectedItem().equals((Object)("Lobby Floor")) || mostCurrent._floorsel.getSelectedItem().equals((Object)("\u0637\u0628\u0642\u0647 \u0644\u0627\u0628\u06cc"))) { 
_floors.Put((Object)("LF"),(Object)(mostCurrent._plcedtn.getText()));
_rfnm = "LF!rnum";
_imgfl = "LF!img";
 };
if (mostCurrent._floorsel.getSelectedItem().equals((Object)("Parking Floor")) || mostCurrent._floorsel.getSelectedItem().equals((Object)("\u0637\u0628\u0642\u0647 \u067e\u0627\u0631\u06a9\u06cc\u0646\u06af"))) { 
_floors.Put((Object)("PF"),(Object)(mostCurrent._plcedtn.getText()));
_rfnm = "PF!rnum";
_imgfl = "PF!img";
 };
if (mostCurrent._floorsel.getSelectedItem().equals((Object)("+1 Floor")) || mostCurrent._floorsel.getSelectedItem().equals((Object)("\u0637\u0628\u0642\u0647 +1"))) { 
_floors.Put((Object)("1F"),(Object)(mostCurrent._plcedtn.getText()));
_rfnm = "1F!rnum";
_imgfl = "1F!img";
 };
if (mostCurrent._floorsel.getSelectedItem().equals((Object)("+2 Floor")) || mostCurrent._floorsel.getSelectedItem().equals((Object)("\u0637\u0628\u0642\u0647 +2"))) { 
_floors.Put((Object)("2F"),(Object)(mostCurrent._plcedtn.getText()));
_rfnm = "2F!rnum";
_imgfl = "2F!img";
 };
if (mostCurrent._floorsel.getSelectedItem().equals((Object)("+3 Floor")) || mostCurrent._floorsel.getSelectedItem().equals((Object)("\u0637\u0628\u0642\u0647 +3"))) { 
_floors.Put((Object)("3F"),(Object)(mostCurrent._plcedtn.getText()));
_rfnm = "3F!rnum";
_imgfl = "3F!img";
 };
if (mostCurrent._floorsel.getSelectedItem().equals((Object)("+4 Floor")) || mostCurrent._floorsel.getSelectedItem().equals((Object)("\u0637\u0628\u0642\u0647 +4"))) { 
_floors.Put((Object)("4F"),(Object)(mostCurrent._plcedtn.getText()));
_rfnm = "4F!rnum";
_imgfl = "4F!img";
 };
if (mostCurrent._floorsel.getSelectedItem().equals((Object)("+5 Floor")) || mostCurrent._floorsel.getSelectedItem().equals((Object)("\u0637\u0628\u0642\u0647 +5"))) { 
_floors.Put((Object)("5F"),(Object)(mostCurrent._plcedtn.getText()));
_rfnm = "5F!rnum";
_imgfl = "5F!img";
 };
if (mostCurrent._floorsel.getSelectedItem().equals((Object)("+6 Floor")) || mostCurrent._floorsel.getSelectedItem().equals((Object)("\u0637\u0628\u0642\u0647 +6"))) { 
_floors.Put((Object)("6F"),(Object)(mostCurrent._plcedtn.getText()));
_rfnm = "6F!rnum";
_imgfl = "6F!img";
 };
if (mostCurrent._floorsel.getSelectedItem().equals((Object)("-1 Floor")) || mostCurrent._floorsel.getSelectedItem().equals((Object)("\u0637\u0628\u0642\u0647 -1"))) { 
_floors.Put((Object)("1F-"),(Object)(mostCurrent._plcedtn.getText()));
// Below-ground levels use keys such as "1F-" in Floor.cnf but file prefixes such as "N1F" for the
// room and image files.
_rfnm = "N1F!rnum";
_imgfl = "N1F!img";
 };
if (mostCurrent._floorsel.getSelectedItem().equals((Object)("-2 Floor")) || mostCurrent._floorsel.getSelectedItem().equals((Object)("\u0637\u0628\u0642\u0647 -2"))) { 
_floors.Put((Object)("2F-"),(Object)(mostCurrent._plcedtn.getText()));
_rfnm = "N2F!rnum";
_imgfl = "N2F!img";
 };
if (mostCurrent._floorsel.getSelectedItem().equals((Object)("-3 Floor")) || mostCurrent._floorsel.getSelectedItem().equals((Object)("\u0637\u0628\u0642\u0647 -3"))) { 
_floors.Put((Object)("3F-"),(Object)(mostCurrent._plcedtn.getText()));
_rfnm = "N3F!rnum";
_imgfl = "N3F!img";
 };
_rooms = new anywheresoftware.b4a.objects.collections.Map();
_rooms.Initialize();
// Editing keeps the existing room count; a new floor starts with no rooms
if ((mostCurrent._main._menuactst.equals("FloorEdit"))) { 
// Edit mode reads the room count from the current floor file; if "RN:" were missing, the count
// would come from a null value.
_rooms = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+mostCurrent._main._floorfile+".cnf");
mostCurrent._main._roomnum = (int) (BA.ObjectToNumber(_rooms.Get((Object)("RN:"))));
 }else {
mostCurrent._main._roomnum = (int) (0);
 };
// The room file holds only "RN:", the room count carried over or 0.
_rooms.Put((Object)("RN:"),(Object)(mostCurrent._main._roomnum));
// tmp.png becomes the floor image. With seln 3 and "+2 Floor" it copies
// "/User/plc3/tmp.png" to "/User/plc3/2F!img.png". An edit without a newly chosen picture keeps the
// stored one.
if ((mostCurrent._main._menuactst.equals("FloorEdit")) == false || (mostCurrent._bmpfile).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/tmp.png",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_imgfl+".png");};
// The room file is rewritten in both modes, with the count kept from the previous step.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_rfnm+".cnf",_rooms);
// FlNum is written last so the value raised for a new floor, or the one kept for an edit, is what
// Floor.cnf holds.
_floors.Put((Object)("FlNum"),(Object)(mostCurrent._main._floornum));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf",_floors);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Setting");
 }else {
// Warns in lan 0 or 1 that a level must be chosen; the screen has already been finished above.
if (mostCurrent._main._lan==0) { 
mostCurrent._msg.Show(BA.ObjectToCharSequence("Please Select Floor Level !"),BA.ObjectToCharSequence("Caution:"),BA.ObjectToCharSequence("Ok"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject()),mostCurrent.activityBA);
 };
if (mostCurrent._main._lan==1) { 
mostCurrent._msg.Show(BA.ObjectToCharSequence("\u0645\u0631\u062a\u0628\u0647 \u0637\u0628\u0642\u0647 \u0631\u0627 \u0645\u0634\u062e\u0635 \u0646\u0645\u0627\u06cc\u06cc\u062f !"),BA.ObjectToCharSequence("\u0627\u062e\u0637\u0627\u0631:"),BA.ObjectToCharSequence("\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject()),mostCurrent.activityBA);
};
 };
return "";
}
}
