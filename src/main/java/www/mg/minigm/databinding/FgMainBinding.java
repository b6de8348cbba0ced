/*
 * Turns the fg_main layout into an object whose final fields point straight at its child views, so
 * callers reach each child without searching the view tree again. The inflate overloads build the
 * layout from R.layout.fg_main and pass its top view to bind. bind looks up every listed child ID
 * under that top view in a fixed order and hands the results to the private constructor. If any
 * lookup comes back null, bind throws instead of returning a partly filled object. The object
 * holds view references only: it changes no view and keeps no other state.
 */
package www.mg.minigm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import www.mg.minigm.R;
import www.mg.minigm.tool.RandomTextView;

/**
 * Instances come only from inflate or bind because the constructor is private. Every field is
 * final, so the references never change after construction. A layout change that adds or drops one
 * of these IDs has to be reflected in the fields, the constructor and bind together.
 */
public final class FgMainBinding implements ViewBinding {
  /**
   * The private top view, reachable only through getRoot. bind fills it by casting the view it was
   * given to ConstraintLayout, so a layout whose top view has another type passes every child
   * lookup and then fails with ClassCastException at construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView about;

  /**
   * One of three fields declared as RandomTextView, with money and tvBalanceRand. bind asks for
   * that class at these IDs, so the view found there must be of that class or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RandomTextView balance;

  @NonNull
  public final TextView balance01;

  @NonNull
  public final ConstraintLayout clGuidHomeNewTask;

  /**
   * Declared as plain View, so bind accepts any view class under this ID. A caller that needs
   * methods of a narrower class must cast, and that cast is checked only at runtime. The same
   * holds for the other View-typed fields such as llGuidHomeTask01, view01 and the viewGuid
   * fields.
   */
  @NonNull
  public final View clGuidHomeNewTask01;

  @NonNull
  public final LinearLayout clGuidHomeNewTask02;

  @NonNull
  public final View clGuidHomeNewTask03;

  @NonNull
  public final ConstraintLayout clGuidHomeNewTaskCenter;

  @NonNull
  public final View clGuidHomeNewTaskCenter01;

  @NonNull
  public final LinearLayout clGuidHomeNewTaskCenter02;

  @NonNull
  public final View clGuidHomeNewTaskCenter03;

  @NonNull
  public final ConstraintLayout clGuidHomeNewTaskCenterLight;

  @NonNull
  public final LinearLayout clGuidHomeNewTaskCenterText;

  @NonNull
  public final ConstraintLayout clGuidHomeNewTaskLight;

  @NonNull
  public final ConstraintLayout clGuidHomeTask;

  @NonNull
  public final ConstraintLayout clGuideHome01;

  @NonNull
  public final ConstraintLayout clGuideHomeLight01;

  @NonNull
  public final ConstraintLayout clNewVideo;

  @NonNull
  public final ImageView ivGif01;

  @NonNull
  public final ImageView ivGif03;

  @NonNull
  public final ImageView ivGif04;

  @NonNull
  public final ImageView ivGif05;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final View llGuidHomeTask01;

  @NonNull
  public final View llGuidHomeTask02;

  @NonNull
  public final LinearLayout llGuidHomeTask03;

  @NonNull
  public final ConstraintLayout llGuideHomeLightTask;

  @NonNull
  public final ConstraintLayout llHistory;

  @NonNull
  public final LinearLayout llHistory01;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RandomTextView money;

  @NonNull
  public final TextView money01;

  /**
   * Declared with its concrete scrolling type. bind checks only that this ID exists under the root
   * with this class, not where it sits relative to smartRefresh or the RecyclerView fields.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final RecyclerView rvNewTask;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final RandomTextView tvBalanceRand;

  @NonNull
  public final TextView tvGuideHome04;

  @NonNull
  public final TextView tvNewTaskCountdown;

  @NonNull
  public final TextView tvPlayPopular;

  @NonNull
  public final TextView tvSmallWithdrawal;

  @NonNull
  public final TextView tvTotalPro;

  @NonNull
  public final View view01;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final View viewGuidNewTask01;

  @NonNull
  public final View viewGuidNewTask02;

  @NonNull
  public final View viewGuidNewTaskCenter01;

  @NonNull
  public final View viewGuidNewTaskCenter02;

  @NonNull
  public final View viewGuideHome0301;

  @NonNull
  public final LinearLayout wallet;

  /**
   * Receives the top view followed by one argument per field, in declaration order, and bind must
   * pass them in exactly that order. Many parameters share a type (View, TextView, LinearLayout,
   * ConstraintLayout), so swapping two of the same type still compiles but binds each name to the
   * other's view.
   */
  private FgMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView about,
      @NonNull RandomTextView balance, @NonNull TextView balance01,
      @NonNull ConstraintLayout clGuidHomeNewTask, @NonNull View clGuidHomeNewTask01,
      @NonNull LinearLayout clGuidHomeNewTask02, @NonNull View clGuidHomeNewTask03,
      @NonNull ConstraintLayout clGuidHomeNewTaskCenter,
      @NonNull View clGuidHomeNewTaskCenter01, @NonNull LinearLayout clGuidHomeNewTaskCenter02,
      @NonNull View clGuidHomeNewTaskCenter03,
      @NonNull ConstraintLayout clGuidHomeNewTaskCenterLight,
      @NonNull LinearLayout clGuidHomeNewTaskCenterText,
      @NonNull ConstraintLayout clGuidHomeNewTaskLight, @NonNull ConstraintLayout clGuidHomeTask,
      @NonNull ConstraintLayout clGuideHome01, @NonNull ConstraintLayout clGuideHomeLight01,
      @NonNull ConstraintLayout clNewVideo, @NonNull ImageView ivGif01,
      @NonNull ImageView ivGif03, @NonNull ImageView ivGif04, @NonNull ImageView ivGif05,
      @NonNull LinearLayout llBottom, @NonNull View llGuidHomeTask01,
      @NonNull View llGuidHomeTask02, @NonNull LinearLayout llGuidHomeTask03,
      @NonNull ConstraintLayout llGuideHomeLightTask, @NonNull ConstraintLayout llHistory,
      @NonNull LinearLayout llHistory01, @NonNull LinearLayout llNotice,
      @NonNull LinearLayout llToolbar, @NonNull RandomTextView money, @NonNull TextView money01,
      @NonNull NestedScrollView nsv, @NonNull ProgressBar progressBar4, @NonNull RecyclerView rvHome,
      @NonNull RecyclerView rvNewTask, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvBalance, @NonNull RandomTextView tvBalanceRand,
      @NonNull TextView tvGuideHome04, @NonNull TextView tvNewTaskCountdown,
      @NonNull TextView tvPlayPopular, @NonNull TextView tvSmallWithdrawal,
      @NonNull TextView tvTotalPro, @NonNull View view01, @NonNull ViewFlipper viewFlipper,
      @NonNull View viewGuidNewTask01, @NonNull View viewGuidNewTask02,
      @NonNull View viewGuidNewTaskCenter01, @NonNull View viewGuidNewTaskCenter02,
      @NonNull View viewGuideHome0301, @NonNull LinearLayout wallet) {
    // Arguments are stored without any null check, so the @NonNull promise on each field rests on
    // bind having rejected every null lookup before calling here.
    this.rootView = rootView;
    this.about = about;
    this.balance = balance;
    this.balance01 = balance01;
    this.clGuidHomeNewTask = clGuidHomeNewTask;
    this.clGuidHomeNewTask01 = clGuidHomeNewTask01;
    this.clGuidHomeNewTask02 = clGuidHomeNewTask02;
    this.clGuidHomeNewTask03 = clGuidHomeNewTask03;
    this.clGuidHomeNewTaskCenter = clGuidHomeNewTaskCenter;
    this.clGuidHomeNewTaskCenter01 = clGuidHomeNewTaskCenter01;
    this.clGuidHomeNewTaskCenter02 = clGuidHomeNewTaskCenter02;
    this.clGuidHomeNewTaskCenter03 = clGuidHomeNewTaskCenter03;
    this.clGuidHomeNewTaskCenterLight = clGuidHomeNewTaskCenterLight;
    this.clGuidHomeNewTaskCenterText = clGuidHomeNewTaskCenterText;
    this.clGuidHomeNewTaskLight = clGuidHomeNewTaskLight;
    this.clGuidHomeTask = clGuidHomeTask;
    this.clGuideHome01 = clGuideHome01;
    this.clGuideHomeLight01 = clGuideHomeLight01;
    this.clNewVideo = clNewVideo;
    this.ivGif01 = ivGif01;
    this.ivGif03 = ivGif03;
    this.ivGif04 = ivGif04;
    this.ivGif05 = ivGif05;
    this.llBottom = llBottom;
    this.llGuidHomeTask01 = llGuidHomeTask01;
    this.llGuidHomeTask02 = llGuidHomeTask02;
    this.llGuidHomeTask03 = llGuidHomeTask03;
    this.llGuideHomeLightTask = llGuideHomeLightTask;
    this.llHistory = llHistory;
    this.llHistory01 = llHistory01;
    this.llNotice = llNotice;
    this.llToolbar = llToolbar;
    this.money = money;
    this.money01 = money01;
    this.nsv = nsv;
    this.progressBar4 = progressBar4;
    this.rvHome = rvHome;
    this.rvNewTask = rvNewTask;
    this.smartRefresh = smartRefresh;
    this.tvBalance = tvBalance;
    this.tvBalanceRand = tvBalanceRand;
    this.tvGuideHome04 = tvGuideHome04;
    this.tvNewTaskCountdown = tvNewTaskCountdown;
    this.tvPlayPopular = tvPlayPopular;
    this.tvSmallWithdrawal = tvSmallWithdrawal;
    this.tvTotalPro = tvTotalPro;
    this.view01 = view01;
    this.viewFlipper = viewFlipper;
    this.viewGuidNewTask01 = viewGuidNewTask01;
    this.viewGuidNewTask02 = viewGuidNewTask02;
    this.viewGuidNewTaskCenter01 = viewGuidNewTaskCenter01;
    this.viewGuidNewTaskCenter02 = viewGuidNewTaskCenter02;
    this.viewGuideHome0301 = viewGuideHome0301;
    this.wallet = wallet;
  }

  /**
   * Returns the same instance on every call: the view that inflate created, or the one passed to
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. With a null parent the inflater has no container to
   * build layout params from, so the top view's layout_ attributes from the XML take effect only
   * once the caller adds it to a container.
   */
  @NonNull
  public static FgMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView. When it is false, parent only supplies layout params and the returned
   * binding's root stays detached.
   */
  @NonNull
  public static FgMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed here even when attaching. With true and a non-null parent, inflate would
    // return the parent rather than the new layout, and bind would then search from the wrong view
    // and cast the parent to ConstraintLayout.
    View root = inflater.inflate(R.layout.fg_main, parent, false);
    if (attachToParent) {
      // Appends the new top view as the last child of parent, using the layout params the inflater
      // built from parent in the call above.
      parent.addView(root);
    }
    // bind runs after the add. If a required child is missing, the exception is thrown while the
    // view is already attached to parent.
    return bind(root);
  }

  /**
   * Works from any view that already holds the fg_main tree, whether inflated here or elsewhere,
   * and needs no LayoutInflater. The call either returns a binding with every field non-null or
   * throws, so callers never see a partly bound object.
   */
  @NonNull
  public static FgMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A labelled block: each failed lookup breaks out of it, skips the return, and falls through
    // to the throw below with id still holding the ID that failed. Because lookups run in this
    // fixed order, if both balance and money were absent the message would name balance, the
    // earlier one, and money would never be looked up.
    missingId: {
      // id is assigned before each lookup, not after, so it already holds the failing ID when a
      // break happens.
      id = R.id.about;
      // The result type is inferred from the local variable. A view found under this ID but of
      // another class therefore fails here with ClassCastException, rather than taking the
      // missing-ID path.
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

      id = R.id.cl_guid_home_new_task;
      ConstraintLayout clGuidHomeNewTask = ViewBindings.findChildViewById(rootView, id);
      if (clGuidHomeNewTask == null) {
        break missingId;
      }

      id = R.id.cl_guid_home_new_task_01;
      View clGuidHomeNewTask01 = ViewBindings.findChildViewById(rootView, id);
      if (clGuidHomeNewTask01 == null) {
        break missingId;
      }

      id = R.id.cl_guid_home_new_task_02;
      LinearLayout clGuidHomeNewTask02 = ViewBindings.findChildViewById(rootView, id);
      if (clGuidHomeNewTask02 == null) {
        break missingId;
      }

      id = R.id.cl_guid_home_new_task_03;
      View clGuidHomeNewTask03 = ViewBindings.findChildViewById(rootView, id);
      if (clGuidHomeNewTask03 == null) {
        break missingId;
      }

      id = R.id.cl_guid_home_new_task_center;
      ConstraintLayout clGuidHomeNewTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (clGuidHomeNewTaskCenter == null) {
        break missingId;
      }

      id = R.id.cl_guid_home_new_task_center_01;
      View clGuidHomeNewTaskCenter01 = ViewBindings.findChildViewById(rootView, id);
      if (clGuidHomeNewTaskCenter01 == null) {
        break missingId;
      }

      id = R.id.cl_guid_home_new_task_center_02;
      LinearLayout clGuidHomeNewTaskCenter02 = ViewBindings.findChildViewById(rootView, id);
      if (clGuidHomeNewTaskCenter02 == null) {
        break missingId;
      }

      id = R.id.cl_guid_home_new_task_center_03;
      View clGuidHomeNewTaskCenter03 = ViewBindings.findChildViewById(rootView, id);
      if (clGuidHomeNewTaskCenter03 == null) {
        break missingId;
      }

      id = R.id.cl_guid_home_new_task_center_light;
      ConstraintLayout clGuidHomeNewTaskCenterLight = ViewBindings.findChildViewById(rootView, id);
      if (clGuidHomeNewTaskCenterLight == null) {
        break missingId;
      }

      id = R.id.cl_guid_home_new_task_center_text;
      LinearLayout clGuidHomeNewTaskCenterText = ViewBindings.findChildViewById(rootView, id);
      if (clGuidHomeNewTaskCenterText == null) {
        break missingId;
      }

      id = R.id.cl_guid_home_new_task_light;
      ConstraintLayout clGuidHomeNewTaskLight = ViewBindings.findChildViewById(rootView, id);
      if (clGuidHomeNewTaskLight == null) {
        break missingId;
      }

      id = R.id.cl_guid_home_task;
      ConstraintLayout clGuidHomeTask = ViewBindings.findChildViewById(rootView, id);
      if (clGuidHomeTask == null) {
        break missingId;
      }

      id = R.id.cl_guide_home_01;
      ConstraintLayout clGuideHome01 = ViewBindings.findChildViewById(rootView, id);
      if (clGuideHome01 == null) {
        break missingId;
      }

      id = R.id.cl_guide_home_light_01;
      ConstraintLayout clGuideHomeLight01 = ViewBindings.findChildViewById(rootView, id);
      if (clGuideHomeLight01 == null) {
        break missingId;
      }

      id = R.id.cl_new_video;
      ConstraintLayout clNewVideo = ViewBindings.findChildViewById(rootView, id);
      if (clNewVideo == null) {
        break missingId;
      }

      id = R.id.iv_gif_01;
      ImageView ivGif01 = ViewBindings.findChildViewById(rootView, id);
      if (ivGif01 == null) {
        break missingId;
      }

      id = R.id.iv_gif_03;
      ImageView ivGif03 = ViewBindings.findChildViewById(rootView, id);
      if (ivGif03 == null) {
        break missingId;
      }

      id = R.id.iv_gif_04;
      ImageView ivGif04 = ViewBindings.findChildViewById(rootView, id);
      if (ivGif04 == null) {
        break missingId;
      }

      id = R.id.iv_gif_05;
      ImageView ivGif05 = ViewBindings.findChildViewById(rootView, id);
      if (ivGif05 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_guid_home_task_01;
      View llGuidHomeTask01 = ViewBindings.findChildViewById(rootView, id);
      if (llGuidHomeTask01 == null) {
        break missingId;
      }

      id = R.id.ll_guid_home_task_02;
      View llGuidHomeTask02 = ViewBindings.findChildViewById(rootView, id);
      if (llGuidHomeTask02 == null) {
        break missingId;
      }

      id = R.id.ll_guid_home_task03;
      LinearLayout llGuidHomeTask03 = ViewBindings.findChildViewById(rootView, id);
      if (llGuidHomeTask03 == null) {
        break missingId;
      }

      id = R.id.ll_guide_home_light_task;
      ConstraintLayout llGuideHomeLightTask = ViewBindings.findChildViewById(rootView, id);
      if (llGuideHomeLightTask == null) {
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

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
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

      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.rv_home;
      RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.rv_new_task;
      RecyclerView rvNewTask = ViewBindings.findChildViewById(rootView, id);
      if (rvNewTask == null) {
        break missingId;
      }

      // This view class comes from an outside library, but it is found and checked exactly like
      // the platform views: by ID and declared class only.
      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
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

      id = R.id.tv_guide_home_04;
      TextView tvGuideHome04 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideHome04 == null) {
        break missingId;
      }

      id = R.id.tv_new_task_countdown;
      TextView tvNewTaskCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTaskCountdown == null) {
        break missingId;
      }

      id = R.id.tv_play_popular;
      TextView tvPlayPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayPopular == null) {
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

      id = R.id.view_01;
      View view01 = ViewBindings.findChildViewById(rootView, id);
      if (view01 == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.view_guid_new_task_01;
      View viewGuidNewTask01 = ViewBindings.findChildViewById(rootView, id);
      if (viewGuidNewTask01 == null) {
        break missingId;
      }

      id = R.id.view_guid_new_task_02;
      View viewGuidNewTask02 = ViewBindings.findChildViewById(rootView, id);
      if (viewGuidNewTask02 == null) {
        break missingId;
      }

      id = R.id.view_guid_new_task_center_01;
      View viewGuidNewTaskCenter01 = ViewBindings.findChildViewById(rootView, id);
      if (viewGuidNewTaskCenter01 == null) {
        break missingId;
      }

      id = R.id.view_guid_new_task_center_02;
      View viewGuidNewTaskCenter02 = ViewBindings.findChildViewById(rootView, id);
      if (viewGuidNewTaskCenter02 == null) {
        break missingId;
      }

      id = R.id.view_guide_home_03_01;
      View viewGuideHome0301 = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideHome0301 == null) {
        break missingId;
      }

      // The last lookup. Control reaches the return only when wallet is also found, and at that
      // point every local from about to wallet is non-null.
      id = R.id.wallet;
      LinearLayout wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      // Builds the binding in one step. The cast of rootView happens here, after all child
      // lookups, so a wrongly typed top view is reported only once every child ID has been found.
      return new FgMainBinding((ConstraintLayout) rootView, about, balance, balance01,
          clGuidHomeNewTask, clGuidHomeNewTask01, clGuidHomeNewTask02, clGuidHomeNewTask03,
          clGuidHomeNewTaskCenter, clGuidHomeNewTaskCenter01, clGuidHomeNewTaskCenter02,
          clGuidHomeNewTaskCenter03, clGuidHomeNewTaskCenterLight, clGuidHomeNewTaskCenterText,
          clGuidHomeNewTaskLight, clGuidHomeTask, clGuideHome01, clGuideHomeLight01, clNewVideo,
          ivGif01, ivGif03, ivGif04, ivGif05, llBottom, llGuidHomeTask01, llGuidHomeTask02,
          llGuidHomeTask03, llGuideHomeLightTask, llHistory, llHistory01, llNotice, llToolbar,
          money, money01, nsv, progressBar4, rvHome, rvNewTask, smartRefresh, tvBalance,
          tvBalanceRand, tvGuideHome04, tvNewTaskCountdown, tvPlayPopular, tvSmallWithdrawal,
          tvTotalPro, view01, viewFlipper, viewGuidNewTask01, viewGuidNewTask02,
          viewGuidNewTaskCenter01, viewGuidNewTaskCenter02, viewGuideHome0301, wallet);
    }
    // Reached only through a break. getResourceName turns the failing int ID into its full
    // package:type/entry resource name, so the message names the view as declared in resources
    // rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing a NullPointerException that carries the resource name, instead of returning null,
    // keeps bind's result non-null. For example, a missing wallet view ends here with a message
    // naming the wallet ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
