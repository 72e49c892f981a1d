/*
 * Runs the online flow end to end on one Robolectric host. Each player gets their own HomePage,
 * OnlineActivity and game activity, and both game screens share one FirebaseFirestore instance.
 * The tests also read and write that instance directly to act as the other device. The helpers at
 * the end reach each screen the app's own way: sign in, Play online, create or join, and tap the
 * start house. read, write and idleUntil run the main looper so Firestore listeners and the games'
 * timed steps deliver. The tests check codes, bets, seats, synced dice and moves, the outcome when
 * a side leaves, and play across dropped connections and failed writes.
 */
package com.rs.simon.myfirstapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Sign-in, the online menu, creating and joining a game, and the game on two screens. */
public class OnlineTest extends HostTest {

    // A photo address Picasso fails on at once, without the network.
    private static final Uri PHOTO = Uri.parse("file:///nowhere/ann.png");

    @Test
    public void signInShowsTheUserThenPlayOnlineOpensTheOnlineMenu() {
        // Picasso gets its context through this provider, so it must be set up before HomePage
        // loads the user's photo.
        Robolectric.setupContentProvider(PicassoProvider.class);
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        home.findViewById(R.id.buttonPlayOnline).performClick();
        // While signed out, Play online starts the sign-in flow for a result.
        ShadowActivity.IntentForResult signIn = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AuthUI.ACTION_SIGN_IN, signIn.intent.getAction());
        // Cleared so the later getNextStartedActivity sees only the OnlineActivity intent.
        shadowOf(home).clearNextStartedActivities();

        // The looper is not run here, so only onActivityResult can fill the header.
        FirebaseAuth.getInstance().signInForTest(new FirebaseUser("Ann", PHOTO));
        // A RESULT_OK for the sign-in request makes HomePage show the now signed-in user.
        shadowOf(home).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        assertEquals("Ann", home.textViewUser.getText().toString());

        home.findViewById(R.id.buttonPlayOnline).performClick();
        Intent online = shadowOf(home).getNextStartedActivity();
        assertEquals(OnlineActivity.class.getName(), online.getComponent().getClassName());
        assertEquals("Ann", online.getStringExtra("userName"));
        // The photo goes on as the Uri in string form.
        assertEquals(PHOTO.toString(), online.getStringExtra("userUrl"));
    }

    @Test
    public void onlineMenuShowsTheCreateAndJoinPages() {
        OnlineActivity online = openOnline("Ann");
        TabLayout tabs = online.findViewById(R.id.tabLayout);
        ViewPager2 pager = online.findViewById(R.id.viewPager);
        // Exactly two tabs, create then join.
        assertEquals(2, tabs.getTabCount());
        assertEquals(online.getString(R.string.create), tabs.getTabAt(0).getText().toString());
        assertEquals(online.getString(R.string.join), tabs.getTabAt(1).getText().toString());
        assertTrue(online.findViewById(R.id.buttonCreate).isShown());

        showJoinTab(online);
        // Tapping tab 1 moves the pager to page 1.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(online.findViewById(R.id.buttonJoin).isShown());
    }

    @Test
    public void createRefusesBadBetsThenWaitsWithTheCodeUntilCancelled() {
        OnlineActivity online = openOnline("Ann");
        online.findViewById(R.id.buttonCreate).performClick();
        // With no bet the create button only shows a toast.
        assertEquals(online.getString(R.string.online_enter_bet), ShadowToast.getTextOfLatestToast());
        ((EditText) online.findViewById(R.id.editTextBet)).setText("101");
        online.findViewById(R.id.buttonCreate).performClick();
        // 101 exceeds the default 100 coins.
        assertEquals(online.getString(R.string.online_not_enough_coins), ShadowToast.getTextOfLatestToast());
        idle(100);
        // The idle lets pending work run first, so the null proves no WaitingRoom was started.
        assertNull(shadowOf(online).getNextStartedActivity());

        WaitingRoom room = create(online, "20");
        String code = room.textViewCode.getText().toString();
        DocumentSnapshot codeDocument = read("codeCollection", room.codeDoc);
        // The shown code must match the stored one; Firestore returns whole numbers as Long, so
        // both sides are compared as Long.
        assertEquals(Long.valueOf(code), codeDocument.getLong("code"));
        assertEquals(Long.valueOf(20), codeDocument.getLong("betValue"));

        room.buttonCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) room.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts exactly the shown code on the clipboard.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        room.onBackPressed();
        // Back asks for confirmation; the negative button ends the wait and deletes the code
        // document.
        room.myDialog.findViewById(R.id.negative_button).performClick();
        assertTrue(room.isFinishing());
        assertFalse(read("codeCollection", room.codeDoc).exists());
    }

    @Test
    public void joinRefusesEmptyAndUnknownCodesAndOpensTheGameAsPlayerTwo() {
        WaitingRoom room = create(openOnline("Ann"), "20");
        OnlineActivity online = openOnline("Bob");
        showJoinTab(online);
        online.findViewById(R.id.buttonJoin).performClick();
        assertEquals(online.getString(R.string.online_enter_code), ShadowToast.getTextOfLatestToast());
        ((EditText) online.findViewById(R.id.editTextCode)).setText("1");
        online.findViewById(R.id.buttonJoin).performClick();
        idle(100);
        // Code 1 parses but matches no document; the idle lets the query finish before the toast
        // is checked.
        assertEquals(online.getString(R.string.online_unknown_code), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(online).getNextStartedActivity());

        TwoHomesOnlineActivity game = join(online, room.textViewCode.getText().toString());
        // The joiner sits at seat 2 with the creator's bet and document id, and is told it plays
        // red and yellow.
        assertEquals(2, game.user_position);
        assertEquals(20, game.betValue);
        assertEquals(room.codeDoc, game.codeDocumentID);
        assertEquals(game.getString(R.string.playing_red_yellow), game.summary_view.getText().toString());
    }

    @Test
    public void onlineGameIsPlayedOnBothScreensAndLeavingEndsItForBoth() {
        TwoHomesOnlineActivity[] game = startGame();
        TwoHomesOnlineActivity ann = game[0];
        TwoHomesOnlineActivity bob = game[1];
        // Once both sides have started, the code document no longer exists.
        assertFalse(read("codeCollection", ann.codeDocumentID).exists());

        // Blue 1 is out on both boards, so whatever Ann rolls she can move it with each die.
        for (TwoHomesOnlineActivity side : game) {
            side.position[1] = 1;
            side.abs_position[1] = 0;
        }
        // Only the side to move, Ann at seat 1, has an enabled dice view.
        assertTrue(ann.diceView[1].isEnabled());
        assertFalse(bob.diceView[1].isEnabled());
        ann.findViewById(R.id.diceView1).performClick();
        // button[1] becoming enabled marks the end of the roll; both screens must then hold the
        // same dice.
        idleUntil(() -> ann.button[1].isEnabled());
        assertArrayEquals(ann.dice_v, bob.dice_v);
        assertFalse(bob.button[1].isEnabled());
        // Kept to predict the swap and both moves.
        int first = ann.dice_v[1];
        int second = ann.dice_v[2];

        // The swap redraws the dice on both screens without the throw sound or the rolling dice.
        for (TwoHomesOnlineActivity side : game) {
            side.dice_throw.pause();
        }
        ann.findViewById(R.id.button_permute).performClick();
        idle(300);
        for (TwoHomesOnlineActivity side : game) {
            assertFalse(side.dice_throw.isPlaying());
            assertEquals(View.INVISIBLE, side.diceViewAnimated[1].getVisibility());
        }
        idleUntil(() -> ann.button[1].isEnabled());
        // The swap exchanges the dice on both screens; entry 0 is unused.
        assertArrayEquals(new int[] {0, second, first}, ann.dice_v);
        assertArrayEquals(new int[] {0, second, first}, bob.dice_v);

        ann.findViewById(R.id.blue1).performClick();
        idleUntil(() -> ann.button[1].isEnabled());
        // The first click moves blue 1 by the die now first, the old second one, and Bob's board
        // follows.
        assertEquals(1 + second, ann.position[1]);
        assertEquals(1 + second, bob.position[1]);

        ann.findViewById(R.id.blue1).performClick();
        // Two sixes keep the turn at player 1; any other roll passes it to 2. The wait ends only
        // when both screens agree.
        int next = first == 6 && second == 6 ? 1 : 2;
        idleUntil(() -> ann.player == next && bob.player == next && ann.turn == 1 && bob.turn == 1);
        assertEquals(1 + second + first, ann.position[1]);
        assertEquals(1 + second + first, bob.position[1]);
        TwoHomesOnlineActivity roller = next == 1 ? ann : bob;
        TwoHomesOnlineActivity waiter = next == 1 ? bob : ann;
        // Only the side now to move has that seat's dice enabled.
        assertTrue(roller.diceView[next].isEnabled());
        assertFalse(waiter.diceView[next].isEnabled());
        // The next roll plays the throw sound and the rolling dice again on both screens.
        roller.diceView[next].performClick();
        idle(300);
        for (TwoHomesOnlineActivity side : game) {
            assertTrue(side.dice_throw.isPlaying());
            assertEquals(View.VISIBLE, side.diceViewAnimated[next].getVisibility());
        }
        idle(1200);
        // Once the roll has finished, the waiter shows the roller's values.
        assertArrayEquals(roller.dice_v, waiter.dice_v);

        // Bob leaves; the win counter on Ann's screen runs for 4 s.
        bob.onBackPressed();
        bob.myDialog.findViewById(R.id.positive_button).performClick();
        // 4.5 s covers the 4 s win counter.
        idle(4500);
        assertEquals("YOU WON", ann.messageTextView.getText().toString());
        assertEquals("YOU LOSE !!", bob.messageTextView.getText().toString());
        // Each screen shows its own total after the outcome.
        assertEquals(String.valueOf(ann.totalPoint), ann.coinsValueTextView.getText().toString());
        assertEquals(String.valueOf(bob.totalPoint), bob.coinsValueTextView.getText().toString());
        // Both screens share one SharedPreferences (100 coins) here, so the side that ends second
        // starts from the other's total: Ann gains 30 (bet 20 + 10) and Bob loses 20, either order.
        boolean annFirst = ann.totalPoint == 130;
        assertEquals(annFirst ? 110 : 80, bob.totalPoint);
        assertEquals(annFirst ? 130 : 110, ann.totalPoint);
        // The stored total is 110 either way: 130 - 20 or 80 + 30.
        assertEquals(110, ann.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).getInt("text", 0));
        ann.positive_button.performClick();
        bob.positive_button.performClick();
        // Each result dialog's positive button closes that game screen.
        assertTrue(ann.isFinishing());
        assertTrue(bob.isFinishing());
    }

    @Test
    public void joinerStartingAfterTheCreatorCancelledIsToldAndMarksNothing() {
        WaitingRoom room = create(openOnline("Ann"), "20");
        OnlineActivity online = openOnline("Bob");
        showJoinTab(online);
        TwoHomesOnlineActivity bob = join(online, room.textViewCode.getText().toString());
        room.onBackPressed();
        room.myDialog.findViewById(R.id.negative_button).performClick();

        bob.red_house.performClick();
        idle(200);
        // Ann deleted the code before Bob tapped start, so Bob gets a toast, no ready mark brings
        // the document back, and his start dialog stays open.
        assertEquals("Your opponent has desisted", ShadowToast.getTextOfLatestToast());
        assertFalse(read("codeCollection", room.codeDoc).exists());
        assertTrue(bob.myDialog.isShowing());
    }

    @Test
    public void rollsAndMovesFromTheOtherSideApplyOnlyWhenInRange() {
        TwoHomesOnlineActivity[] game = startGame();
        DocumentReference playing = FirebaseFirestore.getInstance().collection("playing")
                .document(game[0].codeDocumentID);
        DocumentReference dice = playing.collection("dice").document("diceValues");
        DocumentReference clicked = playing.collection("button").document("buttonClicked");

        write(dice, "dice_v1", 0, "dice_v2", 3);
        write(dice, "dice_v1", 6, "dice_v2", 7);
        for (TwoHomesOnlineActivity side : game) {
            // Dice of 0 and 7 are outside 1..6 and not applied, so both screens still hold 6 and
            // 6.
            assertArrayEquals(new int[] {0, 6, 6}, side.dice_v);
        }
        write(dice, "dice_v1", 6, "dice_v2", 3);
        // A valid 6 and 3 is applied, and Ann may then move.
        idleUntil(() -> game[0].button[1].isEnabled());
        for (TwoHomesOnlineActivity side : game) {
            assertArrayEquals(new int[] {0, 6, 3}, side.dice_v);
        }

        write(clicked, "button_index", 0, "buttonClickCounter", 1);
        write(clicked, "button_index", 17, "buttonClickCounter", 2);
        for (TwoHomesOnlineActivity side : game) {
            // button_index 0 and 17 fall outside the accepted range, so blue 1 stays at 0 on both
            // screens.
            assertEquals(0, side.position[1]);
        }
        write(clicked, "button_index", 1, "buttonClickCounter", 3);
        for (TwoHomesOnlineActivity side : game) {
            // Index 1 is applied: with dice 6 and 3, blue 1 goes from 0 to position 1,
            // abs_position 0, on both screens.
            assertEquals(1, side.position[1]);
            assertEquals(0, side.abs_position[1]);
        }
    }

    @Test
    public void waitingRoomClosedByCancelStartsNoGameWhenTheCodeIsMarkedReadyLater() {
        ActivityController<WaitingRoom> controller = createRoom(openOnline("Ann"), "20");
        WaitingRoom room = controller.get();
        room.onBackPressed();
        room.myDialog.findViewById(R.id.negative_button).performClick();
        // The room is cancelled and fully destroyed before anything writes to its document.
        controller.pause().stop().destroy();

        // A joiner who found the code just before the cancel marks it ready just after.
        Map<String, Object> ready = new HashMap<>();
        ready.put("ready", "ok");
        FirebaseFirestore.getInstance().collection("codeCollection").document(room.codeDoc)
                .set(ready, SetOptions.merge());
        idle(200);
        // A cancelled room must start no game.
        assertNull(shadowOf(room).getNextStartedActivity());
    }

    @Test
    public void startDialogShownAcrossAPauseIsClosedByStart() {
        WaitingRoom room = create(openOnline("Ann"), "20");
        OnlineActivity online = openOnline("Bob");
        showJoinTab(online);
        ActivityController<TwoHomesOnlineActivity> controller = joinGame(online, room.textViewCode.getText().toString());
        TwoHomesOnlineActivity bob = controller.get();
        Dialog start = bob.myDialog;
        // Bob's screen opens with its start dialog showing.
        assertTrue(start.isShowing());

        // Even after a pause and resume, tapping start must close this same dialog.
        controller.pause().resume();
        bob.red_house.performClick();
        idle(200);
        assertFalse(start.isShowing());
    }

    @Test
    public void opponentLeavingBeforeStartIsTappedIsAWin() {
        TwoHomesOnlineActivity[] game = openGame();
        TwoHomesOnlineActivity ann = game[0];
        TwoHomesOnlineActivity bob = game[1];
        bob.onBackPressed();
        bob.myDialog.findViewById(R.id.positive_button).performClick();
        idle(200);
        // Bob left before Ann tapped start; Ann still wins and Bob loses.
        assertEquals("YOU WON", ann.messageTextView.getText().toString());
        assertEquals("YOU LOSE !!", bob.messageTextView.getText().toString());
    }

    @Test
    public void droppedConnectionIsWaitedOutAtEachStepOfATurn() {
        TwoHomesOnlineActivity[] game = startGame();
        TwoHomesOnlineActivity ann = game[0];
        TwoHomesOnlineActivity bob = game[1];
        for (TwoHomesOnlineActivity side : game) {
            side.position[1] = 1;
            side.abs_position[1] = 0;
        }
        ConnectivityManager manager = ann.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // Setting null reports no active network; the saved info is put back after each drop.
        ShadowConnectivityManager connection = shadowOf(manager);

        // The connection drops while the dice roll, before the dice ready flags are written.
        ann.findViewById(R.id.diceView1).performClick();
        idle(300);
        connection.setActiveNetworkInfo(null);
        idle(2000);
        // Offline, the roll never finishes: button[1] stays disabled until the network returns.
        assertFalse(ann.button[1].isEnabled());
        connection.setActiveNetworkInfo(network);
        idleUntil(() -> ann.button[1].isEnabled());
        int first = ann.dice_v[1];
        int second = ann.dice_v[2];

        // It drops when the dice are swapped.
        connection.setActiveNetworkInfo(null);
        ann.findViewById(R.id.button_permute).performClick();
        idle(2000);
        // Offline, the swap hasn't reached Bob, who keeps the original order.
        assertArrayEquals(new int[] {0, first, second}, bob.dice_v);
        connection.setActiveNetworkInfo(network);
        idleUntil(() -> ann.button[1].isEnabled());
        assertArrayEquals(new int[] {0, second, first}, ann.dice_v);
        assertArrayEquals(new int[] {0, second, first}, bob.dice_v);

        // It drops when a piece is clicked, and again once the move has ended, as the dice ready
        // flag is written and the other's is to be read.
        connection.setActiveNetworkInfo(null);
        ann.findViewById(R.id.blue1).performClick();
        idle(2000);
        // Bob's blue 1 stays at 1 while the move can't be sent.
        assertEquals(1, bob.position[1]);
        connection.setActiveNetworkInfo(network);
        // Turn 2 is reached after the first move; the network then drops again for the ready flag
        // exchange.
        idleUntil(() -> ann.turn == 2);
        connection.setActiveNetworkInfo(null);
        idle(2000);
        connection.setActiveNetworkInfo(network);
        idleUntil(() -> ann.button[1].isEnabled());
        assertEquals(1 + second, ann.position[1]);
        assertEquals(1 + second, bob.position[1]);

        // It drops during the last move, so the turn flag waits; and again once that flag is
        // written (a second later) and the other's is to be read (50 ms after that).
        ann.findViewById(R.id.blue1).performClick();
        idleUntil(() -> ann.position[1] > 1 + second);
        connection.setActiveNetworkInfo(null);
        // diceView1[1] hiding marks the end of the last move.
        idleUntil(() -> ann.diceView1[1].getVisibility() == View.INVISIBLE);
        connection.setActiveNetworkInfo(network);
        // 1025 ms lands after the flag write at 1000 ms and before the read at 1050 ms, so the
        // next drop hits the read.
        idle(1025);
        connection.setActiveNetworkInfo(null);
        idle(2000);
        connection.setActiveNetworkInfo(network);
        int next = first == 6 && second == 6 ? 1 : 2;
        idleUntil(() -> ann.player == next && bob.player == next && ann.turn == 1 && bob.turn == 1);
        assertEquals(1 + second + first, ann.position[1]);
        assertEquals(1 + second + first, bob.position[1]);
    }

    @Test
    public void failedTurnFlagWritePassesTheTurnOnlyOnce() {
        TwoHomesOnlineActivity[] game = startGame();
        DocumentReference dice = FirebaseFirestore.getInstance().collection("playing")
                .document(game[0].codeDocumentID).collection("dice").document("diceValues");

        // Ann's 3 and 2 move nothing, as every piece is at home, so the turn passes. Once both
        // sides have read the other's dice ready flag, the next write is the turn flag: it fails
        // once.
        Map<String, Object> roll = new HashMap<>();
        roll.put("dice_v1", 3);
        roll.put("dice_v2", 2);
        dice.set(roll);
        // Both sides now hold the other's dice ready flag, so the next write is the turn flag.
        idleUntil(() -> game[0].otherUserReady == 1 && game[1].otherUserReady == 1);
        // Updates fail for 60 ms, long enough for that one turn flag write.
        FirebaseFirestore.failUpdatesForTest(true);
        idle(60);
        FirebaseFirestore.failUpdatesForTest(false);
        idle(2000);
        for (TwoHomesOnlineActivity side : game) {
            // Despite the failed write the turn moved to seat 2 on both screens.
            assertEquals(2, side.player);
        }

        // Bob's 4 and 1 move nothing either, and the turn comes back to Ann.
        write(dice, "dice_v1", 4, "dice_v2", 1);
        for (TwoHomesOnlineActivity side : game) {
            // Bob's roll passes the turn back to seat 1 on both screens.
            assertEquals(1, side.player);
        }
    }

    // ---- the app's own path to each screen ----

    /**
     * Signs name in, opens HomePage and taps Play online; gives the OnlineActivity it opens.
     * HomePage is then paused and stopped, as the framework does when the next screen covers it:
     * its looping music would otherwise double Robolectric's pending media events every loop.
     */
    private static OnlineActivity openOnline(String name) {
        // Signed in with no photo address.
        FirebaseAuth.getInstance().signInForTest(new FirebaseUser(name, null));
        ActivityController<HomePage> home = Robolectric.buildActivity(HomePage.class).setup();
        home.get().findViewById(R.id.buttonPlayOnline).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        home.pause().stop();
        return Robolectric.buildActivity(OnlineActivity.class, intent).setup().get();
    }

    private static void showJoinTab(OnlineActivity online) {
        TabLayout tabs = online.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).view.performClick();
        // A full second lets the tab change and the page scroll finish before the join field is
        // used.
        idle(1000);
    }

    private static WaitingRoom create(OnlineActivity online, String bet) {
        return createRoom(online, bet).get();
    }

    private static ActivityController<WaitingRoom> createRoom(OnlineActivity online, String bet) {
        return submit(online, R.id.editTextBet, bet, R.id.buttonCreate, WaitingRoom.class);
    }

    private static TwoHomesOnlineActivity join(OnlineActivity online, String code) {
        return joinGame(online, code).get();
    }

    private static ActivityController<TwoHomesOnlineActivity> joinGame(OnlineActivity online, String code) {
        return submit(online, R.id.editTextCode, code, R.id.buttonJoin, TwoHomesOnlineActivity.class);
    }

    /** Types text into a field of the online menu, taps its button and sets up the screen it starts. */
    private static <T extends Activity> ActivityController<T> submit(OnlineActivity online, int field, String text, int button, Class<T> next) {
        ((EditText) online.findViewById(field)).setText(text);
        online.findViewById(button).performClick();
        // 100 ms lets the Firestore add or query finish, so its listener has started the next
        // screen, whose intent is then set up.
        idle(100);
        Intent intent = shadowOf(online).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup();
    }

    /** Ann creates a game betting 20, Bob joins it and starts, WaitingRoom moves Ann on, Ann starts. */
    private static TwoHomesOnlineActivity[] startGame() {
        TwoHomesOnlineActivity[] game = openGame();
        // Ann's start tap; 200 ms lets both sides see each other ready.
        game[0].red_house.performClick();
        idle(200);
        return game;
    }

    /** As startGame, up to Ann's game screen with its start dialog still showing. */
    private static TwoHomesOnlineActivity[] openGame() {
        WaitingRoom room = create(openOnline("Ann"), "20");
        OnlineActivity online = openOnline("Bob");
        showJoinTab(online);
        TwoHomesOnlineActivity bob = join(online, room.textViewCode.getText().toString());
        // Bob's start tap marks the code document ready; WaitingRoom then starts Ann's game screen
        // and finishes.
        bob.red_house.performClick();
        idle(200);
        assertEquals("ok", read("codeCollection", room.codeDoc).getString("ready"));
        Intent intent = shadowOf(room).getNextStartedActivity();
        assertEquals(TwoHomesOnlineActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(room.isFinishing());
        TwoHomesOnlineActivity ann = Robolectric.buildActivity(TwoHomesOnlineActivity.class, intent).setup().get();
        assertEquals(1, ann.user_position);
        assertEquals(20, ann.betValue);
        return new TwoHomesOnlineActivity[] {ann, bob};
    }

    // ---- the shared Firestore stand-in, as the other device sees it ----

    private static DocumentSnapshot read(String collection, String id) {
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection(collection).document(id).get();
        // get is asynchronous; the idle lets it complete, since getResult throws on a task that
        // isn't done.
        idle(100);
        return task.getResult();
    }

    private static void write(DocumentReference document, String key1, Object value1, String key2, Object value2) {
        Map<String, Object> data = new HashMap<>();
        data.put(key1, value1);
        data.put(key2, value2);
        // set replaces the whole document; the 2 s idle lets both screens' listeners and their
        // follow-up steps run.
        document.set(data);
        idle(2000);
    }

    private static void idleUntil(BooleanSupplier done) {
        for (int waited = 0; !done.getAsBoolean(); waited += 10) {
            // Polls every 10 ms of looper time and fails after 10 s, so a condition that never
            // holds fails the test instead of hanging it.
            assertTrue("still waiting after 10 s", waited < 10000);
            idle(10);
        }
    }
}
