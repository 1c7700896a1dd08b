// Stands in for outside code: the B4A runtime's Canvas and Bitmap (written here from how the app calls them).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

/**
 * Draws on a view: Initialize(view) copies how the view looks now (an ImageView's background and image,
 * another view's background) into a bitmap of its size and shows that bitmap on the view (as an
 * ImageView's image, else as its background). Each drawing then shows at once.
 */
public class CanvasWrapper {
    private Canvas canvas;
    private View target;

    public void Initialize(View view) {
        target = view;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int w = view.getWidth() > 0 ? view.getWidth() : lp != null ? lp.width : 0;
        int h = view.getHeight() > 0 ? view.getHeight() : lp != null ? lp.height : 0;
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bmp);
        if (view instanceof ImageView) {
            if (view.getWidth() == 0 && w > 0 && h > 0) {
                // Not laid out yet: lay it out where its parent will put it, so its image draws at its real size.
                int left = lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left : 0;
                int top = lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : 0;
                view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                view.layout(left, top, left + w, top + h);
            }
            view.draw(canvas);
            ImageView iv = (ImageView) view;
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageBitmap(bmp);
            iv.setBackground(null);
        } else {
            Drawable bg = view.getBackground();
            if (bg != null) {
                Rect old = bg.copyBounds();
                bg.setBounds(0, 0, bmp.getWidth(), bmp.getHeight());
                bg.draw(canvas);
                bg.setBounds(old);
            }
            view.setBackground(new BitmapDrawable(view.getResources(), bmp));
        }
    }

    private void drawn() {
        // Every drawing invalidates the target here, while B4A's Canvas leaves that to the app,
        // which must call Invalidate on the view to show what was drawn.
        target.invalidate();
    }

    /** Fills the whole bitmap with the color, replacing what was there (Transparent erases). */
    public void DrawColor(int color) {
        canvas.drawColor(color, PorterDuff.Mode.SRC);
        drawn();
    }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStrokeWidth(strokeWidth);
        canvas.drawLine(x1, y1, x2, y2, p);
        drawn();
    }

    /** Draws text with its baseline at y; the size is in sp like a label's text size. */
    public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color,
            Paint.Align align) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(typeface);
        p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                target.getResources().getDisplayMetrics()));
        p.setColor(color);
        p.setTextAlign(align);
        canvas.drawText(text, x, y, p);
        drawn();
    }

    /** A bitmap. */
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** Loads the file (dir + name as File reads them). */
        public void Initialize(String dir, String fileName) throws IOException {
            Bitmap b;
            try (InputStream in = Common.File.openInputStream(dir, fileName)) {
                b = BitmapFactory.decodeStream(in);
            }
            if (b == null)
                throw new IOException("Not a bitmap: " + dir + "/" + fileName);
            setObject(b);
        }

        /** Wraps the given bitmap. */
        public void Initialize3(Bitmap bitmap) {
            setObject(bitmap);
        }

        /** A new transparent bitmap that can be drawn on. */
        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
            getObject().compress(format, quality, out);
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }
    }
}
