/*
 * Stateless zero-argument function that does nothing and returns Unit.INSTANCE, shared through a
 * single instance.
 */
package com.ralbelio.danny.dannydamskyutils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Default negative action of DialogHelper.showTitledConfirmDialog
final class NoOpActionTwo extends Lambda implements Function0 {
  /**
   * Created once in the static block; showTitledConfirmDialog$default passes it in when mask bit 8
   * is set.
   */
  final public static NoOpActionTwo INSTANCE;

  public final void doNothing() {
  }

  @Override
  public Object invoke() {
    doNothing();
    return Unit.INSTANCE;
  }

  NoOpActionTwo() {
    // Arity 0 matches Function0.
    super(0);
  }

  static {
    final NoOpActionTwo instance = new NoOpActionTwo();
    INSTANCE = instance;
  }
}
