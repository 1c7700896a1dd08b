// Stands in for outside code: the ArcMenu add-on class (written here from how the app calls it).
package barxdroid.ArcMenuDemo;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import java.util.ArrayList;

/**
 * A fan ("arc") menu: a main button and item buttons that fan out around it when opened. Its views
 * are added straight to the parent, so nothing of it takes touches outside its buttons. Raises
 * "<prefix>_click(itemIndex)" (1-based, in add order) and "<prefix>_animationend(isOpen)".
 * Tags: the main button "<prefix>", the items "<prefix>_item1", "<prefix>_item2"...
 */
public class arcmenu {
    private static final int DURATION = 300;

    private BA ba;
    private String prefix;
    private ViewGroup parent;
    private ImageView mainButton;
    private final ArrayList<ImageView> items = new ArrayList<>();
    private int areaWidth, areaHeight;
    private int itemWidth, itemHeight, radius;
    private int startDegrees = 180, degreesSpan = 90;
    private boolean open;

    /** width/height: the area of the menu; the fan's centre is the bottom middle of it, centred in the parent. */
    public String _initialize(BA ba, ActivityWrapper parent, Object callbackModule, String eventPrefix,
            BitmapWrapper mainBitmap, BitmapWrapper secondBitmap, int width, int height) {
        this.ba = ba;
        this.prefix = eventPrefix.toLowerCase(BA.cul);
        this.parent = (ViewGroup) parent.getObject();
        areaWidth = width;
        areaHeight = height;
        itemWidth = itemHeight = Math.min(width, height) / 4;
        radius = Math.min(width / 2, height);
        mainButton = new ImageView(ba.context);
        mainButton.setScaleType(ImageView.ScaleType.FIT_XY);
        if (mainBitmap != null && mainBitmap.getObject() != null)
            mainButton.setImageBitmap(mainBitmap.getObject());
        mainButton.setTag(prefix);
        mainButton.setOnClickListener(v -> _toggle());
        int size = Math.min(width, height) / 3;
        this.parent.addView(mainButton, new BALayout.LayoutParams(0, 0, size, size));
        placeMainButton();
        return "";
    }

    public String _setmenuitemdimensions(int width, int height) {
        itemWidth = width;
        itemHeight = height;
        return "";
    }

    /** The distance from the fan's centre to the items' centres. */
    public String _setmenuitemradius(int r) {
        radius = r;
        return "";
    }

    public String _setdegreespan(int degrees) {
        degreesSpan = degrees;
        return "";
    }

    /** Angles go clockwise on screen from "right" (0), so 270 is straight up. */
    public String _setstartdegrees(int degrees) {
        startDegrees = degrees;
        return "";
    }

    /** The size of the main button (0 x 0 hides it; the app then toggles the menu itself). */
    public String _setanimatedbuttondimensions(int width, int height) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) mainButton.getLayoutParams();
        lp.width = width;
        lp.height = height;
        mainButton.setLayoutParams(lp);
        placeMainButton();
        return "";
    }

    public String _additem(BitmapWrapper bitmap) {
        final int index = items.size() + 1;
        ImageView item = new ImageView(ba.context);
        item.setScaleType(ImageView.ScaleType.FIT_XY);
        if (bitmap != null && bitmap.getObject() != null)
            item.setImageBitmap(bitmap.getObject());
        item.setTag(prefix + "_item" + index);
        item.setVisibility(View.GONE);
        item.setOnClickListener(v -> {
            if (open)
                _toggle();
            ba.raiseEvent(arcmenu.this, prefix + "_click", index);
        });
        items.add(item);
        parent.addView(item, new BALayout.LayoutParams(0, 0, itemWidth, itemHeight));
        mainButton.bringToFront();
        return "";
    }

    /** Opens (items fly out from the centre) or closes (items hide) the menu. */
    public String _toggle() {
        open = !open;
        if (open) {
            int[] c = centre();
            int n = items.size();
            for (int i = 0; i < n; i++) {
                ImageView item = items.get(i);
                double a = Math.toRadians(startDegrees + (n < 2 ? 0 : degreesSpan * (double) i / (n - 1)));
                int x = clamp(c[0] + (int) Math.round(radius * Math.cos(a)) - itemWidth / 2, parentWidth() - itemWidth);
                int y = clamp(c[1] + (int) Math.round(radius * Math.sin(a)) - itemHeight / 2, parentHeight() - itemHeight);
                item.setLayoutParams(new BALayout.LayoutParams(x, y, itemWidth, itemHeight));
                item.setVisibility(View.VISIBLE);
                item.bringToFront();
                item.setTranslationX(c[0] - itemWidth / 2 - x);
                item.setTranslationY(c[1] - itemHeight / 2 - y);
                item.animate().translationX(0).translationY(0).setDuration(DURATION).start();
            }
            mainButton.bringToFront();
        } else {
            for (ImageView item : items) {
                item.animate().cancel();
                item.setTranslationX(0);
                item.setTranslationY(0);
                item.setVisibility(View.GONE);
            }
        }
        mainButton.animate().rotation(open ? 45 : 0).setDuration(DURATION).start();
        final boolean state = open;
        BA.handler.postDelayed(() -> ba.raiseEvent(arcmenu.this, prefix + "_animationend", state), open ? DURATION : 0);
        return "";
    }

    public boolean _isopen() {
        return open;
    }

    private void placeMainButton() {
        int[] c = centre();
        BALayout.LayoutParams lp = (BALayout.LayoutParams) mainButton.getLayoutParams();
        lp.left = c[0] - lp.width / 2;
        lp.top = c[1] - lp.height / 2;
        mainButton.setLayoutParams(lp);
    }

    /** The fan's centre: the bottom middle of the menu area, which is centred in the parent. */
    private int[] centre() {
        int w = parentWidth(), h = parentHeight();
        return new int[] { w / 2, (h - areaHeight) / 2 + areaHeight };
    }

    private int parentWidth() {
        if (parent.getWidth() > 0)
            return parent.getWidth();
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    private int parentHeight() {
        if (parent.getHeight() > 0)
            return parent.getHeight();
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    private static int clamp(int v, int max) {
        return Math.max(0, Math.min(v, Math.max(0, max)));
    }
}
