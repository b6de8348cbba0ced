/*
 * Holds typed references to the views of the activity_withdrawal_history layout, so callers get
 * each view from a field instead of looking it up. Both inflate overloads end in bind, which finds
 * eight child views by id in a fixed order and passes them, with the root, to the private
 * constructor. The first id that cannot be found stops the binding with a NullPointerException
 * that names that resource. Every field is final and set once, so an instance always points into
 * the single view tree it was built from.
 */
package www.mg.minigm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.mg.minigm.R;

public final class ActivityWithdrawalHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view handed to bind itself, not a child found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final ConstraintLayout llToolbar;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final ViewFlipper viewFlipper;

  private ActivityWithdrawalHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llNotice, @NonNull ConstraintLayout llToolbar,
      @NonNull RecyclerView rvData, @NonNull TextView tvMoney, @NonNull TextView tvTime,
      @NonNull TextView tvUnit, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llNotice = llNotice;
    this.llToolbar = llToolbar;
    this.rvData = rvData;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root is inflated without parent-derived layout parameters and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, while
    // a non-null parent still shapes the root's layout parameters; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_withdrawal_history, parent, false);
    // attachToParent true is only usable with a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run iv_back, ll_notice, ll_toolbar, rv_data, tv_money, tv_time, tv_unit,
    // view_flipper; if rv_data is absent, id still holds R.id.rv_data when the break fires, so the
    // message names it and the last four ids are never checked.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      ConstraintLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass, so a root that is not a LinearLayout
      // fails here with a ClassCastException rather than the missing-view error.
      return new ActivityWithdrawalHistoryBinding((LinearLayout) rootView, ivBack, llNotice,
          llToolbar, rvData, tvMoney, tvTime, tvUnit, viewFlipper);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
