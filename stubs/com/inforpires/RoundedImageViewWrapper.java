// Stands in for outside code: the RoundedImageView add-on library (written here from how the app calls it).
package com.inforpires;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** An ImageView whose picture has rounded corners. */
public class RoundedImageViewWrapper extends AbsObjectWrapper<RoundedImageViewWrapper.RoundedImageView> {
    public static final String SCALETYPE_FIT_XY = "FIT_XY";

    /** Clips its drawing to a rectangle with rounded corners. */
    public static class RoundedImageView extends ImageView {
        private float cornerRadius;
        private final Path clip = new Path();
        private final RectF rect = new RectF();

        public RoundedImageView(Context context) {
            super(context);
        }

        public void setCornerRadius(float r) {
            cornerRadius = r;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (cornerRadius > 0) {
                rect.set(0, 0, getWidth(), getHeight());
                clip.reset();
                clip.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
                canvas.clipPath(clip);
            }
            super.onDraw(canvas);
        }
    }

    public void Initialize(BA ba, String eventName) {
        RoundedImageView v = new RoundedImageView(ba.context);
        v.setTag(eventName.toLowerCase(BA.cul));
        setObject(v);
    }

    public void setImageBitmap(Bitmap b) {
        getObject().setImageBitmap(b);
    }

    /** One of ImageView.ScaleType's names, e.g. SCALETYPE_FIT_XY. */
    public void setScaleType(String type) {
        getObject().setScaleType(ImageView.ScaleType.valueOf(type));
    }

    public void setCornerRadius(float r) {
        getObject().setCornerRadius(r);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void BringToFront() {
        getObject().bringToFront();
        if (getObject().getParent() instanceof View)
            ((View) getObject().getParent()).invalidate();
    }

    public void SendToBack() {
        View v = getObject();
        ViewGroup p = (ViewGroup) v.getParent();
        if (p != null) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            p.removeView(v);
            p.addView(v, 0, lp);
        }
    }

    public int getLeft() {
        return lp() != null ? lp().left : getObject().getLeft();
    }

    public int getTop() {
        return lp() != null ? lp().top : getObject().getTop();
    }

    public int getWidth() {
        return lp() != null ? lp().width : getObject().getWidth();
    }

    public int getHeight() {
        return lp() != null ? lp().height : getObject().getHeight();
    }

    private BALayout.LayoutParams lp() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? (BALayout.LayoutParams) lp : null;
    }
}
