package com.ralbelio.danny.dannydamskyutils;

import a.f.a.a_2;
import a.f.b.g;
import a.i_2;

// Default negative action of DialogHelper.showTitledConfirmDialog
final class NoOpActionTwo extends g implements a_2 {
  /**
   * One shared instance that showTitledConfirmDialog$default passes when the negative action is
   * left out.
   */
  final public static NoOpActionTwo INSTANCE;

  public final void doNothing() {
  }

  @Override
  public Object a() {
    doNothing();
    return i_2.a;
  }

  NoOpActionTwo() {
    super(0);
  }

  static {
    final NoOpActionTwo instance = new NoOpActionTwo();
    INSTANCE = instance;
  }
}
