package com.ralbelio.danny.dannydamskyutils;

import a.f.a.a_2;
import a.f.b.g;
import a.i_2;

// Default negative action of DialogHelper.showMultiChoiceDialog
final class NoOpActionFour extends g implements a_2 {
  /**
   * One shared instance that showMultiChoiceDialog$default passes when the negative action is left
   * out.
   */
  final public static NoOpActionFour INSTANCE;

  public final void doNothing() {
  }

  @Override
  public Object a() {
    doNothing();
    return i_2.a;
  }

  NoOpActionFour() {
    super(0);
  }

  static {
    final NoOpActionFour instance = new NoOpActionFour();
    INSTANCE = instance;
  }
}
