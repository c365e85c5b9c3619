// Stand-in for the design library's Snackbar: a short message at the bottom
// of the view's frame, removed when its time is up.
package android.support.design.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {
  public static final int LENGTH_SHORT = -1;

  private final ViewGroup parent;
  private final TextView text;
  private final int duration;

  private Snackbar(ViewGroup parent, TextView text, int duration) {
    this.parent = parent;
    this.text = text;
    this.duration = duration;
  }

  public static Snackbar make(View view, int message, int duration) {
    // This takes only the view or its direct parent, unlike the library, which climbs to a
    // CoordinatorLayout or the content frame.
    ViewGroup parent = view instanceof FrameLayout ? (ViewGroup) view : (ViewGroup) view.getParent();
    TextView text = new TextView(view.getContext());
    text.setText(message);
    text.setPadding(32, 32, 32, 32);
    text.setTextColor(0xFFFFFFFF);
    text.setBackgroundColor(0xFF323232);
    return new Snackbar(parent, text, duration);
  }

  public void show() {
    parent.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    text.postDelayed(() -> parent.removeView(text), duration == LENGTH_SHORT ? 1500 : 2750);
  }
}
