package com.google.android.material.internal;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.chip.ChipGroup$a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * A selection helper for items that can be checked. It manages the checked state and holds a
 * selection change listener.
 */
public final class b_2<T extends i_2<T>> {

  // Checkable items by id
  public final HashMap a = new HashMap<>();

  // Ids of the checked items
  public final HashSet b = new HashSet<>();

  // Selection change listener
  public a_2 c;

  // Single selection mode
  public boolean d;
  public boolean e;

  /**
   * Check the item.
   *
   * @param chip the item to check.
   * @return Whether the checked id set changes.
   */
  public boolean a(i_2<T> chip) {
    int id = chip.getId();
    // Don't do anything if the given chip is already checked.
    if (b.contains(id)) {
      return false;
    }

    // In single selection c() names the one checked id; otherwise it returns -1 and no earlier
    // item is unchecked here.
    i_2<T> previousChip = (i_2<T>) a.get(c());
    if (previousChip != null) {
      // Passing false means the earlier item is always released, even when it is the only one
      // checked.
      e(previousChip, false);
    }
    boolean changed = b.add(id);
    if (!chip.isChecked()) {
      chip.setChecked(true);
    }
    return changed;
  }

  /**
   * Returns -1 when single selection is off or nothing is checked; otherwise the sole id in b.
   */
  public int c() {
    return !d || b.isEmpty()
        ? -1
        : (int) b.iterator().next();
  }

  /**
   * Ids come back in child order, and checked ids with no matching i_2 child are left out.
   */
  public List<Integer> b(ViewGroup parent) {
    HashSet checkedIdsCopy = new HashSet(b);
    ArrayList toReturn = new ArrayList();
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      if (child instanceof i_2
          && checkedIdsCopy.contains(child.getId())) {
        toReturn.add(child.getId());
      }
    }
    return toReturn;
  }

  /**
   * Uncheck the item.
   *
   * @param chip the item to uncheck.
   * @return Whether the checked id set changes.
   */
  public boolean e(i_2<T> chip, boolean forceSelection) {
    int id = chip.getId();
    // Return if the given chip weren't checked.
    if (!b.contains(id)) {
      return false;
    }
    boolean changed;
    // If the force selection is on, check whether the current chip is the only one left. If true,
    // don't uncheck it, directly return false.
    if (forceSelection && b.size() == 1 && b.contains(id)) {
      // Re-asserts the checked state in case the view had already toggled itself off.
      chip.setChecked(true);
      changed = false;
    } else {
      changed = b.remove(id);
      if (chip.isChecked()) {
        chip.setChecked(false);
      }
    }
    return changed;
  }

  public void d() {
    a_2 selectionListener = c;
    if (selectionListener != null) {
      // Notify the ChipGroup of the selection change.
      ChipGroup chipGroup = ((com.google.android.material.chip.b_2) selectionListener).a;
      ChipGroup.d_2 listener = chipGroup.i;
      if (listener != null) {
        chipGroup.j.b(chipGroup);
        ChipGroup$a checkedListener = (ChipGroup$a) listener;
        ChipGroup group = checkedListener.this$0;
        // Listeners hear about a change only in single selection mode.
        if (group.j.d) {
          ChipGroup.c callback = checkedListener.val$a;
          group.getCheckedChipId();
          callback.a();
        }
      }
    }
  }

  /** Listener interface for selection change. */
  public interface a_2 {}
}
