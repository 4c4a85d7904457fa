// Stand-in for the material library's Chip: a plain checkable box.
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;

import com.google.android.material.internal.i_2;

public class Chip extends CheckBox implements i_2<Chip> {
    public Chip(Context context) {
        super(context);
    }
}
