package www.mg.minigm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zhpan.bannerview.BannerViewPager;

import www.mg.minigm.R;

/**
 * Binding for activity_guide. bannerView pages over the guide's image resource ids, so it is
 * typed BannerViewPager<Integer>.
 */
public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerViewPager<Integer> bannerView;

  private ActivityGuideBinding(@NonNull FrameLayout rootView,
      @NonNull BannerViewPager<Integer> bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and added by hand, so bind() gets the layout root. If
   * attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The only required view; if it is missing, this is the id the exception names.
      id = R.id.banner_view;
      // Generics are erased at runtime, so any BannerViewPager passes; Integer only states what
      // the caller pages over.
      BannerViewPager<Integer> bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the lookup
      // succeeded.
      return new ActivityGuideBinding((FrameLayout) rootView, bannerView);
    }
    // Reports the missing view by its resource name, taken from id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing banner_view fails with a NullPointerException naming it, not with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
