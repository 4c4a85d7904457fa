// Stand-in for AgentWeb's WebView lifecycle holder (AgentWeb is not served here).
package c3;

import android.webkit.WebView;

public final class z_2 {
    public final WebView a;

    public z_2(WebView webView) {
        a = webView;
    }
}
