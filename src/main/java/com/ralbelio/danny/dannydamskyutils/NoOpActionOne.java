package com.ralbelio.danny.dannydamskyutils;

import a.f.a.a_2;
import a.f.b.g;
import a.i_2;

// Default negative action of DialogHelper.showConfirmDialog
final class NoOpActionOne extends g implements a_2 {
  /**
   * One shared instance that showConfirmDialog$default passes when the negative action is left
   * out.
   */
  final public static NoOpActionOne INSTANCE;

  public final void doNothing() {
  }

  @Override
  public Object a() {
    doNothing();
    return i_2.a;
  }

  NoOpActionOne() {
    super(0);
  }

  static {
    final NoOpActionOne instance = new NoOpActionOne();
    INSTANCE = instance;
  }
}
