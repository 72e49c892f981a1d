/*
 * Binds the settings_dialog layout's root to three typed fields, a button, a seek bar and a text
 * view, each found by resource ID. Either inflate method leads to bind, which returns a binding
 * only when all three views exist. Otherwise it throws a NullPointerException naming the first
 * absent ID, checked in the order music_button, seekBar, textView.
 */
package com.rs.simon.myfirstapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rs.simon.myfirstapplication.R;

// Datenbindung für Einstellungen-Dialog
public final class SettingsDialogBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    /**
     * All three fields are final and non-null, because bind refuses to construct the object if any
     * lookup returns null.
     */
    @NonNull public final Button musicButton;
    @NonNull public final SeekBar seekBar;
    @NonNull public final TextView textView;

    private SettingsDialogBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Button musicButton,
        @NonNull SeekBar seekBar,
        @NonNull TextView textView) {
        this.rootView = rootView;
        this.musicButton = musicButton;
        this.seekBar = seekBar;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root that bind
        // expects; with attachToParent true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.settings_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsDialogBinding bind(@NonNull View rootView) {
        int id;
        // Example: with music_button and seekBar present but textView absent, the third check
        // breaks out with id equal to R.id.textView, and the throw below reports that name.
        missingId: {
            id = R.id.music_button;
            Button musicButton = ViewBindings.findChildViewById(rootView, id);
            if (musicButton == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new SettingsDialogBinding((ConstraintLayout) rootView, musicButton, seekBar, textView);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
