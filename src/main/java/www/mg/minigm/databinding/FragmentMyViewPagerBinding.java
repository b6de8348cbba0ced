/*
 * Binds the fragment_my_view_pager layout to typed fields for seven required children: a
 * SmartRefreshLayout, a RecyclerView, a LinearLayout under ll_tab, and four TextViews. Callers
 * inflate through either overload or pass an existing root to bind. bind finds each child in a
 * fixed order and throws, naming the first one absent, so a binding is either complete or never
 * created.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import www.mg.minigm.R;

public final class FragmentMyViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView despite its iv_ prefix. The type follows the class the layout gives
   * this ID, and a mismatch fails in bind with ClassCastException.
   */
  @NonNull
  public final TextView ivRedDotNumGame;

  @NonNull
  public final TextView ivRedDotNumTask;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView rv;

  /**
   * Comes from the SmartRefreshLayout library, so the layout must use that class or a subclass
   * under R.id.smart_refresh.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvTask;

  private FragmentMyViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivRedDotNumGame, @NonNull TextView ivRedDotNumTask,
      @NonNull LinearLayout llTab, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvGame,
      @NonNull TextView tvTask) {
    this.rootView = rootView;
    this.ivRedDotNumGame = ivRedDotNumGame;
    this.ivRedDotNumTask = ivRedDotNumTask;
    this.llTab = llTab;
    this.rv = rv;
    this.smartRefresh = smartRefresh;
    this.tvGame = tvGame;
    this.tvTask = tvTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. A parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_my_view_pager, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits the block with id still holding that view's ID. If tv_game is
    // missing, for example, tv_task is never looked up.
    missingId: {
      id = R.id.iv_red_dot_num_game;
      TextView ivRedDotNumGame = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDotNumGame == null) {
        break missingId;
      }

      id = R.id.iv_red_dot_num_task;
      TextView ivRedDotNumTask = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDotNumTask == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_game;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      // Reached only when all seven children were found. The cast requires the layout's root to be
      // a LinearLayout.
      return new FragmentMyViewPagerBinding((LinearLayout) rootView, ivRedDotNumGame,
          ivRedDotNumTask, llTab, rv, smartRefresh, tvGame, tvTask);
    }
    // Resolves the failing ID to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
