/*
 * Binds the play_with_computer_dialog layout, exposing twenty-eight child views as typed fields
 * alongside the root. The inflate overloads turn the layout resource into a view tree and hand its
 * root to bind. bind finds each child by id in a fixed order and calls the private constructor
 * only once all have been found, so no field of an existing instance is null. The blue, green, red
 * and yellow fields come in matching sets of a check image, a container and a button, and the two
 * dice options each have a check image and a container. The binding only holds these references
 * and adds no listeners or state of its own.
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

import com.rs.simon.myfirstapplication.R;

public final class PlayWithComputerDialogBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each colour has the same set of three fields, a check ImageView, a ConstraintLayout and a
   * Button, found under matching blue_, green_, red_ and yellow_ ids; bind requires all twelve.
   */
  @NonNull
  public final ImageView blueCheck;

  @NonNull
  public final ConstraintLayout blueConstraint;

  @NonNull
  public final Button blueHouse;

  /**
   * The one-dice and two-dice options each pair a check ImageView with a ConstraintLayout, looked
   * up as check_one_dice with constraintOneDice and check_two_dice with constraintTwoDice.
   */
  @NonNull
  public final ImageView checkOneDice;

  @NonNull
  public final ImageView checkTwoDice;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintOneDice;

  @NonNull
  public final ConstraintLayout constraintTwoDice;

  /**
   * Required like every other field; any action on this button is attached by the caller after
   * binding.
   */
  @NonNull
  public final Button doneButton;

  @NonNull
  public final ImageView greenCheck;

  @NonNull
  public final ConstraintLayout greenConstraint;

  @NonNull
  public final Button greenHouse;

  /**
   * The guidelines are bound as fields like the other views, so removing one from the layout makes
   * bind throw even if no caller reads it.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView71;

  @NonNull
  public final ImageView redCheck;

  @NonNull
  public final ConstraintLayout redConstraint;

  @NonNull
  public final Button redHouse;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final ImageView yellowCheck;

  @NonNull
  public final ConstraintLayout yellowConstraint;

  @NonNull
  public final Button yellowHouse;

  /**
   * Private, so bind is its only caller. It assigns the twenty-nine arguments, the root plus
   * twenty-eight children, and performs no checks of its own, relying on bind's lookups.
   */
  private PlayWithComputerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blueCheck, @NonNull ConstraintLayout blueConstraint,
      @NonNull Button blueHouse, @NonNull ImageView checkOneDice, @NonNull ImageView checkTwoDice,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintOneDice, @NonNull ConstraintLayout constraintTwoDice,
      @NonNull Button doneButton, @NonNull ImageView greenCheck,
      @NonNull ConstraintLayout greenConstraint, @NonNull Button greenHouse,
      @NonNull Guideline guideline10, @NonNull Guideline guideline2, @NonNull Guideline guideline7,
      @NonNull Guideline guideline9, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView imageView71, @NonNull ImageView redCheck,
      @NonNull ConstraintLayout redConstraint, @NonNull Button redHouse,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull ImageView yellowCheck,
      @NonNull ConstraintLayout yellowConstraint, @NonNull Button yellowHouse) {
    this.rootView = rootView;
    this.blueCheck = blueCheck;
    this.blueConstraint = blueConstraint;
    this.blueHouse = blueHouse;
    this.checkOneDice = checkOneDice;
    this.checkTwoDice = checkTwoDice;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintOneDice = constraintOneDice;
    this.constraintTwoDice = constraintTwoDice;
    this.doneButton = doneButton;
    this.greenCheck = greenCheck;
    this.greenConstraint = greenConstraint;
    this.greenHouse = greenHouse;
    this.guideline10 = guideline10;
    this.guideline2 = guideline2;
    this.guideline7 = guideline7;
    this.guideline9 = guideline9;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView71 = imageView71;
    this.redCheck = redCheck;
    this.redConstraint = redConstraint;
    this.redHouse = redHouse;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.yellowCheck = yellowCheck;
    this.yellowConstraint = yellowConstraint;
    this.yellowHouse = yellowHouse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must place the returned root into a view
   * tree itself.
   */
  @NonNull
  public static PlayWithComputerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater with attachToRoot false so the root gets layout params for
   * parent while the call still returns the layout's own root for bind. Attaching is then done by
   * addView, which requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static PlayWithComputerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.play_with_computer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With twenty-eight lookups, a layout that lacks several views is reported one view at a time.
   * For example, if both red_house and yellow_house are absent, the first twenty-two lookups
   * succeed and the twenty-third breaks out with id set to R.id.red_house. yellow_house is
   * reported only after red_house is present.
   */
  @NonNull
  public static PlayWithComputerDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Labeled block acting as a forward jump: a break skips the return and leaves id holding the
    // failed lookup for the message below.
    missingId: {
      id = R.id.blue_check;
      // findChildViewById searches the root's children and their descendants, so the root's own id
      // cannot satisfy any of these lookups.
      ImageView blueCheck = ViewBindings.findChildViewById(rootView, id);
      if (blueCheck == null) {
        break missingId;
      }

      id = R.id.blue_constraint;
      ConstraintLayout blueConstraint = ViewBindings.findChildViewById(rootView, id);
      if (blueConstraint == null) {
        break missingId;
      }

      id = R.id.blue_house;
      Button blueHouse = ViewBindings.findChildViewById(rootView, id);
      if (blueHouse == null) {
        break missingId;
      }

      id = R.id.check_one_dice;
      ImageView checkOneDice = ViewBindings.findChildViewById(rootView, id);
      if (checkOneDice == null) {
        break missingId;
      }

      id = R.id.check_two_dice;
      ImageView checkTwoDice = ViewBindings.findChildViewById(rootView, id);
      if (checkTwoDice == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintOneDice;
      ConstraintLayout constraintOneDice = ViewBindings.findChildViewById(rootView, id);
      if (constraintOneDice == null) {
        break missingId;
      }

      id = R.id.constraintTwoDice;
      ConstraintLayout constraintTwoDice = ViewBindings.findChildViewById(rootView, id);
      if (constraintTwoDice == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.green_check;
      ImageView greenCheck = ViewBindings.findChildViewById(rootView, id);
      if (greenCheck == null) {
        break missingId;
      }

      id = R.id.green_constraint;
      ConstraintLayout greenConstraint = ViewBindings.findChildViewById(rootView, id);
      if (greenConstraint == null) {
        break missingId;
      }

      id = R.id.green_house;
      Button greenHouse = ViewBindings.findChildViewById(rootView, id);
      if (greenHouse == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView71;
      ImageView imageView71 = ViewBindings.findChildViewById(rootView, id);
      if (imageView71 == null) {
        break missingId;
      }

      id = R.id.red_check;
      ImageView redCheck = ViewBindings.findChildViewById(rootView, id);
      if (redCheck == null) {
        break missingId;
      }

      id = R.id.red_constraint;
      ConstraintLayout redConstraint = ViewBindings.findChildViewById(rootView, id);
      if (redConstraint == null) {
        break missingId;
      }

      id = R.id.red_house;
      Button redHouse = ViewBindings.findChildViewById(rootView, id);
      if (redHouse == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.yellow_check;
      ImageView yellowCheck = ViewBindings.findChildViewById(rootView, id);
      if (yellowCheck == null) {
        break missingId;
      }

      id = R.id.yellow_constraint;
      ConstraintLayout yellowConstraint = ViewBindings.findChildViewById(rootView, id);
      if (yellowConstraint == null) {
        break missingId;
      }

      id = R.id.yellow_house;
      Button yellowHouse = ViewBindings.findChildViewById(rootView, id);
      if (yellowHouse == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a layout that has all twenty-eight children but a
      // root of another type fails here with ClassCastException rather than the missing-view
      // message.
      return new PlayWithComputerDialogBinding((ConstraintLayout) rootView, blueCheck,
          blueConstraint, blueHouse, checkOneDice, checkTwoDice, constraintLayout, constraintLayout2,
          constraintOneDice, constraintTwoDice, doneButton, greenCheck, greenConstraint, greenHouse,
          guideline10, guideline2, guideline7, guideline9, imageView6, imageView7, imageView71,
          redCheck, redConstraint, redHouse, textView14, textView15, yellowCheck, yellowConstraint,
          yellowHouse);
    }
    // Reached only through a break; getResourceName converts the int id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of all
    // twenty-eight fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
