/*
 * Inflates each listed generated view-binding class under Robolectric and requires a root view
 * from each. It also checks one binding's field against its resource id. A second test binds a
 * bare layout and expects a NullPointerException whose message ends with the first missing child
 * id.
 */
package com.rs.simon.myfirstapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rs.simon.myfirstapplication.databinding.ActivityTwoHomesOnlineBinding;
import com.rs.simon.myfirstapplication.databinding.LudiewBinding;
import com.rs.simon.myfirstapplication.databinding.NumberPlayersDialogBinding;
import com.rs.simon.myfirstapplication.databinding.OnBackPressedDialogBinding;
import com.rs.simon.myfirstapplication.databinding.PlayWithComputerDialogBinding;
import com.rs.simon.myfirstapplication.databinding.PlayWithFriendsDialogBinding;
import com.rs.simon.myfirstapplication.databinding.PlayWithFriendsOneHomeBinding;
import com.rs.simon.myfirstapplication.databinding.PlayWithFriendsTwoHomesDialogBinding;
import com.rs.simon.myfirstapplication.databinding.SaveGameDialogBinding;
import com.rs.simon.myfirstapplication.databinding.SettingsDialogBinding;
import com.rs.simon.myfirstapplication.databinding.TwoPlayerDialogBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Every binding class inflates its layout and finds its required views. */
public class BindingsTest extends HostTest {

    @Test
    public void everyBindingInflatesItsLayout() {
        // How_to_play only supplies a set-up activity, whose themed context the inflater uses.
        Activity activity = Robolectric.buildActivity(How_to_play.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewBinding[] bindings = {
                ActivityTwoHomesOnlineBinding.inflate(inflater),
                LudiewBinding.inflate(inflater),
                NumberPlayersDialogBinding.inflate(inflater),
                OnBackPressedDialogBinding.inflate(inflater),
                PlayWithComputerDialogBinding.inflate(inflater),
                PlayWithFriendsDialogBinding.inflate(inflater),
                PlayWithFriendsOneHomeBinding.inflate(inflater),
                PlayWithFriendsTwoHomesDialogBinding.inflate(inflater),
                SaveGameDialogBinding.inflate(inflater),
                SettingsDialogBinding.inflate(inflater),
                TwoPlayerDialogBinding.inflate(inflater),
        };
        // Every binding must produce a root view once inflated.
        for (ViewBinding binding : bindings) assertNotNull(binding.getRoot());
        // Index 10 is the last entry, TwoPlayerDialogBinding; reordering the array breaks this
        // cast.
        TwoPlayerDialogBinding twoPlayers = (TwoPlayerDialogBinding) bindings[10];
        // The generated field two2Home must hold the view with id two2_home.
        assertEquals(R.id.two2_home, twoPlayers.two2Home.getId());
    }

    @Test
    public void bindOnAViewWithoutTheRequiredChildNamesTheMissingId() {
        Activity activity = Robolectric.buildActivity(How_to_play.class).setup().get();
        try {
            // An empty ConstraintLayout has none of the required children. The AssertionError is
            // reached only if bind returns normally, and it is not a NullPointerException, so the
            // catch does not swallow it.
            TwoPlayerDialogBinding.bind(new ConstraintLayout(activity));
            throw new AssertionError("bind() accepted a view without its children");
        } catch (NullPointerException expected) {
            // The first missing id must be one1_home, given as its entry name. The message also
            // serves as the assertion text, so a failure prints it.
            assertTrue(expected.getMessage(), expected.getMessage().endsWith("id/one1_home"));
        }
    }
}
