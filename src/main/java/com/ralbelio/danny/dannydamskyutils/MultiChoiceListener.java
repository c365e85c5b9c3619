/*
 * Copies each checkbox toggle of a multi-choice dialog into the array it was given, so the
 * caller's array always holds the current choices.
 */
package com.ralbelio.danny.dannydamskyutils;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
  final boolean[] booleanArray;

  @Override
  public final void onClick(final DialogInterface dialog, final int which, boolean isChecked) {
    Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
    // which stays within bounds because showChoiceDialog requires the array length to match the
    // item list.
    this.booleanArray[which] = isChecked;
  }

  MultiChoiceListener(final boolean[] booleanArray) {
    super();
    this.booleanArray = booleanArray;
  }
}
