// Stand-in for AgentWeb's WebView holder (AgentWeb is not served here).
package c3;

import android.webkit.WebView;

public final class d0_2 {
    public final WebView k;

    public d0_2(WebView webView) {
        k = webView;
    }
}
