/*
 * Binds the activity_setting layout: a LinearLayout root, two ImageViews, four LinearLayouts, a
 * ConstraintLayout and three TextViews. inflate creates the view tree, optionally attaches it to
 * parent, and passes it to bind, which fills the ten final fields by id and builds the binding
 * only when every lookup succeeds; otherwise it throws NullPointerException naming the first
 * missing id. The fields never change afterwards, so a freshly inflated tree needs a new binding.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCoin;

  /**
   * Holds the LinearLayout with id ll_account_binding; tvAccountBinding below is a separate
   * TextView looked up under its own id.
   */
  @NonNull
  public final LinearLayout llAccountBinding;

  @NonNull
  public final LinearLayout llFaq;

  @NonNull
  public final LinearLayout llGiveUsScore;

  @NonNull
  public final LinearLayout llSubscribe;

  /**
   * Typed as ConstraintLayout, so the ll_toolbar view in activity_setting must be of that class,
   * even though ActivityWebBinding types a view with the same id name as LinearLayout.
   */
  @NonNull
  public final ConstraintLayout llToolbar;

  @NonNull
  public final TextView tvAccountBinding;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only bind calls this constructor, passing ten views it has already checked for null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCoin, @NonNull LinearLayout llAccountBinding,
      @NonNull LinearLayout llFaq, @NonNull LinearLayout llGiveUsScore,
      @NonNull LinearLayout llSubscribe, @NonNull ConstraintLayout llToolbar,
      @NonNull TextView tvAccountBinding, @NonNull TextView tvLogOut,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCoin = ivCoin;
    this.llAccountBinding = llAccountBinding;
    this.llFaq = llFaq;
    this.llGiveUsScore = llGiveUsScore;
    this.llSubscribe = llSubscribe;
    this.llToolbar = llToolbar;
    this.tvAccountBinding = tvAccountBinding;
    this.tvLogOut = tvLogOut;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than parent; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException here before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The ten lookups run top to bottom with id updated before each, so a break carries the id of
    // the first view that returned null, for example ll_faq when both ll_faq and tv_log_out are
    // absent.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ll_account_binding;
      LinearLayout llAccountBinding = ViewBindings.findChildViewById(rootView, id);
      if (llAccountBinding == null) {
        break missingId;
      }

      id = R.id.ll_faq;
      LinearLayout llFaq = ViewBindings.findChildViewById(rootView, id);
      if (llFaq == null) {
        break missingId;
      }

      id = R.id.ll_give_us_score;
      LinearLayout llGiveUsScore = ViewBindings.findChildViewById(rootView, id);
      if (llGiveUsScore == null) {
        break missingId;
      }

      id = R.id.ll_subscribe;
      LinearLayout llSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      ConstraintLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.tv_account_binding;
      TextView tvAccountBinding = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBinding == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Every argument is non-null here; the LinearLayout cast of the root is the only check left
      // and throws ClassCastException for a root of another class.
      return new ActivitySettingBinding((LinearLayout) rootView, ivBack, ivCoin, llAccountBinding,
          llFaq, llGiveUsScore, llSubscribe, llToolbar, tvAccountBinding, tvLogOut, tvVersion);
    }
    // Reached only through a break; the id is translated to its resource name so the exception
    // message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
