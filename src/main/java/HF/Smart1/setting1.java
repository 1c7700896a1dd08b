/*
 * Runs a settings screen as an Android activity: a navigation drawer opens from the right, holding
 * a scrolling column of action buttons, and the main area holds a title bar and a scrolling list
 * of up to 51 image-and-label slots. The lifecycle methods create the process-wide processBA once,
 * wait for the first layout, build a per-instance activityBA, and then raise named events
 * ("globals", "activity_create", "activity_resume") that lead to the static underscore handlers
 * below. Those handlers work through the static mostCurrent and keep cross-screen state in fields
 * of _main (_menuactst, _seln, _plclst, _deviceseln, _lan). A drawer button records an action in
 * _main._menuactst and lists the stored places found under User/plcN in the default external
 * folder. A tap on a slot then runs _openhandle, which uses that action to start another activity,
 * list a place's devices, or zip the place folder.
 */
package HF.Smart1;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.specci48.spdialogs.SPDialogs;

import com.AB.ABZipUnzip.ABZipUnzip;

import java.lang.ref.WeakReference;

/**
 * Implements B4AActivity so the BA runtime can register menu items through addMenuItem. Every
 * handler reaches the live instance through the static mostCurrent, so the static fields below are
 * shared by any instances that exist at once.
 */
public class setting1 extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. The static
	 * handlers dereference it without a check, so they are only usable while an instance is
	 * current.
	 */
	public static setting1 mostCurrent;
	/**
	 * Reset to false by each onCreate and set by WaitForLayout once the layout has a real width,
	 * so afterFirstLayout runs once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. Its value goes to that
	 * event as the first-time flag, and afterFirstLayout then sets it to false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and kept afterwards, so later instances reuse
	 * it and only rebuild activityBA.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem call. It stays null when no item is added, and
     * onCreateOptionsMenu then returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Points to an instance that was paused without finishing. The next onCreate finishes that
     * instance when it is not the new one, so two copies of this screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the paused flag and mostCurrent
     * untouched.
     */
    public static boolean dontPause;
    /**
     * Null means the lookup has not been done yet. onKeyDown and onKeyUp ask processBA.subExists
     * once and then reuse the cached answer.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
    /**
     * Order matters in onCreate. mostCurrent is set first so WaitForLayout can find the instance,
     * processBA is created or reused, and the content view is an empty BALayout whose size is only
     * known after layout. The real setup is deferred to afterFirstLayout.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		  
        // The first instance in the process creates processBA, loads this class's handler methods
        // and records the display density for BALayout. A later instance instead finishes any
        // leftover instance held in previousOne.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "HF.Smart1", "HF.Smart1.setting1");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (setting1).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout clears the flag after
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        
        // Clears the link to the previous instance's activityBA, so nothing reaches the old one
        // before afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout wait is posted here with a 5 ms delay.
        // When it returns false, this method does not post wl itself.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) 
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width. It then pins the layout params to the
	 * measured size and calls afterFirstLayout exactly once, guarded by the static
	 * afterFirstLayout flag. If mostCurrent becomes null in the meantime, polling stops.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the first measured height and width into the layout params, which fixes the
			// content area to that size from then on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the per-instance activityBA and the activity wrapper, initializes globals, then
	 * raises activity_create and activity_resume in that order. It returns early if another
	 * instance has become mostCurrent since the wait was posted.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "HF.Smart1", "HF.Smart1.setting1");
        
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the wrapper id counter before this instance's views are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, a SHELL event (first time only) and a CREATE event carrying the new BA
        // objects are raised before the wrapper is reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "HF.Smart1.setting1", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals from the main class must exist first. initializeGlobals then raises
        // "globals", which creates every view wrapper that _activity_create initializes. Reversing
        // or skipping either step leaves those wrappers null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (setting1) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish this instance or start another one, so mostCurrent is checked
		// again before the resume step.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (setting1) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection on API level 11 and above, so the
        // menu is rebuilt now that activity_create may have added items. A failure is only
        // printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
             try {
                 Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
             } catch (Exception e) {
                 e.printStackTrace();
             }
        }
    }
	/**
	 * Called by the runtime while activity_create runs; items are kept in insertion order and
	 * turned into menu entries in onCreateOptionsMenu.
	 */
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button through reflection when an activity_actionbarhomeclick
	 * handler exists. A hook returning true ends the method. Otherwise each stored item becomes a
	 * menu entry with an optional icon and a click listener, and the method returns true.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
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
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 passed to setShowAsAction is Android's
				        // SHOW_AS_ACTION_IF_ROOM, so items flagged addToBar go onto the action bar
				        // when it has space.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The listener raises eventName + "_click" with the lower-cased name, so an item whose
			// event name is "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * A tap on the action bar home button raises activity_actionbarhomeclick and is consumed. Any
  * other item goes to the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Lets a hook adjust the menu before each display. This always returns true, so the menu is shown.
 */
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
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
    /**
     * Raises activity_windowfocuschanged only when such a handler exists, passing the new focus
     * state.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Each menu entry gets its own listener holding the lower-cased event name. The item's title
	 * is the sender of the raised event, and a click is always reported as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return setting1.class;
	}
	/**
	 * A hook gets the first chance at the key. If an activity_keypress handler exists, the back
	 * key on API level 18 and above is handed to a posted HandleKeyDelayed and reported as
	 * consumed at once. Other keys are handled directly, and anything not consumed falls through
	 * to the default handling.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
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
	 * Raises activity_keypress with the key code. A null or true result means the key is consumed.
	 * A false result for the back key finishes the activity, and a false result for any other key
	 * returns false so onKeyDown passes it on.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A handler that returns nothing counts as consuming the key, so only an explicit
			// false lets the back key close the screen.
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
    /**
     * Same order as onKeyDown: the hook first, then a cached check for activity_keyup, whose null
     * or true result consumes the key. It has no deferred path for the back key.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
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
	/**
	 * Stores the new intent with setIntent so later getIntent calls see it rather than the one
	 * that started the activity, then passes it to the hook.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Skipped when afterFirstLayout has not run yet (_activity is null) or when this is no longer
     * the current instance. Otherwise it dismisses any open Msgbox and raises activity_pause with
     * whether the activity is finishing.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (setting1) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (setting1) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks processBA paused and clears mostCurrent. With dontPause set, the
        // instance stays current.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is paused but not finishing is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears previousOne so a later onCreate does not try to finish a destroyed instance.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Re-registers this instance as current. The resume event is posted only when activityBA
     * exists; on a fresh create it is still null and afterFirstLayout raises activity_resume
     * itself.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resumed activity weakly and does nothing if another instance became current, or
     * none is, before the post ran. The second check covers a change made while the paused flag
     * was being cleared and the log written.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            setting1 mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (setting1) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Passes the result to processBA first, then gives the hook the request and result codes; the
	 * data intent is not passed to the hook.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs _globals, which creates fresh wrapper objects for every view field of
	 * mostCurrent.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per requested permission, pairing its name with
     * true when granted and false otherwise. For example, one granted and one denied permission
     * raise two events, (name1, true) then (name2, false).
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Loads the class "<package>.main" by name and invokes its static initializeProcessGlobals.
     * Any failure, including a missing class or method, is rethrown as a RuntimeException, which
     * stops afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * A single static counter shared by every handler below, used both as a loop index and to receive
 * dialog results. Its value is not kept across a call to another handler that loops.
 */
public static int _i = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkim = null;
public de.amberhome.navdrawer.NavigationDrawer _navi = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcontent = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnavi = null;
/**
 * _btn, _lbl and _img each get 51 entries in _globals, and indexes 0 to 50 are used by the loops.
 * The _lbl slots are ButtonWrapper objects used as labels beside each image.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _btn = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _lbl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _img = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _menuim = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkhome = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public SPDialogs.Msgbox3 _msg = null;
/**
 * File picker used by _btn10_click to choose a .hfs archive. Its dialog rectangle, colours and
 * _selection result are fields set or read directly.
 */
public HF.Smart1.clsexplorer _dlgfileexpl = null;
/**
 * Filled by _getallfoldershfs with folder paths relative to a root folder.
 */
public anywheresoftware.b4a.objects.collections.List _tmp_lst1 = null;
/**
 * Other modules of the app. _main holds the shared state read and written here, and _general
 * supplies _readsetnumber, _makeimagefiles and _readdevicedata.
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
public HF.Smart1.selectfloor _selectfloor = null;
public HF.Smart1.selectplace _selectplace = null;
public HF.Smart1.selectroom _selectroom = null;
public HF.Smart1.smsserv _smsserv = null;
public HF.Smart1.httputils2service _httputils2service = null;
/**
 * Builds the whole view tree in code. It places a full-screen background image, a right-hand
 * drawer 70% of the screen wide holding pnlnavi (image plus sv1 of buttons), and pnlcontent
 * holding the title bar and sv2 of slots. It also creates 51 buttons, images and labels, names
 * buttons 0 to 10, shows the named ones and opens the drawer. It is called again by _openhandle
 * after RemoveAllViews.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._pnlcontent.Initialize(mostCurrent.activityBA,"pnlcontent");
mostCurrent._pnlnavi.Initialize(mostCurrent.activityBA,"pnlnavi");
mostCurrent._bkim.Initialize(mostCurrent.activityBA,"bkim");
// The background fills the screen from (0,0), with width 100%X and height 100%Y.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bkim.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._bkim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bkim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"setting2.jpg").getObject()));
mostCurrent._tmp_lst1.Initialize();
// The drawer attaches to the activity's root view as a panel. Its side panel is 70%X wide and
// opens from the right.
mostCurrent._navi.Initialize2(mostCurrent.activityBA,"navi",(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),mostCurrent._navi.GRAVITY_RIGHT);
mostCurrent._menuim.Initialize(mostCurrent.activityBA,"menuim");
// menuim is inset by 1%X on the left and top and is 69%X wide, so its right edge is at the 70%X
// drawer width. Its height is 100%Y minus 2%X. On a 1000 by 2000 pixel screen that gives left 10,
// top 10, width 690 and height 1980.
mostCurrent._pnlnavi.AddView((android.view.View)(mostCurrent._menuim.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (69),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._menuim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._menuim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gears2.jpg").getObject()));
mostCurrent._title.Initialize(mostCurrent.activityBA,"title");
mostCurrent._pnlcontent.AddView((android.view.View)(mostCurrent._title.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._title.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._title.setTextSize((float) (mostCurrent._main._ftsize5));
mostCurrent._title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// The title bar takes the top 10%Y with a translucent ARGB(120,50,70,220) background. It stays
// hidden until a drawer button picks an action.
mostCurrent._title.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (50),(int) (70),(int) (220)));
mostCurrent._title.setVisible(anywheresoftware.b4a.keywords.Common.False);
// sv2's inner panel starts at 100%Y tall. Its height is later reset by _sv2loadim and _openhandle
// to fit the slots in use.
mostCurrent._sv2.Initialize2(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),"sv2");
mostCurrent._pnlcontent.AddView((android.view.View)(mostCurrent._sv2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._sv2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.False);
// sv1 covers the same rectangle as menuim and is added after it with a transparent background, so
// the gear image shows behind the buttons.
mostCurrent._sv1.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlnavi.AddView((android.view.View)(mostCurrent._sv1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (69),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._sv1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// One top-to-bottom GradientDrawable with a corner radius of 50 is created here, and the loop
// assigns this same object to every button before setting each button's colour.
mostCurrent._gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),(int[]) anywheresoftware.b4a.keywords.Common.Null);
mostCurrent._gd.setCornerRadius((float) (50));
{
final int step100 = 1;
final int limit100 = (int) (50);
_i = (int) (0) ;
// The loop runs _i from 0 to 50 inclusive, 51 passes that match the array length set in _globals.
for (;_i <= limit100 ;_i = _i + step100 ) {
mostCurrent._btn[_i].Initialize(mostCurrent.activityBA,"btn"+BA.NumberToString(_i));
// Button i sits 5%X from the left of sv1's panel with its top at 5%X + i*14%X, and it is 60%X wide
// and 10%X tall, leaving a 4%X gap. On a 1000 pixel wide screen, button 2 has its top at 50 + 280
// = 330.
mostCurrent._sv1.getPanel().AddView((android.view.View)(mostCurrent._btn[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)+(int) (_i*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btn[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._btn[_i].setTextSize((float) (mostCurrent._main._ftsize5));
mostCurrent._btn[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn[_i].setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
// The colour varies by index as ARGB(180, 10+i*18, 80, 80+i*10). Button 0 gets (10,80,80) and
// button 10 gets (190,80,180).
mostCurrent._btn[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (10+_i*18),(int) (80),(int) (80+_i*10)));
mostCurrent._img[_i].Initialize(mostCurrent.activityBA,"img"+BA.NumberToString(_i));
// Image i sits at 50%X in sv2's panel, 30%X square, with its top at 5%X + i*32%X, so slots are
// 32%X apart.
mostCurrent._sv2.getPanel().AddView((android.view.View)(mostCurrent._img[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)+(int) (_i*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._img[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._lbl[_i].Initialize(mostCurrent.activityBA,"lbl"+BA.NumberToString(_i));
// Label i fills the left half (2%X to 48%X), with its top 12%X below its image's top so it lines
// up beside the image. This reads img[i].getTop(), so the image must be added first.
mostCurrent._sv2.getPanel().AddView((android.view.View)(mostCurrent._lbl[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._img[_i].getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lbl[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._lbl[_i].setTextSize((float) (mostCurrent._main._ftsize4));
mostCurrent._img[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
};
// pnlcontent fills the drawer's content panel, and pnlnavi fills the 70%X navigation panel.
mostCurrent._navi.getContentPanel().AddView((android.view.View)(mostCurrent._pnlcontent.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._navi.getNavigationPanel().AddView((android.view.View)(mostCurrent._pnlnavi.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._navi.getNavigationPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._bkhome.Initialize(mostCurrent.activityBA,"bkhome");
// The home image is a 16%X square placed 10%X from the left and 87%Y down, directly on the
// activity.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bkhome.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (87),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._bkhome.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"home2.png").getObject()));
mostCurrent._bkhome.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// bkim goes to the back last, so the background image ends up behind every other view added to the
// activity.
mostCurrent._pnlcontent.SendToBack();
mostCurrent._bkim.SendToBack();
// Called before any button is labelled, so whatever _readsetnumber loads into shared state is in
// place before the buttons are set up.
mostCurrent._general._readsetnumber(mostCurrent.activityBA);
// Only buttons 0 to 10 receive text. Buttons 11 to 50 keep empty text, so _btnvisible leaves them
// hidden.
mostCurrent._btn[(int) (0)].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Add Place"));
mostCurrent._btn[(int) (1)].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Add Device"));
mostCurrent._btn[(int) (2)].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Add Floor"));
mostCurrent._btn[(int) (3)].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Add Room or Zone"));
mostCurrent._btn[(int) (4)].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Add Device to Room"));
// Buttons 0 to 4 and 8 to 10 get two separate fixed text colours, while 5 to 7 keep the yellow set
// in the loop.
mostCurrent._btn[(int) (0)].setTextColor(((int)0xffa9e0f9));
mostCurrent._btn[(int) (1)].setTextColor(((int)0xffa9e0f9));
mostCurrent._btn[(int) (2)].setTextColor(((int)0xffa9e0f9));
mostCurrent._btn[(int) (3)].setTextColor(((int)0xffa9e0f9));
mostCurrent._btn[(int) (4)].setTextColor(((int)0xffa9e0f9));
mostCurrent._btn[(int) (5)].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Edit Place Data"));
mostCurrent._btn[(int) (6)].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Edit Floor Data"));
mostCurrent._btn[(int) (7)].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Edit Device Data"));
mostCurrent._btn[(int) (8)].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Build Pictures files"));
mostCurrent._btn[(int) (9)].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Build Place File"));
mostCurrent._btn[(int) (10)].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Extract Place File"));
mostCurrent._btn[(int) (8)].setTextColor(((int)0xff3efc71));
mostCurrent._btn[(int) (9)].setTextColor(((int)0xff3efc71));
mostCurrent._btn[(int) (10)].setTextColor(((int)0xff3efc71));
// When _main._lan is 1, all eleven button texts are replaced with the other set of strings. The
// colours set above stay as they are.
if (mostCurrent._main._lan==1) { 
mostCurrent._btn[(int) (0)].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0645\u06a9\u0627\u0646"));
mostCurrent._btn[(int) (1)].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u062f\u0633\u062a\u06af\u0627\u0647"));
mostCurrent._btn[(int) (2)].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0637\u0628\u0642\u0647"));
mostCurrent._btn[(int) (3)].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0627\u062a\u0627\u0642 \u06cc\u0627 \u0646\u0627\u062d\u06cc\u0647"));
mostCurrent._btn[(int) (4)].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u062a\u062e\u0635\u06cc\u0635 \u062f\u0633\u062a\u06af\u0627\u0647 \u0628\u0647 \u0627\u062a\u0627\u0642 \u06cc\u0627 \u0646\u0627\u062d\u06cc\u0647"));
mostCurrent._btn[(int) (5)].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u0634\u062e\u0635\u0627\u062a \u0645\u06a9\u0627\u0646"));
mostCurrent._btn[(int) (6)].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u0634\u062e\u0635\u0627\u062a \u0637\u0628\u0642\u0647"));
mostCurrent._btn[(int) (7)].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u0634\u062e\u0635\u0627\u062a \u062f\u0633\u062a\u06af\u0627\u0647"));
mostCurrent._btn[(int) (8)].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0642\u0631\u0627\u0631 \u062f\u0627\u062f\u0646 \u0641\u0627\u06cc\u0644 \u062a\u0635\u0627\u0648\u06cc\u0631"));
mostCurrent._btn[(int) (9)].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0633\u0627\u062e\u062a\u0646 \u0641\u0627\u06cc\u0644 \u0627\u0632 \u0645\u06a9\u0627\u0646 \u0648 \u062a\u062c\u0647\u06cc\u0632\u0627\u062a"));
mostCurrent._btn[(int) (10)].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0646\u0635\u0628 \u0641\u0627\u06cc\u0644 \u0645\u06a9\u0627\u0646 \u0648 \u062a\u062c\u0647\u06cc\u0632\u0627\u062a"));
 };
// Button 4 gets the smaller _ftsize4 text size, after every other button was given _ftsize5 in the
// loop.
mostCurrent._btn[(int) (4)].setTextSize((float) (mostCurrent._main._ftsize4));
_btnvisible();
// The screen starts with the drawer open, so the buttons are the first thing shown.
mostCurrent._navi.OpenDrawer2(mostCurrent._navi.GRAVITY_RIGHT);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs on every resume and resets _main._tmp to 0.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._main._tmp = (int) (0);
return "";
}
/**
 * Finishes this screen before starting Main, so going back from Main does not return here.
 */
public static String  _bkhome_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
return "";
}
/**
 * Picks a free place slot and opens AddPlace for it. For example, if plc0 and plc1 contain
 * plcn.cnf and plc2 does not, the loop ends with _i2 = 2. If all 101 folders contain plcn.cnf, _i2
 * keeps its initial 0.
 */
public static String  _btn0_click() throws Exception{
int _i2 = 0;
_i = (int) (0);
mostCurrent._main._seln = (int) (mostCurrent._main._setn+1);
// find the lowest place slot that has no plcn.cnf yet
{
final int step8 = -1;
final int limit8 = (int) (0);
// The loop runs _i from 100 down to 0 with step -1, which is 101 checks. Each free folder
// overwrites _i2, so the last, and lowest, free number is the one kept.
for (_i = (int) (100) ;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8);_i = ((int)(0 + _i + step8)) ) {
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(_i)+"/plcn.cnf"))) { 
_i2 = _i;};
 }
};
// _edtdev is false here, while _btn5_click sets it true before AddPlace is reached through
// PlaceEdit. AddPlace is started in both cases.
mostCurrent._main._edtdev = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._seln = _i2;
// Finish is called before StartActivity, so this screen closes while AddPlace opens. The toast
// shows the chosen slot number.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Free Storage "+BA.NumberToString(mostCurrent._main._seln)),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AddPlace");
return "";
}
/**
 * Closes the drawer, stores "AddDevice" as the pending action, shows the title prompt, tints sv2
 * and lists the stored places. The actual work waits for a slot tap, which _openhandle routes by
 * _menuactst. The other list-based buttons follow the same pattern with a different action value.
 */
public static String  _btn1_click() throws Exception{
mostCurrent._navi.CloseDrawer2(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._main._menuactst = "AddDevice";
mostCurrent._title.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Choose Place For Add Device :"));
if (mostCurrent._main._lan==1) { 
mostCurrent._title.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0645\u06a9\u0627\u0646 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0628\u0631\u0627\u06cc \u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f :"));
 };
mostCurrent._title.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sv2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (120),(int) (40),(int) (200)));
_sv2loadim();
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Picks the lowest free place slot in the same way as _btn0_click, lets the user choose a .hfs
 * file starting in /mnt/sdcard, checks the archive's entries and unzips it into User/plc<slot>. A
 * success or a no-file message is shown.
 */
public static String  _btn10_click() throws Exception{
int _i2 = 0;
String _btnname = "";
_i = (int) (0);
mostCurrent._main._seln = (int) (mostCurrent._main._setn+1);
{
final int step5 = -1;
final int limit5 = (int) (0);
for (_i = (int) (100) ;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5);_i = ((int)(0 + _i + step5)) ) {
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(_i)+"/plcn.cnf"))) { 
_i2 = _i;};
 }
};
mostCurrent._main._edtdev = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._seln = _i2;
// _btnname stays "" when _main._lan is neither 0 nor 1.
if (mostCurrent._main._lan==0) { 
_btnname = "OK";};
if (mostCurrent._main._lan==1) { 
_btnname = "\u0627\u0646\u062a\u062e\u0627\u0628";};
mostCurrent._dlgfileexpl._initialize(mostCurrent.activityBA,mostCurrent._activity,"/mnt/sdcard",".hfs",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,_btnname);
// The picker spans from 25dip on the left to 25dip short of the right edge, and from 10%X down to
// 95%Y.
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
// _selection is read straight after this call returns, and the rest of the method depends on it.
mostCurrent._dlgfileexpl._explorer();
ABZipUnzip _ab = new ABZipUnzip();
// The file is processed only when the dialog was not cancelled and a file name was chosen. An
// empty ChosenFile counts as no selection.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._dlgfileexpl._selection.Canceled || (mostCurrent._dlgfileexpl._selection.ChosenFile).equals(""))) { 
String _spath = mostCurrent._dlgfileexpl._selection.ChosenPath+"/"+mostCurrent._dlgfileexpl._selection.ChosenFile;
String _dpath = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/User/plc"+BA.NumberToString(mostCurrent._main._seln);
// Each entry is checked before anything is written. If an entry would land outside User/plc<slot>,
// an IOException leaves this handler before ABUnzip runs and before any message is shown.
_checkzipentries(_spath,_dpath);
_ab.ABUnzip(_spath,_dpath);
// The message depends on _main._lan: 0 and 1 each have a branch, so any other value shows nothing.
// The dialog result lands in the shared _i.
if (mostCurrent._main._lan==0) { 
_i = mostCurrent._msg.Show(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Successfully Done."),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("OK"),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject()),mostCurrent.activityBA);};
if (mostCurrent._main._lan==1) { 
_i = mostCurrent._msg.Show(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0639\u0645\u0644\u06cc\u0627\u062a \u0645\u0648\u0641\u0642"),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645"),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject()),mostCurrent.activityBA);};
 }else {
if (mostCurrent._main._lan==0) { 
_i = mostCurrent._msg.Show(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("No File selected!"),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("OK"),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject()),mostCurrent.activityBA);};
if (mostCurrent._main._lan==1) { 
_i = mostCurrent._msg.Show(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0641\u0627\u06cc\u0644\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f!"),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645"),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject()),mostCurrent.activityBA);};
 };
return "";
}
public static String  _btn2_click() throws Exception{
mostCurrent._navi.CloseDrawer2(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._main._menuactst = "AddFloor";
mostCurrent._title.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Choose Place For Add Floor :"));
if (mostCurrent._main._lan==1) { 
mostCurrent._title.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0645\u06a9\u0627\u0646 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0628\u0631\u0627\u06cc \u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0637\u0628\u0642\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f :"));
 };
mostCurrent._title.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sv2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (120),(int) (40),(int) (200)));
_sv2loadim();
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btn3_click() throws Exception{
mostCurrent._navi.CloseDrawer2(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._main._menuactst = "AddRoom";
mostCurrent._title.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Choose Place For Add Room or Zone:"));
if (mostCurrent._main._lan==1) { 
mostCurrent._title.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0645\u06a9\u0627\u0646 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0628\u0631\u0627\u06cc \u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0627\u062a\u0627\u0642 \u06cc\u0627 \u0646\u0627\u062d\u06cc\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f :"));
 };
mostCurrent._title.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sv2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (120),(int) (40),(int) (200)));
_sv2loadim();
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btn4_click() throws Exception{
mostCurrent._navi.CloseDrawer2(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._main._menuactst = "AddDeviceToRoom";
mostCurrent._title.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Choose Place For Add Device To Room :"));
if (mostCurrent._main._lan==1) { 
mostCurrent._title.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0645\u06a9\u0627\u0646 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0628\u0631\u0627\u06cc \u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0648\u0633\u06cc\u0644\u0647 \u0628\u0647 \u0646\u0627\u062d\u06cc\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f :"));
 };
mostCurrent._title.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sv2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (120),(int) (40),(int) (200)));
_sv2loadim();
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Like the other list buttons, but it also sets _main._edtdev to true. A slot tap then goes
 * through _openhandle's fallback branch, which opens AddPlace in edit mode.
 */
public static String  _btn5_click() throws Exception{
mostCurrent._navi.CloseDrawer2(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._main._edtdev = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._menuactst = "PlaceEdit";
mostCurrent._title.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Choose Place For Edit :"));
if (mostCurrent._main._lan==1) { 
mostCurrent._title.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0645\u06a9\u0627\u0646 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0628\u0631\u0627\u06cc \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f :"));
 };
mostCurrent._title.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sv2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (120),(int) (40),(int) (200)));
_sv2loadim();
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Stores "DeviceEdit", so the first slot tap lists that place's devices instead of leaving the
 * screen (see _openhandle).
 */
public static String  _btn7_click() throws Exception{
mostCurrent._navi.CloseDrawer2(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._main._menuactst = "DeviceEdit";
mostCurrent._title.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Choose Place For Device Edit :"));
if (mostCurrent._main._lan==1) { 
mostCurrent._title.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0645\u06a9\u0627\u0646 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0628\u0631\u0627\u06cc \u0648\u06cc\u0631\u0627\u06cc\u0634 \u062f\u0633\u062a\u06af\u0627\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f :"));
 };
mostCurrent._title.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sv2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (120),(int) (40),(int) (200)));
_sv2loadim();
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs _general._makeimagefiles and then shows a completion toast. The drawer stays open and no
 * place is chosen.
 */
public static String  _btn8_click() throws Exception{
mostCurrent._general._makeimagefiles(mostCurrent.activityBA);
if (mostCurrent._main._lan==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Files Building complete"),anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._main._lan==1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0633\u0627\u062e\u062a\u0646 \u0641\u0627\u06cc\u0644\u0647\u0627 \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Stores "BuildPlaceFile", so a slot tap zips that place's folder into Place.hfs and rebuilds this
 * screen instead of leaving it.
 */
public static String  _btn9_click() throws Exception{
mostCurrent._navi.CloseDrawer2(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._main._menuactst = "BuildPlaceFile";
mostCurrent._title.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Choose Place For Build file :"));
if (mostCurrent._main._lan==1) { 
mostCurrent._title.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0645\u06a9\u0627\u0646 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0628\u0631\u0627\u06cc \u0633\u0627\u062e\u062a \u0641\u0627\u06cc\u0644 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f :"));
 };
mostCurrent._title.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sv2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (120),(int) (40),(int) (200)));
_sv2loadim();
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shows every button with non-empty text and sizes sv1's panel so the last visible button can
 * scroll into view. Tops grow with the index, so the last labelled button sets the height. With
 * buttons 0 to 10 on a 1000 by 2000 screen, button 10's top is 50 + 1400 = 1450, and the height
 * becomes 1450 + 400 = 1850.
 */
public static String  _btnvisible() throws Exception{
{
final int step2 = 1;
final int limit2 = (int) (50);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if ((mostCurrent._btn[_i].getText()).equals("") == false) { 
mostCurrent._btn[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sv1.getPanel().setHeight(mostCurrent._btn[_i].getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
 };
 }
};
return "";
}
// copies the folder tree, keeping the names
public static String  _copyfolder(String _filefrom,String _fileto) throws Exception{
// The destination folder is created first when missing, so copying an empty source still leaves an
// empty folder. Subfolders recurse with both paths extended by the same name, and plain files go
// through File.Copy.
int _i1 = 0;
anywheresoftware.b4a.objects.collections.List _listf = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_fileto,"")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(_fileto,"");};
_listf = anywheresoftware.b4a.keywords.Common.File.ListFiles(_filefrom);
{
final int step3 = 1;
final int limit3 = (int) (_listf.getSize()-1);
_i1 = (int) (0) ;
for (;_i1 <= limit3 ;_i1 = _i1 + step3 ) {
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_filefrom,BA.ObjectToString(_listf.Get(_i1)))) { 
_copyfolder(anywheresoftware.b4a.keywords.Common.File.Combine(_filefrom,BA.ObjectToString(_listf.Get(_i1))),anywheresoftware.b4a.keywords.Common.File.Combine(_fileto,BA.ObjectToString(_listf.Get(_i1))));
 }else {
anywheresoftware.b4a.keywords.Common.File.Copy(_filefrom,BA.ObjectToString(_listf.Get(_i1)),_fileto,BA.ObjectToString(_listf.Get(_i1)));
 };
 }
};
return "";
}
private static void _checkzipentries(String _zippath,String _destdir) throws java.io.IOException{
// Compares each entry's canonical target with the canonical destination. An entry is accepted when
// it resolves to the destination itself or to a path below it, and the first entry that does not
// causes an IOException.
java.io.File _dest = new java.io.File(_destdir).getCanonicalFile();
java.util.zip.ZipFile _zf = new java.util.zip.ZipFile(_zippath);
try {
java.util.Enumeration<? extends java.util.zip.ZipEntry> _en = _zf.entries();
while (_en.hasMoreElements()) {
String _name = _en.nextElement().getName();
java.io.File _f = new java.io.File(_dest,_name).getCanonicalFile();
// The separator is added before the prefix test, so a destination ".../plc1" rejects ".../plc10/x"
// even though the strings share the prefix. An entry named "../plc2/a" resolves to .../User/plc2/a
// and is rejected.
if (!_f.equals(_dest) && !_f.getPath().startsWith(_dest.getPath()+java.io.File.separator)) {
throw new java.io.IOException("Invalid archive entry: "+_name);
}
}
} finally {
// The archive is closed in every case, including when an entry was rejected.
_zf.close();
}
}
/**
 * Empties a folder depth-first. Each subfolder is emptied by recursion before File.Delete is
 * called on it, and the top folder itself is left in place, which is why the BuildPlaceFile branch
 * can call it before and after use.
 */
public static String  _deletefolder(String _path) throws Exception{
int _i2 = 0;
anywheresoftware.b4a.objects.collections.List _list1 = null;
_list1 = anywheresoftware.b4a.keywords.Common.File.ListFiles(_path);
{
final int step2 = 1;
final int limit2 = (int) (_list1.getSize()-1);
_i2 = (int) (0) ;
for (;_i2 <= limit2 ;_i2 = _i2 + step2 ) {
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_path,BA.ObjectToString(_list1.Get(_i2)))==anywheresoftware.b4a.keywords.Common.True) { 
_deletefolder(anywheresoftware.b4a.keywords.Common.File.Combine(_path,BA.ObjectToString(_list1.Get(_i2))));
 };
anywheresoftware.b4a.keywords.Common.File.Delete(_path,BA.ObjectToString(_list1.Get(_i2)));
 }
};
return "";
}
/**
 * Returns true at the first name ending in ".hfs" and false for an empty folder. The match is
 * case-sensitive, so "a.HFS" does not count.
 */
public static boolean  _folderhashfs(String _foldername) throws Exception{
boolean _h = false;
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _i2 = 0;
_list1 = anywheresoftware.b4a.keywords.Common.File.ListFiles(_foldername);
{
final int step3 = 1;
final int limit3 = (int) (_list1.getSize()-1);
_i2 = (int) (0) ;
for (;_i2 <= limit3 ;_i2 = _i2 + step3 ) {
if (BA.ObjectToString(_list1.Get(_i2)).endsWith(".hfs")) { 
_h = anywheresoftware.b4a.keywords.Common.True;
break;
 };
 }
};
return _h;
}
/**
 * True when any name ends with .jpg, .jpeg, .png, .gif or .bmp. The match is case-sensitive, so
 * "photo.JPG" does not count.
 */
public static boolean  _folderhasimages(String _foldername) throws Exception{
boolean _h = false;
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _i2 = 0;
_list1 = anywheresoftware.b4a.keywords.Common.File.ListFiles(_foldername);
{
final int step3 = 1;
final int limit3 = (int) (_list1.getSize()-1);
_i2 = (int) (0) ;
for (;_i2 <= limit3 ;_i2 = _i2 + step3 ) {
if (BA.ObjectToString(_list1.Get(_i2)).endsWith(".jpg")==anywheresoftware.b4a.keywords.Common.True || BA.ObjectToString(_list1.Get(_i2)).endsWith(".jpeg")==anywheresoftware.b4a.keywords.Common.True || BA.ObjectToString(_list1.Get(_i2)).endsWith(".png")==anywheresoftware.b4a.keywords.Common.True || BA.ObjectToString(_list1.Get(_i2)).endsWith(".gif")==anywheresoftware.b4a.keywords.Common.True || BA.ObjectToString(_list1.Get(_i2)).endsWith(".bmp")==anywheresoftware.b4a.keywords.Common.True) { 
_h = anywheresoftware.b4a.keywords.Common.True;
break;
 };
 }
};
return _h;
}
// collects, into tmp_lst1, the paths (relative to the root folder) of subfolders holding .hfs files
public static String  _getallfoldershfs(anywheresoftware.b4a.objects.collections.List _list1,String _folderpath,String _rootfolder) throws Exception{
anywheresoftware.b4a.objects.collections.List _list2 = null;
int _i2 = 0;
_list2 = new anywheresoftware.b4a.objects.collections.List();
_list2 = anywheresoftware.b4a.keywords.Common.File.ListFiles(_folderpath);
{
final int step3 = 1;
final int limit3 = (int) (_list2.getSize()-1);
_i2 = (int) (0) ;
for (;_i2 <= limit3 ;_i2 = _i2 + step3 ) {
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_folderpath,BA.ObjectToString(_list2.Get(_i2)))) { 
String _f = _folderpath+"/"+BA.ObjectToString(_list2.Get(_i2));
if (_folderhashfs(_f)) { 
mostCurrent._tmp_lst1.Add((Object)(_f.substring((int) (_rootfolder.length()+1))));
_getallfoldershfs(mostCurrent._tmp_lst1,_f,_rootfolder);
 };
 };
 }
};
return "";
}
/**
 * Gives every view field a fresh wrapper and fills all 51 entries of each array. _activity_create
 * calls Initialize on these without null checks, so it must run first (afterFirstLayout raises
 * "globals" before activity_create).
 */
public static String  _globals() throws Exception{
mostCurrent._bkim = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._navi = new de.amberhome.navdrawer.NavigationDrawer();
mostCurrent._pnlcontent = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlnavi = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn = new anywheresoftware.b4a.objects.ButtonWrapper[51];
{
int d0 = mostCurrent._btn.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btn[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._lbl = new anywheresoftware.b4a.objects.ButtonWrapper[51];
{
int d0 = mostCurrent._lbl.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbl[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._img = new anywheresoftware.b4a.objects.ImageViewWrapper[51];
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
mostCurrent._msg = new SPDialogs.Msgbox3();
mostCurrent._dlgfileexpl = new HF.Smart1.clsexplorer();
mostCurrent._tmp_lst1 = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Each image handler follows this pattern. For the seven list actions, the tapped position becomes
 * _seln, and _deviceseln is set to position + 1. sv2 is hidden and _openhandle runs. In the
 * DeviceEdit1 state, _seln keeps the place number already resolved. Tapping img3 during AddRoom
 * gives _seln 3 and _deviceseln 4, and _openhandle then turns 3 into _plclst.Get(3).
 */
public static String  _img0_click() throws Exception{
if (mostCurrent._main._menuactst.equals("AddDevice") || mostCurrent._main._menuactst.equals("AddRoom") || mostCurrent._main._menuactst.equals("AddFloor") || mostCurrent._main._menuactst.equals("AddDeviceToRoom") || mostCurrent._main._menuactst.equals("DeviceEdit") || mostCurrent._main._menuactst.equals("PlaceEdit") || mostCurrent._main._menuactst.equals("BuildPlaceFile")) { 
mostCurrent._main._seln = (int) (0);
 };
mostCurrent._main._deviceseln = (int) (1);
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_openhandle();
return "";
}
public static String  _img1_click() throws Exception{
if (mostCurrent._main._menuactst.equals("AddDevice") || mostCurrent._main._menuactst.equals("AddRoom") || mostCurrent._main._menuactst.equals("AddFloor") || mostCurrent._main._menuactst.equals("AddDeviceToRoom") || mostCurrent._main._menuactst.equals("DeviceEdit") || mostCurrent._main._menuactst.equals("PlaceEdit") || mostCurrent._main._menuactst.equals("BuildPlaceFile")) { 
mostCurrent._main._seln = (int) (1);
 };
mostCurrent._main._deviceseln = (int) (2);
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_openhandle();
return "";
}
public static String  _img2_click() throws Exception{
if (mostCurrent._main._menuactst.equals("AddDevice") || mostCurrent._main._menuactst.equals("AddRoom") || mostCurrent._main._menuactst.equals("AddFloor") || mostCurrent._main._menuactst.equals("AddDeviceToRoom") || mostCurrent._main._menuactst.equals("DeviceEdit") || mostCurrent._main._menuactst.equals("PlaceEdit") || mostCurrent._main._menuactst.equals("BuildPlaceFile")) { 
mostCurrent._main._seln = (int) (2);
 };
mostCurrent._main._deviceseln = (int) (3);
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_openhandle();
return "";
}
public static String  _img3_click() throws Exception{
if (mostCurrent._main._menuactst.equals("AddDevice") || mostCurrent._main._menuactst.equals("AddRoom") || mostCurrent._main._menuactst.equals("AddFloor") || mostCurrent._main._menuactst.equals("AddDeviceToRoom") || mostCurrent._main._menuactst.equals("DeviceEdit") || mostCurrent._main._menuactst.equals("PlaceEdit") || mostCurrent._main._menuactst.equals("BuildPlaceFile")) { 
mostCurrent._main._seln = (int) (3);
 };
mostCurrent._main._deviceseln = (int) (4);
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_openhandle();
return "";
}
public static String  _img4_click() throws Exception{
if (mostCurrent._main._menuactst.equals("AddDevice") || mostCurrent._main._menuactst.equals("AddRoom") || mostCurrent._main._menuactst.equals("AddFloor") || mostCurrent._main._menuactst.equals("AddDeviceToRoom") || mostCurrent._main._menuactst.equals("DeviceEdit") || mostCurrent._main._menuactst.equals("PlaceEdit") || mostCurrent._main._menuactst.equals("BuildPlaceFile")) { 
mostCurrent._main._seln = (int) (4);
 };
mostCurrent._main._deviceseln = (int) (5);
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_openhandle();
return "";
}
public static String  _img5_click() throws Exception{
if (mostCurrent._main._menuactst.equals("AddDevice") || mostCurrent._main._menuactst.equals("AddRoom") || mostCurrent._main._menuactst.equals("AddFloor") || mostCurrent._main._menuactst.equals("AddDeviceToRoom") || mostCurrent._main._menuactst.equals("DeviceEdit") || mostCurrent._main._menuactst.equals("PlaceEdit") || mostCurrent._main._menuactst.equals("BuildPlaceFile")) { 
mostCurrent._main._seln = (int) (5);
 };
mostCurrent._main._deviceseln = (int) (6);
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_openhandle();
return "";
}
public static String  _img6_click() throws Exception{
if (mostCurrent._main._menuactst.equals("AddDevice") || mostCurrent._main._menuactst.equals("AddRoom") || mostCurrent._main._menuactst.equals("AddFloor") || mostCurrent._main._menuactst.equals("AddDeviceToRoom") || mostCurrent._main._menuactst.equals("DeviceEdit") || mostCurrent._main._menuactst.equals("PlaceEdit") || mostCurrent._main._menuactst.equals("BuildPlaceFile")) { 
mostCurrent._main._seln = (int) (6);
 };
mostCurrent._main._deviceseln = (int) (7);
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_openhandle();
return "";
}
public static String  _img7_click() throws Exception{
if (mostCurrent._main._menuactst.equals("AddDevice") || mostCurrent._main._menuactst.equals("AddRoom") || mostCurrent._main._menuactst.equals("AddFloor") || mostCurrent._main._menuactst.equals("AddDeviceToRoom") || mostCurrent._main._menuactst.equals("DeviceEdit") || mostCurrent._main._menuactst.equals("PlaceEdit") || mostCurrent._main._menuactst.equals("BuildPlaceFile")) { 
mostCurrent._main._seln = (int) (7);
 };
mostCurrent._main._deviceseln = (int) (8);
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_openhandle();
return "";
}
public static String  _img8_click() throws Exception{
if (mostCurrent._main._menuactst.equals("AddDevice") || mostCurrent._main._menuactst.equals("AddRoom") || mostCurrent._main._menuactst.equals("AddFloor") || mostCurrent._main._menuactst.equals("AddDeviceToRoom") || mostCurrent._main._menuactst.equals("DeviceEdit") || mostCurrent._main._menuactst.equals("PlaceEdit") || mostCurrent._main._menuactst.equals("BuildPlaceFile")) { 
mostCurrent._main._seln = (int) (8);
 };
mostCurrent._main._deviceseln = (int) (9);
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_openhandle();
return "";
}
public static String  _img9_click() throws Exception{
if (mostCurrent._main._menuactst.equals("AddDevice") || mostCurrent._main._menuactst.equals("AddRoom") || mostCurrent._main._menuactst.equals("AddFloor") || mostCurrent._main._menuactst.equals("AddDeviceToRoom") || mostCurrent._main._menuactst.equals("DeviceEdit") || mostCurrent._main._menuactst.equals("PlaceEdit") || mostCurrent._main._menuactst.equals("BuildPlaceFile")) { 
mostCurrent._main._seln = (int) (9);
 };
mostCurrent._main._deviceseln = (int) (10);
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_openhandle();
return "";
}
/**
 * Each label forwards to the image handler with the same number, so tapping a label or its image
 * has the same effect.
 */
public static String  _lbl0_click() throws Exception{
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
/**
 * Acts on the tapped slot according to _main._menuactst. DeviceEdit lists devices and moves to
 * DeviceEdit1, DeviceEdit1 opens AddDevice, and BuildPlaceFile zips the place and rebuilds this
 * screen. Every other value finishes this screen and, for the five add and edit actions, starts
 * the matching activity.
 */
public static String  _openhandle() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
// map the tapped list position to the stored place number; a tap on the device list keeps it
if (mostCurrent._main._menuactst.equals("DeviceEdit1") == false) { 
// With _plclst holding [0, 2, 5], a tap on slot 2 makes _seln 5, so later paths use the folder
// User/plc5.
mostCurrent._main._seln = (int) (BA.ObjectToNumber(mostCurrent._main._plclst.Get(mostCurrent._main._seln)));};
// Resets every slot and then fills one slot per entry of _main._devicelist, with images taken from
// the matching index of _deviceimgoffile. Changing the state to DeviceEdit1 makes the next tap
// open AddDevice for that device.
if (mostCurrent._main._menuactst.equals("DeviceEdit")) { 
mostCurrent._title.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Choose Device For Edit :"));
if (mostCurrent._main._lan==1) { 
mostCurrent._title.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u062f\u0633\u062a\u06af\u0627\u0647 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0628\u0631\u0627\u06cc \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f :"));
 };
// _connectionmode is set to "Wifi" before _readdevicedata runs, so the read sees that value.
mostCurrent._main._connectionmode = "Wifi";
mostCurrent._general._readdevicedata(mostCurrent.activityBA);
{
final int step6 = 1;
final int limit6 = (int) (50);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
mostCurrent._lbl[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
};
{
final int step10 = 1;
final int limit10 = (int) (mostCurrent._main._devicelist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
mostCurrent._lbl[_i].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(mostCurrent._main._devicelist.Get(_i)));
// A device with an empty name is shown as "No Name " plus its index, or with the other prefix when
// _main._lan is 1.
if ((mostCurrent._lbl[_i].getText()).equals("")) { 
mostCurrent._lbl[_i].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("No Name "+BA.NumberToString(_i)));
if (mostCurrent._main._lan==1) { 
mostCurrent._lbl[_i].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0628\u062f\u0648\u0646 \u0646\u0627\u0645 "+BA.NumberToString(_i)));};
 };
// Each image is loaded from User/plc<_seln>/ followed by the file name stored at the same index of
// _deviceimgoffile.
mostCurrent._img[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+BA.ObjectToString(mostCurrent._main._deviceimgoffile.Get(_i))).getObject()));
mostCurrent._img[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
 }
};
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The panel height reaches the top of the slot after the last device plus 30%X. With 3 devices,
// img[3]'s top is 5%X + 96%X = 101%X, so the height is 131%X.
mostCurrent._sv2.getPanel().setHeight(mostCurrent._img[mostCurrent._main._devicelist.getSize()].getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._main._menuactst = "DeviceEdit1";
 }else if((mostCurrent._main._menuactst).equals("DeviceEdit1")) { 
// _deviceseln still holds the number set by the slot tap that led here, and AddDevice is opened
// after this screen finishes.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AddDevice");
 }else if((mostCurrent._main._menuactst).equals("BuildPlaceFile")) { 
// The tmp folders are created first, and TmpFiles1 is emptied so nothing left from an earlier
// build goes into the archive. The place folder is then copied in, zipped to Place.hfs at the root
// of external storage, and emptied again.
ABZipUnzip _ab = new ABZipUnzip();
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"User/TmpFiles");
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"User/TmpFiles1");
_deletefolder(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/User/TmpFiles1");
_copyfolder(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/User/plc"+BA.NumberToString(mostCurrent._main._seln),anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/User/TmpFiles1");
_ab.ABZipDirectory(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/User/TmpFiles1/",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Place.hfs");
_deletefolder(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/User/TmpFiles1");
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (mostCurrent._main._lan==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Building Place file finished"),anywheresoftware.b4a.keywords.Common.True);};
if (mostCurrent._main._lan==1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0633\u0627\u062e\u062a \u0641\u0627\u06cc\u0644 \u062a\u0645\u0627\u0645 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);};
if (mostCurrent._main._lan==0) { 
_i = mostCurrent._msg.Show(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Successfully Done.Do you want send file to another?"),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("OK."),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Yes"),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("No"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject()),mostCurrent.activityBA);};
if (mostCurrent._main._lan==1) { 
_i = mostCurrent._msg.Show(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0641\u0627\u06cc\u0644 \u0631\u0627 \u0628\u0631\u0627\u06cc \u06a9\u0633\u06cc \u0628\u0641\u0631\u0633\u062a\u06cc\u062f\u061f"),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0639\u0645\u0644\u06cc\u0627\u062a \u0645\u0648\u0641\u0642"),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u0628\u0644\u0647"),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("\u062e\u06cc\u0631"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject()),mostCurrent.activityBA);};
// This branch does not finish the activity. Removing every view and calling _activity_create again
// rebuilds the screen with the drawer open, reusing the existing wrapper objects.
mostCurrent._activity.RemoveAllViews();
_activity_create(anywheresoftware.b4a.keywords.Common.False);
 }else {
// Finish runs before any of the branches below, so in each of them this screen closes as the next
// activity starts. An action not listed here only closes the screen.
mostCurrent._activity.Finish();
if (mostCurrent._main._menuactst.equals("AddDevice")) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"BulbON.png",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/tmp2.png");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"BulbOff.png",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/tmp1.png");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AddDevice");
 }else if((mostCurrent._main._menuactst).equals("AddRoom")) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
// When the place has Floor.cnf, its FlNum entry becomes _floornum, and otherwise _floornum is 0.
// AddRoom also clears _floorfile in both cases.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf")) { 
_map1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf");
mostCurrent._main._floornum = (int) (BA.ObjectToNumber(_map1.Get((Object)("FlNum"))));
mostCurrent._main._floorfile = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AddRoom");
 }else {
mostCurrent._main._floornum = (int) (0);
mostCurrent._main._floorfile = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AddRoom");
 };
 }else if((mostCurrent._main._menuactst).equals("AddFloor")) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
// Same Floor.cnf lookup as AddRoom, but _floorfile is left unchanged before AddFloor starts.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf")) { 
_map1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf");
mostCurrent._main._floornum = (int) (BA.ObjectToNumber(_map1.Get((Object)("FlNum"))));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AddFloor");
 }else {
mostCurrent._main._floornum = (int) (0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AddFloor");
 };
 }else if((mostCurrent._main._menuactst).equals("AddDeviceToRoom")) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf")) { 
_map1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Floor.cnf");
mostCurrent._main._floornum = (int) (BA.ObjectToNumber(_map1.Get((Object)("FlNum"))));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AddDeviceToRoom");
 }else {
mostCurrent._main._floornum = (int) (0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AddDeviceToRoom");
 };
 }else if((mostCurrent._main._menuactst).equals("PlaceEdit")) { 
// Reached after _btn5_click set _edtdev to true, so AddPlace opens for the place in _seln.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"AddPlace");
 };
 };
return "";
}
/**
 * A tap on the content area, or on sv2 (below), reopens the drawer.
 */
public static String  _pnlcontent_click() throws Exception{
mostCurrent._navi.OpenDrawer2(mostCurrent._navi.GRAVITY_RIGHT);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _sv2_click() throws Exception{
mostCurrent._navi.OpenDrawer2(mostCurrent._navi.GRAVITY_RIGHT);
return "";
}
// shows every stored place (folders /User/plc0../User/plc100) in the sv2 list
public static String  _sv2loadim() throws Exception{
// Clears all 51 slots and _plclst, then scans folders plc0 to plc100 in order. A folder is listed
// only when it has plcn.cnf, and its label comes from the "N:" key. Each listed place takes the
// next slot _ii, so slots stay packed whatever gaps the folder numbers have.
int _ii = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
_ii = (int) (0);
mostCurrent._main._plclst.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (50);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
mostCurrent._img[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._lbl[_i].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._lbl[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
};
{
final int step8 = 1;
final int limit8 = (int) (100);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(_i)+"/home4.png")) { 
mostCurrent._img[_ii].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(_i)+"/home4.png").getObject()));
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(_i)+"/plcn.cnf")) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(_i)+"/plcn.cnf");
mostCurrent._lbl[_ii].setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_m.Get((Object)("N:"))));
mostCurrent._img[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl[_ii].setVisible(anywheresoftware.b4a.keywords.Common.True);
// plclst holds the folder number _i of each listed place, in the order the folders were found. A
// tap on slot N is looked up through it in _openhandle.
mostCurrent._main._plclst.Add((Object)(_i));
// _ii counts listed places, so after the loop it is the first unused slot.
_ii = (int) (_ii+1);
 };
 }
};
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The height reaches the top of the first unused slot plus 50%X. With 3 places, img[3]'s top is
// 5%X + 96%X = 101%X, so the height is 151%X.
mostCurrent._sv2.getPanel().setHeight(mostCurrent._img[_ii].getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
return "";
}
}
