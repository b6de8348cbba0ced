/*
 * Gives typed access to the four child views of a withdrawal history row, under a LinearLayout
 * root. Both inflate overloads end in bind(). bind() looks up each child by id in a fixed order
 * and builds the binding only when all four are found. Otherwise it throws a NullPointerException
 * that names the first missing id. The fields are final, so a binding never changes after bind()
 * returns it.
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
 * Holds typed references to the views of R.layout.item_withdrawal_history.
 */
public final class ItemWithdrawalHistoryBinding implements ViewBinding {
  /**
   * The exact view passed to bind(), cast to LinearLayout, and what getRoot() returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemHeader;

  @NonNull
  public final TextView tvItemMoney;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemTime;

  /**
   * Only bind() calls this, after every lookup has returned non-null, so no public field is ever
   * null.
   */
  private ItemWithdrawalHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemHeader, @NonNull TextView tvItemMoney, @NonNull TextView tvItemName,
      @NonNull TextView tvItemTime) {
    this.rootView = rootView;
    this.ivItemHeader = ivItemHeader;
    this.tvItemMoney = tvItemMoney;
    this.tvItemName = tvItemName;
    this.tvItemTime = tvItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from its XML layout attributes until
    // a container adds it.
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and added by hand, so bind() gets the layout root. If
   * attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ItemWithdrawalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without attaching
    // the view yet.
    View root = inflater.inflate(R.layout.item_withdrawal_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawalHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This order decides which id the error names: if tv_item_money and tv_item_time are both
      // absent, the message names tv_item_money.
      id = R.id.iv_item_header;
      ImageView ivItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHeader == null) {
        break missingId;
      }

      id = R.id.tv_item_money;
      TextView tvItemMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMoney == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and that happens
      // only after all four lookups have passed.
      return new ItemWithdrawalHistoryBinding((LinearLayout) rootView, ivItemHeader, tvItemMoney,
          tvItemName, tvItemTime);
    }
    // The id here is the one set just before the failed lookup, resolved to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
