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

/**
 * Binding for item_player_viewpager. llContent and getRoot() are the same LinearLayout.
 */
public final class ItemPlayerViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView name;

  private ItemPlayerViewpagerBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull ImageView icon, @NonNull LinearLayout llContent, @NonNull TextView name) {
    this.rootView = rootView;
    this.desc = desc;
    this.icon = icon;
    this.llContent = llContent;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and added by hand, so bind() gets the layout root. If
   * attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ItemPlayerViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_player_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerViewpagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // desc and icon are looked up before the root is cast, so a missing one is reported even when
    // the root has the wrong type.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // Searches below the root only; llContent, being the root, is taken by a cast instead.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Taken from the root by a cast, with no lookup or id check.
      LinearLayout llContent = (LinearLayout) rootView;

      // Looked up after the cast, so a wrong root type hides a missing name behind
      // ClassCastException.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // llContent and rootView are the same LinearLayout, so both arguments carry one object.
      return new ItemPlayerViewpagerBinding((LinearLayout) rootView, desc, icon, llContent, name);
    }
    // Reports the missing view by its resource name, taken from id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing of desc, icon and name, in that order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
