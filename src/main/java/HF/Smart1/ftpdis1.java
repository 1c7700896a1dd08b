/*
 * Shows the live state of one remote device by exchanging small text files with an FTP server, and
 * lets the user send it commands. Two one-shot timers drive two state machines: Timer1 (500 ms,
 * _actst) requests a status, lists the device folder until St1.txt appears, has it downloaded and
 * then parses it, while FTPtimer (200 ms, _ftpst) carries out each upload, download or delete and
 * is advanced by the FTP completion events. The downloaded text in _htmltext names a model, TMP1
 * or FED1, after which _pagemake builds that model's controls once and _chkwork fills labels,
 * images, the dial and the key images. Key clicks on a FED1 device write Command2.txt and restart
 * the FTP machine at its upload step, so the command is sent in place of the status request. The
 * activity code around this keeps one current instance in mostCurrent, waits for the first layout
 * before raising activity_create, and routes menu, key and lifecycle events into the event system.
 */
package HF.Smart1;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

/**
 * Every static _ method below reaches the views and several string fields through mostCurrent, so
 * they only work while an instance has been created and is current.
 */
public class ftpdis1 extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, cleared in onPause unless dontPause is set; afterFirstLayout,
	 * WaitForLayout and ResumeMessage compare against it to ignore instances that are no longer in
	 * front.
	 */
	public static ftpdis1 mostCurrent;
	/**
	 * Reset to false in each onCreate and set once WaitForLayout has seen a measured layout, so
	 * afterFirstLayout runs only once per creation even if the runnable was posted more than once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed as the
	 * FirstTime argument and cleared right after that call.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in the first onCreate, from the application context, so the timers
	 * and FTP objects that are initialized with it outlive a single activity instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Holds an instance that paused without finishing; the next onCreate finishes it when it is
     * still alive and is not the new instance, so at most one copy stays open.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark
     * processBA as paused.
     */
    public static boolean dontPause;
    /**
     * Boxed Boolean used as a three-state cache: null means the lookup for an activity_keypress
     * handler has not been done yet, after which the result is reused for every key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	/**
	 * Creation is split in two: this method builds the root layout and schedules WaitForLayout,
	 * and the event handlers only run later from afterFirstLayout, once the layout has a measured
	 * size.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA and sets the device scale; later
		// creations reuse it and instead look for an older instance to close.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "HF.Smart1", "HF.Smart1.ftpdis1");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			// The weak reference may already be cleared, and it can point at this same instance,
			// so both cases are checked before finish is called.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ftpdis1).");
				p.finish();
			}
		}
        // The process stays marked as paused until afterFirstLayout has raised activity_create and
        // is about to raise activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The shared reference to the activity BA is cleared here and set again in
        // afterFirstLayout, once the BA for this instance has been built.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout, which returns at once when this flag is true, does its work
		// for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is posted here only when startFromActivity returns true; otherwise it has
        // been handed to that helper as its argument and is not posted by this method.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms through BA.handler until the root layout has a non-zero width, then hands
	 * control to afterFirstLayout of whatever instance is current at that moment.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout has not been measured yet, so the check is posted
			// again 5 ms later; nothing else stops the polling except the two guards above.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Replaces the layout params with the measured pixel height and width, so views later
			// sized with PerXToCurrent and PerYToCurrent are based on these measured numbers.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have become current while the layout was being measured; only the
        // current one goes on to build its BA and raise events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "HF.Smart1", "HF.Smart1.ftpdis1");
        // The shared process BA now points weakly at this activity's BA, so it does not keep the
        // activity alive after it is destroyed.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "HF.Smart1.ftpdis1", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Process globals are set up through the main module first, then this activity's globals,
		// so _globals has already replaced every view wrapper when activity_create starts using
		// them.
		initializeProcessGlobals();
        initializeGlobals();
        
        BA.LogInfo("** Activity (ftpdis1) Create, isFirst = " + isFirst + " **");
        // activity_create builds the views and starts Timer1; isFirst is passed before it is
        // cleared on the next line.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can lead to another instance becoming current, for example by starting
		// an activity; in that case the resume part is skipped for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ftpdis1) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection and only on API 11 or later; any
        // exception is printed and otherwise ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	/**
	 * Items are kept in the order they are added, and onCreateOptionsMenu turns them into platform
	 * menu items in that same order.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * The ActionBar home button is enabled through reflection only when an
	 * activity_actionbarhomeclick handler exists; a failure there is printed and the rest of the
	 * menu is still built.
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
        // A hook that returns true takes over the menu entirely, and the items from addMenuItem
        // are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, false is returned so no options menu is shown.
		if (menuItems == null)
			return false;
		for  (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // On API 11 and later, items flagged addToBar are shown in the action bar
				        // through reflection; 1 is the platform's show-if-room flag.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lower-cased with BA.cul, so a click raises "<name>_click" in lower
            // case whatever case the item was given.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * Only the ActionBar home item is handled here, by raising activity_actionbarhomeclick; other ids
  * fall through to the platform, since menu items added above are handled by their own click
  * listeners.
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
 * The hook is told about every prepare call, and true is always returned so the menu stays
 * visible.
 */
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
    /**
     * The focus event is raised only when a handler exists, so activities without one pay nothing
     * per focus change.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" through raiseEventFromUI with the item's title as sender, and
	 * always reports the click as handled.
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
		return ftpdis1.class;
	}
	/**
	 * A hook returning true consumes the key first; otherwise the optional activity_keypress
	 * handler decides, and only then does the platform default run.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later the back key is consumed at once and the handler runs from a
            // posted runnable after onKeyDown returns; every other key is evaluated inline and its
            // result decides whether the key is consumed.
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
    /**
     * Runs the activity_keypress handler and turns its result into the consume decision, either
     * inline through runDirectly or later through run with the stored kc.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result, meaning no value came back, or true both count as consumed; for
            // example the back key with a handler that returns true keeps the activity open.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                // A false result for the back key finishes the activity here, since the platform
                // default has already been skipped when this runs from the posted runnable.
                finish();
                return true;
            }
            return false;
        }
    }
    /**
     * Same pattern as onKeyDown without the delayed back-key path: a hook, then the optional
     * activity_keyup handler, whose null or true result consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
		// setIntent makes later getIntent calls return the new intent instead of the one that
		// first started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early for an instance that never finished creation (_activity is null) or is no
     * longer current, so a replaced instance does not raise a second pause.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        // The log and the UserClosed argument both come from isFinishing, so pressing back gives
        // true and moving to another activity gives false.
        if (!dontPause)
            BA.LogInfo("** Activity (ftpdis1) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (ftpdis1) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent cleared, so the
        // ResumeMessage of an older instance is ignored.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish it
        // if it is still alive.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the reference keeps the next onCreate from calling finish on an instance that
		// is already being destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // During the first creation activityBA is still null and afterFirstLayout raises the
        // resume itself, so the message is posted only for later resumes.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume after onResume returns; the weak reference keeps a queued message
     * from holding the activity in memory.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skipped when the activity paused again or another instance became current before the
			// message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ftpdis1) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result is forwarded to processBA first; the hook gets only the request and result
		// codes, not the returned intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Each permission is raised as its own activity_permissionresult event from a different
     * thread, with true when its grant result is 0, the platform's granted value; two permissions
     * therefore give two events.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Two clients are kept so their completion events arrive under different prefixes, FTP1_ or FTP2_;
 * _ftp1 lists the folder and handles W1.txt, _ftp2 handles the command files and St1.txt.
 */
public static anywheresoftware.b4a.net.FTPWrapper _ftp1 = null;
public static anywheresoftware.b4a.net.FTPWrapper _ftp2 = null;
/**
 * Timer1 ticks every 500 ms and drives _actst; FTPtimer ticks every 200 ms and drives _ftpst; both
 * handlers switch their timer off on entry and on again only while there is more to do.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static anywheresoftware.b4a.objects.Timer _ftptimer = null;
public static String _ftpdir = "";
public static String _ftpserver = "";
public static String _ftpu = "";
public static String _ftpp = "";
public static int _ftpport = 0;
/**
 * State of the Timer1 machine: 1 request status, 2 list the folder, 3 wait for the listing, 4
 * start the download, 5 wait for it and parse.
 */
public static int _actst = 0;
/**
 * State of the FTPtimer machine; 0 means idle, and Timer1 states 2 and 5 wait for it to return to
 * 0.
 */
public static int _ftpst = 0;
/**
 * Counts FTPtimer ticks spent in the current waiting state; each step that starts an FTP operation
 * resets it to 0.
 */
public static int _ftper = 0;
/**
 * Counts Timer1 ticks since the last status request or download start; state 3 gives up after more
 * than 50 ticks.
 */
public static int _er1 = 0;
public static String _ftpwork = "";
/**
 * Result of the last successful folder listing, read by _fileexist; _serverfilesen is true only
 * after a listing started in Timer1 state 2 has completed with success.
 */
public anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _serverfiles = null;
public static boolean _serverfilesen = false;
/**
 * Raw status text read from the downloaded St1.txt; _chkwork finds values in it by the text
 * between fixed markers.
 */
public static String _htmltext = "";
public anywheresoftware.b4a.objects.LabelWrapper _toptitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkhome = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkim = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkmenu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkset = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _refkey = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _key1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _key2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _key3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _key1l = null;
public anywheresoftware.b4a.objects.LabelWrapper _key2l = null;
public anywheresoftware.b4a.objects.LabelWrapper _key3l = null;
public anywheresoftware.b4a.objects.LabelWrapper _devl1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _devl2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _devl3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _devl4 = null;
public static float _temp = 0f;
public static float _tempmem = 0f;
public static float _tempoff = 0f;
public static float _tempon = 0f;
public static float _tempdelta = 0f;
/**
 * For timed operation _tonmem is the total in minutes, _tremain the minutes left and _ton1 their
 * difference, the elapsed minutes shown on the dial.
 */
public static int _tremain = 0;
public static int _tonmem = 0;
public static int _ton1 = 0;
public anywheresoftware.b4a.objects.LabelWrapper _datel = null;
public anywheresoftware.b4a.objects.LabelWrapper _hardmodl = null;
public anywheresoftware.b4a.objects.LabelWrapper _dsserl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _devicon = null;
public com.inforpires.RoundedImageViewWrapper _deviceimg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _netstatus = null;
/**
 * Flips on every FTPtimer tick so the network icon alternates between two images while a transfer
 * is in progress.
 */
public static boolean _netimgst = false;
/**
 * Key-value settings of the selected device, read from the file in _settingfile; _chkwork writes
 * the reported serial back into it under "Ser:".
 */
public anywheresoftware.b4a.objects.collections.Map _devm = null;
public static String _settingfile = "";
/**
 * Empty until a status names the model, then "TMP1" or "FED1"; it selects which controls _pagemake
 * builds and whether the key click handlers send anything.
 */
public static String _devicecode = "";
public static String _deviceser = "";
/**
 * True once _pagemake has built the controls for this activity instance; _globals sets it back to
 * false.
 */
public static boolean _pagerefresh = false;
public speedometerviewwrapper.speedoMeterViewWrapper _as1 = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
public anywheresoftware.b4a.objects.LabelWrapper _timel = null;
/**
 * Module references; of these, only _main and _httputils2service are read in this class.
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
 * Runs main's process-global setup through reflection, using the application package name; any
 * failure, including a missing class, is rethrown as a RuntimeException and stops activity
 * creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Runs on every creation and ignores _firsttime: it sets the FTP parameters, prepares the status
 * request file, builds the fixed part of the screen, loads the device settings and starts Timer1.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The three connection strings are assigned through mostCurrent although they are static fields,
// so they are set again on each creation.
mostCurrent._ftpp = "FTP_PASSWORD";
mostCurrent._ftpu = "FTP_USER";
mostCurrent._ftpserver = "ftp.device-host.example";
// 21 is the standard FTP control port.
_ftpport = (int) (21);
// The remote folder is the device serial without its first two characters, for example a serial
// "AB1234" gives "/htdocs/1234"; a serial shorter than two characters makes substring throw.
mostCurrent._ftpdir = "/htdocs/"+BA.ObjectToString(mostCurrent._main._deviceser.Get(mostCurrent._main._deviceseln)).substring((int) (2));
// Command1.txt holds the status request as "$U", the selected device's user, "$P", its password,
// then "$I$Status"; FTPtimer state 3 uploads it whenever no Command2.txt is waiting.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Command1.txt","$U"+BA.ObjectToString(mostCurrent._main._deviceuser.Get(mostCurrent._main._deviceseln))+"$P"+BA.ObjectToString(mostCurrent._main._devicepassword.Get(mostCurrent._main._deviceseln))+"$I$Status");
mostCurrent._bkim.Initialize(mostCurrent.activityBA,"bkim");
// The background image fills the whole screen, 100% of width and height, and is later sent back
// behind every view _pagemake adds.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bkim.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._bkim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bkim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bk10.jpg").getObject()));
mostCurrent._activity.setColor((int) (0xfff4fa95));
mostCurrent._toptitle.Initialize(mostCurrent.activityBA,"TopTitle");
// The title spans the full width over the top 10% of the height; its first text is _htmltext,
// which _globals has just set to an empty string.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._toptitle.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._toptitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._toptitle.setText(BA.ObjectToCharSequence(_htmltext));
mostCurrent._toptitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._toptitle.setTextSize(mostCurrent._main._ftsize5);
mostCurrent._bkhome.Initialize(mostCurrent.activityBA,"bkhome");
// Home, back and refresh buttons share one row at 87% of the height, each 16% of the width square,
// at 2%, 20% and 38% from the left.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bkhome.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (87),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._bkhome.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"home2.png").getObject()));
mostCurrent._bkhome.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bkmenu.Initialize(mostCurrent.activityBA,"bkmenu");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bkmenu.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (87),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._bkmenu.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back2.png").getObject()));
mostCurrent._bkmenu.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._refkey.Initialize(mostCurrent.activityBA,"refkey");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._refkey.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (87),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._refkey.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"refresh.png").getObject()));
mostCurrent._refkey.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._deviceimg.Initialize(mostCurrent.activityBA,"deviceimg");
// The device image is a square half the screen width, centred by starting at 25% of the width, 10%
// down; views in _pagemake are placed relative to its bottom.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._deviceimg.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
// The off-state image is loaded from external storage under "/User/plc<seln>/" only when that file
// exists; otherwise the view stays empty.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+BA.ObjectToString(mostCurrent._main._deviceimgoffile.Get(mostCurrent._main._deviceseln)))) {
mostCurrent._deviceimg.setImageBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+BA.ObjectToString(mostCurrent._main._deviceimgoffile.Get(mostCurrent._main._deviceseln))).getObject()));
mostCurrent._deviceimg.BringToFront();
 };
// The settings file name comes from the off-image name by replacing every "Of.png" with "$Da.cnf",
// so a name such as "pump1Of.png" gives "pump1$Da.cnf".
mostCurrent._settingfile = BA.ObjectToString(mostCurrent._main._deviceimgoffile.Get(mostCurrent._main._deviceseln)).replace("Of.png","$Da.cnf");
mostCurrent._devm.Initialize();
// The map built on the previous line is replaced by the one ReadMap returns, so _devm holds the
// file's contents.
mostCurrent._devm = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+mostCurrent._settingfile);
mostCurrent._deviceimg.setScaleType(com.inforpires.RoundedImageViewWrapper.SCALETYPE_FIT_XY);
// A corner radius of 90 on the rounded image view.
mostCurrent._deviceimg.setCornerRadius((float) (90));
mostCurrent._deviceimg.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Cleared so _pagemake builds nothing until a downloaded status has named the model.
mostCurrent._devicecode = "";
mostCurrent._netstatus.Initialize(mostCurrent.activityBA,"netstatus");
// Network icon in the top-right corner, 20% of the width square; FTPtimer shows, hides and
// alternates it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._netstatus.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._netstatus.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"net-2.png").getObject()));
mostCurrent._netstatus.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_netimgst = anywheresoftware.b4a.keywords.Common.True;
// Timer1 starts in state 1, so its first tick sends a status request; the 100 given to _ftpst
// matches no FTPtimer branch and is replaced by 3 on that first tick, through _readstatus and
// _sendcom.
_actst = (int) (1);
_ftpst = (int) (100);
// Both timers are bound to processBA; only Timer1 is enabled here, and FTPtimer is first enabled
// by _sendcom.
_timer1.Initialize(processBA,"Timer1",(long) (500));
_ftptimer.Initialize(processBA,"FTPtimer",(long) (200));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Nothing is stopped on pause; the timers stay as they are until the home or back button turns
 * them off.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Both timers are switched off before the connection is closed, so no tick can start a new
 * transfer while the activity is being left.
 */
public static String  _bkhome_click() throws Exception{
_ftptimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ftp1.Close();
// The HttpUtils2 service is stopped and its scheduled start cancelled before the views are removed
// and the activity finishes.
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._httputils2service.getObject()));
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,(Object)(mostCurrent._httputils2service.getObject()));
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.Finish();
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Starts the activity registered as "Main".
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Main"));
return "";
}
/**
 * Same teardown as the home button; only the target differs, which is the activity name held in
 * main's _backact2.
 */
public static String  _bkmenu_click() throws Exception{
_ftptimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ftp1.Close();
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._httputils2service.getObject()));
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,(Object)(mostCurrent._httputils2service.getObject()));
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.Finish();
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main._backact2));
return "";
}
/**
 * Opens a new connection on every call, in passive mode with a 10 second timeout, and requests an
 * asynchronous listing whose result arrives in _ftp1_listcompleted; Timer1 clears _serverfilesen
 * before calling this.
 */
public static String  _checkserverfiles() throws Exception{
_ftp1.Initialize(processBA,"FTP1",_ftpserver,_ftpport,mostCurrent._ftpu,mostCurrent._ftpp);
_ftp1.setPassiveMode(anywheresoftware.b4a.keywords.Common.True);
_ftp1.TimeoutMs = (int) (10000);
_ftp1.List(processBA,_ftpdir);
return "";
}
/**
 * Parses _htmltext by model: only the first of the two model markers found is handled, TMP1 before
 * FED1, and a text with neither, such as the " " left after a TMP1 parse, changes nothing.
 */
public static String  _chkwork() throws Exception{
// Every value is cut out between one marker and the next, so a parse assumes the following marker
// is present and comes later in the text; when it is missing, indexOf gives -1 and substring
// throws.
if (mostCurrent._htmltext.contains("$ModelTMP1")) { 
mostCurrent._devicecode = "TMP1";
// _pagemake must run before the setVisible calls, since the key, label and icon views are only
// initialized and added there.
_pagemake();
mostCurrent._key1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._key1l.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._key2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._key2l.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._key3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._key3l.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._devicon.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._devl1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._devl2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._devl4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._devl3.setVisible(anywheresoftware.b4a.keywords.Common.True);
// When the user gave the device no name in main's device list, the name between "$Name" and
// "$DsSer" from the status is used as the title.
if ((mostCurrent._main._devicelist.Get(mostCurrent._main._deviceseln)).equals("")) { 
if (mostCurrent._htmltext.contains("$Name")) { 
mostCurrent._toptitle.setText(BA.ObjectToCharSequence(mostCurrent._htmltext.substring((int) (mostCurrent._htmltext.indexOf("$Name")+5),mostCurrent._htmltext.indexOf("$DsSer"))));
 };
 }else {
mostCurrent._toptitle.setText(BA.ObjectToCharSequence(mostCurrent._main._devicelist.Get(mostCurrent._main._deviceseln)));
 };
if (mostCurrent._htmltext.contains("$TONm")) { 
// For example "$TONm20$Remain8" gives "20", so _tonmem becomes 20 and the label reads "ON for 20
// Minutes"; parseDouble also accepts "20.0", which the int cast truncates to 20.
String _s = mostCurrent._htmltext.substring((int) (mostCurrent._htmltext.indexOf("$TONm")+5),mostCurrent._htmltext.indexOf("$Remain"));
_tonmem = (int) (Double.parseDouble(_s));
mostCurrent._key3l.setText(BA.ObjectToCharSequence("ON for "+_s+" Minutes"));
// When main's _lan is 1 the English label is replaced by the escaped Unicode text that follows.
if (mostCurrent._main._lan==1) { 
mostCurrent._key3l.setText(BA.ObjectToCharSequence("\u0631\u0648\u0634\u0646 \u0628\u0645\u062f\u062a "+_s+" \u062f\u0642\u06cc\u0642\u0647"));
 };
 };
// Mode 0 shows the off image when it exists, gives key2 the toggle1 image and the other keys
// toggle2, and hides the dial and its time label.
if (mostCurrent._htmltext.contains("$OMode0")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+BA.ObjectToString(mostCurrent._main._deviceimgoffile.Get(mostCurrent._main._deviceseln)))) {
mostCurrent._deviceimg.setImageBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+BA.ObjectToString(mostCurrent._main._deviceimgoffile.Get(mostCurrent._main._deviceseln))).getObject()));
 };
mostCurrent._key3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._key1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._key2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle1.png").getObject()));
mostCurrent._as1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._htmltext.contains("$OMode2")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+BA.ObjectToString(mostCurrent._main._deviceimgonfile.Get(mostCurrent._main._deviceseln)))) {
mostCurrent._deviceimg.setImageBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+BA.ObjectToString(mostCurrent._main._deviceimgonfile.Get(mostCurrent._main._deviceseln))).getObject()));
 };
if (mostCurrent._htmltext.contains("$TONm")) { 
// The remaining minutes lie between "$Remain" and "$OnTe"; with _tonmem 20 and 8 remaining, _ton1
// is 12 elapsed minutes.
_tremain = (int) (Double.parseDouble(mostCurrent._htmltext.substring((int) (mostCurrent._htmltext.indexOf("$Remain")+7),mostCurrent._htmltext.indexOf("$OnTe"))));
_ton1 = (int) (_tonmem-_tremain);
mostCurrent._as1.setMaxSpeed((double) (_tonmem));
// The dial is split into four equal coloured bands; with _tonmem 20 they are 0–5, 5–10, 10–15 and
// 15–20.
mostCurrent._as1.addColoredRange(0.0,(double) (_tonmem/(double)4),anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._as1.addColoredRange((double) (_tonmem/(double)4),(double) (_tonmem/(double)2),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._as1.addColoredRange((double) (_tonmem/(double)2),(double) (_tonmem*3/(double)4),(int) (0xfff2aa28));
mostCurrent._as1.addColoredRange((double) (_tonmem*3/(double)4),(double) (_tonmem),(int) (0xfffb1013));
// Major ticks every quarter and minor ticks set to half the total, truncated; _tonmem 20 gives
// major step 5 and 10 minor ticks, while _tonmem 1 gives 0 minor ticks.
mostCurrent._as1.setMajorTickStep((double) (_tonmem/(double)4));
mostCurrent._as1.setMinorTicks((int) (_tonmem/(double)2));
mostCurrent._as1.setLabelTextSize((int) (mostCurrent._main._ftsize4));
// The needle and the label both show the elapsed minutes, for example 12 and "12 Min".
mostCurrent._as1.setSpeed((double) (_ton1));
mostCurrent._timel.setText(BA.ObjectToCharSequence(BA.NumberToString(_ton1)+" Min"));
if (mostCurrent._main._lan==1) { 
mostCurrent._timel.setText(BA.ObjectToCharSequence(BA.NumberToString(_ton1)+" \u062f\u0642\u06cc\u0642\u0647"));
 };
 };
// In mode 2, key3 gets toggle1 and the other keys toggle2, and the dial and its label are shown.
mostCurrent._key3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle1.png").getObject()));
mostCurrent._key1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._key2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._as1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timel.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// Mode 1 shows the on image when it exists and marks key1 with toggle1.
if (mostCurrent._htmltext.contains("$OMode1")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+BA.ObjectToString(mostCurrent._main._deviceimgonfile.Get(mostCurrent._main._deviceseln)))) {
mostCurrent._deviceimg.setImageBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+BA.ObjectToString(mostCurrent._main._deviceimgonfile.Get(mostCurrent._main._deviceseln))).getObject()));
 };
mostCurrent._key3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._key1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle1.png").getObject()));
mostCurrent._key2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._as1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._htmltext.contains("$Temp")) { 
// The current temperature lies between "$Temp" and "$TONm", so a TMP1 status must contain "$TONm"
// after it even when the other "$TONm" block above was skipped.
String _tempsubstr = mostCurrent._htmltext.substring((int) (mostCurrent._htmltext.indexOf("$Temp")+5),mostCurrent._htmltext.indexOf("$TONm"));
// The hardware label joins " Hardware:", the model code and the text between "$DsSer" and "$DSV".
if (mostCurrent._htmltext.contains("$DsSer")) { 
mostCurrent._hardmodl.setText(BA.ObjectToCharSequence(" Hardware:"+mostCurrent._devicecode+" "+mostCurrent._htmltext.substring((int) (mostCurrent._htmltext.indexOf("$DsSer")+6),mostCurrent._htmltext.indexOf("$DSV"))));
 };
if (mostCurrent._htmltext.contains("$Ser")) { 
// The serial lies between "$Ser" and the first "$OMode", and is shown in the serial label.
mostCurrent._deviceser = mostCurrent._htmltext.substring((int) (mostCurrent._htmltext.indexOf("$Ser")+4),mostCurrent._htmltext.indexOf("$OMode"));
mostCurrent._dsserl.setText(BA.ObjectToCharSequence(mostCurrent._deviceser));
String _serr = "";
// A settings file without a "Ser:" entry counts as "-", so the first reported serial is always
// stored.
if (mostCurrent._devm.ContainsKey((Object)("Ser:"))) { 
_serr = BA.ObjectToString(mostCurrent._devm.Get((Object)("Ser:")));
 }else {
_serr = "-";
 };
// store the serial in the device settings file when it changed
if ((_serr).equals(mostCurrent._deviceser) == false) { 
// The serial is stored only when it differs from the saved one, so an unchanged status does not
// rewrite the file; the map is read back so _devm matches what the file holds.
mostCurrent._devm.Put((Object)("Ser:"),(Object)(mostCurrent._deviceser));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+mostCurrent._settingfile,mostCurrent._devm);
mostCurrent._devm = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+mostCurrent._settingfile);
 };
 };
// keep one decimal place of the reported temperature
_temp = (float) (Double.parseDouble(_tempsubstr.contains(".")?_tempsubstr.substring((int) (0),_tempsubstr.indexOf(".")+2):_tempsubstr));
// For example "23.456" is cut to "23.4" before parsing, and NumberFormat with 0 minimum integers
// and at most 2 fraction digits then shows "23.4 C".
mostCurrent._devl1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((double) (_temp),(int) (0),(int) (2))+" C"));
if (mostCurrent._main._lan==1) { 
mostCurrent._devl1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((double) (_temp),(int) (0),(int) (2))+" \u062f\u0631\u062c\u0647"));
 };
// The set point lies between "$STemp" and "$DTemp", the delta between "$DTemp" and "$Temp", the on
// threshold between "$OnTe" and "$OfTe", and the off threshold between "$OfTe" and "$Ser".
_tempmem = (float) (Double.parseDouble(mostCurrent._htmltext.substring((int) (mostCurrent._htmltext.indexOf("$STemp")+6),mostCurrent._htmltext.indexOf("$DTemp"))));
_tempdelta = (float) (Double.parseDouble(mostCurrent._htmltext.substring((int) (mostCurrent._htmltext.indexOf("$DTemp")+6),mostCurrent._htmltext.indexOf("$Temp"))));
_tempon = (float) (Double.parseDouble(mostCurrent._htmltext.substring((int) (mostCurrent._htmltext.indexOf("$OnTe")+5),mostCurrent._htmltext.indexOf("$OfTe"))));
_tempoff = (float) (Double.parseDouble(mostCurrent._htmltext.substring((int) (mostCurrent._htmltext.indexOf("$OfTe")+5),mostCurrent._htmltext.indexOf("$Ser"))));
// devl3 shows the off threshold, devl2 the on threshold and devl4 the set point, each after its
// English caption, or after the escaped Unicode captions when _lan is 1.
mostCurrent._devl3.setText(BA.ObjectToCharSequence("OFF Temperature:"+BA.NumberToString(_tempoff)));
mostCurrent._devl2.setText(BA.ObjectToCharSequence("ON Temperature:"+BA.NumberToString(_tempon)));
mostCurrent._devl4.setText(BA.ObjectToCharSequence("SET Temperature:"+BA.NumberToString(_tempmem)));
if (mostCurrent._main._lan==1) { 
mostCurrent._devl3.setText(BA.ObjectToCharSequence("\u062f\u0645\u0627\u06cc \u0642\u0637\u0639:"+BA.NumberToString(_tempoff)));
mostCurrent._devl2.setText(BA.ObjectToCharSequence("\u062f\u0645\u0627\u06cc \u0648\u0635\u0644:"+BA.NumberToString(_tempon)));
mostCurrent._devl4.setText(BA.ObjectToCharSequence("\u062f\u0645\u0627\u06cc \u0645\u0637\u0644\u0648\u0628:"+BA.NumberToString(_tempmem)));
 };
// Below the off threshold the temperature is blue with the tempDd icon; for example off 18 and
// reading 17.5.
if (_temp<_tempoff) { 
mostCurrent._devl1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._devicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tempDd.png").getObject()));
 };
// Strictly between the thresholds the reading is green, and the icon compares it to the set point;
// with off 18, on 26 and set 22, a reading of 20.5 gives tempD, 22 gives tempN and 24 gives tempU.
if (_temp>_tempoff && _temp<_tempon) { 
mostCurrent._devl1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
if (_temp>_tempmem) { 
mostCurrent._devicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tempU.png").getObject()));
 };
if (_temp==_tempmem) { 
mostCurrent._devicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tempN.png").getObject()));
 };
if (_temp<_tempmem) { 
mostCurrent._devicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tempD.png").getObject()));
 };
 };
// Above the on threshold the reading is red with tempUu; a reading exactly equal to the off or on
// threshold matches no branch, so its colour and icon stay as they were.
if (_temp>_tempon) { 
mostCurrent._devl1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._devicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tempUu.png").getObject()));
 };
 };
// Only the TMP1 branch replaces the parsed text with a single space; if the next download fails,
// _chkwork then finds no model marker and leaves the screen as it is.
mostCurrent._htmltext = " ";
 }else if(mostCurrent._htmltext.contains("$ModelFED1")) { 
// The FED1 branch shows the same controls as TMP1 but hides the threshold labels further down, and
// its status uses "$Date", "$FedH" and "$Com" markers.
mostCurrent._devicecode = "FED1";
_pagemake();
mostCurrent._key1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._key1l.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._key2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._key2l.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._key3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._key3l.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._devicon.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._devl1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._devl2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._devl4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._devl3.setVisible(anywheresoftware.b4a.keywords.Common.True);
if ((mostCurrent._main._devicelist.Get(mostCurrent._main._deviceseln)).equals("")) { 
if (mostCurrent._htmltext.contains("$Name")) { 
mostCurrent._toptitle.setText(BA.ObjectToCharSequence(mostCurrent._htmltext.substring((int) (mostCurrent._htmltext.indexOf("$Name")+5),mostCurrent._htmltext.indexOf("$DsSer"))));
 };
 }else {
mostCurrent._toptitle.setText(BA.ObjectToCharSequence(mostCurrent._main._devicelist.Get(mostCurrent._main._deviceseln)));
 };
if (mostCurrent._htmltext.contains("$TONm")) { 
String _s = mostCurrent._htmltext.substring((int) (mostCurrent._htmltext.indexOf("$TONm")+5),mostCurrent._htmltext.indexOf("$Remain"));
_tonmem = (int) (Double.parseDouble(_s));
// The interval between "$TONm" and "$Remain" gives "Feed evry <n> Minutes", or the escaped Unicode
// text when _lan is 1.
mostCurrent._key3l.setText(BA.ObjectToCharSequence("Feed evry "+_s+" Minutes"));
if (mostCurrent._main._lan==1) { 
mostCurrent._key3l.setText(BA.ObjectToCharSequence("\u063a\u0630\u0627\u062f\u0647\u06cc \u0647\u0631 "+_s+" \u062f\u0642\u06cc\u0642\u0647"));
 };
 };
// With "$FedM1" the label is replaced by the text between "$FedH" and "$E1", since this check runs
// after the interval label was set.
if (mostCurrent._htmltext.contains("$FedM1")) { 
String _s = mostCurrent._htmltext.substring((int) (mostCurrent._htmltext.indexOf("$FedH")+5),mostCurrent._htmltext.indexOf("$E1"));
mostCurrent._key3l.setText(BA.ObjectToCharSequence("Auto Feed in "+_s));
if (mostCurrent._main._lan==1) { 
mostCurrent._key3l.setText(BA.ObjectToCharSequence("\u063a\u0630\u0627\u062f\u0647\u06cc \u0627\u062a\u0648\u0645\u0627\u062a\u06cc\u06a9 \u062f\u0631 \u0633\u0627\u0639\u062a\u0647\u0627\u06cc "+_s));
 };
 };
if (mostCurrent._htmltext.contains("$OMode0")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+BA.ObjectToString(mostCurrent._main._deviceimgoffile.Get(mostCurrent._main._deviceseln)))) {
mostCurrent._deviceimg.setImageBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+BA.ObjectToString(mostCurrent._main._deviceimgoffile.Get(mostCurrent._main._deviceseln))).getObject()));
 };
mostCurrent._key3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._key1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._key2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle1.png").getObject()));
mostCurrent._as1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The FED1 temperature lies between "$Temp" and "$Date" and is parsed without cutting decimals,
// unlike the TMP1 value.
_temp = (float) (Double.parseDouble(mostCurrent._htmltext.substring((int) (mostCurrent._htmltext.indexOf("$Temp")+5),mostCurrent._htmltext.indexOf("$Date"))));
mostCurrent._devl1.setText(BA.ObjectToCharSequence(BA.NumberToString(_temp)+" C"));
if (mostCurrent._main._lan==1) { 
mostCurrent._devl1.setText(BA.ObjectToCharSequence(BA.NumberToString(_temp)+" \u062f\u0631\u062c\u0647"));
 };
// FED1 has no thresholds, so the reading is always yellow and the three threshold labels are
// hidden.
mostCurrent._devl1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._devl2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._devl3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._devl4.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The ranges overlap and a later match replaces an earlier icon: 27.5 matches the first two checks
// and ends as tempN, 18.5 ends as tempD, and 15.5 ends as tempDd.
if (_temp>27) { 
mostCurrent._devicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tempUu.png").getObject()));
 };
if (_temp<28 && _temp>25) { 
mostCurrent._devicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tempN.png").getObject()));
 };
if (_temp<26 && _temp>18) { 
mostCurrent._devicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tempN.png").getObject()));
 };
if (_temp<19 && _temp>15) { 
mostCurrent._devicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tempD.png").getObject()));
 };
if (_temp<16) { 
mostCurrent._devicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tempDd.png").getObject()));
 };
// The date label shows the text between "$Date" and "$TONm" as it comes.
mostCurrent._datel.setText(BA.ObjectToCharSequence(mostCurrent._htmltext.substring((int) (mostCurrent._htmltext.indexOf("$Date")+5),mostCurrent._htmltext.indexOf("$TONm"))));
if (mostCurrent._htmltext.contains("$OMode2")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+BA.ObjectToString(mostCurrent._main._deviceimgonfile.Get(mostCurrent._main._deviceseln)))) {
mostCurrent._deviceimg.setImageBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+BA.ObjectToString(mostCurrent._main._deviceimgonfile.Get(mostCurrent._main._deviceseln))).getObject()));
 };
if (mostCurrent._htmltext.contains("$TONm")) { 
// Here the remaining minutes end at "$Ser", not at "$OnTe" as in the TMP1 status.
_tremain = (int) (Double.parseDouble(mostCurrent._htmltext.substring((int) (mostCurrent._htmltext.indexOf("$Remain")+7),mostCurrent._htmltext.indexOf("$Ser"))));
_ton1 = (int) (_tonmem-_tremain);
// "$FedM0" selects the minute dial, drawn as for TMP1; otherwise a 24-hour dial shows the device
// time and the feeding hours.
if (mostCurrent._htmltext.contains("$FedM0")) { 
mostCurrent._as1.setMaxSpeed((double) (_tonmem));
mostCurrent._as1.addColoredRange(0.0,(double) (_tonmem/(double)4),anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._as1.addColoredRange((double) (_tonmem/(double)4),(double) (_tonmem/(double)2),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._as1.addColoredRange((double) (_tonmem/(double)2),(double) (_tonmem*3/(double)4),(int) (0xfff2aa28));
mostCurrent._as1.addColoredRange((double) (_tonmem*3/(double)4),(double) (_tonmem),(int) (0xfffb1013));
mostCurrent._as1.setMajorTickStep((double) (_tonmem/(double)4));
mostCurrent._as1.setMinorTicks((int) (_tonmem/(double)2));
mostCurrent._as1.setLabelTextSize((int) (mostCurrent._main._ftsize4));
mostCurrent._as1.setSpeed((double) (_ton1));
// The time label size depends on the dial: ftsize3 on the minute dial, ftsize6 on the 24-hour
// dial.
mostCurrent._timel.setTextSize(mostCurrent._main._ftsize3);
mostCurrent._timel.setText(BA.ObjectToCharSequence(BA.NumberToString(_ton1)+" Min"));
if (mostCurrent._main._lan==1) { 
mostCurrent._timel.setText(BA.ObjectToCharSequence(BA.NumberToString(_ton1)+" \u062f\u0642\u06cc\u0642\u0647"));
 };
 }else {
// 24 hour dial: current time and the scheduled feeding hours
mostCurrent._as1.setMaxSpeed(24.0);
// Major ticks every 2 hours and 1 minor tick between them.
mostCurrent._as1.setMajorTickStep(2.0);
mostCurrent._as1.setMinorTicks((int) (1));
mostCurrent._as1.setLabelTextSize((int) (mostCurrent._main._ftsize3));
// The hour is the two characters 13 and 12 places before "$TONm" and the minute the two characters
// 10 and 9 places before it; if those 13 characters begin with "14:30", the hour is 14 and the
// minute 30.
int _tonh = (int) (Double.parseDouble(mostCurrent._htmltext.substring((int) (mostCurrent._htmltext.indexOf("$TONm")-13),mostCurrent._htmltext.indexOf("$TONm")-11)));
int _tonm = (int) (Double.parseDouble(mostCurrent._htmltext.substring((int) (mostCurrent._htmltext.indexOf("$TONm")-10),mostCurrent._htmltext.indexOf("$TONm")-8)));
// The feeding hours are the text between "$FedH" and "$E1".
String _feds = mostCurrent._htmltext.substring((int) (mostCurrent._htmltext.indexOf("$FedH")+5),mostCurrent._htmltext.indexOf("$E1"));
float _feds1 = 0f;
float _feds2 = 0f;
float _feds3 = 0f;
float _feds4 = 0f;
float _feds5 = 0f;
float _feds6 = 0f;
// feeding hours are a "-" separated list, read from the end; 80 marks an unused slot
_feds6 = (float) (80);
// Each step takes the number after the last "-" and cuts it off; a remaining text of one or two
// characters is parsed whole but not cut, so "8-13-20" gives slots 6 to 1 as 20, 13, 8, 8, 8, 8,
// and an empty text leaves all six at 80.
if (_feds.length()>2) { 
// A text longer than two characters is assumed to hold a "-"; for "123", lastIndexOf gives -1, the
// value parses as 123 and the next substring call throws.
_feds6 = (float) (Double.parseDouble(_feds.substring((int) (_feds.lastIndexOf("-")+1))));
_feds = _feds.substring((int) (0),_feds.lastIndexOf("-"));
 }else if(_feds.length()>0 && _feds.length()<3){ 
_feds6 = (float) (Double.parseDouble(_feds));
 };
_feds5 = (float) (80);
if (_feds.length()>2) { 
_feds5 = (float) (Double.parseDouble(_feds.substring((int) (_feds.lastIndexOf("-")+1))));
_feds = _feds.substring((int) (0),_feds.lastIndexOf("-"));
 }else if(_feds.length()>0 && _feds.length()<3){ 
_feds5 = (float) (Double.parseDouble(_feds));
 };
_feds4 = (float) (80);
if (_feds.length()>2) { 
_feds4 = (float) (Double.parseDouble(_feds.substring((int) (_feds.lastIndexOf("-")+1))));
_feds = _feds.substring((int) (0),_feds.lastIndexOf("-"));
 }else if(_feds.length()>0 && _feds.length()<3){ 
_feds4 = (float) (Double.parseDouble(_feds));
 };
_feds3 = (float) (80);
if (_feds.length()>2) { 
_feds3 = (float) (Double.parseDouble(_feds.substring((int) (_feds.lastIndexOf("-")+1))));
_feds = _feds.substring((int) (0),_feds.lastIndexOf("-"));
 }else if(_feds.length()>0 && _feds.length()<3){ 
_feds3 = (float) (Double.parseDouble(_feds));
 };
_feds2 = (float) (80);
if (_feds.length()>2) { 
_feds2 = (float) (Double.parseDouble(_feds.substring((int) (_feds.lastIndexOf("-")+1))));
_feds = _feds.substring((int) (0),_feds.lastIndexOf("-"));
 }else if(_feds.length()>0 && _feds.length()<3){ 
_feds2 = (float) (Double.parseDouble(_feds));
 };
_feds1 = (float) (80);
if (_feds.length()>2) { 
_feds1 = (float) (Double.parseDouble(_feds.substring((int) (_feds.lastIndexOf("-")+1))));
_feds = _feds.substring((int) (0),_feds.lastIndexOf("-"));
 }else if(_feds.length()>0 && _feds.length()<3){ 
_feds1 = (float) (Double.parseDouble(_feds));
 };
// Each hour below 25 is drawn as a band 0.3 on either side, 36 minutes wide in all; slots left at
// 80 are not drawn, and a repeated hour draws the same band again.
if (_feds6<25) { 
mostCurrent._as1.addColoredRange((double) (_feds6-0.3),(double) (_feds6+0.3),(int) (0xfffac425));};
if (_feds5<25) { 
mostCurrent._as1.addColoredRange((double) (_feds5-0.3),(double) (_feds5+0.3),(int) (0xfffac425));};
if (_feds4<25) { 
mostCurrent._as1.addColoredRange((double) (_feds4-0.3),(double) (_feds4+0.3),(int) (0xfffac425));};
if (_feds3<25) { 
mostCurrent._as1.addColoredRange((double) (_feds3-0.3),(double) (_feds3+0.3),(int) (0xfffac425));};
if (_feds2<25) { 
mostCurrent._as1.addColoredRange((double) (_feds2-0.3),(double) (_feds2+0.3),(int) (0xfffac425));};
if (_feds1<25) { 
mostCurrent._as1.addColoredRange((double) (_feds1-0.3),(double) (_feds1+0.3),(int) (0xfffac425));};
// Hour and minute are joined without padding, so 14 and 5 show as "14:5".
mostCurrent._timel.setText(BA.ObjectToCharSequence(BA.NumberToString(_tonh)+":"+BA.NumberToString(_tonm)));
mostCurrent._timel.setTextSize(mostCurrent._main._ftsize6);
// The needle sits at hour plus minute divided by 60, so 14:30 gives 14.5 on the 24-hour scale.
mostCurrent._as1.setSpeed((double) (_tonh+(_tonm/(double)60)));
 };
 };
// In mode 2, whichever dial is used, key3 gets toggle1 and the dial and time label are shown.
mostCurrent._key3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle1.png").getObject()));
mostCurrent._key1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._key2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._as1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timel.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// Mode 1 shows the on image and marks key1 with toggle1, hiding the dial.
if (mostCurrent._htmltext.contains("$OMode1")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+BA.ObjectToString(mostCurrent._main._deviceimgonfile.Get(mostCurrent._main._deviceseln)))) {
mostCurrent._deviceimg.setImageBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+BA.ObjectToString(mostCurrent._main._deviceimgonfile.Get(mostCurrent._main._deviceseln))).getObject()));
 };
mostCurrent._key3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._key1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle1.png").getObject()));
mostCurrent._key2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._as1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The "$Com" markers are checked after the mode markers, so they decide the key images; if several
// are present, the last one checked ("$ComAuto") wins.
if (mostCurrent._htmltext.contains("$ComFeed")) { 
mostCurrent._key3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._key1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle1.png").getObject()));
mostCurrent._key2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
 };
if (mostCurrent._htmltext.contains("$ComStop")) { 
mostCurrent._key3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._key1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._key2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle1.png").getObject()));
 };
if (mostCurrent._htmltext.contains("$ComAuto")) { 
mostCurrent._key3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle1.png").getObject()));
mostCurrent._key1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._key2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
 };
// For FED1 the hardware label is set only inside this serial check, and the stored serial is
// compared and saved as in the TMP1 branch.
if (mostCurrent._htmltext.contains("$Ser")) { 
mostCurrent._deviceser = mostCurrent._htmltext.substring((int) (mostCurrent._htmltext.indexOf("$Ser")+4),mostCurrent._htmltext.indexOf("$OMode"));
mostCurrent._dsserl.setText(BA.ObjectToCharSequence(mostCurrent._deviceser));
// The default "-" is kept when the settings map has no "Ser:" entry, so the first reported serial
// is always written.
String _serr = "-";
if (mostCurrent._htmltext.contains("$DsSer")) { 
mostCurrent._hardmodl.setText(BA.ObjectToCharSequence(" Hardware:"+mostCurrent._devicecode+" "+mostCurrent._htmltext.substring((int) (mostCurrent._htmltext.indexOf("$DsSer")+6),mostCurrent._htmltext.indexOf("$DSV"))));
 };
if (mostCurrent._devm.ContainsKey((Object)("Ser:"))) { 
_serr = BA.ObjectToString(mostCurrent._devm.Get((Object)("Ser:")));
 };
if ((_serr).equals(mostCurrent._deviceser) == false) { 
mostCurrent._devm.Put((Object)("Ser:"),(Object)(mostCurrent._deviceser));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+mostCurrent._settingfile,mostCurrent._devm);
mostCurrent._devm = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/"+mostCurrent._settingfile);
 };
 };
};
return "";
}
/**
 * Linear scan of the last listing that stops at the first name containing the text; "St1.txt" also
 * matches a longer name that contains it, and an empty listing gives a loop limit of -1, so false
 * is returned.
 */
public static boolean  _fileexist(String _filename) throws Exception{
boolean _b = false;
int _i = 0;
_b = anywheresoftware.b4a.keywords.Common.False;
{
final int step8 = 1;
// _serverfiles is never null here, since _globals sets it to an empty array and a listing only
// replaces it with a returned array.
final int limit8 = (int) (mostCurrent._serverfiles.length-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
if (mostCurrent._serverfiles[_i].getName().contains(_filename)) { 
_b = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
if (true) return _b;
return false;
}
/**
 * On success the file list is stored and the flag set, which Timer1 state 3 polls; on failure the
 * flag stays false and state 3 keeps counting toward its 50-tick limit.
 */
public static String  _ftp1_listcompleted(String _serverpath,boolean _success,anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _folders,anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _files) throws Exception{
// The served path is logged under a fixed tag.
anywheresoftware.b4a.keywords.Common.LogImpl("826279937",_serverpath,0);
if (_success) { 
mostCurrent._serverfiles = _files;
_serverfilesen = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * A successful W1.txt upload moves state 2 on to 3, the command upload; success in state 4 ends
 * the cycle at 0; a failed upload changes nothing and is left to the tick counters.
 */
public static String  _ftp1_uploadcompleted(String _serverpath,boolean _success) throws Exception{
if (_success) { 
if (_ftpst==2) { 
_ftpst = (int) (3);
 };
if (_ftpst==4) { 
_ftpst = (int) (0);
 };
 };
return "";
}
/**
 * Moves on whether or not the delete succeeded: 13 becomes 14, so the downloaded St1.txt is read
 * even when the remote copy could not be removed.
 */
public static String  _ftp2_deletecompleted(String _serverpath,boolean _success) throws Exception{
if (_ftpst==6) { 
_ftpst = (int) (7);
 };
if (_ftpst==13) { 
_ftpst = (int) (14);
 };
return "";
}
/**
 * A successful download in state 11 moves on to the delete; any failure sets 0 from whatever
 * state, so Timer1 state 5 goes on to _chkwork without a new text.
 */
public static String  _ftp2_downloadcompleted(String _serverpath,boolean _success) throws Exception{
if (_success) { 
if (_ftpst==11) { 
_ftpst = (int) (12);
 };
}else {
_ftpst = (int) (0);
 };
return "";
}
/**
 * A successful command upload in state 4 moves to 8, which deletes the local Command2.txt; a
 * failure leaves state 4 until its 60-tick limit sends it back to 3 for another upload.
 */
public static String  _ftp2_uploadcompleted(String _serverpath,boolean _success) throws Exception{
if (_success) { 
if (_ftpst==4) { 
_ftpst = (int) (8);
 };
 };
return "";
}
// FTP state machine: 1-2 upload W1.txt, 3-4 upload the command file, 5-7 delete W1.txt,
// 8 clean up after the command upload, 10-11 download St1.txt, 12-13 delete St1.txt, 14 read the status
public static String  _ftptimer_tick() throws Exception{
_ftptimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The network icon is hidden while idle and shown, alternating between net-2 and net-1 every 200
// ms tick, while a transfer state is active.
if (_ftpst==0) { 
mostCurrent._netstatus.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._netstatus.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if (_netimgst) { 
mostCurrent._netstatus.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"net-2.png").getObject()));
_netimgst = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._netstatus.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"net-1.png").getObject()));
_netimgst = anywheresoftware.b4a.keywords.Common.True;
 };
// State 1 uploads the local Command1.txt to "W1.txt" in the device folder through _ftp1 and waits
// in state 2 for its completion event.
if (_ftpst==1) { 
_ftp1.Initialize(processBA,"FTP1",_ftpserver,_ftpport,mostCurrent._ftpu,mostCurrent._ftpp);
_ftp1.setPassiveMode(anywheresoftware.b4a.keywords.Common.True);
_ftp1.TimeoutMs = (int) (10000);
_ftp1.UploadFile(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Command1.txt",anywheresoftware.b4a.keywords.Common.False,_ftpdir+"/W1.txt");
_ftptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_ftpst = (int) (2);
_ftper = (int) (0);
_ftptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if (_ftpst==2) { 
// Waits up to 200 ticks, about 40 seconds, for the W1.txt upload to complete before giving up at 0
// and closing the connection.
_ftper = (int) (_ftper+1);
if (_ftper>200) { 
_ftpst = (int) (0);
_ftp1.Close();
 }else {
_ftptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else if (_ftpst==3) { 
// A new _ftp2 connection is opened for every command upload.
_ftp2.Initialize(processBA,"FTP2",_ftpserver,_ftpport,mostCurrent._ftpu,mostCurrent._ftpp);
_ftp2.setPassiveMode(anywheresoftware.b4a.keywords.Common.True);
_ftp2.TimeoutMs = (int) (10000);
// A waiting Command2.txt from a key press is sent instead of the status request; the remote file
// keeps the local name, Command2.txt or Command1.txt.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Command2.txt")) { 
_ftp2.UploadFile(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Command2.txt",anywheresoftware.b4a.keywords.Common.False,_ftpdir+"/Command2.txt");
 }else {
_ftp2.UploadFile(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Command1.txt",anywheresoftware.b4a.keywords.Common.False,_ftpdir+"/Command1.txt");
 };
_ftpst = (int) (4);
_ftper = (int) (0);
_ftptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if (_ftpst==4) { 
// After more than 60 ticks, about 12 seconds, without a completion event, state 3 uploads the file
// again; there is no limit on these retries.
_ftper = (int) (_ftper+1);
if (_ftper>60) { 
_ftpst = (int) (3);
_ftptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_ftptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else if (_ftpst==5) { 
// State 5 deletes the remote W1.txt through _ftp1 and waits in state 6 for up to 200 ticks.
_ftp1.Initialize(processBA,"FTP1",_ftpserver,_ftpport,mostCurrent._ftpu,mostCurrent._ftpp);
_ftp1.setPassiveMode(anywheresoftware.b4a.keywords.Common.True);
_ftp1.TimeoutMs = (int) (10000);
_ftp1.DeleteFile(processBA,_ftpdir+"/W1.txt");
_ftptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_ftpst = (int) (6);
_ftper = (int) (0);
_ftptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if (_ftpst==6) { 
_ftper = (int) (_ftper+1);
if (_ftper>200) { 
_ftpst = (int) (0);
_ftp1.Close();
 }else {
_ftptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else if (_ftpst==7) { 
// State 7 ends that cycle by closing _ftp1 and hiding the network icon.
_ftp1.Close();
mostCurrent._netstatus.setVisible(anywheresoftware.b4a.keywords.Common.False);
_ftpst = (int) (0);
 }else if (_ftpst==8) { 
// Deleting the local Command2.txt after a confirmed upload makes the next cycle send the status
// request in Command1.txt again.
_ftp2.Close();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Command2.txt")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Command2.txt");
 };
mostCurrent._netstatus.setVisible(anywheresoftware.b4a.keywords.Common.False);
_ftpst = (int) (0);
 }else if (_ftpst==10) { 
// State 10 downloads the device's St1.txt into internal storage under the same name, replacing the
// copy from the previous cycle.
_ftp2.Initialize(processBA,"FTP2",_ftpserver,_ftpport,mostCurrent._ftpu,mostCurrent._ftpp);
_ftp2.setPassiveMode(anywheresoftware.b4a.keywords.Common.True);
_ftp2.TimeoutMs = (int) (10000);
_ftp2.DownloadFile(processBA,_ftpdir+"/St1.txt",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"St1.txt");
_ftpst = (int) (11);
_ftper = (int) (0);
_ftptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if (_ftpst==11) { 
// A download without any completion event for more than 200 ticks, about 40 seconds, ends the
// cycle at 0 without reading the file.
_ftper = (int) (_ftper+1);
if (_ftper>200) { 
_ftpst = (int) (0);
_ftp2.Close();
 }else {
_ftptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else if (_ftpst==12) { 
// The download connection is closed at once and a fresh one opened for the delete, so the next
// listing shows St1.txt only after the device writes a new one.
_ftp2.CloseNow();
_ftp2.Initialize(processBA,"FTP2",_ftpserver,_ftpport,mostCurrent._ftpu,mostCurrent._ftpp);
_ftp2.setPassiveMode(anywheresoftware.b4a.keywords.Common.True);
_ftp2.TimeoutMs = (int) (10000);
_ftp2.DeleteFile(processBA,_ftpdir+"/St1.txt");
_ftptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_ftpst = (int) (13);
_ftper = (int) (0);
_ftptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if (_ftpst==13) { 
// If no delete event arrives within 200 ticks, state 14 reads the local file anyway, so a slow
// delete never blocks the status update.
_ftper = (int) (_ftper+1);
if (_ftper>200) { 
_ftpst = (int) (14);
_ftp2.CloseNow();
_ftptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_ftptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else if (_ftpst==14) { 
// The downloaded text replaces _htmltext, and returning to 0 is what Timer1 state 5 waits for
// before calling _chkwork.
mostCurrent._htmltext = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"St1.txt");
_ftpst = (int) (0);
_ftp2.Close();
 };
return "";
}
/**
 * Raised from afterFirstLayout before activity_create, so every new activity instance starts with
 * idle state machines, empty strings and new, uninitialized view wrappers that activity_create and
 * _pagemake then initialize and add.
 */
public static String  _globals() throws Exception{
mostCurrent._ftpdir = "";
mostCurrent._ftpserver = "";
mostCurrent._ftpu = "";
mostCurrent._ftpp = "";
_ftpport = 0;
_actst = 0;
_ftpst = 0;
_ftper = 0;
_er1 = 0;
mostCurrent._ftpwork = "";
// An empty array rather than null, so _fileexist returns false before the first listing; the loop
// that follows has nothing to fill.
mostCurrent._serverfiles = new anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[(int) (0)];
{
int d0 = mostCurrent._serverfiles.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._serverfiles[i0] = new anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper();
}
}
;
_serverfilesen = false;
// Starts empty, so the title set in activity_create begins blank and _chkwork finds no model until
// a download has replaced it.
mostCurrent._htmltext = "";
mostCurrent._toptitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bkhome = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bkim = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bkmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bkset = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._refkey = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._key1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._key2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._key3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._key1l = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._key2l = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._key3l = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._devl1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._devl2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._devl3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._devl4 = new anywheresoftware.b4a.objects.LabelWrapper();
_temp = 0f;
_tempmem = 0f;
_tempoff = 0f;
_tempon = 0f;
_tempdelta = 0f;
_tremain = 0;
_tonmem = 0;
_ton1 = 0;
mostCurrent._datel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._hardmodl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dsserl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._devicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._deviceimg = new com.inforpires.RoundedImageViewWrapper();
mostCurrent._netstatus = new anywheresoftware.b4a.objects.ImageViewWrapper();
_netimgst = false;
mostCurrent._devm = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._settingfile = "";
mostCurrent._devicecode = "";
mostCurrent._deviceser = "";
// Reset for every new instance, so _pagemake builds its controls again for the new activity's
// views.
_pagerefresh = false;
mostCurrent._as1 = new speedometerviewwrapper.speedoMeterViewWrapper();
mostCurrent._gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._timel = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Keys only send commands for a FED1 device; for TMP1 these handlers do nothing.
 */
public static String  _key1_click() throws Exception{
if ((mostCurrent._devicecode).equals("FED1")) { 
// The feed command uses the same "$U…$P…$I$" layout as the status request but goes to
// Command2.txt, which FTPtimer state 3 sends in place of Command1.txt.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Command2.txt","$U"+BA.ObjectToString(mostCurrent._main._deviceuser.Get(mostCurrent._main._deviceseln))+"$P"+BA.ObjectToString(mostCurrent._main._devicepassword.Get(mostCurrent._main._deviceseln))+"$I$FeedNow");
// _sendcom puts FTPtimer in state 3 whatever it was doing, and the pressed key image only changes
// once a later status reports the new mode.
_sendcom();
 };
return "";
}
/**
 * Sends "$I$Stop" through Command2.txt in the same way as key1.
 */
public static String  _key2_click() throws Exception{
if ((mostCurrent._devicecode).equals("FED1")) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Command2.txt","$U"+BA.ObjectToString(mostCurrent._main._deviceuser.Get(mostCurrent._main._deviceseln))+"$P"+BA.ObjectToString(mostCurrent._main._devicepassword.Get(mostCurrent._main._deviceseln))+"$I$Stop");
_sendcom();
 };
return "";
}
/**
 * Sends "$I$Auto" through Command2.txt in the same way as key1.
 */
public static String  _key3_click() throws Exception{
if ((mostCurrent._devicecode).equals("FED1")) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Command2.txt","$U"+BA.ObjectToString(mostCurrent._main._deviceuser.Get(mostCurrent._main._deviceseln))+"$P"+BA.ObjectToString(mostCurrent._main._devicepassword.Get(mostCurrent._main._deviceseln))+"$I$Auto");
_sendcom();
 };
return "";
}
/**
 * Builds the model's controls once per activity, chosen by _devicecode; each view is placed from
 * the position and size of views added before it, so the order of the AddView calls matters, and
 * every control starts hidden until _chkwork shows it.
 */
public static String  _pagemake() throws Exception{
// The first branch sets _pagerefresh, so the FED1 check below cannot also run in the same call.
if (_pagerefresh==anywheresoftware.b4a.keywords.Common.False && (mostCurrent._devicecode).equals("TMP1")) { 
mostCurrent._devicon.Initialize(mostCurrent.activityBA,"devIcon");
// The status icon sits directly under the device image, 25% of the width square and at the same
// left edge as that image.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devicon.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),(int) (mostCurrent._deviceimg.getTop()+mostCurrent._deviceimg.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
mostCurrent._devicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"temp0.png").getObject()));
mostCurrent._devicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._devicon.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._devl3.Initialize(mostCurrent.activityBA,"DevL3");
// The threshold labels stand to the right of the icon, the first one a sixth of the icon's height
// below its top; with a 1080-pixel-wide screen the icon is 270 pixels, so the offset is 45.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devl3.getObject()),(int) (mostCurrent._devicon.getLeft()+mostCurrent._devicon.getWidth()),(int) (mostCurrent._devicon.getTop()+mostCurrent._devicon.getHeight()/(double)6),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._devl3.setTextSize(mostCurrent._main._ftsize3);
mostCurrent._devl3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._devl3.setTextColor((int) (0xfff63f13));
mostCurrent._devl3.setText(BA.ObjectToCharSequence("OFF Temperature"));
if (mostCurrent._main._lan==1) { 
mostCurrent._devl3.setText(BA.ObjectToCharSequence("\u062f\u0645\u0627\u06cc \u0642\u0637\u0639"));
 };
mostCurrent._devl3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._devl4.Initialize(mostCurrent.activityBA,"DevL4");
// devl4 and then devl2 are stacked directly under devl3, each 4% of the width high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devl4.getObject()),(int) (mostCurrent._devicon.getLeft()+mostCurrent._devicon.getWidth()),(int) (mostCurrent._devl3.getTop()+mostCurrent._devl3.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._devl4.setTextSize(mostCurrent._main._ftsize3);
mostCurrent._devl4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._devl4.setTextColor((int) (0xff39fa24));
mostCurrent._devl4.setText(BA.ObjectToCharSequence("SET Temperature"));
if (mostCurrent._main._lan==1) { 
mostCurrent._devl4.setText(BA.ObjectToCharSequence("\u062f\u0645\u0627\u06cc \u0645\u0637\u0644\u0648\u0628"));
 };
mostCurrent._devl4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._devl2.Initialize(mostCurrent.activityBA,"DevL2");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devl2.getObject()),(int) (mostCurrent._devicon.getLeft()+mostCurrent._devicon.getWidth()),(int) (mostCurrent._devl4.getTop()+mostCurrent._devl4.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._devl2.setTextSize(mostCurrent._main._ftsize3);
mostCurrent._devl2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._devl2.setTextColor((int) (0xff4671b2));
mostCurrent._devl2.setText(BA.ObjectToCharSequence("ON Temperature"));
if (mostCurrent._main._lan==1) { 
mostCurrent._devl2.setText(BA.ObjectToCharSequence("\u062f\u0645\u0627\u06cc \u0648\u0635\u0644"));
 };
mostCurrent._devl2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._devl1.Initialize(mostCurrent.activityBA,"DevL1");
// The temperature label sits under the icon at the same left edge, 20% by 10% of the width.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devl1.getObject()),mostCurrent._devicon.getLeft(),(int) (mostCurrent._devicon.getTop()+mostCurrent._devicon.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._devl1.setTextSize(mostCurrent._main._ftsize4);
mostCurrent._devl1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._devl1.setText(BA.ObjectToCharSequence("Dgree"));
if (mostCurrent._main._lan==1) { 
mostCurrent._devl1.setText(BA.ObjectToCharSequence("\u062f\u0631\u062c\u0647"));
 };
mostCurrent._devl1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._hardmodl.Initialize(mostCurrent.activityBA,"HardModl");
// The hardware label starts 2% of the width right of the temperature label, and the serial label
// is placed directly under it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._hardmodl.getObject()),(int) (mostCurrent._devl1.getLeft()+mostCurrent._devl1.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._devicon.getTop()+mostCurrent._devicon.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._hardmodl.setTextSize(mostCurrent._main._ftsize4);
mostCurrent._hardmodl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._hardmodl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._dsserl.Initialize(mostCurrent.activityBA,"Dsserl");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dsserl.getObject()),mostCurrent._hardmodl.getLeft(),(int) (mostCurrent._hardmodl.getTop()+mostCurrent._hardmodl.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._dsserl.setTextSize(mostCurrent._main._ftsize4);
mostCurrent._dsserl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._dsserl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
// The background image is sent back after the labels are added, so it stays behind everything
// placed so far.
mostCurrent._bkim.SendToBack();
mostCurrent._as1.Initialize(processBA,"as1");
// The dial takes the device image's width and half its height, directly under the temperature
// label; it is initialized with processBA, not the activity BA.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._as1.getObject()),mostCurrent._deviceimg.getLeft(),(int) (mostCurrent._devl1.getTop()+mostCurrent._devl1.getHeight()),mostCurrent._deviceimg.getWidth(),(int) (mostCurrent._deviceimg.getHeight()/(double)2));
mostCurrent._as1.SendToBack();
mostCurrent._as1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timel.Initialize(mostCurrent.activityBA,"timel");
// The time label sits over the lower half of the dial, inset by 5% of the width on each side.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._timel.getObject()),(int) (mostCurrent._as1.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (mostCurrent._as1.getTop()+mostCurrent._as1.getHeight()/(double)2),(int) (mostCurrent._as1.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._timel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._timel.setTextSize(mostCurrent._main._ftsize3);
mostCurrent._timel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._timel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._deviceimg.SendToBack();
mostCurrent._gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),(int[]) (anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._gd.setCornerRadius((float) (30));
mostCurrent._key1.Initialize(mostCurrent.activityBA,"key1");
// The three keys form a column at 1% of the width starting 12% down; each is 20% of the width
// square with a 10% label under it and a 2% gap, so on a 1080-pixel-wide screen the second key
// starts 216 + 108 + 21 pixels below the first.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._key1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._key1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._key1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._key1l.Initialize(mostCurrent.activityBA,"key1L");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._key1l.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._key1.getTop()+mostCurrent._key1.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._key1l.setTextSize(mostCurrent._main._ftsize4);
mostCurrent._key1l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._key1l.setText(BA.ObjectToCharSequence("ON"));
if (mostCurrent._main._lan==1) { 
mostCurrent._key1l.setText(BA.ObjectToCharSequence("\u0631\u0648\u0634\u0646"));
 };
mostCurrent._key1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._key1l.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._key2.Initialize(mostCurrent.activityBA,"key2");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._key2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._key1l.getTop()+mostCurrent._key1l.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._key2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._key2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._key2l.Initialize(mostCurrent.activityBA,"key2L");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._key2l.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._key2.getTop()+mostCurrent._key2.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._key2l.setTextSize(mostCurrent._main._ftsize4);
mostCurrent._key2l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._key2l.setText(BA.ObjectToCharSequence("OFF"));
if (mostCurrent._main._lan==1) { 
mostCurrent._key2l.setText(BA.ObjectToCharSequence("\u062e\u0627\u0645\u0648\u0634"));
 };
mostCurrent._key2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._key2l.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._key3.Initialize(mostCurrent.activityBA,"key3");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._key3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._key2l.getTop()+mostCurrent._key2l.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._key3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// For TMP1, key3 starts with the GLedOff image, which _chkwork replaces with a toggle image once a
// mode is reported.
mostCurrent._key3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"GLedOff.png").getObject()));
mostCurrent._key3l.Initialize(mostCurrent.activityBA,"key3L");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._key3l.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._key3.getTop()+mostCurrent._key3.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._key3l.setTextSize(mostCurrent._main._ftsize4);
mostCurrent._key3l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._key3l.setText(BA.ObjectToCharSequence("ON for - Minutes"));
if (mostCurrent._main._lan==1) { 
mostCurrent._key3l.setText(BA.ObjectToCharSequence("\u0631\u0648\u0634\u0646 \u0628\u0645\u062f\u062a - \u062f\u0642\u06cc\u0642\u0647"));
 };
mostCurrent._key3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._key3l.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bkim.SendToBack();
// Marks the TMP1 controls as built, so later status updates only change their content.
_pagerefresh = anywheresoftware.b4a.keywords.Common.True;
 };
// FED1 uses the same layout with different captions, and adds a date label instead of showing the
// threshold labels.
if (_pagerefresh==anywheresoftware.b4a.keywords.Common.False && (mostCurrent._devicecode).equals("FED1")) { 
mostCurrent._devicon.Initialize(mostCurrent.activityBA,"devIcon");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devicon.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),(int) (mostCurrent._deviceimg.getTop()+mostCurrent._deviceimg.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
mostCurrent._devicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"temp0.png").getObject()));
mostCurrent._devicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._devicon.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._devl3.Initialize(mostCurrent.activityBA,"DevL3");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devl3.getObject()),(int) (mostCurrent._devicon.getLeft()+mostCurrent._devicon.getWidth()),(int) (mostCurrent._devicon.getTop()+mostCurrent._devicon.getHeight()/(double)6),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._devl3.setTextSize(mostCurrent._main._ftsize3);
mostCurrent._devl3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._devl3.setTextColor((int) (0xfff63f13));
mostCurrent._devl3.setText(BA.ObjectToCharSequence("OFF Temperature"));
if (mostCurrent._main._lan==1) { 
mostCurrent._devl3.setText(BA.ObjectToCharSequence("\u062f\u0645\u0627\u06cc \u0642\u0637\u0639"));
 };
mostCurrent._devl3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._devl4.Initialize(mostCurrent.activityBA,"DevL4");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devl4.getObject()),(int) (mostCurrent._devicon.getLeft()+mostCurrent._devicon.getWidth()),(int) (mostCurrent._devl3.getTop()+mostCurrent._devl3.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._devl4.setTextSize(mostCurrent._main._ftsize3);
mostCurrent._devl4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._devl4.setTextColor((int) (0xff39fa24));
mostCurrent._devl4.setText(BA.ObjectToCharSequence("SET Temperature"));
if (mostCurrent._main._lan==1) { 
mostCurrent._devl4.setText(BA.ObjectToCharSequence("\u062f\u0645\u0627\u06cc \u0645\u0637\u0644\u0648\u0628"));
 };
mostCurrent._devl4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._devl2.Initialize(mostCurrent.activityBA,"DevL2");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devl2.getObject()),(int) (mostCurrent._devicon.getLeft()+mostCurrent._devicon.getWidth()),(int) (mostCurrent._devl4.getTop()+mostCurrent._devl4.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._devl2.setTextSize(mostCurrent._main._ftsize3);
mostCurrent._devl2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._devl2.setTextColor((int) (0xff4671b2));
mostCurrent._devl2.setText(BA.ObjectToCharSequence("ON Temperature"));
if (mostCurrent._main._lan==1) { 
mostCurrent._devl2.setText(BA.ObjectToCharSequence("\u062f\u0645\u0627\u06cc \u0648\u0635\u0644"));
 };
mostCurrent._devl2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._devl1.Initialize(mostCurrent.activityBA,"DevL1");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._devl1.getObject()),mostCurrent._devicon.getLeft(),(int) (mostCurrent._devicon.getTop()+mostCurrent._devicon.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._devl1.setTextSize(mostCurrent._main._ftsize4);
mostCurrent._devl1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._devl1.setText(BA.ObjectToCharSequence("Dgree"));
if (mostCurrent._main._lan==1) { 
mostCurrent._devl1.setText(BA.ObjectToCharSequence("\u062f\u0631\u062c\u0647"));
 };
mostCurrent._devl1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._datel.Initialize(mostCurrent.activityBA,"DateL");
// The date label ends at the icon's bottom edge, its top being 7% of the width above it, so it
// sits just above the hardware label.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._datel.getObject()),(int) (mostCurrent._devl1.getLeft()+mostCurrent._devl1.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._devicon.getTop()+mostCurrent._devicon.getHeight()- anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._datel.setTextSize(mostCurrent._main._ftsize5);
mostCurrent._datel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._datel.setTextColor((int) (0xff0a1cfa));
mostCurrent._hardmodl.Initialize(mostCurrent.activityBA,"HardModl");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._hardmodl.getObject()),(int) (mostCurrent._devl1.getLeft()+mostCurrent._devl1.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._devicon.getTop()+mostCurrent._devicon.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._hardmodl.setTextSize(mostCurrent._main._ftsize4);
mostCurrent._hardmodl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._hardmodl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._dsserl.Initialize(mostCurrent.activityBA,"Dsserl");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dsserl.getObject()),mostCurrent._hardmodl.getLeft(),(int) (mostCurrent._hardmodl.getTop()+mostCurrent._hardmodl.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._dsserl.setTextSize(mostCurrent._main._ftsize4);
mostCurrent._dsserl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._dsserl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._bkim.SendToBack();
mostCurrent._as1.Initialize(processBA,"as1");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._as1.getObject()),mostCurrent._deviceimg.getLeft(),(int) (mostCurrent._devl1.getTop()+mostCurrent._devl1.getHeight()),mostCurrent._deviceimg.getWidth(),(int) (mostCurrent._deviceimg.getHeight()/(double)2));
mostCurrent._as1.SendToBack();
mostCurrent._as1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timel.Initialize(mostCurrent.activityBA,"timel");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._timel.getObject()),(int) (mostCurrent._as1.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (mostCurrent._as1.getTop()+mostCurrent._as1.getHeight()/(double)2),(int) (mostCurrent._as1.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._timel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._timel.setTextSize(mostCurrent._main._ftsize3);
mostCurrent._timel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._timel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._deviceimg.SendToBack();
mostCurrent._gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),(int[]) (anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._gd.setCornerRadius((float) (30));
mostCurrent._key1.Initialize(mostCurrent.activityBA,"key1");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._key1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._key1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._key1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._key1l.Initialize(mostCurrent.activityBA,"key1L");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._key1l.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._key1.getTop()+mostCurrent._key1.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._key1l.setTextSize(mostCurrent._main._ftsize4);
mostCurrent._key1l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._key1l.setText(BA.ObjectToCharSequence("Feed Now"));
if (mostCurrent._main._lan==1) { 
mostCurrent._key1l.setText(BA.ObjectToCharSequence("\u0627\u0644\u0627\u0646 \u063a\u0630\u0627 \u0628\u062f\u0647"));
 };
mostCurrent._key1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._key1l.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._key2.Initialize(mostCurrent.activityBA,"key2");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._key2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._key1l.getTop()+mostCurrent._key1l.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._key2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._key2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._key2l.Initialize(mostCurrent.activityBA,"key2L");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._key2l.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._key2.getTop()+mostCurrent._key2.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._key2l.setTextSize(mostCurrent._main._ftsize4);
mostCurrent._key2l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._key2l.setText(BA.ObjectToCharSequence("Stop"));
if (mostCurrent._main._lan==1) { 
mostCurrent._key2l.setText(BA.ObjectToCharSequence("\u062a\u0648\u0642\u0641"));
 };
mostCurrent._key2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._key2l.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._key3.Initialize(mostCurrent.activityBA,"key3");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._key3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._key2l.getTop()+mostCurrent._key2l.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._key3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._key3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toggle2.png").getObject()));
mostCurrent._key3l.Initialize(mostCurrent.activityBA,"key3L");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._key3l.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._key3.getTop()+mostCurrent._key3.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._key3l.setTextSize(mostCurrent._main._ftsize4);
mostCurrent._key3l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._key3l.setText(BA.ObjectToCharSequence("Automatic"));
if (mostCurrent._main._lan==1) { 
mostCurrent._key3l.setText(BA.ObjectToCharSequence("\u063a\u0630\u0627\u062f\u0647\u06cc \u0627\u062a\u0648\u0645\u0627\u062a\u06cc\u06a9"));
 };
mostCurrent._key3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._key3l.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bkim.SendToBack();
// Marks the FED1 controls as built for this activity.
_pagerefresh = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Creates the two FTP clients and the two timers; they are initialized later, the timers in
 * activity_create and the FTP clients each time a transfer starts.
 */
public static String  _process_globals() throws Exception{
_ftp1 = new anywheresoftware.b4a.net.FTPWrapper();
_ftp2 = new anywheresoftware.b4a.net.FTPWrapper();
_timer1 = new anywheresoftware.b4a.objects.Timer();
_ftptimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Rebuilds the folder and the status request from main's current device selection before every
 * request, then starts the FTP machine at the upload step.
 */
public static String  _readstatus() throws Exception{
mostCurrent._ftpdir = "/htdocs/"+BA.ObjectToString(mostCurrent._main._deviceser.Get(mostCurrent._main._deviceseln)).substring((int) (2));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Command1.txt","$U"+BA.ObjectToString(mostCurrent._main._deviceuser.Get(mostCurrent._main._deviceseln))+"$P"+BA.ObjectToString(mostCurrent._main._devicepassword.Get(mostCurrent._main._deviceseln))+"$I$Status");
_sendcom();
return "";
}
/**
 * Restarts the cycle with a new status request on the next tick, and switches Timer1 on again in
 * case the back or home button had switched it off.
 */
public static String  _refkey_click() throws Exception{
_actst = (int) (1);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Jumps the FTP machine to the command upload whatever state it is in, and starts its timer.
 */
public static String  _sendcom() throws Exception{
_ftpst = (int) (3);
_ftptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
// action state machine: 1 send status request, 2 list the server folder, 3 wait for St1.txt,
// 4 start its download, 5 parse the status when the FTP work is done
public static String  _timer1_tick() throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// State 1 sends the status request and resets the tick counter that state 3 uses for its limit.
if (_actst==1) { 
_readstatus();
_actst = (int) (2);
_er1 = (int) (0);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if (_actst==2) { 
// Listing waits until the FTP machine is idle, so it starts only after the request upload has been
// confirmed or abandoned; the flag is cleared first so an older listing is not taken as the
// answer.
if (_ftpst==0) { 
_serverfilesen = anywheresoftware.b4a.keywords.Common.False;
_checkserverfiles();
_actst = (int) (3);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else if (_actst==3) { 
// _er1 is not reset in state 2, so the 50-tick limit, about 25 seconds, counts from the status
// request across every repeated listing.
_er1 = (int) (_er1+1);
if (_serverfilesen) { 
// When St1.txt is listed, the listing connection is closed and the download starts on the next
// tick; otherwise state 2 lists the folder again.
if (_fileexist("St1.txt")) { 
_actst = (int) (4);
_ftp1.Close();
 }else {
_actst = (int) (2);
 };
 };
// After more than 50 ticks without St1.txt the cycle starts over with a new request; this check
// runs after the listing result, so it applies even in the tick that sent state 3 back to 2.
if (_er1>50) { 
_actst = (int) (1);
_ftp1.Close();
 };
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if (_actst==4) { 
// The download runs in the FTP machine from state 10, while Timer1 waits in state 5 with a fresh
// counter.
_ftpst = (int) (10);
_ftptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_actst = (int) (5);
_er1 = (int) (0);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if (_actst==5) { 
// State 5 has no tick limit of its own: the download states always end at 0, either through their
// completion events or after their own 200-tick limits, and then the text is parsed and a new
// request is sent.
_er1 = (int) (_er1+1);
if (_ftpst==0) { 
_chkwork();
_actst = (int) (1);
_er1 = (int) (0);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
// Any other _actst value only keeps the timer running.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
}
