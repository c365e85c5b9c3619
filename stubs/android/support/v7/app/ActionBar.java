// Stand-in for the support library's ActionBar under its shrunk member names: wraps the framework's.
package android.support.v7.app;

public class ActionBar {
  private final android.app.ActionBar bar;

  ActionBar(android.app.ActionBar bar) {
    this.bar = bar;
  }

  /** Shows the Up arrow. */
  public void b(boolean enabled) {
    bar.setDisplayHomeAsUpEnabled(enabled);
  }

  /** Shows home. */
  public void a(boolean enabled) {
    bar.setDisplayShowHomeEnabled(enabled);
  }
}
