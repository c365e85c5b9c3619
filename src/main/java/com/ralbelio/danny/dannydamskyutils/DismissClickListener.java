/*
 * Dialog button listener that runs a stored action and then dismisses the dialog; DialogHelper
 * attaches it to every negative button.
 */
package com.ralbelio.danny.dannydamskyutils;

import kotlin.jvm.functions.Function0;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
  final Function0 negative;

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    // The action runs before dismiss, so if the action throws, the dialog stays open.
    this.negative.invoke();
    dialog.dismiss();
  }

  DismissClickListener(final Function0 negative) {
    super();
    this.negative = negative;
  }
}
