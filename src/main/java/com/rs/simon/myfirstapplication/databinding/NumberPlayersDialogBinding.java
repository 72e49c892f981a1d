/*
 * Holds typed references to the views of the number_players_dialog layout so callers reach them
 * without repeated id lookups. Control runs from either inflate overload to bind and then to the
 * private constructor. The inflate overloads build the view tree from the layout resource. bind
 * finds each required child by id and constructs an instance only when every lookup succeeds, so
 * each public field of an existing binding is non-null. The root itself must be a ConstraintLayout
 * because bind casts it before storing it, and the binding keeps no state beyond these final
 * references.
 */
package com.rs.simon.myfirstapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rs.simon.myfirstapplication.R;

public final class NumberPlayersDialogBinding implements ViewBinding {
  /**
   * The same view that bind received, returned by getRoot; every other field was found among its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  /**
   * bind requires each of these image views and none is optional, so a layout without one fails in
   * bind instead of leaving the field null.
   */
  @NonNull
  public final ImageView fourPlayersImageView1;

  @NonNull
  public final ImageView fourPlayersImageView2;

  @NonNull
  public final ImageView fourPlayersImageView3;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView threePlayersImageView1;

  @NonNull
  public final ImageView threePlayersImageView2;

  @NonNull
  public final ImageView threePlayersImageView3;

  @NonNull
  public final ImageView twoPlayersImageView1;

  @NonNull
  public final ImageView twoPlayersImageView2;

  /**
   * Private so that bind is the only way to create a binding; it stores its arguments as given and
   * checks nothing, relying on bind having already rejected any missing view.
   */
  private NumberPlayersDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout9,
      @NonNull ImageView fourPlayersImageView1, @NonNull ImageView fourPlayersImageView2,
      @NonNull ImageView fourPlayersImageView3, @NonNull Guideline guideline13,
      @NonNull Guideline guideline15, @NonNull Guideline guideline4, @NonNull Guideline guideline6,
      @NonNull TextView textView2, @NonNull ImageView threePlayersImageView1,
      @NonNull ImageView threePlayersImageView2, @NonNull ImageView threePlayersImageView3,
      @NonNull ImageView twoPlayersImageView1, @NonNull ImageView twoPlayersImageView2) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout9 = constraintLayout9;
    this.fourPlayersImageView1 = fourPlayersImageView1;
    this.fourPlayersImageView2 = fourPlayersImageView2;
    this.fourPlayersImageView3 = fourPlayersImageView3;
    this.guideline13 = guideline13;
    this.guideline15 = guideline15;
    this.guideline4 = guideline4;
    this.guideline6 = guideline6;
    this.textView2 = textView2;
    this.threePlayersImageView1 = threePlayersImageView1;
    this.threePlayersImageView2 = threePlayersImageView2;
    this.threePlayersImageView3 = threePlayersImageView3;
    this.twoPlayersImageView1 = twoPlayersImageView1;
    this.twoPlayersImageView2 = twoPlayersImageView2;
  }

  /**
   * Typed as ConstraintLayout rather than View because bind cast the root before passing it here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params derived from a
   * container, and the caller must add it to a view tree itself.
   */
  @NonNull
  public static NumberPlayersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPlayersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Passing parent still lets the
    // inflater build layout params suited to it, and the call returns the layout's own root, which
    // bind needs. Attaching here would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.number_players_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * After all lookups succeed, rootView is cast to ConstraintLayout, which throws
   * ClassCastException if the layout root is another type. Example: if the first five views exist
   * but guideline13 does not, the block is left with id equal to R.id.guideline13 and the
   * exception names that resource. A later missing view is only reported once it becomes the first
   * one missing.
   */
  @NonNull
  public static NumberPlayersDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Labeled block used as a forward jump: each break leaves it with id still holding the lookup
    // that failed, and skips the return.
    missingId: {
      id = R.id.constraintLayout4;
      // findChildViewById searches the children of the root and their descendants, so the root's
      // own id never matches here.
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.four_players_imageView1;
      ImageView fourPlayersImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (fourPlayersImageView1 == null) {
        break missingId;
      }

      id = R.id.four_players_imageView2;
      ImageView fourPlayersImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (fourPlayersImageView2 == null) {
        break missingId;
      }

      id = R.id.four_players_imageView3;
      ImageView fourPlayersImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (fourPlayersImageView3 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.three_players_imageView1;
      ImageView threePlayersImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (threePlayersImageView1 == null) {
        break missingId;
      }

      id = R.id.three_players_imageView2;
      ImageView threePlayersImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (threePlayersImageView2 == null) {
        break missingId;
      }

      id = R.id.three_players_imageView3;
      ImageView threePlayersImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (threePlayersImageView3 == null) {
        break missingId;
      }

      id = R.id.two_players_imageView1;
      ImageView twoPlayersImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (twoPlayersImageView1 == null) {
        break missingId;
      }

      id = R.id.two_players_imageView2;
      ImageView twoPlayersImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (twoPlayersImageView2 == null) {
        break missingId;
      }

      return new NumberPlayersDialogBinding((ConstraintLayout) rootView, constraintLayout4,
          constraintLayout9, fourPlayersImageView1, fourPlayersImageView2, fourPlayersImageView3,
          guideline13, guideline15, guideline4, guideline6, textView2, threePlayersImageView1,
          threePlayersImageView2, threePlayersImageView3, twoPlayersImageView1,
          twoPlayersImageView2);
    }
    // Reached only through a break; getResourceName turns the int id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
