// Stand-in for androidx's accessibility delegate compat, under its shrunk name: b bridges the
// platform's calls into c and d, which do the platform's default through a.
package f0;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import g0.f_2;

public class a_2 {
    public final View.AccessibilityDelegate a = new View.AccessibilityDelegate();
    /**
     * Bridges only two calls; androidx's bridge forwards every delegate call.
     */
    public final View.AccessibilityDelegate b = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
            c(host, event);
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            d(host, new f_2(info));
        }
    };

    public void c(View host, AccessibilityEvent event) {
        a.onInitializeAccessibilityEvent(host, event);
    }

    public void d(View host, f_2 info) {
        a.onInitializeAccessibilityNodeInfo(host, info.a);
    }
}
