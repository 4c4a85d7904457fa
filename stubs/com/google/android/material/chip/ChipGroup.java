// Stand-in for the material library's ChipGroup: a row of Chips whose checked states go
// through the checkable group j.
package com.google.android.material.chip;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One unwrapped row here; the library's ChipGroup wraps chips onto new lines.
 */
public class ChipGroup extends LinearLayout {
    public d_2 i;
    public final com.google.android.material.internal.b_2<Chip> j = new com.google.android.material.internal.b_2<>();

    public ChipGroup(Context context) {
        super(context);
        j.c = new b_2(this);
    }

    public int getCheckedChipId() {
        return j.c();
    }

    public void setSingleSelection(boolean singleSelection) {
        j.d = singleSelection;
    }

    public void setOnCheckedChangeListener(c listener) {
        i = listener == null ? null : new ChipGroup$a(this, listener);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof Chip) {
            Chip chip = (Chip) child;
            if (chip.getId() == NO_ID) {
                chip.setId(View.generateViewId());
            }
            j.a.put(chip.getId(), chip);
            chip.setOnCheckedChangeListener((button, checked) -> {
                if (checked ? j.a(chip) : j.e(chip, j.e)) {
                    j.d();
                }
            });
        }
    }

    /** Called when the checked chip changes in single selection. */
    public interface c {
        void a();
    }

    public interface d_2 {
    }
}
