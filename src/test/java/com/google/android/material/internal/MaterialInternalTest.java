/*
 * Tests two Material components under Robolectric: a chip group in single-selection mode, checking
 * its checked id, listener calls and a case where unchecking is refused, and the checked state a
 * checkable image button gives to accessibility.
 */
package com.google.android.material.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaterialInternalTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void singleSelectionChipGroupKeepsOneChecked() {
        ChipGroup group = new ChipGroup(context);
        Chip first = new Chip(context);
        Chip second = new Chip(context);
        group.addView(first);
        group.addView(second);
        group.setSingleSelection(true);
        AtomicInteger changes = new AtomicInteger();
        // Counts listener calls, so each change of the checked chip must fire exactly once.
        group.setOnCheckedChangeListener(changes::incrementAndGet);

        first.setChecked(true);
        assertEquals(first.getId(), group.getCheckedChipId());
        // Checking the second chip unchecks the first, and the two changes give exactly two
        // listener calls.
        second.setChecked(true);
        assertFalse(first.isChecked());
        assertEquals(second.getId(), group.getCheckedChipId());
        assertEquals(2, changes.get());

        // With j.e set, unchecking the selected chip is expected to be undone, leaving the checked
        // id and the call count unchanged.
        group.j.e = true;
        second.setChecked(false);
        assertTrue(second.isChecked());
        assertEquals(second.getId(), group.getCheckedChipId());
        assertEquals(2, changes.get());
    }

    @Test
    public void checkableImageButtonReportsCheckedStateToAccessibility() {
        CheckableImageButton button = new CheckableImageButton(context);
        button.setChecked(true);
        AccessibilityNodeInfo info = button.createAccessibilityNodeInfo();
        assertTrue(info.isCheckable());
        assertTrue(info.isChecked());
        button.setChecked(false);
        assertFalse(button.createAccessibilityNodeInfo().isChecked());

        // The event arrives checked, yet the button fills it from its own unchecked state, so it
        // reads false afterwards.
        AccessibilityEvent event = new AccessibilityEvent();
        event.setChecked(true);
        button.onInitializeAccessibilityEvent(event);
        assertFalse(event.isChecked());
    }
}
