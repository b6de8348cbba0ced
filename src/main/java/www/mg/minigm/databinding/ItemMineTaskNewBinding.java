/*
 * Binds one item_mine_task_new row, rooted in a ConstraintLayout, to typed fields for its text
 * views, status and icon images, and containers. inflate builds the tree and passes it to bind.
 * bind resolves each child by id in a fixed order and throws with the resource name of the first
 * one missing. The finished binding holds final references only and is built solely by bind.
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

public final class ItemMineTaskNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coin;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvItemPlay;

  /**
   * Only bind calls this, after checking that every lookup returned a view.
   */
  private ItemMineTaskNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coin,
      @NonNull TextView des, @NonNull ImageView icon, @NonNull ImageView ivRedDot,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llCoin, @NonNull LinearLayout llContent,
      @NonNull TextView name, @NonNull TextView time, @NonNull TextView tvItemPlay) {
    this.rootView = rootView;
    this.coin = coin;
    this.des = des;
    this.icon = icon;
    this.ivRedDot = ivRedDot;
    this.ivStatus = ivStatus;
    this.llCoin = llCoin;
    this.llContent = llContent;
    this.name = name;
    this.time = time;
    this.tvItemPlay = tvItemPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineTaskNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineTaskNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that layout params can be derived. Attaching happens through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_task_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineTaskNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each search. A break therefore carries the id that failed to the code
      // after the block.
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

      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      // A layout that uses another widget class under an id, such as iv_status, causes a
      // ClassCastException at the assignment rather than the missing-view message.
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_item_play;
      TextView tvItemPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPlay == null) {
        break missingId;
      }

      // The cast of the root comes after all lookups, so missing children are reported before a
      // root of the wrong type.
      return new ItemMineTaskNewBinding((ConstraintLayout) rootView, coin, des, icon, ivRedDot,
          ivStatus, llCoin, llContent, name, time, tvItemPlay);
    }
    // Only a break reaches this point. The exception message names the missing id by its full
    // resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
