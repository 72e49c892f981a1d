/*
 * Gives typed access to the views of the play_with_friends_one_home layout: twenty-seven required
 * children under a ConstraintLayout root. Either inflate overload inflates the layout and passes
 * its root to bind. bind finds each child by id, one after another, and calls the private
 * constructor only when all are present; otherwise it throws with the name of the first id not
 * found. Many of the id constants here, such as blue_b and done_button, also appear in the dialog
 * binding. R.id values are shared by the whole app, so one constant can name a view in either
 * layout.
 */
package com.rs.simon.myfirstapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rs.simon.myfirstapplication.R;

/**
 * Final, and constructed only inside bind, so any instance a caller holds has all twenty-seven
 * child references resolved.
 */
public final class PlayWithFriendsOneHomeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is typed ConstraintLayout because bind casts its
   * argument to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, assigned once from the child whose id matches. Reading or
   * changing these fields acts on the views in the inflated tree, not on copies.
   */
  @NonNull
  public final Button blueB;

  @NonNull
  public final ImageView blueYellow;

  @NonNull
  public final ImageView checkOneDice;

  @NonNull
  public final ImageView checkTwoDice;

  @NonNull
  public final ConstraintLayout constraintBlueYellow;

  @NonNull
  public final ConstraintLayout constraintGreenRed;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintOneDice;

  @NonNull
  public final ConstraintLayout constraintTwoDice;

  @NonNull
  public final Button doneButton;

  /**
   * Only two name fields exist in this layout, and bind requires both, regardless of which one a
   * caller uses.
   */
  @NonNull
  public final EditText editTextPlayer1Name;

  @NonNull
  public final EditText editTextPlayer2Name;

  @NonNull
  public final Button greenB;

  @NonNull
  public final ImageView greenRed;

  /**
   * The six guideline fields each need a matching Guideline in the layout; a view of another class
   * carrying one of these ids throws ClassCastException during bind.
   */
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline112;

  @NonNull
  public final Guideline guideline113;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline122;

  @NonNull
  public final Guideline guideline123;

  @NonNull
  public final Button redB;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final Button yellowB;

  /**
   * Private and free of checks: it only stores references that bind has already confirmed are
   * non-null.
   */
  private PlayWithFriendsOneHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button blueB,
      @NonNull ImageView blueYellow, @NonNull ImageView checkOneDice,
      @NonNull ImageView checkTwoDice, @NonNull ConstraintLayout constraintBlueYellow,
      @NonNull ConstraintLayout constraintGreenRed,
      @NonNull ConstraintLayout constraintLayout10,
      @NonNull ConstraintLayout constraintLayout11,
      @NonNull ConstraintLayout constraintLayout12,
      @NonNull ConstraintLayout constraintOneDice,
      @NonNull ConstraintLayout constraintTwoDice, @NonNull Button doneButton,
      @NonNull EditText editTextPlayer1Name, @NonNull EditText editTextPlayer2Name,
      @NonNull Button greenB, @NonNull ImageView greenRed, @NonNull Guideline guideline11,
      @NonNull Guideline guideline112, @NonNull Guideline guideline113,
      @NonNull Guideline guideline12, @NonNull Guideline guideline122,
      @NonNull Guideline guideline123, @NonNull Button redB, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView6, @NonNull Button yellowB) {
    this.rootView = rootView;
    this.blueB = blueB;
    this.blueYellow = blueYellow;
    this.checkOneDice = checkOneDice;
    this.checkTwoDice = checkTwoDice;
    this.constraintBlueYellow = constraintBlueYellow;
    this.constraintGreenRed = constraintGreenRed;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout12 = constraintLayout12;
    this.constraintOneDice = constraintOneDice;
    this.constraintTwoDice = constraintTwoDice;
    this.doneButton = doneButton;
    this.editTextPlayer1Name = editTextPlayer1Name;
    this.editTextPlayer2Name = editTextPlayer2Name;
    this.greenB = greenB;
    this.greenRed = greenRed;
    this.guideline11 = guideline11;
    this.guideline112 = guideline112;
    this.guideline113 = guideline113;
    this.guideline12 = guideline12;
    this.guideline122 = guideline122;
    this.guideline123 = guideline123;
    this.redB = redB;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView6 = textView6;
    this.yellowB = yellowB;
  }

  /**
   * Returns the same root view that was passed to bind, fulfilling the ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attaching; the caller then
   * places getRoot() somewhere itself.
   */
  @NonNull
  public static PlayWithFriendsOneHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying parent lets the inflater build layout parameters suited to that container even when
   * attachToParent is false.
   */
  @NonNull
  public static PlayWithFriendsOneHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself and not the
    // parent; adding it to parent happens explicitly after this call.
    View root = inflater.inflate(R.layout.play_with_friends_one_home, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after the optional addView. If the layout lacks a required view, the root is
    // already inside parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up the twenty-seven required children of rootView, one id at a time, in the order
   * written below. If several are missing, only the earliest is reported; with both blue_yellow
   * and yellow_b absent, the message names blue_yellow.
   */
  @NonNull
  public static PlayWithFriendsOneHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.blue_b;
      // ViewBindings.findChildViewById searches the descendants of rootView and yields null when
      // no view has the id. Assigning the result to the declared type is what checks the view's
      // class.
      Button blueB = ViewBindings.findChildViewById(rootView, id);
      if (blueB == null) {
        break missingId;
      }

      id = R.id.blue_yellow;
      ImageView blueYellow = ViewBindings.findChildViewById(rootView, id);
      if (blueYellow == null) {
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

      id = R.id.constraint_blue_yellow;
      ConstraintLayout constraintBlueYellow = ViewBindings.findChildViewById(rootView, id);
      if (constraintBlueYellow == null) {
        break missingId;
      }

      id = R.id.constraint_green_red;
      ConstraintLayout constraintGreenRed = ViewBindings.findChildViewById(rootView, id);
      if (constraintGreenRed == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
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

      id = R.id.editTextPlayer1Name;
      EditText editTextPlayer1Name = ViewBindings.findChildViewById(rootView, id);
      if (editTextPlayer1Name == null) {
        break missingId;
      }

      id = R.id.editTextPlayer2Name;
      EditText editTextPlayer2Name = ViewBindings.findChildViewById(rootView, id);
      if (editTextPlayer2Name == null) {
        break missingId;
      }

      id = R.id.green_b;
      Button greenB = ViewBindings.findChildViewById(rootView, id);
      if (greenB == null) {
        break missingId;
      }

      id = R.id.green_red;
      ImageView greenRed = ViewBindings.findChildViewById(rootView, id);
      if (greenRed == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline112;
      Guideline guideline112 = ViewBindings.findChildViewById(rootView, id);
      if (guideline112 == null) {
        break missingId;
      }

      id = R.id.guideline113;
      Guideline guideline113 = ViewBindings.findChildViewById(rootView, id);
      if (guideline113 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline122;
      Guideline guideline122 = ViewBindings.findChildViewById(rootView, id);
      if (guideline122 == null) {
        break missingId;
      }

      id = R.id.guideline123;
      Guideline guideline123 = ViewBindings.findChildViewById(rootView, id);
      if (guideline123 == null) {
        break missingId;
      }

      id = R.id.red_b;
      Button redB = ViewBindings.findChildViewById(rootView, id);
      if (redB == null) {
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

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.yellow_b;
      Button yellowB = ViewBindings.findChildViewById(rootView, id);
      if (yellowB == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A root of any other class throws ClassCastException
      // here, after every child lookup has already passed.
      return new PlayWithFriendsOneHomeBinding((ConstraintLayout) rootView, blueB, blueYellow,
          checkOneDice, checkTwoDice, constraintBlueYellow, constraintGreenRed, constraintLayout10,
          constraintLayout11, constraintLayout12, constraintOneDice, constraintTwoDice, doneButton,
          editTextPlayer1Name, editTextPlayer2Name, greenB, greenRed, guideline11, guideline112,
          guideline113, guideline12, guideline122, guideline123, redB, textView14, textView15,
          textView6, yellowB);
    }
    // Only a break reaches this line. id still holds the last lookup's id, which getResourceName
    // expands into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning a partial binding, because every field of
    // the class is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
