// Stand-in for the material library's wrapper of a ChipGroup's checked listener, under its
// shrunk name.
package com.google.android.material.chip;

public final class ChipGroup$a implements ChipGroup.d_2 {
    public final ChipGroup this$0;
    public final ChipGroup.c val$a;

    public ChipGroup$a(ChipGroup group, ChipGroup.c listener) {
        this$0 = group;
        val$a = listener;
    }
}
