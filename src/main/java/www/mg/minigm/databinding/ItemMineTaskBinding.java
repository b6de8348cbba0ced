/*
 * Binds one item_mine_task row, rooted in a ConstraintLayout, to typed fields for its text, image,
 * container and progress views. The inflate overloads build the tree and route it to bind. Callers
 * holding an already-inflated row can call bind directly. bind resolves each child by id in a
 * fixed order, and the first missing one ends the search with an exception naming it. The result
 * holds only final references, so a row's binding can be kept with its views and reused while they
 * live.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.mg.minigm.R;

public final class ItemMineTaskBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout only after all children were
   * found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coin;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView name;

  /**
   * Typed as the ContentLoadingProgressBar widget from androidx.core. A layout that declares a
   * different class under this id fails in bind with ClassCastException at the assignment, not
   * with the missing-view message.
   */
  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvItemExpired;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private, so bind, which rejects any null lookup, is the only way to obtain an instance.
   */
  private ItemMineTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coin,
      @NonNull TextView des, @NonNull ImageView icon, @NonNull ImageView ivFinish,
      @NonNull ImageView ivRedDot, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llProgress, @NonNull TextView name,
      @NonNull ContentLoadingProgressBar progress, @NonNull TextView time,
      @NonNull TextView tvItemExpired, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.coin = coin;
    this.des = des;
    this.icon = icon;
    this.ivFinish = ivFinish;
    this.ivRedDot = ivRedDot;
    this.llContent = llContent;
    this.llProgress = llProgress;
    this.name = name;
    this.progress = progress;
    this.time = time;
    this.tvItemExpired = tvItemExpired;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no container, so layout_ attributes on the root are
   * not resolved.
   */
  @NonNull
  public static ItemMineTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so root is always the row itself. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_mine_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order. If both coin and des were missing, only coin would be named,
      // because the first break ends the block.
      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      // The same R.id.name and R.id.coin values appear in other row bindings because resource ids
      // are app-wide. Each lookup here searches only this row's tree.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_item_expired;
      TextView tvItemExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvItemExpired == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when all children were found, so every field of the result is non-null.
      return new ItemMineTaskBinding((ConstraintLayout) rootView, coin, des, icon, ivFinish,
          ivRedDot, llContent, llProgress, name, progress, time, tvItemExpired, tvProgress);
    }
    // Only a break leads here. getResourceName gives the full name of the id held at the time, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
