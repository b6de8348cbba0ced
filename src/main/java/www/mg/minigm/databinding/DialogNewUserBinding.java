/*
 * Binds the dialog_new_user layout: a LinearLayout root also exposed as llContent, a close image,
 * and four text views. bind looks up iv_close, tv_confirm, tv_money, tv_money_d and tv_title in
 * that order, and the first that is missing ends the binding with a NullPointerException naming
 * its id. Both inflate overloads inflate the layout without attaching it, optionally add it to a
 * parent, then delegate to bind.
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

public final class DialogNewUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyD;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so every argument is non-null, and llContent equals rootView.
   */
  private DialogNewUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContent, @NonNull TextView tvConfirm, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyD, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.tvConfirm = tvConfirm;
    this.tvMoney = tvMoney;
    this.tvMoneyD = tvMoneyD;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflated root as the returned view; when attachToParent is true the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If iv_close is present but tv_money_d is not, the block exits with id equal to
      // R.id.tv_money_d, and tv_title is never looked up.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root doubles as the content container; a root that is not a LinearLayout throws
      // ClassCastException here, before tv_confirm is checked.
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

      id = R.id.tv_money_d;
      TextView tvMoneyD = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyD == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogNewUserBinding((LinearLayout) rootView, ivClose, llContent, tvConfirm,
          tvMoney, tvMoneyD, tvTitle);
    }
    // The message carries the full resource name of the first absent view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
