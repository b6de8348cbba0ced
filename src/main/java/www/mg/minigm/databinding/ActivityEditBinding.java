/*
 * Binds the profile screen's layout to eight typed child views plus the root, so callers need no
 * findViewById or casts. A caller gets an instance either from inflate(), which builds the view
 * tree and passes it to bind(), or from bind() on a tree it already has. bind() looks up the eight
 * ids in a fixed order and throws NullPointerException naming the first one that is absent. Every
 * field is final and set once in the private constructor, so a binding never changes after it is
 * made.
 */
package www.mg.minigm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.mg.minigm.R;

/**
 * Holds typed references to the views of R.layout.activity_edit, the profile screen.
 */
public final class ActivityEditBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so callers reach the root only through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ConstraintLayout llToolbar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  private ActivityEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCopy, @NonNull ImageView ivHeader, @NonNull ConstraintLayout llToolbar,
      @NonNull TextView tvCity, @NonNull TextView tvEmail, @NonNull TextView tvId,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivHeader = ivHeader;
    this.llToolbar = llToolbar;
    this.tvCity = tvCity;
    this.tvEmail = tvEmail;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree comes back detached for the caller to add or to set as
    // content.
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and added by hand, so bind() gets the layout root. If
   * attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate() returns the layout's own root rather than the parent, which is
    // the view bind() must receive; parent still supplies the root's layout params when given.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      // If iv_back and iv_copy are found but iv_header is not, id still holds R.id.iv_header when
      // the break runs, and that is the name the exception reports.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      // findChildViewById returns whatever view has this id, cast to ConstraintLayout at this
      // assignment, so a view of another type here throws ClassCastException instead of taking the
      // missing-view path.
      ConstraintLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout fails
      // with ClassCastException even when every child id is present.
      return new ActivityEditBinding((LinearLayout) rootView, ivBack, ivCopy, ivHeader, llToolbar,
          tvCity, tvEmail, tvId, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
