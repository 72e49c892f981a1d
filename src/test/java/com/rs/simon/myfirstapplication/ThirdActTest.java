/*
 * Tests ThirdAct by launching it with the same intent extras HomePage sends, then setting dice,
 * turns and piece positions directly and pressing the piece buttons. The helpers place pieces by
 * their path position and loop square, set the dice the way a throw leaves them, and bring a seat
 * to the edge of finishing. Between actions, idle lets the board's delayed moves, computer turns
 * and end dialogs run before anything is checked. The cases cover leaving the yard, captures and
 * safe squares, the 57 limit, medals and the end of a game, computer play, coins, sound settings,
 * saving and resuming after a pause.
 */
package com.rs.simon.myfirstapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Play, coins, sound and leaving in ThirdAct, and the board rules they rest on. */
public class ThirdActTest extends HostTest {

    /** Starts ThirdAct with the extras HomePage.call_game sends for four players, music off, and presses Continue. */
    static ThirdAct startGame(int computerPlay, boolean oneDice) {
        // Seat 1 is the user, level -1 makes this a coin game, and music 0 leaves the music off.
        return launch(computerPlay, oneDice, 1, -1, 0).get();
    }

    /** As startGame, with the user's seat, the level played (-1 for a coin game) and the music choice. */
    static ActivityController<ThirdAct> launch(int computerPlay, boolean oneDice, int userSeat, int level, int music) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdAct.class)
                .putExtra("EXTRA_MESSAGE5", new int[]{0, 0, 0, 0, 0})
                .putExtra("EXTRA_MESSAGE6", computerPlay)
                .putExtra("EXTRA_MESSAGE7", userSeat)
                .putExtra("EXTRA_MESSAGE8", music)
                .putExtra("EXTRA_MESSAGE9", level)
                .putExtra("EXTRA_MESSAGE10", oneDice);
        ActivityController<ThirdAct> controller = Robolectric.buildActivity(ThirdAct.class, intent).setup();
        // Setup shows the start dialog; red_house is pressed as Continue so the board is playable
        // before the controller is returned.
        ShadowDialog.getLatestDialog().findViewById(R.id.red_house).performClick();
        return controller;
    }

    /** Leaves the dice as dice_Roll does (first die in play) and marks the movable pieces. */
    static void dice(ThirdAct game, int first, int second) {
        // dice_value is the die in play, so here it follows the first die. With turn set to 1,
        // activate_counter enables only the pieces this value can move. If no piece can move, the
        // turn passes: dice(5, 5) with no piece out hands play to seat 2.
        game.dice_v[1] = game.dice_value1 = game.dice_value = first;
        game.dice_v[2] = game.dice_value2 = second;
        game.turn = 1;
        game.activate_counter();
    }

    /** Puts piece i of its owner at the given position and loop square. */
    static void place(ThirdAct game, int i, int position, int square) {
        // position runs along the owner's path from 0 in the yard, through 1 on leaving, to 57
        // when finished. abs_position is a loop square from 0 to 51, -1 in the yard, and -p-1 for
        // a seat-p piece in its home stretch.
        game.position[i] = position;
        game.abs_position[i] = square;
    }

    /** Seats 2 and 3 have finished; seat 1 moves its last piece home, which ends the game. */
    static void finishLastPiece(ThirdAct game) {
        // Seat p owns pieces 4p-3 to 4p. Seat 1 has pieces 1 to 3 at 57 and piece 4 at 56, so a
        // throw of 1 finishes it while seat 4 is still playing.
        game.player_win[2] = game.player_win[3] = 1;
        for (int i = 1; i <= 3; i++) place(game, i, 57, -2);
        place(game, 4, 56, -2);
        dice(game, 1, 1);
        game.button[4].performClick();
    }

    static int resOf(View view) {
        // The resource id of the background drawable tells the gold, silver and bronze medals
        // apart.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aGameFromHomePageRollsTheDiceAndASixBringsAPieceOutThatMovesOn() {
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        // Choosing constraintLayout4 in the first dialog leads to the names dialog, and Done
        // starts ThirdAct, which is then built from the started intent.
        home.findViewById(R.id.button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.constraintLayout4).performClick();
        Dialog names = ShadowDialog.getLatestDialog();
        ((EditText) names.findViewById(R.id.editTextPlayer1Name)).setText("Ann");
        names.findViewById(R.id.done_button).performClick();
        ThirdAct game = Robolectric.buildActivity(ThirdAct.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.red_house).performClick();
        assertEquals("Ann", game.textViewPlayer1.getText().toString());

        game.diceView[1].performClick();
        idle(1100);
        assertEquals(View.VISIBLE, game.diceView[1].getVisibility());
        // After the throw, the die shows imageArray[dice_value1], the image for the value thrown.
        assertEquals(game.imageArray[game.dice_value1],
                shadowOf(game.diceView[1].getDrawable()).getCreatedFromResId());

        game.player = 1;
        // The 6 brings piece 1 out to position 1 at once. After the wait, the second die's 3 moves
        // it to position 4, which is square 3 because seat 1's position 1 is square 0.
        dice(game, 6, 3);
        game.button[1].performClick();
        assertEquals(1, game.position[1]);
        idle(1500);
        assertEquals(4, game.position[1]);
        assertEquals(3, game.abs_position[1]);
    }

    @Test
    public void theGainOfAFinishedGameIsAddedToTheCoinsOnce() {
        RuntimeEnvironment.getApplication().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE)
                .edit().putInt("text", 100).commit();
        ThirdAct game = startGame(0, true);
        assertEquals(40, game.gain);
        finishLastPiece(game);
        idle(7000);
        Dialog end = ShadowDialog.getLatestDialog();
        assertEquals("End of the game", text(end, R.id.textView2));
        assertEquals(View.VISIBLE, end.findViewById(R.id.coins_text).getVisibility());
        SharedPreferences prefs = game.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        assertEquals(140, prefs.getInt("text", 0));
        // A second call to end_game_dialog must not add the 40 again, so the coins stay at 140.
        game.end_game_dialog();
        assertEquals(140, prefs.getInt("text", 0));
    }

    @Test
    public void theInGameSliderSetsEverySoundAndTheButtonStopsAndStartsTheMusic() {
        ThirdAct game = startGame(0, false);
        game.findViewById(R.id.settingsButton).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.music_button).performClick();
        assertTrue(game.music.isPlaying());
        ((SeekBar) settings.findViewById(R.id.seekBar)).setProgress(40);
        assertEquals("40%", text(settings, R.id.textView));
        // A slider of 40 gives 1 - ln(100 - 40) / ln(100); ln 60 / ln 100 is about 0.889, so each
        // player's left volume is about 0.111.
        float volume = 1 - (float) (Math.log(60) / Math.log(100));
        for (MediaPlayer sound : new MediaPlayer[]{game.music, game.song, game.home_sound, game.all_home,
                game.song_go_home, game.safe_zone, game.dice_throw}) {
            assertEquals(volume, shadowOf(sound).getLeftVolume(), 1e-6);
        }
        // The slider value itself is stored as "volume".
        assertEquals(40, game.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).getInt("volume", 0));
        settings.findViewById(R.id.music_button).performClick();
        assertFalse(game.music.isPlaying());
    }

    @Test
    public void backOffersToSaveUnderANameOfThreeCharactersOrToQuit() {
        ThirdAct game = startGame(0, false);
        place(game, 1, 5, 4);
        game.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        EditText name = save.findViewById(R.id.editTextSaveGame);
        name.setText("ab");
        save.findViewById(R.id.buttonSaveGame).performClick();
        assertEquals("Type a name of 3 characters or more", ShadowToast.getTextOfLatestToast());
        // sharedPrefs is the preference file that holds the coins, so a save under that name is
        // refused.
        name.setText("sharedPrefs");
        save.findViewById(R.id.buttonSaveGame).performClick();
        assertEquals(game.getString(R.string.descr_name_not_allowed), ShadowToast.getTextOfLatestToast());
        name.setText("Evening");
        save.findViewById(R.id.buttonSaveGame).performClick();
        idle(3100);
        // The save becomes a preference file named after the game, holding piece 1's position
        // under "position1". saveGamesData receives the name, the board code "aa" and a date, each
        // as a one-element JSON array.
        assertEquals(5, game.getSharedPreferences("Evening", Context.MODE_PRIVATE).getInt("position1", 0));
        SharedPreferences data = game.getSharedPreferences("saveGamesData", Context.MODE_PRIVATE);
        assertEquals("[\"Evening\"]", data.getString("NamesJson", null));
        assertEquals("[\"aa\"]", data.getString("ActivityJson", null));
        assertTrue(data.getString("DateJson", "").matches("\\[\".+\"\\]"));
        assertTrue(game.isFinishing());

        ThirdAct other = startGame(0, false);
        other.onBackPressed();
        // The negative button quits without saving.
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void aPieceLeavesTheYardOnlyOnASixAndNeverMovesPast57() {
        ThirdAct game = startGame(0, true);
        dice(game, 5, 5);
        // With no piece out, a 5 moves nothing, so play passes to seat 2.
        assertEquals(2, game.player);
        dice(game, 6, 6);
        assertTrue(game.button[5].isEnabled());
        game.button[5].performClick();
        assertEquals(1, game.position[5]);
        // Seat 2's path starts on loop square 39.
        assertEquals(39, game.abs_position[5]);

        game.player = 2;
        place(game, 6, 53, -3);
        dice(game, 5, 5);
        assertTrue(game.button[5].isEnabled());
        // With a 5, piece 6 at 53 would reach 58, so it stays disabled; a 4 takes it to exactly
        // 57.
        assertFalse(game.button[6].isEnabled());
        dice(game, 4, 4);
        game.button[6].performClick();
        idle(1600);
        assertEquals(57, game.position[6]);
    }

    @Test
    public void aCaptureSendsThePieceHomeAndGivesAnotherTurnButASafeSquareNeverCaptures() {
        ThirdAct game = startGame(0, true);
        place(game, 1, 5, 4);
        place(game, 5, 21, 7);
        place(game, 6, 22, 8);
        dice(game, 3, 3);
        game.button[1].performClick();
        // From square 4, a throw of 3 lands on square 7 and sends piece 5 back to the yard
        // (position 0, square -1). Seat 1 keeps the turn.
        idle(1300);
        assertEquals(0, game.position[5]);
        assertEquals(-1, game.abs_position[5]);
        assertEquals(1, game.player);

        dice(game, 1, 1);
        game.button[1].performClick();
        idle(700);
        // Square 8 is safe: piece 6 keeps position 22 there, and the turn passes to seat 2 with no
        // capture.
        assertEquals(8, game.abs_position[1]);
        assertEquals(22, game.position[6]);
        assertEquals(8, game.abs_position[6]);
        assertEquals(2, game.player);
    }

    @Test
    public void finishersGetGoldSilverBronzeInOrderAndTheLastFinishEndsTheGame() {
        ThirdAct game = startGame(0, true);
        int[] order = {3, 1, 2};
        int[] medals = {R.drawable.gold, R.drawable.silver, R.drawable.bronze};
        for (int k = 0; k < 3; k++) {
            // Seats finish in the order 3, 1, 2. Each seat's first three pieces sit at 57 and its
            // last at 56, so a 1 finishes the seat and the next medal goes to it.
            int p = order[k], first = 4 * p - 3;
            for (int i = first; i < first + 3; i++) place(game, i, 57, -p - 1);
            place(game, first + 3, 56, -p - 1);
            game.player = p;
            dice(game, 1, 1);
            game.button[first + 3].performClick();
            idle(700);
            assertEquals(View.VISIBLE, game.winner[p].getVisibility());
            assertEquals(medals[k], resOf(game.winner[p]));
            idle(3000);
        }
        // After three seats finish, seat 4 gets no medal and the end dialog follows.
        assertEquals(View.INVISIBLE, game.winner[4].getVisibility());
        idle(3100);
        assertEquals("End of the game", text(ShadowDialog.getLatestDialog(), R.id.textView2));
    }

    @Test
    public void aComputerSeatRollsAndMovesByItselfAlsoInALevelGame() {
        // Computer play is on, the user has seat 1, and level 0 is played.
        ThirdAct game = launch(1, true, 1, 0, 0).get();
        place(game, 5, 20, 6);
        dice(game, 5, 5);
        assertEquals(2, game.player);
        idle(3000);
        // Pieces 6 to 8 start at 0 and piece 5 at 20, so a sum above 20 means the computer's seat
        // moved a piece.
        int moved = game.position[5] + game.position[6] + game.position[7] + game.position[8];
        assertTrue("the computer's pieces stayed put", moved > 20);
    }

    @Test
    public void theSwapButtonPlaysTheOtherDieFirst() {
        ThirdAct game = startGame(0, false);
        place(game, 1, 5, 4);
        game.diceView[1].performClick();
        idle(1100);
        assertEquals(View.VISIBLE, game.button_permute.getVisibility());
        game.dice_v[1] = game.dice_value1 = 3;
        game.dice_v[2] = game.dice_value2 = 6;
        game.button_permute.performClick();
        assertEquals(6, game.dice_value);
        assertEquals(R.drawable.six, shadowOf(game.diceView[1].getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.three33, shadowOf(game.diceView1[1].getDrawable()).getCreatedFromResId());
        game.button[2].performClick();
        assertEquals(1, game.position[2]);
        assertEquals(3, game.dice_value);
    }

    @Test
    public void theComputerLooksForOpponentsBetweenTheSquareItLeavesAndTheOneItReaches() {
        // Seat 2 throws a 3: piece 5 passes no one and stops behind the opponent on 44.
        ThirdAct game = startGame(1, true);
        place(game, 1, 21, 20);
        place(game, 2, 45, 44);
        place(game, 5, 2, 40);
        place(game, 6, 1, 39);
        game.player = 2;
        dice(game, 3, 3);
        idle(2200);
        // Squares 40 + 3 make 43, just behind the opponent on 44, so piece 5 goes from position 2
        // to 5 and piece 6 stays at 1.
        assertEquals(5, game.position[5]);
        assertEquals(1, game.position[6]);

        // Piece 5 passes the opponent on 50 but reaches square 0, a safe square.
        ThirdAct other = startGame(1, true);
        place(other, 9, 25, 50);
        place(other, 5, 11, 49);
        place(other, 6, 2, 40);
        other.player = 2;
        dice(other, 3, 3);
        idle(2200);
        assertEquals(14, other.position[5]);
        // Square 49 plus 3 is 52, which wraps to square 0 on the 52-square loop, while the
        // position goes from 11 to 14.
        assertEquals(0, other.abs_position[5]);
        assertEquals(2, other.position[6]);
    }

    @Test
    public void aComputerFinishingInTheUsersPlaceIsNoWinForTheUser() {
        // The user plays seat 2 of a level game; computer seat 1 finishes first, seat 4 last.
        ThirdAct game = launch(1, true, 2, 0, 0).get();
        for (int i = 1; i <= 3; i++) place(game, i, 57, -2);
        place(game, 4, 56, -2);
        game.player = 1;
        dice(game, 1, 1);
        // Computer seat 1 finishes. The watch question stays closed because the user's own seat
        // has not finished.
        idle(5200);
        assertEquals(1, game.player_win[1]);
        assertFalse("the user was asked to watch", game.myDialog.isShowing());

        game.player_win[3] = 1;
        // Seat 4 owns pieces 13 to 16. With seats 1 and 3 done, its finish leaves user seat 2
        // last.
        for (int i = 13; i <= 15; i++) place(game, i, 57, -5);
        place(game, 16, 56, -5);
        game.player = 4;
        dice(game, 1, 1);
        idle(7600);
        assertEquals("YOU LOSE !!", text(ShadowDialog.getLatestDialog(), R.id.textView2));
        // After a loss, LEVEL is still 0.
        assertEquals(0, game.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).getInt("LEVEL", 0));
    }

    @Test
    public void theUserIsAskedOnceWhetherToWatchTheRest() {
        // The user plays seat 2, finishes first and chooses to watch; computer seat 3 finishes next.
        ThirdAct game = launch(1, true, 2, 0, 0).get();
        for (int i = 5; i <= 7; i++) place(game, i, 57, -3);
        place(game, 8, 56, -3);
        for (int i = 9; i <= 11; i++) place(game, i, 57, -4);
        place(game, 12, 56, -4);
        dice(game, 1, 1);
        // The user's seat 2 owns pieces 5 to 8, so piece 8 reaching 57 finishes the seat first and
        // sets user_won.
        game.button[8].performClick();
        idle(4300);
        assertTrue(game.user_won);
        assertTrue(game.myDialog.isShowing());
        assertEquals(game.getString(R.string.qst_do_you_want_to_watch), text(game.myDialog, R.id.textView2));
        // Choosing to watch lets the computer seats play on.
        game.myDialog.findViewById(R.id.positive_button).performClick();

        // Seat 3 throws a 1: dice_Roll draws the dice, then pauses the rolling animations.
        game.diceViewAnimated[3].addAnimatorPauseListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationPause(Animator animation) {
                // Forcing a 1 whenever seat 3 throws lets piece 12 go from 56 to 57, which
                // finishes seat 3.
                if (game.player == 3) game.dice_v[1] = game.dice_value1 = 1;
            }
        });
        idle(6500);
        assertEquals(1, game.player_win[3]);
        // A later finish does not raise the watch question again.
        assertFalse("the user was asked again", game.myDialog.isShowing());
    }

    @Test
    public void afterAPauseTheSoundsAreMadeAgainAndTheMusicPlaysOn() {
        ActivityController<ThirdAct> controller = launch(0, true, 1, -1, 1);
        ThirdAct game = controller.get();
        assertTrue(game.music.isPlaying());
        MediaPlayer[] sounds = {game.song, game.song_go_home, game.safe_zone, game.all_home, game.home_sound,
                game.dice_throw, game.music};
        // As on a device, a stopped player refuses to start until it is prepared again.
        shadowOf(game.music).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        controller.pause().resume();
        assertTrue(game.music.isPlaying());
        // Pausing leaves every earlier player in END. After resuming, game.music is still playing,
        // so it holds a player other than the ended one, which could not be started again.
        for (MediaPlayer sound : sounds) assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
    }
}
