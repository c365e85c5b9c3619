package com.ralbelio.danny.dannydamskyutils;

import a.f.a.a_2;

import android.content.DialogInterface;

/**
 * Runs the positive action and then dismisses; if the action throws, the dialog stays open.
 */
final class ActionClickListener implements DialogInterface.OnClickListener {
  final a_2 positive;

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    this.positive.a();
    dialog.dismiss();
  }

  ActionClickListener(final a_2 positive) {
    super();
    this.positive = positive;
  }
}
