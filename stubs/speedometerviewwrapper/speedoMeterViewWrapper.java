// Stands in for outside code: the SpeedometerView add-on library (written here from how the app calls it).
package speedometerviewwrapper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.ArrayList;

/** A half-round gauge: coloured ranges, major ticks with labels, minor ticks and a needle. */
public class speedoMeterViewWrapper extends AbsObjectWrapper<speedoMeterViewWrapper.SpeedometerView> {

    /** Draws the gauge over its width, the arc's centre at the bottom middle. */
    public static class SpeedometerView extends View {
        double maxSpeed = 100, speed, majorTickStep = 20;
        int minorTicks = 1;
        float labelTextSize;
        final ArrayList<double[]> ranges = new ArrayList<>(); // from, to, colour
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();

        public SpeedometerView(Context context) {
            super(context);
            labelTextSize = sp(12);
        }

        float sp(float v) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
        }

        /** The angle on screen of a value: 180 (left) for 0 up to 360 (right) for maxSpeed. */
        private float angle(double v) {
            double f = maxSpeed <= 0 ? 0 : Math.max(0, Math.min(1, v / maxSpeed));
            return (float) (180 + 180 * f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth(), h = getHeight();
            float cx = w / 2, cy = h - labelTextSize / 2;
            float r = Math.max(1, Math.min(w / 2, cy) - labelTextSize / 2);
            float band = r / 8;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(band);
            oval.set(cx - r + band / 2, cy - r + band / 2, cx + r - band / 2, cy + r - band / 2);
            paint.setColor(Color.DKGRAY);
            canvas.drawArc(oval, 180, 180, false, paint);
            for (double[] range : ranges) {
                paint.setColor((int) range[2]);
                float a = angle(range[0]);
                canvas.drawArc(oval, a, angle(range[1]) - a, false, paint);
            }
            paint.setColor(Color.WHITE);
            paint.setTextSize(labelTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            if (majorTickStep > 0 && maxSpeed > 0) {
                double minorStep = majorTickStep / (minorTicks + 1);
                for (int i = 0; i * minorStep <= maxSpeed + 1e-9; i++) {
                    double v = i * minorStep;
                    boolean major = i % (minorTicks + 1) == 0;
                    tick(canvas, cx, cy, r - band, major ? band * 1.5f : band * 0.7f, angle(v), major ? 3 : 1);
                    if (major) {
                        double a = Math.toRadians(angle(v));
                        float lr = r - band * 3.5f;
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawText(BA.NumberToString(Math.round(v * 100) / 100.0), cx + (float) (lr * Math.cos(a)),
                                cy + (float) (lr * Math.sin(a)) + labelTextSize / 3, paint);
                    }
                }
            }
            paint.setColor(Color.RED);
            tick(canvas, cx, cy, 0, r - band, angle(speed), band / 3);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, band / 2, paint);
        }

        /** A radial line from radius `from` inwards-to-outwards over `length`. */
        private void tick(Canvas c, float cx, float cy, float from, float length, float angleDeg, float stroke) {
            double a = Math.toRadians(angleDeg);
            float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
            float start = from == 0 ? 0 : from - length;
            float end = from == 0 ? length : from;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            c.drawLine(cx + start * cos, cy + start * sin, cx + end * cos, cy + end * sin, paint);
        }
    }

    public void Initialize(BA ba, String eventName) {
        SpeedometerView v = new SpeedometerView(ba.context);
        v.setTag(eventName.toLowerCase(BA.cul));
        setObject(v);
    }

    public void setMaxSpeed(double max) {
        getObject().maxSpeed = max;
        getObject().invalidate();
    }

    /** Colours the scale from `from` to `to`; ranges add up (the last one drawn on top). */
    public void addColoredRange(double from, double to, int color) {
        getObject().ranges.add(new double[] { from, to, color });
        getObject().invalidate();
    }

    public void setMajorTickStep(double step) {
        getObject().majorTickStep = step;
        getObject().invalidate();
    }

    /** The number of minor ticks between two major ticks. */
    public void setMinorTicks(int n) {
        getObject().minorTicks = Math.max(0, n);
        getObject().invalidate();
    }

    /** The labels' text size in sp. */
    public void setLabelTextSize(int size) {
        getObject().labelTextSize = getObject().sp(size);
        getObject().invalidate();
    }

    /** Where the needle points. */
    public void setSpeed(double value) {
        getObject().speed = value;
        getObject().invalidate();
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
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
