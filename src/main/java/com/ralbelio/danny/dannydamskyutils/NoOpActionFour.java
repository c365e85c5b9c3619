/*
 * Stateless zero-argument function that does nothing and returns Unit.INSTANCE, shared through a
 * single instance.
 */
package com.ralbelio.danny.dannydamskyutils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Default negative action of DialogHelper.showMultiChoiceDialog
final class NoOpActionFour extends Lambda implements Function0 {
  /**
   * Created once in the static block; showMultiChoiceDialog$default passes it in when mask bit
   * 0x10 is set.
   */
  final public static NoOpActionFour INSTANCE;

  public final void doNothing() {
  }

  @Override
  public Object invoke() {
    doNothing();
    return Unit.INSTANCE;
  }

  NoOpActionFour() {
    // Arity 0 matches Function0.
    super(0);
  }

  static {
    final NoOpActionFour instance = new NoOpActionFour();
    INSTANCE = instance;
  }
}
