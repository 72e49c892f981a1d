/*
 * Drives HomePage under Robolectric by clicking its buttons and the dialogs they open, then checks
 * the intent each path starts: the target activity, the EXTRA_MESSAGE extras and the player names.
 * Several paths then build the started board to check what it reads. Each test starts HomePage
 * through startHome, which keeps the controller and activity in fields used by the click, type and
 * game helpers. prefs reads the same preferences file HomePage writes, so coins, music and volume
 * can be seeded before a start or checked after a pause.
 */
package com.rs.simon.myfirstapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The home screen, its settings, and every way from it into a game. */
public class HomePageTest extends HostTest {

    private ActivityController<HomePage> controller;
    private HomePage home;

    /**
     * setup runs create, start and resume; calling it again replaces both fields with a new
     * HomePage.
     */
    private HomePage startHome() {
        controller = Robolectric.buildActivity(HomePage.class).setup();
        home = controller.get();
        return home;
    }

    private static SharedPreferences prefs() {
        // Read through the application context, so it sees what any HomePage in the test has
        // written.
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(HomePage.SHARED_PREFS, Context.MODE_PRIVATE);
    }

    /** Clicks a view of the home screen, or of the dialog on top when the id is not there. */
    private void click(int id) {
        android.view.View view = home.findViewById(id);
        // Dialog views live in their own window and aren't found from the activity, so the latest
        // dialog is searched next; an id found in neither fails with a NullPointerException.
        if (view == null) view = ShadowDialog.getLatestDialog().findViewById(id);
        // performClick returns false when the view has no click listener, so ids that exist but do
        // nothing fail here.
        assertTrue(view.performClick());
    }

    /**
     * Names are only typed into dialog fields, so only the latest dialog is searched.
     */
    private void type(int id, String text) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
    }

    /** The game started from the home screen, checked to be the given activity. */
    private Intent game(Class<?> activity) {
        // getNextStartedActivity removes the intent it returns, so later calls within a test see
        // each newly started game in turn.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        // Every game path checked here must send -1; the default of 0 makes a missing extra fail.
        assertEquals(-1, intent.getIntExtra("EXTRA_MESSAGE9", 0));
        return intent;
    }

    /**
     * Entries 0..3 are player1Name..player4Name; an unset extra reads as null.
     */
    private static String[] names(Intent intent) {
        return new String[] {intent.getStringExtra("player1Name"), intent.getStringExtra("player2Name"),
                intent.getStringExtra("player3Name"), intent.getStringExtra("player4Name")};
    }

    @Test
    public void homeScreenShowsAndStoresTheCoinTotalAndPlaysMusic() {
        startHome();
        // A first start with empty preferences shows 100 and writes 100 back.
        assertEquals("100", ((TextView) home.findViewById(R.id.totalCoins_button)).getText().toString());
        assertEquals(100, prefs().getInt(HomePage.TEXT, 0));
        assertTrue(home.music.isPlaying());
        // As on a device, a stopped player doesn't start again.
        shadowOf(home.music).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Pause then resume must leave the music playing even with invalid player calls now
        // failing.
        controller.pause().resume();
        assertTrue(home.music.isPlaying());
    }

    @Test
    public void homeScreenShowsAStoredTotalAndStaysSilentWhenMusicIsOff() {
        // commit writes synchronously, so the values are stored before startHome reads them;
        // AUTHORIZE_MUSIC 0 keeps the music silent.
        prefs().edit().putInt(HomePage.TEXT, 245).putInt(HomePage.AUTHORIZE_MUSIC, 0).commit();
        startHome();
        assertEquals("245", ((TextView) home.findViewById(R.id.totalCoins_button)).getText().toString());
        assertFalse(home.music.isPlaying());
    }

    @Test
    public void settingsTurnMusicOffAndStoreTheVolume() {
        startHome();
        click(R.id.setting_button);
        android.app.Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        SeekBar seekBar = settings.findViewById(R.id.seekBar);
        TextView percent = settings.findViewById(R.id.textView);
        // The slider and its label start from HomePage's currentProgress.
        assertEquals(home.currentProgress, seekBar.getProgress());
        assertEquals(home.currentProgress + "%", percent.getText().toString());

        seekBar.setProgress(60);
        assertEquals("60%", percent.getText().toString());
        assertEquals(60, prefs().getInt(HomePage.VOLUME, 0));
        // The volume follows a log curve: for progress 60 it is 1 - ln(40)/ln(100), about 1 -
        // 0.801 = 0.199.
        float volume = 1 - (float) (Math.log(40) / Math.log(100));
        assertEquals(volume, shadowOf(home.music).getLeftVolume(), 1e-6);

        settings.findViewById(R.id.music_button).performClick();
        assertFalse(home.music.isPlaying());
        controller.pause();
        // The music choice is read back after pause; the test requires it to be stored by then.
        assertEquals(0, prefs().getInt(HomePage.AUTHORIZE_MUSIC, 1));
        // Opened again, the home screen keeps the volume the slider gave.
        startHome();
        assertEquals(volume, shadowOf(home.music).getLeftVolume(), 1e-6);
    }

    @Test
    public void computerFourPlayersOpensTheBoardWithTheChosenColourAndDice() {
        startHome();
        click(R.id.button6);
        click(R.id.four_players_imageView1);
        click(R.id.red_constraint);
        click(R.id.constraintOneDice);
        click(R.id.done_button);

        Intent intent = game(ThirdAct.class);
        // In this five-entry array a 1 marks a seat out of play; with four players none is, and
        // entry 0 is 0 in every path tested.
        assertArrayEquals(new int[] {0, 0, 0, 0, 0}, intent.getIntArrayExtra("EXTRA_MESSAGE5"));
        // EXTRA_MESSAGE6 and EXTRA_MESSAGE7 reach the board as computer_play and user_position, as
        // the ThirdAct built below confirms.
        assertEquals(1, intent.getIntExtra("EXTRA_MESSAGE6", 0));
        assertEquals(4, intent.getIntExtra("EXTRA_MESSAGE7", 0));
        // EXTRA_MESSAGE8 carries the music setting: 1 here, and 0 once music is turned off in the
        // last test.
        assertEquals(1, intent.getIntExtra("EXTRA_MESSAGE8", 0));
        // EXTRA_MESSAGE10 is true after constraintOneDice is clicked and false where it isn't.
        assertTrue(intent.getBooleanExtra("EXTRA_MESSAGE10", false));
        ThirdAct board = Robolectric.buildActivity(ThirdAct.class, intent).setup().get();
        assertEquals(4, board.user_position);
        assertEquals(1, board.computer_play);
    }

    @Test
    public void computerTwoPlayersOneHomeAndTwoHomes() {
        startHome();
        click(R.id.button6);
        click(R.id.two_players_imageView1);
        click(R.id.one1_home);
        click(R.id.green_house);
        click(R.id.done_button);
        Intent intent = game(ThirdAct.class);
        // green_house in the one-home layout leaves seats 1 and 3 out, with user_position 2.
        assertArrayEquals(new int[] {0, 1, 0, 1, 0}, intent.getIntArrayExtra("EXTRA_MESSAGE5"));
        assertEquals(2, intent.getIntExtra("EXTRA_MESSAGE7", 0));
        assertFalse(intent.getBooleanExtra("EXTRA_MESSAGE10", true));

        // Same HomePage again; game() has already taken the previous intent, so the next one is
        // this second game.
        click(R.id.button6);
        click(R.id.two_players_imageView1);
        click(R.id.two2_home);
        // two2_home starts the game at once, with no colour or done click.
        intent = game(TwoHomesTwoPlayersActivity.class);
        assertEquals(1, intent.getIntExtra("EXTRA_MESSAGE6", 0));
        assertEquals(1, intent.getIntExtra("EXTRA_MESSAGE7", 0));
        // Default names are used since none were typed; each player's name fills both of their
        // seats.
        assertArrayEquals(new String[] {"Player 1", "Player 1", "Player 2", "Player 2"}, names(intent));
        TwoHomesTwoPlayersActivity board =
                Robolectric.buildActivity(TwoHomesTwoPlayersActivity.class, intent).setup().get();
        assertEquals(1, board.computer_play);
    }

    @Test
    public void friendsFourPlayersSeeTheirNamesOnTheBoard() {
        startHome();
        click(R.id.button);
        click(R.id.four_players_imageView1);
        type(R.id.editTextPlayer1Name, "Ann");
        type(R.id.editTextPlayer2Name, "Bob");
        type(R.id.editTextPlayer3Name, "Cy");
        type(R.id.editTextPlayer4Name, "Dee");
        click(R.id.constraintOneDice);
        click(R.id.done_button);

        Intent intent = game(ThirdAct.class);
        assertArrayEquals(new int[] {0, 0, 0, 0, 0}, intent.getIntArrayExtra("EXTRA_MESSAGE5"));
        assertEquals(0, intent.getIntExtra("EXTRA_MESSAGE6", 1));
        assertTrue(intent.getBooleanExtra("EXTRA_MESSAGE10", false));
        ThirdAct board = Robolectric.buildActivity(ThirdAct.class, intent).setup().get();
        // Each typed name must reach the board's matching name view.
        assertEquals("Ann", board.textViewPlayer1.getText().toString());
        assertEquals("Bob", board.textViewPlayer2.getText().toString());
        assertEquals("Cy", board.textViewPlayer3.getText().toString());
        assertEquals("Dee", board.textViewPlayer4.getText().toString());
    }

    @Test
    public void friendsTwoPlayersOneHomeAndTwoHomes() {
        startHome();
        click(R.id.button);
        click(R.id.two_players_imageView1);
        click(R.id.one1_home);
        type(R.id.editTextPlayer1Name, "Ann");
        type(R.id.editTextPlayer2Name, "Bob");
        click(R.id.done_button);
        Intent intent = game(ThirdAct.class);
        // The default pair in the friends one-home path leaves seats 2 and 4 out, and those seats
        // get empty names, not null.
        assertArrayEquals(new int[] {0, 0, 1, 0, 1}, intent.getIntArrayExtra("EXTRA_MESSAGE5"));
        assertEquals(0, intent.getIntExtra("EXTRA_MESSAGE6", 1));
        assertArrayEquals(new String[] {"Ann", "", "Bob", ""}, names(intent));

        click(R.id.button);
        click(R.id.two_players_imageView1);
        click(R.id.two2_home);
        type(R.id.editTextPlayer1Name, "Cy");
        type(R.id.editTextPlayer2Name, "Dee");
        click(R.id.constraintOneDice);
        click(R.id.done_button);
        intent = game(TwoHomesTwoPlayersActivity.class);
        assertEquals(0, intent.getIntExtra("EXTRA_MESSAGE6", 1));
        assertTrue(intent.getBooleanExtra("EXTRA_MESSAGE10", false));
        // With two homes each player's name fills both of their seats.
        assertArrayEquals(new String[] {"Cy", "Cy", "Dee", "Dee"}, names(intent));
        TwoHomesTwoPlayersActivity board =
                Robolectric.buildActivity(TwoHomesTwoPlayersActivity.class, intent).setup().get();
        assertEquals("Dee", board.textViewPlayer3.getText().toString());
        // one_dice on the two-homes board follows the constraintOneDice click.
        assertTrue(board.one_dice);
    }

    @Test
    public void howToPlayOpensAndExplainsTheGame() {
        startHome();
        click(R.id.buttonHowToPlay);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(How_to_play.class.getName(), intent.getComponent().getClassName());
        How_to_play howTo = Robolectric.buildActivity(How_to_play.class, intent).setup().get();
        TextView title = howTo.findViewById(R.id.textViewHowToTitle);
        assertEquals(howTo.getString(R.string.howto_title), title.getText().toString());
        // isShown needs the view and all its ancestors visible and attached, so the title really
        // is on screen.
        assertTrue(title.isShown());
    }

    @Test
    public void colourChoiceFlagsTheSeatsOutOfPlayForEachColourAndPlayerCount() {
        startHome();
        click(R.id.button6);
        click(R.id.three_players_imageView1);
        // Three players sets user_position 1 and flags seat 4 out before any colour is picked.
        assertEquals(1, home.user_position);
        assertArrayEquals(new int[] {0, 0, 0, 0, 1}, home.player_win);
        click(R.id.red_house);
        click(R.id.done_button);
        Intent intent = game(ThirdAct.class);
        // red_house moves the user to seat 4, so seat 3 is flagged out instead.
        assertArrayEquals(new int[] {0, 0, 0, 1, 0}, intent.getIntArrayExtra("EXTRA_MESSAGE5"));
        assertEquals(4, intent.getIntExtra("EXTRA_MESSAGE7", 0));

        click(R.id.button6);
        click(R.id.two_players_imageView1);
        click(R.id.one1_home);
        click(R.id.yellow_constraint);
        click(R.id.done_button);
        intent = game(ThirdAct.class);
        // yellow_constraint in one-home gives user_position 3 and seats 2 and 4 out.
        assertArrayEquals(new int[] {0, 0, 1, 0, 1}, intent.getIntArrayExtra("EXTRA_MESSAGE5"));
        assertEquals(3, intent.getIntExtra("EXTRA_MESSAGE7", 0));
    }

    @Test
    public void friendsOneHomeGreenRedPairNamesOnlyItsSeats() {
        startHome();
        click(R.id.button);
        click(R.id.two_players_imageView1);
        click(R.id.one1_home);
        click(R.id.constraint_green_red);
        type(R.id.editTextPlayer1Name, "Ann");
        type(R.id.editTextPlayer2Name, "Bob");
        click(R.id.done_button);
        Intent intent = game(ThirdAct.class);
        // constraint_green_red leaves seats 1 and 3 out and puts the two names on seats 2 and 4.
        assertArrayEquals(new int[] {0, 1, 0, 1, 0}, intent.getIntArrayExtra("EXTRA_MESSAGE5"));
        assertEquals(2, intent.getIntExtra("EXTRA_MESSAGE7", 0));
        assertArrayEquals(new String[] {"", "Ann", "", "Bob"}, names(intent));
    }

    @Test
    public void friendsThreePlayersLeaveTheFourthSeatOutAfterAFourPlayerGame() {
        startHome();
        click(R.id.button);
        click(R.id.four_players_imageView1);
        type(R.id.editTextPlayer4Name, "Dee");
        click(R.id.done_button);
        // The four-player game fills player4Name first, so the next three-player game must not
        // carry it over.
        assertEquals("Dee", names(game(ThirdAct.class))[3]);

        click(R.id.button);
        click(R.id.three_players_imageView1);
        type(R.id.editTextPlayer3Name, "Cy");
        click(R.id.done_button);
        Intent intent = game(ThirdAct.class);
        assertArrayEquals(new int[] {0, 0, 0, 0, 1}, intent.getIntArrayExtra("EXTRA_MESSAGE5"));
        assertEquals(1, intent.getIntExtra("EXTRA_MESSAGE7", 0));
        assertEquals("Cy", names(intent)[2]);
        // The fourth name must be empty, not the Dee from the game before.
        assertEquals("", names(intent)[3]);
    }

    @Test
    public void musicChoiceReachesTheGameAndCanBeTurnedBackOn() {
        startHome();
        click(R.id.setting_button);
        click(R.id.music_button);
        click(R.id.button6);
        click(R.id.four_players_imageView1);
        click(R.id.done_button);
        // Music turned off in settings makes EXTRA_MESSAGE8 0 for the next game.
        assertEquals(0, game(ThirdAct.class).getIntExtra("EXTRA_MESSAGE8", 1));

        click(R.id.setting_button);
        click(R.id.music_button);
        // A second click turns music on again at once, and pause stores 1.
        assertTrue(home.music.isPlaying());
        controller.pause();
        assertEquals(1, prefs().getInt(HomePage.AUTHORIZE_MUSIC, 0));
    }
}
