/*
 * Binds the on_back_pressed_dialog layout. inflate builds the view tree, and bind locates its four
 * guidelines, three buttons and one text view by id. The private constructor stores them only
 * after all eight have been found. A root that is not a ConstraintLayout fails at the cast in
 * bind, and a missing child fails with a NullPointerException naming its id.
 */
package com.rs.simon.myfirstapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rs.simon.myfirstapplication.R;

public final class OnBackPressedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final Guideline guideline27;

  /**
   * The three buttons are required like every other field; no click listener is set on them here,
   * so callers attach behaviour after binding.
   */
  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button returnButton;

  @NonNull
  public final TextView textView2;

  /**
   * Reachable only from bind, so every stored reference has already been checked for null.
   */
  private OnBackPressedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline20, @NonNull Guideline guideline21, @NonNull Guideline guideline24,
      @NonNull Guideline guideline27, @NonNull Button negativeButton,
      @NonNull Button positiveButton, @NonNull Button returnButton, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.guideline20 = guideline20;
    this.guideline21 = guideline21;
    this.guideline24 = guideline24;
    this.guideline27 = guideline27;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.returnButton = returnButton;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBackPressedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false gives the root layout params matching parent while
   * inflate still returns the layout's root, which bind needs. Attaching is then done by addView,
   * so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static OnBackPressedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.on_back_pressed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. If, say, negative_button and textView2 are both absent, the four
   * guideline checks pass and the negative_button lookup breaks out first, so only that id is
   * reported. The final cast throws ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static OnBackPressedDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.guideline20;
      Guideline guideline20 = ViewBindings.findChildViewById(rootView, id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.guideline21;
      Guideline guideline21 = ViewBindings.findChildViewById(rootView, id);
      if (guideline21 == null) {
        break missingId;
      }

      id = R.id.guideline24;
      Guideline guideline24 = ViewBindings.findChildViewById(rootView, id);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.guideline27;
      Guideline guideline27 = ViewBindings.findChildViewById(rootView, id);
      if (guideline27 == null) {
        break missingId;
      }

      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.return_button;
      Button returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new OnBackPressedDialogBinding((ConstraintLayout) rootView, guideline20, guideline21,
          guideline24, guideline27, negativeButton, positiveButton, returnButton, textView2);
    }
    // Reached only via break, with id holding the failed lookup; getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
