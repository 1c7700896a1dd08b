// Stands in for outside code: the ice.mlv ListView add-on library (written here from how the app calls it).
package ice.mlv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

/**
 * A ListView with header and footer views. Rows added at any time (also after SetData) show up.
 * Raises "<event>_ItemClick(position, value)": position counts the header views first (so the
 * first row is 1 with one header); value is the row's first text. Headers and footers are not
 * clickable.
 */
public class ListViewWrapper extends AbsObjectWrapper<ListView> {
    /** How one kind of row looks; the app sets these before adding rows. */
    public static class ListViewLayout {
        public TextView Label;
        public Drawable Background;
        public Drawable SelectedBackground;
        final int height;

        ListViewLayout(Context c, int heightDip, float textSize) {
            Label = new TextView(c);
            Label.setTextSize(textSize);
            Label.setTextColor(Color.WHITE);
            Label.setGravity(Gravity.CENTER_VERTICAL);
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDip,
                    c.getResources().getDisplayMetrics());
        }
    }

    private static final class Row {
        final ListViewLayout layout;
        final String text1, text2;
        final Bitmap bitmap;

        Row(ListViewLayout layout, String text1, String text2, Bitmap bitmap) {
            this.layout = layout;
            this.text1 = text1;
            this.text2 = text2;
            this.bitmap = bitmap;
        }
    }

    private final ArrayList<Row> rows = new ArrayList<>();
    private ListViewLayout singleLine, twoLinesAndBitmap;
    private Adapter adapter;

    public void Initialize(final BA ba, String eventName) {
        Context c = ba.context;
        ListView lv = new ListView(c);
        final String event = eventName.toLowerCase(BA.cul);
        lv.setTag(event);
        singleLine = new ListViewLayout(c, 50, 20);
        twoLinesAndBitmap = new ListViewLayout(c, 60, 20);
        adapter = new Adapter();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, view, position, id) -> {
            if (ba.subExists(event + "_itemclick"))
                ba.raiseEvent(ListViewWrapper.this, event + "_itemclick", position, parent.getItemAtPosition(position));
        });
        setObject(lv);
    }

    public ListViewLayout getSingleLineLayout() {
        return singleLine;
    }

    public ListViewLayout getTwoLinesAndBitmap() {
        return twoLinesAndBitmap;
    }

    public void setDivider(Drawable d) {
        getObject().setDivider(d);
    }

    public void setDividerHeight(int h) {
        getObject().setDividerHeight(h);
    }

    public void AddHeaderView(View v) {
        getObject().addHeaderView(v, null, false);
    }

    public void AddFooterView(View v) {
        getObject().addFooterView(v, null, false);
    }

    /** Shows the rows added so far (later rows show up by themselves). */
    public void SetData() {
        adapter.notifyDataSetChanged();
    }

    public void AddTwoLinesAndBitmap(String text1, String text2, Bitmap bitmap) {
        rows.add(new Row(twoLinesAndBitmap, text1, text2, bitmap));
        adapter.notifyDataSetChanged();
    }

    public void Clear() {
        rows.clear();
        adapter.notifyDataSetChanged();
    }

    /** Takes the list out of its parent. */
    public void RemoveView() {
        ViewGroup p = (ViewGroup) getObject().getParent();
        if (p != null)
            p.removeView(getObject());
    }

    private final class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position).text1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row r = rows.get(position);
            Context c = parent.getContext();
            LinearLayout line = new LinearLayout(c);
            line.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, r.layout.height));
            line.setGravity(Gravity.CENTER_VERTICAL);
            if (r.layout.Background != null || r.layout.SelectedBackground != null) {
                StateListDrawable s = new StateListDrawable();
                if (r.layout.SelectedBackground != null)
                    s.addState(new int[] { android.R.attr.state_pressed }, copy(r.layout.SelectedBackground));
                if (r.layout.Background != null)
                    s.addState(new int[0], copy(r.layout.Background));
                line.setBackground(s);
            }
            if (r.bitmap != null) {
                ImageView iv = new ImageView(c);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setImageBitmap(r.bitmap);
                line.addView(iv, new LinearLayout.LayoutParams(r.layout.height, r.layout.height));
            }
            LinearLayout texts = new LinearLayout(c);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.addView(label(c, r.layout.Label, r.text1, 1f), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 2));
            if (r.text2 != null) {
                TextView second = label(c, r.layout.Label, r.text2, 0.7f);
                second.setTextColor(Color.LTGRAY);
                texts.addView(second, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            }
            line.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            return line;
        }
    }

    /** A label that looks like the layout's template label. */
    private static TextView label(Context c, TextView template, String text, float scale) {
        TextView t = new TextView(c);
        t.setText(text);
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize() * scale);
        t.setTextColor(template.getTextColors());
        t.setGravity(template.getGravity());
        t.setTypeface(template.getTypeface());
        t.setSingleLine(true);
        return t;
    }

    private static Drawable copy(Drawable d) {
        Drawable.ConstantState s = d.getConstantState();
        return s == null ? d : s.newDrawable();
    }
}
