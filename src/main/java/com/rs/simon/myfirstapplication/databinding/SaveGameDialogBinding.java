/*
 * Binds the views of the save_game_dialog layout to typed fields: two buttons, a text input, a
 * text view and up to three guidelines. Both inflate methods end in bind, which checks five
 * required views by resource ID and throws a NullPointerException naming the first one missing.
 * guideline38 and guideline39 are looked up without any check, so they may be null in a finished
 * binding.
 */
package com.rs.simon.myfirstapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rs.simon.myfirstapplication.R;

/**
 * Callers must null-check guideline38 and guideline39 before use; bind guarantees every other
 * field is non-null.
 */
public final class SaveGameDialogBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final Button buttonSaveGame;
    @NonNull public final Button cancelSaveGame;
    @NonNull public final EditText editTextSaveGame;
    @NonNull public final Guideline guideline18;
    @Nullable public final Guideline guideline38;
    @Nullable public final Guideline guideline39;
    @NonNull public final TextView textView7;

    private SaveGameDialogBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Button buttonSaveGame,
        @NonNull Button cancelSaveGame,
        @NonNull EditText editTextSaveGame,
        @NonNull Guideline guideline18,
        @Nullable Guideline guideline38,
        @Nullable Guideline guideline39,
        @NonNull TextView textView7) {
        this.rootView = rootView;
        this.buttonSaveGame = buttonSaveGame;
        this.cancelSaveGame = cancelSaveGame;
        this.editTextSaveGame = editTextSaveGame;
        this.guideline18 = guideline18;
        this.guideline38 = guideline38;
        this.guideline39 = guideline39;
        this.textView7 = textView7;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SaveGameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaveGameDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the returned view as the layout's root rather than the parent;
        // attaching, if requested, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.save_game_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaveGameDialogBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor call and reaches the throw with id set
        // to the lookup that failed.
        missingId: {
            id = R.id.buttonSaveGame;
            Button buttonSaveGame = ViewBindings.findChildViewById(rootView, id);
            if (buttonSaveGame == null) {
                break missingId;
            }

            id = R.id.cancelSaveGame;
            Button cancelSaveGame = ViewBindings.findChildViewById(rootView, id);
            if (cancelSaveGame == null) {
                break missingId;
            }

            id = R.id.editTextSaveGame;
            EditText editTextSaveGame = ViewBindings.findChildViewById(rootView, id);
            if (editTextSaveGame == null) {
                break missingId;
            }

            id = R.id.guideline18;
            Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
            if (guideline18 == null) {
                break missingId;
            }

            // Optional: not present in every layout variant
            Guideline guideline38 = ViewBindings.findChildViewById(rootView, R.id.guideline38);
            // These two lookups neither assign id nor break, so a missing guideline38 or
            // guideline39 never throws; if textView7 is then missing, the message names textView7.
            Guideline guideline39 = ViewBindings.findChildViewById(rootView, R.id.guideline39);

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; the two optional guidelines
            // are passed exactly as found, possibly null.
            return new SaveGameDialogBinding((ConstraintLayout) rootView, buttonSaveGame,
                    cancelSaveGame, editTextSaveGame, guideline18, guideline38, guideline39,
                    textView7);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
