/*
 * Binds the dialog_new_task_reward layout: its LinearLayout root, reused as llContent, and three
 * text views for confirm, money and unit. bind checks tv_confirm, tv_money and tv_unit in order
 * and stops at the first missing one with a NullPointerException naming it; both inflate overloads
 * end there.
 */
package www.mg.minigm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.mg.minigm.R;

public final class DialogNewTaskRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvUnit;

  /**
   * bind passes the same object for rootView and llContent.
   */
  private DialogNewTaskRewardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvConfirm, @NonNull TextView tvMoney,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvConfirm = tvConfirm;
    this.tvMoney = tvMoney;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewTaskRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is what bind receives, because attaching is left to the
    // addView call that follows.
    View root = inflater.inflate(R.layout.dialog_new_task_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewTaskRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException even when all three text views exist.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new DialogNewTaskRewardBinding((LinearLayout) rootView, llContent, tvConfirm, tvMoney,
          tvUnit);
    }
    // id holds the last value assigned before the break, for example R.id.tv_unit when confirm and
    // money were found but unit was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
