/*
 * Shows a form for adding or editing one place record, stored as plcn.cnf plus a picture,
 * home4.png, under /User/plc<seln>/ in the default external directory. The lifecycle code creates
 * the process BA once and waits for the first layout. It then runs _globals to make fresh view
 * wrappers and _activity_create to build the form, filling it from the stored map when
 * main._edtdev is set. Tapping the picture or the finger icon opens an image chooser. Its Choose1
 * result writes tmp.png and records that path in _bmpfile, which _savebt_click later copies to
 * home4.png. _delbt_click removes the folder and renumbers the later ones, and every folder path
 * comes from main._seln at the moment of the call.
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
import anywheresoftware.b4a.specci48.spdialogs.SPDialogs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class addplace extends Activity implements B4AActivity{
	/**
	 * The current instance. Static event subs such as _savebt_click read every view and _bmpfile
	 * through it, so they always act on the instance that is in front. onCreate and onResume set
	 * it, and onPause clears it unless dontPause is set.
	 */
	public static addplace mostCurrent;
	/**
	 * A static flag shared by every instance. onCreate resets it and WaitForLayout sets it just
	 * before afterFirstLayout, so the create path runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Delivered as _firsttime to activity_create and cleared after the first create in the
	 * process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * The process-wide BA. This module's subs also pass it to StartActivity and to the image
	 * chooser's Show.
	 */
	public static BA processBA;
    /**
     * Null until the first layout. The view wrappers, the Msgbox3 dialog and the percentage sizes
     * in activity_create all use it.
     */
    BA activityBA;
    /**
     * Null until afterFirstLayout runs, and onPause does nothing while it is null.
     */
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * A weak reference to a paused instance that is not finishing. The next onCreate finishes that
     * instance, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Null means activity_keypress has not been looked up yet. After the first key press it caches
     * the answer for this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	 /**
	  * Leaves the screen empty. The form is built only once the layout has been measured, through
	  * WaitForLayout, afterFirstLayout and activity_create.
	  */
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is static, so it is created once per process and reused by later instances.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "HF.Smart1", "HF.Smart1.addplace");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// Only one instance is kept. An older one recorded in onPause is finished when a new
			// one is created.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (addplace).");
				p.finish();
			}
		}
        // Marks the process paused until the first resume that afterFirstLayout raises.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Cleared here and set again in afterFirstLayout, once the per-activity BA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that a new instance runs its own first-layout setup even if an earlier instance
		// set the flag.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is scheduled only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width. It then pins the layout params to
	 * the measured size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		/**
		 * Runs on BA.handler. An unmeasured layout has width 0, so the runnable posts itself again
		 * every 5 ms until a size is known.
		 */
		public void run() {
			// Stops if layout already finished or no instance is current, for example after a
			// pause.
			if (afterFirstLayout || mostCurrent == null)
				return;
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
	private void afterFirstLayout() {
        // Another instance may have become current while this one was waiting for layout.
        if (this != mostCurrent)
			return;
		// The per-activity BA is built only after the layout size has been pinned.
		activityBA = new BA(this, layout, processBA, "HF.Smart1", "HF.Smart1.addplace");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			// isFirst is true only for the first create in the process, so the SHELL event fires
			// at most once.
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "HF.Smart1.addplace", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // main's process globals run first, through reflection.
        initializeProcessGlobals();		
        // Must come before activity_create. _globals creates the wrappers, the GradientDrawable
        // and the Msgbox3 that activity_create and the click subs use, and those would otherwise
        // be null.
        initializeGlobals();
        
        BA.LogInfo("** Activity (addplace) Create, isFirst = " + isFirst + " **");
        // activity_create builds the form and, in edit mode, loads the stored place into it.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity, which would have paused this one and
		// cleared mostCurrent.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (addplace) Resume **");
        // The first resume is raised directly here. Later resumes go through ResumeMessage.
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu makes Android call onCreateOptionsMenu again, so menu items added
        // during activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called through reflection because invalidateOptionsMenu exists only from API 11.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Items are stored here until onCreateOptionsMenu adds them to the Android menu.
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
                // The home button is enabled only when an activity_actionbarhomeclick sub exists
                // to handle it.
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu completely, and the menu items below are
        // not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no stored items the method returns false, so Android shows no options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA.cul, so the click sub name does not depend on
			// the case used when the item was added.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // android.R.id.home is the action bar home button. It becomes activity_actionbarhomeclick, and
    // every other item gets the default handling.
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
    // Always returns true, whatever the hook does.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<event name>_click" with the item title as sender. For example, an item added with
	 * event name "Save" raises "save_click".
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
		return addplace.class;
	}
    /**
     * run uses the keyCode field, while runDirectly uses its own parameter.
     */
    private class HandleKeyDelayed implements Runnable {
    	int keyCode;
    	public void run() {
    		runDirectly(keyCode);
    	}
    	public boolean runDirectly(int keyCode) {
    		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
    		// A null or true result from activity_keypress consumes the key. Back with false
    		// finishes the activity.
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
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
 	if (onKeySubExist == null)
 		onKeySubExist = processBA.subExists("activity_keypress");
 	if (onKeySubExist) {
 		// On API 18 and above, Back is posted to the handler and reported as handled at once. The
 		// keypress event then runs after onKeyDown returns.
 		if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
 			HandleKeyDelayed hk = new HandleKeyDelayed();
 			hk.keyCode = keyCode;
			BA.handler.post(hk);
			return true;
 		}
 		else {
			HandleKeyDelayed hk = new HandleKeyDelayed();
 			if (hk.runDirectly(keyCode))
 				return true;
 		}
 	}
	// The default key handling runs when no hook or sub consumed the key.
	return super.onKeyDown(keyCode, event);
}
@Override
 public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
	if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
			// The same consume rule as activity_keypress, but without the special Back case.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		// A null or true result consumes the key-up. false passes it to the default handling.
		if (res == null || res == true)
				return true;
	}
		return super.onKeyUp(keyCode, event);
}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Later getIntent calls return this intent instead of the one that started the screen.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null if the activity pauses before the first layout finished.
        if (_activity == null)
            return;
		// Only the current instance raises activity_pause.
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // With dontPause set, the pause event is raised, but mostCurrent stays and the process is
        // not marked paused.
        if (!dontPause)
            BA.LogInfo("** Activity (addplace) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (addplace) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // With mostCurrent null, pending WaitForLayout runs stop and queued ResumeMessage runs
            // are dropped.
            mostCurrent = null;
        }

        // Remembered only when not finishing, so the next onCreate can finish this instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared whichever instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	/**
	 * Holds the target weakly, so a queued message does not keep a finished instance in memory.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>( activity);
		}
		public void run() {
            addplace mc = mostCurrent;
            // The resume event is dropped if another instance became current after this message
            // was posted.
            if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (addplace) Resume **");
            // mostCurrent is checked again because it can change between the two checks.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null); 
		}
	}
	@Override
	public void onResume() {
		super.onResume();
        // Set before the post, so the queued ResumeMessage matches this instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Resume for the first create is raised by afterFirstLayout. The post here covers later
        // resumes.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
	 @Override
		protected void onActivityResult(int requestCode, int resultCode,
		      android.content.Intent data) {
       // processBA receives the result before the hook does. The hook gets only the two codes, not
       // the intent.
       processBA.onActivityResult(requestCode, resultCode, data);
       processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One event is raised per permission. For example, permissions A and B with results 0 and
        // -1 raise (A, true) and then (B, false).
        for (int i = 0; i < permissions.length; i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED. One event is raised per
            // permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }
    /**
     * Looks up the class "<package>.main" by name, so it depends on the application's package
     * name.
     */
    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals on <package>.main through reflection. Any failure is
            // rethrown unchecked and stops the create.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Process-level, created once in _process_globals. _plcim_click initializes it again with the
 * event name "Choose1" on every tap, so the answer arrives in _choose1_result.
 */
public static anywheresoftware.b4a.phone.Phone.ContentChooser _chooser = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkim = null;
public anywheresoftware.b4a.objects.EditTextWrapper _plcedtn = null;
public anywheresoftware.b4a.objects.EditTextWrapper _plcedtp = null;
public anywheresoftware.b4a.objects.EditTextWrapper _plcedts = null;
public anywheresoftware.b4a.objects.EditTextWrapper _plcedti = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _plcim = null;
public anywheresoftware.b4a.objects.LabelWrapper _menulab = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkhome = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bkmenu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _savebt = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _delbt = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _chngim = null;
/**
 * One GradientDrawable is shared as the background of all four edit fields.
 */
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
/**
 * The path of the picked picture, relative to the default external directory. An empty string
 * means no picture was picked during this create, and _globals resets it.
 */
public static String _bmpfile = "";
/**
 * A dialog whose Show returns the pressed button as a DialogResponse value.
 */
public SPDialogs.Msgbox3 _msg = null;
public HF.Smart1.main _main = null;
public HF.Smart1.general _general = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.Map _plc = null;
mostCurrent._bkim.Initialize(mostCurrent.activityBA,"bkim");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bkim.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._bkim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bkim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gears2.jpg").getObject()));
mostCurrent._menulab.Initialize(mostCurrent.activityBA,"menulab");
// Title band across the full width at the top, 10%y tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._menulab.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._menulab.setTextSize((float) (mostCurrent._main._ftsize5));
mostCurrent._menulab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._menulab.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Must be initialized before the _fieldadd calls, because _fieldadd sets it as each field's
// background.
mostCurrent._gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),(int[]) anywheresoftware.b4a.keywords.Common.Null);
mostCurrent._gd.setCornerRadius((float) (50));
// The four fields of plcn.cnf, one under the other: N: name, P: local address, S: SIM number, I: Internet host.
_fieldadd(mostCurrent._plcedtn,"plcedtn",(int) (11));
// Tops 11, 20, 29 and 38 %y, each field 8%y tall, leave a 1%y gap. The first field spans 11 to 19
// and the next one starts at 20.
_fieldadd(mostCurrent._plcedtp,"plcedtp",(int) (20));
_fieldadd(mostCurrent._plcedts,"plcedts",(int) (29));
_fieldadd(mostCurrent._plcedti,"plcedti",(int) (38));
mostCurrent._plcim.Initialize(mostCurrent.activityBA,"plcim");
// Left 28%x plus width 44%x leaves 28%x on the right, so the square picture is centred
// horizontally, starting at 48%y.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._plcim.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (48),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44),mostCurrent.activityBA));
mostCurrent._plcim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._plcim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"image1.png").getObject()));
mostCurrent._chngim.Initialize(mostCurrent.activityBA,"chngim");
// Placed in the bottom-right corner of plcim. On a 1000-pixel-wide screen plcim is 440 pixels from
// left 280, the icon is 150, and its left is 280+440-150=570, so both right edges meet at 720.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._chngim.getObject()),(int) (mostCurrent._plcim.getLeft()+mostCurrent._plcim.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)),(int) (mostCurrent._plcim.getTop()+mostCurrent._plcim.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._chngim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._chngim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"finger1.png").getObject()));
mostCurrent._bkhome.Initialize(mostCurrent.activityBA,"bkhome");
// Bottom row at 87%y: home, back, save and delete start at 10, 30, 50 and 70 %x. Each is a 16%x
// square, leaving 4%x between them.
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
// The delete button is only visible when editing an existing place.
mostCurrent._delbt.setVisible(mostCurrent._main._edtdev);
if (mostCurrent._main._edtdev) { 
// Edit mode: the place record and its picture are loaded into the fields.
_plc = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/plcn.cnf");
// The keys N:, P:, S: and I: are the same ones _savebt_click writes.
mostCurrent._plcedtn.setText(BA.ObjectToCharSequence(_plc.Get((Object)("N:"))));
mostCurrent._plcedtp.setText(BA.ObjectToCharSequence(_plc.Get((Object)("P:"))));
mostCurrent._plcedts.setText(BA.ObjectToCharSequence(_plc.Get((Object)("S:"))));
mostCurrent._plcedti.setText(BA.ObjectToCharSequence(_plc.Get((Object)("I:"))));
// The stored picture replaces the default image1.png only if home4.png exists in the place folder.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/home4.png")) { 
mostCurrent._plcim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/home4.png").getObject()));
 };
 };
// Hints and title are set only for _lan 0 and 1. For any other value the fields have no hint and
// the title stays empty.
if (mostCurrent._main._lan==0) { 
mostCurrent._plcedtn.setHint("Enter Place name");
mostCurrent._plcedtp.setHint("Local address (IP)");
mostCurrent._plcedts.setHint("SIM number");
mostCurrent._plcedti.setHint("Internet address");
if (mostCurrent._main._edtdev) { 
// For example, seln 3 gives "Edit Place No.3 :". The add branch differs only in its first word.
mostCurrent._menulab.setText(BA.ObjectToCharSequence("Edit Place No."+BA.NumberToString(mostCurrent._main._seln)+" :"));
 }else {
mostCurrent._menulab.setText(BA.ObjectToCharSequence("Add Place No."+BA.NumberToString(mostCurrent._main._seln)+" :"));
 };
 };
if (mostCurrent._main._lan==1) { 
mostCurrent._plcedtn.setHint("\u0646\u0627\u0645 \u0645\u06a9\u0627\u0646 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
mostCurrent._plcedtp.setHint("\u0622\u062f\u0631\u0633 \u0645\u062d\u0644\u06cc (IP)");
mostCurrent._plcedts.setHint("\u0634\u0645\u0627\u0631\u0647 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a");
mostCurrent._plcedti.setHint("\u0622\u062f\u0631\u0633 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a\u06cc");
if (mostCurrent._main._edtdev) { 
mostCurrent._menulab.setText(BA.ObjectToCharSequence("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u06a9\u0627\u0646 \u0634\u0645\u0627\u0631\u0647 "+BA.NumberToString(mostCurrent._main._seln)+" :"));
 }else {
mostCurrent._menulab.setText(BA.ObjectToCharSequence("\u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0645\u06a9\u0627\u0646 \u0634\u0645\u0627\u0631\u0647 "+BA.NumberToString(mostCurrent._main._seln)+" :"));
 };
 };
return "";
}
/**
 * Adds one rounded yellow edit field at the given top (in %y), as addfloor styles its name field.
 */
public static String  _fieldadd(anywheresoftware.b4a.objects.EditTextWrapper _edt,String _eventname,int _top) throws Exception{
// Initializes the wrapper passed in, which is the same object held in the mostCurrent field, so
// the field is usable afterwards. The event name sets the prefix of that field's event subs.
_edt.Initialize(mostCurrent.activityBA,_eventname);
// Left 10%x and width 80%x centre the field, and its height is 8%y.
mostCurrent._activity.AddView((android.view.View)(_edt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (_top),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_edt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_edt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_edt.setTextSize((float) (mostCurrent._main._ftsize6));
_edt.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd.getObject()));
_edt.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
return "";
}
/**
 * Empty: nothing is stored or reloaded on pause or resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Finishes the form before starting Main, so any unsaved input is dropped.
 */
public static String  _bkhome_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
return "";
}
/**
 * The back icon goes to Setting. Like save and delete, it finishes this screen first.
 */
public static String  _bkmenu_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Setting");
return "";
}
/**
 * The finger icon behaves exactly like tapping the picture.
 */
public static String  _chngim_click() throws Exception{
_plcim_click();
return "";
}
/**
 * _success is false when no image came back, for example when the chooser was closed. Only a toast
 * is shown then.
 */
public static String  _choose1_result(boolean _success,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
if (_success) { 
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Loads the chosen file from the directory and name the chooser returned.
_bmp.Initialize(_dir,_filename);
// A new place has no folder yet; the picture waits in it as tmp.png until save.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln));
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// False means no append, so each new pick overwrites tmp.png.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/tmp.png",anywheresoftware.b4a.keywords.Common.False);
// The picture is written as PNG at quality 100, whatever format the source file had.
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
// Closed before LoadBitmap below reads the same file back.
_out.Close();
// Only this path is kept. The picture reaches home4.png only when save is pressed.
mostCurrent._bmpfile = "/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/tmp.png";
mostCurrent._plcim.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._bmpfile).getObject()));
 }else {
// The toast text follows the active language, and other values of _lan show none.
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
 * Deletes the place folder and moves each later place folder down by one, so folders stay
 * plc0..plc(n-1): Setting and general take a tile's position for the folder number.
 */
public static String  _delbt_click() throws Exception{
// Starts at 0, so if neither language branch shows the dialog, neither answer branch below matches
// and nothing is deleted.
int _answrmsg = 0;
int _k = 0;
_answrmsg = 0;
if (mostCurrent._main._lan==0) { 
// Show returns the pressed button as an int, and the code below acts on it. The cancel text is
// empty, so only Yes and No are labelled.
_answrmsg = mostCurrent._msg.Show(BA.ObjectToCharSequence("Clear all Place data?"),BA.ObjectToCharSequence("Caution:"),BA.ObjectToCharSequence("Yes"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("No"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"delete1.png").getObject()),mostCurrent.activityBA);
 };
if (mostCurrent._main._lan==1) { 
_answrmsg = mostCurrent._msg.Show(BA.ObjectToCharSequence("\u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u062a\u0645\u0627\u0645 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u06cc\u0646 \u0645\u06a9\u0627\u0646 \u0631\u0627 \u067e\u0627\u06a9 \u06a9\u0646\u06cc\u062f\u061f"),BA.ObjectToCharSequence("\u0627\u062e\u0637\u0627\u0631:"),BA.ObjectToCharSequence("\u0628\u0644\u0647"),BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("\u062e\u06cc\u0631"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"delete1.png").getObject()),mostCurrent.activityBA);
};
if (_answrmsg==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// The whole place folder, including plcn.cnf, home4.png and tmp.png, is removed through general.
mostCurrent._general._deletedirdefaultexternal(mostCurrent.activityBA,"/User/plc"+BA.NumberToString(mostCurrent._main._seln));
{
final int step1 = 1;
final int limit1 = (int) (100);
// Worked case: seln 2 with folders plc0 to plc4. After plc2 is deleted, k=3 renames plc3 to plc2
// and k=4 renames plc4 to plc3. From k=5 to 100 no plcn.cnf exists, so nothing moves.
_k = (int) (mostCurrent._main._seln+1) ;
for (;_k <= limit1 ;_k = _k + step1 ) {
// Only folders with a plcn.cnf are moved. A folder numbered above 100 is never renamed.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(_k)+"/plcn.cnf")) { 
mostCurrent._general._renamefolder(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/User","plc"+BA.NumberToString(_k),"plc"+BA.NumberToString(_k-1));
 };
 }
};
// Setting is started after the renumbering, so it sees the new folder order.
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
 * Runs on every create, so a picture picked in an earlier instance is never saved by this one,
 * because _bmpfile starts empty again.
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
mostCurrent._plcedtp = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._plcedts = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._plcedti = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._menulab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._bmpfile = "";
mostCurrent._msg = new SPDialogs.Msgbox3();
return "";
}
/**
 * Opens the chooser filtered to image MIME types. Its title follows the active language.
 */
public static String  _plcim_click() throws Exception{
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
 * Creates the chooser once per process. _plcim_click initializes it again for each use.
 */
public static String  _process_globals() throws Exception{
_chooser = new anywheresoftware.b4a.phone.Phone.ContentChooser();
return "";
}
/**
 * Writes plcn.cnf (N:, P:, S:, I:) and home4.png into /User/plc<seln>/, creating the folder when
 * missing, then goes back to Setting.
 */
public static String  _savebt_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _plc = null;
// finish only asks Android to close the screen, so the writes below still run and read this
// instance's fields.
mostCurrent._activity.Finish();
// Creates the folder for a new place. For an existing place it is already there.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln));
// An empty name is stored as a fixed "no name" text in the active language.
if (mostCurrent._plcedtn.getText().equals("")) { 
if (mostCurrent._main._lan==0) { 
mostCurrent._plcedtn.setText(BA.ObjectToCharSequence("No Name"));
 };
if (mostCurrent._main._lan==1) { 
mostCurrent._plcedtn.setText(BA.ObjectToCharSequence("\u0628\u062f\u0648\u0646 \u0646\u0627\u0645"));
 };
 };
// A new map is written each time, so the record is fully replaced rather than merged with the old
// file.
_plc = new anywheresoftware.b4a.objects.collections.Map();
_plc.Initialize();
_plc.Put((Object)("N:"),(Object)(mostCurrent._plcedtn.getText()));
_plc.Put((Object)("P:"),(Object)(mostCurrent._plcedtp.getText()));
_plc.Put((Object)("S:"),(Object)(mostCurrent._plcedts.getText()));
_plc.Put((Object)("I:"),(Object)(mostCurrent._plcedti.getText()));
// The record is written to /User/plc<seln>/plcn.cnf; for example, seln 4 writes
// /User/plc4/plcn.cnf.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/plcn.cnf",_plc);
// The chosen picture becomes home4.png; a new place without one gets the default picture, an
// edited place keeps its own.
if ((mostCurrent._bmpfile).equals("") == false) { 
// Copies tmp.png to home4.png, replacing any picture stored before.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._bmpfile,anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/home4.png");
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/home4.png") == false) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"image1.png",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/User/plc"+BA.NumberToString(mostCurrent._main._seln)+"/home4.png");
 };
// Returns to Setting once the record and picture are in place.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Setting");
return "";
}
}
