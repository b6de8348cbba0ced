/*
 * Binds the layout_notice_item layout, a LinearLayout row with two images and two text views, to
 * typed fields. Inflate with or without a parent, or pass an existing root to bind; either way
 * bind checks the four child IDs in order and throws on the first one that is missing.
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

public final class LayoutNoticeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoticeHeader;

  @NonNull
  public final ImageView ivNoticeMore;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeMoney;

  /**
   * Private so the only way in is bind, which has already null-checked each view.
   */
  private LayoutNoticeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoticeHeader, @NonNull ImageView ivNoticeMore,
      @NonNull TextView tvNoticeContent, @NonNull TextView tvNoticeMoney) {
    this.rootView = rootView;
    this.ivNoticeHeader = ivNoticeHeader;
    this.ivNoticeMore = ivNoticeMore;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeMoney = tvNoticeMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching waits for the explicit addView below,
    // so a RecyclerView-style container can pass false and attach the row itself.
    View root = inflater.inflate(R.layout.layout_notice_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoticeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the error.
    int id;
    // Breaking out leaves id on the failed lookup; for example, if the header and more icons exist
    // but tv_notice_content does not, id ends as R.id.tv_notice_content and the two remaining
    // lookups are skipped.
    missingId: {
      id = R.id.iv_notice_header;
      ImageView ivNoticeHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeHeader == null) {
        break missingId;
      }

      id = R.id.iv_notice_more;
      ImageView ivNoticeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeMore == null) {
        break missingId;
      }

      id = R.id.tv_notice_content;
      TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_notice_money;
      TextView tvNoticeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeMoney == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutNoticeItemBinding((LinearLayout) rootView, ivNoticeHeader, ivNoticeMore,
          tvNoticeContent, tvNoticeMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
