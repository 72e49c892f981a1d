package com.rs.simon.myfirstapplication;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.SetOptions;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

public class TwoHomesOnlineActivity extends AppCompatActivity {

    /**
     * Only indices 1 and 2 are filled, one arrow per side, which blinks beside the side whose turn
     * it is.
     */
    Button [] arrow_button= new Button [5];
    /**
     * Piece views at 1-16, slot 0 empty: 1-4 blue, 5-8 green, 9-12 yellow, 13-16 red. A side owns
     * the eight pieces from player + (player - 1) * 7, so side 1 (blue and green) owns 1-8 and
     * side 2 (yellow and red) owns 9-16; colour groups start at colour + (colour - 1) * 3, giving
     * 1, 5, 9 and 13.
     */
    Button [] button= new Button [17];
    /**
     * Trophies for sides 1 and 2; winner and winner1 each hold one, over the two bases of that
     * side, placed by the red_house handler.
     */
    Button [] winner= new Button [3];
    Button [] winner1= new Button [3];
    /**
     * A marker drawn above the piece at the same index, clickable like the piece itself, whose
     * text shows how many pieces share the place.
     */
    Button  [] pointer =new Button [17];
    /**
     * Each piece's X on the board before any sideways stacking offset; separate() shifts from this
     * value and count() puts the piece back to it before it moves.
     */
    float[] x_normal=new float[17];

    /**
     * Last blink animation started; end_game_dialog cancels it.
     */
    Animation animation;
    /**
     * Dice images by side at index 1 and 2: diceView holds the first die, diceView1 the second.
     */
    ImageView [] diceView= new ImageView [5] ;
    ImageView [] diceView1= new ImageView [5];
    /**
     * Labels near the dice; One and Two belong to side 1, Three and Four to side 2, shown while
     * that side is using its dice.
     */
    TextView diceNumberOne, diceNumberTwo, diceNumberThree, diceNumberFour;

    Button  button_permute, button_permute2;
    /**
     * True while the latest dice event was a swap, so updateDiceValue redisplays the dice without
     * sound or rolling animation.
     */
    boolean fromPermutation=false;
    Dialog myDialog;
    Dialog myInternetLostDialog;
    ImageView imageViewUser1, imageViewUser2;
    TextView summary_view;
    Button red_house;
    /**
     * Progress of each piece: 0 at its base, 1 on its entry cell, 51 on the last track cell, 52 to
     * 56 in its home column and 57 home. A piece thus needs 56 steps after entering, 50 on the
     * track and 6 up the column.
     */
    int[] position = new int[17];
    /**
     * Track cell 0-51, numbered the same for all colours, so equal values mean two pieces on one
     * cell. Off the track it is -1 at base, -2, -3, -4 or -5 in the blue, green, yellow or red
     * home column, and -10 after game over; the distinct negative codes keep pieces in different
     * home columns from ever matching each other.
     */
    int[] abs_position = new int[17];
    int[] position_new = new int[17];
    /**
     * Side whose turn it is, 1 or 2; the red_house handler starts it at 1 and check_next_player
     * sets it to 0 when the game is over.
     */
    int player;
    /**
     * Indexed by side: 1 once that side has won, either by bringing all eight pieces home or
     * because the opponent desisted.
     */
    int[] player_win = {0, 0, 0, 0, 0};
    int[] trophyToPlayer= { 0, 0, 0, 0, 0 };
    ConstraintLayout back;
    /**
     * Width of one board cell, the width of back divided by 15; every board coordinate below is a
     * multiple of it.
     */
    float b_width;
    int start = 0;
    MediaPlayer song;
    MediaPlayer song_go_home;
    MediaPlayer safe_zone;
    MediaPlayer all_home;
    MediaPlayer home_sound;
    MediaPlayer music;
    MediaPlayer dice_throw;
    int[] imageArray;
    int[] imageArray_winner;
    /**
     * Piece being moved, 1-16. The local click sets it before the write, and the buttonClicked
     * listener sets it again on both devices before operation() runs, so both move the same piece.
     */
    public int button_index=0;
    /**
     * Side this device plays, 1 or 2, from the intent; when the extra is missing it is 10, and
     * initialisation then closes the screen.
     */
    int user_position;
    /**
     * Selects single-die play in every branch that tests it; with two dice a turn applies both,
     * one after the other.
     */
    boolean one_dice=false;
    /**
     * Index into imageArray_winner of the next trophy to hand out: 1 gold, 2 silver, 3 bronze;
     * incremented each time a side finishes.
     */
    int trophy_number=1;
    /**
     * Milliseconds per jump of a piece's animated walk, also the tick of the end-of-game delay.
     */
    long jump_interval=300;
    Button music_button;
    /**
     * 1 means background music plays from onResume; the music button in soundSetting flips it.
     */
    int authorize_music;
    /**
     * Which die is being applied in the current turn: 1 for the first, 2 for the second; nextReal
     * resets it to 1.
     */
    int turn=1;
    /**
     * Per piece, whether it is offered for the current die; activateButtons sums these over the
     * side's eight pieces to decide if any move exists.
     */
    int [] readyCount=new int[17];
    /**
     * Arrival counts per colour give the offset arrange() uses in the centre, so each piece that
     * reaches home sits a little further along than the one before.
     */
    int blueArrived, greenArrived, redArrived, yellowArrived, lastReadyIndex;
    /**
     * Faces received from Firestore at index 1 and 2, index 0 unused; both devices display and
     * play from these.
     */
    int [] dice_v={0,0,0};
    /**
     * 1 when the same side rolls again: set by a double six, a capture or a piece reaching home;
     * nextReal reads it once and clears it instead of passing the turn.
     */
    int play_again=0;
    /**
     * Exponent used to map the 0-100 slider to a player volume of 1 - log1; see onCreate for
     * worked values.
     */
    float log1;
    /**
     * Preference file and keys: TEXT holds the coin balance, VOLUME the slider position.
     */
    public static final String SHARED_PREFS="sharedPrefs";
    public static final String TEXT="text";
    public static final String VOLUME="volume";
    int currentProgress=5;
    int maxVolume=100;
    /**
     * codeDocumentID names this game's document both in the "playing" collection and in
     * "codeCollection".
     */
    String userName, userUrl, userName1, userName2, userUrl1, userUrl2, codeDocumentID;
    /**
     * Listener handles kept so onDestroy and onBackPressed can detach them.
     */
    private ListenerRegistration diceValuesListener;
    private ListenerRegistration buttonClickedListener;
    private ListenerRegistration permuteListener;
    /**
     * Extra from the intent; when it is 1, updateDiceValue shows the permute button only on the
     * turns of this device's own side.
     */
    int computer_play;
    ImageView alert_image;
    /**
     * Views of the end-of-game dialog, looked up each time end_game_dialog builds it.
     */
    TextView messageTextView, coinsValueTextView;
    Button positive_button;
    long otherUserReady;
    boolean fromSavedGames;
    /**
     * Number of the next jump in count()'s walk, from 1 up to the die value.
     */
    int stepIndex;
    /**
     * Each dice write carries diceClickCounter and each piece write carries buttonClickCounter,
     * and both rise before every write, so a side's consecutive writes to a document differ even
     * with the same faces or piece. Side 2 starts both at 1000; increments add the side number,
     * apart from permuteDice's single step.
     */
    int diceClickCounter=0;
    int buttonClickCounter=0;
    int IndexOfGameToDelete;
    private ListenerRegistration userDesistedListener;
    int totalPoint;
    int gain;
    /**
     * dice_value is the die being applied right now; dice_value1 and dice_value2 hold the pair and
     * diceSwapTemp only serves to exchange them; betValue is the stake from the intent.
     */
    int dice_value, dice_value1, dice_value2, betValue, diceSwapTemp;
    Boolean userDesisted=false;
    /**
     * Step sizes used by stepMove; count() refreshes them from the board width on each tick,
     * keeping a cell square.
     */
    float cellWidth=65, cellHeight=65, dx=0, dy=0;

    /**
     * Rolling-dice animations per side, shown in place of the still dice for the second that
     * updateDiceValue waits; confetti 1 and 2 belong to side 1, 3 and 4 to side 2.
     */
    LottieAnimationView[] diceViewAnimated=new LottieAnimationView[5];
    LottieAnimationView[] diceView1Animated=new LottieAnimationView[5];
    LottieAnimationView[] confetti=new LottieAnimationView[5];

    /**
     * One Firestore client for every read, write and listener of this game.
     */
    private FirebaseFirestore db = FirebaseFirestore.getInstance();

    /**
     * Order matters: every view is looked up before initialisation(), which disables and hides all
     * of them, and the four listeners are attached last, after the ready flags reset has been
     * issued.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_homes_online);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Placeholder; initialisation replaces it with the continue dialog.
        myDialog = new Dialog(this, R.style.CustomFullDialog);

        imageViewUser1=findViewById(R.id.imageViewUser1);
        imageViewUser2=findViewById(R.id.imageViewUser2);

        //GREEN
        button[5] = findViewById(R.id.green1);
        button[6] = findViewById(R.id.green2);
        button[7] = findViewById(R.id.green3);
        button[8] = findViewById(R.id.green4);

        //YELLOW
        button[9] = findViewById(R.id.yellow1);
        button[10]= findViewById(R.id.yellow2);
        button[11]= findViewById(R.id.yellow3);
        button[12]= findViewById(R.id.yellow4);

        //RED
        button[13]= findViewById(R.id.red1);
        button[14]= findViewById(R.id.red2);
        button[15]= findViewById(R.id.red3);
        button[16]= findViewById(R.id.red4);

        //BLUE
        button[1] = findViewById(R.id.blue1);
        button[2] = findViewById(R.id.blue2);
        button[3] = findViewById(R.id.blue3);
        button[4] = findViewById(R.id.blue4);


        //****************************************POINTERS BUTTONS**********************************************************
        pointer[1] = findViewById(R.id.pointer1);
        pointer[2] = findViewById(R.id.pointer2);
        pointer[3] = findViewById(R.id.pointer3);
        pointer[4] = findViewById(R.id.pointer4);
        pointer[5] = findViewById(R.id.pointer5);
        pointer[6] = findViewById(R.id.pointer6);
        pointer[7] = findViewById(R.id.pointer7);
        pointer[8] = findViewById(R.id.pointer8);
        pointer[9] = findViewById(R.id.pointer9);
        pointer[10]= findViewById(R.id.pointer10);
        pointer[11]= findViewById(R.id.pointer11);
        pointer[12]= findViewById(R.id.pointer12);
        pointer[13]= findViewById(R.id.pointer13);
        pointer[14]= findViewById(R.id.pointer14);
        pointer[15]= findViewById(R.id.pointer15);
        pointer[16]= findViewById(R.id.pointer16);

        //****************************************DICES**********************************************************
        diceNumberOne = findViewById(R.id.diceNumberOne);
        diceNumberTwo= findViewById(R.id.diceNumberTwo);
        diceNumberThree = findViewById(R.id.diceNumberThree);
        diceNumberFour= findViewById(R.id.diceNumberFour);
        button_permute= findViewById(R.id.button_permute);
        button_permute2= findViewById(R.id.button_permute2);


        // The arrow of side 1 is the view arrow2 and that of side 2 is arrow3.
        arrow_button[1]=findViewById(R.id.arrow2);
        arrow_button[2]=findViewById(R.id.arrow3);
        back=findViewById(R.id.back);

        winner[1]=findViewById(R.id.button1);
        winner1[1]=findViewById(R.id.button2);
        winner[2]=findViewById(R.id.button3);
        winner1[2]=findViewById(R.id.button4);



        // Effect sounds; onResume, which runs after onCreate, releases and recreates all of them
        // with the slider volume.
        song= MediaPlayer.create(this,R.raw.jump4);
        song_go_home= MediaPlayer.create(this,R.raw.kalimb);
        safe_zone= MediaPlayer.create(this,R.raw.safe_zone);
        all_home= MediaPlayer.create(this,R.raw.win_sound);
        home_sound= MediaPlayer.create(this,R.raw.home6);
        dice_throw= MediaPlayer.create(this,R.raw.dice_throw2);

        music= MediaPlayer.create(this,R.raw.prompting);
        // The slider value p is mapped logarithmically: volume = 1 - ln(100 - p) / ln(100). The
        // default 10 gives 1 - 0.977, about 0.023; 50 gives about 0.15; 90 gives exactly 0.5; 0
        // gives silence.
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        currentProgress = sharedPreferences.getInt(VOLUME, 10);
        log1 = (float) (Math.log(maxVolume - currentProgress) / Math.log(maxVolume));
        music.setVolume(1-log1, 1-log1);

        // Two sides; nextReal wraps the turn after this value and check_next_player ends the game
        // when all but one have won.
        number_of_players=2;

        diceView[1] = findViewById(R.id.diceView1);
        diceView1[1] = findViewById(R.id.diceView2);
        diceView[2] = findViewById(R.id.diceView3);
        diceView1[2] = findViewById(R.id.diceView4);

        diceViewAnimated[1] = findViewById(R.id.diceView1Animated);
        diceView1Animated[1] = findViewById(R.id.diceView2Animated);
        diceViewAnimated[2] = findViewById(R.id.diceView3Animated);
        diceView1Animated[2] = findViewById(R.id.diceView4Animated);

        confetti[1] = findViewById(R.id.confetti1);
        confetti[2] = findViewById(R.id.confetti2);
        confetti[3] = findViewById(R.id.confetti3);
        confetti[4] = findViewById(R.id.confetti4);

        // Indexed directly by a face 1-6, so imageArray[dice_value1] is that face's picture; slots
        // 0 and 7 hold no picture, which is why the listeners reject faces outside 1-6.
        imageArray = new int[8];
        imageArray[1] = R.drawable.one;
        imageArray[2] = R.drawable.two22;
        imageArray[3] = R.drawable.three33;
        imageArray[4] = R.drawable.four44;
        imageArray[5] = R.drawable.five;
        imageArray[6] = R.drawable.six;

        // Trophy pictures in finishing order, indexed by trophy_number.
        imageArray_winner=new int[4];
        imageArray_winner[1]=R.drawable.gold;
        imageArray_winner[2]=R.drawable.silver;
        imageArray_winner[3]=R.drawable.bronze;

        // The intent carries the game code, this device's side, the stake and settings chosen
        // before the game.
        Intent intent = getIntent();
        computer_play= intent.getIntExtra("EXTRA_MESSAGE6", 0);
        authorize_music= intent.getIntExtra("EXTRA_MESSAGE8", 0);
        user_position=intent.getIntExtra("myPosition",10);
        userName=intent.getStringExtra("userName");
        userUrl=intent.getStringExtra("userUrl");
        codeDocumentID=intent.getStringExtra("codeDocumentID");
        betValue=intent.getIntExtra("betValue",0);

        // Side 2 starts its write counters at 1000, apart from side 1's, which start at 0.
        if(user_position==2){
            diceClickCounter=1000;
            buttonClickCounter=1000;
        }


        // Needs every view found above; it also builds and shows the continue dialog.
        initialisation();

        // All four handshake flags go to 0 before play so a leftover 1 cannot let a device pass a
        // handshake early; offline the reset is skipped, not retried.
        Map<String, Object> note = new HashMap<>();
        note.put("user1DiceReady", 0);
        note.put("user2DiceReady", 0);
        note.put("user1NextReady", 0);
        note.put("user2NextReady", 0);

        ConnectivityManager connectivityManager = (ConnectivityManager)getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if(isConnected){

            // set replaces the whole DiceReady document with exactly these four fields.
            db.collection("playing").document(codeDocumentID).collection("Synchronization").document("DiceReady")     //writing in document
                    .set(note);
        }


        // Fires on both devices whenever a side writes its chosen piece, the writer included, so
        // both run operation() on the same index; the range check keeps button[] from being
        // indexed outside 1-16.
        buttonClickedListener=db.collection("playing").document(codeDocumentID).collection("button").document("buttonClicked")
                .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot,
                                        @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            Log.w("TAG", "Listen failed.", e);
                            return;
                        }

                        if (snapshot != null && snapshot.exists()) {
                            Long clickedIndex = snapshot.getLong("button_index");
                            if (clickedIndex == null || clickedIndex < 1 || clickedIndex > 16) {
                                Log.w("TAG", "Ignoring button index out of range: " + clickedIndex);
                                return;
                            }
                            button_index = clickedIndex.intValue(); //doesn't work without .intvalue
                            operation();

                        }
                    }
                });

        // A swap written by the side to move arrives here on both devices; pieces stop blinking
        // and are disabled so nothing can be chosen until updateDiceValue offers them again with
        // the new order.
        permuteListener=db.collection("playing").document(codeDocumentID).collection("dice").document("permute")
                .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot,
                                        @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            Log.w("TAG", "Listen failed.", e);
                            return;
                        }

                        if (snapshot != null && snapshot.exists()) {

                            for(int i = 1; i<=16; i++) { //avoiding that opponent clicks during permutation
                                button[i].clearAnimation();
                            }

                            for (int i = 1; i <= 16; i++) {
                                button[i].setEnabled(false);
                                pointer[i].setEnabled(false);
                            }

                            // Swaps the pair both devices took from dice_v in the last
                            // updateDiceValue, so each ends with the same order: faces 5 and 2
                            // become 2 and 5.
                            dice_v[1]=dice_value2;
                            dice_v[2]=dice_value1;
                            fromPermutation=true;

                            updateDiceValue();

                        }
                    }
                });

        // A new roll arrives here on both devices, the roller included; values outside 1-6 are
        // dropped because they index imageArray.
        diceValuesListener=db.collection("playing").document(codeDocumentID).collection("dice").document("diceValues")
                .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot,
                                        @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            Log.w("TAG", "Listen failed.", e);
                            return;
                        }

                        if (snapshot != null && snapshot.exists()) {

                            for(int i = 1; i<=16; i++) {
                                button[i].clearAnimation();
                            }

                            Long diceOne = snapshot.getLong("dice_v1");
                            Long diceTwo = snapshot.getLong("dice_v2");
                            if (!isDiceFace(diceOne) || !isDiceFace(diceTwo)) {
                                Log.w("TAG", "Ignoring dice values out of range: " + diceOne + ", " + diceTwo);
                                return;
                            }

                            dice_v[1] = diceOne.intValue();
                            dice_v[2] = diceTwo.intValue();
                            fromPermutation=false; // a roll, not a swap: sound and rolling dice again

                            updateDiceValue();

                        }
                    }
                });

        // Written by a side leaving the game in onBackPressed; that side removes this listener
        // before writing, so only the opponent reacts here, deleting the game documents and being
        // declared the winner.
        userDesistedListener=db.collection("playing").document(codeDocumentID).collection("dice").document("endGame")
                .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            Log.w("TAG", "Listen failed.", e);
                            return;
                        }

                        if (snapshot != null && snapshot.exists()) {

                            String ok=snapshot.getString("okToEnd");

                            // Only the exact value "ok" ends the game; any other string leaves
                            // play running.
                            userDesisted=ok.equals("ok");
                            if(userDesisted){
                                deleteGame();
                                Toast toast=Toast.makeText(TwoHomesOnlineActivity.this,"Opponent has desisted", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                // Marks this device's side as winner so end_game_dialog shows the
                                // win and pays out.
                                player_win[user_position]=1;
                                end_game_dialog();
                            }


                        }
                    }
                });

    }

    /**
     * True only for a non-null value from 1 to 6; a missing field reads as null and is rejected.
     */
    private static boolean isDiceFace(Long value) {
        return value != null && value >= 1 && value <= 6;
    }

    /**
     * Deletes every subdocument the game writes, then the game document itself; Firestore does not
     * remove subcollection documents when their parent is deleted, so each one is named here. The
     * deletes are issued without waiting for their results.
     */
    private void deleteGame(){

        db.collection("playing").document(codeDocumentID).collection("Synchronization").document("DiceReady")
                .delete();
        db.collection("playing").document(codeDocumentID).collection("dice").document("diceValues")
                .delete();
        db.collection("playing").document(codeDocumentID).collection("dice").document("endGame")
                .delete();
        db.collection("playing").document(codeDocumentID).collection("dice").document("permute")
                .delete();
        db.collection("playing").document(codeDocumentID).collection("button").document("buttonClicked")
                .delete();

        db.collection("playing").document(codeDocumentID)
                .delete();
    }

    /**
     * Click handler of the permute buttons. Only the device of the side to move may swap; it stops
     * the blinking and disables all pieces before writing, so a piece cannot be chosen with the
     * old order while the swap is in flight.
     */
    public void permutation(View view){
        if(user_position==player){
            for(int i = 1; i<=16; i++) { //avoiding that opponent clicks during permutation
                button[i].clearAnimation();
            }
            for (int i = 1; i <= 16; i++) { //avoiding that opponent clicks during permutation
                button[i].setEnabled(false);
                pointer[i].setEnabled(false);
            }

            permuteDice();

        }else{
            Toast toast=Toast.makeText(this,"Only current player can permute dice", Toast.LENGTH_LONG);
            toast.show();
        }

    }


    /**
     * Sends the swap to both devices through the permute document. Both dice-ready flags are
     * cleared first, so the handshake that the swap starts again through updateDiceValue begins
     * from 0 on both sides; the new counter makes this write differ from the last one. Offline it
     * retries every second.
     */
    private void permuteDice(){

        ConnectivityManager connectivityManager = (ConnectivityManager)getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if(isConnected){

            Map<String, Object> readyFlags = new HashMap<>();
            readyFlags.put("user1DiceReady", 0);
            readyFlags.put("user2DiceReady", 0);

            db.collection("playing").document(codeDocumentID).collection("Synchronization").document("DiceReady")
                    .update(readyFlags);

            diceClickCounter++;
            readyFlags.put("diceClickCounter", diceClickCounter);

            db.collection("playing").document(codeDocumentID).collection("dice").document("permute")     //writing in document
                    .set(readyFlags)
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Toast.makeText(getApplicationContext(), "Failure to permute", Toast.LENGTH_LONG).show();
                            // When the write fails the dice are redisplayed unswapped, which
                            // offers the permute button again and repeats the ready handshake.
                            updateDiceValue();
                        }
                    });

        }else{
            Toast.makeText(getApplicationContext(), "Internet failure: waiting for internet", Toast.LENGTH_LONG).show();
            new Handler(Looper.getMainLooper()).postDelayed(this::permuteDice, 1000);
        }

    }

    /**
     * Click handler of the dice views.
     */
    public void roll(View view) {
        dice_Roll();
    }

    /**
     * Disables this side's dice so one tap gives one roll; nextReal enables them again on the
     * owner's device. The faces drawn here are only displayed after they come back through the
     * diceValues listener.
     */
    public void dice_Roll() {

        diceView[player].setEnabled(false);
        diceView1[player].setEnabled(false);
        arrow_button[1].setVisibility(View.INVISIBLE);
        arrow_button[2].setVisibility(View.INVISIBLE);
        arrow_button[player].clearAnimation();
        dice_value1 = new Random().nextInt(6) + 1;
        dice_value2= new Random().nextInt(6) + 1;

        saveDiceValues();

    }

    /**
     * With two dice a lone six on the second die is moved to the first, so the six is applied
     * first: a roll of 3 and 6 is written as 6 and 3. A retry sees the six already first and does
     * not swap back.
     */
    private void saveDiceValues(){
        if (dice_value2==6&&dice_value1!=6&&one_dice ==false){
            diceSwapTemp=dice_value2;
            dice_value2=dice_value1;
            dice_value1=diceSwapTemp;
        }

        // Each attempt adds the side number, so rolls alone take side 1 to 1, 2, 3 and side 2 to
        // 1002, 1004; a retry advances it again.
        diceClickCounter=diceClickCounter+user_position;

        ConnectivityManager connectivityManager = (ConnectivityManager)getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if(isConnected){

            Map<String, Object> note=new HashMap<>();
            note.put("dice_v1",dice_value1);
            note.put("dice_v2",dice_value2);
            note.put("diceClickCounter", diceClickCounter);


            // set replaces the document with faces and counter; the listener, not this call,
            // drives the display on both devices.
            db.collection("playing").document(codeDocumentID).collection("dice").document("diceValues")
                    .set(note)
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Toast.makeText(getApplicationContext(), "Dice values not saved", Toast.LENGTH_LONG).show();
                            // A failed write is retried at once, with no delay.
                            saveDiceValues();
                        }
                    });

        }else{
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_LONG).show();

            // Its interval is longer than its length, so this timer only calls onFinish, after
            // about half a second, and then tries to save again.
            CountDownTimer keepTrying =new CountDownTimer(500, 1000) {

                public void onTick(long millisUntilFinished) {

                }
                public void onFinish() {

                    saveDiceValues();

                }
            };
            keepTrying.start();

        }

    }


    int number_of_players;
    /**
     * Runs on both devices for every roll and swap. It hides the still dice, plays the rolling
     * animation for a real roll, and after one second shows the faces, records a double six,
     * decides whether the permute button is offered and starts the ready handshake.
     */
    public void updateDiceValue() {

        diceView[player].setEnabled(false);
        arrow_button[1].clearAnimation();
        arrow_button[2].clearAnimation();
        arrow_button[1].setVisibility(View.INVISIBLE);
        arrow_button[2].setVisibility(View.INVISIBLE);
        diceView1[player].setEnabled(false);
        dice_value1=dice_v[1];
        dice_value2=dice_v[2];

        // dice_throw is recreated in onResume without a volume, so the slider volume is applied
        // before each roll.
        dice_throw.setVolume(1-log1, 1-log1);

        diceView[player].setVisibility(View.INVISIBLE);
        diceView1[player].setVisibility(View.INVISIBLE);

        if(fromPermutation==false){
            dice_throw.start();
            diceViewAnimated[player].setVisibility(View.VISIBLE);
            diceView1Animated[player].setVisibility(View.VISIBLE);

            diceViewAnimated[player].playAnimation();
            diceView1Animated[player].playAnimation();
        }



        // One second covers the rolling animation; the still dice return in onFinish.
        CountDownTimer waitTimer = new CountDownTimer(1000, 500) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

                diceView[player].setVisibility(View.VISIBLE);
                diceView1[player].setVisibility(View.VISIBLE);

                diceViewAnimated[player].setVisibility(View.INVISIBLE);
                diceView1Animated[player].setVisibility(View.INVISIBLE);

                diceViewAnimated[player].pauseAnimation();
                diceView1Animated[player].pauseAnimation();

                // A double six, or a six with a single die, gives the same side another turn once
                // this one ends.
                if (one_dice == true) {
                    if (dice_v[1] == 6) {
                        play_again = 1;
                    }
                } else {
                    if (dice_v[1] == 6 && dice_v[2] == 6) {
                        play_again = 1;
                    }
                }
                // All dice and labels of both sides are hidden first, then only the current side's
                // are shown again.
                for (int j = 1; j <= number_of_players; j++) {
                    diceView[j].setVisibility(View.INVISIBLE);
                    diceView1[j].setVisibility(View.INVISIBLE);
                    diceNumberOne.setVisibility(View.INVISIBLE);
                    diceNumberTwo.setVisibility(View.INVISIBLE);
                    diceNumberThree.setVisibility(View.INVISIBLE);
                    diceNumberFour.setVisibility(View.INVISIBLE);

                }
                diceView[player].setImageResource(imageArray[dice_value1]);
                diceView[player].setVisibility(View.VISIBLE);
                if (one_dice == false) {
                    diceView1[player].setImageResource(imageArray[dice_value2]);
                    diceView1[player].setVisibility(View.VISIBLE);
                    if(player==1){
                        diceNumberOne.setVisibility(View.VISIBLE);
                        diceNumberTwo.setVisibility(View.VISIBLE);
                    }else{
                        diceNumberThree.setVisibility(View.VISIBLE);
                        diceNumberFour.setVisibility(View.VISIBLE);

                    }

                }

                // The first die is applied first; activateButtons and count() switch dice_value to
                // the second die when turn becomes 2.
                dice_value = dice_v[1];

                // Index of the side's first piece: 1 for side 1, 2 + 7 = 9 for side 2.
                int firstPiece = player + (player - 1) * 7;

                if (one_dice == false) {
                    // With every piece still at base only a six can bring one out, and
                    // saveDiceValues has already put a lone six first, so the order is kept as
                    // rolled and no permute button appears.
                    if (position[firstPiece] == 0 && position[firstPiece + 1] == 0 && position[firstPiece + 2] == 0 && position[firstPiece + 3] == 0 && position[firstPiece + 4] == 0 && position[firstPiece + 5] == 0 && position[firstPiece + 6] == 0 && position[firstPiece + 7] == 0) {
                        button_permute.setVisibility(View.INVISIBLE);
                        button_permute2.setVisibility(View.INVISIBLE);
                        activate_counter();
                        return;

                    }
                    // The swap button is shown on both devices unless computer_play is 1 and the
                    // side to move is not this device's; it is enabled only on the device of the
                    // side to move.
                    if (computer_play != 1 || player == user_position) {


                        // Equal faces give nothing to swap.
                        if (dice_value1 != dice_value2) {
                            if (player == 1) {
                                button_permute.setVisibility(View.VISIBLE);
                                if (player == user_position) {
                                    button_permute.setEnabled(true);
                                    button_permute2.setEnabled(false);
                                }
                            }
                            if (player == 2) {
                                button_permute2.setVisibility(View.VISIBLE);
                                if (player == user_position) {
                                    button_permute.setEnabled(false);
                                    button_permute2.setEnabled(true);
                                }
                            }
                        }
                    } else {
                        button_permute.setVisibility(View.INVISIBLE);
                        button_permute2.setVisibility(View.INVISIBLE);
                    }
                } else {
                    button_permute.setVisibility(View.INVISIBLE);
                    button_permute2.setVisibility(View.INVISIBLE);
                }

                activate_counter();


            }
        };
        waitTimer.start();
    }



    /**
     * First half of the handshake that must finish on both devices before pieces are offered:
     * writes this side's dice-ready flag as 1, then waits in activate_counter1. A failed write is
     * retried at once and an offline device retries every second.
     */
    public void activate_counter(){

        Map<String, Object> readyFlags = new HashMap<>();
        if(user_position==1){
            buttonClickCounter=buttonClickCounter+user_position;
            readyFlags.put("user1DiceReady", 1);

        }else{
            buttonClickCounter=buttonClickCounter+user_position;
            readyFlags.put("user2DiceReady", 1);
        }

        ConnectivityManager connectivityManager = (ConnectivityManager)getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if(isConnected){
            // update changes only this side's flag, leaving the opponent's as it is.
            db.collection("playing").document(codeDocumentID).collection("Synchronization").document("DiceReady")
                    .update(readyFlags)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            activate_counter1();
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            activate_counter();
                        }
                    });
        }else{
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_LONG).show();

            new Handler(Looper.getMainLooper()).postDelayed(this::activate_counter, 1000);
        }

    }

    /**
     * Re-reads DiceReady until the opponent's flag is 1, sets it back to 0 and calls
     * activateButtons; because each side clears the other's flag, both are 0 again for the next
     * handshake. Example: side 1 wrote user1DiceReady = 1 and keeps reading user2DiceReady = 0
     * with no pause between reads; once side 2 writes 1, side 1 clears it and offers pieces.
     */
    public void activate_counter1(){

        ConnectivityManager connectivityManager = (ConnectivityManager)getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if(isConnected) {

            String opponentFlag;
            if(user_position==1){
                opponentFlag="user2DiceReady";

            }else{
                opponentFlag="user1DiceReady";
            }
            DocumentReference docRef = db.collection("playing").document(codeDocumentID).collection("Synchronization").document("DiceReady");
            docRef.get()
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            activate_counter1();

                        }
                    })
                    .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot documentSnapshot) {
                            if (documentSnapshot != null && documentSnapshot.exists()) {

                                otherUserReady=documentSnapshot.getLong(opponentFlag).intValue();
                                if(otherUserReady==1){
                                    Map<String, Object> updates = new HashMap<>();
                                    updates.put( opponentFlag, 0);

                                    db.collection("playing").document(codeDocumentID).collection("Synchronization").document("DiceReady").update(updates)
                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void aVoid) {
                                                    // Reached only after the opponent's flag was
                                                    // cleared; a failed clear repeats the whole read.
                                                    activateButtons();
                                                }
                                            })
                                            .addOnFailureListener(new OnFailureListener() {
                                                @Override
                                                public void onFailure(@NonNull Exception e) {
                                                    activate_counter1();
                                                }
                                            });

                                }else{
                                    activate_counter1();
                                }
                            }else{
                                activate_counter1();

                            }
                        }
                    });

        }else{
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_LONG).show();
            new Handler(Looper.getMainLooper()).postDelayed(this::activate_counter1, 1000);
        }

    }




    /**
     * Marks which pieces of the side to move can use dice_value: they blink on both devices but
     * are enabled only on the owner's device. When none can move with the first die it tries the
     * second; when none can move with the second, or the only die, the turn passes through next().
     */
    public void activateButtons() {

        lastReadyIndex=0;
        for(int i = 1; i<=16; i++) {
            readyCount[i]=0;

        }

        // A six can bring a piece out of base or move any piece up to position 51, since 51 + 6 =
        // 57 lands exactly home; a piece at 52 is not offered.
        if (dice_value  == 6) {
            int firstPiece = player + (player - 1) * 7;
            for (int i = firstPiece; i <= firstPiece + 7; i++) {
                if (position[i] <= 51) {
                    // The blinking shows both players the choices; only the owner's device can
                    // click them.
                    if (player == user_position) {
                        button[i].setEnabled(true);
                        pointer[i].setEnabled(true);
                    }
                    animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
                    button[i].startAnimation(animation);
                    readyCount[i]++;
                    lastReadyIndex=i;
                }
            }
        }

        // A lower value moves only pieces already out, and only when they would not pass 57: with
        // a 2, positions 1 to 55 qualify.
        if (dice_value  <= 5) {
            int firstPiece = player + (player - 1) * 7;
            for (int i = firstPiece; i <= firstPiece + 7; i++) {
                if (position[i] > 0 && position[i] <= 57 - dice_value ) {
                    if (player == user_position) {
                        button[i].setEnabled(true);
                        pointer[i].setEnabled(true);
                    }
                    animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
                    button[i].startAnimation(animation);
                    readyCount[i]++;
                    lastReadyIndex=i;
                }
            }

        }

        int firstPiece = player + (player - 1) * 7;
        int totalCount=0;
        for (int i = firstPiece; i <= firstPiece + 7; i++) {
            totalCount=totalCount+ readyCount[i];
        }
        // No move with the first die: switch to the second and search again; setting turn to 2
        // limits this recursion to one more call.
        if(totalCount==0&&turn==1) {
            if (one_dice == true) {
                next();
            } else {
                dice_value  = dice_v[2];
                turn = 2;
                button_permute.setVisibility(View.INVISIBLE);
                button_permute2.setVisibility(View.INVISIBLE);
                activateButtons();


            }
        }else if(totalCount==0&&turn==2){
            next();
        }
    }

    /**
     * Ends the game once all but one side have won, which with two sides is the first side to
     * bring all eight pieces home; otherwise passes the turn.
     */
    public void check_next_player(){
        int playersWon=0;
        for(int j = 1; j<=2; j++) {
            playersWon=playersWon+player_win[j];
        }

        if (playersWon==number_of_players-1) {

            for (int i = 1; i <= 16; i++) {
                button[i].setEnabled(false);
                pointer[i].setEnabled(false);
            }
            for (int i = 1; i <= 2; i++) {
                diceView[i].setEnabled(false);

            }

            // Player 0, every position at 57 and every abs_position at -10 leave no piece that
            // activateButtons would offer, so nothing moves while the end dialog is pending.
            player=0;
            for (int i = 1; i <= 16; i++) {
                abs_position[i] = -10;
            }
            for (int i = 1; i <= 16; i++) {
                position[i] = 57;
            }

            // After three jump intervals, 900 ms, the end-of-game dialog opens.
            CountDownTimer cdt = new CountDownTimer(jump_interval * 3, jump_interval) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    end_game_dialog();
                }
            };
            cdt.start();

        }else{
            next();
        }
    }

    /**
     * First half of the handshake that passes the turn: writes this side's next-ready flag as 1
     * and waits in next1 for the opponent's. A failed write is retried after about 10 ms, an
     * offline device retries every second, and an exception retries at once.
     */
    public void next(){
        String ownFlag;
        if(user_position==1){
            ownFlag="user1NextReady";

        }else if(user_position==2){
            ownFlag="user2NextReady";
        }else{
            ownFlag="hyu";
        }
        Map<String, Object> updates = new HashMap<>();
        updates.put( ownFlag, 1);

        try{
            ConnectivityManager connectivityManager = (ConnectivityManager)getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
            if(isConnected){
                db.collection("playing").document(codeDocumentID).collection("Synchronization").document("DiceReady").update(updates)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // The complete listener also fires on failure, so it proceeds only
                                // when the task succeeded; the failure listener does the retry.
                                if(task.isSuccessful()){
                                    next1();
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Toast.makeText(getApplicationContext(), "UserReady failed", Toast.LENGTH_LONG).show();
                                // Ten milliseconds long with a 1500 ms interval, this timer only
                                // fires onFinish, about 10 ms later.
                                CountDownTimer countDownTimer =new CountDownTimer(10, 1500) {

                                    public void onTick(long millisUntilFinished) {

                                    }
                                    public void onFinish() {
                                        next();
                                    }
                                };
                                countDownTimer.start();
                            }
                        });

            }else{
                Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_LONG).show();
                new Handler(Looper.getMainLooper()).postDelayed(this::next, 1000);
            }

        }catch(Exception e){
            Toast.makeText(getApplicationContext(), "Exception"+e, Toast.LENGTH_LONG).show();
            e.printStackTrace();
            next();

        }
    }

    /**
     * Polls DiceReady about every 10 ms while the opponent's next-ready flag is 0; once it is 1 it
     * clears it and calls nextReal. As with activate_counter1, each side clears the other's flag,
     * so both leave the handshake with the flags at 0.
     */
    public void next1(){

        String opponentFlag;
        if(user_position==1){
            opponentFlag="user2NextReady";

        }else{
            opponentFlag="user1NextReady";
        }

        ConnectivityManager connectivityManager = (ConnectivityManager)getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if(isConnected) {


            DocumentReference docRef = db.collection("playing").document(codeDocumentID).collection("Synchronization").document("DiceReady");
            docRef.get()
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            next1();

                        }
                    })
                    .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot documentSnapshot) {
                            if (documentSnapshot != null && documentSnapshot.exists()) {

                                int userReady=documentSnapshot.getLong(opponentFlag).intValue();
                                if(userReady==1){
                                    Map<String, Object> updates = new HashMap<>();
                                    updates.put( opponentFlag, 0);

                                    db.collection("playing").document(codeDocumentID).collection("Synchronization").document("DiceReady")
                                            .update(updates)
                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void aVoid) {
                                                    nextReal();
                                                }
                                            })
                                            .addOnFailureListener(new OnFailureListener() {
                                                @Override
                                                public void onFailure(@NonNull Exception e) {
                                                    next1();
                                                }
                                            });

                                }else {
                                    CountDownTimer countDownTimer =new CountDownTimer(10, 1500) {

                                        public void onTick(long millisUntilFinished) {

                                        }
                                        public void onFinish() {
                                            next1();
                                        }
                                    };
                                    countDownTimer.start();
                                }


                            }else{
                                next1();

                            }
                        }
                    });

        }else{
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_LONG).show();
            new Handler(Looper.getMainLooper()).postDelayed(this::next1, 1000);
        }


    }

    /**
     * Passes the turn unless play_again is set, in which case the same side goes again and the
     * flag is cleared. Both devices run it, show the new side's dice with a blinking arrow, and
     * enable the dice only on that side's device.
     */
    public void nextReal(){

        if(play_again==1){
            play_again=0;
        }else{
            player++;
        }
        // Side 2 + 1 = 3 wraps back to side 1.
        if (player ==number_of_players +1){
            player =1;
        }
        // The new side's dice show the last faces rolled until it rolls again.
        diceView[player].setImageResource(imageArray[dice_v[1]]);

        if(player ==user_position){
            diceView[player].setEnabled(true);
        }

        arrow_button[player].setVisibility(View.VISIBLE);

        animation=AnimationUtils.loadAnimation(this, R.anim.blink);
        arrow_button[player].startAnimation(animation);
        diceView[player].setVisibility(View.VISIBLE);
        diceView1[player].setImageResource(imageArray[dice_v[2]]);
        if(player ==user_position){
            diceView1[player].setEnabled(true);
        }
        if (one_dice ==false){
            diceView1[player].setVisibility(View.VISIBLE);
        }
        arrow_button[player].setVisibility(View.VISIBLE);

        animation=AnimationUtils.loadAnimation(this, R.anim.blink);
        arrow_button[player].startAnimation(animation);
        // The new turn starts with the first die.
        turn =1;
    }

    /**
     * Runs on both devices when a chosen piece arrives. Before the piece leaves its place, the
     * pieces that stay there are re-laid out and relabelled without it; then count() moves it.
     */
    public void operation() {
        if (player == 1) {
            diceNumberOne.setVisibility(View.VISIBLE);
            diceNumberTwo.setVisibility(View.VISIBLE);

        } else {
            diceNumberThree.setVisibility(View.VISIBLE);
            diceNumberFour.setVisibility(View.VISIBLE);

        }
        for (int i = 1; i <= 16; i++) {
            button[i].clearAnimation();
        }


        button_permute.setVisibility(View.INVISIBLE);
        button_permute2.setVisibility(View.INVISIBLE);
        button_permute.setEnabled(false);
        button_permute2.setEnabled(false);


        // Every piece of the side to move is disabled so no second piece can be picked while this
        // one walks.
        int firstPiece = player + (player - 1) * 7;
        for (int i = firstPiece; i <= firstPiece + 7; i++) {

            button[i].setEnabled(false);
            pointer[i].setEnabled(false);
        }

        // In a home column only pieces of the same colour can share a place, so the count compares
        // position within the mover's colour group.
        if (position[button_index] >= 52) {
            int colour = 0;

            if ((1 <= button_index) && (button_index <= 4))
                colour = 1;
            if ((5 <= button_index) && (button_index <= 8))
                colour = 2;
            if ((9 <= button_index) && (button_index <= 12))
                colour = 3;
            if ((13 <= button_index) && (button_index <= 16))
                colour = 4;

            // First index of the colour group: colour 3 (yellow) gives 3 + 2 * 3 = 9.
            int groupStart = colour + (colour - 1) * 3;


            int number_of_button_stacked = 0;
            for (int i = groupStart; i <= groupStart + 3; i++) {
                if (position[i] == position[button_index] && i != button_index) {
                    number_of_button_stacked++;
                }
            }
            if (number_of_button_stacked > 0) {
                for (int i = groupStart; i <= groupStart + 3; i++) {
                    if (position[i] == position[button_index] && i != button_index) {
                        // One piece left needs no number; two or more show their count in red.
                        if (number_of_button_stacked == 1) {
                            pointer[i].setText(" ");

                        } else {
                            pointer[i].setText(String.valueOf(number_of_button_stacked));
                            pointer[i].setTextColor(Color.parseColor("#FF0000"));
                            pointer[i].setGravity(Gravity.CENTER_HORIZONTAL);

                        }
                    }
                }
            }
        } else {
            // On the track the pieces left on the cell are shifted again per colour group;
            // separated_groups rises only for groups that have pieces there, so the first such
            // group stays at offset 0.
            int separated_buttons = 0;
            // each stacked colour group is shifted sideways by its own offset
            int separated_groups = 0;
            for (int i = 1; i <= 4; i++) {
                int groupStart = i + (i - 1) * 3;
                for (int j = groupStart; j <= groupStart + 3; j++) {
                    // A mover coming out of base has abs_position -1 and breaks out of each inner
                    // loop, leaving nothing to relabel.
                    if (abs_position[j] == abs_position[button_index] && abs_position[button_index] >= 0 && j != button_index) {

                        // The offset is three quarters of a cell times the group number, halved:
                        // with a 60 px cell, groups sit at 0, 22.5, 45 and 67.5 px.
                        button[j].setX(x_normal[j] + (b_width * 3 / 4) * separated_groups / 2);

                        pointer[j].setX(button[j].getX());

                        separated_buttons++;
                    } else if (abs_position[button_index] < 0)
                        break;
                }
                if (separated_buttons > 0) {
                    for (int j = groupStart; j <= groupStart + 3; j++) {
                        if (abs_position[j] == abs_position[button_index] && abs_position[button_index] >= 0 && j != button_index) {
                            if (separated_buttons == 1) {
                                pointer[j].setText(" ");
                            } else {

                                pointer[j].setText(String.valueOf(separated_buttons));
                                pointer[j].setTextColor(Color.parseColor("#FF0000"));
                                pointer[j].setGravity(Gravity.CENTER_HORIZONTAL);
                                pointer[j].setTextSize(b_width / 4);

                            }
                        } else if (abs_position[button_index] < 0)
                            break;
                    }
                    separated_buttons = 0;
                    ++separated_groups;
                }
            }
        }
        pointer[button_index].setText(" ");
        // count() moves the piece and then carries on with the dice and turn bookkeeping.
        count();


    }

    /**
     * Moves the chosen piece and decides what comes next. A piece at base jumps straight to its
     * entry cell; any other walks dice_value cells, one per jump_interval, after which captures,
     * stacking and arrival are handled before the second die or the next turn.
     */
    public void count(){
        // The board is 15 cells wide; home coordinates below are in these cells, e.g. blue pieces
        // sit at x 1.5 and 3.5 cells and y 11 and 13 cells.
        b_width=(back.getWidth())/15.0F;

        float[] x_home=new float[17];

        x_home[1]=3*b_width/2; x_home[2]=7*b_width/2; x_home[3]=3*b_width/2;x_home[4]=7*b_width/2;
        x_home[5]=21*b_width/2;x_home[6]=25*b_width/2;x_home[7]=21*b_width/2;x_home[8]=25*b_width/2;
        x_home[9]=21*b_width/2;x_home[10]=25*b_width/2; x_home[11]=21*b_width/2;x_home[12]=25*b_width/2;
        x_home[13]=3*b_width/2;x_home[14]=7*b_width/2;x_home[15]=3*b_width/2;x_home[16]=7*b_width/2;


        float[] y_home=new float[17];
        y_home[1]=11*b_width;y_home[2]=11*b_width;y_home[3]=13*b_width;y_home[4]=13*b_width;
        y_home[5]=11*b_width;y_home[6]=11*b_width;y_home[7]=13*b_width;y_home[8]=13*b_width;
        y_home[9]=2*b_width;y_home[10]=2*b_width;y_home[11]=4*b_width;y_home[12]=4*b_width;
        y_home[13]=2*b_width;y_home[14]=2*b_width;y_home[15]=4*b_width;y_home[16]=4*b_width;

        // Coming out of base always takes exactly one jump, whatever the die shows.
        int steps;
        if(position[button_index]==0){
            steps=1;
        }else{
            steps=dice_value;
            // The piece drops its stacking offset before it leaves.
            button[button_index].setX(x_normal[button_index]);
        }


        //If it is the first time the piece must jump out
        if(position[button_index]==0) {
            // Entering uses up the whole die: position becomes 1 and no further steps are taken.
            moveInPlay();
            position[button_index]++;
            // The new unshifted X is saved before separate(), so stacking offsets are measured
            // from the entry cell.
            x_normal[button_index]=button[button_index].getX();
            // separate() may run once per other piece on the cell; it recomputes the whole layout
            // from x_normal, so repeated calls give the same result.
            for(int j=1;j<=16;j++) {
                if (abs_position[button_index] == abs_position[j]&& abs_position[button_index] >-1 && j!=button_index) {
                    separate();

                }
            }

            // After a move the first die hands over to the second and runs the ready handshake
            // again, so both devices offer pieces for it; after the second die, or the only die,
            // the turn passes.
            if(one_dice==true){
                diceView1[player].setVisibility(View.INVISIBLE);
                next();
            }else{
                if(turn==1){
                    dice_value =dice_value2;
                    turn=2;

                    diceView[player].setVisibility(View.INVISIBLE);
                    activate_counter();
                }else {
                    diceView1[player].setVisibility(View.INVISIBLE);
                    diceNumberOne.setVisibility(View.INVISIBLE);
                    diceNumberTwo.setVisibility(View.INVISIBLE);
                    diceNumberThree.setVisibility(View.INVISIBLE);
                    diceNumberFour.setVisibility(View.INVISIBLE);
                    next();

                }}



        }else {

            stepIndex=1;
            // Lasts one interval more than the number of steps; the guard in onTick stops moving
            // after steps jumps, whatever ticks remain.
            CountDownTimer waitTimer = new CountDownTimer(jump_interval * (steps +1), jump_interval) {

                public void onTick(long millisUntilFinished) {

                    // Read on each tick so a step matches the current board width.
                    cellWidth=back.getWidth()/15.0F;
                    cellHeight=cellWidth;

                    if (stepIndex<= steps) {
                        stepMove();
                        song.start();
                        position[button_index]++;
                        stepIndex++;

                    }

                }
                public void onFinish() {

                    // Landing on 0, 8, 13, 21, 26, 34, 39 or 47, which are the four entry cells
                    // and the cells eight steps past each, captures nothing.
                    if( (abs_position[button_index]==0)||(abs_position[button_index]==8)||(abs_position[button_index]==13)||(abs_position[button_index]==21)||(abs_position[button_index]==26)||(abs_position[button_index]==34)||(abs_position[button_index]==39)||(abs_position[button_index]==47) ) {

                        safe_zone.start(); //kills the risk to go home when in safe zone



                    }else {
                        // Any piece of the other side on the landing cell goes back to its base;
                        // the moving side's own pieces are skipped, so a side can stack on them.
                        for(int i = 1; i<=16; i++) {
                            int firstPiece=player + (player - 1) * 7;
                            if((i>=firstPiece)&& (i<=firstPiece+ 7)) {}
                            else if(abs_position[button_index]==abs_position[i]){
                                // A capture gives the mover's side another turn.
                                play_again=1;
                                position[i] = 0;
                                abs_position[i]=-1;
                                button[i].setY(y_home[i]);
                                button[i].setX(x_home[i]);
                                pointer[i].setY(y_home[i]-pointer[i].getWidth()*0.75F+back.getY());//We add back.gety cause y home is "=y" relative y whereas y of pointer =absolute y
                                pointer[i].setX(x_home[i]);
                                    pointer[i].setText(" ");
                                song_go_home.start();

                            }
                        }

                    }

                    // The walk's end point becomes the new unshifted X.
                    x_normal[button_index]=button[button_index].getX();

                    // A piece in the home column is re-laid even when alone, which blanks its
                    // label.
                    for(int j=1;j<=16;j++) {
                        if ((abs_position[button_index] == abs_position[j]&& abs_position[button_index] >-1 && j!=button_index)||( position[button_index] > 51) ) {
                            separate();

                        }}

                    // Reaching 57 is home: another turn, and arrange() parks the piece in the
                    // centre.
                    if (position[button_index]==57){
                        play_again=1;
                        home_sound.start();
                        int firstPiece=player + (player - 1) * 7;

                        arrange();

                        // All eight of the side's pieces at 57 means the side has won.
                        if ((position[firstPiece]==57)&&(position[firstPiece+1]==57)&&(position[firstPiece+2]==57)&&(position[firstPiece+3]==57)&&(position[firstPiece+4]==57)&&(position[firstPiece+5]==57)&&(position[firstPiece+6]==57)&&(position[firstPiece+7]==57)) {

                            // No extra turn after winning.
                            play_again=0;
                            player_win[player]=1;

                            diceView[player].setEnabled(false);
                            winner[player].setVisibility(View.VISIBLE);
                            winner1[player].setVisibility(View.VISIBLE);
                            // Trophies are handed out in finishing order from imageArray_winner.
                            winner[player].setBackgroundResource(imageArray_winner[trophy_number]);
                            winner1[player].setBackgroundResource(imageArray_winner[trophy_number]);
                            trophy_number++;
                            all_home.start();
                            all_home.start();

                            if(player==1){

                                confetti[1].playAnimation();
                                confetti[2].playAnimation();

                                confetti[1].setVisibility(View.VISIBLE);
                                confetti[2].setVisibility(View.VISIBLE);
                            }else{

                                confetti[3].playAnimation();
                                confetti[4].playAnimation();

                                confetti[3].setVisibility(View.VISIBLE);
                                confetti[4].setVisibility(View.VISIBLE);
                            }

                            // Five seconds of celebration before check_next_player ends the game.
                            CountDownTimer cdt = new CountDownTimer(5000, 100) {

                                public void onTick(long millisUntilFinished) {
                                }

                                public void onFinish() {
                                    check_next_player();

                                }
                            };
                            cdt.start();

                            // Skips the dice bookkeeping below, since the game is over.
                            return;
                        }}

                    if(turn==1){
                        if(one_dice==true){
                            diceView1[player].setVisibility(View.INVISIBLE);
                            next();

                        }else{
                            dice_value =dice_value2;
                            turn=2;

                            diceView[player].setVisibility(View.INVISIBLE);
                            activate_counter();
                        }
                    }else {

                        diceNumberOne.setVisibility(View.INVISIBLE);
                        diceNumberTwo.setVisibility(View.INVISIBLE);
                        diceNumberThree.setVisibility(View.INVISIBLE);
                        diceNumberFour.setVisibility(View.INVISIBLE);
                        diceView1[player].setVisibility(View.INVISIBLE);
                        next();

                    }

                }
            };
            waitTimer.start();

        }
    }

    /**
     * Moves the walking piece one cell, choosing the direction from its track cell and advancing
     * abs_position, or, from position 51 on, stepping up its colour's home column.
     */
    public void stepMove() {

        int i=button_index;
        // Positions 1 to 50 are track steps; a piece at 51 takes its next step into the home
        // column.
        if ((position[button_index] > 0) && (position[button_index] <= 50)) {//don't enter 2 conditions (take roads) at a time
            // Direction table for the 52 track cells: up for 0-3, 10-11, 18-22 and 51; left for
            // 5-9, 38-42 and 49-50; down for 25-29, 36-37 and 44-48; right for 12-16, 23-24 and
            // 31-35; diagonal at the corners 4, 17, 30 and 43.
            if (((abs_position[i] >= 0) && (abs_position[i] <= 3)) || (((abs_position[i] >= 10)) && ((abs_position[i] <= 11))) || (((abs_position[i] >= 18)) && ((abs_position[i] <= 22))) || ((abs_position[i] == 51))) {
                dx = 0;
                dy = -cellHeight;
            } else if (((abs_position[i] >= 5) && (abs_position[i] <= 9)) || (((abs_position[i] >= 38)) && ((abs_position[i] <= 42)) || ((abs_position[i] >= 49)) && ((abs_position[i] <= 50)))) {

                dx = -cellWidth;
                dy = 0;

            } else if (((abs_position[i] >= 25) && (abs_position[i] <= 29)) || (((abs_position[i] >= 36) && ((abs_position[i] <= 37)))) || (((abs_position[i] >= 44)) && ((abs_position[i] <= 48)))) {
                dx = 0;
                dy = cellHeight;

            } else if (((abs_position[i] >= 12) && (abs_position[i] <= 16)) || (((abs_position[i] >= 23)) && ((abs_position[i] <= 24)) || ((abs_position[i] >= 31)) && ((abs_position[i] <= 35)))) {
                dx = cellWidth;
                dy = 0;

            } else if ((abs_position[i] == 4)) {
                dx = -cellWidth;
                dy = -cellHeight;
            } else if ((abs_position[i] == 17)) {
                dx = cellWidth;
                dy = -cellHeight;
            } else if ((abs_position[i] == 30)) {
                dx = cellWidth;
                dy = cellHeight;
            } else {
                // The only cell the branches above leave out is 43, which steps down and left.
                dx = -cellWidth;
                dy = cellHeight;
            }
            // After cell 51 the track wraps to 0.
            abs_position[i]++;
            if ((abs_position[i]) == 52) {
                abs_position[i] = 0;
            }
        } else {
            // Each colour's home column has its own direction and code: blue up (-2), green left
            // (-3), yellow down (-4), red right (-5).
            if ((i >= 1) && (i <= 4)) {
                dx = 0;
                dy = -cellHeight;
                abs_position[i] = -2;
            }
            if ((i >= 5) && (i <= 8)) {
                dx = -cellWidth;
                dy = 0;
                abs_position[i] = -3;
            }
            if ((i >= 9) && (i <= 12)) {
                dx = 0;
                dy = cellHeight;
                abs_position[i] = -4;
            }
            if ((i >= 13) && (i <= 16)) {
                dx = cellWidth;
                dy = 0;
                abs_position[i] = -5;
            }
        }
        // The piece and its marker move together.
        float newX=button[button_index].getX()+dx;
        button[button_index].setX(newX);
        pointer[button_index].setX(newX);
        float newY=button[button_index].getY()+dy;
        button[button_index].setY(newY);
        pointer[button_index].setY(newY-pointer[button_index].getWidth()*0.75F+back.getY());//We add back.gety cause y home is "=y" relative y whereas y of pointer =absolute y


    }

    @Override
    public void onPause() {
        // Sound players are stopped here and recreated in onResume, because a stopped MediaPlayer
        // must be prepared again before it can start. A dialog still showing is kept, so that its
        // buttons can still close it after the resume.
        if(!myDialog.isShowing()){
            myDialog = new Dialog(this, R.style.AppTheme);
        }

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
     * The new effect players get the slider volume here; dice_throw is recreated without one and
     * gets it in updateDiceValue. Background music is recreated and started only when
     * authorize_music is 1.
     */
    @Override
    public void onResume() {
        super.onResume();

        song.release();
        song= MediaPlayer.create(this,R.raw.jump4);
        song_go_home.release();
        song_go_home= MediaPlayer.create(this,R.raw.kalimb);
        safe_zone.release();
        safe_zone= MediaPlayer.create(this,R.raw.safe_zone);
        all_home.release();
        all_home= MediaPlayer.create(this,R.raw.win_sound);
        home_sound.release();
        home_sound= MediaPlayer.create(this,R.raw.home6);
        song.setVolume(1-log1, 1-log1);
        song_go_home.setVolume(1-log1, 1-log1);
        safe_zone.setVolume(1-log1, 1-log1);
        all_home.setVolume(1-log1, 1-log1);
        home_sound.setVolume(1-log1, 1-log1);

        dice_throw.release();
        dice_throw= MediaPlayer.create(this,R.raw.dice_throw2);


        if(authorize_music==1) {
            music.release();
            music= MediaPlayer.create(this,R.raw.prompting);
            music.setLooping(true);
            music.start();

            // log1 is recomputed from currentProgress before the music volume is set.
            log1=(float)(Math.log(maxVolume-currentProgress)/Math.log(maxVolume));
            music.setVolume(1-log1, 1-log1);

        }else{
            music.stop();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the game's snapshot listeners, so they no longer run for the closed screen.
        buttonClickedListener.remove();
        permuteListener.remove();
        diceValuesListener.remove();
        userDesistedListener.remove();
    }

    /**
     * Lays out all pieces sharing the moved piece's place, the mover included. In a home column it
     * only labels the same-colour pieces with their count; on the track it also spreads each
     * colour group sideways so they stay visible.
     */
    public void separate() {
        int number_of_button_stacked=0;
        int colour=0;
        if (position[button_index]>51) {

            if ((1 <= button_index) && (button_index <= 4))
                colour = 1;
            if ((5 <= button_index) && (button_index <= 8))
                colour = 2;
            if ((9 <= button_index) && (button_index <= 12))
                colour = 3;
            if ((13 <= button_index) && (button_index <= 16))
                colour = 4;

            int groupStart=colour+(colour-1)*3;

            // The count includes the mover, so a piece alone gives 1 and a blank label.
            for(int i=groupStart;i<=groupStart+3;i++){
                if(position[i]==position[button_index]){
                    number_of_button_stacked++;
                }
            }
            if (number_of_button_stacked>0){
                for(int i=groupStart;i<=groupStart+3;i++){
                    if (position[i]==position[button_index]){
                        if(number_of_button_stacked==1){
                            pointer[i].setText(" ");
                        }else{
                            pointer[i].setText(String.valueOf(number_of_button_stacked));
                            pointer[i].setTextColor(Color.parseColor("#FF0000"));
                            pointer[i].setGravity(Gravity.CENTER_HORIZONTAL);

                        }
                    }
                }
            }
        }else{

            int separated_buttons=0;
            // each stacked colour group is shifted sideways by its own offset
            int separated_groups=0;
            // Groups are processed blue, green, yellow, red; each group with pieces on the cell
            // takes the next offset, so two colours on one cell sit at 0 and three-eighths of a
            // cell.
            for(int i=1; i<=4; i++){
                int groupStart=i+(i-1)*3;
                for(int j=groupStart;j<=groupStart+3; j++){
                    if((abs_position[j]==abs_position[button_index])){
                        button[j].setX(x_normal[j]+(b_width*3/4)*separated_groups/2);

                        pointer[j].setX(button[j].getX());

                        separated_buttons++;
                    }
                }
                if(separated_buttons>0){
                    for(int j=groupStart;j<=groupStart+3; j++){
                        if((abs_position[j]==abs_position[button_index])){
                            if(separated_buttons==1){
                                pointer[j].setText(" ");
                            }else if(separated_buttons>1){

                                pointer[j].setText(String.valueOf(separated_buttons));
                                pointer[j].setTextColor(Color.parseColor("#FF0000"));
                                pointer[j].setGravity(Gravity.CENTER_HORIZONTAL);
                                // Label text is a quarter of a cell.
                                pointer[j].setTextSize(b_width/4);

                            }}
                    }
                    separated_buttons=0;
                    separated_groups++;
                }
            }
        }
    }

    /**
     * Parks a piece that reached home in the centre, next to earlier arrivals of its colour: with
     * a 60 px cell the first blue piece goes to x = 360 + 45 * 1 / 2 = 382.5 and the second to
     * 405. Yellow and red change only one coordinate and keep the other from the end of their
     * walk.
     */
    public void arrange(){
        if(button_index>=1&&button_index<=4){
            button[button_index].setX(6*b_width+(b_width * 3 / 4)* (++blueArrived) / 2);
            button[button_index].setY(9*b_width-button[button_index].getHeight());
            pointer[button_index].setVisibility(View.INVISIBLE);
        }
        if(button_index>=9&&button_index<=12){
            button[button_index].setX(6*b_width+(b_width * 3 / 4) * (++yellowArrived) / 2);
            pointer[button_index].setVisibility(View.INVISIBLE);
        }
        if(button_index>=5&&button_index<=8){
            button[button_index].setY(6*b_width+(b_width * 3 / 4) * (++greenArrived) / 2);
            button[button_index].setX(9*b_width-button[button_index].getWidth());
            pointer[button_index].setVisibility(View.INVISIBLE);
        }
        if(button_index>=13&&button_index<=16){
            button[button_index].setY(6*b_width+((b_width * 3 / 4)* (++redArrived)) / 2);
            pointer[button_index].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Puts a piece from base on its colour's entry cell and sets its track cell: blue enters at
     * (6, 13) cells on cell 0, green at (13, 8) on 39, yellow at (8, 1) on 26 and red at (1, 6) on
     * 13.
     */
    public void moveInPlay(){
        float[] x_entry=new float[5];
        x_entry[1]=6*b_width;x_entry[2]=13*b_width;x_entry[3]=8*b_width;x_entry[4]=b_width;
        float[] y_entry=new float[5];
        y_entry[1]=13*b_width;y_entry[2]=8*b_width;y_entry[3]=b_width;y_entry[4]=6*b_width;
        int[] start_position=new int[5];
        start_position[1]=0;start_position[2]=39;start_position[3]=26;start_position[4]=13;
        if(button_index>=1&&button_index<=4){
            button[button_index].setX(x_entry[1]);
            button[button_index].setY(y_entry[1]);
            pointer[button_index].setX(x_entry[1]);
            pointer[button_index].setY(y_entry[1]-pointer[button_index].getWidth()*0.75F+back.getY());//We add back.gety cause y is "=y" relative y whereas y of pointer =absolute y
            abs_position[button_index]=start_position[1];}
        if(button_index>=5&&button_index<=8){
            button[button_index].setX(x_entry[2]);
            button[button_index].setY(y_entry[2]);
            pointer[button_index].setX(x_entry[2]);
            pointer[button_index].setY(y_entry[2]-pointer[button_index].getWidth()*0.75F+back.getY());
            abs_position[button_index]=start_position[2];}
        if(button_index>=9&&button_index<=12){
            button[button_index].setX(x_entry[3]);
            button[button_index].setY(y_entry[3]);
            pointer[button_index].setX(x_entry[3]);
            pointer[button_index].setY(y_entry[3]-pointer[button_index].getWidth()*0.75F+back.getY());
            abs_position[button_index]=start_position[3];}
        if(button_index>=13&&button_index<=16){
            button[button_index].setX(x_entry[4]);
            button[button_index].setY(y_entry[4]);
            pointer[button_index].setX(x_entry[4]);
            pointer[button_index].setY(y_entry[4]-pointer[button_index].getWidth()*0.75F+back.getY());
            abs_position[button_index]=start_position[4];}
    }

    /**
     * Builds and shows the end dialog: a win shows YOU WON and pays out through savePoints, a loss
     * takes the stake from the stored balance. The dialog cannot be cancelled; its button deletes
     * the game documents and closes the screen.
     */
    public void end_game_dialog(){
        myDialog=new Dialog(this, R.style.CustomDialog);
        myDialog.setContentView(R.layout.alert_dialog_online);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setCancelable(false);

        messageTextView=myDialog.findViewById(R.id.messageTextView);
        coinsValueTextView=myDialog.findViewById(R.id.coinsValueTextView);
        positive_button=myDialog.findViewById(R.id.positive_button);
        alert_image=myDialog.findViewById(R.id.alert_image);

        ImageView win_image=myDialog.findViewById(R.id.alert_image_win);

            positive_button.setEnabled(true);
            if(animation!=null){
                animation.cancel();
            }
            String message=null;
            if (player_win[user_position] == 1) {
                alert_image.setVisibility(View.INVISIBLE);
                message="YOU WON";
                savePoints();
            }else{
                win_image.setVisibility(View.INVISIBLE);
                message="YOU LOSE !!";

                // A loss subtracts the stake but never goes below zero: a balance of 15 with a
                // stake of 20 is saved as 0.
                SharedPreferences sharedPreferences= getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);

                totalPoint=sharedPreferences.getInt(TEXT, 0);
                totalPoint=totalPoint-betValue;

                if(totalPoint<0){
                    totalPoint=0;
                }
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putInt(TEXT, totalPoint);
                editor.apply();

                coinsValueTextView.setText(String.valueOf(totalPoint));
                coinsValueTextView.setTextColor(Color.parseColor("#FF506E"));
            }
            messageTextView.setText(message);


        positive_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Disabled at once so a second tap cannot repeat the deletes.
                    positive_button.setEnabled(false);
                    myDialog.setCancelable(false);
                    deleteGame();

                    finish();

                }
            });


        myDialog.show();
    }

    /**
     * A win adds the stake plus 10 to the stored balance and counts the displayed value up over
     * four seconds: 100 with a stake of 20 is saved as 130 and the label runs from 110 to 130,
     * starting the jump sound on each update.
     */
    public void savePoints(){
        SharedPreferences sharedPreferences= getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);

        totalPoint=sharedPreferences.getInt(TEXT, 0);


        totalPoint=totalPoint+betValue+10;

        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt(TEXT, totalPoint);
        editor.apply();
        ValueAnimator animator = ValueAnimator.ofInt(totalPoint-betValue, totalPoint);
        animator.setDuration(4000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){

            @Override
            public void onAnimationUpdate(ValueAnimator animation){
                coinsValueTextView.setText(animation.getAnimatedValue().toString());
                song.start();
            }
        });
        animator.start();

    }

    /**
     * Resets the board before play: all pieces disabled, hidden and at base, dice hidden, and the
     * continue dialog shown. Play begins only when that dialog's red_house button is pressed; its
     * return button leaves the screen.
     */
    public void initialisation(){
        for (int i=1;i<=16;i++){
            button[i].setEnabled(false);
            pointer[i].setEnabled(false);
        }
        for (int i=1;i<=16;i++){
            position[i]=0;
        }
        for (int i=1;i<=16;i++){
            abs_position[i]=-1;
        }
        for (int i=1;i<=2;i++){
            diceView[i].setEnabled(false);
            arrow_button[i].setVisibility(View.INVISIBLE);
        }
        for (int i=1;i<=2;i++){
            diceView[i].setVisibility(View.INVISIBLE);
        }
        for (int i=1;i<=4;i++){
            confetti[i].setVisibility(View.INVISIBLE);
        }

        for (int i=1;i<=2;i++){
            diceView1[i].setEnabled(false);
        }
        for (int i=1;i<=2;i++){
            diceView1[i].setVisibility(View.INVISIBLE);
            diceViewAnimated[i].setVisibility(View.INVISIBLE);
            diceView1Animated[i].setVisibility(View.INVISIBLE);
        }
        diceNumberOne.setVisibility(View.INVISIBLE);
        diceNumberTwo.setVisibility(View.INVISIBLE);
        diceNumberThree.setVisibility(View.INVISIBLE);
        diceNumberFour.setVisibility(View.INVISIBLE);
        dice_v[1]=6;
        dice_v[2]=6;
        for (int i=1;i<=16;i++){
            button[i].setVisibility(View.INVISIBLE);
            pointer[i].setVisibility(View.INVISIBLE);
        }

        myDialog = new Dialog(this, R.style.CustomDialog);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        myDialog.setContentView(R.layout.continue_dialog);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setCancelable(false);

        summary_view=myDialog.findViewById(R.id.summary_view);
        // Side 1 plays blue and green, side 2 red and yellow; any other side number shows an error
        // and closes the screen.
        if(user_position==1){
            summary_view.setText(R.string.playing_blue_green);
        }else if(user_position==2){
            summary_view.setText(R.string.playing_red_yellow);
        }else{
            summary_view.setText(R.string.something_wrong);
            myDialog.dismiss();
            finish();

        }

        Button return_button=myDialog.findViewById(R.id.return_button);
        return_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        red_house=myDialog.findViewById(R.id.red_house);
        // Starts play on this device: lays every piece on its base, places the trophies, gives
        // side 1 the first turn and enables its dice only on side 1's device. The button is
        // disabled at once and enabled again only when the Firestore step below fails.
        red_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                red_house.setEnabled(false);


                // Measured at the click, when back has been laid out and has a real width.
                b_width=(back.getWidth())/15.0F;
                float[] x_home =new float[17];
                x_home[1] =3*b_width/2;
                x_home[2] =7*b_width/2;
                x_home[3] =3*b_width/2;
                x_home[4] =7*b_width/2;
                x_home[5] =21*b_width/2;
                x_home[6] =25*b_width/2;
                x_home[7] =21*b_width/2;
                x_home[8] =25*b_width/2;
                x_home[9] =21*b_width/2;
                x_home[10]=25*b_width/2;
                x_home[11]=21*b_width/2;
                x_home[12]=25*b_width/2;
                x_home[13]=3*b_width/2;
                x_home[14]=7*b_width/2;
                x_home[15]=3*b_width/2;
                x_home[16]=7*b_width/2;


                float[] y_home =new float[17];
                y_home[1]=11*b_width;
                y_home[2]=11*b_width;
                y_home[3]=13*b_width;
                y_home[4]=13*b_width;
                y_home[5]=11*b_width;
                y_home[6]=11*b_width;
                y_home[7]=13*b_width;
                y_home[8]=13*b_width;
                y_home[9]=2*b_width;
                y_home[10]=2*b_width;
                y_home[11]=4*b_width;
                y_home[12]=4*b_width;
                y_home[13]=2*b_width;
                y_home[14]=2*b_width;
                y_home[15]=4*b_width;
                y_home[16]=4*b_width;

                for (int i=1; i<=16; i++){
                    button[i].setX(x_home[i]);
                    button[i].setY(y_home[i]);
                    pointer[i].setX(x_home[i]);
                    pointer[i].setY(y_home[i]-pointer[i].getWidth()*0.75F+back.getY());//We add back.gety cause y_home is "=y" relative y whereas y of pointer =absolute y
                }


                start=1;

                player=1;
                // Trophy spots in cells: side 1's at (0.5, 9.5) and (9.5, 9.5), side 2's at (9.5,
                // 0.5) and (0.5, 0.5).
                winner[1].setX(b_width*0.5F);
                winner[1].setY(b_width*9.5F);
                winner1[1].setX(b_width*9.5F);
                winner1[1].setY(b_width*9.5F);

                winner[2].setX(b_width*9.5F);
                winner[2].setY(b_width*0.5F);
                winner1[2].setX(b_width*0.5F);
                winner1[2].setY(b_width*0.5F);


                diceView[1].setVisibility(View.VISIBLE);
                arrow_button[1].setVisibility(View.VISIBLE);
                animation=AnimationUtils.loadAnimation(TwoHomesOnlineActivity.this, R.anim.blink);
                arrow_button[1].startAnimation(animation);
                diceView1[1].setVisibility(View.VISIBLE);

                if(one_dice==false){
                    diceView1[1].setVisibility(View.VISIBLE);
                }
                if(user_position ==1){
                    diceView[1].setEnabled(true);
                    diceView1[1].setEnabled(true);

                }
                if (one_dice ==true){
                    button_permute.setVisibility(View.INVISIBLE);
                    button_permute2.setVisibility(View.INVISIBLE);
                }

                for (int i=1;i<=16; i++){
                    button[i].setVisibility(View.VISIBLE);
                    pointer[i].setVisibility(View.VISIBLE);
                }



                // Side 2 goes on only while the code document still exists; it merges ready = "ok"
                // into it, keeping the document's other fields.
                if(user_position ==2) {

                    db.collection("codeCollection").document(codeDocumentID)
                            .get()
                            .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                                @Override
                                public void onSuccess(DocumentSnapshot documentSnapshot) {
                                    if (documentSnapshot.exists()){
                                        Map<String, Object> secondUserAccept = new HashMap<>();
                                        secondUserAccept.put("ready", "ok");

                                        db.collection("codeCollection").document(codeDocumentID).set(secondUserAccept, SetOptions.merge())
                                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                    @Override
                                                    public void onSuccess(Void aVoid) {

                                                        imageViewUser1.setImageResource(R.drawable.user_avatar);
                                                        if(userUrl!=null){
                                                            // Appends a query parameter to the avatar address
                                                            // before Picasso loads it; this device's avatar goes
                                                            // to its side's image and the other side gets the
                                                            // default picture.
                                                            userUrl=userUrl+"?type=large";
                                                            Picasso.get().load(userUrl).into(imageViewUser2);
                                                        }else{
                                                            imageViewUser2.setImageResource(R.drawable.user_avatar);
                                                        }

                                                        myDialog.dismiss();

                                                    }
                                                })
                                                .addOnFailureListener(new OnFailureListener() {
                                                    @Override
                                                    public void onFailure(@NonNull Exception e) {
                                                        red_house.setEnabled(true);
                                                    }
                                                });


                                    }else{
                                        Toast.makeText(getApplicationContext(), "Your opponent has desisted", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    Toast.makeText(getApplicationContext(), "Your opponent has desisted", Toast.LENGTH_SHORT).show();
                                }
                            });

                } else if(user_position ==1) {

                    // Side 1 deletes the code document, then shows the avatars and closes the
                    // dialog.
                    db.collection("codeCollection").document(codeDocumentID).delete()
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    if(userUrl!=null){
                                        userUrl=userUrl+"?type=large";
                                        Picasso.get().load(userUrl).into(imageViewUser1);
                                    }else{
                                        imageViewUser1.setImageResource(R.drawable.user_avatar);
                                    }
                                    imageViewUser2.setImageResource(R.drawable.user_avatar);
                                    myDialog.dismiss();
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    red_house.setEnabled(true);
                                }
                            });
                }}
        });

        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        myDialog.show();




        if(start==1) {
            next();
        }

    }

    /**
     * Click handler shared by pieces and their markers: both views of a piece map to the same
     * index. The device only writes the choice; the move happens in operation() when the write
     * comes back through the listener.
     */
    public void button_clicked(View view){



        int viewId = view.getId();

        if ((viewId == R.id.blue1) || (viewId == R.id.pointer1))
            button_index = 1;
        if ((viewId == R.id.blue2) || (viewId == R.id.pointer2))
            button_index = 2;
        if ((viewId == R.id.blue3) || (viewId == R.id.pointer3))
            button_index = 3;
        if ((viewId == R.id.blue4) || (viewId == R.id.pointer4))
            button_index = 4;

        if ((viewId == R.id.green1) || (viewId == R.id.pointer5))
            button_index = 5;
        if ((viewId == R.id.green2) || (viewId == R.id.pointer6))
            button_index = 6;
        if ((viewId == R.id.green3) || (viewId == R.id.pointer7))
            button_index = 7;
        if ((viewId == R.id.green4) || (viewId == R.id.pointer8))
            button_index = 8;

        if ((viewId == R.id.yellow1) || (viewId == R.id.pointer9))
            button_index = 9;
        if ((viewId == R.id.yellow2) || (viewId == R.id.pointer10))
            button_index = 10;
        if ((viewId == R.id.yellow3) || (viewId == R.id.pointer11))
            button_index = 11;
        if ((viewId == R.id.yellow4) || (viewId == R.id.pointer12))
            button_index = 12;

        if ((viewId == R.id.red1) || (viewId == R.id.pointer13))
            button_index = 13;
        if ((viewId == R.id.red2) || (viewId == R.id.pointer14))
            button_index = 14;
        if ((viewId == R.id.red3) || (viewId == R.id.pointer15))
            button_index = 15;
        if ((viewId == R.id.red4) || (viewId == R.id.pointer16))
            button_index = 16;

        // Disables the chosen piece and the swap buttons so a second tap cannot send another
        // choice.
        button[button_index].setEnabled(false);
        pointer[button_index].setEnabled(false);

        button_permute.setEnabled(false);
        button_permute2.setEnabled(false);

        saveClickedButton();
    }

    /**
     * Writes the chosen index with a new counter value; a failed write is retried at once and an
     * offline device retries every second.
     */
    private void saveClickedButton(){
        buttonClickCounter=buttonClickCounter+user_position;

        Map<String, Object> note = new HashMap<>();
        note.put("button_index", button_index);
        note.put("buttonClickCounter", buttonClickCounter);

        ConnectivityManager connectivityManager = (ConnectivityManager)getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if(isConnected){

            db.collection("playing").document(codeDocumentID).collection("button").document("buttonClicked")
                    .set(note)
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            saveClickedButton();
                        }
                    });

        }else{
            Toast.makeText(getApplicationContext(), "Waiting for internet connection", Toast.LENGTH_LONG).show();
            new Handler(Looper.getMainLooper()).postDelayed(this::saveClickedButton, 1000);

        }
    }

    /**
     * Asks whether to end the game. Yes writes okToEnd = "ok" to the endGame document, which the
     * opponent's listener turns into its win, and this device goes to the end dialog whether the
     * write succeeds, fails or cannot be sent.
     */
    @Override
    public void onBackPressed() {
        // Replaces the content of whatever dialog myDialog currently holds.
        myDialog.setContentView(R.layout.alert_dialog);
        TextView myMessage = myDialog.findViewById(R.id.textView2);
        Button negativeButton = myDialog.findViewById(R.id.negative_button);
        Button positiveButton = myDialog.findViewById(R.id.positive_button);
        Button warning_image = myDialog.findViewById(R.id.alert_image);
        Button return_button = myDialog.findViewById(R.id.return_button);
        warning_image.setVisibility(View.VISIBLE);
        warning_image.setBackgroundResource(R.drawable.ic_warning_black_24dp);
        myMessage.setText("End Game?");
        positiveButton.setText("YES");
        negativeButton.setText("NO");
        return_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positiveButton.setEnabled(false);

                myDialog.setCancelable(false);

                // Removed before writing so this device's own "ok" does not come back as an
                // opponent desisting.
                userDesistedListener.remove();

                Map<String, Object> note = new HashMap<>();
                note.put("okToEnd", "ok");

                ConnectivityManager connectivityManager = (ConnectivityManager)getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
                if(isConnected){

                    db.collection("playing").document(codeDocumentID).collection("dice").document("endGame")
                            .set(note)
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {

                                    userDesistedListener.remove();

                                    myDialog.dismiss();
                                    // player_win for this side is still 0 unless it had already
                                    // won, so the dialog shows a loss and takes the stake.
                                    end_game_dialog();
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    userDesistedListener.remove();

                                    myDialog.dismiss();
                                    end_game_dialog();
                                }
                            });

                }else{
                    userDesistedListener.remove();

                    myDialog.dismiss();
                    end_game_dialog();

                }
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    /**
     * Opens the settings dialog: the music button toggles looping background music and
     * authorize_music, and the slider sets the volume of all sounds and saves it.
     */
    public void soundSetting(View view){
        myDialog = new Dialog(this, R.style.CustomDialog);
        myDialog.setContentView(R.layout.settings_dialog);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        music_button=myDialog.findViewById(R.id.music_button);
        SeekBar seekbar = myDialog.findViewById(R.id.seekBar);
        TextView textview = myDialog.findViewById(R.id.textView);
        seekbar.setProgress(currentProgress);
        textview.setText(String.valueOf(currentProgress)+"%");
        if(music.isPlaying()){
            music_button.setBackgroundResource(R.drawable.ic_volume_off_black_24dp);
        }
        else{
            music_button.setBackgroundResource(R.drawable.ic_volume_up_black_24dp);
        }
        music_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(music.isPlaying()){
                    authorize_music=0;
                    music.stop();
                    music_button.setBackgroundResource(R.drawable.ic_volume_up_black_24dp);
                }else{
                    // A stopped player must be prepared again before it can play, so a fresh one
                    // is created.
                    music.release();
                    music= MediaPlayer.create(TwoHomesOnlineActivity.this,R.raw.prompting);
                    authorize_music=1;
                    music.start();
                    music.setLooping(true);
                    music.setVolume(1-log1, 1-log1);
                    music_button.setBackgroundResource(R.drawable.ic_volume_off_black_24dp);
                }

            }});
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Saved on each move of the slider, so onCreate reads the same volume next time.
                currentProgress=progress;

                SharedPreferences sharedPreferences= getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putInt(VOLUME, currentProgress);
                editor.apply();

                textview.setText(String.valueOf(progress)+"%");
                // Same mapping as in onCreate: 90 gives 0.5.
                log1=(float)(Math.log(maxVolume-progress)/Math.log(maxVolume));
                music.setVolume(1-log1, 1-log1);
                song.setVolume(1-log1, 1-log1);
                home_sound.setVolume(1-log1, 1-log1);
                all_home.setVolume(1-log1, 1-log1);
                song_go_home.setVolume(1-log1, 1-log1);
                safe_zone.setVolume(1-log1, 1-log1);

                dice_throw.setVolume(1-log1, 1-log1);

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
}
