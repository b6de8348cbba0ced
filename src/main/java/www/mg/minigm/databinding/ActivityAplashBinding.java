package www.mg.minigm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import www.mg.minigm.R;

/**
 * Binding for activity_aplash. The splash screen reads nothing but the root.
 */
public final class ActivityAplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAplashBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and added by hand, so bind() gets the layout root. If
   * attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ActivityAplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aplash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child is looked up, so the only failures are a null argument or a root that is not a
   * LinearLayout.
   */
  @NonNull
  public static ActivityAplashBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would end up inside the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ActivityAplashBinding((LinearLayout) rootView);
  }
}
