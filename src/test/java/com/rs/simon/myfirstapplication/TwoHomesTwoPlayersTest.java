/*
 * Drives TwoHomesTwoPlayersActivity under Robolectric by writing its public board and dice fields
 * directly, then calling activate_counter or clicking pieces, dice and dialog buttons, and checks
 * the positions, turns, views, sounds and preferences that result. start opens a game; place and
 * dice set up a board and a roll; bringPieceOneToTheEnd builds a nearly finished game for player
 * 1. The tests treat pieces 1 to 8 as player 1's two colours (1–4 and 5–8) and pieces 9 to 16 as
 * player 2's. The static controller keeps the last started activity so a test can pause and resume
 * it.
 */
package com.rs.simon.myfirstapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The two-player game where each player drives two colours: play, coins, sound, leaving and saves. */
public class TwoHomesTwoPlayersTest extends HostTest {

    /**
     * Overwritten by every start call; only the sound test uses it, to pause and resume the game
     * it started.
     */
    private static ActivityController<TwoHomesTwoPlayersActivity> controller;

    /** Opens the game with the extras HomePage.call_game sends for two players, two homes, and presses start. */
    private static TwoHomesTwoPlayersActivity start(int computerPlay, boolean oneDice) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TwoHomesTwoPlayersActivity.class);
        // With 1, player 2 is played by the computer, which rolls and moves by itself while its
        // dice stay disabled.
        intent.putExtra("EXTRA_MESSAGE6", computerPlay);
        intent.putExtra("EXTRA_MESSAGE8", 0);
        // True hides the second die, so each turn plays a single value.
        intent.putExtra("EXTRA_MESSAGE10", oneDice);
        intent.putExtra("player1Name", "Ann");
        intent.putExtra("player3Name", "Bob");
        controller = Robolectric.buildActivity(TwoHomesTwoPlayersActivity.class, intent).setup();
        TwoHomesTwoPlayersActivity game = controller.get();
        // Play begins only after a colour is picked on the opening dialog; the tests expect player
        // 1 to be on the dice afterwards.
        ShadowDialog.getLatestDialog().findViewById(R.id.red_house).performClick();
        return game;
    }

    /** Puts a piece on a square: steps from its own start and the ring square (negative off the ring). */
    private static void place(TwoHomesTwoPlayersActivity game, int piece, int steps, int square) {
        // The tests use steps 0 with square -1 for a piece in its base, and 57 for a piece that
        // has reached the end.
        game.position[piece] = steps;
        game.abs_position[piece] = square;
    }

    /** Sets the dice of the given player for the first die of a turn. */
    private static void dice(TwoHomesTwoPlayersActivity game, int player, int first, int second) {
        game.player = player;
        // The chained assignment makes the first die the value played now (dice_value) and also
        // records it in dice_value1 and dice_v[1].
        game.dice_value1 = game.dice_v[1] = game.dice_value = first;
        game.dice_value2 = game.dice_v[2] = second;
        // Turn 1 plays the first die; to play the second, tests set turn to 2 and dice_value to
        // the second die.
        game.turn = 1;
    }

    /** Player 1 has seven pieces home, and piece 1 two steps from the end with a 2 on its second die. */
    private static void bringPieceOneToTheEnd(TwoHomesTwoPlayersActivity game) {
        // Pieces 2–4 get -2 and 5–8 get -3, so each colour's finished pieces sit on their own
        // square.
        for (int piece = 2; piece <= 8; piece++) place(game, piece, 57, piece <= 4 ? -2 : -3);
        // 55 steps plus the second die of 2 lands exactly on 57.
        place(game, 1, 55, -2);
        dice(game, 1, 6, 2);
        game.turn = 2;
        game.dice_value = 2;
        game.activate_counter();
    }

    /**
     * Gives the drawable resource a die was built from, so it can be compared with imageArray
     * entries or a known face.
     */
    private static int face(ImageView die) {
        return shadowOf(die.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachPlayerMovesItsTwoColoursThenTheTurnPassesAndTheRollShowsTheDice() {
        TwoHomesTwoPlayersActivity game = start(0, false);
        assertEquals(View.VISIBLE, game.diceView1[1].getVisibility());
        place(game, 1, 10, 9);
        place(game, 5, 5, 43);
        place(game, 9, 5, 30);
        dice(game, 1, 3, 4);
        game.activate_counter();
        // Player 1 can move either of its colours with the first die, but never a piece of player
        // 2.
        assertTrue(game.button[1].isEnabled() && game.button[5].isEnabled());
        assertFalse(game.button[9].isEnabled());

        // Piece 5 plays the 3 (43 to 46); piece 1 then plays the 4 (10 to 14), after which the
        // turn passes to player 2.
        game.button[5].performClick();
        idle(2000);
        assertEquals(46, game.abs_position[5]);
        assertEquals(2, game.turn);
        game.button[1].performClick();
        idle(2000);
        assertEquals(14, game.position[1]);
        assertEquals(2, game.player);
        assertTrue(game.diceView[2].isEnabled());

        // After a roll, the first die view shows dice_v[1] and the second shows dice_v[2].
        game.diceView[2].performClick();
        idle(1100);
        assertEquals(View.VISIBLE, game.diceView[2].getVisibility());
        assertEquals(game.imageArray[game.dice_v[1]], face(game.diceView[2]));
        assertEquals(game.imageArray[game.dice_v[2]], face(game.diceView1[2]));
    }

    @Test
    public void withOneDieOnlyASixBringsAPieceOutAndNoPieceMovesPastTheEnd() {
        TwoHomesTwoPlayersActivity game = start(0, true);
        assertEquals(View.INVISIBLE, game.diceView1[1].getVisibility());
        // With no piece out and a 5, nothing can move, so the turn passes at once.
        dice(game, 1, 5, 6);
        game.activate_counter();
        assertEquals(2, game.player);

        // The 6 brings piece 9 out onto square 26. With one die, the turn then returns to player 1
        // straight away.
        dice(game, 2, 6, 1);
        game.activate_counter();
        assertFalse(game.button[1].isEnabled());
        game.button[9].performClick();
        assertEquals(26, game.abs_position[9]);
        assertEquals(1, game.player);

        // 54 plus 5 would be 59, past the end at 57, so the piece stays and the turn passes.
        place(game, 1, 54, -2);
        dice(game, 1, 5, 5);
        game.activate_counter();
        assertEquals(54, game.position[1]);
        assertEquals(2, game.player);
    }

    @Test
    public void aCaptureOutsideSafeSquaresSendsTheOpponentHomeAndPlaysAgainButASafeSquareDoesNot() {
        TwoHomesTwoPlayersActivity game = start(0, false);
        // Piece 1 plays a 3 from square 4 to 7, where its own piece 5 and the opponent's piece 9
        // both stand.
        place(game, 1, 5, 4);
        place(game, 5, 21, 7);
        place(game, 9, 34, 7);
        place(game, 13, 48, 8);
        dice(game, 1, 6, 3);
        game.turn = 2;
        game.dice_value = 3;
        game.activate_counter();
        game.button[1].performClick();
        idle(2000);
        assertEquals(7, game.abs_position[1]);
        // Only the opponent's piece goes back to its base; the own piece keeps its 21 steps, and
        // player 1 plays again.
        assertEquals(0, game.position[9]);
        assertEquals(-1, game.abs_position[9]);
        assertEquals(21, game.position[5]);
        assertEquals(1, game.player);

        // Sending piece 5 home leaves piece 1 as the only piece that can move, so activate_counter
        // moves it without a click.
        place(game, 5, 0, -1);
        dice(game, 1, 1, 6);
        game.turn = 2;
        game.dice_value = 1;
        game.activate_counter();
        idle(1000);
        // Square 8 holds piece 13, but it stays there and the turn passes, so 8 is a safe square.
        assertEquals(8, game.abs_position[1]);
        assertEquals(48, game.position[13]);
        assertEquals(8, game.abs_position[13]);
        assertEquals(2, game.player);
    }

    @Test
    public void theComputerRollsAndMovesPlayerTwoByItself() {
        TwoHomesTwoPlayersActivity game = start(1, false);
        place(game, 9, 10, 35);
        dice(game, 1, 5, 3);
        game.activate_counter();
        assertEquals(2, game.player);
        // Player 1 had no piece out, so the turn passed to player 2, whose dice are not clickable
        // while the computer plays.
        assertFalse(game.diceView[2].isEnabled());

        idle(60000);
        int steps = 0;
        for (int piece = 9; piece <= 16; piece++) steps += game.position[piece];
        // After the idle, player 2's summed steps exceed the 10 that piece 9 started with, so the
        // computer has moved, and the turn is back with player 1.
        assertTrue(steps > 10);
        assertEquals(1, game.player);
        assertTrue(game.diceView[1].isEnabled());
    }

    @Test
    public void swappingTheDicePlaysTheOtherValueFirst() {
        TwoHomesTwoPlayersActivity game = start(0, false);
        place(game, 1, 10, 9);
        dice(game, 1, 6, 2);
        game.activate_counter();
        // The 6 played first would let piece 2 come out of its base.
        assertTrue(game.button[2].isEnabled());

        // After the swap the 2 is played first, so piece 2 can no longer come out until piece 1
        // has used the 2 (10 to 12).
        game.button_permute.performClick();
        assertEquals(R.drawable.two22, face(game.diceView[1]));
        assertFalse(game.button[2].isEnabled());
        game.button[1].performClick();
        idle(1500);
        assertEquals(12, game.position[1]);
        assertEquals(6, game.dice_value);
        assertTrue(game.button[2].isEnabled());
    }

    @Test
    public void aPlayerWithAllEightPiecesHomeGetsItsMedalsAndTheEndDialogPaysTheCoinsOnce() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        // Seeds the coin balance at 100 so the payout can be measured: 145 means 45 coins were
        // added.
        prefs.edit().putInt("text", 100).apply();
        TwoHomesTwoPlayersActivity game = start(0, false);
        bringPieceOneToTheEnd(game);
        idle(1500);
        assertEquals(57, game.position[1]);
        assertEquals(View.VISIBLE, game.winner[1].getVisibility());
        assertEquals(View.VISIBLE, game.winner1[1].getVisibility());
        assertEquals(View.INVISIBLE, game.winner[2].getVisibility());

        idle(6500);
        Dialog end = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, end.findViewById(R.id.coins_text).getVisibility());
        idle(10000);
        assertEquals(145, prefs.getInt("text", 0));
        end.findViewById(R.id.positive_button).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void afterAGameAgainstTheComputerEndsSavingIsRefusedWithoutACrash() {
        TwoHomesTwoPlayersActivity game = start(1, false);
        bringPieceOneToTheEnd(game);
        game.button[1].performClick();
        idle(6000);
        // Player 0 marks a finished game, so the save offered on leaving is refused.
        assertEquals(0, game.player);
        game.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        assertEquals("You can only save when it is your turn on the dice", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSettingsSliderSetsEveryGameSound() {
        TwoHomesTwoPlayersActivity game = start(0, false);
        game.findViewById(R.id.settingsButton).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        ((SeekBar) settings.findViewById(R.id.seekBar)).setProgress(40);
        // Progress 40 gives 1 − ln(100 − 40)/ln(100) = 1 − 4.094/4.605 ≈ 0.111, which the test
        // expects on every player.
        float volume = (float) (1 - Math.log(60) / Math.log(100));
        for (MediaPlayer sound : new MediaPlayer[]{game.music, game.song, game.song_go_home,
                game.safe_zone, game.all_home, game.home_sound, game.dice_throw}) {
            assertEquals(volume, shadowOf(sound).getLeftVolume(), 0.001f);
        }
        assertEquals(40, RuntimeEnvironment.getApplication()
                .getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).getInt("volume", 0));

        settings.findViewById(R.id.music_button).performClick();
        assertTrue(game.music.isPlaying());

        // Leaving and coming back replaces the players and releases the old ones.
        MediaPlayer song = game.song, music = game.music;
        // After pause and resume the old players are in state END, and the replacement music is
        // playing.
        controller.pause().resume();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(song).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
        assertTrue(game.music.isPlaying());
    }

    @Test
    public void aSavedGameNeedsANameOfThreeAndReopensFromSavedGamesWithItsBoard() {
        TwoHomesTwoPlayersActivity game = start(0, false);
        place(game, 1, 10, 9);
        place(game, 9, 3, 28);
        game.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        EditText name = save.findViewById(R.id.editTextSaveGame);
        // "ab" is refused for being under three characters, and "a/b game" for its slash; neither
        // closes the game.
        name.setText("ab");
        save.findViewById(R.id.buttonSaveGame).performClick();
        assertEquals(game.getString(R.string.descr_type_more_than), ShadowToast.getTextOfLatestToast());
        name.setText("a/b game");
        save.findViewById(R.id.buttonSaveGame).performClick();
        assertEquals(game.getString(R.string.descr_name_not_allowed), ShadowToast.getTextOfLatestToast());
        idle(3500);
        assertFalse(game.isFinishing());
        name.setText("Evening game");
        save.findViewById(R.id.buttonSaveGame).performClick();
        idle(3500);
        assertTrue(game.isFinishing());
        SharedPreferences list = RuntimeEnvironment.getApplication()
                .getSharedPreferences("saveGamesData", Context.MODE_PRIVATE);
        assertEquals("[\"Evening game\"]", list.getString("NamesJson", null));
        assertNotEquals("[\"aa\"]", list.getString("ActivityJson", null));

        SavedGamesActivity saved = Robolectric.buildActivity(SavedGamesActivity.class).setup().get();
        RecyclerView rows = saved.findViewById(R.id.savedGamesRecyclerView);
        // The RecyclerView must be measured and laid out before findViewHolderForAdapterPosition
        // can return a row to click.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent reopen = shadowOf(saved).getNextStartedActivity();
        assertEquals(TwoHomesTwoPlayersActivity.class.getName(), reopen.getComponent().getClassName());
        TwoHomesTwoPlayersActivity again =
                Robolectric.buildActivity(TwoHomesTwoPlayersActivity.class, reopen).setup().get();
        // The reopened game shows the colour dialog again; afterwards the saved board and the turn
        // of player 1 are restored.
        ShadowDialog.getLatestDialog().findViewById(R.id.red_house).performClick();
        assertEquals(10, again.position[1]);
        assertEquals(9, again.abs_position[1]);
        assertEquals(28, again.abs_position[9]);
        assertEquals(1, again.player);
        assertTrue(again.diceView[1].isEnabled());
        // Reopening a save removes its name from the saved list.
        assertEquals("[]", list.getString("NamesJson", null));
    }
}
