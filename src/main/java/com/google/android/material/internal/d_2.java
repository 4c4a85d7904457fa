/*
 * Holds one delegate, set once at construction, behind the q2.a_2.a_3 interface.
 */
package com.google.android.material.internal;

public final class d_2 implements q2.a_2.a_3 {
  public final e_2 a;

  public d_2(e_2 delegate) {
    a = delegate;
  }

}
