/*
 * Binds one notice row's layout to eleven typed child views plus the root, for a list adapter to
 * fill. inflate() builds a row and passes it to bind(), which looks up each id in a fixed order
 * and throws NullPointerException naming the first one absent. Both card layouts, llImgMsg and
 * llMsg, must be present for bind() to succeed, even though a row shows only one. Every field is
 * final, set once in the private constructor, and never null afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.mg.minigm.R;

/**
 * Binding for item_notice, one row of the notice list: an image card (ll_img_msg) and a text
 * card (ll_msg), of which the row shows one.
 */
public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemNotice;

  @NonNull
  public final LinearLayout llImgMsg;

  @NonNull
  public final LinearLayout llMsg;

  /**
   * A LinearLayout of its own, separate from tvReason, so the two can be found and changed
   * independently.
   */
  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvNotifyHint;

  @NonNull
  public final TextView tvNotifyTitle;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed plain View, so any kind of view with the view_space id satisfies bind().
   */
  @NonNull
  public final View viewSpace;

  /**
   * Only bind() calls this, after each of the eleven lookups has returned a view.
   */
  private ItemNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemNotice,
      @NonNull LinearLayout llImgMsg, @NonNull LinearLayout llMsg, @NonNull LinearLayout llReason,
      @NonNull TextView tvItemTime, @NonNull TextView tvMark, @NonNull TextView tvNotifyHint,
      @NonNull TextView tvNotifyTitle, @NonNull TextView tvReason, @NonNull TextView tvStatus,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivItemNotice = ivItemNotice;
    this.llImgMsg = llImgMsg;
    this.llMsg = llMsg;
    this.llReason = llReason;
    this.tvItemTime = tvItemTime;
    this.tvMark = tvMark;
    this.tvNotifyHint = tvNotifyHint;
    this.tvNotifyTitle = tvNotifyTitle;
    this.tvReason = tvReason;
    this.tvStatus = tvStatus;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row comes back detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and added by hand, so bind() gets the layout root. If
   * attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An adapter passes its list as parent with attachToParent false; the parent then only
    // supplies layout params, and the inflater returns the row root that bind() needs.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order until the first miss: if only tv_reason were absent, the eight
      // lookups before it succeed and the message names tv_reason.
      id = R.id.iv_item_notice;
      ImageView ivItemNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNotice == null) {
        break missingId;
      }

      id = R.id.ll_img_msg;
      // Required here even though a row shows only one card, so an item layout without this id
      // fails at bind time.
      LinearLayout llImgMsg = ViewBindings.findChildViewById(rootView, id);
      if (llImgMsg == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      // This id and tvNotifyTitle are written in camelCase, unlike the snake_case ids around them;
      // the layout must use exactly these names or the lookup misses.
      id = R.id.tvNotifyHint;
      TextView tvNotifyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyHint == null) {
        break missingId;
      }

      id = R.id.tvNotifyTitle;
      TextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_space;
      // Any view type with this id is accepted, so the only failure here is a missing id.
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a differently typed root throws
      // ClassCastException after every child lookup has passed.
      return new ItemNoticeBinding((LinearLayout) rootView, ivItemNotice, llImgMsg, llMsg, llReason,
          tvItemTime, tvMark, tvNotifyHint, tvNotifyTitle, tvReason, tvStatus, viewSpace);
    }
    // Reached only by a break, with id holding the first missing view's id; getResourceName turns
    // that id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
