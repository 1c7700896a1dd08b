// Stands in for outside code: the B4A runtime's WebView (written here from how the app calls it).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.webkit.WebView;

/** A WebView (the app only declares one). */
public class WebViewWrapper extends ViewWrapper<WebView> {
    @Override
    protected WebView createView(Context context) {
        return new WebView(context);
    }
}
