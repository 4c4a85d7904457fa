// Stand-in for a material library interface under its shrunk name; nothing calls it.
package com.google.android.material.internal;

public interface e_2 {
}
