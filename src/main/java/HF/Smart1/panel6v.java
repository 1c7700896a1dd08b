/*
 * Shows up to six networked devices of the selected plc in a 3-by-2 grid, polls them one at a time
 * over HTTP, and lets the user add, remove and switch them. The lifecycle code creates the BA
 * objects, waits for a sized layout, runs _globals and then raises activity_create, which builds
 * the drawers and the grid and starts _time3. The static _actst is a state machine stepped by
 * _time3_tick. States 0 to 2 poll the blocks through web2, _jobdone and _disdata, and states 100
 * to 104 run the add and remove flows together with the touch and list handlers. Settings live in
 * Panel6V.cnf, and every editing handler rewrites that file and restarts the activity.
 */
package HF.Smart1;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity for this screen. Its static fields carry the state shared between the lifecycle
 * callbacks and the event handlers, which are static and reach the live instance through
 * mostCurrent.
 */
public class panel6v extends Activity implements B4AActivity{
	/**
	 * The instance currently shown. It is set in onCreate and onResume and cleared by onPause
	 * unless dontPause is set. While it is null, WaitForLayout and ResumeMessage do nothing.
	 */
	public static panel6v mostCurrent;
	/**
	 * True once WaitForLayout has seen a laid-out view for the current instance. Every onCreate
	 * resets it so that each new instance gets its own afterFirstLayout call.
	 */
	static boolean afterFirstLayout;
    /**
     * Passed as the firsttime flag of activity_create and cleared right after that event, so only
     * the first creation in this process sees true.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by later instances. Every event of
	 * this screen is raised through it, so it must exist before any other callback runs.
	 */
	public static BA processBA;
    /**
     * Per-instance BA made in afterFirstLayout. It stays null until the layout has a size, and
     * onResume uses that null to skip the resume message on the first start.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem. While it is null, onCreateOptionsMenu returns false and no options
     * menu appears.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so two copies of this screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process marked active and
     * keeps mostCurrent pointing at this instance.
     */
    public static boolean dontPause;
    /**
     * Cached answers to whether the keypress and keyup handlers exist. Both are null until the
     * first key event, so each lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * Runs for every new instance: it sets up or reuses processBA, gives the window a fresh BALayout
 * and schedules WaitForLayout. The views built by activity_create are sized from the layout and
 * cannot be built before it has a width.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // First instance in the process: builds the shared BA from the application context, loads
        // the hook subs and records the display density used for scaling.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "HF.Smart1", "HF.Smart1.panel6v");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);

        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (panel6v).");
				p.finish();
			}
		}
        // Events are held as paused until afterFirstLayout has built the views and clears the flag
        // again.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
        // Drops the shared pointer to the previous activity BA. afterFirstLayout stores the new
        // one once it exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout run for this instance does not return early because an older
		// instance already completed its own wait.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the wait is posted here after 5 ms. When it
        // returns false, this method does not post it and wl stays with the helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the layout has a nonzero width, then runs
	 * afterFirstLayout once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A second queued run after success does nothing.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the first layout pass has not happened yet, so the runnable
			// reposts itself instead of blocking.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params as fixed pixel values before any
			// view is added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the per-instance BA and activity wrapper, resets the globals, raises activity_create
	 * and then the first activity_resume. This is the only place the first resume is raised, since
	 * onResume posts ResumeMessage only when activityBA already exists.
	 */
	private void afterFirstLayout() {
        // A stale instance whose wait finished after a newer instance took over does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "HF.Smart1", "HF.Smart1.panel6v");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: the SHELL and CREATE events pass the runtime objects out, and the
        // activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "HF.Smart1.panel6v", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters here. Main's process globals come first, then the globals event, which
        // runs _globals and replaces every view wrapper. activity_create dereferences those
        // wrappers and would meet the null values of the field declarations without this step.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (panel6v) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because mostCurrent can change while activity_create runs. A replaced
		// instance must not raise resume or unpause the process.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (panel6v) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated through reflection so it is rebuilt
        // after create. Any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items are kept in the order they were added and are turned into real menu entries by
	 * onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button through reflection only when an
	 * activity_actionbarhomeclick handler exists. A hook returning true replaces the default menu
	 * building. Otherwise each stored item becomes a menu entry with optional icon, and its click
	 * raises the lowercased event name plus _click.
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
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 /**
  * The action bar home item raises activity_actionbarhomeclick and is consumed. Every other item
  * goes to the default handling, since entries from menuItems use their own click listeners.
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
 * Always returns true so the menu is shown; the hook may change the items first.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only forward to their hooks.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Raises the focus event only when a handler for it exists, passing the new focus state.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into the BA event eventName_click with the item title as sender, and
	 * always consumes the click.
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
     * Returns the class used as the event target, for example when the two HTTP jobs are
     * initialized in _activity_create.
     */
    public static Class<?> getObject() {
		return panel6v.class;
	}
    /**
     * A hook that returns true consumes the key first. Otherwise, if activity_keypress exists,
     * Back on API 18 and later is posted to run later and consumed at once. Other keys run
     * synchronously and reach the default handling only when the handler lets them through.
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
	/**
	 * Raises activity_keypress and decides whether the key is consumed. kc carries the key code
	 * for the posted Back case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. False on Back finishes the activity, and
			// false on any other key returns false, so onKeyDown passes it to the system.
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
     * Same pattern as onKeyDown without posting: the hook first, then activity_keyup if it exists,
     * where a null or true result consumes the key.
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
	 * Stores the new intent so later getIntent calls see it, then forwards it to the hook.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Ignored for an instance that never finished its first layout or is no longer current. Open
     * message boxes are dismissed, and activity_pause receives whether the activity is finishing.
     * Unless dontPause is set, the process is marked paused and mostCurrent is cleared.
     */
    @Override 
	 public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (panel6v) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (panel6v) Pause event (activity is not paused). **");
        if (panel6v.mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is pausing but not finishing is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears the reference so a destroyed instance is not finished a second time by a later
	 * onCreate.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again. The resume event is posted only after the first layout,
     * since before that afterFirstLayout raises it itself.
     */
    @Override 
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted from onResume. It holds the activity weakly and raises activity_resume only if that
     * activity is still current when the message runs, so a pause in between cancels it.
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
            BA.LogInfo("** Activity (panel6v) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The result goes to processBA first; the hook then receives the request and result codes
	 * without the intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Runs the globals event, which reaches _globals and creates the fresh view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission, with the permission name and true when
     * its grant result is 0.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Looks up the main class of the application package by reflection and runs its
 * initializeProcessGlobals. Any failure is rethrown unchecked, which stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}public static Timer _time3 = null;
/**
 * Block number 1 to 6 chosen by touch in the add or remove flow; it stays 0 until a touch picks
 * one.
 */
public static int _sblock = 0;
/**
 * Step of the _time3_tick state machine. 0 starts polling, 1 picks a block and sends a request,
 * and 2 waits for the answer. 100 to 104 belong to the add and remove flows.
 */
public static int _actst = 0;
/**
 * Reply being shown by _disdata. It is reset to a single space once handled, so the same reply is
 * not applied twice.
 */
public static String _htmltext = "";
/**
 * Body stored by _jobdone for a successful web2 job. _time3_tick copies it into _htmltext and then
 * sets it to "-".
 */
public static String _htmltext1 = "";
/**
 * Ticks waited for the current request, compared with _tryt. It is reset to 0 whenever a request
 * is sent.
 */
public static byte _urlcnt = (byte)0;
/**
 * Status URL of the request currently in flight.
 */
public static String _urlmem = "";
public static String _urlmem1 = "";
public static String _urlfid = "";
public static String _urlfidm = "";
/**
 * Current block, 1 to 6, being polled or shown. It wraps from 6 back to 1.
 */
public static int _devnum = 0;
/**
 * Answer state of the current poll: 0 is waiting, 1 means web2 finished without success, and 3
 * means web2 finished with a body.
 */
public static int _netst = 0;
/**
 * Device index of the block being polled, kept so _disdata can pick that device's images.
 */
public static int _tmp1 = 0;
/**
 * Ticks a request may wait before it counts as lost, set from the speed setting.
 */
public static int _tryt = 0;
/**
 * Per-block model text. _disdata sets "TMP1" once a reply carries that model, and _devicesendreq
 * sends commands only for blocks with that value.
 */
public static String[] _devtype = null;
/**
 * Block number of a control key press, the device index read for that block, and the command word.
 */
public static int _reqnum = 0;
public static int _reqnode = 0;
public static String _reqkey = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkim = null;
public anywheresoftware.b4a.phone.Phone _phone = null;
/**
 * Drawer container. The right drawer holds pnlnavi with the action buttons, the secondary left
 * drawer holds pnlnavi1 with the settings, and pnlcontent is the grid area in the content panel.
 */
public de.amberhome.navdrawer.NavigationDrawer _navi = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcontent = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnavi = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnavi1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _menuim = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _menuim1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkhome = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkadd = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkdel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkmenu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bksave = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkcancel = null;
/**
 * Device chooser list, shown in state 102 of the add flow.
 */
public ice.mlv.ListViewWrapper _devlst = null;
/**
 * cnv draws the grid lines onto bkim, and cnv1 draws the prompt text onto the overlay pmpanel.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cnv = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cnv1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cnv2 = null;
public anywheresoftware.b4a.objects.collections.List _pnldevlst = null;
/**
 * Per-block views indexed by block number. _globals sizes these arrays to 13, and only indexes 1
 * to 6 receive views here.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] _devimg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _danger1 = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _devlab = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _conim = null;
/**
 * Snapshot of Panel6V.cnf taken in _displaydevices. The poll loop reads block settings from it
 * instead of from the file.
 */
public anywheresoftware.b4a.objects.collections.Map _devmap = null;
/**
 * web2 runs the status polls and req1 sends commands; _jobdone tells them apart by job name.
 */
public httpjob _web2 = null;
public httpjob _req1 = null;
/**
 * Settings controls in the left drawer. _bksave reads their checked state and writes it out.
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _pnlatstart = null;
public anywheresoftware.b4a.objects.LabelWrapper _speedl = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _speed1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _speed2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _speed3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _speed4 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _speed5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _conl = null;
public anywheresoftware.b4a.objects.PanelWrapper _conpnl = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _con1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _con2 = null;
/**
 * Control keys and labels built by _disdata for each block once a TMP1 reply arrives. Key 1
 * switches on, key 2 switches off, and key 3 starts the timer.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] _devctrlkey1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _devctrlkey2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _devctrlkey3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _devctrlkey4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _devicon = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _devl1 = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _devl2 = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _devl3 = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _devl4 = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _devl5 = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _devl6 = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _devl7 = null;
public anywheresoftware.b4a.specci48.spdialogs.SPDialogs.Msgbox3 _msg = null;
/**
 * Full-screen overlay for the touch prompts of the add and remove flows. _buildback treats an
 * initialized overlay as a sign that the screen needs rebuilding.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _pmpanel = null;
public main _main = null;
public starter _starter = null;
public scale _scale = null;
public setting _setting = null;
public addplace _addplace = null;
public general _general = null;
public display2 _display2 = null;
public about _about = null;
public adddevice _adddevice = null;
public adddevicetoroom _adddevicetoroom = null;
public addfloor _addfloor = null;
public addroom _addroom = null;
public deviceselect _deviceselect = null;
public display1 _display1 = null;
public ftpdis1 _ftpdis1 = null;
public panel12v _panel12v = null;
public panel3v _panel3v = null;
public selectfloor _selectfloor = null;
public selectplace _selectplace = null;
public selectroom _selectroom = null;
public setting1 _setting1 = null;
public smsserv _smsserv = null;
public httputils2service _httputils2service = null;

/**
 * Builds the whole screen: background image, right drawer with the add, remove, back and home
 * buttons, left drawer with the settings, and the grid lines. It then loads or creates the config,
 * shows the configured devices and starts the poll cycle at state 0. It reads every wrapper
 * through mostCurrent, so _globals must have run first.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.Map _kv = null;
int _i = 0;
mostCurrent._web2._initialize(processBA,"web2",getObject());
mostCurrent._req1._initialize(processBA,"req1",getObject());
// Created disabled at 200 ms. _displaydevices replaces the interval from the speed setting before
// the timer is enabled at the end of this method.
_time3.Initialize(processBA,"time3",(long) (200));
_time3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._phone.SetScreenOrientation(processBA,(int) (0));
mostCurrent._pnlcontent.Initialize(mostCurrent.activityBA,"pnlcontent");
mostCurrent._pnlnavi.Initialize(mostCurrent.activityBA,"pnlnavi");
mostCurrent._pnlnavi1.Initialize(mostCurrent.activityBA,"pnlnavi1");
mostCurrent._bkim.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bkim.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._bkim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bkim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bk10.jpg").getObject()));
// The right drawer is 10% of the screen width and is attached to the activity's own panel.
mostCurrent._navi.Initialize2(mostCurrent.activityBA,"navi",(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),mostCurrent._navi.GRAVITY_RIGHT);
mostCurrent._sv2.Initialize2(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),"sv2");
mostCurrent._pnlcontent.AddView((android.view.View)(mostCurrent._sv2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._sv2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._sv2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._menuim.Initialize(mostCurrent.activityBA,"menuim");
// Background picture of the right drawer, inset by 1%x, with a height of the full screen height
// less 2%x.
mostCurrent._pnlnavi.AddView((android.view.View)(mostCurrent._menuim.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (69),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._menuim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._menuim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gears2.jpg").getObject()));
mostCurrent._navi.getContentPanel().AddView((android.view.View)(mostCurrent._pnlcontent.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._navi.getNavigationPanel().AddView((android.view.View)(mostCurrent._pnlnavi.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// A second drawer, 40% of the width, opens from the left for the settings.
mostCurrent._navi.AddSecondaryDrawer(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),mostCurrent._navi.GRAVITY_LEFT);
mostCurrent._navi.getSecondaryNavigationPanel().AddView((android.view.View)(mostCurrent._pnlnavi1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._navi.getSecondaryNavigationPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._navi.getNavigationPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._bkhome.Initialize(mostCurrent.activityBA,"bkhome");
// The four buttons sit in one column at tops of 1%x (add), 10%x (remove), 19%x (back) and 28%x
// (home). Each is 8%x square, so they are spaced 9%x apart; a 1000 px wide screen gives 10, 100,
// 190 and 280 px.
mostCurrent._pnlnavi.AddView((android.view.View)(mostCurrent._bkhome.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._bkhome.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"home2.png").getObject()));
mostCurrent._bkhome.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bkadd.Initialize(mostCurrent.activityBA,"bkadd");
mostCurrent._pnlnavi.AddView((android.view.View)(mostCurrent._bkadd.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._bkadd.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"add1.png").getObject()));
mostCurrent._bkadd.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bkdel.Initialize(mostCurrent.activityBA,"bkdel");
mostCurrent._pnlnavi.AddView((android.view.View)(mostCurrent._bkdel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._bkdel.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"del1.png").getObject()));
mostCurrent._bkdel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bkmenu.Initialize(mostCurrent.activityBA,"bkmenu");
mostCurrent._pnlnavi.AddView((android.view.View)(mostCurrent._bkmenu.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._bkmenu.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back2.png").getObject()));
mostCurrent._bkmenu.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._menuim1.Initialize(mostCurrent.activityBA,"menuim1");
mostCurrent._pnlnavi1.AddView((android.view.View)(mostCurrent._menuim1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._menuim1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gears2.jpg").getObject()));
mostCurrent._menuim1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Settings stack from the top of the left drawer: the start checkbox at 0%y, the speed label at
// 10%y, and five speed choices at 17, 24, 31, 38 and 45%y, each 7%y high.
mostCurrent._pnlatstart.Initialize(mostCurrent.activityBA,"Pnlatstart");
mostCurrent._pnlnavi1.AddView((android.view.View)(mostCurrent._pnlatstart.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._pnlatstart.setTextSize(mostCurrent._main._ftsize4);
mostCurrent._pnlatstart.setTextColor((int) (-15533610));
mostCurrent._pnlatstart.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._pnlatstart.setText(BA.ObjectToCharSequence("Show this panel when enter"));
// When _lan equals 1, the alternate-language caption replaces the English text just set. Any other
// value keeps English, and the same pattern repeats for every caption below.
if (mostCurrent._main._lan==1) { 
mostCurrent._pnlatstart.setText(BA.ObjectToCharSequence("نمایش این پنل هنگام ورود"));
 };
mostCurrent._speedl.Initialize(mostCurrent.activityBA,"speedl");
mostCurrent._pnlnavi1.AddView((android.view.View)(mostCurrent._speedl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._speedl.setTextSize(mostCurrent._main._ftsize4);
mostCurrent._speedl.setTextColor((int) (-15533610));
mostCurrent._speedl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._speedl.setText(BA.ObjectToCharSequence("Refresh Speed :"));
if (mostCurrent._main._lan==1) { 
mostCurrent._speedl.setText(BA.ObjectToCharSequence("سرعت تازه سازی صفحه :"));
 };
mostCurrent._speed1.Initialize(mostCurrent.activityBA,"speed1");
mostCurrent._pnlnavi1.AddView((android.view.View)(mostCurrent._speed1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._speed1.setTextSize(mostCurrent._main._ftsize4);
mostCurrent._speed1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._speed1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._speed1.setText(BA.ObjectToCharSequence("Very fast"));
if (mostCurrent._main._lan==1) { 
mostCurrent._speed1.setText(BA.ObjectToCharSequence("خیلی سریع"));
 };
mostCurrent._speed2.Initialize(mostCurrent.activityBA,"speed2");
mostCurrent._pnlnavi1.AddView((android.view.View)(mostCurrent._speed2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._speed2.setTextSize(mostCurrent._main._ftsize4);
mostCurrent._speed2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._speed2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._speed2.setText(BA.ObjectToCharSequence("fast"));
if (mostCurrent._main._lan==1) { 
mostCurrent._speed2.setText(BA.ObjectToCharSequence("سریع"));
 };
mostCurrent._speed3.Initialize(mostCurrent.activityBA,"speed3");
mostCurrent._pnlnavi1.AddView((android.view.View)(mostCurrent._speed3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (31),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._speed3.setTextSize(mostCurrent._main._ftsize4);
mostCurrent._speed3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._speed3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._speed3.setText(BA.ObjectToCharSequence("Normal"));
if (mostCurrent._main._lan==1) { 
mostCurrent._speed3.setText(BA.ObjectToCharSequence("معمولی"));
 };
mostCurrent._speed4.Initialize(mostCurrent.activityBA,"speed4");
mostCurrent._pnlnavi1.AddView((android.view.View)(mostCurrent._speed4.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (38),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._speed4.setTextSize(mostCurrent._main._ftsize4);
mostCurrent._speed4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._speed4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._speed4.setText(BA.ObjectToCharSequence("Slow"));
if (mostCurrent._main._lan==1) { 
mostCurrent._speed4.setText(BA.ObjectToCharSequence("کند"));
 };
mostCurrent._speed5.Initialize(mostCurrent.activityBA,"speed5");
mostCurrent._pnlnavi1.AddView((android.view.View)(mostCurrent._speed5.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._speed5.setTextSize(mostCurrent._main._ftsize4);
mostCurrent._speed5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._speed5.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._speed5.setText(BA.ObjectToCharSequence("Very slow"));
if (mostCurrent._main._lan==1) { 
mostCurrent._speed5.setText(BA.ObjectToCharSequence("خیلی کند"));
 };
mostCurrent._pnlcontent.SendToBack();
mostCurrent._bkcancel.Initialize(mostCurrent.activityBA,"bkcancel");
// Cancel and save sit near the bottom, at a top of 100%y minus 10%x. Cancel is 12%x from the left
// and save 25%x.
mostCurrent._pnlnavi1.AddView((android.view.View)(mostCurrent._bkcancel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._bkcancel.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Cancel.png").getObject()));
mostCurrent._bkcancel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bksave.Initialize(mostCurrent.activityBA,"bksave");
mostCurrent._pnlnavi1.AddView((android.view.View)(mostCurrent._bksave.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._bksave.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"save1.png").getObject()));
mostCurrent._bksave.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The connection choices get their own panel at 55%y, separate from the speed choices that sit
// directly on pnlnavi1. Its label and two choices stack at 0, 7 and 14%y inside it.
mostCurrent._conpnl.Initialize(mostCurrent.activityBA,"conpnl");
mostCurrent._pnlnavi1.AddView((android.view.View)(mostCurrent._conpnl.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._conl.Initialize(mostCurrent.activityBA,"conl");
mostCurrent._conpnl.AddView((android.view.View)(mostCurrent._conl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._conl.setTextSize(mostCurrent._main._ftsize4);
mostCurrent._conl.setTextColor((int) (-15533610));
mostCurrent._conl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._conl.setText(BA.ObjectToCharSequence("Connection Type :"));
if (mostCurrent._main._lan==1) { 
mostCurrent._conl.setText(BA.ObjectToCharSequence("روش ارتباط :"));
 };
mostCurrent._con1.Initialize(mostCurrent.activityBA,"con1");
mostCurrent._conpnl.AddView((android.view.View)(mostCurrent._con1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._con1.setTextSize(mostCurrent._main._ftsize4);
mostCurrent._con1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._con1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._con1.setText(BA.ObjectToCharSequence("Local Network"));
if (mostCurrent._main._lan==1) { 
mostCurrent._con1.setText(BA.ObjectToCharSequence("شبکه محلی"));
 };
mostCurrent._con2.Initialize(mostCurrent.activityBA,"con2");
mostCurrent._conpnl.AddView((android.view.View)(mostCurrent._con2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._con2.setTextSize(mostCurrent._main._ftsize4);
mostCurrent._con2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._con2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._con2.setText(BA.ObjectToCharSequence("Internet"));
if (mostCurrent._main._lan==1) { 
mostCurrent._con2.setText(BA.ObjectToCharSequence("اینترنت"));
 };
// Both drawers open here, and the first timer tick in state 0 closes them again.
mostCurrent._bkim.SendToBack();
_buildback();
mostCurrent._navi.OpenDrawer2(mostCurrent._navi.GRAVITY_RIGHT);
mostCurrent._navi.OpenDrawer2(mostCurrent._navi.GRAVITY_LEFT);
_kv = new anywheresoftware.b4a.objects.collections.Map();
_kv.Initialize();
// The config path is the default external folder plus /User/plc<seln>/Panel6V.cnf, one file per
// selected plc. An existing file supplies the stored connection mode. Otherwise a file with six
// empty blocks, speed 2 and the current connection mode is written.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Panel6V.cnf")) { 
_kv = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Panel6V.cnf");
mostCurrent._main._connectionmode = BA.ObjectToString(_kv.Get((Object)("Con:")));
 }else {
 // every block starts empty (1000 = no device)
for (_i = 1; _i <= 6; _i++) {
_kv.Put((Object)(BA.NumberToString(_i)+":"),(Object)(1000));
 }
_kv.Put((Object)("Speed:"),(Object)(2));
_kv.Put((Object)("Con:"),(Object)(mostCurrent._main._connectionmode));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Panel6V.cnf",_kv);
 };
// Only the exact values "Internet" and "Wifi" check a connection choice. Any other stored value
// leaves both unchecked.
if (mostCurrent._main._connectionmode.equals("Internet")) { 
mostCurrent._con2.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._main._connectionmode.equals("Wifi")) { 
mostCurrent._con1.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
// _displaydevices sets the tick interval before the state machine is reset to 0 and the timer
// started.
_displaydevices();
_actst = (int) (0);
_time3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
/**
 * Puts the state machine into 100. The next tick shows the block prompt and then waits for
 * _pnlcontent_touch.
 */
public static String _bkadd_click() throws Exception{
_actst = (int) (100);
_time3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Only closes the drawer; no setting is written.
 */
public static String _bkcancel_click() throws Exception{
mostCurrent._navi.CloseDrawer();
return "";
}
/**
 * State 104 starts the remove flow. The next tick shows the removal prompt, and the next touch on
 * the grid clears that block.
 */
public static String _bkdel_click() throws Exception{
_actst = (int) (104);
_time3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Stops polling, releases the status job, stops and cancels the HTTP helper service, and clears
 * the views. It then finishes this screen and starts Main.
 */
public static String _bkhome_click() throws Exception{
_time3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._web2._release();
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(httputils2service.getObject()));
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,(Object)(httputils2service.getObject()));
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.Finish();
_time3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
return "";
}
/**
 * Same shutdown as the home button, without clearing the views. It then starts the activity named
 * by main._backact1.
 */
public static String _bkmenu_click() throws Exception{
_time3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._web2._release();
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(httputils2service.getObject()));
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,(Object)(httputils2service.getObject()));
mostCurrent._activity.Finish();
_time3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._main._backact1);
return "";
}
/**
 * Saves the left-drawer settings. The start-panel choice updates main._stplc and _stpnl and
 * persists them through general._write_set. Speed and connection go into Panel6V.cnf, and the
 * activity restarts so _displaydevices reloads them.
 */
public static String _bksave_click() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _kv = null;
// Unchecking clears the start panel only when it currently points at this plc and this screen, so
// a start panel set elsewhere stays.
if (mostCurrent._pnlatstart.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if ((mostCurrent._main._stplc).equals(BA.NumberToString(mostCurrent._main._seln)) && (mostCurrent._main._stpnl).equals("Panel6V")) { 
mostCurrent._main._stplc = "";
mostCurrent._main._stpnl = "";
mostCurrent._general._write_set(mostCurrent.activityBA);
 };
 };
if (mostCurrent._pnlatstart.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._main._stplc = BA.NumberToString(mostCurrent._main._seln);
mostCurrent._main._stpnl = "Panel6V";
mostCurrent._general._write_set(mostCurrent.activityBA);
 };
// Speed index 0 to 4, in the order of the choices; with none checked it stays 0. For example,
// Normal checked gives 2, which _displaydevices turns into a 500 ms tick and 3 tries.
_i = (int) (0);
if (mostCurrent._speed1.getChecked()) { 
_i = (int) (0);};
if (mostCurrent._speed2.getChecked()) { 
_i = (int) (1);};
if (mostCurrent._speed3.getChecked()) { 
_i = (int) (2);};
if (mostCurrent._speed4.getChecked()) { 
_i = (int) (3);};
if (mostCurrent._speed5.getChecked()) { 
_i = (int) (4);};
_kv = new anywheresoftware.b4a.objects.collections.Map();
_kv = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Panel6V.cnf");
_kv.Put((Object)("Speed:"),(Object)(_i));
// With neither connection choice checked, the stored Con: keeps its old value.
if (mostCurrent._con1.getChecked()) { 
_kv.Put((Object)("Con:"),(Object)("Wifi"));};
if (mostCurrent._con2.getChecked()) { 
_kv.Put((Object)("Con:"),(Object)("Internet"));};
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Panel6V.cnf",_kv);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Panel6V");
return "";
}
/**
 * Redraws the background grid. If the overlay from the add or remove flow is initialized, the
 * whole screen is first torn down and rebuilt through _activity_create.
 */
public static String _buildback() throws Exception{
int _i = 0;
if (mostCurrent._pmpanel.IsInitialized()) { 
mostCurrent._pmpanel.RemoveView();
// a fresh wrapper, so the _buildback that create runs does not rebuild the screen again
mostCurrent._pmpanel = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._activity.RemoveAllViews();
_activity_create(anywheresoftware.b4a.keywords.Common.True);
 };
// Reloading the bitmap gives a clean background before the lines are drawn onto bkim.
mostCurrent._bkim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bk10.jpg").getObject()));
mostCurrent._cnv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._cnv.Initialize((android.view.View)(mostCurrent._bkim.getObject()));
 // grid of 3 columns and 2 rows
for (_i = 0; _i <= 3; _i++) {
// Vertical lines at x = W*i/3 for i = 0 to 3, 0.5%y thick; with W = 1200 px they fall at 0, 400,
// 800 and 1200.
mostCurrent._cnv.DrawLine((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*_i/(double)3),(float) (0),(float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*_i/(double)3),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA));
 }
for (_i = 0; _i <= 2; _i++) {
// Horizontal lines at y = H*i/2; with H = 800 px they fall at 0, 400 and 800.
mostCurrent._cnv.DrawLine((float) (0),(float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)*_i/(double)2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)*_i/(double)2),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA));
 }
return "";
}
/**
 * Click handlers of the control keys. The name devctrlkey<k><n> comes from the event prefix
 * _disdata gives each key: k is 1 for on, 2 for off and 3 for timer, and n is the block number, so
 * devctrlkey110 is key 1 of block 10. Each handler only stores the block and the command and calls
 * _devicesendreq.
 */
public static String _devctrlkey11_click() throws Exception{
_reqnum = (int) (1);
_reqkey = "on";
_devicesendreq();
return "";
}
public static String _devctrlkey110_click() throws Exception{
_reqnum = (int) (10);
_reqkey = "on";
_devicesendreq();
return "";
}
public static String _devctrlkey111_click() throws Exception{
_reqnum = (int) (11);
_reqkey = "on";
_devicesendreq();
return "";
}
public static String _devctrlkey112_click() throws Exception{
_reqnum = (int) (12);
_reqkey = "on";
_devicesendreq();
return "";
}
public static String _devctrlkey12_click() throws Exception{
_reqnum = (int) (2);
_reqkey = "on";
_devicesendreq();
return "";
}
public static String _devctrlkey13_click() throws Exception{
_reqnum = (int) (3);
_reqkey = "on";
_devicesendreq();
return "";
}
public static String _devctrlkey14_click() throws Exception{
_reqnum = (int) (4);
_reqkey = "on";
_devicesendreq();
return "";
}
public static String _devctrlkey15_click() throws Exception{
_reqnum = (int) (5);
_reqkey = "on";
_devicesendreq();
return "";
}
public static String _devctrlkey16_click() throws Exception{
_reqnum = (int) (6);
_reqkey = "on";
_devicesendreq();
return "";
}
public static String _devctrlkey17_click() throws Exception{
_reqnum = (int) (7);
_reqkey = "on";
_devicesendreq();
return "";
}
public static String _devctrlkey18_click() throws Exception{
_reqnum = (int) (8);
_reqkey = "on";
_devicesendreq();
return "";
}
public static String _devctrlkey19_click() throws Exception{
_reqnum = (int) (9);
_reqkey = "on";
_devicesendreq();
return "";
}
/**
 * Key 2 of each block sends the off command.
 */
public static String _devctrlkey21_click() throws Exception{
_reqnum = (int) (1);
_reqkey = "off";
_devicesendreq();
return "";
}
public static String _devctrlkey210_click() throws Exception{
_reqnum = (int) (10);
_reqkey = "off";
_devicesendreq();
return "";
}
public static String _devctrlkey211_click() throws Exception{
_reqnum = (int) (11);
_reqkey = "off";
_devicesendreq();
return "";
}
public static String _devctrlkey212_click() throws Exception{
_reqnum = (int) (12);
_reqkey = "off";
_devicesendreq();
return "";
}
public static String _devctrlkey22_click() throws Exception{
_reqnum = (int) (2);
_reqkey = "off";
_devicesendreq();
return "";
}
public static String _devctrlkey23_click() throws Exception{
_reqnum = (int) (3);
_reqkey = "off";
_devicesendreq();
return "";
}
public static String _devctrlkey24_click() throws Exception{
_reqnum = (int) (4);
_reqkey = "off";
_devicesendreq();
return "";
}
public static String _devctrlkey25_click() throws Exception{
_reqnum = (int) (5);
_reqkey = "off";
_devicesendreq();
return "";
}
public static String _devctrlkey26_click() throws Exception{
_reqnum = (int) (6);
_reqkey = "off";
_devicesendreq();
return "";
}
public static String _devctrlkey27_click() throws Exception{
_reqnum = (int) (7);
_reqkey = "off";
_devicesendreq();
return "";
}
public static String _devctrlkey28_click() throws Exception{
_reqnum = (int) (8);
_reqkey = "off";
_devicesendreq();
return "";
}
public static String _devctrlkey29_click() throws Exception{
_reqnum = (int) (9);
_reqkey = "off";
_devicesendreq();
return "";
}
/**
 * Key 3 of each block sends the timer command.
 */
public static String _devctrlkey31_click() throws Exception{
_reqnum = (int) (1);
_reqkey = "timer";
_devicesendreq();
return "";
}
public static String _devctrlkey310_click() throws Exception{
_reqnum = (int) (10);
_reqkey = "timer";
_devicesendreq();
return "";
}
public static String _devctrlkey311_click() throws Exception{
_reqnum = (int) (11);
_reqkey = "timer";
_devicesendreq();
return "";
}
public static String _devctrlkey312_click() throws Exception{
_reqnum = (int) (12);
_reqkey = "timer";
_devicesendreq();
return "";
}
public static String _devctrlkey32_click() throws Exception{
_reqnum = (int) (2);
_reqkey = "timer";
_devicesendreq();
return "";
}
public static String _devctrlkey33_click() throws Exception{
_reqnum = (int) (3);
_reqkey = "timer";
_devicesendreq();
return "";
}
public static String _devctrlkey34_click() throws Exception{
_reqnum = (int) (4);
_reqkey = "timer";
_devicesendreq();
return "";
}
public static String _devctrlkey35_click() throws Exception{
_reqnum = (int) (5);
_reqkey = "timer";
_devicesendreq();
return "";
}
public static String _devctrlkey36_click() throws Exception{
_reqnum = (int) (6);
_reqkey = "timer";
_devicesendreq();
return "";
}
public static String _devctrlkey37_click() throws Exception{
_reqnum = (int) (7);
_reqkey = "timer";
_devicesendreq();
return "";
}
public static String _devctrlkey38_click() throws Exception{
_reqnum = (int) (8);
_reqkey = "timer";
_devicesendreq();
return "";
}
public static String _devctrlkey39_click() throws Exception{
_reqnum = (int) (9);
_reqkey = "timer";
_devicesendreq();
return "";
}
/**
 * Sends one command to the device of block _reqnum. The device index comes from the config file
 * rather than the _devmap snapshot. Nothing is sent until a reply has marked the block as TMP1.
 */
public static String _devicesendreq() throws Exception{
anywheresoftware.b4a.objects.collections.Map _kv = null;
_kv = new anywheresoftware.b4a.objects.collections.Map();
_kv.Initialize();
_kv = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Panel6V.cnf");
// The stored value is parsed as a double and truncated to the device index, so "3" gives index 3.
_reqnode = (int)(Double.parseDouble(BA.ObjectToString(_kv.Get((Object)(BA.NumberToString(_reqnum)+":")))));
if (_devtype[_reqnum].equals("TMP1")) { 
mostCurrent._req1._username = BA.ObjectToString(mostCurrent._main._deviceuser.Get(_reqnode));
mostCurrent._req1._password = BA.ObjectToString(mostCurrent._main._devicepassword.Get(_reqnode));
if ((_reqkey).equals("on")) { 
mostCurrent._req1._download("http://"+BA.ObjectToString(mostCurrent._main._deviceurl.Get(_reqnode))+"/ON");};
if ((_reqkey).equals("off")) { 
mostCurrent._req1._download("http://"+BA.ObjectToString(mostCurrent._main._deviceurl.Get(_reqnode))+"/OFF");};
if ((_reqkey).equals("timer")) { 
mostCurrent._req1._download("http://"+BA.ObjectToString(mostCurrent._main._deviceurl.Get(_reqnode))+"/TimerON");};
// The toast confirms that the request was sent, not that the device answered.
if (mostCurrent._main._lan==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Request Send..."),anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._main._lan==1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("درخواست ارسال شد ..."),anywheresoftware.b4a.keywords.Common.False);};
 };
return "";
}
/**
 * Handles a pick in the device list of the add flow and stores the device in block _sblock. Both
 * the accepted and the rejected pick end by clearing the list, stopping the timer and restarting
 * the activity.
 */
public static String _devlst_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.collections.Map _kv = null;
String _key = "";
String _serial = "";
_kv = new anywheresoftware.b4a.objects.collections.Map();
_kv.Initialize();
_kv = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Panel6V.cnf");
_key = BA.NumberToString(_sblock)+":";
 // the list has a header row, so list positions are shifted by one
// the header (0) and the footer (after the last row) are not devices
if (_position==0 || _position>mostCurrent._main._deviceser.getSize()) { 
return "";};
// For example, position 3 is the third device row, which is index 2 of main._deviceser.
_serial = BA.ObjectToString(mostCurrent._main._deviceser.Get((int) (_position-1)));
// Serials shorter than 7 characters are rejected with a dialog, and nothing is written.
if (_serial.length()<7) { 
if (mostCurrent._main._lan==0) { 
mostCurrent._msg.Show(BA.ObjectToCharSequence("Device Serial No. not learned!"),BA.ObjectToCharSequence("Device Can't Add!"),BA.ObjectToCharSequence("OK"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject(),mostCurrent.activityBA);};
if (mostCurrent._main._lan==1) { 
mostCurrent._msg.Show(BA.ObjectToCharSequence("شماره سریال این دستگاه خوانده نشده است!"),BA.ObjectToCharSequence("اضافه کردن این دستگاه ممکن نیست!"),BA.ObjectToCharSequence("متوجه شدم"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gconfuse.png").getObject(),mostCurrent.activityBA);};
 }else {
// Stores the device index under "<block>:" and its serial under "S<block>:". _disdata compares
// each reply's serial against the latter.
_kv.Put((Object)(_key),(Object)(_position-1));
_kv.Put((Object)("S"+_key),(Object)(_serial));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Panel6V.cnf",_kv);
 };
mostCurrent._devlst.Clear();
mostCurrent._activity.Finish();
_time3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Panel6V");
return "";
}
/**
 * Hides every view of block _devnum after a lost poll. Hidden views make _disdata rebuild them
 * when the device answers again, and the IsInitialized checks cover blocks whose controls were
 * never built.
 */
public static String _devremoveview() throws Exception{
if (mostCurrent._devimg[_devnum].IsInitialized()) { 
mostCurrent._devimg[_devnum].setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._devctrlkey1[_devnum].IsInitialized()) { 
mostCurrent._devctrlkey1[_devnum].setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._devctrlkey2[_devnum].IsInitialized()) { 
mostCurrent._devctrlkey2[_devnum].setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._devctrlkey3[_devnum].IsInitialized()) { 
mostCurrent._devctrlkey3[_devnum].setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._devl1[_devnum].IsInitialized()) { 
mostCurrent._devl1[_devnum].setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._devl2[_devnum].IsInitialized()) { 
mostCurrent._devl2[_devnum].setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._devl3[_devnum].IsInitialized()) { 
mostCurrent._devl3[_devnum].setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._devl4[_devnum].IsInitialized()) { 
mostCurrent._devl4[_devnum].setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._devl5[_devnum].IsInitialized()) { 
mostCurrent._devl5[_devnum].setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._devl6[_devnum].IsInitialized()) { 
mostCurrent._devl6[_devnum].setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._devl7[_devnum].IsInitialized()) { 
mostCurrent._devl7[_devnum].setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._devicon[_devnum].IsInitialized()) { 
mostCurrent._devicon[_devnum].setVisible(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Applies the reply in _htmltext to block _devnum. Each value is cut out between its marker and
 * the next one, which assumes the order $STemp, $DTemp, $Temp, $TONm, $Remain, $OnTe, $OfTe, $Ser,
 * $OMode. A reply out of that order makes substring throw.
 */
public static String _disdata() throws Exception{
anywheresoftware.b4a.objects.collections.Map _kv = null;
int _left = 0;
int _top = 0;
int _keyw = 0;
int _blockh = 0;
int _blockw = 0;
int _posx = 0;
int _posy = 0;
String _r = "";
String _img = "";
String _d = "";
double _temp1 = 0;
double _stemp = 0;
double _ontemp = 0;
double _offtemp = 0;
_kv = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Panel6V.cnf");
if (_htmltext.contains("$Ser")) { 
 // the answer belongs to another device when its serial differs from the stored one
if (!(_htmltext).substring((int) (_htmltext.indexOf("$Ser")+4),_htmltext.indexOf("$OMode")).equals(BA.ObjectToString(_kv.Get((Object)("S"+BA.NumberToString(_devnum)+":"))))) { 
_htmltext = " ";
 }else {
// Block geometry: a key is W/6 wide, and a block is W/3 wide by H/2 high. With W = 1200 and H =
// 800 that gives 200, 400 and 400 px.
_keyw = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)3/(double)2);
_blockh = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)2);
_blockw = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)3);
// Blocks are numbered down each column: 1 top left, 2 bottom left, 3 top middle, 4 bottom middle,
// 5 top right, 6 bottom right. _left and _top are the block's corner, so block 4 starts at (400,
// 400) in the example above.
if (_devnum==1) { 
_posx = (int) (_keyw/(double)2);_posy = (int) (_blockh/(double)6);_left = 0;_top = 0;};
if (_devnum==2) { 
_posx = (int) (_keyw/(double)2);_posy = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)2+_blockh/(double)6);_left = 0;_top = _blockh;};
if (_devnum==3) { 
_posx = (int) (_keyw/(double)2);_posy = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)2*2+_blockh/(double)6);_top = 0;_left = _blockw;};
if (_devnum==4) { 
_posx = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)3+_keyw/(double)2);_posy = (int) (_blockh/(double)6);_top = _blockh;_left = _blockw;};
if (_devnum==5) { 
_posx = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)3+_keyw/(double)2);_posy = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)2+_blockh/(double)6);_left = _blockw*2;_top = 0;};
if (_devnum==6) { 
_posx = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)3+_keyw/(double)2);_posy = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)2*2+_blockh/(double)6);_left = _blockw*2;_top = _blockh;};
if (_htmltext.contains("$ModelTMP1")) { 
 // build the control views unless they are already shown for this device
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._devctrlkey1[_devnum].IsInitialized()) || anywheresoftware.b4a.keywords.Common.Not(mostCurrent._devctrlkey1[_devnum].getVisible()) || anywheresoftware.b4a.keywords.Common.Not(mostCurrent._devctrlkey1[_devnum].getEnabled())) { 
if (mostCurrent._devimg[_devnum].getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._devimg[_devnum].setVisible(anywheresoftware.b4a.keywords.Common.True);};
// Key 1 (on) is at the block's left edge one sixth down, key 2 (off) half way down, and key 3
// (timer) at the right edge level with key 1, each W/12 by H/12. For block 1 in the example they
// land at (0,66), (0,200) and (300,66), 100 by 66 px. The event prefix ties each key to its click
// handler.
mostCurrent._devctrlkey1[_devnum].Initialize(mostCurrent.activityBA,"devctrlkey1"+BA.NumberToString(_devnum));
mostCurrent._pnlcontent.AddView((android.view.View)(mostCurrent._devctrlkey1[_devnum].getObject()),_left,(int) (_top+_blockh/(double)6),(int) (_keyw/(double)2),(int) (_blockh/(double)6));
mostCurrent._devctrlkey1[_devnum].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._devctrlkey1[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._devctrlkey2[_devnum].Initialize(mostCurrent.activityBA,"devctrlkey2"+BA.NumberToString(_devnum));
mostCurrent._pnlcontent.AddView((android.view.View)(mostCurrent._devctrlkey2[_devnum].getObject()),_left,(int) (_top+_blockh/(double)2),(int) (_keyw/(double)2),(int) (_blockh/(double)6));
mostCurrent._devctrlkey2[_devnum].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._devctrlkey2[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._devctrlkey3[_devnum].Initialize(mostCurrent.activityBA,"devctrlkey3"+BA.NumberToString(_devnum));
mostCurrent._pnlcontent.AddView((android.view.View)(mostCurrent._devctrlkey3[_devnum].getObject()),(int) (_left+_blockw-_keyw/(double)2),(int) (_top+_blockh/(double)6),(int) (_keyw/(double)2),(int) (_blockh/(double)6));
mostCurrent._devctrlkey3[_devnum].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._devctrlkey3[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
// Labels sit one key height below their key. devl1 and devl2 name keys 1 and 2, and devl3 shows
// the timer length under key 3. devl4, devl5 and devl6 stack below devl3 for the status caption,
// the status value and the temperature.
mostCurrent._devl1[_devnum].Initialize(mostCurrent.activityBA,"devl1"+BA.NumberToString(_devnum));
mostCurrent._pnlcontent.AddView((android.view.View)(mostCurrent._devl1[_devnum].getObject()),_left,(int) (mostCurrent._devctrlkey1[_devnum].getTop()+_blockh/(double)6),(int) (_keyw/(double)2),(int) (_blockh/(double)6));
mostCurrent._devl1[_devnum].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._devl1[_devnum].setTextSize(mostCurrent._main._ftsize3);
mostCurrent._devl1[_devnum].setText(BA.ObjectToCharSequence("ON"));
if (mostCurrent._main._lan==1) { 
mostCurrent._devl1[_devnum].setText(BA.ObjectToCharSequence("روشن"));
 };
mostCurrent._devl1[_devnum].setTextColor((int) (-11678826));
mostCurrent._devl1[_devnum].SendToBack();
mostCurrent._devl2[_devnum].Initialize(mostCurrent.activityBA,"devl2"+BA.NumberToString(_devnum));
mostCurrent._pnlcontent.AddView((android.view.View)(mostCurrent._devl2[_devnum].getObject()),_left,(int) (mostCurrent._devctrlkey2[_devnum].getTop()+_blockh/(double)6),(int) (_keyw/(double)2),(int) (_blockh/(double)6));
mostCurrent._devl2[_devnum].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._devl2[_devnum].setTextSize(mostCurrent._main._ftsize3);
mostCurrent._devl2[_devnum].setText(BA.ObjectToCharSequence("OFF"));
if (mostCurrent._main._lan==1) { 
mostCurrent._devl2[_devnum].setText(BA.ObjectToCharSequence("خاموش"));
 };
mostCurrent._devl2[_devnum].setTextColor((int) (-11678826));
mostCurrent._devl2[_devnum].SendToBack();
mostCurrent._devl3[_devnum].Initialize(mostCurrent.activityBA,"devl3"+BA.NumberToString(_devnum));
mostCurrent._pnlcontent.AddView((android.view.View)(mostCurrent._devl3[_devnum].getObject()),mostCurrent._devctrlkey3[_devnum].getLeft(),(int) (mostCurrent._devctrlkey3[_devnum].getTop()+_blockh/(double)6),(int) (_keyw/(double)2),(int) (_blockh/(double)6));
mostCurrent._devl3[_devnum].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._devl3[_devnum].setTextSize(mostCurrent._main._ftsize3);
if (_htmltext.contains("$TONm")) { 
// The timer length is the text between $TONm and $Remain.
_r = (_htmltext).substring((int) (_htmltext.indexOf("$TONm")+5),_htmltext.indexOf("$Remain"));
mostCurrent._devl3[_devnum].setText(BA.ObjectToCharSequence("Timer "+_r));
if (mostCurrent._main._lan==1) { 
mostCurrent._devl3[_devnum].setText(BA.ObjectToCharSequence("تایمر "+_r));
 };
 };
mostCurrent._devl3[_devnum].setTextColor((int) (-11678826));
mostCurrent._devl4[_devnum].Initialize(mostCurrent.activityBA,"devl4"+BA.NumberToString(_devnum));
mostCurrent._pnlcontent.AddView((android.view.View)(mostCurrent._devl4[_devnum].getObject()),mostCurrent._devl3[_devnum].getLeft(),mostCurrent._devl3[_devnum].getTop()+mostCurrent._devl3[_devnum].getHeight(),(int) (_keyw/(double)2),(int) (_blockh/(double)6));
mostCurrent._devl4[_devnum].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._devl4[_devnum].setTextSize(mostCurrent._main._ftsize3);
mostCurrent._devl4[_devnum].setText(BA.ObjectToCharSequence("Status :"));
if (mostCurrent._main._lan==1) { 
mostCurrent._devl4[_devnum].setText(BA.ObjectToCharSequence("وضعیت :"));
 };
mostCurrent._devl4[_devnum].setTextColor((int) (-1312351));
mostCurrent._devl5[_devnum].Initialize(mostCurrent.activityBA,"devl5"+BA.NumberToString(_devnum));
mostCurrent._pnlcontent.AddView((android.view.View)(mostCurrent._devl5[_devnum].getObject()),mostCurrent._devl3[_devnum].getLeft(),mostCurrent._devl4[_devnum].getTop()+mostCurrent._devl4[_devnum].getHeight(),(int) (_keyw/(double)2),(int) (_blockh/(double)6));
mostCurrent._devl5[_devnum].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._devl5[_devnum].setTextSize(mostCurrent._main._ftsize3);
mostCurrent._devl5[_devnum].setTextColor((int) (-1312351));
mostCurrent._devl5[_devnum].setText(BA.ObjectToCharSequence("-"));
mostCurrent._devl6[_devnum].Initialize(mostCurrent.activityBA,"devl6"+BA.NumberToString(_devnum));
mostCurrent._pnlcontent.AddView((android.view.View)(mostCurrent._devl6[_devnum].getObject()),mostCurrent._devl3[_devnum].getLeft(),mostCurrent._devl5[_devnum].getTop()+mostCurrent._devl5[_devnum].getHeight(),(int) (_keyw/(double)2),(int) (_blockh/(double)6));
mostCurrent._devl6[_devnum].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._devl6[_devnum].setTextSize(mostCurrent._main._ftsize3);
mostCurrent._devl6[_devnum].setTextColor((int) (-9964488));
mostCurrent._devl6[_devnum].setText(BA.ObjectToCharSequence("-"));
// Trend icon below the off label, indented by W/48 and W/24 wide. It shows temp0.png until a
// temperature arrives.
mostCurrent._devicon[_devnum].Initialize(mostCurrent.activityBA,"devicon"+BA.NumberToString(_devnum));
mostCurrent._pnlcontent.AddView((android.view.View)(mostCurrent._devicon[_devnum].getObject()),(int) (_left+_keyw/(double)8),(int) (mostCurrent._devl2[_devnum].getTop()+_blockh/(double)6),(int) (_keyw/(double)4),(int) (_blockh/(double)6));
mostCurrent._devicon[_devnum].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._devicon[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"temp0.png").getObject()));
// devl7 sits right under the device picture, as wide as it, and shows the output state.
mostCurrent._devl7[_devnum].Initialize(mostCurrent.activityBA,"devl7"+BA.NumberToString(_devnum));
mostCurrent._pnlcontent.AddView((android.view.View)(mostCurrent._devl7[_devnum].getObject()),mostCurrent._devimg[_devnum].getLeft(),mostCurrent._devimg[_devnum].getTop()+mostCurrent._devimg[_devnum].getHeight(),mostCurrent._devimg[_devnum].getWidth(),(int) (_blockh/(double)6));
mostCurrent._devl7[_devnum].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._devl7[_devnum].setTextSize(mostCurrent._main._ftsize4);
mostCurrent._devl7[_devnum].setTextColor((int) (-9964488));
mostCurrent._devl7[_devnum].setText(BA.ObjectToCharSequence("-"));
 };
// From here on the block accepts commands in _devicesendreq.
_devtype[_devnum] = "TMP1";
// $Ost0 in the reply shows OFF under the picture; anything else shows ON.
if (_htmltext.contains("$Ost0")) { 
BA.ObjectToString(mostCurrent._main._deviceimgoffile.Get(_tmp1));
mostCurrent._devl7[_devnum].setText(BA.ObjectToCharSequence("OFF"));
if (mostCurrent._main._lan==1) { 
mostCurrent._devl7[_devnum].setText(BA.ObjectToCharSequence("خاموش"));
 };
 }else {
mostCurrent._devl7[_devnum].setText(BA.ObjectToCharSequence("ON"));
if (mostCurrent._main._lan==1) { 
mostCurrent._devl7[_devnum].setText(BA.ObjectToCharSequence("روشن"));
 };
 };
// The mode decides the picture and which key gets toggle1.png. $OMode0 shows the off picture with
// key 2 marked, $OMode1 the on picture with key 1, and $OMode2 the timer with key 3. The other
// keys get toggle2.png, and the pictures come from the plc folder using the device index in _tmp1.
if (_htmltext.contains("$OMode0")) { 
_img = BA.ObjectToString(mostCurrent._main._deviceimgoffile.Get(_tmp1));
mostCurrent._devimg[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_img).getObject()));
mostCurrent._devctrlkey1[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._devctrlkey2[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle1.png").getObject()));
mostCurrent._devctrlkey3[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._devl5[_devnum].setText(BA.ObjectToCharSequence("OFF"));
if (mostCurrent._main._lan==1) { 
mostCurrent._devl5[_devnum].setText(BA.ObjectToCharSequence("خاموش"));};
 };
if (_htmltext.contains("$OMode1")) { 
_img = BA.ObjectToString(mostCurrent._main._deviceimgonfile.Get(_tmp1));
mostCurrent._devimg[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_img).getObject()));
mostCurrent._devctrlkey1[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle1.png").getObject()));
mostCurrent._devctrlkey2[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._devctrlkey3[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._devl5[_devnum].setText(BA.ObjectToCharSequence("ON"));
if (mostCurrent._main._lan==1) { 
mostCurrent._devl5[_devnum].setText(BA.ObjectToCharSequence("روشن"));};
 };
// In timer mode the picture follows $Ost0, and devl5 shows the remaining time, the text between
// $Remain and $OnTe.
if (_htmltext.contains("$OMode2")) { 
_img = BA.ObjectToString(mostCurrent._main._deviceimgonfile.Get(_tmp1));
if (_htmltext.contains("$Ost0")) { 
_img = BA.ObjectToString(mostCurrent._main._deviceimgoffile.Get(_tmp1));};
mostCurrent._devimg[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_img).getObject()));
mostCurrent._devctrlkey1[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._devctrlkey2[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._devctrlkey3[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle1.png").getObject()));
if (_htmltext.contains("$TONm")) { 
_img = (_htmltext).substring((int) (_htmltext.indexOf("$Remain")+7),_htmltext.indexOf("$OnTe"));
 };
mostCurrent._devl5[_devnum].setText(BA.ObjectToCharSequence("to "+_img+" Min"));
if (mostCurrent._main._lan==1) { 
mostCurrent._devl5[_devnum].setText(BA.ObjectToCharSequence("تا "+_img+"دقیقه"));};
 };
// The temperature part needs $Temp, $Ser and $OfTe. The current, set, on and off values are parsed
// as doubles, and a non-numeric value throws NumberFormatException out of this method.
if (_htmltext.contains("$Temp") && _htmltext.contains("$Ser")) { 
if (_htmltext.contains("$OfTe")) { 
_d = (_htmltext).substring((int) (_htmltext.indexOf("$Temp")+5),_htmltext.indexOf("$TONm"));
mostCurrent._devl6[_devnum].setText(BA.ObjectToCharSequence("Temp:"+_d));
if (mostCurrent._main._lan==1) { 
mostCurrent._devl6[_devnum].setText(BA.ObjectToCharSequence("دما:"+_d));
 };
_temp1 = (double)(Double.parseDouble(_d));
_stemp = (double)(Double.parseDouble(_htmltext.substring((int) (_htmltext.indexOf("$STemp")+6),_htmltext.indexOf("$DTemp"))));
Double.parseDouble(_htmltext.substring((int) (_htmltext.indexOf("$DTemp")+6),_htmltext.indexOf("$Temp")));
_ontemp = (double)(Double.parseDouble(_htmltext.substring((int) (_htmltext.indexOf("$OnTe")+5),_htmltext.indexOf("$OfTe"))));
_offtemp = (double)(Double.parseDouble(_htmltext.substring((int) (_htmltext.indexOf("$OfTe")+5),_htmltext.indexOf("$Ser"))));
// Icon choice: below the off value shows tempDd.png. Between off and on, tempU.png, tempN.png or
// tempD.png show for above, equal to or below the set value, and above the on value shows
// tempUu.png. For example, off 20, on 30, set 25 and current 27 gives tempU.png; a value exactly
// at 20 or 30 keeps the previous icon.
if (_temp1<_offtemp) { 
mostCurrent._devicon[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tempDd.png").getObject()));};
if (_temp1>_offtemp && _temp1<_ontemp) { 
if (_temp1>_stemp) { 
mostCurrent._devicon[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tempU.png").getObject()));};
if (_temp1==_stemp) { 
mostCurrent._devicon[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tempN.png").getObject()));};
if (_temp1<_stemp) { 
mostCurrent._devicon[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tempD.png").getObject()));};
 };
if (_temp1>_ontemp) { 
mostCurrent._devicon[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tempUu.png").getObject()));};
 };
 };
// Keeps the background image under the newly added views.
mostCurrent._bkim.SendToBack();
 };
// The reply is consumed by setting it to a single space, which contains no markers. The same
// happens after a serial mismatch.
_htmltext = " ";
 };
 }else {
// A reply without $Ser is dropped the same way.
_htmltext = " ";
 };
return "";
}
/**
 * Reads the config into _devmap, loads the device lists through general._readdevicedata, and sets
 * the settings controls and tick rate from the stored values. It then places the picture, warning
 * icon, name label and connection icon of every configured block.
 */
public static String _displaydevices() throws Exception{
anywheresoftware.b4a.objects.collections.Map _kv = null;
String _speed = "";
int _interval = 0;
int _i = 0;
int _devindex = 0;
int _posx = 0;
int _posy = 0;
int _left = 0;
int _top = 0;
int _imgsize = 0;
int _blockh = 0;
int _blockw = 0;
String _img = "";
_kv = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Panel6V.cnf");
mostCurrent._devmap = _kv;
_speed = BA.ObjectToString(_kv.Get((Object)("Speed:")));
mostCurrent._general._readdevicedata(mostCurrent.activityBA);
// The start checkbox is ticked when the stored start panel is this plc and this screen.
if ((mostCurrent._main._stplc).equals(BA.NumberToString(mostCurrent._main._seln)) && (mostCurrent._main._stpnl).equals("Panel6V")) { 
mostCurrent._pnlatstart.setChecked(anywheresoftware.b4a.keywords.Common.True);};
 // speed 0 = very fast ... 4 = very slow, default is normal
_interval = (int) (500);
_tryt = (int) (3);
mostCurrent._speed3.setChecked(anywheresoftware.b4a.keywords.Common.True);
// Speed maps to tick and tries: 0 gives 80 ms and 10, 1 gives 250 and 6, 3 gives 750 and 3, 4
// gives 1000 and 2, and 2 or any other value gives 500 and 3. A request times out once _urlcnt
// exceeds _tryt, that is after _tryt+1 waiting ticks. That is 11 x 80 = 880 ms when very fast, 4 x
// 500 = 2000 ms at normal speed and 3 x 1000 = 3000 ms when very slow.
if ((_speed).equals("0")) { 
_interval = (int) (80);
_tryt = (int) (10);
mostCurrent._speed1.setChecked(anywheresoftware.b4a.keywords.Common.True);};
if ((_speed).equals("1")) { 
_interval = (int) (250);
_tryt = (int) (6);
mostCurrent._speed2.setChecked(anywheresoftware.b4a.keywords.Common.True);};
if ((_speed).equals("3")) { 
_interval = (int) (750);
_tryt = (int) (3);
mostCurrent._speed4.setChecked(anywheresoftware.b4a.keywords.Common.True);};
if ((_speed).equals("4")) { 
_interval = (int) (1000);
_tryt = (int) (2);
mostCurrent._speed5.setChecked(anywheresoftware.b4a.keywords.Common.True);};
_time3.setInterval((long) (_interval));
mostCurrent._pnldevlst.Initialize();
// The picture is W/6 square, and a block is W/3 wide by H/2 high.
_imgsize = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)3/(double)2);
_blockh = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)2);
_blockw = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)3);
for (_i = 1; _i <= 6; _i++) {
_devindex = (int)(Double.parseDouble(BA.ObjectToString(_kv.Get((Object)(BA.NumberToString(_i)+":")))));
// A value of 1000 or more means the block is empty, and it gets no views.
if (_devindex<1000) { 
mostCurrent._devimg[_i].Initialize(mostCurrent.activityBA,"devimg"+BA.NumberToString(_i));
mostCurrent._danger1[_i].Initialize(mostCurrent.activityBA,"danger1"+BA.NumberToString(_i));
// The picture is placed half a picture width in from the block's left and one sixth of the block
// height down. With W = 1200 and H = 800, block 4 gets its 200 px picture at (500, 466).
if (_i==1) { 
_posx = (int) (_imgsize/(double)2);_posy = (int) (_blockh/(double)6);_left = 0;_top = 0;};
if (_i==2) { 
_posx = (int) (_imgsize/(double)2);_posy = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)2+_blockh/(double)6);_left = 0;_top = _blockh;};
if (_i==3) { 
_posx = (int) (_blockw+_imgsize/(double)2);_posy = (int) (_blockh/(double)6);_top = 0;_left = _blockw;};
if (_i==4) { 
_posx = (int) (_blockw+_imgsize/(double)2);_posy = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)2+_blockh/(double)6);_top = _blockh;_left = _blockw;};
if (_i==5) { 
_posx = (int) (_blockw*2+_imgsize/(double)2);_posy = (int) (_blockh/(double)6);_left = _blockw*2;_top = 0;};
if (_i==6) { 
_posx = (int) (_blockw*2+_imgsize/(double)2);_posy = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)2+_blockh/(double)6);_left = _blockw*2;_top = _blockh;};
mostCurrent._pnlcontent.AddView((android.view.View)(mostCurrent._devimg[_i].getObject()),_posx,_posy,_imgsize,_imgsize);
mostCurrent._devimg[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_img = BA.ObjectToString(mostCurrent._main._deviceimgonfile.Get(_devindex));
mostCurrent._devimg[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+_img).getObject()));
// The warning picture shares the device picture's spot and stays hidden until a poll fails.
mostCurrent._pnlcontent.AddView((android.view.View)(mostCurrent._danger1[_i].getObject()),_posx,_posy,_imgsize,_imgsize);
mostCurrent._danger1[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._danger1[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"danger2.png").getObject()));
mostCurrent._danger1[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._danger1[_i].SendToBack();
mostCurrent._devimg[_i].SendToBack();
mostCurrent._devlab[_i].Initialize(mostCurrent.activityBA,"devlab"+BA.NumberToString(_i));
// The name label spans the top strip of the block, one sixth of its height, with text from
// main._devicelist at the device index.
mostCurrent._pnlcontent.AddView((android.view.View)(mostCurrent._devlab[_i].getObject()),_left,_top,_blockw,(int) (_blockh/(double)6));
mostCurrent._devlab[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._devlab[_i].setTextSize(mostCurrent._main._ftsize3);
mostCurrent._devlab[_i].setTextColor((int) (-9308201));
mostCurrent._devlab[_i].setText(BA.ObjectToCharSequence(mostCurrent._main._devicelist.Get(_devindex)));
mostCurrent._devlab[_i].SendToBack();
// Connection icon in the block's top-left corner. The poll loop swaps it to net-2.png while
// waiting, ok1.png on success and Cancel.png on failure.
mostCurrent._conim[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlcontent.AddView((android.view.View)(mostCurrent._conim[_i].getObject()),_left,_top,(int) (_blockh/(double)6),(int) (_blockh/(double)6));
mostCurrent._conim[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._conim[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"net-1.png").getObject()));
};
 }
// Final layer order: the navigation panel on top, the content panel and background at the back.
mostCurrent._pnlnavi.BringToFront();
mostCurrent._pnlcontent.SendToBack();
mostCurrent._bkim.SendToBack();
return "";
}
/**
 * Replaces every view wrapper with a new uninitialized one on each create and resets the static
 * poll state. The arrays hold 13 wrappers so IsInitialized checks on never-built blocks work.
 * _devtype starts as empty strings, so its equals checks have a value for every block.
 */
public static String _globals() throws Exception{
mostCurrent._bkim = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._phone = new anywheresoftware.b4a.phone.Phone();
mostCurrent._navi = new de.amberhome.navdrawer.NavigationDrawer();
mostCurrent._pnlcontent = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlnavi = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlnavi1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._menuim = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._menuim1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._sv1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._sv2 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._bkhome = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bkadd = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bkdel = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bkmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bksave = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bkcancel = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sblock = (int) (0);
mostCurrent._devlst = new ice.mlv.ListViewWrapper();
_actst = (int) (0);
mostCurrent._cnv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._cnv1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._cnv2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._pnldevlst = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._devimg = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (13)];
{
int d0 = mostCurrent._devimg.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._devimg[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._danger1 = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (13)];
{
int d0 = mostCurrent._danger1.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._danger1[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._devlab = new anywheresoftware.b4a.objects.LabelWrapper[(int) (13)];
{
int d0 = mostCurrent._devlab.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._devlab[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._conim = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (13)];
{
int d0 = mostCurrent._conim.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._conim[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._devmap = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._web2 = new httpjob();
mostCurrent._req1 = new httpjob();
_htmltext = "";
_htmltext1 = "";
_urlcnt = (byte) (0);
_urlmem = "";
_urlmem1 = "";
_urlfid = "";
_urlfidm = "";
_devnum = (int) (0);
_netst = (int) (0);
_tmp1 = (int) (0);
mostCurrent._pnlatstart = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._speedl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._speed1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._speed2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._speed3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._speed4 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._speed5 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._conl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._conpnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._con1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._con2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_tryt = 0;
mostCurrent._devctrlkey1 = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (13)];
{
int d0 = mostCurrent._devctrlkey1.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._devctrlkey1[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._devctrlkey2 = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (13)];
{
int d0 = mostCurrent._devctrlkey2.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._devctrlkey2[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._devctrlkey3 = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (13)];
{
int d0 = mostCurrent._devctrlkey3.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._devctrlkey3[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._devctrlkey4 = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (13)];
{
int d0 = mostCurrent._devctrlkey4.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._devctrlkey4[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._devicon = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (13)];
{
int d0 = mostCurrent._devicon.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._devicon[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._devl1 = new anywheresoftware.b4a.objects.LabelWrapper[(int) (13)];
{
int d0 = mostCurrent._devl1.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._devl1[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._devl2 = new anywheresoftware.b4a.objects.LabelWrapper[(int) (13)];
{
int d0 = mostCurrent._devl2.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._devl2[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._devl3 = new anywheresoftware.b4a.objects.LabelWrapper[(int) (13)];
{
int d0 = mostCurrent._devl3.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._devl3[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._devl4 = new anywheresoftware.b4a.objects.LabelWrapper[(int) (13)];
{
int d0 = mostCurrent._devl4.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._devl4[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._devl5 = new anywheresoftware.b4a.objects.LabelWrapper[(int) (13)];
{
int d0 = mostCurrent._devl5.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._devl5[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._devl6 = new anywheresoftware.b4a.objects.LabelWrapper[(int) (13)];
{
int d0 = mostCurrent._devl6.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._devl6[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._devl7 = new anywheresoftware.b4a.objects.LabelWrapper[(int) (13)];
{
int d0 = mostCurrent._devl7.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._devl7[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_devtype = new String[(int) (13)];
java.util.Arrays.fill(_devtype,"");
_reqnum = 0;
_reqnode = 0;
_reqkey = "";
mostCurrent._msg = new anywheresoftware.b4a.specci48.spdialogs.SPDialogs.Msgbox3();
mostCurrent._pmpanel = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Receives both HTTP jobs. A finished web2 job sets _netst to 1 even on failure, and a successful
 * one raises it to 3 with its body in _htmltext1. req1 results are only logged on failure, and
 * every job is released.
 */
public static String _jobdone(httpjob _j) throws Exception{
// only the status poll (web2) answers the poll that the timer waits for
if ((_j._jobname).equals("web2")) { 
_netst = (int) (1);};
if (_j._success) { 
switch (BA.switchObjectToInt(_j._jobname,"web2","req1")) {
case 0:
_htmltext1 = _j._getstring();
_netst = (int) (3);
 break;
 }
;
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("837945365","Error: "+_j._errormessage,0);
 };
_j._release();
return "";
}
/**
 * Touch handler of the grid panel. _action is not checked, so every touch event runs it and the
 * first one does the work.
 */
public static String _pnlcontent_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.collections.Map _kv = null;
// With the device list open (state 103), any touch closes it and restarts the activity without
// adding a device.
if (_actst==103) { 
mostCurrent._devlst.Clear();
mostCurrent._devlst.RemoveView();
_actst = (int) (0);
_displaydevices();
_time3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Panel6V");
 };
if (_actst==101 || _actst==104) { 
 // find the touched block of the 3x2 grid
if (_x<anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)3) { 
if (_y<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)2) { 
_sblock = (int) (1);};
if (_y>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)2) { 
_sblock = (int) (2);};
 };
// For example, on a 1200 by 800 px screen a touch at (700, 500) falls between 400 and 800 and
// below 400, so it picks block 4. A touch exactly on a dividing line matches no branch and keeps
// the previous _sblock.
if (_x>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)3 && _x<anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*2/(double)3) { 
if (_y<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)2) { 
_sblock = (int) (3);};
if (_y>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)2) { 
_sblock = (int) (4);};
 };
if (_x>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*2/(double)3) { 
if (_y<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)2) { 
_sblock = (int) (5);};
if (_y>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)2) { 
_sblock = (int) (6);};
 };
// In the add flow the block is remembered, the device lists are loaded, and the timer runs once
// more to show the chooser in state 102.
if (_actst==101) { 
_actst = (int) (102);
mostCurrent._general._readdevicedata(mostCurrent.activityBA);
_time3.setEnabled(anywheresoftware.b4a.keywords.Common.True);}
else if(_actst==104) { 
_kv = new anywheresoftware.b4a.objects.collections.Map();
_kv.Initialize();
_kv = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Panel6V.cnf");
_kv.Put((Object)(BA.NumberToString(_sblock)+":"),(Object)("1000"));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/Panel6V.cnf",_kv);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Panel6V");
 };
 };
return "";
}
/**
 * Runs once per process and creates the timer that every instance shares.
 */
public static String _process_globals() throws Exception{
_time3 = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Each tick first stops the timer, so a slow step never overlaps the next tick. Every branch that
 * keeps polling starts it again, while states 100, 102 and 104 leave it off and wait for a touch
 * or a list pick.
 */
public static String _time3_tick() throws Exception{
int _i = 0;
int _tries = 0;
String _s = "";
_time3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("HF Smart"));
// State 0 closes both drawers opened by _activity_create and begins with block 1.
if (_actst==0) { 
mostCurrent._navi.CloseDrawer2(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._navi.CloseDrawer2(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_actst = (int) (1);
_devnum = (int) (1);
_time3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
else if (_actst==1) { 
_s = BA.NumberToString(_devnum)+":";
_i = (int)(Double.parseDouble(BA.ObjectToString(mostCurrent._devmap.Get((Object)(_s)))));
// Advancing wraps 6 to 1 and reads the next block until one is not "1000", for at most 25 steps.
// The state stays 1, so the next tick polls the block found. For example, with only blocks 1 and 4
// set and _devnum at 2, block 3 is empty and block 4 is taken.
if (_i>=1000) { 
 // empty block: move on to the next configured one
_tries = 0;
_s = "1000";
do {
if (!(_s).equals("1000")) break;
if (_devnum==6) { 
_devnum = (int) (0);};
_tries = _tries+1;
_devnum = (int) (_devnum+1);
_s = BA.ObjectToString(mostCurrent._devmap.Get((Object)(BA.NumberToString(_devnum)+":")));
} while (_tries<=24);
_actst = (int) (1);
 }else {
_urlmem = "http://"+BA.ObjectToString(mostCurrent._main._deviceurl.Get(_i))+"/DataAuto";
mostCurrent._web2._username = BA.ObjectToString(mostCurrent._main._deviceuser.Get(_i));
mostCurrent._web2._password = BA.ObjectToString(mostCurrent._main._devicepassword.Get(_i));
_netst = (int) (0);
_urlcnt = (byte) (0);
_tmp1 = _i;
mostCurrent._web2._download(_urlmem);
mostCurrent._conim[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"net-2.png").getObject()));
_actst = (int) (2);
 };
_time3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
else if (_actst==2) { 
mostCurrent._conim[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"net-2.png").getObject()));
// In state 2 while nothing has arrived, ticks are counted, and the request is given up once the
// count passes _tryt.
if (_netst==0) { 
_urlcnt = (byte) (_urlcnt+1);
if (_urlcnt>_tryt) { 
 // no answer in time
mostCurrent._conim[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Cancel.png").getObject()));
// The block's controls are hidden and the warning shown. The loop then moves to the next
// configured block, wrapping 6 to 1 for at most 25 steps.
_devremoveview();
mostCurrent._danger1[_devnum].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._devimg[_devnum].SendToBack();
_i = (int) (0);
_s = "1000";
// For example, with only block 3 configured and _devnum at 3, the loop visits 4, 5, 6, 1 and 2 and
// stops at 3, so a single device is polled over and over.
while ((_s).equals("1000")) {
_i = (int) (_i+1);
if ((_devnum==6)) { 
_devnum = (int) (0);};
_devnum = (int) (_devnum+1);
_s = BA.NumberToString(_devnum)+":";
_s = BA.ObjectToString(mostCurrent._devmap.Get((Object)(_s)));
if (_i>24) { 
if (true) break;};
 }
;
_actst = (int) (1);
_time3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
else {
_time3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_urlcnt = (byte) (_urlcnt+1);
// On success the body moves to _htmltext and _htmltext1 becomes "-". The warning is hidden, the
// icon shows ok1.png, _disdata updates the block, and polling moves to the next configured block.
if (_netst==3) { 
_htmltext = _htmltext1;
_htmltext1 = "-";
mostCurrent._danger1[_devnum].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._conim[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ok1.png").getObject()));
_disdata();
_i = (int) (0);
_s = "1000";
while ((_s).equals("1000")) {
if ((_devnum==6)) { 
_devnum = (int) (0);};
_i = (int) (_i+1);
_devnum = (int) (_devnum+1);
_s = BA.NumberToString(_devnum)+":";
_s = BA.ObjectToString(mostCurrent._devmap.Get((Object)(_s)));
if (_i>24) { 
if (true) break;};
 }
;
_actst = (int) (1);
_time3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._danger1[_devnum].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._conim[_devnum].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Cancel.png").getObject()));
mostCurrent._devimg[_devnum].SendToBack();
mostCurrent._danger1[_devnum].setVisible(anywheresoftware.b4a.keywords.Common.True);
_s = "1000";
while ((_s).equals("1000")) {
if ((_devnum==6)) { 
_devnum = (int) (0);};
_devnum = (int) (_devnum+1);
_s = BA.NumberToString(_devnum)+":";
_s = BA.ObjectToString(mostCurrent._devmap.Get((Object)(_s)));
 }
;
_actst = (int) (1);
_time3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 }
else {
// States 100 (add) and 104 (remove) cover the screen with the overlay and write their prompt
// centred at 50%x, 48%y. State 100 then moves to 101, which only _pnlcontent_touch leaves.
if (_actst==100) { 
mostCurrent._pmpanel.Initialize(mostCurrent.activityBA,"pmpanel");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pmpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._cnv1.Initialize((android.view.View)(mostCurrent._pmpanel.getObject()));
if (mostCurrent._main._lan==1) { 
mostCurrent._cnv1.DrawText(mostCurrent.activityBA,"بلوک مورد نظر را انتخاب کنید",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (48),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (40),anywheresoftware.b4a.keywords.Common.Colors.White,BA.getEnumFromString(Paint.Align.class,"CENTER"));};
if (mostCurrent._main._lan==0) { 
mostCurrent._cnv1.DrawText(mostCurrent.activityBA,"Touch the block",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (48),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (40),anywheresoftware.b4a.keywords.Common.Colors.White,BA.getEnumFromString(Paint.Align.class,"CENTER"));};
_actst = (int) (101);
mostCurrent._pmpanel.BringToFront();
mostCurrent._navi.CloseDrawer2(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
 };
// State 102 clears the overlay drawing, resets the background and opens the device chooser, 30%x
// by 80%y at (35%x, 3%y).
if (_actst==102) { 
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bgdrawable1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bgdrawable2 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
mostCurrent._cnv1.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._bkim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bk10.jpg").getObject()));
mostCurrent._devlst.Initialize(mostCurrent.activityBA,"devlst");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devlst.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
_bgdrawable1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bgdrawable2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bgdrawable1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sel1.png").getObject()));
_bgdrawable1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_bgdrawable2.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sel2.png").getObject()));
_bgdrawable2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._devlst.getSingleLineLayout().Background = (android.graphics.drawable.Drawable)(_bgdrawable1.getObject());
mostCurrent._devlst.getSingleLineLayout().Label.setTextSize((float) (20));
mostCurrent._devlst.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._devlst.getSingleLineLayout().SelectedBackground = (android.graphics.drawable.Drawable)(_bgdrawable2.getObject());
mostCurrent._devlst.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._devlst.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Cyan,(int) (5));
mostCurrent._devlst.setDivider((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._devlst.setDividerHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"");
_lbl1.setText(BA.ObjectToCharSequence("Select the Device that you want to add:"));
_lbl2.Initialize(mostCurrent.activityBA,"");
_lbl2.setText(BA.ObjectToCharSequence(""));
if (mostCurrent._main._lan==1) { 
_lbl1.setText(BA.ObjectToCharSequence("دستگاه را انتخاب کنید :"));
_lbl2.setText(BA.ObjectToCharSequence(""));}
;
// The list has a header row 0 and a blank footer. With four devices the rows are 1 to 4 and the
// footer is row 5, which _devlst_itemclick ignores because it exceeds the list size.
mostCurrent._devlst.AddFooterView((android.view.View)(_lbl2.getObject()));
mostCurrent._devlst.AddHeaderView((android.view.View)(_lbl1.getObject()));
mostCurrent._devlst.SetData();
// One row per known device, showing its name, its serial and its off picture from the plc folder.
for (_i = 0; _i <= mostCurrent._main._devicelist.getSize()-1; _i++) {
mostCurrent._devlst.AddTwoLinesAndBitmap(BA.ObjectToString(mostCurrent._main._devicelist.Get(_i)),BA.ObjectToString(mostCurrent._main._deviceser.Get(_i)),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+BA.ObjectToString(mostCurrent._main._deviceimgoffile.Get(_i))).getObject()));
 }
// State 103 waits for a list pick or a touch on the grid.
_actst = (int) (103);
 };
// The remove prompt keeps state 104, so the next grid touch clears the touched block.
if (_actst==104) { 
mostCurrent._pmpanel.Initialize(mostCurrent.activityBA,"pmpanel");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pmpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._cnv1.Initialize((android.view.View)(mostCurrent._pmpanel.getObject()));
if (mostCurrent._main._lan==1) { 
mostCurrent._cnv1.DrawText(mostCurrent.activityBA,"دستگاهی که میخواهید حذف کنید را انتخاب کنید",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (48),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (40),anywheresoftware.b4a.keywords.Common.Colors.White,BA.getEnumFromString(Paint.Align.class,"CENTER"));};
if (mostCurrent._main._lan==0) { 
mostCurrent._cnv1.DrawText(mostCurrent.activityBA,"Touch Device that you want to remove",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (48),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (40),anywheresoftware.b4a.keywords.Common.Colors.White,BA.getEnumFromString(Paint.Align.class,"CENTER"));};
mostCurrent._pmpanel.BringToFront();
mostCurrent._navi.CloseDrawer2(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
 };
 };
return "";
}
}
