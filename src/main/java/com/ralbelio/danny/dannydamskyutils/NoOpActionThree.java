package com.ralbelio.danny.dannydamskyutils;

import a.f.a.a_2;
import a.f.b.g;
import a.i_2;

// Default negative action of DialogHelper.showEditTextDialog
final class NoOpActionThree extends g implements a_2 {
  /**
   * One shared instance that showEditTextDialog$default passes when the negative action is left
   * out.
   */
  final public static NoOpActionThree INSTANCE;

  public final void doNothing() {
  }

  @Override
  public Object a() {
    doNothing();
    return i_2.a;
  }

  NoOpActionThree() {
    super(0);
  }

  static {
    final NoOpActionThree instance = new NoOpActionThree();
    INSTANCE = instance;
  }
}
