// Stands in for outside code: the SPDialogs library (written here from how the app calls it).
package anywheresoftware.b4a.specci48.spdialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** Dialogs of the SPDialogs library. */
public class SPDialogs {
    /** A modal message box with up to three buttons and an icon. */
    public static class Msgbox3 {
        /**
         * Shows the box and waits for the answer: DialogResponse POSITIVE, NEGATIVE or CANCEL (also when the box
         * is dismissed). A button whose caption is empty is not shown.
         */
        public int Show(CharSequence message, CharSequence title, CharSequence positive, CharSequence cancel,
                CharSequence negative, Bitmap icon, BA ba) {
            final int[] result = { Common.DialogResponse.CANCEL };
            final boolean[] done = { false };
            BA a = ba.activity != null ? ba : ba.getActivityBA();
            Activity activity = a.activity;
            DialogInterface.OnClickListener click = (d, which) -> {
                result[0] = which;
                done[0] = true;
            };
            AlertDialog.Builder b = new AlertDialog.Builder(activity).setMessage(message).setTitle(title);
            if (icon != null)
                b.setIcon(new BitmapDrawable(activity.getResources(), icon));
            if (positive.length() > 0)
                b.setPositiveButton(positive, click);
            if (cancel.length() > 0)
                b.setNeutralButton(cancel, click);
            if (negative.length() > 0)
                b.setNegativeButton(negative, click);
            AlertDialog dialog = b.create();
            dialog.setOnDismissListener(d -> done[0] = true);
            anywheresoftware.b4a.Msgbox.waitFor(dialog, () -> done[0]);
            return result[0];
        }
    }
}
