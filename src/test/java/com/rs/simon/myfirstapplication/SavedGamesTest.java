/*
 * Tests for the saved-games list: an empty list shows its placeholder, saving a ThirdAct game adds
 * a named, dated row, and tapping a row reopens the board the entry came from. The helper save
 * drives ThirdAct's back dialog, and list reads the rows the list has laid out. Reopened games are
 * checked against the piece positions, turn and die the test set before saving. Continuing a saved
 * game is then shown to delete just its own entry from the three parallel JSON arrays in
 * saveGamesData.
 */
package com.rs.simon.myfirstapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The saved-games list, and reopening a saved game where it was left. */
public class SavedGamesTest extends HostTest {

    /** Saves the running game under the given name through its back dialog. */
    static void save(ThirdAct game, String name) {
        // Back opens the leave dialog, and its positive button replaces it with the naming dialog,
        // so getLatestDialog is read again after the click to reach the name field.
        game.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.editTextSaveGame)).setText(name);
        save.findViewById(R.id.buttonSaveGame).performClick();
        // Callers check the stored game only after this wait, the same idle(3100) that
        // ThirdActTest needs before the save is stored and the activity is finishing.
        idle(3100);
    }

    /** The list's rows, once a frame has laid them out. */
    static RecyclerView list(SavedGamesActivity saved) {
        idle(20);
        return saved.findViewById(R.id.savedGamesRecyclerView);
    }

    @Test
    public void savedGamesAreListedAndATapContinuesTheGameWhereItWasLeft() {
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        home.findViewById(R.id.buttonSave).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        SavedGamesActivity empty = Robolectric.buildActivity(SavedGamesActivity.class, open).setup().get();
        // With nothing saved, the no-saved-games icon and text are visible; after a save the icon
        // turns INVISIBLE.
        assertEquals(View.VISIBLE, empty.imageViewNoSavedGamesIcon.getVisibility());
        assertEquals(View.VISIBLE, empty.textViewNoSavedGames.getVisibility());

        // Seat 1's piece 1 is at position 5 on square 4 and seat 3's piece 9 at 30 on square 3,
        // with seat 3 to play and a first die of 4; each value is read back from the reopened
        // game.
        ThirdAct game = ThirdActTest.startGame(0, false);
        ThirdActTest.place(game, 1, 5, 4);
        ThirdActTest.place(game, 9, 30, 3);
        game.player = 3;
        game.dice_v[1] = game.dice_value1 = 4;
        save(game, "Evening");

        // The intent that HomePage sent is reused, so the list is rebuilt from what the save
        // stored.
        SavedGamesActivity saved = Robolectric.buildActivity(SavedGamesActivity.class, open).setup().get();
        assertEquals(View.INVISIBLE, saved.imageViewNoSavedGamesIcon.getVisibility());
        RecyclerView rows = list(saved);
        assertEquals(1, rows.getChildCount());
        View row = rows.getChildAt(0);
        assertEquals("Evening", ((TextView) row.findViewById(R.id.textViewSG)).getText().toString());
        // The second text holds the save's date, so only its presence is checked.
        assertTrue(((TextView) row.findViewById(R.id.textView2SG)).getText().length() > 0);
        row.performClick();
        Intent reopen = shadowOf(saved).getNextStartedActivity();
        assertEquals(ThirdAct.class.getName(), reopen.getComponent().getClassName());

        ThirdAct again = Robolectric.buildActivity(ThirdAct.class, reopen).setup().get();
        // A reopened game shows the same start dialog as a new one, and red_house continues it.
        ShadowDialog.getLatestDialog().findViewById(R.id.red_house).performClick();
        assertEquals(5, again.position[1]);
        assertEquals(30, again.position[9]);
        assertEquals(3, again.abs_position[9]);
        assertEquals(3, again.player);
        assertEquals(4, again.dice_value1);
        SharedPreferences data = again.getSharedPreferences("saveGamesData", Context.MODE_PRIVATE);
        // Continuing a game deletes its entry, so with a single save all three arrays end up as
        // empty JSON arrays.
        assertEquals("[]", data.getString("NamesJson", null));
        assertEquals("[]", data.getString("ActivityJson", null));
        assertEquals("[]", data.getString("DateJson", null));
    }

    @Test
    public void aRowOpensTheActivityItCameFromAndContinuingRemovesOnlyThatEntry() {
        ThirdAct game = ThirdActTest.startGame(0, false);
        ThirdActTest.place(game, 1, 7, 6);
        save(game, "Second");
        SharedPreferences data = RuntimeEnvironment.getApplication()
                .getSharedPreferences("saveGamesData", Context.MODE_PRIVATE);
        // Two older entries come first: one from the two-homes board and one from this board.
        data.edit().putString("NamesJson", "[\"Two homes\",\"First\",\"Second\"]")
                .putString("ActivityJson", "[\"bb\",\"aa\",\"aa\"]")
                .putString("DateJson", "[\"d0\",\"d1\",\"d2\"]").commit();

        SavedGamesActivity saved = Robolectric.buildActivity(SavedGamesActivity.class).setup().get();
        RecyclerView rows = list(saved);
        // Row 0 carries the activity code "bb" and opens TwoHomesTwoPlayersActivity, while "aa"
        // rows open ThirdAct.
        rows.getChildAt(0).performClick();
        Intent twoHomes = shadowOf(saved).getNextStartedActivity();
        assertEquals(TwoHomesTwoPlayersActivity.class.getName(), twoHomes.getComponent().getClassName());
        rows.getChildAt(2).performClick();
        Intent reopen = shadowOf(saved).getNextStartedActivity();
        // The tapped row's index travels as IndexOfGameToDelete: row 2 gives 2.
        assertEquals(2, reopen.getIntExtra("IndexOfGameToDelete", -1));

        ThirdAct again = Robolectric.buildActivity(ThirdAct.class, reopen).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.red_house).performClick();
        assertEquals(7, again.position[1]);
        // Only index 2 leaves each parallel array; "Two homes" and "First" keep their order and
        // their codes and dates.
        assertEquals("[\"Two homes\",\"First\"]", data.getString("NamesJson", null));
        assertEquals("[\"bb\",\"aa\"]", data.getString("ActivityJson", null));
        assertEquals("[\"d0\",\"d1\"]", data.getString("DateJson", null));
    }
}
