/*
 * Binds the activity_video layout, a ConstraintLayout root with the ImageView ivClose and the
 * MyJzvdStd view jzd. inflate builds the tree and optionally attaches it, then bind looks up both
 * views by id and throws NullPointerException with the resource name of whichever is missing
 * first.
 */
package www.mg.minigm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.mg.minigm.R;
import www.mg.minigm.main.widget.MyJzvdStd;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The view with id jzd must be a MyJzvdStd or a subclass; another class fails the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final MyJzvdStd jzd;

  private ActivityVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull MyJzvdStd jzd) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.jzd = jzd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the root itself is bound; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // iv_close is checked before jzd, so if both are absent the message names iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.jzd;
      MyJzvdStd jzd = ViewBindings.findChildViewById(rootView, id);
      if (jzd == null) {
        break missingId;
      }

      // The root cast runs after both lookups; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ActivityVideoBinding((ConstraintLayout) rootView, ivClose, jzd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
