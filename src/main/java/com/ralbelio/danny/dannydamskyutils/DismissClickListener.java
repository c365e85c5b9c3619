package com.ralbelio.danny.dannydamskyutils;

import a.f.a.a_2;

import android.content.DialogInterface;

/**
 * Runs the negative action and then dismisses; if the action throws, the dialog stays open.
 */
final class DismissClickListener implements DialogInterface.OnClickListener {
  final a_2 negative;

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    this.negative.a();
    dialog.dismiss();
  }

  DismissClickListener(final a_2 negative) {
    super();
    this.negative = negative;
  }
}
