// Stand-in for androidx's AccessibilityNodeInfoCompat, under its shrunk name.
package g0;

import android.view.accessibility.AccessibilityNodeInfo;

public final class f_2 {
    public final AccessibilityNodeInfo a;

    public f_2(AccessibilityNodeInfo info) {
        a = info;
    }

    public void m(boolean checkable) {
        a.setCheckable(checkable);
    }
}
