/*
 * Builds and shows alert dialogs, toasts and snackbars for one activity. Private builder steps
 * stack up: createBuilder sets the shared icon, a title step adds a resource or String title, a
 * message step adds the text, and showYesNoDialog, showInputDialog or showChoiceDialog add buttons
 * and show the result. Every button is attached through addButtons, which wraps the caller's
 * positive and negative callbacks in listeners that run them and then dismiss. The static $default
 * variants swap in a no-op singleton for the negative callback before calling the matching public
 * method.
 */
package com.ralbelio.danny.dannydamskyutils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

public final class DialogHelper {
  /**
   * Context for every builder; toasts take its application context instead.
   */
  private final Activity activity;
  /**
   * Content view looked up once in the constructor and used as the anchor for every snackbar.
   */
  private final View rootView;
  /**
   * Icon resource that createBuilder applies to every dialog.
   */
  private int iconResource;

  /**
   * Requires a non-null activity whose content view can be found; checkExpressionValueIsNotNull
   * throws here if findViewById returns null for android.R.id.content.
   */
  public DialogHelper(final Activity context, final int iconResource) {
    super();
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.iconResource = -1;
    activity = context;
    this.iconResource = iconResource;
    final View contentView = this.activity.findViewById(android.R.id.content);
    Intrinsics.checkExpressionValueIsNotNull(contentView, "this.context.findViewById(android.R.id.content)");
    rootView = contentView;
  }

  public final void showShortToast(final int message) {
    // Uses the application context rather than the activity itself.
    Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Starting point of every dialog; each call returns a fresh builder on the activity with the
   * icon already set.
   */
  private final AlertDialog.Builder createBuilder() {
    final AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                             .setIcon(iconResource);
    Intrinsics.checkExpressionValueIsNotNull(builder, "AlertDialog.Builder(context).setIcon(iconResource)");
    return builder;
  }

  /**
   * Message dialog with yes/no buttons. Both callbacks must be non-null, and each button runs its
   * callback and then dismisses.
   */
  public final void showConfirmDialog(final int titleResource, final int mesResource,
      final Function0<Unit> positiveAction, final Function0<Unit> negativeAction) {
    Intrinsics.checkParameterIsNotNull(positiveAction, "positiveAction");
    Intrinsics.checkParameterIsNotNull(negativeAction, "negativeAction");
    showYesNoDialog(buildMessageDialog(titleResource, mesResource), positiveAction,
        negativeAction);
  }

  /**
   * Resource title plus resource message, layered on createTitledBuilder.
   */
  private final AlertDialog.Builder buildMessageDialog(final int titleResource, final int mesResource) {
    final AlertDialog.Builder builder = createTitledBuilder(titleResource)
                             .setMessage(mesResource);
    Intrinsics.checkExpressionValueIsNotNull(builder, "getDialogBuilder(title).setMessage(message)");
    return builder;
  }

  /**
   * Counterpart of createTitledBuilder for titles passed as a String instead of a resource id.
   */
  private final AlertDialog.Builder buildTitledDialog(final String title) {
    final AlertDialog.Builder builder = createBuilder()
                             .setTitle(title);
    Intrinsics.checkExpressionValueIsNotNull(builder, "getDialogBuilder().setTitle(title)");
    return builder;
  }

  /**
   * Same flow as showConfirmDialog, but the title is a String, which must be non-null.
   */
  public final void showTitledConfirmDialog(final String title,
      final int mesResource, final Function0<Unit> positiveAction,
      final Function0<Unit> negativeAction) {
    Intrinsics.checkParameterIsNotNull(title, "title");
    Intrinsics.checkParameterIsNotNull(positiveAction, "positiveAction");
    Intrinsics.checkParameterIsNotNull(negativeAction, "negativeAction");
    showYesNoDialog(buildTitledMessageDialog(title, mesResource), positiveAction,
        negativeAction);
  }

  private final AlertDialog.Builder buildTitledMessageDialog(final String title, final int mesResource) {
    final AlertDialog.Builder builder = buildTitledDialog(title)
                             .setMessage(mesResource);
    Intrinsics.checkExpressionValueIsNotNull(builder, "getDialogBuilder(title).setMessage(message)");
    return builder;
  }

  /**
   * The positive button runs positive through ActionClickListener and the negative button runs
   * negative through DismissClickListener; both dismiss afterwards.
   */
  private final void addButtons(final AlertDialog.Builder builder, final int positiveText,
      final int negativeText, final Function0<Unit> positive, final Function0<Unit> negative) {
    builder.setPositiveButton(positiveText, new ActionClickListener(positive));
    builder.setNegativeButton(negativeText, new DismissClickListener(negative));
  }

  /**
   * Labels are fixed to android.R.string.yes and no; show() both creates and displays the dialog.
   */
  private final void showYesNoDialog(final AlertDialog.Builder builder, final Function0<Unit> positive,
      final Function0<Unit> negative) {
    addButtons(builder, android.R.string.yes, android.R.string.no, positive, negative);
    builder.show();
  }

  public final void showLongToast(final int message) {
    Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
  }

  public final void showSnackbar(final int message) {
    // Anchored to the content view captured at construction.
    Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show();
  }

  /**
   * The hint goes on the caller's EditText before it becomes the dialog's view, so positiveAction
   * reads the entered text from that same EditText.
   */
  public final void showEditTextDialog(final int titleResource, final int htextResource,
      final EditText editText, final Function0<Unit> positiveAction,
      final Function0<Unit> negativeAction) {
    Intrinsics.checkParameterIsNotNull(editText, "editText");
    Intrinsics.checkParameterIsNotNull(positiveAction, "positiveAction");
    Intrinsics.checkParameterIsNotNull(negativeAction, "negativeAction");
    editText.setHint(htextResource);
    showInputDialog(createTitledBuilder(titleResource), editText, positiveAction,
        negativeAction);
  }

  private final AlertDialog.Builder createTitledBuilder(final int title) {
    final AlertDialog.Builder builder = createBuilder()
                             .setTitle(title);
    Intrinsics.checkExpressionValueIsNotNull(builder, "getDialogBuilder().setTitle(title)");
    return builder;
  }

  private final void showInputDialog(final AlertDialog.Builder dialogBuilder, final EditText textInput,
      final Function0<Unit> positive, final Function0<Unit> negative) {
    // Plain text input that capitalises the first letter of each sentence.
    textInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
    // Moves the cursor after any existing text, so typing adds to prefilled input instead of
    // starting at its front.
    textInput.setSelection(textInput.getText()
                               .length());
    // The EditText becomes the dialog's content view; an EditText still attached to another parent
    // fails when the dialog adds it.
    dialogBuilder.setView(textInput);
    addButtons(dialogBuilder, android.R.string.ok, android.R.string.cancel, positive, negative);
    // create() rather than show(), so the window exists and its soft input mode can be set before
    // display.
    final AlertDialog dialog = dialogBuilder.create();
    Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
    // Open the soft keyboard together with the dialog
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    dialog.show();
  }

  /**
   * itemList and boolList must be the same length; boolList supplies the initial checks and is
   * changed in place as the user toggles items.
   */
  public final void showMultiChoiceDialog(final int titleResource,
      final String[] itemList, final boolean[] boolList,
      final Function0<Unit> positiveAction, final Function0<Unit> negativeAction) {
    Intrinsics.checkParameterIsNotNull(itemList, "itemList");
    Intrinsics.checkParameterIsNotNull(boolList, "boolList");
    Intrinsics.checkParameterIsNotNull(positiveAction, "positiveAction");
    Intrinsics.checkParameterIsNotNull(negativeAction, "negativeAction");
    showChoiceDialog(createTitledBuilder(titleResource), itemList, boolList, positiveAction,
        negativeAction);
  }

  private final void showChoiceDialog(final AlertDialog.Builder dialogBuilder, final String[] itemList,
      final boolean[] booleanArray, final Function0<Unit> positive, final Function0<Unit> negative) {
    // Example: three items with a two-entry array throw here, before any dialog is built.
    if (booleanArray.length != itemList.length) {
      throw new IllegalStateException("booleanArray must be the same size as itemList");
    }
    // One array is both the initial state and the listener's target, so after OK the caller reads
    // the choices from boolList. Toggles are written immediately, so Cancel does not undo them.
    dialogBuilder.setMultiChoiceItems(itemList, booleanArray, new MultiChoiceListener(booleanArray));
    addButtons(dialogBuilder, android.R.string.ok, android.R.string.cancel, positive, negative);
    dialogBuilder.show();
  }

  // The $default methods below use a no-op negative action when its bit is set in the mask.

  public static void showConfirmDialog$default(final DialogHelper helper, final int titleResource,
      final int mesResource, final Function0 positiveAction, final Function0 negativeAction, final int mask,
      final Object marker) {
    // 8 is 1 << 3: negativeAction is the fourth argument, counting from zero at titleResource.
    // Other mask bits are ignored, so a null positiveAction still fails the non-null check in
    // showConfirmDialog.
    helper.showConfirmDialog(titleResource, mesResource, positiveAction,
        (mask & 8) != 0 ? NoOpActionOne.INSTANCE : negativeAction);
  }

  public static void showEditTextDialog$default(final DialogHelper helper, final int titleResource,
      final int htextResource, final EditText editText, final Function0 positiveAction,
      final Function0 negativeAction, final int mask, final Object marker) {
    // 0x10 is 1 << 4, because editText pushes negativeAction to the fifth argument.
    helper.showEditTextDialog(titleResource, htextResource, editText, positiveAction,
        (mask & 0x10) != 0 ? NoOpActionThree.INSTANCE : negativeAction);
  }

  public static void showMultiChoiceDialog$default(final DialogHelper helper,
      final int titleResource, final String[] itemList, final boolean[] boolList,
      final Function0 positiveAction, final Function0 negativeAction, final int mask, final Object marker) {
    // 0x10 for the same reason: itemList and boolList come before positiveAction, so
    // negativeAction is the fifth argument.
    helper.showMultiChoiceDialog(titleResource, itemList, boolList, positiveAction,
        (mask & 0x10) != 0 ? NoOpActionFour.INSTANCE : negativeAction);
  }

  public static void showTitledConfirmDialog$default(final DialogHelper helper, final String title,
      final int mesResource, final Function0 positiveAction, final Function0 negativeAction, final int mask,
      final Object marker) {
    // Bit 8, as in showConfirmDialog$default, but with a no-op singleton of its own.
    helper.showTitledConfirmDialog(title, mesResource, positiveAction,
        (mask & 8) != 0 ? NoOpActionTwo.INSTANCE : negativeAction);
  }
}
