// Stand-in for the material library's CheckableImageButton: an image button that can be checked
// and tells accessibility so through the delegate c.
package com.google.android.material.internal;

import android.content.Context;
import android.widget.ImageButton;

public class CheckableImageButton extends ImageButton {
    /** Checkable. */
    public boolean g = true;
    private boolean checked;

    public CheckableImageButton(Context context) {
        super(context);
        setAccessibilityDelegate(new c(this).b);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (g) {
            // No drawable-state refresh or accessibility event here, unlike the library.
            this.checked = checked;
        }
    }
}
