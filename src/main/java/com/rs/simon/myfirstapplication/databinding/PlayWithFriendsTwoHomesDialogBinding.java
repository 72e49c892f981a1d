/*
 * Binds the views of the play_with_friends_two_homes_dialog layout to typed final fields, so
 * callers reach the dialog's buttons, text inputs, image views, nested layouts and guidelines
 * without repeated lookups. Both inflate methods create the view hierarchy and end in bind, and
 * bind can also be called on a root inflated elsewhere. bind looks up fifteen views by resource ID
 * in a fixed order and builds the binding only when every one is found. The first missing view
 * stops the lookups and raises a NullPointerException naming that ID. A binding holds only these
 * references, all fixed at construction.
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

// Datenbindung für „Two-Homes“-Freundesdialog
public final class PlayWithFriendsTwoHomesDialogBinding implements ViewBinding {
    /**
     * Root of the inflated layout, reachable only through getRoot; bind casts the passed view to
     * ConstraintLayout, so this is that same view.
     */
    @NonNull private final ConstraintLayout rootView;

    /**
     * Each public field below is a view found by bind under the root; all are final and non-null,
     * because bind throws before construction if any lookup fails, so callers need no null checks.
     */
    @NonNull public final Button blueB;
    @NonNull public final ImageView checkOneDice;
    @NonNull public final ImageView checkTwoDice;
    @NonNull public final ConstraintLayout constraintOneDice;
    @NonNull public final ConstraintLayout constraintTwoDice;
    @NonNull public final Button doneButton;
    @NonNull public final EditText editTextPlayer1Name;
    @NonNull public final EditText editTextPlayer2Name;
    @NonNull public final Button greenB;
    @NonNull public final Guideline guideline11;
    @NonNull public final Guideline guideline12;
    @NonNull public final Button redB;
    @NonNull public final TextView textView15;
    @NonNull public final TextView textView6;
    @NonNull public final Button yellowB;

    /**
     * Private, so instances come only from bind, which supplies every reference already checked
     * for null; the constructor just stores them.
     */
    private PlayWithFriendsTwoHomesDialogBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Button blueB,
        @NonNull ImageView checkOneDice,
        @NonNull ImageView checkTwoDice,
        @NonNull ConstraintLayout constraintOneDice,
        @NonNull ConstraintLayout constraintTwoDice,
        @NonNull Button doneButton,
        @NonNull EditText editTextPlayer1Name,
        @NonNull EditText editTextPlayer2Name,
        @NonNull Button greenB,
        @NonNull Guideline guideline11,
        @NonNull Guideline guideline12,
        @NonNull Button redB,
        @NonNull TextView textView15,
        @NonNull TextView textView6,
        @NonNull Button yellowB) {
        this.rootView = rootView;
        this.blueB = blueB;
        this.checkOneDice = checkOneDice;
        this.checkTwoDice = checkTwoDice;
        this.constraintOneDice = constraintOneDice;
        this.constraintTwoDice = constraintTwoDice;
        this.doneButton = doneButton;
        this.editTextPlayer1Name = editTextPlayer1Name;
        this.editTextPlayer2Name = editTextPlayer2Name;
        this.greenB = greenB;
        this.guideline11 = guideline11;
        this.guideline12 = guideline12;
        this.redB = redB;
        this.textView15 = textView15;
        this.textView6 = textView6;
        this.yellowB = yellowB;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayWithFriendsTwoHomesDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the inflated root gets no layout parameters
        // from a container and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayWithFriendsTwoHomesDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, because LayoutInflater would
        // otherwise return the parent instead of the layout's own root, and bind needs that root;
        // the parent is still used to build layout parameters for it.
        View root = inflater.inflate(R.layout.play_with_friends_two_homes_dialog, parent, false);
        // Attaching happens by hand after inflation, so parent must be non-null here; a null
        // parent with attachToParent true fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayWithFriendsTwoHomesDialogBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; when a lookup fails, the break leaves it as the
        // ID of the missing view, which the code after the block uses for the message.
        int id;
        // Any break out of this labelled block skips the return at its end and falls through to
        // the throw; because the lookups run in a fixed order, only the first missing view is
        // reported.
        missingId: {
            id = R.id.blue_b;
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

            // Guidelines are required like every other view here, so a layout without guideline11
            // or guideline12 makes bind throw.
            id = R.id.guideline11;
            Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
            if (guideline11 == null) {
                break missingId;
            }

            id = R.id.guideline12;
            Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
            if (guideline12 == null) {
                break missingId;
            }

            id = R.id.red_b;
            Button redB = ViewBindings.findChildViewById(rootView, id);
            if (redB == null) {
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

            // Reached only when all fifteen lookups found a view; the cast throws
            // ClassCastException if the passed root is not a ConstraintLayout.
            return new PlayWithFriendsTwoHomesDialogBinding((ConstraintLayout) rootView, blueB,
                    checkOneDice, checkTwoDice, constraintOneDice, constraintTwoDice, doneButton,
                    editTextPlayer1Name, editTextPlayer2Name, greenB, guideline11, guideline12,
                    redB, textView15, textView6, yellowB);
        }
        // Example: if check_two_dice is absent, id still holds R.id.check_two_dice,
        // getResourceName returns its full name ending in id/check_two_dice, and that name is
        // appended to the message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
