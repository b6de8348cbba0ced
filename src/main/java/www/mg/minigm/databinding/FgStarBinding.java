/*
 * Binds the fg_star layout to typed fields for nine required children, including a CuteDownText
 * and two RecyclerViews. Callers inflate through either overload or pass an existing root to bind.
 * bind checks each child in a fixed order and builds the binding only when all are present. It
 * throws, naming the first absent ID, rather than returning a partial binding.
 */
package www.mg.minigm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.mg.minigm.R;
import www.mg.minigm.main.widget.CuteDownText;

public final class FgStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView about;

  /**
   * A plain TextView here, while the fg_mine and fg_player bindings type balance as
   * RandomTextView. The declared class must match this layout's view under R.id.balance, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final TextView balance;

  /**
   * Typed as CuteDownText, so the view under R.id.cute_down must be that class or a subclass.
   */
  @NonNull
  public final CuteDownText cuteDown;

  @NonNull
  public final TextView dayliDes;

  @NonNull
  public final TextView money;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView sign;

  @NonNull
  public final RecyclerView signRv;

  @NonNull
  public final LinearLayout wallet;

  /**
   * Private, so instances come only from bind after its null checks.
   */
  private FgStarBinding(@NonNull LinearLayout rootView, @NonNull TextView about,
      @NonNull TextView balance, @NonNull CuteDownText cuteDown, @NonNull TextView dayliDes,
      @NonNull TextView money, @NonNull RecyclerView rv, @NonNull TextView sign,
      @NonNull RecyclerView signRv, @NonNull LinearLayout wallet) {
    this.rootView = rootView;
    this.about = about;
    this.balance = balance;
    this.cuteDown = cuteDown;
    this.dayliDes = dayliDes;
    this.money = money;
    this.rv = rv;
    this.sign = sign;
    this.signRv = signRv;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters, because attaching is left to the explicit
    // addView below. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fg_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgStarBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out on the first null leaves id at the missing view. For example, if sign is
    // absent, id is R.id.sign and sign_rv and wallet are not searched.
    missingId: {
      id = R.id.about;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.cute_down;
      CuteDownText cuteDown = ViewBindings.findChildViewById(rootView, id);
      if (cuteDown == null) {
        break missingId;
      }

      id = R.id.dayli_des;
      TextView dayliDes = ViewBindings.findChildViewById(rootView, id);
      if (dayliDes == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.sign_rv;
      RecyclerView signRv = ViewBindings.findChildViewById(rootView, id);
      if (signRv == null) {
        break missingId;
      }

      id = R.id.wallet;
      LinearLayout wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views. The root must be a LinearLayout for
      // the cast to succeed.
      return new FgStarBinding((LinearLayout) rootView, about, balance, cuteDown, dayliDes, money,
          rv, sign, signRv, wallet);
    }
    // Converts the ID to a package:id/entry name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
