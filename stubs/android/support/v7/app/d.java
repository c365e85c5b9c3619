// Stand-in for the support library's AlertDialog (shrunk to d) and its Builder (d.a_2),
// on the framework's AlertDialog.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

public class d {
  private final AlertDialog dialog;

  d(AlertDialog dialog) {
    this.dialog = dialog;
  }

  public Window getWindow() {
    return dialog.getWindow();
  }

  public void show() {
    dialog.show();
  }

  public static class a_2 {
    private final AlertDialog.Builder builder;

    public a_2(Context context) {
      builder = new AlertDialog.Builder(context);
    }

    /** Icon. */
    public a_2 c(int iconId) {
      builder.setIcon(iconId);
      return this;
    }

    /** Title. */
    public a_2 a(CharSequence title) {
      builder.setTitle(title);
      return this;
    }

    public a_2 a(int titleId) {
      builder.setTitle(titleId);
      return this;
    }

    /** Message. */
    public a_2 b(int messageId) {
      builder.setMessage(messageId);
      return this;
    }

    /** View. */
    public a_2 b(View view) {
      builder.setView(view);
      return this;
    }

    /** Positive button. */
    public a_2 a(int textId, DialogInterface.OnClickListener listener) {
      builder.setPositiveButton(textId, listener);
      return this;
    }

    /** Negative button. */
    public a_2 b(int textId, DialogInterface.OnClickListener listener) {
      builder.setNegativeButton(textId, listener);
      return this;
    }

    /** Multi-choice items. */
    public a_2 a(CharSequence[] items, boolean[] checked,
        DialogInterface.OnMultiChoiceClickListener listener) {
      builder.setMultiChoiceItems(items, checked, listener);
      return this;
    }

    /** Creates the dialog. */
    public d b() {
      return new d(builder.create());
    }

    /** Creates and shows the dialog. */
    public d c() {
      d dialog = b();
      dialog.show();
      return dialog;
    }
  }
}
