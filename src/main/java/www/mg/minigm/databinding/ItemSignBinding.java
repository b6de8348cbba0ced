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
 * Binding for item_sign, one day of the sign-in grid. body and getRoot() are the same
 * LinearLayout.
 */
public final class ItemSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView numb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSelect;

  private ItemSignBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
      @NonNull ImageView icon, @NonNull TextView numb, @NonNull TextView title,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.body = body;
    this.icon = icon;
    this.numb = numb;
    this.title = title;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and added by hand, so bind() gets the layout root. If
   * attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent build the root's LayoutParams from the XML without
    // attaching it.
    View root = inflater.inflate(R.layout.item_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root by a cast, with no lookup or id check.
      LinearLayout body = (LinearLayout) rootView;

      // Lookups run in this order, so with several views missing only the first of icon, numb,
      // title, tv_select is named.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.numb;
      TextView numb = ViewBindings.findChildViewById(rootView, id);
      if (numb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The root goes in twice, so body and rootView hold the same object.
      return new ItemSignBinding((LinearLayout) rootView, body, icon, numb, title, tvSelect);
    }
    // Reports the missing view by its resource name, taken from id.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full "package:id/name" form of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
