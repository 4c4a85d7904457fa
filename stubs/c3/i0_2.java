// Stand-in for AgentWeb's url loader (AgentWeb is not served here).
package c3;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Map;

import v0.n_2;

public final class i0_2 {
    public final WebView a;
    public final n_2 b = new n_2();

    public i0_2(WebView webView) {
        a = webView;
    }

    /** Loads url with the given headers; an empty url loads nothing. */
    public void a(String url, Map<String, String> headers) {
        if (!TextUtils.isEmpty(url)) {
            a.loadUrl(url, headers);
        }
    }
}
