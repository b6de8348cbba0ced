/*
 * Gives typed access to the views of the fg_mine layout so callers do not look each one up by ID.
 * Both inflate overloads build the view tree from R.layout.fg_mine and hand its root to bind. bind
 * finds each required child in a fixed order and stops at the first one that is absent. Only when
 * every lookup succeeds does it call the private constructor, which stores the references in final
 * fields. The binding keeps nothing besides these references, so every field points into the one
 * tree that was bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.mg.minigm.R;
import www.mg.minigm.tool.RandomTextView;

public final class FgMineBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout, so a layout whose top
   * element is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final ImageView avc;

  /**
   * Typed as RandomTextView. The view under R.id.balance in the layout must be that class or a
   * subclass, or the assignment in bind throws ClassCastException. The same holds for money.
   */
  @NonNull
  public final RandomTextView balance;

  @NonNull
  public final TextView balance01;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RandomTextView money;

  @NonNull
  public final TextView money01;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final LinearLayout top1;

  @NonNull
  public final LinearLayout top2;

  @NonNull
  public final TextView tvSmallWithdrawal;

  @NonNull
  public final TextView wallet;

  /**
   * Private, so instances come only from bind, which has already rejected every null. The
   * constructor itself only copies references and checks nothing.
   */
  private FgMineBinding(@NonNull LinearLayout rootView, @NonNull TextView about,
      @NonNull ImageView avc, @NonNull RandomTextView balance, @NonNull TextView balance01,
      @NonNull ImageView ivCustomerService, @NonNull ImageView ivEdit, @NonNull ImageView ivNotice,
      @NonNull ImageView ivRedDot, @NonNull ImageView ivSetting, @NonNull LinearLayout llHistory,
      @NonNull RandomTextView money, @NonNull TextView money01, @NonNull TextView name,
      @NonNull RecyclerView rvData, @NonNull LinearLayout top1, @NonNull LinearLayout top2,
      @NonNull TextView tvSmallWithdrawal, @NonNull TextView wallet) {
    this.rootView = rootView;
    this.about = about;
    this.avc = avc;
    this.balance = balance;
    this.balance01 = balance01;
    this.ivCustomerService = ivCustomerService;
    this.ivEdit = ivEdit;
    this.ivNotice = ivNotice;
    this.ivRedDot = ivRedDot;
    this.ivSetting = ivSetting;
    this.llHistory = llHistory;
    this.money = money;
    this.money01 = money01;
    this.name = name;
    this.rvData = rvData;
    this.top1 = top1;
    this.top2 = top2;
    this.tvSmallWithdrawal = tvSmallWithdrawal;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy or a new view.
    return rootView;
  }

  @NonNull
  public static FgMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false to the inflater even when attaching. The parent only supplies layout parameters
    // here, and the attach is done explicitly below, so root is always the layout's own top view
    // rather than the parent.
    View root = inflater.inflate(R.layout.fg_mine, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgMineBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so the code after the block can name the view
    // that was not found.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor and falling through
    // to the throw with id still set. For example, if about is found but avc is not, id holds
    // R.id.avc and the later lookups never run.
    missingId: {
      id = R.id.about;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.avc;
      ImageView avc = ViewBindings.findChildViewById(rootView, id);
      if (avc == null) {
        break missingId;
      }

      id = R.id.balance;
      RandomTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balance_01;
      TextView balance01 = ViewBindings.findChildViewById(rootView, id);
      if (balance01 == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.money;
      RandomTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.money_01;
      TextView money01 = ViewBindings.findChildViewById(rootView, id);
      if (money01 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.top1;
      LinearLayout top1 = ViewBindings.findChildViewById(rootView, id);
      if (top1 == null) {
        break missingId;
      }

      id = R.id.top2;
      LinearLayout top2 = ViewBindings.findChildViewById(rootView, id);
      if (top2 == null) {
        break missingId;
      }

      id = R.id.tv_small_withdrawal;
      TextView tvSmallWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallWithdrawal == null) {
        break missingId;
      }

      id = R.id.wallet;
      TextView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views.
      return new FgMineBinding((LinearLayout) rootView, about, avc, balance, balance01,
          ivCustomerService, ivEdit, ivNotice, ivRedDot, ivSetting, llHistory, money, money01, name,
          rvData, top1, top2, tvSmallWithdrawal, wallet);
    }
    // Turns the numeric ID into a resource name of the form package:id/entry, so a missing iv_edit
    // shows up by name instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and of both inflate overloads either
    // get a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
