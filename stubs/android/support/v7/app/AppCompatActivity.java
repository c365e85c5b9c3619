// Stand-in for the support library's AppCompatActivity, on the framework's own Activity and action bar.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
  /** The framework action bar, or null when the theme gives none. */
  public ActionBar getSupportActionBar() {
    // Returns the framework bar, whereas AppCompat's delegate supplies its own support bar.
    android.app.ActionBar bar = getActionBar();
    return bar == null ? null : new ActionBar(bar);
  }

  /** The action bar's Up button reaches this; by default it goes to the parent activity. */
  public boolean onSupportNavigateUp() {
    return super.onNavigateUp();
  }

  @Override
  public boolean onNavigateUp() {
    return onSupportNavigateUp();
  }
}
