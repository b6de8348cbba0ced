/*
 * Binds the login screen's layout to five typed views plus the root: checkbox, llAgree, llGoogle,
 * llGuest and privacy. inflate() builds the tree and hands it to bind(), or a caller passes bind()
 * a tree it already holds. bind() finds each id in a fixed order and throws NullPointerException
 * naming the first one absent; otherwise each field is set once, is final and is never null.
 */
package www.mg.minigm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.mg.minigm.R;

/**
 * Holds typed references to the views of R.layout.activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llGoogle;

  @NonNull
  public final LinearLayout llGuest;

  @NonNull
  public final TextView privacy;

  /**
   * Reached only from bind(), after all five lookups succeed.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull LinearLayout llAgree, @NonNull LinearLayout llGoogle, @NonNull LinearLayout llGuest,
      @NonNull TextView privacy) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.llAgree = llAgree;
    this.llGoogle = llGoogle;
    this.llGuest = llGuest;
    this.privacy = privacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned tree is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and added by hand, so bind() gets the layout root. If
   * attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root itself, so bind() gets the view whose
    // children carry these ids even when a parent is given.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order only decides which id is reported when several are missing: with both
      // checkbox and privacy gone, the message names checkbox.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.ll_google;
      LinearLayout llGoogle = ViewBindings.findChildViewById(rootView, id);
      if (llGoogle == null) {
        break missingId;
      }

      id = R.id.ll_guest;
      LinearLayout llGuest = ViewBindings.findChildViewById(rootView, id);
      if (llGuest == null) {
        break missingId;
      }

      id = R.id.privacy;
      // privacy is typed TextView, so a view with this id that is not a TextView throws
      // ClassCastException here rather than taking the missing-view path.
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all the
      // lookups have passed.
      return new ActivityLoginBinding((LinearLayout) rootView, checkbox, llAgree, llGoogle, llGuest,
          privacy);
    }
    // getResourceName gives the id's full resource name, so the message names the view in the
    // layout and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
