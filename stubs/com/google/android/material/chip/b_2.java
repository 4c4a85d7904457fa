// Stand-in for the material library's chip group selection listener, under its shrunk name.
package com.google.android.material.chip;

public final class b_2 implements com.google.android.material.internal.b_2.a_2 {
    public final ChipGroup a;

    public b_2(ChipGroup group) {
        a = group;
    }
}
