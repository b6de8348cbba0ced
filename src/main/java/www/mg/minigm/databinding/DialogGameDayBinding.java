/*
 * Wraps the dialog_game_day layout, whose LinearLayout root also serves as the llContent
 * reference, so binding needs no child lookups and never fails for a missing view.
 */
package www.mg.minigm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import www.mg.minigm.R;

public final class DialogGameDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * When built by bind, both arguments are the same object.
   */
  private DialogGameDayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameDayBinding bind(@NonNull View rootView) {
    // Only an explicit null root is rejected here; there is no missing-view message because no id
    // is searched for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the content container, so llContent and getRoot return the same view; a
    // root of any other type throws ClassCastException on this cast.
    LinearLayout llContent = (LinearLayout) rootView;

    return new DialogGameDayBinding((LinearLayout) rootView, llContent);
  }
}
