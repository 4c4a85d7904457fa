/*
 * Accessibility delegate for a CheckableImageButton: node info is first filled by the platform
 * delegate, then given the button's checked state, and events carry the same state.
 */
package com.google.android.material.internal;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/** Accessibility delegate that reports the checkable and checked state of a CheckableImageButton. */
public final class c extends f0.a_2 {
  public final CheckableImageButton d;

  public c(CheckableImageButton button) {
    d = button;
  }

  @Override
  public final void d(View host, g0.f_2 info) {
    a.onInitializeAccessibilityNodeInfo(host, info.a);

    info.m(d.g);
    boolean checked = d.isChecked();
    info.a.setChecked(checked);
  }

  @Override
  public final void c(View host, AccessibilityEvent event) {
    // The base delegate populates the event first, then the button's current checked state is set
    // on it.
    super.c(host, event);
    event.setChecked(d.isChecked());
  }
}
