/*
 * Binds the two_player_dialog layout to two buttons and a text view, each found by resource ID
 * under its ConstraintLayout root. inflate creates the view hierarchy and hands its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind checks one1_home, textView2 and
 * two2_home in that order and throws a NullPointerException naming the first one missing, so a
 * returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rs.simon.myfirstapplication.R;

// Datenbindung für Zwei-Spieler-Dialog
public final class TwoPlayerDialogBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    /**
     * one1Home and two2Home are separate views looked up under separate IDs; neither is null once
     * the binding exists.
     */
    @NonNull public final Button one1Home;
    @NonNull public final TextView textView2;
    @NonNull public final Button two2Home;

    private TwoPlayerDialogBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Button one1Home,
        @NonNull TextView textView2,
        @NonNull Button two2Home) {
        this.rootView = rootView;
        this.one1Home = one1Home;
        this.textView2 = textView2;
        this.two2Home = two2Home;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoPlayerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root is neither attached nor given layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoPlayerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the inflated layout itself; any attaching happens by
        // hand on the next lines.
        View root = inflater.inflate(R.layout.two_player_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoPlayerDialogBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the throw after the block and leaves id as that view's ID, for
        // example R.id.two2_home when only the second button is missing.
        missingId: {
            id = R.id.one1_home;
            Button one1Home = ViewBindings.findChildViewById(rootView, id);
            if (one1Home == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.two2_home;
            Button two2Home = ViewBindings.findChildViewById(rootView, id);
            if (two2Home == null) {
                break missingId;
            }

            return new TwoPlayerDialogBinding((ConstraintLayout) rootView, one1Home, textView2, two2Home);
        }
        // getResourceName turns the integer ID into its readable resource name for the exception
        // message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
