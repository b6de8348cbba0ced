/*
 * Binds the widget_time_cutdown layout, a LinearLayout of day, hours, minutes and seconds text
 * views, to typed fields. bind checks the four text views in that order and throws on the first
 * missing ID. The root itself is exposed twice: through getRoot and as timeBody.
 */
package www.mg.minigm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.mg.minigm.R;

public final class WidgetTimeCutdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView hours;

  @NonNull
  public final TextView min;

  @NonNull
  public final TextView sec;

  /**
   * The same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout timeBody;

  private WidgetTimeCutdownBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull TextView hours, @NonNull TextView min, @NonNull TextView sec,
      @NonNull LinearLayout timeBody) {
    this.rootView = rootView;
    this.day = day;
    this.hours = hours;
    this.min = min;
    this.sec = sec;
    this.timeBody = timeBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTimeCutdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTimeCutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params; attaching stays manual,
    // and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_time_cutdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTimeCutdownBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the error.
    int id;
    // If, say, day and hours are found but min is not, the break leaves id as R.id.min and the sec
    // lookup never runs.
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.min;
      TextView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.sec;
      TextView sec = ViewBindings.findChildViewById(rootView, id);
      if (sec == null) {
        break missingId;
      }

      // findChildViewById searches below the root and cannot return the root itself, so timeBody
      // comes from casting rootView instead of from a lookup. That cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout timeBody = (LinearLayout) rootView;

      // The root is passed both as rootView and as timeBody, so both fields point to the same
      // LinearLayout.
      return new WidgetTimeCutdownBinding((LinearLayout) rootView, day, hours, min, sec, timeBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
