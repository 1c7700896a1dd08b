// Stands in for outside code: the B4A runtime's Spinner (written here from how the app calls it).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/**
 * A drop-down list of strings. "name_itemclick(position, value)" is raised when the user picks an
 * item, not when the code changes the selection.
 */
public class SpinnerWrapper extends ViewWrapper<Spinner> {
    private Adapter adapter;
    /** The selection that the app already knows of. */
    private int known = -1;

    /** Draws the items with the spinner's text size and colors. */
    private static class Adapter extends ArrayAdapter<String> {
        float textSize = 16;
        int textColor = android.graphics.Color.BLACK, dropdownTextColor = android.graphics.Color.BLACK;

        Adapter(Context context) {
            super(context, android.R.layout.simple_spinner_item);
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView t = (TextView) super.getView(position, convertView, parent);
            t.setTextSize(textSize);
            t.setTextColor(textColor);
            return t;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView t = (TextView) super.getDropDownView(position, convertView, parent);
            t.setTextSize(textSize);
            t.setTextColor(dropdownTextColor);
            return t;
        }
    }

    @Override
    protected Spinner createView(Context context) {
        Spinner s = new Spinner(context, Spinner.MODE_DROPDOWN);
        adapter = new Adapter(context);
        s.setAdapter(adapter);
        return s;
    }

    @Override
    protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == known)
                    return;
                known = position;
                if (ba.subExists(eventName + "_itemclick"))
                    ba.raiseEvent(getObject(), eventName + "_itemclick", position, adapter.getItem(position));
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void Add(String item) {
        adapter.add(item);
        if (adapter.getCount() == 1) {
            known = 0;
            getObject().setSelection(0);
        }
    }

    public void Clear() {
        adapter.clear();
        known = -1;
    }

    public String getSelectedItem() {
        int i = getSelectedIndex();
        return i < 0 ? "" : adapter.getItem(i);
    }

    /** -1 when empty; otherwise a spinner always has a selection. */
    public int getSelectedIndex() {
        int n = adapter.getCount();
        return n == 0 ? -1 : Math.max(0, Math.min(n - 1, getObject().getSelectedItemPosition()));
    }

    public void setSelectedIndex(int index) {
        known = index;
        getObject().setSelection(index);
    }

    public void setTextSize(float size) {
        adapter.textSize = size;
        adapter.notifyDataSetChanged();
    }

    public void setTextColor(int color) {
        adapter.textColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setDropdownTextColor(int color) {
        adapter.dropdownTextColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setDropdownBackgroundColor(int color) {
        getObject().setPopupBackgroundDrawable(new ColorDrawable(color));
    }
}
