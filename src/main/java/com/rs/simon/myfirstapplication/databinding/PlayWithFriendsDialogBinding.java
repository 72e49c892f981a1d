/*
 * Gives typed access to the views of the play_with_friends_dialog layout, so callers read fields
 * instead of looking each child up by id. Both inflate overloads inflate that layout and pass the
 * new root to bind. bind resolves every required child and only then calls the private
 * constructor, so a finished instance never holds a null field. The root must be a
 * ConstraintLayout, and getRoot hands it back so the caller can attach or show the whole tree.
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
 * Final, and built only through bind, so every instance comes from a lookup in which all
 * twenty-one child views were found.
 */
public final class PlayWithFriendsDialogBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; it is typed ConstraintLayout because
   * bind casts the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once, by bind, to the child with the matching id. The fields point at
   * the live views, so changes made through them show up in the inflated layout.
   */
  @NonNull
  public final Button blueB;

  @NonNull
  public final ImageView checkOneDice;

  @NonNull
  public final ImageView checkTwoDice;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintOneDice;

  @NonNull
  public final ConstraintLayout constraintTwoDice;

  @NonNull
  public final ImageView dice21;

  @NonNull
  public final Button doneButton;

  /**
   * The four name fields are looked up separately, and bind fails if any one is absent, even when
   * a caller reads only some of them.
   */
  @NonNull
  public final EditText editTextPlayer1Name;

  @NonNull
  public final EditText editTextPlayer2Name;

  @NonNull
  public final EditText editTextPlayer3Name;

  @NonNull
  public final EditText editTextPlayer4Name;

  @NonNull
  public final Button greenB;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final Button redB;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final Button yellowB;

  /**
   * Private, so bind is the only way to create an instance; it just stores references that were
   * already resolved and checks nothing itself.
   */
  private PlayWithFriendsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button blueB,
      @NonNull ImageView checkOneDice, @NonNull ImageView checkTwoDice,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ConstraintLayout constraintOneDice, @NonNull ConstraintLayout constraintTwoDice,
      @NonNull ImageView dice21, @NonNull Button doneButton, @NonNull EditText editTextPlayer1Name,
      @NonNull EditText editTextPlayer2Name, @NonNull EditText editTextPlayer3Name,
      @NonNull EditText editTextPlayer4Name, @NonNull Button greenB, @NonNull Guideline guideline2,
      @NonNull Guideline guideline22, @NonNull ImageView imageView7, @NonNull Button redB,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull Button yellowB) {
    this.rootView = rootView;
    this.blueB = blueB;
    this.checkOneDice = checkOneDice;
    this.checkTwoDice = checkTwoDice;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout7 = constraintLayout7;
    this.constraintOneDice = constraintOneDice;
    this.constraintTwoDice = constraintTwoDice;
    this.dice21 = dice21;
    this.doneButton = doneButton;
    this.editTextPlayer1Name = editTextPlayer1Name;
    this.editTextPlayer2Name = editTextPlayer2Name;
    this.editTextPlayer3Name = editTextPlayer3Name;
    this.editTextPlayer4Name = editTextPlayer4Name;
    this.greenB = greenB;
    this.guideline2 = guideline2;
    this.guideline22 = guideline22;
    this.imageView7 = imageView7;
    this.redB = redB;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.yellowB = yellowB;
  }

  /**
   * Returns the ConstraintLayout that bind received, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * or set it as content.
   */
  @NonNull
  public static PlayWithFriendsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets the root's layout parameters be made for that parent, even
   * when the root is not attached to it.
   */
  @NonNull
  public static PlayWithFriendsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout's own root and not
    // the parent; attaching is then done separately below.
    View root = inflater.inflate(R.layout.play_with_friends_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a view is missing, the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Checks for each required child of rootView by id in a fixed order and builds the binding only
   * when every one is found. The first missing id in that order is the one reported: if both
   * blue_b and done_button are absent, the message names blue_b.
   */
  @NonNull
  public static PlayWithFriendsDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.blue_b;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // none has this id. The result is assigned to the declared type, so a view of another class
      // with this id throws ClassCastException at this assignment.
      Button blueB = ViewBindings.findChildViewById(rootView, id);
      if (blueB == null) {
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

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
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

      id = R.id.dice21;
      ImageView dice21 = ViewBindings.findChildViewById(rootView, id);
      if (dice21 == null) {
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

      id = R.id.editTextPlayer3Name;
      EditText editTextPlayer3Name = ViewBindings.findChildViewById(rootView, id);
      if (editTextPlayer3Name == null) {
        break missingId;
      }

      id = R.id.editTextPlayer4Name;
      EditText editTextPlayer4Name = ViewBindings.findChildViewById(rootView, id);
      if (editTextPlayer4Name == null) {
        break missingId;
      }

      id = R.id.green_b;
      Button greenB = ViewBindings.findChildViewById(rootView, id);
      if (greenB == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline22;
      Guideline guideline22 = ViewBindings.findChildViewById(rootView, id);
      if (guideline22 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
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

      id = R.id.yellow_b;
      Button yellowB = ViewBindings.findChildViewById(rootView, id);
      if (yellowB == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout. Any other root type
      // throws ClassCastException, and only after all the child lookups have succeeded.
      return new PlayWithFriendsDialogBinding((ConstraintLayout) rootView, blueB, checkOneDice,
          checkTwoDice, constraintLayout3, constraintLayout7, constraintOneDice, constraintTwoDice,
          dice21, doneButton, editTextPlayer1Name, editTextPlayer2Name, editTextPlayer3Name,
          editTextPlayer4Name, greenB, guideline2, guideline22, imageView7, redB, textView14,
          textView15, yellowB);
    }
    // Reached only by a break. id still holds the id of the failed lookup, and getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, since every field of the binding is
    // declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
