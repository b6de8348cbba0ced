/*
 * Binds the dialog_winning layout, whose ConstraintLayout root holds two images, two LinearLayouts
 * and two text views, all found by id. Unlike the dialogs with a LinearLayout root, llContent here
 * is a child found by lookup, not the root. bind checks iv_01, iv_close, ll_content, ll_video,
 * tv_get_coin and tv_get_video_coin in that order and throws a NullPointerException naming the
 * first that is missing.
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

public final class DialogWinningBinding implements ViewBinding {
  /**
   * A ConstraintLayout, distinct from the llContent child view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv01;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvGetCoin;

  @NonNull
  public final TextView tvGetVideoCoin;

  /**
   * Only bind calls this, after all six lookups have returned views.
   */
  private DialogWinningBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv01,
      @NonNull ImageView ivClose, @NonNull LinearLayout llContent, @NonNull LinearLayout llVideo,
      @NonNull TextView tvGetCoin, @NonNull TextView tvGetVideoCoin) {
    this.rootView = rootView;
    this.iv01 = iv01;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llVideo = llVideo;
    this.tvGetCoin = tvGetCoin;
    this.tvGetVideoCoin = tvGetVideoCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWinningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWinningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root to bind; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_winning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWinningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six lookups run in sequence; if ll_video is missing, id holds R.id.ll_video at the break,
    // and the two text views are never searched for.
    missingId: {
      id = R.id.iv_01;
      ImageView iv01 = ViewBindings.findChildViewById(rootView, id);
      if (iv01 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // llContent must exist as a separate child with this id; the root is not reused for it.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.tv_get_coin;
      TextView tvGetCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoin == null) {
        break missingId;
      }

      id = R.id.tv_get_video_coin;
      TextView tvGetVideoCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVideoCoin == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a root that is not a ConstraintLayout
      // ends in a ClassCastException rather than the missing-view error.
      return new DialogWinningBinding((ConstraintLayout) rootView, iv01, ivClose, llContent, llVideo,
          tvGetCoin, tvGetVideoCoin);
    }
    // Reached only by a break, so id names the first of the six lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
