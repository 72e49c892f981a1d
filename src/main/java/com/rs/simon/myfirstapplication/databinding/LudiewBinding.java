/*
 * Gives typed, ready-looked-up references to every view of the ludiew layout so callers avoid
 * repeated id lookups. The one-argument inflate delegates to the three-argument inflate, which
 * inflates R.layout.ludiew, attaches the result to the parent only when asked, and then hands the
 * root to bind. bind resolves each child by id under that root, stops with a NullPointerException
 * naming the first required view it cannot find, and otherwise passes all views to the private
 * constructor, which stores them in final fields. Five guidelines are optional and may stay null,
 * and getRoot returns the layout's top view.
 */
package com.rs.simon.myfirstapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rs.simon.myfirstapplication.R;

/**
 * Immutable holder: every field is final and set once in the private constructor, so a binding
 * always reflects the view tree it was bound to and never changes afterwards.
 */
public final class LudiewBinding implements ViewBinding {
  /**
   * Top view of the bound tree, kept private and exposed only through getRoot; bind casts the view
   * it receives to ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * arrow1 to arrow4 are required Buttons: bind throws instead of building a binding when any of
   * them is absent, so callers can use them without null checks.
   */
  @NonNull
  public final Button arrow1;

  @NonNull
  public final Button arrow2;

  @NonNull
  public final Button arrow3;

  @NonNull
  public final Button arrow4;

  @NonNull
  public final ConstraintLayout back;

  /**
   * blue, green, red and yellow each form a group of four required Buttons numbered 1 to 4, looked
   * up one after another in bind.
   */
  @NonNull
  public final Button blue1;

  @NonNull
  public final Button blue2;

  @NonNull
  public final Button blue3;

  @NonNull
  public final Button blue4;

  /**
   * button1 to button4 are four more required Buttons, separate from the coloured groups.
   */
  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  /**
   * buttonPermute and buttonPermute2 are two distinct required Buttons with their own ids,
   * button_permute and button_permute2.
   */
  @NonNull
  public final Button buttonPermute;

  @NonNull
  public final Button buttonPermute2;

  /**
   * confetti1 to confetti4 are Lottie animation views; bind requires all four, so animation calls
   * on them need no null check.
   */
  @NonNull
  public final LottieAnimationView confetti1;

  @NonNull
  public final LottieAnimationView confetti2;

  @NonNull
  public final LottieAnimationView confetti3;

  @NonNull
  public final LottieAnimationView confetti4;

  /**
   * Each diceViewN (N from 1 to 8) is an ImageView paired with a LottieAnimationView named
   * diceViewNAnimated; all sixteen are required, and bind looks them up in pairs, still image
   * first.
   */
  @NonNull
  public final ImageView diceView1;

  @NonNull
  public final LottieAnimationView diceView1Animated;

  @NonNull
  public final ImageView diceView2;

  @NonNull
  public final LottieAnimationView diceView2Animated;

  @NonNull
  public final ImageView diceView3;

  @NonNull
  public final LottieAnimationView diceView3Animated;

  @NonNull
  public final ImageView diceView4;

  @NonNull
  public final LottieAnimationView diceView4Animated;

  @NonNull
  public final ImageView diceView5;

  @NonNull
  public final LottieAnimationView diceView5Animated;

  @NonNull
  public final ImageView diceView6;

  @NonNull
  public final LottieAnimationView diceView6Animated;

  @NonNull
  public final ImageView diceView7;

  @NonNull
  public final LottieAnimationView diceView7Animated;

  @NonNull
  public final ImageView diceView8;

  @NonNull
  public final LottieAnimationView diceView8Animated;

  @NonNull
  public final Button green1;

  @NonNull
  public final Button green2;

  @NonNull
  public final Button green3;

  @NonNull
  public final Button green4;

  /**
   * guideline14 and guideline15 are required, unlike the five guidelines declared after them.
   */
  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline15;

  @Nullable
  public final Guideline guideline29;

  @Nullable
  public final Guideline guideline30;

  @Nullable
  public final Guideline guideline31;

  @Nullable
  public final Guideline guideline36;

  @Nullable
  public final Guideline guideline37;

  /**
   * Sixteen required Buttons, listed in string order of their names (pointer1, pointer10 to
   * pointer16, then pointer2 to pointer9); the constructor's parameters and the call in bind
   * follow this same order.
   */
  @NonNull
  public final Button pointer1;

  @NonNull
  public final Button pointer10;

  @NonNull
  public final Button pointer11;

  @NonNull
  public final Button pointer12;

  @NonNull
  public final Button pointer13;

  @NonNull
  public final Button pointer14;

  @NonNull
  public final Button pointer15;

  @NonNull
  public final Button pointer16;

  @NonNull
  public final Button pointer2;

  @NonNull
  public final Button pointer3;

  @NonNull
  public final Button pointer4;

  @NonNull
  public final Button pointer5;

  @NonNull
  public final Button pointer6;

  @NonNull
  public final Button pointer7;

  @NonNull
  public final Button pointer8;

  @NonNull
  public final Button pointer9;

  @NonNull
  public final Button red1;

  @NonNull
  public final Button red2;

  @NonNull
  public final Button red3;

  @NonNull
  public final Button red4;

  /**
   * textView1 to textView8 are required TextViews; textViewPlayer1 to textViewPlayer4 below are a
   * separate required group of four.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textViewPlayer1;

  @NonNull
  public final TextView textViewPlayer2;

  @NonNull
  public final TextView textViewPlayer3;

  @NonNull
  public final TextView textViewPlayer4;

  /**
   * Last of the coloured groups; yellow4 is also the last required lookup in bind, so a binding is
   * only built once it is found.
   */
  @NonNull
  public final Button yellow1;

  @NonNull
  public final Button yellow2;

  @NonNull
  public final Button yellow3;

  @NonNull
  public final Button yellow4;

  private LudiewBinding(@NonNull ConstraintLayout rootView, @NonNull Button arrow1,
      @NonNull Button arrow2, @NonNull Button arrow3, @NonNull Button arrow4,
      @NonNull ConstraintLayout back, @NonNull Button blue1, @NonNull Button blue2,
      @NonNull Button blue3, @NonNull Button blue4, @NonNull Button button1, @NonNull Button button2,
      @NonNull Button button3, @NonNull Button button4, @NonNull Button buttonPermute,
      @NonNull Button buttonPermute2, @NonNull LottieAnimationView confetti1,
      @NonNull LottieAnimationView confetti2, @NonNull LottieAnimationView confetti3,
      @NonNull LottieAnimationView confetti4, @NonNull ImageView diceView1,
      @NonNull LottieAnimationView diceView1Animated, @NonNull ImageView diceView2,
      @NonNull LottieAnimationView diceView2Animated, @NonNull ImageView diceView3,
      @NonNull LottieAnimationView diceView3Animated, @NonNull ImageView diceView4,
      @NonNull LottieAnimationView diceView4Animated, @NonNull ImageView diceView5,
      @NonNull LottieAnimationView diceView5Animated, @NonNull ImageView diceView6,
      @NonNull LottieAnimationView diceView6Animated, @NonNull ImageView diceView7,
      @NonNull LottieAnimationView diceView7Animated, @NonNull ImageView diceView8,
      @NonNull LottieAnimationView diceView8Animated, @NonNull Button green1,
      @NonNull Button green2, @NonNull Button green3, @NonNull Button green4,
      @NonNull Guideline guideline14, @NonNull Guideline guideline15,
      @Nullable Guideline guideline29, @Nullable Guideline guideline30,
      @Nullable Guideline guideline31, @Nullable Guideline guideline36,
      @Nullable Guideline guideline37, @NonNull Button pointer1, @NonNull Button pointer10,
      @NonNull Button pointer11, @NonNull Button pointer12, @NonNull Button pointer13,
      @NonNull Button pointer14, @NonNull Button pointer15, @NonNull Button pointer16,
      @NonNull Button pointer2, @NonNull Button pointer3, @NonNull Button pointer4,
      @NonNull Button pointer5, @NonNull Button pointer6, @NonNull Button pointer7,
      @NonNull Button pointer8, @NonNull Button pointer9, @NonNull Button red1, @NonNull Button red2,
      @NonNull Button red3, @NonNull Button red4, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textViewPlayer1,
      @NonNull TextView textViewPlayer2, @NonNull TextView textViewPlayer3,
      @NonNull TextView textViewPlayer4, @NonNull Button yellow1, @NonNull Button yellow2,
      @NonNull Button yellow3, @NonNull Button yellow4) {
    // Plain field stores with no checks of their own; the non-null guarantees on the fields rest
    // entirely on the checks bind makes before calling here.
    this.rootView = rootView;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.arrow4 = arrow4;
    this.back = back;
    this.blue1 = blue1;
    this.blue2 = blue2;
    this.blue3 = blue3;
    this.blue4 = blue4;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.buttonPermute = buttonPermute;
    this.buttonPermute2 = buttonPermute2;
    this.confetti1 = confetti1;
    this.confetti2 = confetti2;
    this.confetti3 = confetti3;
    this.confetti4 = confetti4;
    this.diceView1 = diceView1;
    this.diceView1Animated = diceView1Animated;
    this.diceView2 = diceView2;
    this.diceView2Animated = diceView2Animated;
    this.diceView3 = diceView3;
    this.diceView3Animated = diceView3Animated;
    this.diceView4 = diceView4;
    this.diceView4Animated = diceView4Animated;
    this.diceView5 = diceView5;
    this.diceView5Animated = diceView5Animated;
    this.diceView6 = diceView6;
    this.diceView6Animated = diceView6Animated;
    this.diceView7 = diceView7;
    this.diceView7Animated = diceView7Animated;
    this.diceView8 = diceView8;
    this.diceView8Animated = diceView8Animated;
    this.green1 = green1;
    this.green2 = green2;
    this.green3 = green3;
    this.green4 = green4;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    // These five may receive null from bind, matching their @Nullable fields.
    this.guideline29 = guideline29;
    this.guideline30 = guideline30;
    this.guideline31 = guideline31;
    this.guideline36 = guideline36;
    this.guideline37 = guideline37;
    this.pointer1 = pointer1;
    this.pointer10 = pointer10;
    this.pointer11 = pointer11;
    this.pointer12 = pointer12;
    this.pointer13 = pointer13;
    this.pointer14 = pointer14;
    this.pointer15 = pointer15;
    this.pointer16 = pointer16;
    this.pointer2 = pointer2;
    this.pointer3 = pointer3;
    this.pointer4 = pointer4;
    this.pointer5 = pointer5;
    this.pointer6 = pointer6;
    this.pointer7 = pointer7;
    this.pointer8 = pointer8;
    this.pointer9 = pointer9;
    this.red1 = red1;
    this.red2 = red2;
    this.red3 = red3;
    this.red4 = red4;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textViewPlayer1 = textViewPlayer1;
    this.textViewPlayer2 = textViewPlayer2;
    this.textViewPlayer3 = textViewPlayer3;
    this.textViewPlayer4 = textViewPlayer4;
    this.yellow1 = yellow1;
    this.yellow2 = yellow2;
    this.yellow3 = yellow3;
    this.yellow4 = yellow4;
  }

  /**
   * Fulfils the ViewBinding contract; the return type is narrowed to ConstraintLayout so callers
   * get the layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that was passed to bind, not a copy or a parent.
    return rootView;
  }

  /**
   * Convenience form for a view that the caller places itself, for example as an activity's
   * content.
   */
  @NonNull
  public static LudiewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view is created detached and without layout parameters
    // from any container.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it supplies layout parameters to the inflated root even if
   * attachToParent is false.
   */
  @NonNull
  public static LudiewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with attachment off so that inflate returns the layout's own
    // root; inflating with attachment on would return the parent instead, and bind would then
    // search the parent and cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.ludiew, parent, false);
    // Attaching needs a parent: with attachToParent true and a null parent, the addView call below
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach; lookups only search under root, so whether it is attached
    // does not change which views are found.
    return bind(root);
  }

  /**
   * Also usable on a view inflated by other means, such as a fragment's view, as long as that view
   * is a ConstraintLayout containing the required ids.
   */
  @NonNull
  public static LudiewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; the guidelines 29-37 are optional.
    int id;
    // Labeled block used as a forward jump: any break lands just after it, where id still holds
    // the identifier of the view that was not found.
    missingId: {
      // id is set before each required lookup so that, after a break, the error names the right
      // view. Example: if only blue3 is missing, arrow1 to blue2 are found, id becomes R.id.blue3,
      // the lookup returns null, and the exception message names blue3.
      id = R.id.arrow1;
      // findChildViewById returns null when no descendant of rootView has the id; the result is
      // cast to the declared local type on assignment, so a view with a matching id but another
      // class causes a ClassCastException rather than the missing-view exception.
      Button arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow2;
      Button arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.arrow3;
      Button arrow3 = ViewBindings.findChildViewById(rootView, id);
      if (arrow3 == null) {
        break missingId;
      }

      id = R.id.arrow4;
      Button arrow4 = ViewBindings.findChildViewById(rootView, id);
      if (arrow4 == null) {
        break missingId;
      }

      id = R.id.back;
      // Only the nested view carrying R.id.back is required here; the root's own id plays no part
      // in the lookup.
      ConstraintLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blue1;
      Button blue1 = ViewBindings.findChildViewById(rootView, id);
      if (blue1 == null) {
        break missingId;
      }

      id = R.id.blue2;
      Button blue2 = ViewBindings.findChildViewById(rootView, id);
      if (blue2 == null) {
        break missingId;
      }

      id = R.id.blue3;
      Button blue3 = ViewBindings.findChildViewById(rootView, id);
      if (blue3 == null) {
        break missingId;
      }

      id = R.id.blue4;
      Button blue4 = ViewBindings.findChildViewById(rootView, id);
      if (blue4 == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button_permute;
      Button buttonPermute = ViewBindings.findChildViewById(rootView, id);
      if (buttonPermute == null) {
        break missingId;
      }

      id = R.id.button_permute2;
      Button buttonPermute2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPermute2 == null) {
        break missingId;
      }

      id = R.id.confetti1;
      LottieAnimationView confetti1 = ViewBindings.findChildViewById(rootView, id);
      if (confetti1 == null) {
        break missingId;
      }

      id = R.id.confetti2;
      LottieAnimationView confetti2 = ViewBindings.findChildViewById(rootView, id);
      if (confetti2 == null) {
        break missingId;
      }

      id = R.id.confetti3;
      LottieAnimationView confetti3 = ViewBindings.findChildViewById(rootView, id);
      if (confetti3 == null) {
        break missingId;
      }

      id = R.id.confetti4;
      LottieAnimationView confetti4 = ViewBindings.findChildViewById(rootView, id);
      if (confetti4 == null) {
        break missingId;
      }

      // From here the dice views are resolved in pairs; any missing one, still image or animated,
      // stops the whole bind.
      id = R.id.diceView1;
      ImageView diceView1 = ViewBindings.findChildViewById(rootView, id);
      if (diceView1 == null) {
        break missingId;
      }

      id = R.id.diceView1Animated;
      LottieAnimationView diceView1Animated = ViewBindings.findChildViewById(rootView, id);
      if (diceView1Animated == null) {
        break missingId;
      }

      id = R.id.diceView2;
      ImageView diceView2 = ViewBindings.findChildViewById(rootView, id);
      if (diceView2 == null) {
        break missingId;
      }

      id = R.id.diceView2Animated;
      LottieAnimationView diceView2Animated = ViewBindings.findChildViewById(rootView, id);
      if (diceView2Animated == null) {
        break missingId;
      }

      id = R.id.diceView3;
      ImageView diceView3 = ViewBindings.findChildViewById(rootView, id);
      if (diceView3 == null) {
        break missingId;
      }

      id = R.id.diceView3Animated;
      LottieAnimationView diceView3Animated = ViewBindings.findChildViewById(rootView, id);
      if (diceView3Animated == null) {
        break missingId;
      }

      id = R.id.diceView4;
      ImageView diceView4 = ViewBindings.findChildViewById(rootView, id);
      if (diceView4 == null) {
        break missingId;
      }

      id = R.id.diceView4Animated;
      LottieAnimationView diceView4Animated = ViewBindings.findChildViewById(rootView, id);
      if (diceView4Animated == null) {
        break missingId;
      }

      id = R.id.diceView5;
      ImageView diceView5 = ViewBindings.findChildViewById(rootView, id);
      if (diceView5 == null) {
        break missingId;
      }

      id = R.id.diceView5Animated;
      LottieAnimationView diceView5Animated = ViewBindings.findChildViewById(rootView, id);
      if (diceView5Animated == null) {
        break missingId;
      }

      id = R.id.diceView6;
      ImageView diceView6 = ViewBindings.findChildViewById(rootView, id);
      if (diceView6 == null) {
        break missingId;
      }

      id = R.id.diceView6Animated;
      LottieAnimationView diceView6Animated = ViewBindings.findChildViewById(rootView, id);
      if (diceView6Animated == null) {
        break missingId;
      }

      id = R.id.diceView7;
      ImageView diceView7 = ViewBindings.findChildViewById(rootView, id);
      if (diceView7 == null) {
        break missingId;
      }

      id = R.id.diceView7Animated;
      LottieAnimationView diceView7Animated = ViewBindings.findChildViewById(rootView, id);
      if (diceView7Animated == null) {
        break missingId;
      }

      id = R.id.diceView8;
      ImageView diceView8 = ViewBindings.findChildViewById(rootView, id);
      if (diceView8 == null) {
        break missingId;
      }

      id = R.id.diceView8Animated;
      LottieAnimationView diceView8Animated = ViewBindings.findChildViewById(rootView, id);
      if (diceView8Animated == null) {
        break missingId;
      }

      id = R.id.green1;
      Button green1 = ViewBindings.findChildViewById(rootView, id);
      if (green1 == null) {
        break missingId;
      }

      id = R.id.green2;
      Button green2 = ViewBindings.findChildViewById(rootView, id);
      if (green2 == null) {
        break missingId;
      }

      id = R.id.green3;
      Button green3 = ViewBindings.findChildViewById(rootView, id);
      if (green3 == null) {
        break missingId;
      }

      id = R.id.green4;
      Button green4 = ViewBindings.findChildViewById(rootView, id);
      if (green4 == null) {
        break missingId;
      }

      // Last two required guidelines; after this, lookups stop assigning id until pointer1.
      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      // Optional lookups: id is neither updated nor checked, so a missing guideline leaves its
      // local null and bind carries on instead of throwing.
      Guideline guideline29 = ViewBindings.findChildViewById(rootView, R.id.guideline29);

      Guideline guideline30 = ViewBindings.findChildViewById(rootView, R.id.guideline30);

      Guideline guideline31 = ViewBindings.findChildViewById(rootView, R.id.guideline31);

      Guideline guideline36 = ViewBindings.findChildViewById(rootView, R.id.guideline36);

      Guideline guideline37 = ViewBindings.findChildViewById(rootView, R.id.guideline37);

      // Required checks resume here, so id is set again before the next possible break.
      id = R.id.pointer1;
      Button pointer1 = ViewBindings.findChildViewById(rootView, id);
      if (pointer1 == null) {
        break missingId;
      }

      // Lookups follow the same string order as the fields, so pointer10 is resolved before
      // pointer2; the order affects only which missing id is reported first.
      id = R.id.pointer10;
      Button pointer10 = ViewBindings.findChildViewById(rootView, id);
      if (pointer10 == null) {
        break missingId;
      }

      id = R.id.pointer11;
      Button pointer11 = ViewBindings.findChildViewById(rootView, id);
      if (pointer11 == null) {
        break missingId;
      }

      id = R.id.pointer12;
      Button pointer12 = ViewBindings.findChildViewById(rootView, id);
      if (pointer12 == null) {
        break missingId;
      }

      id = R.id.pointer13;
      Button pointer13 = ViewBindings.findChildViewById(rootView, id);
      if (pointer13 == null) {
        break missingId;
      }

      id = R.id.pointer14;
      Button pointer14 = ViewBindings.findChildViewById(rootView, id);
      if (pointer14 == null) {
        break missingId;
      }

      id = R.id.pointer15;
      Button pointer15 = ViewBindings.findChildViewById(rootView, id);
      if (pointer15 == null) {
        break missingId;
      }

      id = R.id.pointer16;
      Button pointer16 = ViewBindings.findChildViewById(rootView, id);
      if (pointer16 == null) {
        break missingId;
      }

      id = R.id.pointer2;
      Button pointer2 = ViewBindings.findChildViewById(rootView, id);
      if (pointer2 == null) {
        break missingId;
      }

      id = R.id.pointer3;
      Button pointer3 = ViewBindings.findChildViewById(rootView, id);
      if (pointer3 == null) {
        break missingId;
      }

      id = R.id.pointer4;
      Button pointer4 = ViewBindings.findChildViewById(rootView, id);
      if (pointer4 == null) {
        break missingId;
      }

      id = R.id.pointer5;
      Button pointer5 = ViewBindings.findChildViewById(rootView, id);
      if (pointer5 == null) {
        break missingId;
      }

      id = R.id.pointer6;
      Button pointer6 = ViewBindings.findChildViewById(rootView, id);
      if (pointer6 == null) {
        break missingId;
      }

      id = R.id.pointer7;
      Button pointer7 = ViewBindings.findChildViewById(rootView, id);
      if (pointer7 == null) {
        break missingId;
      }

      id = R.id.pointer8;
      Button pointer8 = ViewBindings.findChildViewById(rootView, id);
      if (pointer8 == null) {
        break missingId;
      }

      id = R.id.pointer9;
      Button pointer9 = ViewBindings.findChildViewById(rootView, id);
      if (pointer9 == null) {
        break missingId;
      }

      id = R.id.red1;
      Button red1 = ViewBindings.findChildViewById(rootView, id);
      if (red1 == null) {
        break missingId;
      }

      id = R.id.red2;
      Button red2 = ViewBindings.findChildViewById(rootView, id);
      if (red2 == null) {
        break missingId;
      }

      id = R.id.red3;
      Button red3 = ViewBindings.findChildViewById(rootView, id);
      if (red3 == null) {
        break missingId;
      }

      id = R.id.red4;
      Button red4 = ViewBindings.findChildViewById(rootView, id);
      if (red4 == null) {
        break missingId;
      }

      // The text views are required as well; a layout without any one of them cannot be bound.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textViewPlayer1;
      TextView textViewPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayer1 == null) {
        break missingId;
      }

      id = R.id.textViewPlayer2;
      TextView textViewPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayer2 == null) {
        break missingId;
      }

      id = R.id.textViewPlayer3;
      TextView textViewPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayer3 == null) {
        break missingId;
      }

      id = R.id.textViewPlayer4;
      TextView textViewPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayer4 == null) {
        break missingId;
      }

      id = R.id.yellow1;
      Button yellow1 = ViewBindings.findChildViewById(rootView, id);
      if (yellow1 == null) {
        break missingId;
      }

      id = R.id.yellow2;
      Button yellow2 = ViewBindings.findChildViewById(rootView, id);
      if (yellow2 == null) {
        break missingId;
      }

      id = R.id.yellow3;
      Button yellow3 = ViewBindings.findChildViewById(rootView, id);
      if (yellow3 == null) {
        break missingId;
      }

      id = R.id.yellow4;
      Button yellow4 = ViewBindings.findChildViewById(rootView, id);
      if (yellow4 == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the cast of rootView happens here,
      // after all lookups, so a root that is not a ConstraintLayout fails with ClassCastException
      // at this point even though its children were found.
      return new LudiewBinding((ConstraintLayout) rootView, arrow1, arrow2, arrow3, arrow4, back,
          blue1, blue2, blue3, blue4, button1, button2, button3, button4, buttonPermute,
          buttonPermute2, confetti1, confetti2, confetti3, confetti4, diceView1, diceView1Animated,
          diceView2, diceView2Animated, diceView3, diceView3Animated, diceView4, diceView4Animated,
          diceView5, diceView5Animated, diceView6, diceView6Animated, diceView7, diceView7Animated,
          diceView8, diceView8Animated, green1, green2, green3, green4, guideline14, guideline15,
          guideline29, guideline30, guideline31, guideline36, guideline37, pointer1, pointer10,
          pointer11, pointer12, pointer13, pointer14, pointer15, pointer16, pointer2, pointer3,
          pointer4, pointer5, pointer6, pointer7, pointer8, pointer9, red1, red2, red3, red4,
          textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8,
          textViewPlayer1, textViewPlayer2, textViewPlayer3, textViewPlayer4, yellow1, yellow2,
          yellow3, yellow4);
    }
    // Turns the numeric id from the last required lookup into its full resource name for the
    // message; this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, so callers see the failure at
    // bind time instead of a null field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
