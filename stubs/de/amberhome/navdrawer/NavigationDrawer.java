// Stands in for outside code: the NavigationDrawer add-on library (written here from how the app calls it).
package de.amberhome.navdrawer;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * A full-size layout over the parent with a content panel and one or two drawer panels at the
 * left or right edge. A drawer is hidden (GONE) while closed and slides in when opened.
 */
public class NavigationDrawer {
    public final int GRAVITY_LEFT = Gravity.LEFT;
    public final int GRAVITY_RIGHT = Gravity.RIGHT;

    private static final int DURATION = 250;

    private DrawerRoot root;
    private BALayout content;
    private Drawer primary, secondary;

    /** One drawer panel and the edge it comes from. */
    private static final class Drawer {
        final BALayout panel;
        final int width, gravity;

        Drawer(Context context, int width, int gravity) {
            panel = new BALayout(context);
            panel.setClickable(true); // takes the touches that fall on it
            panel.setVisibility(View.GONE);
            this.width = width;
            this.gravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        }

        /** The translation that puts the panel just outside its edge. */
        float outside() {
            return gravity == Gravity.LEFT ? -width : width;
        }
    }

    /** Lays the content out over the whole area and each drawer at its edge. */
    private final class DrawerRoot extends ViewGroup {
        private float downX = -1;

        DrawerRoot(Context context) {
            super(context);
        }

        /** A drag that starts at the left or right edge opens the drawer of that edge. */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            int edge = (int) (20 * getResources().getDisplayMetrics().density);
            if (e.getAction() == MotionEvent.ACTION_DOWN)
                downX = e.getX() < edge || e.getX() > getWidth() - edge ? e.getX() : -1;
            else if (downX >= 0 && e.getAction() != MotionEvent.ACTION_CANCEL && Math.abs(e.getX() - downX) > edge) {
                OpenDrawer2(downX < edge ? Gravity.LEFT : Gravity.RIGHT);
                downX = -1;
                return true;
            }
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            return onInterceptTouchEvent(e) || downX >= 0;
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            int w = MeasureSpec.getSize(widthSpec), h = MeasureSpec.getSize(heightSpec);
            setMeasuredDimension(w, h);
            int hs = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
            content.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), hs);
            for (Drawer d : new Drawer[] { primary, secondary })
                if (d != null)
                    d.panel.measure(MeasureSpec.makeMeasureSpec(d.width, MeasureSpec.EXACTLY), hs);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int w = r - l, h = b - t;
            content.layout(0, 0, w, h);
            for (Drawer d : new Drawer[] { primary, secondary })
                if (d != null) {
                    int left = d.gravity == Gravity.LEFT ? 0 : w - d.width;
                    d.panel.layout(left, 0, left + d.width, h);
                }
        }
    }

    /** Adds the drawer layout over the whole parent; the main drawer is width wide at the gravity edge. */
    public void Initialize2(BA ba, String eventName, PanelWrapper parent, int width, int gravity) {
        Context c = ba.context;
        root = new DrawerRoot(c);
        root.setTag(eventName.toLowerCase(BA.cul));
        content = new BALayout(c);
        primary = new Drawer(c, width, gravity);
        root.addView(content);
        root.addView(primary.panel);
        ((ViewGroup) parent.getObject()).addView(root, new BALayout.LayoutParams(0, 0,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** A second drawer at the other edge (gravity), width wide. */
    public void AddSecondaryDrawer(int width, int gravity) {
        secondary = new Drawer(root.getContext(), width, gravity);
        root.addView(secondary.panel);
    }

    public PanelWrapper getContentPanel() {
        return wrap(content);
    }

    public PanelWrapper getNavigationPanel() {
        return wrap(primary.panel);
    }

    public PanelWrapper getSecondaryNavigationPanel() {
        return wrap(secondary.panel);
    }

    /** Opens the drawer at the given edge (GRAVITY_LEFT / GRAVITY_RIGHT). */
    public void OpenDrawer2(int gravity) {
        Drawer d = find(gravity);
        if (d == null || d.panel.getVisibility() == View.VISIBLE)
            return;
        d.panel.setVisibility(View.VISIBLE);
        d.panel.bringToFront();
        d.panel.setTranslationX(d.outside());
        d.panel.animate().translationX(0).setDuration(DURATION).start();
    }

    /** Closes the drawer at the given edge. */
    public void CloseDrawer2(int gravity) {
        Drawer d = find(gravity);
        if (d == null)
            return;
        // The drawer vanishes at once here, with no slide out, unlike the NavigationDrawer
        // library, which is built on Android's DrawerLayout and animates the drawer closed.
        d.panel.animate().cancel();
        d.panel.setTranslationX(0);
        d.panel.setVisibility(View.GONE);
    }

    /** Closes the main drawer. */
    public void CloseDrawer() {
        CloseDrawer2(primary.gravity);
    }

    private Drawer find(int gravity) {
        int g = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (primary != null && primary.gravity == g)
            return primary;
        if (secondary != null && secondary.gravity == g)
            return secondary;
        return null;
    }

    private static PanelWrapper wrap(ViewGroup vg) {
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), vg);
    }
}
