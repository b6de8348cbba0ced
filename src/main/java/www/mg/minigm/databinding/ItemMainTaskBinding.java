/*
 * Binds one item_main_task row to typed references: the ConstraintLayout root and the text, image,
 * container and RecyclerView children inside it. inflate builds the tree and passes it to bind,
 * the only caller of the private constructor. bind resolves each child by id in a fixed order and
 * throws with the resource name of the first missing one. It does not set an adapter, layout
 * manager or content on any view.
 */
package www.mg.minigm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.mg.minigm.R;

public final class ItemMainTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  /**
   * The root itself, not a child. bind assigns the cast rootView here, so body and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final TextView coin;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView itemIvGif;

  @NonNull
  public final FrameLayout llAdView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView rvTag;

  private ItemMainTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull ConstraintLayout body, @NonNull TextView coin, @NonNull ImageView img,
      @NonNull ImageView itemIvGif, @NonNull FrameLayout llAdView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llLock, @NonNull TextView name, @NonNull RecyclerView rvTag) {
    this.rootView = rootView;
    this.appName = appName;
    this.body = body;
    this.coin = coin;
    this.img = img;
    this.itemIvGif = itemIvGif;
    this.llAdView = llAdView;
    this.llContent = llContent;
    this.llLock = llLock;
    this.name = name;
    this.rvTag = rvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in the inflater call, and addView below does the attaching. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_main_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Stores the id before searching so that a break leaves id naming this view.
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // This cast sits between the app_name and coin lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException only if app_name was found, and
      // before coin is looked up.
      ConstraintLayout body = (ConstraintLayout) rootView;

      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.item_iv_gif;
      ImageView itemIvGif = ViewBindings.findChildViewById(rootView, id);
      if (itemIvGif == null) {
        break missingId;
      }

      id = R.id.ll_ad_view;
      FrameLayout llAdView = ViewBindings.findChildViewById(rootView, id);
      if (llAdView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_lock;
      LinearLayout llLock = ViewBindings.findChildViewById(rootView, id);
      if (llLock == null) {
        break missingId;
      }

      // R.id values are shared by all layouts of the app, so name and coin are the same ids used
      // in other row bindings. Each bind searches only the tree it was given.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so every argument is non-null.
      return new ItemMainTaskBinding((ConstraintLayout) rootView, appName, body, coin, img,
          itemIvGif, llAdView, llContent, llLock, name, rvTag);
    }
    // Converts the last id tried into its full resource name for the exception message. Only a
    // break gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
