/*
 * Dialog button listener that runs a stored action and then dismisses the dialog; DialogHelper
 * attaches it to every positive button.
 */
package com.ralbelio.danny.dannydamskyutils;

import kotlin.jvm.functions.Function0;

import android.content.DialogInterface;

final class ActionClickListener implements DialogInterface.OnClickListener {
  final Function0 positive;

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    // The action runs before dismiss, so an exception thrown by the action skips the dismiss and
    // leaves the dialog open.
    this.positive.invoke();
    dialog.dismiss();
  }

  ActionClickListener(final Function0 positive) {
    super();
    this.positive = positive;
  }
}
