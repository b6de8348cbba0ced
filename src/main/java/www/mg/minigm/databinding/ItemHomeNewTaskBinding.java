/*
 * Binds one item_home_new_task row, whose root is a ConstraintLayout, to typed fields for the row
 * and its three text views. inflate builds the tree and passes it to bind. bind resolves the text
 * views by id and throws with the resource name of the first one it cannot find.
 */
package www.mg.minigm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.mg.minigm.R;

public final class ItemHomeNewTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView: bind fills it from the cast root instead of a lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout clItemContent;

  @NonNull
  public final TextView tvItemGo;

  @NonNull
  public final TextView tvItemHint;

  @NonNull
  public final TextView tvItemMoney;

  private ItemHomeNewTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemContent, @NonNull TextView tvItemGo,
      @NonNull TextView tvItemHint, @NonNull TextView tvItemMoney) {
    this.rootView = rootView;
    this.clItemContent = clItemContent;
    this.tvItemGo = tvItemGo;
    this.tvItemHint = tvItemHint;
    this.tvItemMoney = tvItemMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when requested, is done by addView
    // below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_home_new_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any text view is checked.
      ConstraintLayout clItemContent = (ConstraintLayout) rootView;

      // Each id is stored before its lookup so the failure path below can name it.
      id = R.id.tv_item_go;
      TextView tvItemGo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGo == null) {
        break missingId;
      }

      id = R.id.tv_item_hint;
      TextView tvItemHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHint == null) {
        break missingId;
      }

      id = R.id.tv_item_money;
      TextView tvItemMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMoney == null) {
        break missingId;
      }

      return new ItemHomeNewTaskBinding((ConstraintLayout) rootView, clItemContent, tvItemGo,
          tvItemHint, tvItemMoney);
    }
    // Only reached by a break. The id left in id is the first text view that was missing, and it
    // is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
