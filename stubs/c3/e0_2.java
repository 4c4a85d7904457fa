// Stand-in for AgentWeb's web settings holder (AgentWeb is not served here).
package c3;

import android.webkit.WebSettings;

public final class e0_2 {
    public final WebSettings a;

    public e0_2(WebSettings settings) {
        a = settings;
    }
}
