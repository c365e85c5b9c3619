// Stand-in for the support library's AlertDialog and its Builder, on the framework's AlertDialog.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

/**
 * Not a Dialog here, unlike the support library's AlertDialog, which extends AppCompatDialog; only
 * the window and show reach the wrapped framework dialog.
 */
public class AlertDialog {
  private final android.app.AlertDialog dialog;

  AlertDialog(android.app.AlertDialog dialog) {
    this.dialog = dialog;
  }

  public Window getWindow() {
    return dialog.getWindow();
  }

  public void show() {
    dialog.show();
  }

  public static class Builder {
    private final android.app.AlertDialog.Builder builder;

    public Builder(Context context) {
      builder = new android.app.AlertDialog.Builder(context);
    }

    public Builder setIcon(int iconId) {
      builder.setIcon(iconId);
      return this;
    }

    public Builder setTitle(CharSequence title) {
      builder.setTitle(title);
      return this;
    }

    public Builder setTitle(int titleId) {
      builder.setTitle(titleId);
      return this;
    }

    public Builder setMessage(int messageId) {
      builder.setMessage(messageId);
      return this;
    }

    public Builder setView(View view) {
      builder.setView(view);
      return this;
    }

    public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
      builder.setPositiveButton(textId, listener);
      return this;
    }

    public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
      builder.setNegativeButton(textId, listener);
      return this;
    }

    public Builder setMultiChoiceItems(CharSequence[] items, boolean[] checked,
        DialogInterface.OnMultiChoiceClickListener listener) {
      builder.setMultiChoiceItems(items, checked, listener);
      return this;
    }

    public AlertDialog create() {
      return new AlertDialog(builder.create());
    }

    public AlertDialog show() {
      AlertDialog dialog = create();
      dialog.show();
      return dialog;
    }
  }
}
