/*
 * Gives typed, final references to the views of the fragment_star_new layout, so callers do not
 * repeat id lookups. Both inflate overloads build the view tree and hand it to bind. bind is also
 * the entry point for a tree inflated elsewhere. bind looks up each required view by id and stops
 * at the first missing one with an exception naming it. Otherwise it passes every reference to the
 * private constructor. After construction nothing changes, and getRoot returns the LinearLayout at
 * the top of the tree.
 */
package www.mg.minigm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.mg.minigm.R;
import www.mg.minigm.tool.RandomTextView;

public final class FragmentStarNewBinding implements ViewBinding {
  /**
   * Top of the bound tree, exposed only through getRoot. bind casts the root to LinearLayout, so a
   * layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final RandomTextView balance;

  @NonNull
  public final TextView balance01;

  @NonNull
  public final ConstraintLayout llHistory;

  @NonNull
  public final LinearLayout llHistory01;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RandomTextView money;

  @NonNull
  public final TextView money01;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final RandomTextView tvBalanceRand;

  @NonNull
  public final TextView tvSmallWithdrawal;

  @NonNull
  public final TextView tvTotalPro;

  @NonNull
  public final LinearLayout wallet;

  @NonNull
  public final WebView webview;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private FragmentStarNewBinding(@NonNull LinearLayout rootView, @NonNull TextView about,
      @NonNull RandomTextView balance, @NonNull TextView balance01,
      @NonNull ConstraintLayout llHistory, @NonNull LinearLayout llHistory01,
      @NonNull LinearLayout llToolbar, @NonNull RandomTextView money, @NonNull TextView money01,
      @NonNull ProgressBar progressBar4, @NonNull TextView tvBalance,
      @NonNull RandomTextView tvBalanceRand, @NonNull TextView tvSmallWithdrawal,
      @NonNull TextView tvTotalPro, @NonNull LinearLayout wallet, @NonNull WebView webview) {
    this.rootView = rootView;
    this.about = about;
    this.balance = balance;
    this.balance01 = balance01;
    this.llHistory = llHistory;
    this.llHistory01 = llHistory01;
    this.llToolbar = llToolbar;
    this.money = money;
    this.money01 = money01;
    this.progressBar4 = progressBar4;
    this.tvBalance = tvBalance;
    this.tvBalanceRand = tvBalanceRand;
    this.tvSmallWithdrawal = tvSmallWithdrawal;
    this.tvTotalPro = tvTotalPro;
    this.wallet = wallet;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the layout_ attributes on the root
   * element are not resolved against any container.
   */
  @NonNull
  public static FragmentStarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation and attaching are separate steps. parent is passed to the inflater only so it can
   * build the root's layout params. When attachToParent is true, parent must not be null, because
   * addView is then called on it directly.
   */
  @NonNull
  public static FragmentStarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the returned root is the inflated layout itself
    // rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_star_new, parent, false);
    if (attachToParent) {
      // Runs only after inflation succeeded. Views are still looked up afterwards, so a missing
      // view throws even though the root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout. The lookups run in the order written, and the
   * first view that is not found ends the labelled block; later ids are not checked.
   */
  @NonNull
  public static FragmentStarNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found. For example, if ll_history is absent, the block is left with id equal to
      // R.id.ll_history, and that name goes into the message.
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
      ConstraintLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_history_01;
      LinearLayout llHistory01 = ViewBindings.findChildViewById(rootView, id);
      if (llHistory01 == null) {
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

      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_rand;
      RandomTextView tvBalanceRand = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceRand == null) {
        break missingId;
      }

      id = R.id.tv_small_withdrawal;
      TextView tvSmallWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_total_pro;
      TextView tvTotalPro = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPro == null) {
        break missingId;
      }

      id = R.id.wallet;
      LinearLayout wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded. A missing view is therefore reported
      // before a root of the wrong type is.
      return new FragmentStarNewBinding((LinearLayout) rootView, about, balance, balance01,
          llHistory, llHistory01, llToolbar, money, money01, progressBar4, tvBalance, tvBalanceRand,
          tvSmallWithdrawal, tvTotalPro, wallet, webview);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name (package:id/entry), so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
