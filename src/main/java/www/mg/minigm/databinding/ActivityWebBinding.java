/*
 * Binds the activity_web layout, a ConstraintLayout root with a WebView, the LinearLayouts
 * llToolbar and llGameReward, and several image and text views, to ten final fields. The inflate
 * overloads inflate the layout without letting the inflater attach it, add it to parent only on
 * request, and hand it to bind. bind resolves each id in field-name order and builds the binding
 * only when all ten are found; otherwise it throws NullPointerException naming the first missing
 * id.
 */
package www.mg.minigm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.mg.minigm.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final LinearLayout llGameReward;

  /**
   * Typed as LinearLayout, while the other bindings type ll_toolbar as ConstraintLayout; changing
   * this view's class in activity_web requires changing this field type too.
   */
  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvGameReward;

  /**
   * Declared only as View, so a view of any class with id view_top passes bind.
   */
  @NonNull
  public final View viewTop;

  @NonNull
  public final WebView webview;

  /**
   * Private and called only from bind once all ten views are non-null.
   */
  private ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView count, @NonNull ImageView ivCustomerService, @NonNull ImageView ivGif,
      @NonNull LinearLayout llGameReward, @NonNull LinearLayout llToolbar, @NonNull TextView title,
      @NonNull TextView tvGameReward, @NonNull View viewTop, @NonNull WebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.count = count;
    this.ivCustomerService = ivCustomerService;
    this.ivGif = ivGif;
    this.llGameReward = llGameReward;
    this.llToolbar = llToolbar;
    this.title = title;
    this.tvGameReward = tvGameReward;
    this.viewTop = viewTop;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; the root then gets no layout params from a
    // container, and the inflater never attaches it itself.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookup order is back, count, iv_customer_service, iv_gif, ll_game_reward, ll_toolbar, title,
    // tv_game_reward, view_top, webview; because id is written before each lookup, only the first
    // absent view is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.ll_game_reward;
      LinearLayout llGameReward = ViewBindings.findChildViewById(rootView, id);
      if (llGameReward == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_game_reward;
      TextView tvGameReward = ViewBindings.findChildViewById(rootView, id);
      if (tvGameReward == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.webview;
      // A view with id webview that is not an android.webkit.WebView fails this assignment with
      // ClassCastException instead of being reported as missing.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root runs last, after all ten lookups succeeded.
      return new ActivityWebBinding((ConstraintLayout) rootView, back, count, ivCustomerService,
          ivGif, llGameReward, llToolbar, title, tvGameReward, viewTop, webview);
    }
    // id still holds the value assigned just before the failing lookup; getResourceName turns it
    // into the name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
