/*
 * Holds direct references to the twenty-four views of the activity_main layout plus its
 * ConstraintLayout root, so callers can reach them without further id lookups. Either inflate
 * overload builds the layout and hands it to bind, which resolves each view by id in a fixed order
 * and calls the private constructor only after every lookup succeeded. bind can also be called on
 * its own with a view tree that is already inflated. All fields are final and set once. A missing
 * view, or a root that is not a ConstraintLayout, makes bind throw instead of returning a partial
 * binding.
 */
package www.mg.minigm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.mg.minigm.R;
import www.mg.minigm.main.widget.NoScroolViewPager;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; an instance exists
 * only once bind has found every view, because the constructor is private and bind is its only
 * caller.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete ConstraintLayout
   * type rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each LinearLayout, ImageView and TextView field holds the view whose id is the snake_case form
   * of the field name, for example firstFiveNum for first_five_num; none is null once bind
   * returns.
   */
  @NonNull
  public final LinearLayout first;

  @NonNull
  public final TextView firstFiveNum;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView firstTextNum;

  @NonNull
  public final TextView firstThirdNum;

  @NonNull
  public final LinearLayout five;

  @NonNull
  public final ImageView fiveImage;

  @NonNull
  public final TextView fiveText;

  @NonNull
  public final LinearLayout fourth;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final TextView ivRedDotNum;

  @NonNull
  public final LinearLayout llFourthItem;

  @NonNull
  public final LinearLayout second;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView secondTextNum;

  @NonNull
  public final LinearLayout third;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView thirdText;

  /**
   * Declared only as View, so a view of any class with id view_01 satisfies bind.
   */
  @NonNull
  public final View view01;

  /**
   * Typed as NoScroolViewPager, so the view with id viewpager must be of that class or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NoScroolViewPager viewpager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout first,
      @NonNull TextView firstFiveNum, @NonNull ImageView firstImage, @NonNull TextView firstText,
      @NonNull TextView firstTextNum, @NonNull TextView firstThirdNum,
      @NonNull LinearLayout five, @NonNull ImageView fiveImage, @NonNull TextView fiveText,
      @NonNull LinearLayout fourth, @NonNull ImageView fourthImage, @NonNull TextView fourthText,
      @NonNull ImageView ivRedDot, @NonNull TextView ivRedDotNum,
      @NonNull LinearLayout llFourthItem, @NonNull LinearLayout second,
      @NonNull ImageView secondImage, @NonNull TextView secondText,
      @NonNull TextView secondTextNum, @NonNull LinearLayout third,
      @NonNull ImageView thirdImage, @NonNull TextView thirdText, @NonNull View view01,
      @NonNull NoScroolViewPager viewpager) {
    this.rootView = rootView;
    this.first = first;
    this.firstFiveNum = firstFiveNum;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.firstTextNum = firstTextNum;
    this.firstThirdNum = firstThirdNum;
    this.five = five;
    this.fiveImage = fiveImage;
    this.fiveText = fiveText;
    this.fourth = fourth;
    this.fourthImage = fourthImage;
    this.fourthText = fourthText;
    this.ivRedDot = ivRedDot;
    this.ivRedDotNum = ivRedDotNum;
    this.llFourthItem = llFourthItem;
    this.second = second;
    this.secondImage = secondImage;
    this.secondText = secondText;
    this.secondTextNum = secondTextNum;
    this.third = third;
    this.thirdImage = thirdImage;
    this.thirdText = thirdText;
    this.view01 = view01;
    this.viewpager = viewpager;
  }

  /**
   * Returns the same object that was passed to bind, cast to ConstraintLayout; no new view is
   * created here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere until the caller adds it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so LayoutInflater never attaches the view itself; parent, when given, only
    // supplies layout params. If attachToRoot were true, inflate would return parent instead of
    // the inflated root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing the root has already been added to
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes id before its lookup, so after a break id still holds the missing view's
    // id. Lookups follow alphabetical field order: if both first_image and five are absent,
    // first_image is checked earlier and is the one reported.
    missingId: {
      id = R.id.first;
      // The variable type drives the cast on the result; a view that exists under this id but has
      // another class fails with ClassCastException here rather than taking the missing-id path.
      LinearLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.first_five_num;
      TextView firstFiveNum = ViewBindings.findChildViewById(rootView, id);
      if (firstFiveNum == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.first_text_num;
      TextView firstTextNum = ViewBindings.findChildViewById(rootView, id);
      if (firstTextNum == null) {
        break missingId;
      }

      id = R.id.first_third_num;
      TextView firstThirdNum = ViewBindings.findChildViewById(rootView, id);
      if (firstThirdNum == null) {
        break missingId;
      }

      id = R.id.five;
      LinearLayout five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.five_image;
      ImageView fiveImage = ViewBindings.findChildViewById(rootView, id);
      if (fiveImage == null) {
        break missingId;
      }

      id = R.id.five_text;
      TextView fiveText = ViewBindings.findChildViewById(rootView, id);
      if (fiveText == null) {
        break missingId;
      }

      id = R.id.fourth;
      LinearLayout fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.fourth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.iv_red_dot_num;
      TextView ivRedDotNum = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDotNum == null) {
        break missingId;
      }

      id = R.id.ll_fourth_item;
      LinearLayout llFourthItem = ViewBindings.findChildViewById(rootView, id);
      if (llFourthItem == null) {
        break missingId;
      }

      id = R.id.second;
      LinearLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.second_text_num;
      TextView secondTextNum = ViewBindings.findChildViewById(rootView, id);
      if (secondTextNum == null) {
        break missingId;
      }

      id = R.id.third;
      LinearLayout third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.view_01;
      View view01 = ViewBindings.findChildViewById(rootView, id);
      if (view01 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScroolViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another class throws ClassCastException
      // only after all lookups succeeded.
      return new ActivityMainBinding((ConstraintLayout) rootView, first, firstFiveNum, firstImage,
          firstText, firstTextNum, firstThirdNum, five, fiveImage, fiveText, fourth, fourthImage,
          fourthText, ivRedDot, ivRedDotNum, llFourthItem, second, secondImage, secondText,
          secondTextNum, third, thirdImage, thirdText, view01, viewpager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null guarantees callers never hold a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
