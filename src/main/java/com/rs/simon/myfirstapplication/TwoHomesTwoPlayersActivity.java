/*
 * Runs a two-seat race board game where each seat moves eight pawns from two colour groups around
 * a shared 52-square ring and into per-colour finish stripes, using one or two dice, an optional
 * computer seat, sounds and save/resume through SharedPreferences. A turn flows through dice_Roll,
 * then activate_counter, then either a pawn tap or take_decision, then operation and finally
 * count. count's timer animates the pawn and then either gives the second die back to
 * activate_counter or calls next() to pass the dice. A seat that finishes goes through
 * check_next_player to end_game_dialog. All of these methods share the position and abs_position
 * arrays and the player, turn, dice_value and play_again fields, and they sequence their steps
 * with CountDownTimers created on the main thread. A new game starts in initialisation(), a saved
 * one in init() and retrieveGame(), and prepareToSave() with saveGame() writes a snapshot plus an
 * entry in three index-aligned JSON lists.
 */
package com.rs.simon.myfirstapplication;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

/**
 * Per-pawn arrays are indexed 1..16 and per-seat arrays from 1, so slot 0 is never used. Seat p
 * owns pawn indices p + (p-1)*7 through that plus 7, which is 1..8 for seat 1 and 9..16 for seat
 * 2. Colour group g (1 blue, 2 green, 3 yellow, 4 red) holds indices g + (g-1)*3 through that plus
 * 3, so each seat steers two colours.
 */
public class TwoHomesTwoPlayersActivity extends AppCompatActivity {
    /**
     * Set to 2 in onCreate; the seat wrap in next() and the end-of-game test in check_next_player
     * both depend on it.
     */
    int number_of_players;
    Button button_permute;
    Button button_permute2;
    /**
     * Blinking markers next to the dice of the seat whose turn it is. onCreate binds slot 1 to
     * arrow2 and slot 3 to arrow1, so the slots do not follow the view id numbers.
     */
    Button[] arrow_button = new Button[5];
    /**
     * Pawn views: 1..4 blue, 5..8 green, 9..12 yellow, 13..16 red.
     */
    Button[] button = new Button[17];
    /**
     * Finishing badges. winner[p] and winner1[p] are the two badges for seat p, placed at the
     * corners of that seat's two houses.
     */
    Button[] winner = new Button[3];
    Button[] winner1 = new Button[3];
    /**
     * A label kept just above each pawn and moved with it. Its text shows how many pawns of that
     * colour share the square, or stays blank for a lone pawn.
     */
    Button[] pointer = new Button[17];
    /**
     * The pawn's x with no stacking offset. separate() and operation() spread pawns that share a
     * square starting from this base, and count() moves the pawn back to it before it steps.
     */
    float[] x_normal = new float[17];
    ImageView[] diceView = new ImageView[5];
    ImageView[] diceView1 = new ImageView[5];
    TextView[] diceViewNumber = new TextView[5];
    TextView[] diceView1Number = new TextView[5];
    LottieAnimationView[] diceViewAnimated = new LottieAnimationView[5];
    LottieAnimationView[] diceView1Animated = new LottieAnimationView[5];
    LottieAnimationView[] confetti = new LottieAnimationView[5];
    /**
     * Steps each pawn has travelled: 0 at home, 1 on its colour's start square, 2..51 on the ring,
     * 52..56 in its finish stripe, and 57 finished.
     */
    int[] position = new int[17];
    /**
     * The pawn's square on the shared ring, 0..51, or a marker value. The markers are -1 at home;
     * -2 blue, -3 green, -4 yellow or -5 red once in the finish stripe; and -10 for every pawn
     * after the game ends.
     */
    int[] abs_position = new int[17];
    /**
     * Holds 1 for a seat whose eight pawns have all reached 57; next() skips such seats.
     */
    int[] player_win = {0, 0, 0, 0, 0};
    /**
     * Only saved and restored in this class. On resume, a positive value selects a badge image for
     * that seat.
     */
    int[] trophyToPlayer = {0, 0, 0, 0, 0};
    /**
     * Becomes 1 when the start or continue button of the opening dialog is pressed.
     */
    int start = 0;

    /**
     * The pawn (1..16) that operation() and count() act on. The pawn tap handlers set it,
     * activate_counter sets it when only one pawn can use the second die, and take_decision sets
     * it for the computer.
     */
    public int button_index = 0;
    /**
     * When true, only the first die is rolled and played, the second die view stays hidden and the
     * swap buttons never show.
     */
    boolean one_dice = false;
    /**
     * Die face images indexed by face value 1..6.
     */
    int[] imageArray;
    /**
     * Badge images indexed by finishing rank 1..3.
     */
    int[] imageArray_winner;

    /**
     * dice_value is the value being played right now. dice_value1 and dice_value2 are the two
     * rolled faces, which dice_v[1] and dice_v[2] mirror.
     */
    int dice_value, dice_value1, dice_value2;
    /**
     * The rank given to the next seat that finishes; it goes up by one each time a seat wins.
     */
    int trophy_number = 1;
    /**
     * Milliseconds per pawn step in count(); three of these make the delay before each computer
     * action. prepareToSave drops it to 10.
     */
    long jump_interval = 300;
    /**
     * Counts the steps already taken by the running move timer, starting at 1.
     */
    int jump_step;
    /**
     * Number of finished pawns per colour. arrange() uses it to offset each new arrival along the
     * finish row.
     */
    int blueArrived, yellowArrived, greenArrived, redArrived;
    TextView textViewPlayer1, textViewPlayer2, textViewPlayer3, textViewPlayer4;
    ConstraintLayout back;
    /**
     * One board cell in pixels, which is the board view's width divided by 15.
     */
    float b_width;
    /**
     * 1 while the first die is being played and 2 for the second; next() sets it back to 1.
     */
    int turn = 1;
    Animation animation;
    /**
     * The seat whose turn it is, 1 or 2. check_next_player sets it to 0 when the game is over, and
     * end_game_dialog and the back-button save check test for that 0.
     */
    int player;
    /**
     * Per-pawn 0/1 flags that activate_counter fills for the current dice_value and take_decision
     * reads.
     */
    int[] movable = new int[17];
    /**
     * Last rolled faces in slots 1 and 2. next() shows them as placeholder faces, and saveGame
     * stores them.
     */
    int[] dice_v = {0, 0, 0};
    /**
     * Set to 1 by a capture, by a pawn reaching 57, or by a six (one die) or double six (two
     * dice). next() then keeps the same seat and clears the flag.
     */
    int play_again = 0;
    /**
     * Sound players. onResume releases and rebuilds all but music, and music too when
     * authorize_music is 1.
     */
    MediaPlayer song, song_go_home, safe_zone, all_home, home_sound, music, dice_throw;
    boolean fromSavedGames;
    Button music_button;
    public static final String SHARED_PREFS = "sharedPrefs";
    public static final String VOLUME = "volume";
    public static final String TEXT = "text";
    /**
     * Volume slider value 0..100. onCreate replaces it with the stored VOLUME value, which
     * defaults to 10.
     */
    int currentProgress = 5;
    int maxVolume = 100;
    /**
     * 1 means onResume rebuilds and starts the looping background music; the music toggle in
     * soundSetting switches it.
     */
    int authorize_music;
    /**
     * The human's seat when playing against the computer; onCreate fixes it at 1.
     */
    int user_position;
    /**
     * 1 means every seat other than user_position is played by take_decision and rolls
     * automatically from next().
     */
    int computer_play;
    /**
     * The log term of the volume curve. Players get 1 - log1 as their gain; see onCreate for
     * worked values.
     */
    float log1;
    /**
     * Coins credited by savePoints at the end of the game: 45 between two humans and 35 against
     * the computer.
     */
    int gain;
    /**
     * Index of the resumed game in the three saved-game lists; init() removes that entry once play
     * continues.
     */
    int IndexOfGameToDelete;
    /**
     * Name of the preferences file that holds one saved game; it is the name the user typed in
     * prepareToSave.
     */
    String SAVED_GAMES_PREFS;
    /**
     * Parallel lists stored as JSON in the saveGamesData preferences. Entry k of each list
     * describes the same saved game.
     */
    ArrayList<String> NamesArray = new ArrayList<>();
    ArrayList<String> ActivityArray = new ArrayList<>();
    ArrayList<String> DateArray = new ArrayList<>();
    /**
     * Coin total after the last savePoints; saveGame stores it as well.
     */
    int totalPoint;
    /**
     * Coin counter text in the currently shown dialog, which savePoints animates.
     */
    TextView textView;
    /**
     * Whichever dialog is open. Each dialog method replaces it, so dismiss calls act on the newest
     * one.
     */
    Dialog myDialog;
    /**
     * Start or continue button in the opening dialog. Its handler lays out the board and begins
     * play.
     */
    Button red_house;

    /**
     * Binds every view into the 1-based arrays, creates the sound players and applies the stored
     * volume. It then reads the launch extras and opens either the resume dialog (init) or the
     * new-game dialog (initialisation).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ludiew);

        // Keeps the display on, since computer turns and move timers run with no touch input.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        textViewPlayer1 = findViewById(R.id.textViewPlayer1);
        textViewPlayer2 = findViewById(R.id.textViewPlayer2);
        textViewPlayer3 = findViewById(R.id.textViewPlayer3);
        textViewPlayer4 = findViewById(R.id.textViewPlayer4);
        // Pawns are bound colour by colour, so the colour checks by index range elsewhere depend
        // on this order.
        button[1] = findViewById(R.id.blue1);
        button[2] = findViewById(R.id.blue2);
        button[3] = findViewById(R.id.blue3);
        button[4] = findViewById(R.id.blue4);
        button[5] = findViewById(R.id.green1);
        button[6] = findViewById(R.id.green2);
        button[7] = findViewById(R.id.green3);
        button[8] = findViewById(R.id.green4);
        button[9] = findViewById(R.id.yellow1);
        button[10] = findViewById(R.id.yellow2);
        button[11] = findViewById(R.id.yellow3);
        button[12] = findViewById(R.id.yellow4);
        button[13] = findViewById(R.id.red1);
        button[14] = findViewById(R.id.red2);
        button[15] = findViewById(R.id.red3);
        button[16] = findViewById(R.id.red4);

        pointer[1] = findViewById(R.id.pointer1);
        pointer[2] = findViewById(R.id.pointer2);
        pointer[3] = findViewById(R.id.pointer3);
        pointer[4] = findViewById(R.id.pointer4);
        pointer[5] = findViewById(R.id.pointer5);
        pointer[6] = findViewById(R.id.pointer6);
        pointer[7] = findViewById(R.id.pointer7);
        pointer[8] = findViewById(R.id.pointer8);
        pointer[9] = findViewById(R.id.pointer9);
        pointer[10] = findViewById(R.id.pointer10);
        pointer[11] = findViewById(R.id.pointer11);
        pointer[12] = findViewById(R.id.pointer12);
        pointer[13] = findViewById(R.id.pointer13);
        pointer[14] = findViewById(R.id.pointer14);
        pointer[15] = findViewById(R.id.pointer15);
        pointer[16] = findViewById(R.id.pointer16);
        button_permute = findViewById(R.id.button_permute);
        button_permute2 = findViewById(R.id.button_permute2);

        // Slot 1 and 2 arrows belong to seats 1 and 2. init_position_views places only these two
        // slots next to their dice.
        arrow_button[1] = findViewById(R.id.arrow2);
        arrow_button[2] = findViewById(R.id.arrow3);
        arrow_button[3] = findViewById(R.id.arrow1);
        arrow_button[4] = findViewById(R.id.arrow4);

        back = findViewById(R.id.back);
        winner[1] = findViewById(R.id.button1);
        winner1[1] = findViewById(R.id.button2);
        winner[2] = findViewById(R.id.button3);
        winner1[2] = findViewById(R.id.button4);

        // Short effect sounds: a step, a capture, a safe square, a seat's win, a pawn finishing
        // and a dice throw.
        song = MediaPlayer.create(this, R.raw.jump4);
        song_go_home = MediaPlayer.create(this, R.raw.kalimb);
        safe_zone = MediaPlayer.create(this, R.raw.safe_zone);
        all_home = MediaPlayer.create(this, R.raw.win_sound);
        home_sound = MediaPlayer.create(this, R.raw.home6);
        dice_throw = MediaPlayer.create(this, R.raw.dice_throw2);

        music = MediaPlayer.create(this, R.raw.prompting);
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        currentProgress = sharedPreferences.getInt(VOLUME, 10);
        // Maps the 0..100 slider to a gain of 1 - ln(100 - p)/ln(100). For example, p = 10 gives 1
        // - 4.500/4.605 ≈ 0.023, p = 90 gives 1 - 0.5 = 0.5, and p = 99 gives 1 - 0 = 1.
        log1 = (float) (Math.log(maxVolume - currentProgress) / Math.log(maxVolume));
        music.setVolume(1 - log1, 1 - log1);

        back = findViewById(R.id.back);
        //let's get information from MainActivity
        Intent intent = getIntent();
        fromSavedGames = intent.getBooleanExtra("fromSavedGames", false);
        // Always two seats here, whatever the launching screen sent.
        number_of_players = 2;
        // A value of 1 makes the seats other than user_position computer-driven.
        computer_play = intent.getIntExtra("EXTRA_MESSAGE6", 0);
        authorize_music = intent.getIntExtra("EXTRA_MESSAGE8", 0);
        // true selects the one-die variant.
        one_dice = intent.getBooleanExtra("EXTRA_MESSAGE10", false);
        user_position = 1;

        //get names of players from MainActivity
        String player1Name = intent.getStringExtra("player1Name");
        String player2Name = intent.getStringExtra("player2Name");
        String player3Name = intent.getStringExtra("player3Name");
        String player4Name = intent.getStringExtra("player4Name");
        // All four name labels are filled, whichever two seats are actually playing.
        textViewPlayer1.setText(player1Name);
        textViewPlayer2.setText(player2Name);
        textViewPlayer3.setText(player3Name);
        textViewPlayer4.setText(player4Name);

        // Slots 1 and 2 hold the first die of seats 1 and 2. Slots 3 and 4 are bound and reset
        // too, but init_position_views places only slots 1 and 2.
        diceView[1] = findViewById(R.id.diceView1);
        diceView[2] = findViewById(R.id.diceView3);
        diceView[3] = findViewById(R.id.diceView5);
        diceView[4] = findViewById(R.id.diceView7);

        diceViewNumber[1] = findViewById(R.id.textView1);
        diceViewNumber[2] = findViewById(R.id.textView3);
        diceViewNumber[3] = findViewById(R.id.textView5);
        diceViewNumber[4] = findViewById(R.id.textView7);

        diceViewAnimated[1] = findViewById(R.id.diceView1Animated);
        diceViewAnimated[2] = findViewById(R.id.diceView3Animated);
        diceViewAnimated[3] = findViewById(R.id.diceView5Animated);
        diceViewAnimated[4] = findViewById(R.id.diceView7Animated);

        diceView1[1] = findViewById(R.id.diceView2);
        diceView1[2] = findViewById(R.id.diceView4);
        diceView1[3] = findViewById(R.id.diceView6);
        diceView1[4] = findViewById(R.id.diceView8);

        diceView1Number[1] = findViewById(R.id.textView2);
        diceView1Number[2] = findViewById(R.id.textView4);
        diceView1Number[3] = findViewById(R.id.textView6);
        diceView1Number[4] = findViewById(R.id.textView8);

        diceView1Animated[1] = findViewById(R.id.diceView2Animated);
        diceView1Animated[2] = findViewById(R.id.diceView4Animated);
        diceView1Animated[3] = findViewById(R.id.diceView6Animated);
        diceView1Animated[4] = findViewById(R.id.diceView8Animated);


        confetti[1] = findViewById(R.id.confetti1);
        confetti[2] = findViewById(R.id.confetti2);
        confetti[3] = findViewById(R.id.confetti3);
        confetti[4] = findViewById(R.id.confetti4);

        // Size 8 so faces 1..6 can index it directly; slots 0 and 7 stay unused.
        imageArray = new int[8];
        imageArray[1] = (R.drawable.one);
        imageArray[2] = (R.drawable.two22);
        imageArray[3] = (R.drawable.three33);
        imageArray[4] = (R.drawable.four44);
        imageArray[5] = (R.drawable.five);
        imageArray[6] = (R.drawable.six);

        // Indexed by trophy_number, so slot 1 is the first seat to finish.
        imageArray_winner = new int[4];
        imageArray_winner[1] = (R.drawable.gold);
        imageArray_winner[2] = (R.drawable.silver);
        imageArray_winner[3] = (R.drawable.bronze);

        //let's initialize:make menu choices visible, other stuff invisible
        if (fromSavedGames) {
            init();
        } else {
            initialisation();
        }
    }

    /**
     * Starts a roll for the current seat. It plays the throw sound, swaps the static dice for
     * animated ones and disables the dice views. The faces are picked only when the 1-second timer
     * finishes, and the moves are then handed to activate_counter.
     */
    public void dice_Roll() {
        dice_throw.setVolume(1 - log1, 1 - log1);
        dice_throw.start();
        // Uses the field player, so it must be set (by next() or the start button) before any
        // roll.
        diceView[player].setVisibility(View.INVISIBLE);
        diceView1[player].setVisibility(View.INVISIBLE);
        diceViewAnimated[player].setVisibility(View.VISIBLE);
        if (!one_dice)
            diceView1Animated[player].setVisibility(View.VISIBLE);

        diceViewAnimated[player].playAnimation();

        if (!one_dice)
            diceView1Animated[player].playAnimation();

        // A disabled view delivers no clicks, so the dice cannot start another roll until next()
        // enables them again.
        diceView[player].setEnabled(false);
        arrow_button[player].clearAnimation();
        arrow_button[player].setVisibility(View.INVISIBLE);
        diceView1[player].setEnabled(false);
        new CountDownTimer(1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Random rand = new Random();
                // Each die is uniform over 1..6: nextInt(6) gives 0..5 and the +1 shifts it.
                dice_value1 = rand.nextInt(6) + 1;
                rand = new Random();
                dice_value2 = rand.nextInt(6) + 1;
                // With two dice, a single six always goes to the first die, because only a six can
                // release a home pawn and the first die is played first. For example, a roll of 3
                // and 6 becomes 6 and 3; a roll of 6 and 6 is left as it is.
                if (dice_value2 == 6 && dice_value1 != 6 && (!one_dice)) {
                    int z = dice_value2;
                    dice_value2 = dice_value1;
                    dice_value1 = z;

                }
                dice_v[1] = dice_value1;
                dice_v[2] = dice_value2;
                // One die: any six gives another turn. Two dice: only a double six does. next()
                // reads and clears play_again.
                if (one_dice) {
                    if (dice_v[1] == 6) play_again = 1;
                } else {
                    if (dice_v[1] == 6 && dice_v[2] == 6) play_again = 1;
                }


                // The loop variable shadows the field player only inside this loop; it hides the
                // dice of every seat before the current seat's faces are shown.
                for (int player = 1; player <= number_of_players; player++) {
                    diceView[player].setVisibility(View.INVISIBLE);
                    diceView1[player].setVisibility(View.INVISIBLE);

                    diceViewAnimated[player].setVisibility(View.INVISIBLE);
                    diceView1Animated[player].setVisibility(View.INVISIBLE);

                    diceViewAnimated[player].pauseAnimation();
                    diceView1Animated[player].pauseAnimation();

                }
                diceView[player].setImageResource(imageArray[dice_value1]);
                diceView[player].setVisibility(View.VISIBLE);
                // The number labels and the second die show only in the two-dice mode.
                if (!one_dice) {
                    diceView1[player].setImageResource(imageArray[dice_value2]);
                    diceView1[player].setVisibility(View.VISIBLE);
                    diceViewNumber[player].setVisibility(View.VISIBLE);
                    diceView1Number[player].setVisibility(View.VISIBLE);
                }
                // The first die is always played first; permutation() can swap the two faces
                // before any pawn moves.
                dice_value = dice_v[1];
                // First pawn index of the current seat: seat 1 gives 1 and seat 2 gives 9.
                int a = player + (player - 1) * 7;
                if (!one_dice) {

                    // If all eight pawns are at home, the swap buttons stay hidden, since only a
                    // six can move anything and any six is already on the first die.
                    if (position[a] == 0 && position[a + 1] == 0 && position[a + 2] == 0 && position[a + 3] == 0 && position[a + 4] == 0 && position[a + 5] == 0 && position[a + 6] == 0 && position[a + 7] == 0) {
                        button_permute.setVisibility(View.INVISIBLE);
                        button_permute2.setVisibility(View.INVISIBLE);
                        activate_counter();
                        return;
                    }
                    // Only a human seat sees the swap buttons.
                    if (computer_play == 1 && player != user_position) {
                        button_permute.setVisibility(View.INVISIBLE);
                        button_permute2.setVisibility(View.INVISIBLE);
                    } else {
                        button_permute.setVisibility(View.VISIBLE);
                        button_permute2.setVisibility(View.VISIBLE);
                    }
                } else {
                    button_permute.setVisibility(View.INVISIBLE);
                    button_permute2.setVisibility(View.INVISIBLE);
                }


                activate_counter();
            }
        }.start();

    }

    /**
     * View callback that starts a roll; dice_Roll reads the field player to know whose dice to
     * animate.
     */
    public void roll(View v) {
        dice_Roll();

    }

    /**
     * Highest movable pawn index found by the last activate_counter scan. It is used when exactly
     * one pawn can move and as take_decision's fallback choice.
     */
    int last_movable;

    /**
     * Flags which of the current seat's eight pawns can use dice_value and makes them blink and
     * tappable for a human. It then drives the turn: with nothing movable it moves on to the
     * second die or passes the dice, with one movable pawn on the second die it moves that pawn
     * itself, and for the computer it calls take_decision.
     */
    public void activate_counter() {
        last_movable = 0;

        int i, totalCount = 0, a, b;
        // Clears the flags of all 16 pawns, so take_decision never sees flags left over from the
        // other seat.
        for (i = 1; i <= 16; i++) {
            movable[i] = 0;
        }

        // A six moves any pawn with position at most 51, including a pawn at home (position 0); a
        // pawn at 51 plus 6 lands exactly on 57.
        if (dice_value == 6) {
            a = player + (player - 1) * 7;
            b = a + 7;
            for (i = a; i <= b; i++) {
                if (position[i] <= 51) {
                    // A computer seat's pawns are only flagged, never enabled, so a human cannot
                    // tap them.
                    if (!(computer_play == 1 && player != user_position)) {
                        button[i].setEnabled(true);
                        // A fresh blink animation is loaded for each pawn, so each one blinks with
                        // its own animation.
                        animation = AnimationUtils.loadAnimation(this, R.anim.blink);
                        button[i].startAnimation(animation);
                        pointer[i].setEnabled(true);

                    }
                    movable[i]++;
                    last_movable = i;
                }
            }
        }
        // Values 1..5 need a pawn already out (position > 0) that does not pass 57. With a 3,
        // position 54 can move (54 + 3 = 57) but position 55 cannot.
        if (dice_value <= 5) {
            a = player + (player - 1) * 7;
            b = a + 7;
            for (i = a; i <= b; i++) {
                if ((position[i] > 0) && (position[i] <= 57 - dice_value)) {
                    if (!(computer_play == 1 && player != user_position)) {
                        button[i].setEnabled(true);
                        animation = AnimationUtils.loadAnimation(this, R.anim.blink);
                        button[i].startAnimation(animation);
                        pointer[i].setEnabled(true);

                    }
                    movable[i]++;
                    last_movable = i;
                }
            }
        }

        a = player + (player - 1) * 7;
        b = a + 7;
        for (i = a; i <= b; i++) {
            totalCount = totalCount + movable[i];
        }

        // turn tells which die is being played: nothing movable on the first die falls through to
        // the second, and nothing on the second passes the dice.
        if ((totalCount == 0) && (turn == 1)) {
            if (one_dice) next();
            else {
                // The second die becomes the value in play. The recursion goes at most one level
                // deep, because turn is now 2.
                dice_value = dice_v[2];
                turn = 2;
                button_permute.setVisibility(View.INVISIBLE);
                button_permute2.setVisibility(View.INVISIBLE);
                activate_counter();
            }
        } else if ((totalCount > 0) && (turn == 1)) {
            if (computer_play == 1 && player != user_position) {
                take_decision();
            }
        } else if ((totalCount == 0) && (turn == 2)) {
            diceViewNumber[player].setVisibility(View.INVISIBLE);
            diceView1Number[player].setVisibility(View.INVISIBLE);
            next();
        } else if ((totalCount > 0) && (turn == 2)) {
            if (computer_play == 1 && player != user_position) {
                // With a single choice on the second die the pawn moves at once, for the human
                // seat too, so no tap is needed.
                if (totalCount == 1) {
                    button_index = last_movable;
                    operation();

                } else take_decision();
            } else {
                if (totalCount == 1) {
                    button_index = last_movable;
                    operation();
                }
            }
        }
    }

    // computer player: choose which pawn to move with the current dice value
    private void take_decision() {
        // Waits three step intervals (900 ms at the default 300) before choosing. It always ends
        // in operation(), which gets last_movable if no rule below picked a pawn.
        CountDownTimer countDownTimer = new CountDownTimer(jump_interval * 3, 2) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {

                int count, min;
                int a, i, totalCount = 0, b, c;
                int flag, inHouseCount = 0;

                // min is the seat's first pawn index, so min..min+7 covers both of its colours.
                min = player + (player - 1) * 7;
                for (a = min; a <= min + 7; a++) {
                    totalCount = totalCount + movable[a];
                    // Counts movable pawns that are still at home.
                    if ((abs_position[a] == -1) && (movable[a] == 1)) {
                        inHouseCount++;
                    }
                }
                button_index = 0;
                // Either there is only one choice, or a six came up with all eight pawns at home,
                // where any choice releases a pawn.
                if ((totalCount == 1) || ((totalCount == 8) && (inHouseCount == 8))) {
                    button_index = last_movable;
                    // With all eight at home, the release colour depends on pawns 1..8 (seat 1):
                    // if any of them stands on squares 19..26, which end at yellow's start square
                    // 26, a red pawn (start square 13) is released; otherwise a yellow one (start
                    // square 26) is.
                    if ((totalCount == 8) && (inHouseCount == 8)) {
                        for (i = 1; i <= 8; i++) {

                            if ((abs_position[i] >= 19) && (abs_position[i] <= 26)) {
                                for (c = 13; c <= 16; c++) {
                                    if (movable[c] == 1 && abs_position[c] == -1) {
                                        button_index = c;
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        if (button_index == 0) {
                            for (c = 9; c <= 12; c++) {
                                if (movable[c] == 1 && abs_position[c] < 0) {
                                    button_index = c;
                                    break;
                                }
                            }
                        }

                    }
                } else {
                    // First rule: prefer a move that ends on an opponent's square, which sends
                    // that pawn home in count().
                    int[] marked = new int[17];

                    for (i = 1; i <= 16; i++) {
                        marked[i] = 0;
                    }
                    for (a = min; a <= min + 7; a++) {
                        if (movable[a] == 1) {
                            for (i = 1; i <= 16; i++) {
                                if (i < min || i > min + 7) {
                                    // Only opponents on the ring count, since stripe pawns cannot
                                    // be captured.
                                    if ((position[i] < 52) && (position[i] > 0)) {
                                        c = abs_position[a];
                                        // Walks dice_value squares from the pawn's square,
                                        // wrapping 51 to 0. For example, a pawn on 49 with a 5
                                        // passes 50, 51, 0 and 1 and ends on 2.
                                        for (b = 1; b <= dice_value; b++) {
                                            c++;
                                            if (c == 52) c = 0;
                                        }
                                        if (c == abs_position[i]) marked[a] = 1;
                                    }
                                }
                            }
                        }
                    }

                    count = 0;
                    for (a = min; a <= min + 7; a++) {
                        count = count + marked[a];
                    }

                    // Among the capturing pawns, the first one is taken and then replaced by any
                    // later one that has travelled further, so the most advanced capturer moves.
                    if (count > 0) {
                        int chosen = last_movable;
                        for (a = min; a <= min + 7; a++) {
                            if (marked[a] == 1) {
                                chosen = a;
                                break;
                            }
                        }
                        for (a = min + 1; a <= min + 7; a++) {
                            if (position[a] > position[chosen] && marked[a] == 1) {
                                chosen = a;
                            }
                        }
                        button_index = chosen;
                    } else {
                        // Second rule: move a pawn that an opponent could reach with a roll of 1
                        // to 5.
                        int[] threatened = new int[17];
                        for (i = 1; i <= 16; i++) {
                            threatened[i] = 0;
                        }
                        for (a = min; a <= min + 7; a++) {
                            if (movable[a] == 1) {
                                // Squares 0, 8, 13, 21, 26, 34, 39 and 47 are the ones where
                                // count() never captures, so a pawn standing on one is not counted
                                // as threatened.
                                if ((abs_position[a] != 0) && (abs_position[a] != 8) && (abs_position[a] != 13) && (abs_position[a] != 21) && (abs_position[a] != 26) && (abs_position[a] != 34) && (abs_position[a] != 39) && (abs_position[a] != 47))
                                    for (i = 1; i <= 16; i++) {
                                        if (i < min || i > min + 7) {
                                            if ((position[i] < 52) && (position[a] < 52) && (position[i] > 0) && (abs_position[i] > -1)) {
                                                c = abs_position[i];
                                                // An opponent up to 5 squares behind threatens the
                                                // pawn, unless those steps would take it past its
                                                // own position 51 into its stripe. For example, an
                                                // opponent on square 10 with position 20 threatens a
                                                // pawn on square 14, since b = 4 and 20 + 4 ≤ 51.
                                                for (b = 1; b <= 5; b++) {
                                                    c++;
                                                    if (c == 52) c = 0;
                                                    if ((c == abs_position[a]) && (position[i] + b <= 51))
                                                        threatened[a] = 1;
                                                }
                                            }
                                        }
                                    }
                            }
                        }

                        count = 0;
                        for (a = min; a <= min + 7; a++) {
                            count = count + threatened[a];
                        }
                        // The most advanced threatened pawn moves, chosen the same way as for
                        // captures.
                        if (count > 0) {
                            {
                                int chosen = last_movable;
                                for (a = min; a <= min + 7; a++) {
                                    if (threatened[a] == 1) {
                                        chosen = a;
                                        break;
                                    }
                                }
                                for (a = min + 1; a <= min + 7; a++) {
                                    if (position[a] > position[chosen] && threatened[a] == 1) {
                                        chosen = a;
                                    }
                                }

                                button_index = chosen;
                            }
                        } else if (dice_value == 6) {
                            count = 0;
                            // Counts the seat's pawns that are on the ring and not yet in a
                            // stripe.
                            for (a = min; a <= min + 7; a++) {
                                if ((position[a] < 52) && (abs_position[a] > -1))
                                    count++;
                            }
                            // With more than four pawns already out, the furthest-travelled
                            // movable pawn advances instead of releasing another.
                            if (count > 4) {
                                int chosen = last_movable;
                                for (a = min; a <= min + 7; a++) {
                                    if (movable[a] == 1) {
                                        chosen = a;
                                        break;
                                    }
                                }
                                for (a = min + 1; a <= min + 7; a++) {
                                    if (position[a] > position[chosen] && movable[a] == 1) {
                                        chosen = a;
                                    }
                                }

                                button_index = chosen;
                            } else {

                                // Otherwise a home pawn is released: red if a red home pawn can
                                // move and any of pawns 1..8 stands on squares 0..19, else the
                                // first movable yellow home pawn. If neither is found,
                                // button_index stays 0 and the fallback at the end picks
                                // last_movable.
                                button_index = 0;
                                flag = 0;
                                for (c = 13; c <= 16; c++) {
                                    if (movable[c] == 1 && abs_position[c] == -1) {
                                        flag = 1;
                                        break;

                                    }
                                }
                                for (i = 1; i <= 8; i++) {
                                    if ((abs_position[i] >= 0) && (abs_position[i] <= 19) && flag != 0) {
                                        for (c = 13; c <= 16; c++) {
                                            if (movable[c] == 1 && abs_position[c] == -1) {
                                                button_index = c;
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                }
                                if (button_index == 0) {
                                    for (c = 9; c <= 12; c++) {
                                        if (movable[c] == 1 && abs_position[c] < 0) {
                                            button_index = c;
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            // Fourth rule, for values 1..5.
                            int arriving_pawn = 0;
                            for (a = min; a <= min + 7; a++) {
                                // Landing exactly on 57 finishes the pawn and earns another turn
                                // through play_again in count(), so such a pawn is preferred; if
                                // there are several, the last in index order is taken.
                                if (movable[a] == 1 && position[a] + dice_value == 57) {
                                    arriving_pawn = a;
                                }
                            }
                            if (arriving_pawn > 0) {
                                button_index = arriving_pawn;
                            } else {
                                // marked is reused to flag movable pawns whose walk of dice_value
                                // - 1 squares, held in c, lines up with an opponent square while
                                // that opponent is still short of its stripe.
                                for (i = 1; i <= 16; i++) {
                                    marked[i] = 0;
                                }
                                for (a = min; a <= min + 7; a++) {
                                    if (movable[a] == 1) {
                                        c = abs_position[a];

                                        for (i = 1; i <= 16; i++) {
                                            if (i < min || i > min + 7) {
                                                if ((position[i] < 52) && (position[i] > 0)) {

                                                    for (b = 1; b <= dice_value - 1; b++) {
                                                        c++;
                                                        if (c == 52) c = 0;
                                                        if (c == abs_position[i] && (position[i] + b) < 52)
                                                            marked[a] = 1;
                                                    }
                                                }
                                            }
                                        }
                                        // After the walk, c moves one more square. The flag is
                                        // cleared when the move would take the pawn past position
                                        // 51, or when c ends on one of the squares where no
                                        // capture happens.
                                        c++;
                                        if ((position[a] + dice_value > 51) || (c == 0) || (c == 8) || (c == 13) || (c == 21) || (c == 26) || (c == 34) || (c == 39) || (c == 47)) {
                                            marked[a] = 0;
                                        }
                                    }

                                }
                                count = 0;
                                for (a = min; a <= min + 7; a++) {
                                    count = count + marked[a];
                                }
                                // Flagged pawns are avoided: the first movable unflagged pawn is
                                // chosen, and only when every movable pawn is flagged does the
                                // least advanced flagged one move.
                                if (count > 0) {
                                    button_index = 0;
                                    for (a = min; a <= min + 7; a++) {
                                        if (movable[a] == 1 && marked[a] == 0) {
                                            button_index = a;
                                            break;
                                        }
                                    }
                                    if (button_index == 0) {
                                        int chosen = last_movable;
                                        for (a = min; a <= min + 7; a++) {
                                            if (marked[a] == 1) {
                                                chosen = a;
                                                break;
                                            }
                                        }
                                        for (a = min + 1; a <= min + 7; a++) {
                                            if (position[a] < position[chosen] && marked[a] == 1) {
                                                chosen = a;
                                            }
                                        }

                                        button_index = chosen;

                                    }

                                } else {
                                    // With nothing flagged, the furthest-travelled movable pawn
                                    // moves.
                                    int chosen = last_movable;
                                    for (a = min; a <= min + 7; a++) {
                                        if (movable[a] == 1) {
                                            chosen = a;
                                            break;
                                        }
                                    }
                                    for (a = min + 1; a <= min + 7; a++) {
                                        if (position[a] > position[chosen] && movable[a] == 1) {
                                            chosen = a;
                                        }
                                    }

                                    button_index = chosen;
                                }
                            }
                        }
                    }
                }

                // No rule chose a pawn, so the highest movable index from activate_counter is
                // used; activate_counter called this method only when at least one pawn could
                // move.
                if (button_index == 0) {
                    button_index = last_movable;
                }
                operation();
            }
        };
        countDownTimer.start();
    }

    /**
     * Called 5 seconds after a seat finishes all its pawns. Once the finished seats reach
     * number_of_players - 1 (one of two), the game ends; otherwise next() passes the dice on.
     */
    public void check_next_player() {
        int i, sum = 0;

        for (i = 1; i <= 2; i++) {
            sum = sum + player_win[i];
        }
        if (sum == (number_of_players - 1)) {
            // Disables every pawn and die so nothing can be tapped during the closing delay.
            for (i = 1; i <= 16; i++) {
                button[i].setEnabled(false);
                pointer[i].setEnabled(false);
            }

            for (i = 1; i <= 2; i++) {
                diceView[i].setEnabled(false);
            }
            // player 0 marks the game as over for end_game_dialog and the back-button dialog.
            player = 0;
            // Every pawn is parked at abs -10 and position 57, so activate_counter finds none of
            // them movable.
            for (i = 1; i <= 16; i++)
                abs_position[i] = -10;
            for (i = 1; i <= 16; i++) {
                position[i] = 57;
            }
            // Shows the end dialog after three step intervals, which is 900 ms at the default
            // speed.
            CountDownTimer countDownTimer = new CountDownTimer(jump_interval * 3, jump_interval) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    end_game_dialog();
                }
            };
            countDownTimer.start();

        } else {
            next();
        }


    }

    /**
     * Picks the next seat and prepares its dice. A pending play_again keeps the same seat;
     * otherwise the seat moves on and wraps from number_of_players + 1 back to 1. Finished seats
     * are skipped, and a computer seat gets an automatic roll after three step intervals.
     */
    public void next() {

        // play_again is used up here, so each capture, finish or six grants exactly one extra
        // roll.
        if (play_again == 1) {
            play_again = 0;
        } else {
            player++;
        }
        if (player == (number_of_players + 1)) player = 1;
        // Skips up to two finished seats, wrapping after each step.
        for (int i = 1; i <= 2; i++) {
            if (player_win[player] == 0) break;
            player++;
            if (player == (number_of_players + 1)) player = 1;
        }
        // Shows the last rolled faces as placeholders until the new roll replaces them.
        diceView[player].setImageResource(imageArray[dice_v[1]]);
        // Only a human seat, or any seat when no computer plays, gets a tappable die.
        if (player == user_position || computer_play != 1) {
            diceView[player].setEnabled(true);
            arrow_button[player].setVisibility(View.VISIBLE);
            animation = AnimationUtils.loadAnimation(this, R.anim.blink);
            arrow_button[player].startAnimation(animation);
        } else {
            // The computer seat rolls by itself after the delay; its die is never enabled by this
            // branch.
            CountDownTimer countDownTimer = new CountDownTimer(jump_interval * 3, 2) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    dice_Roll();
                }

            };
            countDownTimer.start();
        }
        diceView[player].setVisibility(View.VISIBLE);
        diceView1[player].setImageResource(imageArray[dice_v[2]]);
        // The second die view is enabled for every seat, including the computer's; the back-button
        // save check reads both dice views.
        diceView1[player].setEnabled(true);
        if (!one_dice)
            diceView1[player].setVisibility(View.VISIBLE);
        arrow_button[player].setVisibility(View.VISIBLE);
        animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        arrow_button[player].startAnimation(animation);
        // A new turn always starts on the first die.
        turn = 1;
    }

    /**
     * Starts the move of pawn button_index. It stops the blinking, hides the swap buttons and
     * disables the seat's pawns so no second tap can start another move. It then relabels the
     * pawns left behind on the square being vacated and hands over to count() for the animated
     * move.
     */
    public void operation() {
        int i, a, a1, b, count, stacked, shift, colourGroups = 4;
        for (i = 1; i <= 16; i++) {
            // Clears the blink on pawns still enabled by activate_counter.
            if (button[i].isEnabled()) button[i].clearAnimation();
        }
        button_permute.setVisibility(View.INVISIBLE);
        button_permute2.setVisibility(View.INVISIBLE);
        // The seat's eight pawns are disabled before the move; activate_counter enables them again
        // for the second die or the next turn.
        a = (player) + (player - 1) * 7;
        b = a + 7;
        for (i = a; i <= b; i++) {
            button[i].setEnabled(false);
            pointer[i].setEnabled(false);
        }
        // The pawn is in its finish stripe (position 52..56), where only its own colour can stand
        // on the same position.
        if (position[button_index] >= 52) {
            int num_player = 0;

            if ((1 <= button_index) && (button_index <= 4)) num_player = 1;
            if ((5 <= button_index) && (button_index <= 8)) num_player = 2;
            if ((9 <= button_index) && (button_index <= 12)) num_player = 3;
            if ((13 <= button_index) && (button_index <= 16)) num_player = 4;
            // First index of the colour group: colour 3 (yellow) gives 3 + 2*3 = 9.
            a = num_player + (num_player - 1) * 3;
            stacked = 0;

            // Counts the other pawns of that colour on the same stripe position, which stay behind
            // when this one leaves. For example, three pawns at 53 leave stacked = 2, so the label
            // reads 2; with one left behind the label is blanked.
            for (i = a; i <= (a + 3); i++) {
                if ((position[i] == position[button_index]) && (i != button_index)) {
                    stacked++;
                }
            }

            if (stacked > 0) {
                for (i = a; i <= (a + 3); i++) {
                    if ((position[i] == position[button_index]) && (i != button_index)) {
                        if (stacked == 1) {
                            pointer[i].setText(" ");

                        } else {
                            pointer[i].setText(String.valueOf(stacked));
                            pointer[i].setTextColor(Color.parseColor("#FF0000"));
                            pointer[i].setGravity(Gravity.CENTER_HORIZONTAL);
                        }
                    }
                }
            }
        } else {

            count = 0;

            shift = 0;
            // For each colour group, the other pawns on the vacated square are redrawn from
            // x_normal and offset by shift times 3/8 of a cell, with one shift per colour present.
            // A pawn leaving home (abs < 0) skips all of this.
            for (i = 1; i <= colourGroups; i++) {
                a = i + (i - 1) * 3;
                for (a1 = a; a1 <= (a + 3); a1++) {
                    if ((abs_position[button_index] < 0)) break;
                    if ((abs_position[a1] == abs_position[button_index]) && (a1 != button_index)) {
                        // b_width * 3/4 * shift / 2 is 3/8 of a cell per shift. With b_width 40
                        // px, the second colour present sits 15 px to the right.
                        button[a1].setX(x_normal[a1] + (b_width * 3 / 4) * shift / 2);
                        pointer[a1].setX(button[a1].getX());
                        count++;
                    }
                }
                if (count > 0) {
                    for (a1 = a; a1 <= (a + 3); a1++) {
                        if ((abs_position[button_index] < 0)) break;
                        if ((abs_position[a1] == abs_position[button_index]) && (a1 != button_index)) {
                            if (count == 1) {
                                pointer[a1].setText(" ");
                            } else {
                                pointer[a1].setText(String.valueOf(count));
                                pointer[a1].setTextColor(Color.parseColor("#FF0000"));
                                pointer[a1].setGravity(Gravity.CENTER_HORIZONTAL);
                                pointer[a1].setTextSize(b_width / 4);
                            }
                        }
                    }
                    shift++;
                    count = 0;
                }
            }
        }
        // The moving pawn's label is blanked; separate() relabels it if it lands on an occupied
        // square.
        pointer[button_index].setText(" ");
        count();

    }

    /**
     * Replaces the system back action with a dialog offering return, save or quit. super is not
     * called, so the activity closes only through the dialog's quit button.
     */
    @Override
    public void onBackPressed() {
        myDialog = new Dialog(TwoHomesTwoPlayersActivity.this, R.style.CustomDialog);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        myDialog.setContentView(R.layout.on_back_pressed_dialog);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setCancelable(false);
        TextView alertDescription = myDialog.findViewById(R.id.textView2);
        Button leaveGameButton = myDialog.findViewById(R.id.negative_button);
        Button saveGameButton = myDialog.findViewById(R.id.positive_button);
        Button alertImage = myDialog.findViewById(R.id.return_button);
        textView = myDialog.findViewById(R.id.textView);
        saveGameButton.setText(getString(R.string.descr_save_game));
        leaveGameButton.setText(getString(R.string.quit));

        alertImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        saveGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                // Against the computer, saving is only allowed while both of the current seat's
                // dice views are enabled; next() enables the first die only for the human seat.
                if (computer_play == 1) {
                    // player is 0 once the game has ended, and there is no die 0.
                    if (player != 0 && diceView[player].isEnabled() && diceView1[player].isEnabled()) {
                        prepareToSave();

                    } else Toast.makeText(getApplicationContext(), "You can only save when it is your turn on the dice", Toast.LENGTH_LONG).show();

                } else prepareToSave();
            }
        });

        leaveGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myDialog.show();
    }

    /**
     * Resets a new game: all pawns at home (position 0, abs -1) and hidden, all dice, arrows and
     * confetti hidden, and a start dialog showing the coin prize. The board is laid out only when
     * the dialog's start button is pressed.
     */
    public void initialisation() {
        int i;
        for (i = 1; i <= 16; i++) {
            button[i].setEnabled(false);
            pointer[i].setEnabled(false);
        }
        for (i = 1; i <= 16; i++) {
            position[i] = 0;
        }

        for (i = 1; i <= 16; i++) {
            abs_position[i] = -1;
        }
        for (i = 1; i <= 4; i++) {
            diceView[i].setEnabled(false);
            arrow_button[i].setVisibility(View.INVISIBLE);
        }
        for (i = 1; i <= 4; i++) {
            diceView[i].setVisibility(View.INVISIBLE);
            diceViewAnimated[i].setVisibility(View.INVISIBLE);
        }

        for (i = 1; i <= 4; i++) {
            diceView1[i].setEnabled(false);

        }
        for (i = 1; i <= 4; i++) {
            diceView1[i].setVisibility(View.INVISIBLE);
            diceView1Animated[i].setVisibility(View.INVISIBLE);
            diceViewNumber[i].setVisibility(View.INVISIBLE);
            diceView1Number[i].setVisibility(View.INVISIBLE);

            confetti[i].setVisibility(View.INVISIBLE);

        }
        // Placeholder faces that next() shows before the first real roll.
        dice_v[1] = 6;
        dice_v[2] = 6;

        for (i = 1; i <= 16; i++) {
            button[i].setVisibility(View.INVISIBLE);
            pointer[i].setVisibility(View.INVISIBLE);

        }
        myDialog = new Dialog(TwoHomesTwoPlayersActivity.this, R.style.CustomDialog);
        myDialog.setContentView(R.layout.continue_dialog);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        myDialog.setCancelable(false);

        TextView summary = myDialog.findViewById(R.id.summary_view);
        // The prize shown here is the same gain that savePoints credits at the end.
        if (computer_play == 0) gain = 45;
        else gain = 35;
        summary.setText(getString(R.string.desc_you_are_playing_for) + gain + getString(R.string.desc_coins));
        Button alertImage = myDialog.findViewById(R.id.return_button);
        alertImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        red_house = myDialog.findViewById(R.id.red_house);
        red_house.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The board width is read in the click handler, after the layout has been
                // measured; before the first layout pass getWidth() returns 0, which would make
                // every position zero.
                b_width = back.getWidth() / 15f;
                start = 1;
                // The human seat always takes the first roll.
                player = user_position;
                init_position_views();
                diceView[user_position].setVisibility(View.VISIBLE);
                diceView[user_position].setEnabled(true);
                arrow_button[user_position].setVisibility(View.VISIBLE);
                animation = AnimationUtils.loadAnimation(TwoHomesTwoPlayersActivity.this, R.anim.blink);
                arrow_button[user_position].startAnimation(animation);
                diceView1[user_position].setEnabled(true);

                // Each swap button sits one cell to the right of its seat's second die.
                button_permute.setX(diceView1[1].getX() + diceView1[1].getWidth() + b_width);
                button_permute2.setX(diceView1[2].getX() + diceView1[2].getWidth() + b_width);
                if (one_dice) {
                    button_permute.setVisibility(View.INVISIBLE);
                    button_permute2.setVisibility(View.INVISIBLE);
                }

                if (!one_dice)
                    diceView1[user_position].setVisibility(View.VISIBLE);

                for (int i = 1; i <= 16; i++) {
                    button[i].setVisibility(View.VISIBLE);
                    pointer[i].setVisibility(View.VISIBLE);

                }
                myDialog.dismiss();
            }

        });
        myDialog.show();
        if (start == 1) {
            next();
        }

    }

    /**
     * Places every view in board cells of b_width. Pawns go in their 2x2 house slots (blue
     * bottom-left, green bottom-right, yellow top-right, red top-left) with pointers just above
     * them, winner badges go in the house corners, and seat 2's dice go directly above the board;
     * seat 1's dice keep their layout y.
     */
    public void init_position_views() {
        // For example, with b_width 40 px pawn 1 sits at x 60 and y 440, and pawn 6 at x 500 and y
        // 440.
        float[] buttonX = {0, b_width * 1.5f, b_width * 3.5f, b_width * 1.5f, b_width * 3.5f, b_width * 10.5f, b_width * 12.5f, b_width * 10.5f, b_width * 12.5f, b_width * 10.5f, b_width * 12.5f, b_width * 10.5f, b_width * 12.5f, b_width * 1.5f, b_width * 3.5f, b_width * 1.5f, b_width * 3.5f};
        float[] buttonY = {0, b_width * 11, b_width * 11, b_width * 13, b_width * 13, b_width * 11, b_width * 11, b_width * 13, b_width * 13, b_width * 2, b_width * 2, b_width * 4, b_width * 4, b_width * 2, b_width * 2, b_width * 4, b_width * 4};

        int i;
        for (i = 1; i <= 16; i++) {
            button[i].setX(buttonX[i]);
            button[i].setY(buttonY[i]);
            pointer[i].setX(buttonX[i]);
            // Each pointer sits 3/4 of its width above its pawn and adds back.getY(). count() and
            // separate() apply the same offset to every pointer y, so pointer and pawn stay
            // aligned.
            pointer[i].setY(buttonY[i] - pointer[i].getWidth() * 0.75f + back.getY());
        }

        // Seat 1's badges mark the bottom-left (blue) and bottom-right (green) houses; seat 2's
        // mark the top-right (yellow) and top-left (red) houses.
        winner[1].setX(b_width * 0.5f);
        winner[1].setY(b_width * 9.5f);
        winner1[1].setX(b_width * 9.5f);
        winner1[1].setY(b_width * 9.5f);
        winner[2].setX(b_width * 9.5f);
        winner[2].setY(b_width * 0.5f);
        winner1[2].setX(b_width * 0.5f);
        winner1[2].setY(b_width * 0.5f);

        diceView[1].setX(b_width * 5.5f);
        diceView1[1].setX(b_width * 7.5f);
        diceView[2].setX(b_width * 5.5f);
        diceView1[2].setX(b_width * 7.5f);
        diceView[2].setY(back.getY() - diceView[2].getHeight());
        diceView1[2].setY(back.getY() - diceView1[2].getHeight());

        // Centres each number label over its die: die x plus half the die width minus half the
        // label width.
        diceViewNumber[1].setX(b_width * 5.5f + diceView[1].getWidth() * 0.5f - diceViewNumber[1].getWidth() * 0.5f);
        diceView1Number[1].setX(b_width * 7.5f + diceView1[1].getWidth() * 0.5f - diceView1Number[1].getWidth() * 0.5f);
        diceViewNumber[2].setX(b_width * 5.5f + diceView[2].getWidth() * 0.5f - diceViewNumber[2].getWidth() * 0.5f);
        diceView1Number[2].setX(b_width * 7.5f + diceView1[2].getWidth() * 0.5f - diceView1Number[2].getWidth() * 0.5f);

        diceViewNumber[2].setY(diceView[2].getY() - diceViewNumber[2].getHeight());
        diceView1Number[2].setY(diceView1[2].getY() - diceView1Number[2].getHeight());

        diceViewAnimated[1].setX(b_width * 5.5f);
        diceView1Animated[1].setX(b_width * 7.5f);
        diceViewAnimated[2].setX(b_width * 5.5f);
        diceView1Animated[2].setX(b_width * 7.5f);
        diceViewAnimated[2].setY(back.getY() - diceView[2].getHeight());
        diceView1Animated[2].setY(back.getY() - diceView1[2].getHeight());

        // The arrow sits a quarter cell to the left of the first die; seat 2's arrow shares that x
        // and sits a quarter die height below the top of seat 2's die.
        arrow_button[1].setX(diceView[1].getX() - arrow_button[1].getWidth() - b_width / 4);
        arrow_button[2].setX(arrow_button[1].getX());
        arrow_button[2].setY(diceView[2].getY() + diceView[2].getHeight() / 4f);
    }

    /**
     * Tap handler for pawn 1. A disabled view delivers no clicks, so it fires only while
     * activate_counter has enabled the pawn.
     */
    public void blue1_clicked(View v) {
        button_index = 1;
        operation();
    }

    public void blue2_clicked(View v) {
        button_index = 2;
        operation();
    }

    public void blue3_clicked(View v) {
        button_index = 3;
        operation();
    }

    public void blue4_clicked(View v) {
        button_index = 4;
        operation();
    }

    /**
     * Green pawns are indices 5..8.
     */
    public void green1_clicked(View v) {
        button_index = 5;
        operation();
    }


    public void green2_clicked(View v) {
        button_index = 6;
        operation();
    }

    public void green3_clicked(View v) {
        button_index = 7;
        operation();
    }

    public void green4_clicked(View v) {
        button_index = 8;
        operation();
    }

    /**
     * Yellow pawns are indices 9..12.
     */
    public void yellow1_clicked(View v) {
        button_index = 9;
        operation();
    }

    public void yellow2_clicked(View v) {
        button_index = 10;
        operation();
    }

    public void yellow3_clicked(View v) {
        button_index = 11;
        operation();
    }

    public void yellow4_clicked(View v) {
        button_index = 12;
        operation();
    }

    /**
     * Red pawns are indices 13..16.
     */
    public void red1_clicked(View v) {
        button_index = 13;
        operation();
    }

    public void red2_clicked(View v) {
        button_index = 14;
        operation();
    }

    public void red3_clicked(View v) {
        button_index = 15;
        operation();
    }

    public void red4_clicked(View v) {
        button_index = 16;
        operation();
    }

    /**
     * Performs the move set up by operation(). A pawn leaving home jumps straight to its colour's
     * start square; otherwise a timer steps it dice_value squares. Afterwards it handles captures,
     * stack labels, finishing, and the hand-over to the second die or to next().
     */
    public void count() {
        // Recomputed on every move so that the house slots below match the board's current width.
        b_width = back.getWidth() / 15f;

        float[] buttonX = {0,
                b_width * 1.5f, b_width * 3.5f, b_width * 1.5f, b_width * 3.5f, b_width * 10.5f, b_width * 12.5f, b_width * 10.5f, b_width * 12.5f, b_width * 10.5f, b_width * 12.5f, b_width * 10.5f, b_width * 12.5f, b_width * 1.5f, b_width * 3.5f, b_width * 1.5f, b_width * 3.5f};
        float[] buttonY = {0,
                b_width * 11, b_width * 11, b_width * 13, b_width * 13, b_width * 11, b_width * 11, b_width * 13, b_width * 13, b_width * 2, b_width * 2, b_width * 4, b_width * 4, b_width * 2, b_width * 2, b_width * 4, b_width * 4};
        // Start cell coordinates and ring squares in colour group order: blue enters at square 0,
        // green at 39, yellow at 26 and red at 13.
        float[] startX = {0, b_width * 6, b_width * 13, b_width * 8, b_width * 1};
        float[] startY = {0, b_width * 13, b_width * 8, b_width * 1, b_width * 6};
        int[] startSquare = {0, 0, 39, 26, 13};
        // Leaving home uses up the whole die (a six) but moves only one step, onto the start
        // square.
        int steps = (position[button_index] != 0) ? dice_value : 1;
        // Undoes any stacking offset so the step animation starts from the pawn's true square.
        if (position[button_index] != 0) button[button_index].setX(x_normal[button_index]);
        if (position[button_index] == 0) {
            if ((button_index >= 1) && (button_index <= 4)) {
                button[button_index].setX(startX[1]);
                button[button_index].setY(startY[1]);
                pointer[button_index].setX(startX[1]);
                pointer[button_index].setY(startY[1] - pointer[button_index].getWidth() * 0.75f + back.getY());
                abs_position[button_index] = startSquare[1];
            }

            if ((button_index >= 5) && (button_index <= 8)) {
                button[button_index].setX(startX[2]);
                button[button_index].setY(startY[2]);
                pointer[button_index].setX(startX[2]);
                pointer[button_index].setY(startY[2] - pointer[button_index].getWidth() * 0.75f+ back.getY());
                abs_position[button_index] = startSquare[2];
            }

            if ((button_index >= 9) && (button_index <= 12)) {
                button[button_index].setX(startX[3]);
                button[button_index].setY(startY[3]);
                pointer[button_index].setX(startX[3]);
                pointer[button_index].setY(startY[3] - pointer[button_index].getWidth() * 0.75f+ back.getY());
                abs_position[button_index] = startSquare[3];
            }
            if ((button_index >= 13) && (button_index <= 16)) {
                button[button_index].setX(startX[4]);
                button[button_index].setY(startY[4]);
                pointer[button_index].setX(startX[4]);
                pointer[button_index].setY(startY[4] - pointer[button_index].getWidth() * 0.75f+ back.getY());
                abs_position[button_index] = startSquare[4];
            }
            // position becomes 1 and x_normal records the start cell.
            position[button_index]++;
            x_normal[button_index] = button[button_index].getX();
            // Leaving home never captures, since the start squares 0, 13, 26 and 39 are all among
            // the squares the capture loop below skips; only the stack layout is refreshed.
            for (int i = 1; i <= 16; i++) {
                if (abs_position[button_index] == abs_position[i] && abs_position[button_index] > -1 && i != button_index) {
                    separate();
                }
            }
            // Hands over exactly like the end of a normal move: the second die comes next, or the
            // dice pass on.
            if (one_dice) {
                diceView1[player].setVisibility(View.INVISIBLE);
                next();
            } else if (turn == 1) {
                dice_value = dice_value2;
                turn = 2;
                diceView[player].setVisibility(View.INVISIBLE);
                activate_counter();
            } else {
                diceView1[player].setVisibility(View.INVISIBLE);
                diceViewNumber[player].setVisibility(View.INVISIBLE);
                diceView1Number[player].setVisibility(View.INVISIBLE);
                next();
            }
        } else {
            // Counts from 1, so the tick guard allows exactly steps moves.
            jump_step = 1;
            // Runs steps + 1 intervals so that steps ticks do work. jump_step guards against an
            // extra tick.
            CountDownTimer countDownTimer = new CountDownTimer(jump_interval * (steps + 1), jump_interval) {

                @Override
                public void onTick(long l) {
                    float dx = 0, dy = 0;
                    // One step is one cell, measured from the current board width.
                    float step = back.getWidth() / 15f;
                    if (jump_step <= steps) {
                        // Ring steps apply while position is 1..50, so 50 ring steps take a pawn
                        // from position 1 to 51, the last ring square before its stripe.
                        if ((position[button_index] > 0) && (position[button_index] <= 50)) {

                            // direction of one step depends on the square the pawn is leaving
                            if (((abs_position[button_index] >= 0 && abs_position[button_index] <= 3) || (abs_position[button_index] >= 10 && abs_position[button_index] <= 11) || (abs_position[button_index] >= 18 && abs_position[button_index] <= 22)) || (abs_position[button_index] == 51)) {
                                dx = 0;
                                dy = -step;
                            } else if ((abs_position[button_index] >= 5 && abs_position[button_index] <= 9) || (abs_position[button_index] >= 38 && abs_position[button_index] <= 42) || (((abs_position[button_index] >= 49 && abs_position[button_index] <= 50)))) {
                                dx = -step;
                            } else if (((abs_position[button_index] >= 25 && abs_position[button_index] <= 29) || (abs_position[button_index] >= 36 && abs_position[button_index] <= 37) || (abs_position[button_index] >= 44 && abs_position[button_index] <= 48))) {
                                dy = step;
                            } else if (((abs_position[button_index] >= 12 && abs_position[button_index] <= 16) || (abs_position[button_index] >= 23 && abs_position[button_index] <= 24) || (abs_position[button_index] >= 31 && abs_position[button_index] <= 35))) {
                                dx = step;
                            } else if ((abs_position[button_index] == 4)) {
                                dx = -step;
                                dy = -step;
                            } else if ((abs_position[button_index] == 17)) {
                                dx = step;
                                dy = -step;
                            } else if ((abs_position[button_index] == 30)) {
                                dx = step;
                                dy = step;
                            } else {
                                // The only square left for this branch is 43, which moves one
                                // diagonal step down and to the left.
                                dx = -step;
                                dy = step;
                            }
                            // The ring wraps after square 51, so a pawn on 51 moves on to 0.
                            abs_position[button_index]++;
                            if (abs_position[button_index] == 52) abs_position[button_index] = 0;

                        } else {
                            // From position 51 on, the pawn runs up its colour's finish stripe:
                            // blue upward, green left, yellow down and red right. abs_position
                            // takes that colour's marker (-2..-5), so the pawn no longer matches
                            // any ring square.
                            if ((button_index >= 1) && (button_index <= 4)) {
                                dy = -step;
                                abs_position[button_index] = -2;
                            }

                            if ((button_index >= 5) && (button_index <= 8)) {
                                dx = -step;
                                abs_position[button_index] = -3;
                            }

                            if ((button_index >= 9) && (button_index <= 12)) {
                                dy = step;
                                abs_position[button_index] = -4;
                            }
                            if ((button_index >= 13) && (button_index <= 16)) {
                                dx = step;
                                abs_position[button_index] = -5;
                            }
                        }

                        // step is reused to hold the new coordinate.
                        step = button[button_index].getX() + dx;
                        button[button_index].setX(step);
                        pointer[button_index].setX(step);

                        step = button[button_index].getY() + dy;
                        button[button_index].setY(step);
                        pointer[button_index].setY(step - pointer[button_index].getWidth() * 0.75f + back.getY());

                        song.start();
                        // position advances once per tick in both branches, which keeps it in step
                        // with the squares actually moved.
                        position[button_index]++;
                        jump_step++;
                    }
                }

                @Override
                public void onFinish() {
                    // The eight listed squares are safe, so landing there only plays the safe
                    // sound.
                    if (abs_position[button_index] != 0 && abs_position[button_index] != 8 && abs_position[button_index] != 13 && abs_position[button_index] != 21 && abs_position[button_index] != 26 && abs_position[button_index] != 34 && abs_position[button_index] != 39 && abs_position[button_index] != 47) {
                        for (int i = 1; i <= 16; i++) {
                            // The whole current seat is skipped, so a seat's own two colours never
                            // capture each other.
                            int a1 = player + (player - 1) * 7;
                            if (i >= a1 && i <= a1 + 7) continue;
                            if (abs_position[button_index] == abs_position[i]) {
                                // Each opponent pawn on the landing square goes back to its house
                                // slot (position 0, abs -1) and the mover's seat earns another
                                // roll.
                                play_again = 1;
                                position[i] = 0;
                                abs_position[i] = -1;
                                button[i].setY(buttonY[i]);
                                button[i].setX(buttonX[i]);
                                pointer[i].setY(buttonY[i] - pointer[i].getWidth() * 0.75f+ back.getY());
                                pointer[i].setX(buttonX[i]);
                                pointer[i].setText(" ");
                                song_go_home.start();
                            }
                        }
                    } else {
                        safe_zone.start();
                    }
                    // Records the landing x as the new unshifted base before stacks are laid out.
                    x_normal[button_index] = button[button_index].getX();
                    for (int i = 1; i <= 16; i++) {
                        // separate() runs once for each other pawn on the same square, and once
                        // for every i while the pawn is in its stripe. It only repositions and
                        // relabels, so repeated calls give the same layout.
                        if (abs_position[button_index] == abs_position[i] && abs_position[button_index] > -1 && i != button_index || position[button_index] > 51) {
                            separate();
                        }
                    }

                    // Reaching 57 finishes the pawn and grants another roll.
                    if (position[button_index] == 57) {
                        int a;
                        play_again = 1;
                        home_sound.start();
                        // First pawn index of the current seat, so a..a+7 are all its pawns.
                        a = (player) + (player - 1) * 7;
                        arrange();
                        // When all eight of the seat's pawns are at 57, the seat wins.
                        if ((position[a] == 57) && (position[a + 1] == 57) && (position[a + 2] == 57) && (position[a + 3] == 57) && (position[a + 4] == 57) && (position[a + 5] == 57) && (position[a + 6] == 57) && (position[a + 7] == 57)) {
                            // A winning seat gets no extra roll.
                            play_again = 0;
                            player_win[player] = 1;
                            diceView[player].setEnabled(false);
                            winner[player].setVisibility(View.VISIBLE);
                            winner1[player].setVisibility(View.VISIBLE);
                            // Both badges show the current rank, and trophy_number moves on for
                            // the next seat that finishes.
                            winner[player].setBackgroundResource(imageArray_winner[trophy_number]);
                            winner1[player].setBackgroundResource(imageArray_winner[trophy_number]);
                            trophy_number++;
                            all_home.start();
                            // Seat 1 plays confetti 1 and 2, and seat 2 plays 3 and 4.
                            if (player == 1) {
                                confetti[1].playAnimation();
                                confetti[2].playAnimation();
                                confetti[1].setVisibility(View.VISIBLE);
                                confetti[2].setVisibility(View.VISIBLE);
                            } else {
                                confetti[3].playAnimation();
                                confetti[4].playAnimation();
                                confetti[3].setVisibility(View.VISIBLE);
                                confetti[4].setVisibility(View.VISIBLE);
                            }

                            // A 5-second celebration runs before check_next_player decides whether
                            // the game is over.
                            CountDownTimer countDownTimer = new CountDownTimer(5000, 100) {
                                @Override
                                public void onTick(long l) {
                                }

                                @Override
                                public void onFinish() {
                                    check_next_player();
                                }
                            };
                            countDownTimer.start();

                            // Returns so that no hand-over happens while the winner delay is
                            // running.
                            return;
                        }
                        // A finished pawn that does not end the game hands over like a normal
                        // move; play_again stays 1, so next() keeps the same seat.
                        if (turn == 1) {
                            if (one_dice) {
                                diceView1[player].setVisibility(View.INVISIBLE);
                                next();
                            } else {
                                dice_value = dice_value2;
                                turn = 2;
                                diceView[player].setVisibility(View.INVISIBLE);
                                activate_counter();
                            }
                        } else {

                            diceView1[player].setVisibility(View.INVISIBLE);
                            diceViewNumber[player].setVisibility(View.INVISIBLE);
                            diceView1Number[player].setVisibility(View.INVISIBLE);
                            next();
                        }
                        return;


                    }

                    // A normal move ends here: with two dice the second die is played next,
                    // otherwise the dice pass on.
                    if (turn == 1) {
                        if (one_dice) {
                            diceView1[player].setVisibility(View.INVISIBLE);
                            next();
                        } else {
                            dice_value = dice_value2;
                            turn = 2;
                            diceView[player].setVisibility(View.INVISIBLE);
                            activate_counter();
                        }
                    } else {

                        diceView1[player].setVisibility(View.INVISIBLE);
                        diceViewNumber[player].setVisibility(View.INVISIBLE);
                        diceView1Number[player].setVisibility(View.INVISIBLE);
                        next();
                    }

                }

            };

            countDownTimer.start();

        }

    }

    /**
     * Stops every sound while the activity is in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        song.stop();
        song_go_home.stop();
        safe_zone.stop();
        all_home.stop();
        home_sound.stop();
        dice_throw.stop();
        music.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The players made in onCreate, or stopped in onPause, are released before new ones
        // replace them.
        song.release();
        song = MediaPlayer.create(this, R.raw.jump4);
        song_go_home.release();
        song_go_home = MediaPlayer.create(this, R.raw.kalimb);
        safe_zone.release();
        safe_zone = MediaPlayer.create(this, R.raw.safe_zone);
        all_home.release();
        all_home = MediaPlayer.create(this, R.raw.win_sound);
        home_sound.release();
        home_sound = MediaPlayer.create(this, R.raw.home6);
        dice_throw.release();
        dice_throw = MediaPlayer.create(this, R.raw.dice_throw2);

        // Background music restarts only when it is switched on, and its volume is taken from the
        // current slider value.
        if (authorize_music == 1) {
            music.release();
            music = MediaPlayer.create(this, R.raw.prompting);
            music.setLooping(true);
            music.start();
            log1 = (float) (Math.log(maxVolume - currentProgress) / Math.log(maxVolume));
            music.setVolume(1 - log1, 1 - log1);
        } else {
            music.stop();
        }

    }

    /**
     * Redraws the stack on the square where pawn button_index now stands. In a stripe (position >
     * 51) it only relabels pawns of that colour at the same position. On the ring it lays out
     * every colour group on the square side by side from x_normal, one 3/8-cell shift per colour,
     * and labels each group with its count.
     */
    public void separate() {
        // num_player starts at 4, so the ring pass below covers all four colour groups.
        int a, b, stacked, a1, num_player = 4;
        int shift;

        if (position[button_index] > 51) {
            if ((1 <= button_index) && (button_index <= 4)) num_player = 1;
            if ((5 <= button_index) && (button_index <= 8)) num_player = 2;
            if ((9 <= button_index) && (button_index <= 12)) num_player = 3;
            if ((13 <= button_index) && (button_index <= 16)) num_player = 4;
            a = num_player + (num_player - 1) * 3;
            stacked = 0;

            for (a1 = a; a1 <= (a + 3); a1++) {

                // The count includes the moved pawn itself, so stacked is at least 1.
                if ((position[a1] == position[button_index])) {
                    stacked++;
                }
            }
            if (stacked > 0) {
                for (b = a; b <= (a + 3); b++) {
                    if ((position[b] == position[button_index])) {
                        if (stacked == 1) {
                            pointer[b].setText(" ");
                        } else {
                            pointer[b].setText(String.valueOf(stacked));
                            pointer[b].setTextColor(Color.parseColor("#FF0000"));
                            pointer[b].setGravity(Gravity.CENTER_HORIZONTAL);
                        }
                    }
                }
            }

            return;
        }

        stacked = 0;
        shift = 0;

        // For example, two blue pawns and one red pawn on square 5: the blue pair stays at
        // x_normal with the label 2, and the red pawn shifts 3/8 of a cell with a blank label.
        for (a = 1; a <= num_player; a++) {
            a1 = a + (a - 1) * 3;
            for (b = a1; b <= (a1 + 3); b++) {
                if ((abs_position[b] == abs_position[button_index])) {
                    // Colours are laid out in group order, so the first colour present on the
                    // square is never shifted.
                    button[b].setX(x_normal[b] + (b_width * 3 / 4) * shift / 2);
                    pointer[b].setX(button[b].getX());
                    stacked++;
                }

            }
            if (stacked > 0) {
                for (b = a1; b <= (a1 + 3); b++) {
                    if ((abs_position[b] == abs_position[button_index])) {
                        if (stacked == 1) {
                            pointer[b].setText(" ");
                        } else {
                            pointer[b].setText(String.valueOf(stacked));
                            pointer[b].setTextColor(Color.parseColor("#FF0000"));
                            pointer[b].setGravity(Gravity.CENTER_HORIZONTAL);
                            pointer[b].setTextSize(b_width / 4);
                        }
                    }
                }
                shift++;
                stacked = 0;
            }


        }

    }

    /**
     * Lays out a finished pawn in its colour's finish stripe next to the board centre. Each
     * blueArrived..redArrived counter advances by half of 3/4 of a cell per arrival, so pawns do
     * not overlap. The pointer is hidden because a finished pawn takes no taps.
     */
    public void arrange() {
        if ((button_index >= 1) && (button_index <= 4)) {
            blueArrived++;

            // For example, with b_width 40 px, the second blue arrival sits at x = 240 + 30 * 2 /
            // 2 = 270.
            button[button_index].setX(b_width * 6 + (b_width * 3 / 4) * blueArrived / 2);
            // The pawn's bottom edge rests on the row 9 line.
            button[button_index].setY(b_width * 9 - button[button_index].getHeight());
            pointer[button_index].setVisibility(View.INVISIBLE);

        }
        if ((button_index >= 9) && (button_index <= 12)) {
            yellowArrived++;

            button[button_index].setX(b_width * 6 + (b_width * 3 / 4) * yellowArrived / 2);
            pointer[button_index].setVisibility(View.INVISIBLE);

        }

        if ((button_index >= 5) && (button_index <= 8)) {
            greenArrived++;

            // Green pawns line up vertically, offset along y in the same way as blue pawns along
            // x.
            button[button_index].setY(b_width * 6 + (b_width * 3 / 4) * greenArrived / 2);
            button[button_index].setX(b_width * 9 - button[button_index].getWidth());
            pointer[button_index].setVisibility(View.INVISIBLE);

        }
        if ((button_index >= 13) && (button_index <= 16)) {
            redArrived++;

            button[button_index].setY(b_width * 6 + (b_width * 3 / 4) * redArrived / 2);
            pointer[button_index].setVisibility(View.INVISIBLE);

        }

    }

    /**
     * Shows the closing dialog. With player 0 (game over) it credits the coins through savePoints
     * and offers the home page or a new game. With a seat still set it offers save or exit, plus a
     * return button.
     */
    public void end_game_dialog() {
        myDialog = new Dialog(TwoHomesTwoPlayersActivity.this, R.style.CustomDialog);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        myDialog.setContentView(R.layout.alert_dialog);
        TextView alertDescription = myDialog.findViewById(R.id.textView2);
        Button leaveGameButton = myDialog.findViewById(R.id.negative_button);
        Button saveGameButton = myDialog.findViewById(R.id.positive_button);
        Button alertImage = myDialog.findViewById(R.id.alert_image);
        Button return_button = myDialog.findViewById(R.id.return_button);
        textView = myDialog.findViewById(R.id.textView);
        String message;
        String positiveText;
        String negativeText;
        if (player == 0) {
            TextView coins_text = myDialog.findViewById(R.id.coins_text);
            coins_text.setVisibility(View.VISIBLE);
            // savePoints animates textView, so textView has to be taken from this dialog first, as
            // it is above.
            savePoints();
            message = getString(R.string.desc_end_of_game);
            alertImage.setBackgroundResource(R.drawable.ic_local_bar_black_24dp);
            positiveText = getString(R.string.desc_home_page);
            negativeText = getString(R.string.desc_paly_again);
        } else {
            return_button.setVisibility(View.VISIBLE);

            message = getString(R.string.desc_exit_game);
            positiveText = getString(R.string.descr_save_game);
            negativeText = getString(R.string.descr_exit_game);
            alertImage.setBackgroundResource(R.drawable.ic_warning_black_24dp);
        }
        alertImage.setVisibility(View.VISIBLE);

        alertDescription.setText(message);
        saveGameButton.setText(positiveText);
        leaveGameButton.setText(negativeText);

        return_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();

            }
        });

        saveGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the game, the positive button simply closes the game; during play it opens
                // the save dialog.
                if (player == 0) finish();
                else {
                    myDialog.dismiss();
                    prepareToSave();
                }


            }
        });

        leaveGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play again clears the win flags. A resumed game closes, since its snapshot is
                // gone, while a new game restarts the activity.
                if (player == 0) {
                    for (int i = 0; i <= 4; i++) {
                        player_win[i] = 0;
                    }
                    if (fromSavedGames) finish();
                    else recreate();

                } else {
                    finish();

                }
            }
        });

        myDialog.show();

    }

    /**
     * Adds gain to the coin total stored under TEXT and counts the dialog's coin text up from the
     * old total to the new one over 5 seconds, playing the jump sound on each update. For example,
     * a stored 100 with a gain of 35 stores 135 and animates from 100 to 135.
     */
    public void savePoints() {
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        totalPoint = sharedPreferences.getInt(TEXT, 0) + gain;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(TEXT, totalPoint);
        // The new total is committed before the animation starts, so closing the dialog early does
        // not lose coins.
        editor.apply();
        ValueAnimator valueAnimator =
                ValueAnimator.ofInt(totalPoint - gain, totalPoint);

        valueAnimator.setDuration(5000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                textView.setText(valueAnimator.getAnimatedValue().toString());
                song.start();

            }
        });

        valueAnimator.start();
    }

    /**
     * Swaps which die is played first. It exchanges dice_value1 and dice_value2 along with dice_v,
     * redraws both faces, and reruns activate_counter with the new first value. For example, 6 and
     * 2 become 2 and 6.
     */
    public void permutation(View v) {
        for (int i = 1; i <= 16; i++) {
            button[i].clearAnimation();
        }
        int a = dice_value1;
        dice_value1 = dice_value2;
        dice_value2 = a;
        dice_v[1] = dice_value1;
        dice_v[2] = dice_value2;
        diceView[player].setImageResource(imageArray[dice_value1]);
        diceView[player].setVisibility(View.VISIBLE);
        diceView1[player].setImageResource(imageArray[dice_value2]);
        diceView1[player].setVisibility(View.VISIBLE);
        dice_value = dice_v[1];
        // Disables every pawn first, so only pawns movable with the new first value end up
        // enabled.
        for (int i = 1; i <= 16; i++) {
            button[i].setEnabled(false);
            pointer[i].setEnabled(false);
        }
        activate_counter();

    }

    /**
     * Opens the sound dialog, which has a music toggle and a volume slider that is saved to
     * preferences and applied to every player.
     */
    public void soundSetting(View v) {
        myDialog = new Dialog(TwoHomesTwoPlayersActivity.this, R.style.CustomDialog);
        myDialog.setContentView(R.layout.settings_dialog);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        music_button = myDialog.findViewById(R.id.music_button);
        SeekBar seekBar = myDialog.findViewById(R.id.seekBar);
        TextView textView = myDialog.findViewById(R.id.textView);
        seekBar.setProgress(currentProgress);
        textView.setText(currentProgress + "%");
        // The icon shows the action the button will take: volume-off while music plays.
        if (music.isPlaying()) {
            music_button.setBackgroundResource(R.drawable.ic_volume_off_black_24dp);
        } else music_button.setBackgroundResource(R.drawable.ic_volume_up_black_24dp);
        music_button.setOnClickListener(v1 -> {

            if (music.isPlaying()) {
                // Clearing authorize_music keeps onResume from restarting the music.
                authorize_music = 0;
                music.stop();
                music_button.setBackgroundResource(R.drawable.ic_volume_up_black_24dp);
            } else {
                // A new player is needed because the previous one was stopped; that one is released.
                music.release();
                music = MediaPlayer.create(this, R.raw.prompting);
                authorize_music = 1;
                music.start();
                music.setLooping(true);
                music.setVolume(1 - log1, 1 - log1);
                music_button.setBackgroundResource(R.drawable.ic_volume_off_black_24dp);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The value is saved on every change, so the next onCreate starts from it.
                currentProgress = i;
                SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(VOLUME, currentProgress);
                editor.apply();
                textView.setText(currentProgress + "%");
                // Same curve as in onCreate, applied to all seven players at once.
                log1 = (float) (Math.log(maxVolume - currentProgress) / Math.log(maxVolume));
                music.setVolume(1 - log1, 1 - log1);
                song.setVolume(1 - log1, 1 - log1);
                home_sound.setVolume(1 - log1, 1 - log1);
                all_home.setVolume(1 - log1, 1 - log1);
                song_go_home.setVolume(1 - log1, 1 - log1);
                safe_zone.setVolume(1 - log1, 1 - log1);
                dice_throw.setVolume(1 - log1, 1 - log1);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        myDialog.show();

    }

    /**
     * Writes a snapshot of the game to the preferences file named SAVED_GAMES_PREFS. It stores the
     * scalar state, each seat's dice and arrow positions, visibility, enabled and blink flags, and
     * for each pawn its coordinates, label, flags and both positions. retrieveGame reads the same
     * keys.
     */
    public void saveGame() {
        SharedPreferences sharedpreferences = getSharedPreferences(SAVED_GAMES_PREFS, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putFloat("log1", log1);
        editor.putInt("button_index", button_index);
        editor.putInt("trophy_number", trophy_number);
        editor.putInt("user_position", user_position);
        editor.putInt("number_of_players", number_of_players);
        editor.putInt("dice_v1", dice_v[1]);
        editor.putInt("dice_v2", dice_v[2]);
        editor.putInt("dice_value", dice_value);
        editor.putInt("dice_value1", dice_value1);
        editor.putInt("dice_value2", dice_value2);
        editor.putInt("computer_play", computer_play);

        editor.putInt("gain", gain);
        editor.putInt("play_again", play_again);
        editor.putInt("turn", turn);
        editor.putBoolean("one_dice", one_dice);

        // k1..k4 hold blue, yellow, green and red in that order, which differs from the colour
        // group order.
        editor.putInt("k1", blueArrived);
        editor.putInt("k2", yellowArrived);
        editor.putInt("k3", greenArrived);
        editor.putInt("k4", redArrived);

        // Covers all four dice slots, although only slots 1 and 2 are laid out.
        for (int i = 1; i <= 4; i++) {

            editor.putInt("trophyToPlayer" + i, trophyToPlayer[i]);
            editor.putInt("player_" + i + "win", player_win[i]);
            editor.putFloat("diceView" + i + "setX", diceView[i].getX());
            editor.putFloat("diceView1" + i + "setX", diceView1[i].getX());
            editor.putFloat("arrow_button" + i + "setX", arrow_button[i].getX());
            editor.putFloat("diceView" + i + "setY", diceView[i].getY());
            editor.putFloat("diceView1" + i + "setY", diceView1[i].getY());
            editor.putFloat("arrow_button" + i + "setY", arrow_button[i].getY());
            editor.putInt("diceView" + i + "setV", diceView[i].getVisibility());
            editor.putInt("diceView1" + i + "setV", diceView1[i].getVisibility());
            editor.putInt("arrow_button" + i + "setV", arrow_button[i].getVisibility());
            editor.putBoolean("diceView" + i + "setE", diceView[i].isEnabled());
            editor.putBoolean("diceView1" + i + "setE", diceView1[i].isEnabled());
            // A blink is recorded as the presence of any animation on the view.
            if (diceView[i].getAnimation() != null) {
                editor.putBoolean("diceView" + i + "setA", true);
            } else editor.putBoolean("diceView" + i + "setA", false);

            if (diceView1[i].getAnimation() != null) {
                editor.putBoolean("diceView1" + i + "setA", true);
            } else editor.putBoolean("diceView1" + i + "setA", false);

            if (arrow_button[i].getAnimation() != null) {
                editor.putBoolean("arrow_button" + i + "setA", true);
            } else editor.putBoolean("arrow_button" + i + "setA", false);
        }

        editor.putFloat("button_permuteX", button_permute.getX());
        editor.putFloat("button_permute2X", button_permute2.getX());
        editor.putInt("button_permuteV", button_permute.getVisibility());
        editor.putInt("button_permute2V", button_permute2.getVisibility());


        editor.putInt("player", player);

        for (int i = 1; i <= 16; i++) {
            editor.putInt("pointerV" + i, pointer[i].getVisibility());
            editor.putFloat("buttonX" + i, button[i].getX());
            editor.putFloat("pointerX" + i, pointer[i].getX());
            editor.putBoolean("buttonE" + i, button[i].isEnabled());
            editor.putBoolean("pointerE" + i, pointer[i].isEnabled());
            editor.putFloat("buttonY" + i, button[i].getY());
            editor.putFloat("pointerY" + i, pointer[i].getY());

            if (button[i].getAnimation() != null) {
                editor.putBoolean("button" + i + "setA", true);
            } else editor.putBoolean("button" + i + "setA", false);

            // The stack label text is stored as shown, so the stack counts come back without
            // recomputing.
            editor.putString("pointer" + i, pointer[i].getText().toString());
            editor.putInt("abs_position" + i, abs_position[i]);
            editor.putInt("position" + i, position[i]);
            editor.putFloat("x_normal" + i, x_normal[i]);

        }
        editor.putInt("totalPoint", totalPoint);

        // Written asynchronously; prepareToSave finishes the activity right after this call.
        editor.apply();

    }

    /**
     * Restores the snapshot written by saveGame and then clears the file, so a saved game can be
     * continued only once.
     */
    public void retrieveGame() {
        // Recomputed so the restored label sizes match the current board.
        b_width = back.getWidth() / 15f;
        SharedPreferences sharedpreferences = getSharedPreferences(SAVED_GAMES_PREFS, MODE_PRIVATE);
        blueArrived = sharedpreferences.getInt("k1", 1);
        yellowArrived = sharedpreferences.getInt("k2", 1);
        greenArrived = sharedpreferences.getInt("k3", 1);
        redArrived = sharedpreferences.getInt("k4", 1);
        button_index = sharedpreferences.getInt("button_index", 1);
        trophy_number = sharedpreferences.getInt("trophy_number", 1);

        user_position = sharedpreferences.getInt("user_position", 1);
        turn = sharedpreferences.getInt("turn", 1);

        number_of_players = sharedpreferences.getInt("number_of_players", 1);
        // One blink animation is shared by every restored view that was blinking.
        animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        dice_v[1] = sharedpreferences.getInt("dice_v1", 6);
        dice_v[2] = sharedpreferences.getInt("dice_v2", 6);
        dice_value = sharedpreferences.getInt("dice_value", 6);
        dice_value1 = sharedpreferences.getInt("dice_value1", 6);
        dice_value2 = sharedpreferences.getInt("dice_value2", 6);
        computer_play = sharedpreferences.getInt("computer_play", 0);

        gain = sharedpreferences.getInt("gain", 0);
        play_again = sharedpreferences.getInt("play_again", 0);
        one_dice = sharedpreferences.getBoolean("one_dice", false);
        button_permute.setX(sharedpreferences.getFloat("button_permuteX", 0));
        button_permute2.setX(sharedpreferences.getFloat("button_permute2X", 0));
        // The stored int is a View visibility constant; the default 0 is View.VISIBLE.
        button_permute.setVisibility(sharedpreferences.getInt("button_permuteV", 0));
        button_permute2.setVisibility(sharedpreferences.getInt("button_permute2V", 0));

        // player has to be restored before the face images, because it selects which seat's dice
        // to redraw.
        player = sharedpreferences.getInt("player", 1);
        diceView[player].setImageResource(imageArray[dice_v[1]]);
        diceView1[player].setImageResource(imageArray[dice_v[2]]);
        totalPoint = sharedpreferences.getInt("totalPoint", 0);
        for (int i = 1; i <= 4; i++) {
            trophyToPlayer[i] = sharedpreferences.getInt("trophyToPlayer" + i, 0);
            player_win[i] = sharedpreferences.getInt("player_" + i + "win", 0);
            diceView[i].setX(sharedpreferences.getFloat("diceView" + i + "setX", 0));
            diceView1[i].setX(sharedpreferences.getFloat("diceView1" + i + "setX", 0));
            arrow_button[i].setX(sharedpreferences.getFloat("arrow_button" + i + "setX", 0));
            diceView[i].setY(sharedpreferences.getFloat("diceView" + i + "setY", 0));
            diceView1[i].setY(sharedpreferences.getFloat("diceView1" + i + "setY", 0));
            arrow_button[i].setY(sharedpreferences.getFloat("arrow_button" + i + "setY", 0));
            diceView[i].setVisibility(sharedpreferences.getInt("diceView" + i + "setV", 0));
            diceView1[i].setVisibility(sharedpreferences.getInt("diceView1" + i + "setV", 0));
            arrow_button[i].setVisibility(sharedpreferences.getInt("arrow_button" + i + "setV", 0));
            diceView[i].setEnabled(sharedpreferences.getBoolean("diceView" + i + "setE", false));
            diceView1[i].setEnabled(sharedpreferences.getBoolean("diceView1" + i + "setE", false));
            if (sharedpreferences.getBoolean("diceView" + i + "setA", false)) {
                diceView[i].startAnimation(animation);
            }
            if (sharedpreferences.getBoolean("diceView1" + i + "setA", false)) {
                diceView1[i].startAnimation(animation);
            }

            if (sharedpreferences.getBoolean("arrow_button" + i + "setA", false)) {
                arrow_button[i].startAnimation(animation);
            }
            if (trophyToPlayer[i] > 0) {
                winner[i].setBackgroundResource(imageArray_winner[trophyToPlayer[i]]);
            }

        }

        for (int i = 1; i <= 16; i++) {
            // With no stored value the default 0 (View.VISIBLE) shows the pawn.
            button[i].setVisibility(sharedpreferences.getInt("buttonV" + i, 0));
            pointer[i].setVisibility(sharedpreferences.getInt("pointerV" + i, 0));

            button[i].setX(sharedpreferences.getFloat("buttonX" + i, 0));
            pointer[i].setX(sharedpreferences.getFloat("pointerX" + i, 0));
            button[i].setEnabled(sharedpreferences.getBoolean("buttonE" + i, false));
            pointer[i].setEnabled(sharedpreferences.getBoolean("pointerE" + i, false));

            // Stack labels are always drawn in red, matching the colour separate() uses.
            pointer[i].setTextColor(Color.parseColor("#FF0000"));

            button[i].setY(sharedpreferences.getFloat("buttonY" + i, 0));
            pointer[i].setY(sharedpreferences.getFloat("pointerY" + i, 0));

            if (sharedpreferences.getBoolean("button" + i + "setA", false)) {
                button[i].startAnimation(animation);
            }

            pointer[i].setText(sharedpreferences.getString("pointer" + i, ""));
            pointer[i].setGravity(Gravity.CENTER_HORIZONTAL);
            pointer[i].setTextSize(b_width / 4);
            abs_position[i] = sharedpreferences.getInt("abs_position" + i, 0);
            position[i] = sharedpreferences.getInt("position" + i, 0);
            x_normal[i] = sharedpreferences.getFloat("x_normal" + i, 5);
        }
        // Empties this game's file after reading it.
        sharedpreferences.edit().clear().apply();

    }

    /**
     * Asks for a save name and, after a 3-second wait, writes the snapshot and adds the game to
     * the saved-games lists before closing the activity.
     */
    public void prepareToSave() {
        myDialog = new Dialog(TwoHomesTwoPlayersActivity.this, R.style.CustomDialog);
        myDialog.setContentView(R.layout.save_game_dialog);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        EditText gameNameEditText = myDialog.findViewById(R.id.editTextSaveGame);
        Button cancelSaving = myDialog.findViewById(R.id.cancelSaveGame);
        Button goSaving = myDialog.findViewById(R.id.buttonSaveGame);


        cancelSaving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        goSaving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names need at least 3 characters.
                if (gameNameEditText.getText() == null || gameNameEditText.getText().length() < 3) {
                    Toast.makeText(TwoHomesTwoPlayersActivity.this, getString(R.string.descr_type_more_than), Toast.LENGTH_LONG).show();
                    return;
                }
                // The name becomes a preferences file name: it may hold no path separator, nor
                // be the name of the app's own files.
                if (gameNameEditText.getText().toString().contains("/") || gameNameEditText.getText().toString().equals(SHARED_PREFS) || gameNameEditText.getText().toString().equals("saveGamesData")) {
                    Toast.makeText(TwoHomesTwoPlayersActivity.this, getString(R.string.descr_name_not_allowed), Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(TwoHomesTwoPlayersActivity.this, getString(R.string.desc_saving_your_game), Toast.LENGTH_LONG).show();

                SAVED_GAMES_PREFS = gameNameEditText.getText().toString();
                // Any move or computer timer created from now on runs with 10 ms steps, so a move
                // started during the wait finishes well inside the 3 seconds before saveGame reads
                // the board.
                jump_interval = 10;
                CountDownTimer countDownTimer = new CountDownTimer(3000, 2) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        saveGame();
                        // Three parallel JSON lists (names, a marker and dates) describe the saved
                        // games; the entries at the same index belong to one game.
                        SharedPreferences sh = TwoHomesTwoPlayersActivity.this.getSharedPreferences("saveGamesData", Context.MODE_PRIVATE);
                        Gson gson = new Gson();
                        String json = sh.getString("NamesJson", null);
                        // The raw ArrayList type lets Gson read the stored lists back as lists of
                        // strings.
                        Type type = new TypeToken<ArrayList>() {
                        }.getType();
                        NamesArray = gson.fromJson(json, type);

                        if (NamesArray == null) {
                            NamesArray = new ArrayList<>();
                        }

                        // The name is appended last, so the new game's index is the same in all
                        // three lists.
                        NamesArray.add(SAVED_GAMES_PREFS);


                        gson = new Gson();
                        json = sh.getString("ActivityJson", null);

                        type = new TypeToken<ArrayList>() {
                        }.getType();
                        ActivityArray = gson.fromJson(json, type);

                        if (ActivityArray == null) {
                            ActivityArray = new ArrayList<>();
                        }

                        // A fixed marker is appended to keep ActivityJson the same length as
                        // NamesJson.
                        ActivityArray.add("bb");
                        SharedPreferences.Editor editor = sh.edit();
                        editor.putString("ActivityJson", gson.toJson(ActivityArray));
                        editor.putString("NamesJson", gson.toJson(NamesArray));

                        json = sh.getString("DateJson", null);
                        type = new TypeToken<ArrayList>() {
                        }.getType();
                        DateArray = gson.fromJson(json, type);

                        if (DateArray == null) {
                            DateArray = new ArrayList<>();
                        }
                        Date now = Calendar.getInstance().getTime();
                        // The date and time are formatted in the device's default locale style.
                        String formattedDate = DateFormat.getDateTimeInstance().format(now);
                        DateArray.add(formattedDate);

                        editor.putString("DateJson", gson.toJson(DateArray));

                        editor.apply();
                        // Closes the game after saving.
                        finish();

                    }

                };
                countDownTimer.start();
            }
        });
        myDialog.show();

    }

    /**
     * Opens the resume dialog for the saved game picked by the IndexOfGameToDelete extra. It
     * resets and hides the board, shows the prize stored with that save, and on continue restores
     * the snapshot and removes the game from the saved-games lists.
     */
    public void init() {
        myDialog = new Dialog(TwoHomesTwoPlayersActivity.this, R.style.CustomDialog);
        myDialog.setContentView(R.layout.continue_dialog);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        myDialog.setCancelable(false);

        start = 0;
        b_width = back.getWidth() / 15f;
        int i;
        for (i = 1; i <= 16; i++) {
            button[i].setEnabled(false);
            pointer[i].setEnabled(false);
        }
        for (i = 1; i <= 16; i++) {
            position[i] = 0;


        }
        for (i = 1; i <= 16; i++) {
            abs_position[i] = -1;
        }
        for (i = 1; i <= 4; i++) {
            diceView[i].setEnabled(false);
        }
        for (i = 1; i <= 4; i++) {
            diceView[i].setVisibility(View.INVISIBLE);
        }
        for (i = 1; i <= 4; i++) {
            diceView1[i].setEnabled(false);
            arrow_button[i].setVisibility(View.INVISIBLE);
        }
        for (i = 1; i <= 4; i++) {
            diceView1[i].setVisibility(View.INVISIBLE);
        }
        for (i = 1; i <= 4; i++) {
            diceView[i].setVisibility(View.INVISIBLE);
            diceViewAnimated[i].setVisibility(View.INVISIBLE);
        }
        for (i = 1; i <= 4; i++) {
            diceView1[i].setEnabled(false);
        }
        for (i = 1; i <= 4; i++) {
            diceView1[i].setVisibility(View.INVISIBLE);
            diceView1Animated[i].setVisibility(View.INVISIBLE);
            diceViewNumber[i].setVisibility(View.INVISIBLE);
            diceView1Number[i].setVisibility(View.INVISIBLE);

            confetti[i].setVisibility(View.INVISIBLE);

        }

        for (i = 1; i <= 16; i++) {
            button[i].setVisibility(View.INVISIBLE);
            pointer[i].setVisibility(View.INVISIBLE);

        }
        // Lays out the views once; retrieveGame then overwrites their saved coordinates.
        init_position_views();
        SharedPreferences sh = TwoHomesTwoPlayersActivity.this.getSharedPreferences("saveGamesData", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sh.getString("NamesJson", null);
        Type type = new TypeToken<ArrayList>() {
        }.getType();
        NamesArray = gson.fromJson(json, type);
        if (ActivityArray == null) {
            ActivityArray = new ArrayList<>();
        }

        IndexOfGameToDelete = getIntent().getIntExtra("IndexOfGameToDelete", 0);
        // The saved-games list gives the name of this game's preferences file.
        SAVED_GAMES_PREFS = NamesArray.get(IndexOfGameToDelete);
        SharedPreferences sharedPreferences = getSharedPreferences(SAVED_GAMES_PREFS, MODE_PRIVATE);
        // Reads only the prize for the summary; the full state is loaded when continue is pressed.
        gain = sharedPreferences.getInt("gain", 0);

        TextView summary = myDialog.findViewById(R.id.summary_view);
        summary.setText(getString(R.string.desc_youWerePlayingFor) + gain + getString(R.string.desc_coins));

        Button alertImage = myDialog.findViewById(R.id.return_button);
        alertImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        red_house = myDialog.findViewById(R.id.red_house);
        red_house.setText(getString(R.string.desc_continueGame));
        red_house.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Restores the snapshot first; the animated dice and number labels are not stored
                // in it, so they are placed again below.
                retrieveGame();
                diceViewAnimated[1].setX(b_width * 5.5f);
                diceView1Animated[1].setX(b_width * 7.5f);
                diceViewAnimated[2].setX(b_width * 5.5f);
                diceView1Animated[2].setX(b_width * 7.5f);
                diceViewAnimated[2].setY(back.getY() - diceView[2].getHeight());
                diceView1Animated[2].setY(back.getY() - diceView1[2].getHeight());

                diceViewNumber[1].setX(b_width * 5.5f + diceView[1].getWidth() * 0.5f - diceViewNumber[1].getWidth() * 0.5f);
                diceView1Number[1].setX(b_width * 7.5f + diceView1[1].getWidth() * 0.5f - diceView1Number[1].getWidth() * 0.5f);
                diceViewNumber[2].setX(b_width * 5.5f + diceView[2].getWidth() * 0.5f - diceViewNumber[2].getWidth() * 0.5f);
                diceView1Number[2].setX(b_width * 7.5f + diceView1[2].getWidth() * 0.5f - diceView1Number[2].getWidth() * 0.5f);
                diceViewNumber[2].setY(diceView[2].getY() - diceViewNumber[2].getHeight());
                diceView1Number[2].setY(diceView1[2].getY() - diceView1Number[2].getHeight());

                SharedPreferences sh = TwoHomesTwoPlayersActivity.this.getSharedPreferences("saveGamesData", Context.MODE_PRIVATE);
                // The same index is removed from all three lists, so they stay aligned and the
                // resumed game leaves the saved-games list.
                NamesArray.remove(IndexOfGameToDelete);
                SharedPreferences.Editor editor = sh.edit();

                Gson gson = new Gson();
                String json = sh.getString("ActivityJson", null);

                Type type = new TypeToken<ArrayList>() {
                }.getType();
                ActivityArray = gson.fromJson(json, type);

                if (ActivityArray == null) {
                    ActivityArray = new ArrayList<>();
                }

                ActivityArray.remove(IndexOfGameToDelete);
                editor.putString("ActivityJson", gson.toJson(ActivityArray));

                gson = new Gson();
                editor.putString("NamesJson", gson.toJson(NamesArray));

                // The second apply() below also writes DateJson; both commits go to the same
                // saveGamesData file.
                editor.apply();

                json = sh.getString("DateJson", null);
                type = new TypeToken<ArrayList>() {
                }.getType();
                DateArray = gson.fromJson(json, type);

                if (DateArray == null) {
                    DateArray = new ArrayList<>();
                }

                DateArray.remove(IndexOfGameToDelete);

                editor.putString("DateJson", gson.toJson(DateArray));

                editor.apply();

                // Marks play as started; the restored state decides whose turn it is.
                start = 1;
                myDialog.dismiss();
            }

        });
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        myDialog.show();

    }
}
