/*
 * Runs a four-seat Ludo-style board game on one screen. There are sixteen pieces, and seat s owns
 * pieces 4s-3 to 4s. A turn starts in dice_Roll and goes to activate_counter, then to a piece
 * click or, for a computer seat, take_decision. From there operation and count animate the move,
 * captures and finishing, and then return to activate_counter for the second die or call next for
 * the next seat. All rules work on shared arrays: position counts a piece's steps from its yard,
 * and abs_position holds its square on the common 52-square loop. A game can be saved to
 * SharedPreferences and resumed later.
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

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

/**
 * Per-seat arrays are sized 5 and per-piece arrays are sized 17, so seats index from 1 to 4 and
 * pieces from 1 to 16. Slot 0 of each is unused, and the loops in this class start at 1 on
 * purpose.
 */
public class ThirdAct extends AppCompatActivity {
    /**
     * The board layout. Its width divided by 15 gives b_width, the size of one board cell, which
     * every placement in this class uses.
     */
    ConstraintLayout back;
    /**
     * A single dialog field shared by the start, back, save, end and settings screens. Each screen
     * replaces it or reloads its content, and the listeners dismiss whichever one it holds at that
     * moment.
     */
    Dialog myDialog;
    Button[] arrow_button = new Button [5];
    MediaPlayer all_home;
    Button cancel_button,music_button,red_house, save_button;
    TextView textView,textViewPlayer1,textViewPlayer2,textViewPlayer3,textViewPlayer4;
    int[]imageArray_winner;
    /**
     * Name of the app-wide preferences file. It holds the coin total under TEXT, the highest
     * unlocked level under LEVEL and the volume under VOLUME.
     */
    public static final String SHARED_PREFS = "sharedPrefs";
    public static final String TEXT = "text";
    public static final String LEVEL = "LEVEL";
    public static final String VOLUME = "volume";
    /**
     * stepIndex counts hops inside count's move timer. The four Arrived counters count the
     * finished pieces of each colour, and arrange uses them to space those pieces in the centre.
     */
    int stepIndex,blueArrived,yellowArrived,greenArrived,redArrived;
    MediaPlayer home_sound, song, song_go_home, safe_zone, dice_throw,music;
    /**
     * Pixel size of one cell, equal to the board width divided by 15. It stays 0 until the board
     * has been laid out, so it is measured again in the click handlers and in count.
     */
    float b_width;
    Button[] button = new Button[17];
    Button button_permute, button_permute2;
    /**
     * Index (1 to 16) of the piece taken for the current move. activate_counter, take_decision and
     * the click handlers set it, and operation, count, separate and arrange read it.
     */
    public int button_index = 0;
    /**
     * last_movable is the highest-numbered piece marked movable, because activate_counter scans
     * upward and the last match wins. trophy_number is the finishing rank the next seat to
     * complete will get, starting at 1.
     */
    int last_movable, trophy_number = 1;
    /**
     * gain is the number of coins at stake in a coin game. level is the highest unlocked level
     * read from preferences. level_playing is the level of this game; a negative value marks a
     * coin game rather than a level game.
     */
    int gain, level,level_playing;
    /**
     * dice_value is the die currently being applied to a move. dice_value1 and dice_value2 are the
     * first and second die in the order they will be used.
     */
    int dice_value, dice_value1, dice_value2;
    /**
     * The seat whose turn it is, from 1 to 4. stopPlay sets it to 0, and end_game_dialog and the
     * save guards read 0 as the end of the game.
     */
    int player;
    /**
     * Unshifted X of each piece on its square. Stack offsets in separate and operation are always
     * added to this base, never to the current X, so repeated layouts do not drift.
     */
    float[] x_normal = new float[17];
    /**
     * When play_again is 1, next() gives the same seat another turn and then clears the flag. A
     * six, a double six, a capture and a piece reaching home set it. totalPoint holds the coin
     * total after savePoints.
     */
    int number_of_players = 4, play_again = 0, totalPoint;
    CountDownTimer moveTimer;
    /**
     * Die-face drawables indexed directly by die value 1 to 6. Slots 0 and 7 stay empty.
     */
    int[] imageArray;
    /**
     * diceView holds the first die of each seat and diceView1 the second. The Number text views
     * are shown only in two-dice mode, and the Animated views play during the one-second roll.
     */
    ImageView[] diceView = new ImageView[5];
    ImageView[] diceView1 = new ImageView[5];
    TextView [] diceViewNumber= new TextView[5];
    TextView [] diceView1Number= new TextView[5];
    LottieAnimationView[] diceViewAnimated = new LottieAnimationView[5];
    LottieAnimationView[] diceView1Animated = new LottieAnimationView[5];
    long moveDuration;
    Intent intent;
    /**
     * Small label above each piece. It shows how many pieces of the same seat share its square,
     * and is blank when the piece is alone.
     */
    Button[] pointer = new Button[17];
    /**
     * Steps made by each piece: 0 in the yard, 1 on its start square, up to 51 along the loop, 52
     * to 56 in its home column and 57 when finished. stopPlay also sets 57 to freeze every piece.
     */
    int[] position = new int[17];
    /**
     * Square of each piece on the shared loop (0 to 51), so pieces of different seats can be
     * compared. The value is -1 in the yard, -2 to -5 in the home column of seats 1 to 4, and -10
     * after stopPlay.
     */
    int[] abs_position = new int[17];
    /**
     * 1 when a seat has brought all four pieces home. check_next_player sums this array and next()
     * skips seats marked 1. For a new game it is replaced by the array passed in the intent.
     */
    int[] player_win = {0,0,0,0,0};
    /**
     * trophyToPlayer keeps each seat's finishing rank (0 means none) so a save can redraw the
     * trophies. changed_state marks the seats that finished during this session.
     */
    int[] trophyToPlayer= {0,0,0,0,0}, changed_state = new int[5];
    Button[] winner = new Button[5];
    /**
     * Base coin stakes: gain_person for a game between people only, gain_computer for a game
     * against the computer. initialisation adds a bonus that depends on how many seats are
     * playing.
     */
    int gain_person=25, gain_computer=10;
    /**
     * one_dice switches to single-die play. user_won records that the user's seat finished.
     * stop_watching records that the user declined to watch the rest of a game, and it stops
     * computer seats from rolling on their own.
     */
    boolean one_dice = false, user_won = false, stop_watching = false;
    /**
     * computer_play 1 means every seat except user_position is played by take_decision. turn is 1
     * while the first die is in use and 2 for the second. authorize_music 1 makes onResume start
     * the looping background music.
     */
    int computer_play, user_position, turn = 1,authorize_music;
    /**
     * 1 for each piece that can use dice_value. It is rebuilt for all sixteen pieces at the start
     * of every activate_counter call.
     */
    int[] can_move = new int[17];
    /**
     * Set to 1 once the continue button of the start or resume dialog has been pressed.
     */
    int start = 0;
    /**
     * The last roll in the order it will be used: dice_v[1] first, then dice_v[2]. next() and
     * retrieveGame draw the dice faces from these values.
     */
    int[] dice_v={0, 0,0};
    Animation animation;
    /**
     * Name of the preferences file for the current save. It is the name the user typed, or the one
     * chosen from the saved list when resuming.
     */
    String SAVED_GAMES_PREFS;
    boolean fromSavedGames;
    /**
     * Volume from 0 to maxVolume as set on the seek bar. It is stored under VOLUME and turned into
     * log1.
     */
    int currentProgress=5, maxVolume=100;
    /**
     * Three lists stored as JSON in the saveGamesData file and kept aligned by index: the game
     * name, a fixed marker and the save date. Adding or removing an entry must touch all three at
     * the same index.
     */
    ArrayList<String> NamesArray = new ArrayList<String>(), ActivityArray = new ArrayList<String>(), DateArray = new ArrayList<String>();
    /**
     * Milliseconds per hop of a moving piece. It is also the unit of the pauses before computer
     * turns. prepareToSave lowers it to 10.
     */
    long jump_interval = 300;
    /**
     * Log-scaled volume factor. Each sound plays at 1 - log1.
     */
    float log1=1;
    /**
     * Index into the three saved-game lists of the game being resumed. init reads the name at this
     * index and deletes all three entries at it once the game is loaded.
     */
    int IndexOfGameToDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ludiew);

        // Keeps the screen on for as long as this activity is in front, so a long computer turn
        // does not let the device sleep.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        textViewPlayer1 = findViewById(R.id.textViewPlayer1);
        textViewPlayer2 = findViewById(R.id.textViewPlayer2);
        textViewPlayer3 = findViewById(R.id.textViewPlayer3);
        textViewPlayer4 = findViewById(R.id.textViewPlayer4);

        // Pieces are numbered by seat: seat 1 owns 1 to 4, seat 2 owns 5 to 8, seat 3 owns 9 to 12
        // and seat 4 owns 13 to 16. The rules find a seat's first piece as p+(p-1)*3, which is
        // 4p-3.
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
        arrow_button[1]=findViewById(R.id.arrow1);
        arrow_button[2]=findViewById(R.id.arrow2);
        arrow_button[3]=findViewById(R.id.arrow3);
        arrow_button[4]=findViewById(R.id.arrow4);
        back = findViewById(R.id.back);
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
        winner[1]=findViewById(R.id.button1);
        winner[2]=findViewById(R.id.button2);
        winner[3]=findViewById(R.id.button3);
        winner[4]=findViewById(R.id.button4);
        // These players are replaced in onResume, which always runs after onCreate, so the ones
        // created here only serve until the first resume.
        song = MediaPlayer.create(ThirdAct.this, R.raw.kalimb_3);
        song_go_home = MediaPlayer.create(ThirdAct.this, R.raw.kalimb);
        safe_zone = MediaPlayer.create(ThirdAct.this, R.raw.safe_zone);
        all_home = MediaPlayer.create(ThirdAct.this, R.raw.win_sound);
        home_sound = MediaPlayer.create(ThirdAct.this, R.raw.home6);
        dice_throw = MediaPlayer.create(ThirdAct.this, R.raw.dice_throw2);
        music=MediaPlayer.create(ThirdAct.this, R.raw.prompting);
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        // Defaults to 10 when no volume has been stored yet. The literal key is the same string as
        // the VOLUME constant that soundSetting writes.
        currentProgress = sharedPreferences.getInt("volume", 10);
        // Maps the 0 to 100 slider onto a log curve. At progress 10, log(90)/log(100) is about
        // 0.977, so the volume 1-log1 is about 0.023. At progress 90, log(10)/log(100) is 0.5,
        // giving a volume of 0.5. Most of the loudness lies in the upper part of the slider.
        log1 = (float)(Math.log(maxVolume - currentProgress) / Math.log(maxVolume));
        music.setVolume(1-log1,1-log1);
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
        confetti[1]= findViewById(R.id.confetti1);
        confetti[2]= findViewById(R.id.confetti2);
        confetti[3]= findViewById(R.id.confetti3);
        confetti[4]= findViewById(R.id.confetti4);
        // Size 8 with only slots 1 to 6 filled, so a roll r shows imageArray[r] with no offset.
        imageArray = new int[8];
        imageArray[1] = R.drawable.one;
        imageArray[2] = R.drawable.two22;
        imageArray[3] = R.drawable.three33;
        imageArray[4] = R.drawable.four44;
        imageArray[5] = R.drawable.five;
        imageArray[6] = R.drawable.six;
        // Trophy images by finishing rank: 1 for the first finisher, 2 for the second, 3 for the
        // third. trophy_number and the saved trophyToPlayer values index this array.
        imageArray_winner = new int[4];
        imageArray_winner[1]=R.drawable.gold;
        imageArray_winner[2]=R.drawable.silver;
        imageArray_winner[3]=R.drawable.bronze;
        intent = getIntent();
        // A resumed game restores player_win from its save in retrieveGame, so only a new game
        // takes it from the intent. Seats marked 1 there are skipped as if already finished.
        fromSavedGames=intent.getBooleanExtra("fromSavedGames",false);
        if(!fromSavedGames) player_win= intent.getIntArrayExtra("EXTRA_MESSAGE5");
        computer_play = intent.getIntExtra("EXTRA_MESSAGE6", 0);
        user_position = intent.getIntExtra("EXTRA_MESSAGE7", 0);
        authorize_music = intent.getIntExtra("EXTRA_MESSAGE8", 0);
        level_playing = intent.getIntExtra("EXTRA_MESSAGE9",0);
        one_dice = intent.getBooleanExtra("EXTRA_MESSAGE10", false);
        String player1Name=intent.getStringExtra("player1Name");
        String player2Name=intent.getStringExtra("player2Name");
        String player3Name=intent.getStringExtra("player3Name");
        String player4Name=intent.getStringExtra("player4Name");
        textViewPlayer1.setText(player1Name);
        textViewPlayer2.setText(player2Name);
        textViewPlayer3.setText(player3Name);
        textViewPlayer4.setText(player4Name);
        // Both paths only hide the board and open a dialog. Pieces and dice are placed in the
        // dialog's continue handler, once the board has been laid out and its width is known.
        if(fromSavedGames) init();
        else initialisation();
    }


    /**
     * Field initializers run when the object is built, before onCreate, so this array already
     * exists when onCreate fills it, even though it is declared further down.
     */
    LottieAnimationView[] confetti = new LottieAnimationView[5];



    /**
     * Plays the roll animation with every dice view disabled, so no second roll can start. After
     * one second it draws the values, shows the faces of the current seat only and hands the move
     * to activate_counter.
     */
    public void dice_Roll() {//  Setting dice to dice roll
        int i;
        dice_throw.setVolume(1-log1,1-log1);
        dice_throw.start();
        diceView[player].setVisibility(View.INVISIBLE);
        diceView1[player].setVisibility(View.INVISIBLE);
        diceViewAnimated[player].setVisibility(View.VISIBLE);
        if(!one_dice) diceView1Animated[player].setVisibility(View.VISIBLE);
        diceViewAnimated[player].playAnimation();
        if(!one_dice) diceView1Animated[player].playAnimation();
        for (i=1; i<=4;i++) {diceView[i].setEnabled(false); diceView1[i].setEnabled(false);}
        arrow_button[player].setVisibility(View.INVISIBLE);
        arrow_button[player].clearAnimation();
        // Only onFinish matters here. The single tick interval equals the full second, so this
        // timer is just a one-second delay.
        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                Random rand_1 = new Random();
                // Each die is uniform in 1 to 6.
                dice_value1=rand_1.nextInt(6) + 1;
                Random rand_2=new Random();
                dice_value2=rand_2.nextInt(6) + 1;
                // With two dice, a lone six is moved to the first die so it is applied first,
                // where it can bring a piece out of the yard. For example, a roll of 3 and 6
                // becomes 6 then 3.
                if(dice_value2==6 && dice_value1!=6 && !one_dice) {
                    int tmp=dice_value2;
                    dice_value2=dice_value1;
                    dice_value1=tmp;
                }
                dice_v[1]=dice_value1;
                dice_v[2]=dice_value2;
                if(one_dice) {
                    // A bonus turn needs a six with one die or a double six with two. Captures and
                    // finishes set the same flag later, in count.
                    if (dice_v[1] == 6) play_again = 1;
                }
                else if(dice_v[1] == 6 && dice_v[2]==6)  play_again = 1;// to play again because of 6
                // Hides the dice of every seat before showing the current seat's, so faces from
                // earlier turns do not stay on screen.
                for (int i=1;i<=number_of_players;i++) {
                    diceView[i].setVisibility(View.INVISIBLE);
                    diceView1[i].setVisibility(View.INVISIBLE);
                    diceViewAnimated[i].setVisibility(View.INVISIBLE);
                    diceView1Animated[i].setVisibility(View.INVISIBLE);
                    diceViewAnimated[i].pauseAnimation();
                    diceView1Animated[i].pauseAnimation();
                    diceViewNumber[i].setVisibility(View.INVISIBLE);
                    diceView1Number[i].setVisibility(View.INVISIBLE);
                }
                diceView[player].setImageResource(imageArray[dice_value1]);
                diceView[player].setVisibility(View.VISIBLE);
                if (!one_dice) {
                    diceView1[player].setImageResource(imageArray[dice_value2]);
                    diceView1[player].setVisibility(View.VISIBLE);
                    diceView1Number[player].setVisibility(View.VISIBLE);
                    diceViewNumber[player].setVisibility(View.VISIBLE);
                }
                // The first die is always tried first, because next() has reset turn to 1.
                dice_value=dice_v[1];
                // First piece index of the seat, 4p-3. For player 3 it is 3+6 = 9.
                int current_start = (player)+((player-1) * 3);  // To be able to calculate the first button of the current player
                if(!one_dice) {
                    // With every piece in the yard, only a six can move a piece, and the swap
                    // above has already put any six first, so the permute buttons are hidden.
                    if (position[current_start]==0 && position[current_start+1]==0 && !one_dice &&position[current_start + 2] == 0 && position[current_start + 3] == 0) {
                        // No button is on the table
                        button_permute.setVisibility(View.INVISIBLE);
                        button_permute2.setVisibility(View.INVISIBLE);
                        activate_counter();
                    } else {
                        // Swapping the dice order is offered only when a person moves this seat.
                        // Computer seats keep the order drawn.
                        if (computer_play == 1 && player != user_position) {    // Computer's turn
                            button_permute.setVisibility(View.INVISIBLE);
                            button_permute2.setVisibility(View.INVISIBLE);
                        } else {    // Computer isn't playing or it is not computer's turn
                            button_permute.setVisibility(View.VISIBLE);
                            button_permute2.setVisibility(View.VISIBLE);
                        }
                        activate_counter();
                    }
                } else{
                    button_permute.setVisibility(View.INVISIBLE);
                    button_permute2.setVisibility(View.INVISIBLE);
                    activate_counter();
                }
            }
        }.start();
    }

    /**
     * Click entry for the dice that starts a roll. The clicked view is not used.
     */
    public void roll(View view) {dice_Roll();}

    /**
     * Marks which of the current player's pieces can use dice_value, and sums the marks into
     * totalCount. For a human it makes those pieces blink and become clickable. When no piece can
     * move, it moves on to the second die or to the next player. When the computer is playing, or
     * a single option remains on turn 2, it moves without waiting.
     */
    public void activate_counter() {
        int i;
        // Cleared so that a piece from an earlier check cannot be chosen when nothing is movable
        // now.
        last_movable=0;
        for (i = 1; i <= 16; i++) can_move[i] = 0;
        // With a six, any piece at position 51 or less may move. That includes yard pieces at 0,
        // which enter the board, and a piece at 51, which lands exactly on 57.
        if (dice_value == 6) {
            for (i = (player)+((player-1) * 3); i<=(player)+((player-1) * 3)+3;i++) {
                if (position[i]<=51) {
                    // Only human seats get blinking, clickable pieces. Computer seats are just
                    // marked in can_move for take_decision.
                    if (computer_play != 1 || player == user_position) {
                        button[i].clearAnimation();
                        pointer[i].clearAnimation();
                        button[i].setEnabled(true);
                        // Each enabled piece gets its own blink instance. The animation field ends
                        // up holding the last one, and the click handlers cancel it.
                        animation = AnimationUtils.loadAnimation(ThirdAct.this, R.anim.blink);
                        button[i].startAnimation(animation);
                        pointer[i].setEnabled(true);
                    }
                    can_move[i] += 1;
                    last_movable = i;
                }
            }
        }
        if (dice_value <= 5) {
            for (i = (player)+((player-1) * 3); i<=(player)+((player-1) * 3)+3; i++) {
                // A smaller die needs a piece already on the board that will not pass 57. With a
                // 4, pieces at positions 1 to 53 qualify and a piece at 54 does not.
                if (position[i] > 0 && position[i] <= 57 - dice_value) {
                    if (computer_play != 1 || player == user_position) {
                        button[i].clearAnimation();
                        pointer[i].clearAnimation();
                        button[i].setEnabled(true);
                        pointer[i].setEnabled(true);
                        animation = AnimationUtils.loadAnimation(ThirdAct.this, R.anim.blink);
                        button[i].startAnimation(animation);
                    }
                    can_move[i] += 1;
                    last_movable = i;
                }
            }
        }
        int totalCount = 0;
        for (i = (player)+((player-1) * 3); i<=(player)+((player-1) * 3)+3; i++)totalCount += can_move[i];
        // Example: the first die shows 3 with every piece in the yard. No piece qualifies, so the
        // second die becomes dice_value, turn becomes 2 and the check runs again.
        if (totalCount == 0 && (turn == 1)) { //No movement is possible
            if (one_dice) {next();} else {
                dice_value = dice_v[2];
                turn = 2;
                button_permute.setVisibility(View.INVISIBLE);
                button_permute2.setVisibility(View.INVISIBLE);
                activate_counter();
            }
        } else if (totalCount > 0 && (turn == 1)) {
            // A human seat simply waits here for a click on one of the blinking pieces.
            if (computer_play == 1 && player != user_position) {
                // take on behalf of the computer (first movement)
                take_decision();
            }
        } else if (totalCount == 0 && (turn == 2)) {
            diceViewNumber[player].setVisibility(View.INVISIBLE);
            diceView1Number[player].setVisibility(View.INVISIBLE);
            next();
        } else if (totalCount > 0 && (turn == 2)) {
            if (computer_play == 1 && player != user_position) {
                // take on behalf of the computer (second movement)
                if(totalCount==1) {
                    button_index=last_movable;
                    operation();
                } else take_decision();
            } else {
                // take on behalf of the user
                if(totalCount==1) {
                    button_index=last_movable;
                    operation();
                }
            }
        }
    }

    /**
     * Waits three hop intervals (900 ms at the default of 300), then picks a computer seat's piece
     * by priority. The order is: a capture, then escaping a threat, then handling a six, then
     * avoiding a move past opponents, and finally the most advanced piece. The choice goes into
     * button_index and operation runs.
     */
    private void take_decision() {
        int i;
        for (i = 1; i <=4; i++) { diceView[i].setEnabled(false); diceView1[i].setEnabled(false);}
        new CountDownTimer(jump_interval*3, 2) {
            public void onTick(long millisUntilFinished) { }
            public void onFinish() {
                int i, other, first_number, counter_move,movableInYard, square, step;
                first_number = (player)+((player-1) * 3);
                counter_move = 0;
                movableInYard = 0;
                // movableInYard can only be above 0 on a six, since only a six lets a yard piece
                // move.
                for (i=first_number; i<=first_number+3; i++) {
                    counter_move =counter_move + can_move[i];
                    if(abs_position[i]==-1 && can_move[i]==1) movableInYard++;
                }
                button_index=0;
                // With one choice, or with all four pieces in the yard on a six, every choice is
                // the same, so no scoring is needed.
                if (counter_move == 1 || (counter_move == 4 && movableInYard == 4)) {
                    button_index=last_movable;
                }
                else{
                    // emergency marks movable pieces whose landing square holds an opponent that
                    // is still on the loop.
                    int[] emergency = new int[17];
                    for (i = 1; i <= 16; i++) emergency[i] = 0;
                    for (i = first_number; i<=first_number +3; i++) {
                        if (can_move[i] == 1) {
                            for (other = 1; other <= 16; other++) {
                                // Only other seats' pieces count, and position below 52 leaves out
                                // pieces in a home column or finished.
                                if (position[other] < 52 && (other < first_number || other > first_number +3)) {
                                    square=abs_position[i];
                                    // The landing square is found hop by hop with wrap-around.
                                    // From square 49 with a 5, the path is 50, 51, 0, 1, 2, so the
                                    // piece lands on 2.
                                    for (step=1; step<=dice_value;step++) {
                                        square++;
                                        if(square==52) square=0;
                                    }
                                    if(square == abs_position[other]) { emergency[i] = 1;}
                                }
                            }
                        }
                    }
                    int emergence = 0;
                    for (i = first_number; i<= first_number +3; i++) {emergence += emergency[i];
                    }
                    // Among the pieces that can capture, the most advanced one is taken. It has
                    // the most to lose if it is hit later.
                    if (emergence > 0) {  // Check to hit
                        int mark = last_movable;
                        for (i = first_number; i<= first_number +3; i++) {
                            if (emergency[i] == 1) {
                                mark = i;
                                break;
                            }
                        }
                        // The comparison is strict, so on equal positions the lower-numbered piece
                        // found first is kept.
                        for (i = first_number +1; i<= first_number +3; i++)if (position[i] > position[mark] && emergency[i] == 1) mark = i;
                        button_index =  mark;
                    } else {    // Check for pieces threatened from behind
                        // emergence2 marks movable pieces standing up to five squares ahead of an
                        // opponent, which could be hit on that opponent's next roll.
                        int[] emergence2 = new int[17];
                        for (i = 1; i <= 16; i++) emergence2[i] = 0;
                        for (i = first_number; i<= first_number +3; i++) {
                            // The excluded squares are the four start squares 0, 13, 26 and 39
                            // plus 8, 21, 34 and 47. count never captures on them, so a piece
                            // there is not threatened.
                            if ((can_move[i] == 1) && (abs_position[i]!=0 && abs_position[i]!=8 && abs_position[i]!=13 && abs_position[i]!=21 && abs_position[i]!=26 && abs_position[i]!=34 && abs_position[i]!=39 && abs_position[i]!=47)) {
                                for (other = 1; other <= 16; other++) {
                                    if((other < first_number || other > first_number +3) && position[other]<52 && position[i]<52) {
                                        if(position[other]>0 && abs_position[other]>-1) {
                                            square=abs_position[other];
                                            // The walk goes forward from the opponent's square. An
                                            // opponent on 50 reaches a piece on 2 at step 4 (51,
                                            // 0, 1, 2). The position check drops threats from
                                            // opponents that would already have turned into their
                                            // own home column before reaching the piece.
                                            for (step=1; step<=5;step++) {
                                                square++;
                                                if(square==52) square=0;
                                                if(square == abs_position[i] && position[other]+step<=51) {
                                                    emergence2[i] = 1;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        int emergence_2=0;
                        for (i = first_number; i<= first_number +3; i++) {emergence_2+=emergence2[i];
                        }
                        // The most advanced threatened piece is moved away first.
                        if (emergence_2 > 0) {
                            int mark = last_movable;
                            for (i = first_number; i<= first_number +3; i++) {
                                if (emergence2[i] == 1) {
                                    mark = i;
                                    break;
                                }
                            }
                            for (i = first_number +1; i<= first_number +3; i++)if (position[i] > position[mark] && emergence2[i] == 1) mark = i;
                            button_index =  mark;
                        } else {
                            if(dice_value==6) {
                                int onTrack=0;
                                for (i = first_number; i<= first_number +3; i++)if(position[i]<52 && abs_position[i]>-1) onTrack++;
                                // With more than two pieces already out, the six advances the
                                // leading piece. Otherwise the six brings another piece out of the
                                // yard.
                                if(onTrack>2){
                                    int mark = last_movable;
                                    for (i = first_number; i<= first_number +3; i++) {
                                        if (can_move[i] == 1) {
                                            mark = i;
                                            break;
                                        }
                                    }
                                    for (i = first_number +1; i<= first_number +3; i++)if (position[i] > position[mark] && can_move[i] == 1) mark = i;
                                    button_index =  mark;
                                }else{
                                    button_index=last_movable;
                                    /* Prefer bringing out a piece still at home */
                                    for (i = first_number; i<= first_number +3; i++) {
                                        if (abs_position[i] == -1 && can_move[i] == 1) {
                                            button_index=i;
                                            break;
                                        }
                                    }

                                }
                            }else{
                                // The same array is reused for a third test: whether a move would
                                // pass an opponent, leaving that opponent behind the piece.
                                for (i = 1; i <= 16; i++) emergence2[i] = 0;
                                for (i = first_number; i<= first_number +3; i++) {
                                    if (can_move[i] == 1) {
                                        square= abs_position[i];
                                        for (other = 1; other <= 16; other++) {
                                            if ((other < first_number || other > first_number +3) && position[other]<52) {
                                                if(position[other]>0) {
                                                    // Checks whether an opponent lies strictly between
                                                    // the current square and the landing square. Such an
                                                    // opponent would sit behind the moved piece. The
                                                    // final increment after the loop places square on the
                                                    // landing square itself.
                                                    square= abs_position[i];
                                                    for (step = 1; step <= dice_value-1; step++) {
                                                        square++;
                                                        if(square==52) square=0;
                                                        if (square == abs_position[other] && position[other]+step<52) {
                                                            emergence2[i] = 1;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        square++;
                                        if(square==52) square=0;
                                        // The flag is dropped when the move ends in the home
                                        // column or on a safe square, because no opponent can hit
                                        // the piece there.
                                        if (position[i]+dice_value>51 || square ==0 || square==8 || square==13 || square==21 || square==26 || square==34 || square==39 || square==47) emergence2[i] = 0;
                                    }
                                }
                                int emergence_3 =0;
                                for (i = first_number; i<=first_number +3; i++) {emergence_3 += emergence2[i];}
                                // Prefer a movable piece that passes nobody. If every movable
                                // piece is flagged, take the least advanced flagged one, which
                                // loses the least if captured.
                                if (emergence_3 > 0) {
                                    /* First choice: a movable piece that is not flagged */
                                    button_index = 0;
                                    for (i = first_number; i<=first_number +3; i++) {
                                        if (can_move[i] == 1 && emergence2[i] == 0) {
                                            button_index = i;
                                            break;
                                        }
                                    }
                                    if (button_index == 0) {
                                        int mark = last_movable;
                                        for (i = first_number; i<=first_number +3; i++) {
                                            if (emergence2[i] == 1) {
                                                mark = i;
                                                break;
                                            }
                                        }

                                        for (i = first_number +1; i<=first_number +3; i++)
                                            if (position[i] < position[mark] && emergence2[i] == 1) mark = i;
                                        button_index =  mark;
                                    }
                                } else {    //Move a cursor with the highest position
                                    int mark = last_movable;
                                    for (i = first_number; i<=first_number +3; i++) {
                                        if (can_move[i] == 1) {
                                            mark = i;
                                            break;
                                        }
                                    }

                                    for (i = first_number +1; i<=first_number +3; i++)
                                        if (position[i] > position[mark] && can_move[i] == 1) {
                                            mark = i;
                                        }
                                    button_index =  mark;
                                }
                            }
                        }
                    }
                }
                // Guarantees that a piece is chosen even when no branch set one.
                if(button_index==0) button_index=last_movable;
                operation();
            }
        }.start();
    }

    /**
     * Ends the game once all but one seat have finished, and otherwise passes the turn. With four
     * seats, the third finisher makes finished 3 = 4-1, so stopPlay runs and the result dialog
     * opens three seconds later.
     */
    public void check_next_player() {
        int finished = 0;
        for (int i=1;i<=4;i++) finished += player_win[i];
        if (finished == number_of_players-1) {
            stopPlay();
            new CountDownTimer(3000, 200) {
                public void onTick(long millisUntilFinished) {}
                public void onFinish() {
                    end_game_dialog();
                }
            }.start();
        } else next();
    }

    /**
     * Freezes the finished game. It disables pieces and dice, sets player to 0 as the end-of-game
     * marker, and parks every piece at abs_position -10 and position 57, so no piece can be moved,
     * captured or stacked with another afterwards.
     */
    public void stopPlay() {
        int i;
        for(i = 1; i <= number_of_players*4; ++i)  {button[i].setEnabled(false);pointer[i].setEnabled(false); }
        for(i = 1; i <= 4; ++i)  {
            diceView[i].setEnabled(false);
            arrow_button[i].setVisibility(View.INVISIBLE);
            diceViewNumber[i].setVisibility(View.INVISIBLE);
            diceView1Number[i].setVisibility(View.INVISIBLE);
        if (changed_state[i]==1) player_win[i]=0;
        }
        player=0;
        for(i = 1; i <= number_of_players*4; i++) {abs_position[i] = -10;}
        for(i = 1; i <= number_of_players*4; i++) { position[i] = 57;}
    }

    public void next() {
        int i;
        // play_again is used up here, so each six, capture or finish grants exactly one extra
        // turn.
        if(play_again==1) play_again=0; else player = player + 1;
        if (player == number_of_players+1) player = 1;
        // Up to four hops skip seats already marked in player_win. Example: seat 1 just played and
        // seat 2 has finished, so 2 is skipped and seat 3 moves next.
        for (i=1;i<=4;i++) {
            if (player_win[player]==0) {
                break;
            }
            player = player + 1;
            if (player == number_of_players+1) player = 1;
        }
        // The faces from the last roll are drawn on the new seat's dice until it rolls.
        diceView[player].setImageResource(imageArray[dice_v[1]]);
        // Computer seats roll on their own after a pause. The check on stop_watching skips this
        // once the user has chosen to stop watching and end_game_dialog has closed the game.
        if (player != user_position && computer_play == 1 && !stop_watching) {
            diceView[player].setEnabled(false);
            diceView1[player].setEnabled(false);
            new CountDownTimer(jump_interval*3, 2) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    dice_Roll();
                }
            }.start();
        } else {
            // Only a person can roll by tapping. With the computer playing, its seats' dice stay
            // disabled and the timer above rolls for them.
            if (player == user_position || computer_play == 0) {diceView[player].setEnabled(true);}
            arrow_button[player].setVisibility(View.VISIBLE);
            animation = AnimationUtils.loadAnimation(ThirdAct.this, R.anim.blink);
            arrow_button[player].startAnimation(animation);        }
        diceView[player].setVisibility(View.VISIBLE);
        diceView1[player].setImageResource(imageArray[dice_v[2]]);
        if (player == user_position || computer_play == 0) {diceView1[player].setEnabled(true);}
        // This part runs for every seat, so the blinking arrow also marks a computer seat while it
        // waits to roll.
        arrow_button[player].setVisibility(View.VISIBLE);
        animation = AnimationUtils.loadAnimation(ThirdAct.this, R.anim.blink);
        arrow_button[player].startAnimation(animation);
        if (!one_dice)
            diceView1[player].setVisibility(View.VISIBLE);
        turn = 1;
    }

    /**
     * Starts the move of piece button_index. It stops the blinking and hides the swap buttons. It
     * locks the seat's pieces so a second tap cannot start another move. It then re-labels and
     * re-spaces the pieces left behind on the square being vacated, before count moves the piece.
     */
    public void operation () {
        int i, k, stacked;
        for(i = 1; i <= 16; ++i)  {if (button[i].isEnabled()==true)  {button[i].clearAnimation();}}
        button_permute.setVisibility(View.INVISIBLE);
        button_permute2.setVisibility(View.INVISIBLE);
        int first=(player)+((player-1) * 3);
        for (i=first; i<=first+3;i++){
            button[i].setEnabled(false);
            pointer[i].setEnabled(false);
        }
        // In the home column or at the finish, only the seat's own pieces can share a position, so
        // just their labels are recounted.
        if(position[button_index]>=52) {
            stacked = 0;
            first=(player)+((player-1) * 3);
            for (i=first;i<=first+3;i++) if(position[i]==position[button_index] && i!=button_index) stacked=stacked+1;
            if(stacked>0) {
                for (i=first;i<=first+3;i++) {
                    if(position[i]==position[button_index] && i!=button_index){
                        // A piece left alone shows a blank label instead of the count 1.
                        if(stacked==1) pointer[i].setText(" ");
                        else{
                            pointer[i].setText(String.valueOf(stacked));
                            pointer[i].setTextColor(Color.parseColor("#FF0000"));
                            // Gravity value 1 is Gravity.CENTER_HORIZONTAL, which centres the
                            // count over the piece.
                            pointer[i].setGravity(1);
                        }
                    }
                }}
        }else {
            // On the loop, the pieces remaining on the square are grouped by seat. Each seat that
            // still has a piece there is shifted a further three eighths of a cell. With b_width
            // 60 px, the second group sits at x_normal plus 22.5 px.
            int num_left=0;
            for (i=1;i<=4;i++) {
                stacked = 0;
                first=(i)+((i-1) * 3);
                for (k=first;k<=first+3;k++) {
                    // A piece leaving the yard vacates no loop square, so there is nothing to
                    // regroup.
                    if(abs_position[button_index]<0) break;
                    else {
                        if(abs_position[k]==abs_position[button_index] && k!=button_index) {
                            button[k].setX(x_normal[k]+(b_width*3/4*num_left/2));
                            pointer[k].setX(button[k].getX());
                            stacked=stacked+1;
                        }
                    }
                }
                if(stacked>0){
                    for (k=first;k<=first+3;k++) {
                        if(abs_position[button_index]<0) break;
                        else {
                            if(abs_position[k]==abs_position[button_index] && k!=button_index) {
                                if(stacked==1) pointer[k].setText(" ");
                                else{
                                    pointer[k].setText(String.valueOf(stacked));
                                    pointer[k].setTextColor(Color.parseColor("#FF0000"));
                                    pointer[k].setGravity(1);
                                }
                            }
                        }
                        }
                    num_left++;
                    stacked=0;}
                }
            }
            // The moving piece's own count label is cleared before it leaves the stack.
            pointer[button_index].setText(" ");
            count();
        }


    /**
     * Replaces the default back action with a three-way dialog: go back to the game, save it under
     * a name, or quit with finish().
     */
    @Override
    public void onBackPressed(){ // When hitting back button
        myDialog = new Dialog(ThirdAct.this, R.style.CustomDialog);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        myDialog.setContentView(R.layout.on_back_pressed_dialog);
        // The dialog cannot be dismissed by touching outside it or by pressing back, so one of its
        // buttons must be used.
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setCancelable(false);
        TextView textView2 =myDialog.findViewById(R.id.textView2);
        Button negative_button=myDialog.findViewById(R.id.negative_button);
        Button positive_button=myDialog.findViewById(R.id.positive_button);
        Button return_button=myDialog.findViewById(R.id.return_button);
        textView = myDialog.findViewById(R.id.textView);
        SharedPreferences sharedpreferences = getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        level=sharedpreferences.getInt(LEVEL,0);
        return_button.setVisibility(View.VISIBLE);
        textView2.setText(getString(R.string.desc_exit_game));
        positive_button.setText(getString(R.string.descr_save_game));
        negative_button.setText(getString(R.string.quit));
        return_button.setOnClickListener(new View.OnClickListener() { @Override
            public void onClick(View v) {myDialog.dismiss(); }
        });
        positive_button.setOnClickListener(new View.OnClickListener() { @Override
            public void onClick(View v) {
                    myDialog.dismiss();
                    // Against the computer, saving is allowed only while both of the user's dice
                    // are enabled, that is, while the user's seat waits to roll and no move or
                    // computer turn is running.
                    if (computer_play == 1) {
                        // player is 0 once the game has ended, and there is no die 0.
                        if (player != 0 && diceView[player].isEnabled() && diceView1[player].isEnabled()) {
                            prepareToSave();
                        } else {
                            Toast.makeText(getApplicationContext(), "You can only save when it is your turn on the dice", Toast.LENGTH_LONG).show();
                        }
                    } else
                        prepareToSave();
            }
        });
        negative_button.setOnClickListener(new View.OnClickListener() {
            @Override   public void onClick(View v) {finish();}
        });
        myDialog.show();
    }


    /**
     * Sets up a new game. It sends every piece to the yard and hides the board, then shows the
     * stake dialog. Only its continue button places the pieces and dice on the measured board and
     * gives the first roll to the user's seat.
     */
    public void initialisation() {// To launch the dialog
        int i;
        for (i = 1; i <= 16; i++) {
            button[i].setEnabled(false);pointer[i].setEnabled(false);
            position[i] = 0;
            abs_position[i]=-1;
        }
        for (i = 1; i <= 4; i++) {diceView[i].setEnabled(false); diceView[i].setVisibility(View.INVISIBLE); diceViewAnimated[i].setVisibility(View.INVISIBLE);}
        for (i = 1; i <= 4; i++) {diceView1[i].setEnabled(false);arrow_button[i].setVisibility(View.INVISIBLE);}
        for (i = 1; i <= 4; i++) {diceView1[i].setVisibility(View.INVISIBLE);diceView1Animated[i].setVisibility(View.INVISIBLE); diceView1Number[i].setVisibility(View.INVISIBLE);
            diceViewNumber[i].setVisibility(View.INVISIBLE);confetti[i].setVisibility(View.INVISIBLE);}
        // The first faces drawn show two sixes until someone rolls.
        dice_v[1]=6;
        dice_v[2]=6;
        for (i=1; i<=16; i++) {button[i].setVisibility(View.INVISIBLE);pointer[i].setVisibility(View.INVISIBLE);}
        int playersStillPlaying =0;
        myDialog = new Dialog(ThirdAct.this, R.style.CustomDialog);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        myDialog.setContentView(R.layout.continue_dialog);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setCancelable(false);
        start=0;
        final TextView summary_view =  myDialog.findViewById(R.id.summary_view);
        // In a coin game the stake rises with the number of seats still playing. Against the
        // computer with three seats it is 10+10 = 20 coins. Between people with four seats it is
        // 25+15 = 40.
        if(level_playing<0){
            for(i=1;i<=4;i++) if(player_win[i]==0) playersStillPlaying++;
            if(playersStillPlaying==2){
                if(computer_play==0) gain=gain_person+5;
                else gain=gain_computer+5;
            }else if(playersStillPlaying==3){
                if(computer_play==0) gain=gain_person+10;
                else gain=gain_computer+10;
            }else if(playersStillPlaying==4){
                if(computer_play==0) gain=gain_person+15;
                else gain=gain_computer+15;
            }
            summary_view.setText(getString(R.string.desc_you_are_playing_for)+ gain +getString(R.string.desc_coins));
        } else {
            level=getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getInt(LEVEL,0);
            summary_view.setText(getString(R.string.desc_level)+level+getString(R.string.desc_going_on));
        }
        final Button return_button =myDialog.findViewById(R.id.return_button);
        return_button.setOnClickListener(new View.OnClickListener() {
            @Override   public void onClick(View v) {finish(); }
        });
        red_house=  myDialog.findViewById(R.id.red_house);
        red_house.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int i;
                // The board is measured here, when the button is pressed, because the view's width
                // is still 0 while onCreate runs.
                b_width = back.getWidth() / 15.0F;    //  getting the board  1 black line = 1 b_width
                // Yard slots in cell units, with index 0 unused. Seat 1 is bottom-left, seat 2
                // bottom-right, seat 3 top-right and seat 4 top-left, each as a two-by-two block
                // two cells apart.
                float[] x_home1 = { 0,  b_width * 1.5F,  b_width * 3.5F,  b_width * 1.5F,  b_width * 3.5F,  b_width * 10.5F,  b_width * 12.5F,  b_width * 10.5F,  b_width * 12.5F,  b_width * 10.5F,  b_width * 12.5F,  b_width * 10.5F,  b_width * 12.5F,  b_width * 1.5F,  b_width * 3.5F,  b_width * 1.5F,  b_width * 3.5F};
                float[] y_home1 = { 0,  b_width * 11, b_width * 11, b_width * 13, b_width * 13, b_width * 11, b_width * 11, b_width * 13, b_width * 13, b_width * 2,  b_width * 2,  b_width * 4,  b_width * 4,  b_width * 2,  b_width * 2, b_width * 4,  b_width * 4};
                for (i = 1; i <= 16; i++) {
                    button[i].setX(x_home1[i]);
                    button[i].setY(y_home1[i]);
                    pointer[i].setX(x_home1[i]);
                    // The pointer's Y adds back.getY() and is raised three quarters of its width
                    // above the piece, while the piece's Y does not add it. Every placement in
                    // this class follows this rule, so keep it when moving either view.
                    pointer[i].setY(y_home1[i] - pointer[i].getWidth() * 0.75F+ back.getY());
                    pointer[i].setText(null);
                }

                // Each trophy sits in the corner of its own seat's quadrant.
                winner[1].setX(b_width * 0.5F);
                winner[1].setY(b_width * 9.5F);
                winner[2].setX(b_width * 9.5F);
                winner[2].setY(b_width * 9.5F);
                winner[3].setX(b_width * 9.5F);
                winner[3].setY(b_width * 0.5F);
                winner[4].setX(b_width * 0.5F);
                winner[4].setY(b_width * 0.5F);



                /* Positioning of the dice (View)*/
                diceView[1].setX(b_width);
                // Each seat's pair of dice lies on the row given by the layout, with the second
                // die two cells to the right of the first.
                diceView1[1].setX(3 * b_width);
                diceView[2].setX(10 * b_width);
                diceView1[2].setX(12 * b_width);
                diceView[3].setX(10 * b_width);
                diceView1[3].setX(12 * b_width);
                diceView[4].setX(b_width);
                diceView1[4].setX(3 * b_width);


                /* Positioning of the dice Animated (View)*/
                diceViewAnimated[1].setX(b_width);
                diceView1Animated[1].setX(3 * b_width);
                diceViewAnimated[2].setX(10 * b_width);
                diceView1Animated[2].setX(12 * b_width);
                diceViewAnimated[3].setX(10 * b_width);
                diceView1Animated[3].setX(12 * b_width);
                diceViewAnimated[4].setX(b_width);
                diceView1Animated[4].setX(3 * b_width);

                /* Positioning of the arrows (View)*/
                arrow_button[1].setX(diceView1[1].getX() + diceView1[1].getWidth() + b_width/2);
                arrow_button[2].setX((diceView[2].getX() - arrow_button[2].getWidth() - b_width/2));
                arrow_button[3].setX((diceView[2].getX() - arrow_button[2].getWidth() - b_width/2));
                arrow_button[4].setX(diceView1[1].getX() + diceView1[1].getWidth() + b_width/2);



                /* Positioning the "permute" button */
                button_permute.setX(b_width * 7);
                button_permute2.setX(b_width * 7);
                if(one_dice) {
                    button_permute.setVisibility(View.INVISIBLE);
                    button_permute2.setVisibility(View.INVISIBLE);
                }
                start = 1;
                 // The user's seat always rolls first in a new game.
                 player=user_position;
                diceView[player].setVisibility(View.VISIBLE);
                diceView[player].setEnabled(true);
                arrow_button[player].setVisibility(View.VISIBLE);
                animation = AnimationUtils.loadAnimation(ThirdAct.this, R.anim.blink);
                arrow_button[player].startAnimation(animation);
                diceView1[player].setEnabled(true);
                if (!one_dice)
                    diceView1[player].setVisibility(View.VISIBLE);
                for (i = 1; i <= 16; i++) {
                    button[i].setVisibility(View.VISIBLE);
                    pointer[i].setVisibility(View.VISIBLE);    }
                myDialog.dismiss();
            }
        });
    myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
    myDialog.show();
    if (start == 1) next();
}

    /**
     * Tap handlers, one per piece 1 to 16 in seat order. Each stops the shared blink, records the
     * piece and starts its move. Pieces can only be tapped while activate_counter has enabled
     * them.
     */
    public void blue1_clicked (View view) {animation.cancel();button_index=1;operation();}
    public void blue2_clicked (View view) {animation.cancel();button_index=2;operation();}
    public void blue3_clicked (View view) {animation.cancel();button_index=3;operation();}
    public void blue4_clicked (View view) {animation.cancel();button_index=4;operation();}
    public void green1_clicked (View view) {animation.cancel();button_index=5;operation();}
    public void green2_clicked (View view) {animation.cancel();button_index=6;operation();}
    public void green3_clicked (View view) {animation.cancel();button_index=7;operation();}
    public void green4_clicked (View view) {animation.cancel();button_index=8;operation();}
    public void yellow1_clicked (View view) {animation.cancel();button_index=9;operation();}
    public void yellow2_clicked (View view) {animation.cancel();button_index=10;operation();}
    public void yellow3_clicked (View view) {animation.cancel();button_index=11;operation();}
    public void yellow4_clicked (View view) {animation.cancel();button_index=12;operation();}
    public void red1_clicked (View view) {animation.cancel();button_index=13;operation();}
    public void red2_clicked (View view) {animation.cancel();button_index=14;operation();}
    public void red3_clicked (View view) {animation.cancel();button_index=15;operation();}
    public void red4_clicked (View view) {animation.cancel();button_index=16;operation();}

    /**
     * Moves piece button_index by dice_value. A yard piece jumps straight to its seat's start
     * square. A piece on the board hops square by square on a timer, and when it stops the method
     * handles safe squares, captures, stacking and finishing. It then goes on to the second die,
     * an extra turn or the next seat.
     */
    public void count() {
        int i;
        int step;
        // The board is measured on every move, so the geometry follows the current width.
        b_width = back.getWidth() / 15.0F;    //  getting the board  1 black line = 1 b_width
        float[] x_home1 = { 0,  b_width * 1.5F,  b_width * 3.5F,  b_width * 1.5F,  b_width * 3.5F,  b_width * 10.5F,  b_width * 12.5F,  b_width * 10.5F,  b_width * 12.5F,  b_width * 10.5F,  b_width * 12.5F,  b_width * 10.5F,  b_width * 12.5F,  b_width * 1.5F,  b_width * 3.5F,  b_width * 1.5F,  b_width * 3.5F};
        float[] y_home1 = { 0,  b_width * 11, b_width * 11, b_width * 13, b_width * 13, b_width * 11, b_width * 11, b_width * 13, b_width * 13, b_width * 2,  b_width * 2,  b_width * 4,  b_width * 4,  b_width * 2,  b_width * 2, b_width * 4,  b_width * 4};
        // start square of each player on the track
        float[] x_home2 = { 0,  b_width * 6,  b_width * 13, b_width * 8,  1 * b_width};
        float[] y_home2 = { 0,  b_width * 13, b_width * 8,  1 * b_width, b_width * 6};
        // Loop square of each seat's start. The seats are 13 squares apart, so seat 4 starts at
        // 13, seat 3 at 26 and seat 2 at 39.
        int[] absHome = { 0, 0, 39, 26, 13};
        // Leaving the yard uses up the six but covers one square. A piece already on the board
        // returns to its unshifted X first, so a stack offset is not carried along the path.
        if (position[button_index] == 0) step = 1; else {
            step = dice_value;
            button[button_index].setX(x_normal[button_index]);
        }
        int position1 = position[button_index];
        if (position1 == 0) {
            button[button_index].setX(x_home2[player]);
            button[button_index].setY(y_home2[player]);
            pointer[button_index].setX(x_home2[player]);
            pointer[button_index].setY(y_home2[player]-pointer[button_index].getWidth()*0.75F + back.getY());
            position[button_index]++;
            abs_position[button_index] = absHome[player];
            x_normal[button_index] = x_home2[player];
            for (i = 1; i <= 16; i++) {
                // The start square is safe, so an entering piece never captures. It is only
                // regrouped with any piece already there.
                if ((abs_position[button_index] == abs_position[i]) && (abs_position[button_index] > -1 && i != button_index) || (position[button_index]>52) )separate();
            }
            if(one_dice) {
                diceView1[player].setVisibility(View.INVISIBLE);
                next();
            } else {
                if (turn == 1) {
                    // dice_value2 always holds the second die, even after a swap, because
                    // permutation swaps both the fields and dice_v.
                    dice_value = dice_value2;
                    turn = 2;
                    diceView[player].setVisibility(View.INVISIBLE);
                    activate_counter();
                } else {
                    diceView1[player].setVisibility(View.INVISIBLE);
                    diceView1Number[player].setVisibility(View.INVISIBLE);
                    diceViewNumber[player].setVisibility(View.INVISIBLE);
                    next();
                }
            }
        } else {
            if (position1 > 0) {
                // There is one tick per hop plus one spare interval. The stepIndex counter caps the
                // hops at count_value. For example, with a step of 4 and 300 ms per hop, the timer
                // runs for 1500 ms.
                moveDuration = (step + 1) * jump_interval;
                stepIndex = 1;
                final int count_value = step;
                moveTimer = new CountDownTimer(moveDuration, jump_interval) {
                    public void onTick(long millisUntilFinished) {
                        float cell = back.getWidth() / 15.0F;
                        float dx = 0;
                        float dy = 0;
                        if (stepIndex <= count_value) {
                            // Hops along the loop happen from positions 1 to 50. The hop from 50
                            // lands on 51, the last loop square before the home column.
                            if (position[button_index] <= 50 && position[button_index] > 0 && abs_position[button_index] >= 0) {     // on the main track
                                // Picks the direction of one hop from the current square; dx is the
                                // X step and dy is the Y step, one cell each. The corner squares
                                // 4, 17 and 30, and the final else branch, move diagonally, where
                                // the path turns around the centre.
                                if (abs_position[button_index] >= 0 && abs_position[button_index] <= 3 || abs_position[button_index] >= 10 && abs_position[button_index] <= 11 || abs_position[button_index] >= 18 && abs_position[button_index] <= 22 || abs_position[button_index] == 51) {
                                    dy =-cell;
                                } else if (abs_position[button_index] >= 5 && abs_position[button_index] <= 9 || abs_position[button_index] >= 38 && abs_position[button_index] <= 42 || abs_position[button_index] >= 49 && abs_position[button_index] <= 50) {
                                    dx = -cell;
                                } else if (abs_position[button_index] >= 12 && abs_position[button_index] <= 16 || abs_position[button_index] >= 23 && abs_position[button_index] <= 24 || abs_position[button_index] >= 31 && abs_position[button_index] <= 35) {
                                    dx = cell;
                                } else if (abs_position[button_index] >= 25 && abs_position[button_index] <= 29 || abs_position[button_index] >= 36 && abs_position[button_index] <=37 || abs_position[button_index] >= 44 && abs_position[button_index] <= 48) {
                                    dy = cell;
                                } else if (abs_position[button_index] == 4) {
                                    dx = -cell;
                                    dy = dx;
                                } else if (abs_position[button_index] == 17) {
                                    dx = cell;
                                    dy = -cell;
                                } else if (abs_position[button_index] == 30) {
                                    dx = cell;
                                    dy = cell;
                                } else {
                                    dx = -cell;
                                    dy = cell;
                                }
                                // The loop wraps from square 51 back to 0.
                                abs_position[button_index]=abs_position[button_index]+1;
                                if(abs_position[button_index]==52) abs_position[button_index]=0;
                            }else if(position[button_index]>50 && position[button_index]<=56) { // Home stretch
                               if(player==1) {
                                   dy=-cell;
                                   abs_position[button_index]=-2;
                               }
                               if(player==2) {
                                   dx=-cell;
                                   abs_position[button_index]=-3;
                               }
                               if(player==3) {
                                   dy=cell;
                                   abs_position[button_index]=-4;
                               }
                               if(player==4) {
                                   dx=cell;
                                   abs_position[button_index]=-5;
                               }
                            }
                            float new_x = button[button_index].getX() + dx;
                            button[button_index].setX(new_x);
                            pointer[button_index].setX(new_x);
                            float new_y = button[button_index].getY() + dy;
                            button[button_index].setY(new_y);
                            pointer[button_index].setY(new_y - pointer[button_index].getWidth() * 0.75F + back.getY());
                            // One hop sound plays on every tick that moves the piece.
                            song.start();
                            song.setVolume(1-log1, 1-log1);
                            position[button_index]++;
                            stepIndex++;
                        }
                    }

                    public void onFinish() {
                        int i;
                        // The four start squares and 8, 21, 34 and 47 are safe. Landing there only
                        // plays a sound and never captures.
                        if ((abs_position[button_index]== 0)  || (abs_position[button_index]== 8)|| (abs_position[button_index]== 13)|| (abs_position[button_index]== 21)|| (abs_position[button_index]== 26)|| (abs_position[button_index]== 34)|| (abs_position[button_index]== 39)|| (abs_position[button_index]== 47)) {
                            safe_zone.start();
                            safe_zone.setVolume(1-log1, 1-log1);
                        }
                        else{
                            // Every opponent piece on the landing square goes back to its yard, so
                            // two or more can be sent home at once. A capture earns the mover an
                            // extra turn.
                            for (i = 1; i <= number_of_players * 4; ++i) {
                                int first = (player) + ((player - 1) * 3);
                                if (i < first || i > first + 3) {
                                    if (abs_position[button_index] == abs_position[i]) {
                                        play_again = 1;
                                        position[i] = 0;
                                        abs_position[i] = -1;
                                        // The captured piece returns to its own yard slot with
                                        // position 0 and abs_position -1, so it needs a six to
                                        // come out again.
                                        button[i].setY(y_home1[i]);
                                        button[i].setX(x_home1[i]);
                                        pointer[i].setY(y_home1[i] - pointer[i].getWidth() * 0.75F + back.getY());
                                        pointer[i].setX(x_home1[i]);
                                        pointer[i].setText(" ");
                                        song_go_home.start();
                                        song_go_home.setVolume(1-log1, 1-log1);

                                    }
                                }
                            }
                        }
                        // The X reached is recorded as the piece's unshifted base before separate
                        // offsets it.
                        x_normal[button_index]=button[button_index].getX();
                        for (i = 1; i <= 16; i++) {
                            // separate runs when the piece shares a loop square with another
                            // piece, and also whenever it is in its home column or finished, so
                            // the labels there get recounted.
                            if ((abs_position[button_index] == abs_position[i]) && abs_position[button_index] > -1 && i != button_index || (position[button_index]>51)) separate();
                        }
                        // Reaching home gives the seat another turn, unless this was its fourth
                        // piece.
                        if(position[button_index]>=57) {
                            position[button_index]=57;
                            play_again = 1;
                            home_sound.start();
                            home_sound.setVolume(1-log1, 1-log1);
                            int first = (player) + ((player - 1) * 3);
                            arrange();
                            // With all four pieces home, the seat is done: it gets no extra turn
                            // and is marked in player_win and changed_state.
                            if((position[first]==57) && (position[first+1]==57) && (position[first+2]==57) && (position[first+3]==57)) {
                                confetti[player].setVisibility(View.VISIBLE);
                                confetti[player].playAnimation();
                                play_again = 0;
                                player_win[player] = 1;
                                changed_state[player]=1;
                                diceView[player].setEnabled(false);
                                winner[player].setVisibility(View.VISIBLE);
                                // The first seat to finish gets imageArray_winner[1]. With four
                                // seats the game stops at the third finisher, so the rank stays
                                // within 1 to 3.
                                winner[player].setBackgroundResource(imageArray_winner[trophy_number]);
                                all_home.start();
                                all_home.setVolume(1-log1, 1-log1);
                                if(player==user_position) user_won=true;
                                new CountDownTimer(3000, 100) {
                                    public void onTick(long millisUntilFinished) {}
                                    public void onFinish() {
                                        // Once the user's seat has finished in a game against the
                                        // computer, with two or more players still playing, the
                                        // user is offered the choice of watching the rest.
                                        if(player==user_position && computer_play==1) {
                                            int playersStillPlaying=0;
                                            for (int i=1;i<=4;i++) if(player_win[i]==0) playersStillPlaying++;
                                            if(playersStillPlaying>=2) {
                                                new CountDownTimer(jump_interval * 2, 2) {
                                                    public void onTick(long millisUntilFinished) {}
                                                    public void onFinish() {
                                                        end_game_half_way();
                                                    }
                                                }.start();
                                            }
                                        }
                                        // The rank is kept so a saved game can redraw this trophy,
                                        // and the counter moves on for the next finisher.
                                        trophyToPlayer[player]=trophy_number;
                                        trophy_number = trophy_number + 1;
                                        confetti[player].pauseAnimation();
                                        confetti[player].setVisibility(View.INVISIBLE);
                                        check_next_player();
                                    }
                                }.start();
                            } else {
                                // If no piece finished, play continues with the second die, or
                                // with the next seat when both dice are used or only one die is in
                                // play.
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
                                    diceView1Number[player].setVisibility(View.INVISIBLE);
                                    diceViewNumber[player].setVisibility(View.INVISIBLE);
                                    diceView1[player].setVisibility(View.INVISIBLE);
                                    next();
                                }
                            }
                        } else {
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
                                diceView1Number[player].setVisibility(View.INVISIBLE);
                                diceViewNumber[player].setVisibility(View.INVISIBLE);
                                diceView1[player].setVisibility(View.INVISIBLE);
                                next();
                            }
                        }
                    }
                }.start();
            }
        }
    }

    /**
     * Sound players are stopped here, then released and created again in onResume.
     */
    @Override public void onPause() { //When exiting the activity
        super.onPause();
        song.stop();
        song_go_home.stop();
        safe_zone.stop();
        all_home.stop();
        home_sound.stop();
        dice_throw.stop();
        music.stop();
    }


    /**
     * Each sound player is rebuilt because a stopped MediaPlayer cannot start again without being
     * prepared. onResume also runs right after onCreate, so these are the players actually used in
     * play.
     */
    @Override public void onResume() {
        super.onResume();
        song.release();
        song = MediaPlayer.create(ThirdAct.this, R.raw.jump4);
        song_go_home.release();
        song_go_home = MediaPlayer.create(ThirdAct.this, R.raw.kalimb);
        safe_zone.release();
        safe_zone = MediaPlayer.create(ThirdAct.this, R.raw.safe_zone);
        all_home.release();
        all_home = MediaPlayer.create(ThirdAct.this, R.raw.win_sound);
        home_sound.release();
        home_sound = MediaPlayer.create(ThirdAct.this, R.raw.home6);
        dice_throw.release();
        dice_throw = MediaPlayer.create(ThirdAct.this, R.raw.dice_throw2);
        if(authorize_music==1){
            music.release();
            music = MediaPlayer.create(ThirdAct.this, R.raw.prompting);
            music.setLooping(true);
            music.start();
            music.setVolume(1-log1,1-log1);
        }else music.stop();

    }

    /**
     * Lays out every piece on piece button_index's square, the piece itself included. In the home
     * column it counts the seat's pieces at the same position. On the loop it groups pieces by
     * seat and shifts each seat's group three eighths of a cell from the previous one, labelling
     * each piece with its seat's count. Offsets are built from x_normal, so repeated calls give
     * the same layout.
     */
    public void separate() {
        int count, i;
        if(position[button_index]>51) {
            count = 0;
            int first = (player) + ((player - 1) * 3);
            for (i = first; i <= first + 3; i++) if (position[i] == position[button_index]) count = count + 1;
            if (count > 0) {
                for (i = first; i <= first + 3; i++) {
                    if (position[i] == position[button_index]) {
                        if (count == 1) {
                            pointer[i].setText(" ");
                        } else {
                            pointer[i].setText(String.valueOf(count));
                            pointer[i].setTextColor(Color.parseColor("#FF0000"));
                            pointer[i].setGravity(1);
                        }
                    }
                }
            }
        } else {
            int nbr=0;
            // Example: two seat-1 pieces and one seat-3 piece on square 20. The seat-1 pieces stay
            // at x_normal labelled 2, and the seat-3 piece moves three eighths of a cell right
            // with a blank label.
            for (i = 1; i <= 4; i++) {
                count = 0;
                int left = (i) + ((i - 1) * 3);
                for (int k = left; k <= left + 3; k++) {
                    if (abs_position[k] == abs_position[button_index]) {
                        button[k].setX(x_normal[k] + (b_width * 3 / 4 * nbr / 2));
                        pointer[k].setX(button[k].getX());
                        count = count + 1;
                    }
                }
                if (count > 0) {
                    for (int k = left; k <= left+3; k++) {
                        if (abs_position[k] == abs_position[button_index]) {
                            if (count == 1) {
                                pointer[k].setText(" ");
                            } else {
                                pointer[k].setText(String.valueOf(count));
                                pointer[k].setTextColor(Color.parseColor("#FF0000"));
                                pointer[k].setGravity(1);
                            }
                        }
                    }
                    count=0;
                   nbr++;
                }
            }
        }
    }


    /**
     * Lays a finished piece in the centre of the board. blueArrived..redArrived count the finished
     * pieces of each colour, so each new arrival sits three eighths of a cell further along its row
     * or column. These counters are saved and restored along with the game.
     */
    public void arrange() {
        if (button_index >= 1 && button_index <= 4) {
            blueArrived = blueArrived + 1;
            // Seat 1's finished pieces line up along X starting at six cells, with their bottom
            // edge on the nine-cell line. With b_width 60 and blueArrived 2, X is 360+45 = 405.
            button[button_index].setX(b_width * 6 + (b_width * 3 / 4 * blueArrived / 2));
            button[button_index].setY(b_width * 9-button[button_index].getHeight());
            pointer[button_index].setVisibility(View.INVISIBLE);
        }
        // For yellow, only X changes, so the piece keeps the Y it reached on its last hop in the
        // column.
        if (button_index >= 9 && button_index <= 12) {
            yellowArrived = yellowArrived + 1;
            button[button_index].setX(b_width * 6 + (b_width * 3 / 4 * yellowArrived / 2));
            pointer[button_index].setVisibility(View.INVISIBLE);
        }
            if (button_index >= 5 && button_index <= 8) {
            greenArrived = greenArrived + 1;
            // Green's finished pieces line up along Y, with their right edge on the nine-cell
            // line.
            button[button_index].setY(b_width * 6 + (b_width * 3 / 4 * greenArrived / 2));
            button[button_index].setX(b_width * 9-button[button_index].getWidth());
            pointer[button_index].setVisibility(View.INVISIBLE);
        }
        if (button_index >= 13 && button_index <= 16) {
            redArrived = redArrived + 1;
            // For red, only Y changes, so the piece keeps the X from its last hop.
            button[button_index].setY(b_width * 6 + (b_width * 3 / 4 * redArrived / 2));
            pointer[button_index].setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Builds the closing dialog. When player is 0 or stop_watching is set, it shows the result: a
     * level unlocked, a level lost, or for other games the end message plus the coin count-up in a
     * coin game. Otherwise it offers to save or quit.
     */
    public void end_game_dialog() {
        myDialog = new Dialog(ThirdAct.this, R.style.CustomDialog);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        myDialog.setContentView(R.layout.alert_dialog);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setCancelable(false);
        TextView textView2 =myDialog.findViewById(R.id.textView2);
        Button negative_button=myDialog.findViewById(R.id.negative_button);
        Button positive_button=myDialog.findViewById(R.id.positive_button);
        Button alert_image=myDialog.findViewById(R.id.alert_image);
        Button return_button=myDialog.findViewById(R.id.return_button);
        textView = myDialog.findViewById(R.id.textView);
        SharedPreferences sharedpreferences = getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        level=sharedpreferences.getInt(LEVEL,0);
        String answer="";
                if(player!=0 && stop_watching==false) { // game still in progress
                    return_button.setVisibility(View.VISIBLE);
                    answer=getString(R.string.desc_exit_game);
                    alert_image.setBackgroundResource(R.drawable.ic_warning_black_24dp);
                    positive_button.setText(getString(R.string.descr_save_game));
                    negative_button.setText(getString(R.string.quit));
                } else {
                    // The win and loss screens appear only when this game is at the highest
                    // unlocked level. Replaying an older level goes to the plain end message.
                    if (level_playing==level) {
                        if(user_won){
                            answer="NEXT LEVEL ACTIVATED";
                            // The new level is stored at once, so it stays unlocked even if the
                            // user quits from this dialog.
                            level=level+1;
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putInt(LEVEL,level);
                            editor.apply();
                            alert_image.setBackgroundResource(R.drawable.ic_open);
                            positive_button.setText("NEXT LEVEL");
                            negative_button.setText("Play Again");
                        } else { // user lost
                            answer="YOU LOSE !!";
                            textView2.setTextColor(Color.parseColor("#FF0000"));
                            alert_image.setBackgroundResource(R.drawable.ic_lock);
                            negative_button.setText(getString(R.string.try_again));
                            positive_button.setText(getString(R.string.quit));
                        }
                    }else {     // not playing the current level
                        // A coin game credits its stake, then sets gain to 0, so crediting again
                        // within this game adds nothing.
                        if (level_playing<0) {
                            TextView resultatPoints = myDialog.findViewById(R.id.coins_text);
                            resultatPoints.setVisibility(View.VISIBLE);
                            savePoints();
                            gain = 0;
                        }
                        answer=getString(R.string.desc_end_of_game);
                        alert_image.setBackgroundResource(R.drawable.ic_local_bar_black_24dp);
                        positive_button.setText(getString(R.string.desc_home_page));
                        negative_button.setText(getString(R.string.desc_paly_again));
                    }
                }
        alert_image.setVisibility(View.VISIBLE);
        textView2.setText(answer);

        return_button.setOnClickListener(new View.OnClickListener() { @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        positive_button.setOnClickListener(new View.OnClickListener() { @Override
            public void onClick(View v) {
                // The save guard is the same as in onBackPressed: against the computer, saving is
                // allowed only while the user's dice are enabled.
                if (player != 0 && stop_watching == false) {
                    myDialog.dismiss();
                    if (computer_play == 1) {
                        if (diceView[player].isEnabled() && diceView1[player].isEnabled()) {
                            prepareToSave();
                        } else {
                            Toast.makeText(getApplicationContext(), "You can only save when it is your turn on the dice", Toast.LENGTH_LONG).show();
                        }
                    } else
                        prepareToSave();
                } else {
                    finish();
                }
            }
        });
        negative_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != 0 && stop_watching == false) {
                    finish();
                } else {
                    // A replay starts ranking from gold again. A user who stopped watching also
                    // has every seat cleared from player_win.
                    trophy_number=1;
                    if(stop_watching==true) for(int i=0;i<=4;i++) player_win[i]=0;
                    // A resumed game is closed rather than restarted. A new game is restarted with
                    // recreate, which reuses the same intent and so the same seats and settings.
                    if(fromSavedGames) {
                        finish();
                    }else recreate();
                }
            }
        });
        myDialog.show();
    }

    /**
     * Adds gain to the stored coin total under TEXT and counts the shown number up from the old
     * total to the new one over five seconds. For example, a stored 120 with a gain of 25 becomes
     * 145 and counts from 120 to 145. The counter is drawn in textView, which end_game_dialog has
     * pointed at its own dialog.
     */
    public  void savePoints (){
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        totalPoint=sharedPreferences.getInt(TEXT,0)+gain;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(TEXT,totalPoint);
        editor.apply();
        int end = totalPoint;
        int start = totalPoint-gain;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start,end);
        valueAnimator.setDuration(5000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                textView.setText(valueAnimator.getAnimatedValue().toString());
            }
        });
        valueAnimator.start();
    }


     /**
      * Swaps the two dice so the other value is tried first, and redraws both faces. It then locks
      * every piece and runs activate_counter again with the new first die. Its buttons are shown
      * only to human seats with a piece out.
      */
     public void permutation(View view) {
        int sauv,i;
        for (i=1;i<=16;i++) button[i].clearAnimation();
        sauv=dice_value2;
        dice_value2=dice_value1;
        dice_value1=sauv;
        dice_v[1]=dice_value1;
        dice_v[2]=dice_value2;
        diceView[player].setImageResource(imageArray[dice_value1]);
        diceView[player].setVisibility(View.VISIBLE);
        diceView1[player].setImageResource(imageArray[dice_value2]);
        diceView1[player].setVisibility(View.VISIBLE);
        dice_value=dice_v[1];
        for (i=1; i<=16;i++) {button[i].setEnabled(false);pointer[i].setEnabled(false); }
        activate_counter();
    }

    /**
     * Every close and restart of this activity plays the same slide transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.lefttoright,R.anim.righttoleft);
    }

    @Override
    public void recreate() {
        super.recreate();
        overridePendingTransition(R.anim.lefttoright,R.anim.righttoleft);
    }

    /**
     * Asks the user, whose seat has just finished against the computer, whether to keep watching,
     * reusing myDialog. Yes only closes the dialog and play goes on. No sets stop_watching, which
     * stops next() from rolling for computer seats, and opens the result dialog.
     */
    public void end_game_half_way() {
        myDialog.setContentView(R.layout.alert_dialog);
        myDialog.setCanceledOnTouchOutside(false);
        final TextView textView2 =myDialog.findViewById(R.id.textView2);
        Button negative_button=myDialog.findViewById(R.id.negative_button);
        Button positive_button=myDialog.findViewById(R.id.positive_button);
        Button alert_image=myDialog.findViewById(R.id.alert_image);
        textView = myDialog.findViewById(R.id.textView);
        myDialog.setCancelable(false);
        alert_image.setBackgroundResource(R.drawable.ic_local_cafe_black_24dp);
        alert_image.setVisibility(View.VISIBLE);
        textView2.setText(getString(R.string.qst_do_you_want_to_watch));
        positive_button.setText(getString(R.string.desc_yes));
        negative_button.setText(getString(R.string.desc_no));
        positive_button.setOnClickListener(new View.OnClickListener() { @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        negative_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    stop_watching=true;
                    myDialog.dismiss();
                    end_game_dialog();
            }
        });
        myDialog.show();
    }


    /**
     * Settings dialog with a music toggle and a volume slider. Both take effect at once on every
     * sound player.
     */
    public void soundSetting(View view) {
        myDialog = new Dialog(ThirdAct.this, R.style.CustomDialog);
        myDialog.setContentView(R.layout.settings_dialog);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        music_button =    myDialog.findViewById(R.id.music_button);
        SeekBar seekBar =    myDialog.findViewById(R.id.seekBar);
        final TextView textView =myDialog.findViewById(R.id.textView);
        seekBar.setProgress(currentProgress);
        textView.setText(String.valueOf(currentProgress)+"%");
        // The icon shows the action a tap will take: the off icon while music plays, the on icon
        // while it is silent.
        if(music.isPlaying()) music_button.setBackgroundResource(R.drawable.ic_volume_off_black_24dp);
        else music_button.setBackgroundResource(R.drawable.ic_volume_up_black_24dp);
        music_button.setOnClickListener(new View.OnClickListener() {
            @Override   public void onClick(View v) {
                    if (music.isPlaying()) {
                        authorize_music=0;
                        music.stop();
                        music_button.setBackgroundResource(R.drawable.ic_volume_up_black_24dp);
                    } else {
                        // A stopped player cannot start again without being prepared, so turning
                        // music back on creates a fresh player.
                        music.release();
                        music = MediaPlayer.create(ThirdAct.this, R.raw.prompting);
                        authorize_music=1;
                        music.start();
                        music.setLooping(true);
                        music.setVolume(1-log1,1-log1);
                        music_button.setBackgroundResource(R.drawable.ic_volume_off_black_24dp);
                    }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The new volume is saved immediately and applied to all seven players. At 50,
                // log1 is about 0.849, so each sound plays at about 0.151.
                currentProgress = progress;
                SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(VOLUME,currentProgress);
                editor.apply();

                textView.setText(String.valueOf(progress)+"%");
                 log1=(float)(Math.log(maxVolume-progress) / Math.log(maxVolume));
                music.setVolume(1-log1,1-log1);
                song.setVolume(1-log1,1-log1);
                home_sound.setVolume(1-log1,1-log1);
                all_home.setVolume(1-log1,1-log1);
                song_go_home.setVolume(1-log1,1-log1);
                safe_zone.setVolume(1-log1,1-log1);
                dice_throw.setVolume(1-log1,1-log1);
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
     * Writes a snapshot of the game rules and of the view layout into the preferences file named
     * by SAVED_GAMES_PREFS, under the keys retrieveGame reads back. Keys k1 to k4 hold the arrived
     * counters in blue, yellow, green, red order.
     */
    public void saveGame(){
        SharedPreferences  sharedPreferences = getSharedPreferences(SAVED_GAMES_PREFS, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int i;
        editor.putFloat("log1", log1);
        editor.putInt("button_index", button_index);
        editor.putInt("trophy_number", trophy_number);
        editor.putInt("play_again", play_again);
        editor.putBoolean("user_won", user_won);
        editor.putInt("user_position", user_position);
        editor.putInt("computer_play", computer_play);
        editor.putInt("number_of_players", number_of_players);
        editor.putInt("dice_v1", dice_v[1]);
        editor.putInt("dice_v2", dice_v[2]);
        editor.putInt("dice_value", dice_value);
        editor.putInt("dice_value1", dice_value1);
        editor.putInt("dice_value2", dice_value2);
        editor.putInt("level_playing", level_playing);
        editor.putInt("gain", gain);
        editor.putInt("level", level);
        editor.putInt("turn", turn);
        editor.putBoolean("one_dice", one_dice);
        editor.putInt("k1", blueArrived);
        editor.putInt("k2", yellowArrived);
        editor.putInt("k3", greenArrived);
        editor.putInt("k4", redArrived);

        //player_win[], trophies, winner, diceview, dice1 and arrow position, visibility, enabled state and animation
        for(i = 1; i <= 4; i++) {
            editor.putInt("trophyToPlayer" + i, trophyToPlayer[i]);
            editor.putInt("player_" + i + "win", player_win[i]);
            editor.putFloat("winner" + i + "setX", winner[i].getX());
            editor.putFloat("diceView" + i + "setX", diceView[i].getX());
            editor.putFloat("diceView1" + i + "setX", diceView1[i].getX());
            editor.putFloat("arrow_button" + i + "setX", arrow_button[i].getX());
            editor.putFloat("winner" + i + "setY", winner[i].getY());
            editor.putFloat("diceView" + i + "setY", diceView[i].getY());
            editor.putFloat("diceView1" + i + "setY", diceView1[i].getY());
            editor.putFloat("arrow_button" + i + "setY", arrow_button[i].getY());
            editor.putInt("winner" + i + "setV", winner[i].getVisibility());
            editor.putInt("diceView" + i + "setV", diceView[i].getVisibility());
            editor.putInt("diceView1" + i + "setV", diceView1[i].getVisibility());
            editor.putInt("arrow_button" + i + "setV", arrow_button[i].getVisibility());
            editor.putBoolean("winner" + i + "setE", winner[i].isEnabled());
            editor.putBoolean("diceView" + i + "setE", diceView[i].isEnabled());
            editor.putBoolean("diceView1" + i + "setE", diceView1[i].isEnabled());
            // Only whether a view was blinking is stored. retrieveGame restarts a shared blink on
            // those views.
            if(winner[i].getAnimation()!=null) editor.putBoolean("winner"+ i +"setA",true);
            else editor.putBoolean("winner"+ i +"setA",false);
            if(diceView[i].getAnimation()!=null) editor.putBoolean("diceView"+ i +"setA",true);
            else editor.putBoolean("diceView"+ i +"setA",false);
            if(diceView1[i].getAnimation()!=null) editor.putBoolean("diceView1"+ i +"setA",true);
            else editor.putBoolean("diceView1"+ i +"setA",false);
            if(arrow_button[i].getAnimation()!=null) editor.putBoolean("arrow_button"+ i +"setA",true);
            else editor.putBoolean("arrow_button"+ i +"setA",false);
        }

        //button permute setX, setVisibility
        editor.putFloat("button_permuteX", button_permute.getX());
        editor.putFloat("button_permute2X", button_permute2.getX());
        editor.putInt("button_permuteV", button_permute.getVisibility());
        editor.putInt("button_permute2V", button_permute2.getVisibility());
        editor.putInt("player", player);
        //pointer visibility and text, buttons and pointers position and enabled state, button animation, board positions
        for (i=1;i<=16;i++) {
            editor.putInt("pointerV" + i, pointer[i].getVisibility());
            editor.putFloat("buttonX"+i, button[i].getX());
            editor.putFloat("pointerX"+i, pointer[i].getX());
            editor.putBoolean("buttonE"+i, button[i].isEnabled());
            editor.putBoolean("pointerE"+i, pointer[i].isEnabled());
            editor.putFloat("buttonY"+i, button[i].getY());
            editor.putFloat("pointerY"+i, pointer[i].getY());
            if(button[i].getAnimation()!=null) editor.putBoolean("button"+ i +"setA",true);
            else editor.putBoolean("button"+ i +"setA",false);
            // The stack-count label is stored as text, so a blank label comes back blank.
            editor.putString("pointer"+i, pointer[i].getText().toString());
            editor.putInt("abs_position"+i, abs_position[i]);
            editor.putInt("position"+i, position[i]);
            editor.putFloat("x_normal"+i, x_normal[i]);
        }
        editor.putInt("totalPoint", totalPoint);
        editor.apply();
    }
    /**
     * Restores a snapshot written by saveGame from the file named by SAVED_GAMES_PREFS, which init
     * has set. It runs from the continue button, when the board is laid out, so b_width is no
     * longer 0.
     */
    public void retrieveGame() {
        int i;
        b_width = back.getWidth() / 15.0F;    //  getting the board  1 black line = 1 b_width
        SharedPreferences sharedpreferences = getSharedPreferences(SAVED_GAMES_PREFS, Context.MODE_PRIVATE);
        // Missing counters default to 1.
        blueArrived = sharedpreferences.getInt("k1",1);
        yellowArrived = sharedpreferences.getInt("k2",1);
        greenArrived = sharedpreferences.getInt("k3",1);
        redArrived = sharedpreferences.getInt("k4",1);
        button_index = sharedpreferences.getInt("button_index", 1);
        trophy_number = sharedpreferences.getInt("trophy_number", 1);
        user_won = sharedpreferences.getBoolean("user_won", false);
        user_position = sharedpreferences.getInt("user_position", 1);
        turn = sharedpreferences.getInt("turn", 1);
        number_of_players = sharedpreferences.getInt("number_of_players", 1);
        // One blink instance is shared by every restored blinking view.
        animation = AnimationUtils.loadAnimation(ThirdAct.this, R.anim.blink);
        dice_v[1] = sharedpreferences.getInt("dice_v1", 6);
        dice_v[2] = sharedpreferences.getInt("dice_v2", 6);
        dice_value = sharedpreferences.getInt("dice_value", 6);
        dice_value1 = sharedpreferences.getInt("dice_value1", 6);
        dice_value2 = sharedpreferences.getInt("dice_value2", 6);
        level_playing = sharedpreferences.getInt("level_playing", 0);
        computer_play = sharedpreferences.getInt("computer_play", 0);
        gain = sharedpreferences.getInt("gain", 0);
        level = sharedpreferences.getInt("level", 0);
        play_again = sharedpreferences.getInt("play_again", 0);
        one_dice = sharedpreferences.getBoolean("one_dice",false);
        button_permute.setX(sharedpreferences.getFloat("button_permuteX", 0));
        button_permute2.setX(sharedpreferences.getFloat("button_permute2X", 0));
        // Missing visibility keys default to 0, which is View.VISIBLE, so those views are shown.
        button_permute.setVisibility(sharedpreferences.getInt("button_permuteV", 0));
        button_permute2.setVisibility(sharedpreferences.getInt("button_permute2V", 0));
        player = sharedpreferences.getInt("player", 1);
        diceView[player].setImageResource(imageArray[dice_v[1]]);
        diceView1[player].setImageResource(imageArray[dice_v[2]]);
        totalPoint = sharedpreferences.getInt("totalPoint", 0);

        for(i = 1; i <= 4; i++) { //set trophy, background resources
            trophyToPlayer[i] = sharedpreferences.getInt("trophyToPlayer" + i, 0);
            player_win[i] = sharedpreferences.getInt("player_" + i + "win", 0);
            winner[i].setX(sharedpreferences.getFloat("winner" + i + "setX", 0));
            diceView[i].setX(sharedpreferences.getFloat("diceView" + i + "setX", 0));
            diceView1[i].setX(sharedpreferences.getFloat("diceView1" + i + "setX", 0));
            arrow_button[i].setX(sharedpreferences.getFloat("arrow_button" + i + "setX", 0));
            winner[i].setY(sharedpreferences.getFloat("winner" + i + "setY", 0));
            diceView[i].setY(sharedpreferences.getFloat("diceView" + i + "setY", 0));
            diceView1[i].setY(sharedpreferences.getFloat("diceView1" + i + "setY", 0));
            arrow_button[i].setY(sharedpreferences.getFloat("arrow_button" + i + "setY", 0));
            winner[i].setVisibility(sharedpreferences.getInt("winner" + i + "setV", 0));
            diceView[i].setVisibility(sharedpreferences.getInt("diceView" + i + "setV", 0));
            diceView1[i].setVisibility(sharedpreferences.getInt("diceView1" + i + "setV", 0));
            arrow_button[i].setVisibility(sharedpreferences.getInt("arrow_button" + i + "setV", 0));
            winner[i].setEnabled(sharedpreferences.getBoolean("winner" + i + "setE", false));
            diceView[i].setEnabled(sharedpreferences.getBoolean("diceView" + i + "setE",false));
            diceView1[i].setEnabled(sharedpreferences.getBoolean("diceView1" + i + "setE", false));
            if(sharedpreferences.getBoolean("winner" + i + "setA", false)) winner[i].startAnimation(animation);
            if(sharedpreferences.getBoolean("diceView" + i + "setA", false)) diceView[i].startAnimation(animation);
            if(sharedpreferences.getBoolean("diceView1" + i + "setA", false)) diceView1[i].startAnimation(animation);
            if(sharedpreferences.getBoolean("arrow_button" + i + "setA", false)) arrow_button[i].startAnimation(animation);
            // Only seats with a stored rank get their trophy image back.
            if(trophyToPlayer[i]>0) winner[i].setBackgroundResource(imageArray_winner[trophyToPlayer[i]]);
        }
        for (i=1;i<=16;i++) {
            button[i].setVisibility(sharedpreferences.getInt("buttonV"+i, 0));
            pointer[i].setVisibility(sharedpreferences.getInt("pointerV"+i, 0));
            button[i].setX(sharedpreferences.getFloat("buttonX"+i, 0));
            pointer[i].setX(sharedpreferences.getFloat("pointerX"+i, 0));
            button[i].setEnabled(sharedpreferences.getBoolean("buttonE"+i, false));
            pointer[i].setEnabled(sharedpreferences.getBoolean("pointerE"+i, false));
            pointer[i].setTextColor(Color.parseColor("#FF0000"));
            button[i].setY(sharedpreferences.getFloat("buttonY"+i, 0));
            pointer[i].setY(sharedpreferences.getFloat("pointerY"+i, 0));
            if(sharedpreferences.getBoolean("button" + i + "setA", false)) button[i].startAnimation(animation);
            pointer[i].setText(sharedpreferences.getString("pointer"+i, ""));
            pointer[i].setGravity(1);
             // Label text is a quarter of a cell tall.
             pointer[i].setTextSize(b_width/4);
            abs_position[i] = sharedpreferences.getInt("abs_position"+i, 0);
            position[i] = sharedpreferences.getInt("position"+i, 0);
            x_normal[i] = sharedpreferences.getFloat("x_normal"+i, 5);
        }
        // The save file is emptied once loaded, and init also drops its list entry, so a saved
        // game can be resumed only once.
        sharedpreferences.edit().clear().apply();
    }

    /**
     * Turns myDialog into a name prompt. With an accepted name, it waits three seconds, writes the
     * snapshot, appends the name, a marker and a timestamp to the three lists in saveGamesData,
     * and closes the activity.
     */
    public void prepareToSave(){
        myDialog.dismiss();
        myDialog.setContentView(R.layout.save_game_dialog);
        EditText gameName = myDialog.findViewById(R.id.editTextSaveGame);
        cancel_button=myDialog.findViewById(R.id.cancelSaveGame);
        save_button=myDialog.findViewById(R.id.buttonSaveGame);
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A name needs at least three characters.
                if(gameName.getText()==null || gameName.getText().length()<3){
                    Toast.makeText(ThirdAct.this, getString(R.string.descr_type_more_than), Toast.LENGTH_LONG).show();
                } else if (gameName.getText().toString().contains("/") || gameName.getText().toString().equals(SHARED_PREFS) || gameName.getText().toString().equals("saveGamesData")) {
                    // The name becomes a preferences file name: it may hold no path separator,
                    // nor be the name of the app's own files.
                    Toast.makeText(ThirdAct.this, getString(R.string.descr_name_not_allowed), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(ThirdAct.this,getString(R.string.desc_saving_your_game), Toast.LENGTH_LONG).show();
                    SAVED_GAMES_PREFS = gameName.getText().toString();
                    // From here on, hop timers and computer pauses run at 10 ms per step, so play
                    // that starts during the three-second wait ends quickly before saveGame takes
                    // its snapshot.
                    jump_interval=10;
                    new CountDownTimer(3000, 2) {
                        public void onTick(long millisUntilFinished) {}
                        public void onFinish() {
                            saveGame();
                            SharedPreferences sharedpreferences = getSharedPreferences("saveGamesData", Context.MODE_PRIVATE);
                            Gson gson = new Gson();
                            String json = sharedpreferences.getString("NamesJson", null);
                            // When the key is absent the JSON is null, and Gson returns null for
                            // it, so the list starts empty.
                            java.lang.reflect.Type type = new TypeToken<ArrayList>() {
                            }.getType();
                            NamesArray = gson.fromJson(json, type);
                            if (NamesArray == null) { // If there was nothing in json about games
                                NamesArray = new ArrayList<>();
                            }
                            NamesArray.add(SAVED_GAMES_PREFS);
                            Gson gson1 = new Gson();
                            String json1 = sharedpreferences.getString("ActivityJson", null);
                            java.lang.reflect.Type type1 = new TypeToken<ArrayList>() {}.getType();
                            ActivityArray = gson1.fromJson(json1, type1);
                            if (ActivityArray == null) {  // if there was nothing in json about activities
                                ActivityArray = new ArrayList<>();
                            }
                            // Each save adds the same fixed marker to ActivityArray, so it always
                            // has as many entries as NamesArray.
                            ActivityArray.add("aa");
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("ActivityJson", gson1.toJson(ActivityArray));  // to save the new ActivityArray in Shared Preferences
                            /// To save the new Array After adding a game
                            editor.putString("NamesJson", gson.toJson(NamesArray));  // to save the new NamesArray in Shared Preferences
                            /// To get and set date
                            Gson gson2 = new Gson();
                            String json2 = sharedpreferences.getString("DateJson", null);
                            java.lang.reflect.Type type2 = new TypeToken<ArrayList>() {
                            }.getType();
                            DateArray = gson2.fromJson(json2, type2);
                            if (DateArray == null) { // if there was nothing in json about Date
                                DateArray = new ArrayList<>();
                            }
                            // The save time is formatted in the device's default date and time
                            // style.
                            Date today = Calendar.getInstance().getTime();//getting date
                            String stringToday = DateFormat.getDateTimeInstance().format(today); // To format the date
                            DateArray.add(stringToday);
                            editor.putString("DateJson", gson2.toJson(DateArray));  // to save the new DateArray in Shared Preferences
                            Toast.makeText(ThirdAct.this, R.string.game_saved, Toast.LENGTH_LONG).show();
                            editor.apply();
                            ThirdAct.this.finish();
                        }
                    }.start();
                }
            }
        });
        myDialog.show();
    }

    /**
     * Prepares to resume a saved game. It hides the board and reads the saved names from
     * saveGamesData. It picks the entry at the index given in the intent and shows that save's
     * stake or level. The continue button then restores the game and deletes the entry.
     */
    public void init() {
        int i;
        myDialog = new Dialog(ThirdAct.this, R.style.CustomDialog);
        myDialog.setContentView(R.layout.continue_dialog);
        myDialog.setCancelable(false);
        start = 0;
        // The board may not be laid out yet, so this width can be 0. retrieveGame measures again
        // when the game is continued.
        b_width = back.getWidth() / 15.0F;    //  getting the board  1 black line = 1 b_width
        for (i = 1; i <= 16; ++i) {
            button[i].setEnabled(false);
            pointer[i].setEnabled(false);
        }
        for (i=1;i<=16;i++) position[i]=0;
        for (i=1;i<=16;i++) abs_position[i]=-1;
        for (i = 1; i <= 4; i++) { diceView[i].setEnabled(false);diceView[i].setVisibility(View.INVISIBLE); diceViewAnimated[i].setVisibility(View.INVISIBLE);
            diceViewNumber[i].setVisibility(View.INVISIBLE); diceView1Number[i].setVisibility(View.INVISIBLE);
        }
        for (i = 1; i <= 4; i++) {diceView1[i].setEnabled(false); arrow_button[i].setVisibility(View.INVISIBLE);}
        for (i = 1; i <= 4; i++) {diceView1[i].setVisibility(View.INVISIBLE); diceView1Animated[i].setVisibility(View.INVISIBLE); diceView1Number[i].setVisibility(View.INVISIBLE);
            diceViewNumber[i].setVisibility(View.INVISIBLE);}
        for (i=1; i<=16; i++) {button[i].setVisibility(View.INVISIBLE);pointer[i].setVisibility(View.INVISIBLE);}

        SharedPreferences sharedpreferences = getSharedPreferences("saveGamesData", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedpreferences.getString("NamesJson", null);
        java.lang.reflect.Type type = new TypeToken<ArrayList>() {}.getType();
        NamesArray = gson.fromJson(json, type);
        if (ActivityArray == null) {
            ActivityArray = new ArrayList<>();
        }
        Intent myIntent = getIntent();
        // Defaults to index 0, which is the first saved game, when the intent carries no index.
        IndexOfGameToDelete = myIntent.getIntExtra("IndexOfGameToDelete",0);
        SAVED_GAMES_PREFS=NamesArray.get(IndexOfGameToDelete);
        sharedpreferences = getSharedPreferences(SAVED_GAMES_PREFS, Context.MODE_PRIVATE);
        gain=sharedpreferences.getInt("gain",0);
        TextView summary_view =  myDialog.findViewById(R.id.summary_view); //giving the gain from the game
        summary_view.setText(getString(R.string.desc_youWerePlayingFor)+gain+getString(R.string.desc_coins));
        level=sharedpreferences.getInt("level",0);
        level_playing = sharedpreferences.getInt("level_playing", 0);
        // A level game replaces the coin text with its level.
        if(level_playing>=0) summary_view.setText(getString(R.string.desc_level)+level+getString(R.string.desc_going_on));
        final Button return_button = myDialog.findViewById(R.id.return_button);
        return_button.setOnClickListener(new View.OnClickListener() {
            @Override   public void onClick(View v) {finish();}
        });
        red_house=  myDialog.findViewById(R.id.red_house);
        red_house.setText(getString(R.string.desc_continueGame));
        red_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retrieveGame();
                /** First step in deleting the game after loading **/
                NamesArray.remove(IndexOfGameToDelete); // remove the game in NamesArray using the index of the main game
                SharedPreferences sharedpreferences = getSharedPreferences("saveGamesData", Context.MODE_PRIVATE);  // to add the new NamesArray to Shared preferences
                SharedPreferences.Editor editor = sharedpreferences.edit();
                //Second step:  delete the name of the activity
                Gson gson1 = new Gson();
                String json1 = sharedpreferences.getString("ActivityJson", null);
                java.lang.reflect.Type type1 = new TypeToken<ArrayList>() {}.getType();
                ActivityArray = gson1.fromJson(json1, type1);
                if (ActivityArray == null) {   // If there was nothing in json about activity
                    ActivityArray = new ArrayList<>();
                }
                // The same index is removed from all three lists, so names, markers and dates stay
                // aligned.
                ActivityArray.remove(IndexOfGameToDelete);
                editor.putString("ActivityJson", gson1.toJson(ActivityArray));
                // Third step : save the names without the loaded game
                Gson gson = new Gson();
                editor.putString("NamesJson", gson.toJson(NamesArray));  // to save the new NamesArray in Shared Preferences
                //4th step: delete the date of the game
                Gson gson2 = new Gson();
                String json2 = sharedpreferences.getString("DateJson", null);
                java.lang.reflect.Type type2 = new TypeToken<ArrayList>() {}.getType();
                DateArray = gson2.fromJson(json2, type2);
                if (DateArray == null) {   //if there was nothing in json about Date
                    DateArray = new ArrayList<>();
                }
                DateArray.remove(IndexOfGameToDelete);
                editor.putString("DateJson", gson2.toJson(DateArray));  // to save the new DateArray in Shared Preferences
                editor.apply();
                // Unlike initialisation, no next() runs after loading. The restored views already
                // show whose turn it is and which dice are enabled.
                start=1;
                myDialog.dismiss();
            }
        });


        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        myDialog.show();
    }

}
