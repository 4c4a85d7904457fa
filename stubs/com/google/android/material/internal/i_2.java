// Stand-in for the material library's checkable item interface, under its shrunk name.
package com.google.android.material.internal;

public interface i_2<T> {
    int getId();

    boolean isChecked();

    void setChecked(boolean checked);
}
