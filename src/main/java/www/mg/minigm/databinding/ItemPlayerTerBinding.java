package www.mg.minigm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.mg.minigm.R;

/**
 * Binding for item_player_ter. body is the ConstraintLayout root itself, not a separate child.
 */
public final class ItemPlayerTerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  private ItemPlayerTerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout body,
      @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.body = body;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerTerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and added by hand, so bind() gets the layout root. If
   * attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ItemPlayerTerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_player_ter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerTerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The cast of the root comes first: a root of another type fails with ClassCastException
    // before icon or name are looked up.
    missingId: {
      // Taken from the root by a cast, with no lookup or id check.
      ConstraintLayout body = (ConstraintLayout) rootView;

      // Lookups cover only the root's descendants, so the root's own id can never match; body is
      // therefore the root itself.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Root and body are passed as one object; a listener or padding set through body applies to
      // the root.
      return new ItemPlayerTerBinding((ConstraintLayout) rootView, body, icon, name);
    }
    // Reports the missing view by its resource name, taken from id.
    String missingId = rootView.getResources().getResourceName(id);
    // icon is checked before name, so with both absent the message names icon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
