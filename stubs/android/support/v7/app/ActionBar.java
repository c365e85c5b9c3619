// Stand-in for the support library's ActionBar: wraps the framework's.
package android.support.v7.app;

public class ActionBar {
  private final android.app.ActionBar bar;

  ActionBar(android.app.ActionBar bar) {
    this.bar = bar;
  }

  public void setDisplayHomeAsUpEnabled(boolean enabled) {
    bar.setDisplayHomeAsUpEnabled(enabled);
  }

  public void setDisplayShowHomeEnabled(boolean enabled) {
    bar.setDisplayShowHomeEnabled(enabled);
  }
}
