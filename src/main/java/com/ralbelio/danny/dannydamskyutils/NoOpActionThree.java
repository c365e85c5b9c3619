/*
 * Stateless zero-argument function that does nothing and returns Unit.INSTANCE, shared through a
 * single instance.
 */
package com.ralbelio.danny.dannydamskyutils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Default negative action of DialogHelper.showEditTextDialog
final class NoOpActionThree extends Lambda implements Function0 {
  /**
   * Created once in the static block; showEditTextDialog$default passes it in when mask bit 0x10
   * is set.
   */
  final public static NoOpActionThree INSTANCE;

  public final void doNothing() {
  }

  @Override
  public Object invoke() {
    doNothing();
    return Unit.INSTANCE;
  }

  NoOpActionThree() {
    // Arity 0 matches Function0.
    super(0);
  }

  static {
    final NoOpActionThree instance = new NoOpActionThree();
    INSTANCE = instance;
  }
}
