/*
 * Binds the fg_player layout to typed fields, following the same inflate-then-bind path as the
 * other bindings in this package. Fifteen child views are required, among them a NestedScrollView,
 * a TabLayout, a ViewPager2 and two RecyclerViews. bind fetches them in a fixed order and reports
 * the first one missing. The fields are final and are set once by the private constructor, so a
 * binding always refers to the single tree passed to bind.
 */
package www.mg.minigm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import www.mg.minigm.R;
import www.mg.minigm.tool.RandomTextView;

public final class FgPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView about;

  /**
   * A RandomTextView, so the layout must declare that class or a subclass under R.id.balance. A
   * mismatch fails in bind with ClassCastException.
   */
  @NonNull
  public final RandomTextView balance;

  @NonNull
  public final TextView balance01;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RandomTextView money;

  @NonNull
  public final TextView money01;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TabLayout playTab;

  @NonNull
  public final RecyclerView rvPop;

  @NonNull
  public final RecyclerView rvTer;

  @NonNull
  public final TextView tvSmallWithdrawal;

  @NonNull
  public final ViewPager2 vp;

  /**
   * A LinearLayout here, while the fg_mine binding types wallet as a TextView. Each binding
   * follows its own layout, and the type under an ID is not shared across layouts.
   */
  @NonNull
  public final LinearLayout wallet;

  /**
   * Only bind calls this, after every argument has been checked against null.
   */
  private FgPlayerBinding(@NonNull LinearLayout rootView, @NonNull TextView about,
      @NonNull RandomTextView balance, @NonNull TextView balance01,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llRecommend,
      @NonNull LinearLayout llToolbar, @NonNull RandomTextView money, @NonNull TextView money01,
      @NonNull NestedScrollView nsv, @NonNull TabLayout playTab, @NonNull RecyclerView rvPop,
      @NonNull RecyclerView rvTer, @NonNull TextView tvSmallWithdrawal, @NonNull ViewPager2 vp,
      @NonNull LinearLayout wallet) {
    this.rootView = rootView;
    this.about = about;
    this.balance = balance;
    this.balance01 = balance01;
    this.llHistory = llHistory;
    this.llRecommend = llRecommend;
    this.llToolbar = llToolbar;
    this.money = money;
    this.money01 = money01;
    this.nsv = nsv;
    this.playTab = playTab;
    this.rvPop = rvPop;
    this.rvTer = rvTer;
    this.tvSmallWithdrawal = tvSmallWithdrawal;
    this.vp = vp;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, if given, only supplies layout
    // parameters, and the method always returns the layout's own root.
    View root = inflater.inflate(R.layout.fg_player, parent, false);
    // The parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPlayerBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup, so the error after the block names the right view.
    int id;
    // The first null lookup leaves the block. If nsv is absent, id is R.id.nsv and play_tab
    // through wallet are never searched.
    missingId: {
      id = R.id.about;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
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

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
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

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.play_tab;
      TabLayout playTab = ViewBindings.findChildViewById(rootView, id);
      if (playTab == null) {
        break missingId;
      }

      id = R.id.rv_pop;
      RecyclerView rvPop = ViewBindings.findChildViewById(rootView, id);
      if (rvPop == null) {
        break missingId;
      }

      id = R.id.rv_ter;
      RecyclerView rvTer = ViewBindings.findChildViewById(rootView, id);
      if (rvTer == null) {
        break missingId;
      }

      id = R.id.tv_small_withdrawal;
      TextView tvSmallWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallWithdrawal == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.wallet;
      LinearLayout wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      // Reached only when all fifteen children were found.
      return new FgPlayerBinding((LinearLayout) rootView, about, balance, balance01, llHistory,
          llRecommend, llToolbar, money, money01, nsv, playTab, rvPop, rvTer, tvSmallWithdrawal, vp,
          wallet);
    }
    // Looks up the resource name of the failing ID so the message shows package:id/entry rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
