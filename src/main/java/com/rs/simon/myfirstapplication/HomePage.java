/*
 * Home screen of a board game that collects match settings through a chain of dialogs and then
 * starts the game activity with them as intent extras. play_Friends or play_Computer sets
 * computer_play and opens the player-count dialog. The player-count handlers set player_number and
 * branch into colour, name, dice and home-count dialogs, each reusing or replacing the single
 * myDialog field, and every branch ends in call_game. Background music is a looping MediaPlayer
 * whose on/off flag and log-scaled volume are kept in shared preferences and rebuilt on resume.
 * Firebase sign-in fills the header with the user's name and photo, and a signed-in user is
 * required for online play.
 */
package com.rs.simon.myfirstapplication;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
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

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.List;

public class HomePage extends AppCompatActivity {


    /**
     * Preference file shared by onCreate, the settings dialog, start_up, adjust_volume and
     * onPause; the key constants below name entries inside it.
     */
    public static final String SHARED_PREFS = "sharedPrefs";
    /**
     * Key for the point total that start_up shows in totalCoins_button, 100 when absent.
     */
    public static final String TEXT = "text";
    /**
     * Key for the volume seek bar progress, written on every seek bar change.
     */
    public static final String VOLUME = "volume";


    /**
     * The colour and dice views are looked up from myDialog each time its layout changes, so these
     * fields point at whichever layout was set last.
     */
    Button blue_house, doneButton, green_house, yellow_house, red_house, doneButtonPlayFriends,music_button,buttonHowToPlay;
    ImageView yellow_check, green_check, red_check, blue_check, check_one_dice, check_two_dice;
    ConstraintLayout setting_button,green_constraint, yellow_constraint, red_constraint, blue_constraint, constraintOneDice, constraintTwoDice,buttonSave,button_computer,button_friend;
    TextView totalCoins_button;


    //player number
    int player_number;

    //player positions
    int user_position;
    //1 for blue , 2 for green , 3 for yellow and 4 for red


    //data positions for winning and losing
    int[] player_win = {0, 0, 1, 0, 0};


    /**
     * Only start_up assigns this, from preferences, before showing it.
     */
    int totalPoint;

    //volume
    public static final String AUTHORIZE_MUSIC = "play_music";
    /**
     * 1 while music is allowed, 0 after the user mutes it in settings; onPause saves it and
     * start_up restarts the player only when it is 1.
     */
    int authorize_music = 1;
    /**
     * Seek bar progress in percent, the input of the log volume curve.
     */
    int currentProgress = 2;
    /**
     * Sent to the game as EXTRA_MESSAGE10; colour_choice, twoPlayersTwoHomes and
     * friendsOneHomeTwoPlayers reset it to false, so two dice is the default in those dialogs.
     */
    boolean one_dice = false;


    /**
     * 1 when playing against the computer, 0 against friends; it decides which dialog chain
     * follows and is passed on as EXTRA_MESSAGE6.
     */
    int computer_play;
    /**
     * Upper end of the log scale: progress p gives a volume of 1 - log(100 - p) / log(100).
     */
    int max_Volume = 100;
    String TAG = "TAG";


    public MediaPlayer music;
    /**
     * Last computed log term; the player volume is 1 - log1 on both channels, and onCreate, the
     * seek bar and adjust_volume keep it current.
     */
    float log1;
    Animation animation_settings;
    /**
     * One dialog reference shared by every step of the setup chain; some steps swap its layout
     * with setContentView, others assign a new Dialog, so each dismiss acts on whichever dialog is
     * current.
     */
    Dialog myDialog;

    EditText editTextPlayer1Name, editTextPlayer2Name, editTextPlayer3Name, editTextPlayer4Name;
    /**
     * Names for the four colour slots sent to the game; an empty string leaves a slot unnamed, as
     * for the two colours not in play in a two-player, one-home friends game.
     */
    String player1Name = "", player2Name = "", player3Name = "", player4Name = "";

    /**
     * Which pair a two-player, one-home friends game uses: true for blue and yellow, false for
     * green and red.
     */
    Boolean chose_blue_yellow = true;
    /**
     * 1 or 2 homes per player in a two-player game, set in two_players before call_game reads it
     * to choose the game activity.
     */
    int homes;

    //Firebase user
    private static final int MY_REQUEST_CODE = 7117;
    /**
     * Sign-in methods offered by the FirebaseUI screen, filled by RegisterUser right before
     * showSignInOptions reads them.
     */
    List<AuthUI.IdpConfig> providers;
    private FirebaseAuth mFirebaseAuth;
    TextView textViewUser;
    String photoUrl;



    ImageView imageViewUser;
    private FirebaseAuth.AuthStateListener authStateListener;



    /**
     * Binds the header views, loads the music flag and builds the player without starting it;
     * playback begins in start_up, which onResume calls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);

        //firebase init
        mFirebaseAuth = FirebaseAuth.getInstance();

        textViewUser = findViewById(R.id.textViewUser);
        imageViewUser = findViewById(R.id.imageViewUser);


        buttonSave =    findViewById(R.id.buttonSave);
        button_computer = findViewById(R.id.button6);
        button_friend = findViewById(R.id.button);
        setting_button = findViewById(R.id.setting_button);
        totalCoins_button = findViewById(R.id.totalCoins_button);

        AnimationUtils.loadAnimation(this, R.anim.fadein);
        buttonHowToPlay = findViewById(R.id.buttonHowToPlay);


        // The same preference file as every other read and write here, so settings from earlier
        // sessions apply.
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);

        authorize_music = sharedPreferences.getInt(AUTHORIZE_MUSIC, 1);
        music = MediaPlayer.create(this, R.raw.prompting);

        // adjust volume
        currentProgress = sharedPreferences.getInt(VOLUME, 10); // 10 is default value
        // Maps the stored progress onto a log curve, where a bigger progress gives a smaller log1
        // and so a louder 1 - log1. With progress 10, log(90)/log(100) is about 0.977, so the
        // volume is about 0.023. The seek bar keeps progress below max_Volume.
        log1 = (float) (Math.log(max_Volume - currentProgress) / Math.log(max_Volume));

        music.setVolume(1 - log1, 1 - log1);

        music.setLooping(true);



        // Refreshes the header whenever Firebase reports a signed-in user; a sign-out leaves the
        // header as it was, since UpdateUI is only called here for a non-null user.
        authStateListener = firebaseAuth -> {
            FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
            if (firebaseUser != null) {
                UpdateUI(firebaseUser);
            }
        };

    }

    /**
     * Both entry buttons only set computer_play and open the player-count dialog; the later steps
     * read the flag to pick computer or friends dialogs.
     */
    public void play_Friends(View view) {
        computer_play = 0;
        number_player_code();
    }

    public void play_Computer(View view) {
        computer_play = 1;
        number_player_code();
    }
    public void continueSavedGames(View view) {
        Intent intent = new Intent(this, SavedGamesActivity.class);
        startActivity(intent);
    }

    /**
     * Name and photo URL go to OnlineActivity as extras. With no signed-in user the sign-in screen
     * opens instead, and a successful sign-in only refreshes the header in onActivityResult, so
     * OnlineActivity opens on the next tap.
     */
    public void playOnline (View view) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        if (user != null) {
            //If user already signed in, call new activity
            Intent intent = new Intent(this, OnlineActivity.class);
            intent.putExtra("userName", user.getDisplayName());
            // accounts without a profile picture have no photo URL
            intent.putExtra("userUrl", user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : null);
            startActivity(intent);
        } else {
            //Else ask user to sign in
            RegisterUser();
        }
    }

    public void how_to(View view) {
        Intent intent = new Intent(this, How_to_play.class);
        startActivity(intent);
    }

    /**
     * Builds a new settings dialog on each call, seeded with the saved progress, with a mute
     * toggle and a volume seek bar that both act on the shared player.
     */
    public void game_settings(View view) {

        myDialog = new Dialog(this,R.style.CustomDialog);
        myDialog.setContentView(R.layout.settings_dialog);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        music_button = myDialog.findViewById(R.id.music_button);
        SeekBar seekBar = myDialog.findViewById(R.id.seekBar);
        TextView textView = myDialog.findViewById(R.id.textView);

        seekBar.setProgress(currentProgress);
        textView.setText(currentProgress + "%");

        // The icon shows the action a tap will take: mute while music plays, unmute while it is
        // stopped.
        if(music.isPlaying()) {
            music_button.setBackgroundResource(R.drawable.ic_volume_off_black_24dp);
        }
        else{
            music_button.setBackgroundResource(R.drawable.ic_volume_up_black_24dp);
        }

        music_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(music.isPlaying()) {
                    // A flag of 0 makes onPause save music as off, so start_up skips restarting it
                    // and the next onCreate reads it as off.
                    authorize_music = 0;
                    music.stop();
                    music_button.setBackgroundResource(R.drawable.ic_volume_up_black_24dp);
                }
                else{
                    // A MediaPlayer that has been stopped cannot be started again without
                    // preparing it, so the old one is released and a new player is created here.
                    music.release();
                    music = MediaPlayer.create(HomePage.this, R.raw.prompting);
                    authorize_music =1;
                    music.setVolume(1 - log1, 1 - log1);
                    music.start();
                    music.setLooping(true);
                    music_button.setBackgroundResource(R.drawable.ic_volume_off_black_24dp);
                }

            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Each change is saved at once with apply, so the dialog needs no separate save
                // step.
                currentProgress = progress;

                SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(VOLUME, currentProgress);
                editor.apply();

                textView.setText(progress + "%");

                // The same curve as onCreate, start_up and adjust_volume.
                log1 = (float) (Math.log(max_Volume - progress) / Math.log(max_Volume));
                // For example, progress 50 gives log1 of about 0.849 and a volume of about 0.151;
                // progress 99 gives log1 of 0 and full volume.
                music.setVolume(1 - log1, 1 - log1);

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
     * Marks blue as the user's colour and rebuilds player_win for the current player count. It is
     * reached through colour_choice, after four_player_code has bound the check views it touches.
     */
    public void blue_house_clicked() {
        blue_check.setVisibility(View.VISIBLE);
        red_check.setVisibility(View.INVISIBLE);
        yellow_check.setVisibility(View.INVISIBLE);
        green_check.setVisibility(View.INVISIBLE);
        user_position = 1;

        // Slots 1 to 4 of player_win follow the colour numbers, and a 1 marks a slot. With two
        // players, choosing blue or yellow flags green and red (slots 2 and 4). With three players
        // red (slot 4) is flagged, and with four players none are.
        if (player_number == 2)
            player_win = new int[]{0, 0, 1, 0, 1};
        else if (player_number == 3)
            player_win = new int[]{0, 0, 0, 0, 1};
        else
            player_win = new int[]{0, 0, 0, 0, 0};
    }

    public void green_house_clicked() {
        blue_check.setVisibility(View.INVISIBLE);
        red_check.setVisibility(View.INVISIBLE);
        yellow_check.setVisibility(View.INVISIBLE);
        green_check.setVisibility(View.VISIBLE);
        user_position = 2;
        // Green pairs with red, so a two-player game flags blue and yellow (slots 1 and 3).
        if (player_number == 2)
            player_win = new int[]{0, 1, 0, 1, 0};
        else if (player_number == 3)
            player_win = new int[]{0, 0, 0, 0, 1};
        else
            player_win = new int[]{0, 0, 0, 0, 0};

    }

    public void yellow_house_clicked() {
        blue_check.setVisibility(View.INVISIBLE);
        red_check.setVisibility(View.INVISIBLE);
        yellow_check.setVisibility(View.VISIBLE);
        green_check.setVisibility(View.INVISIBLE);
        user_position = 3;
        // Same arrays as blue_house_clicked, since blue and yellow form one pair.
        if (player_number == 2)
            player_win = new int[]{0, 0, 1, 0, 1};
        else if (player_number == 3)
            player_win = new int[]{0, 0, 0, 0, 1};
        else
            player_win = new int[]{0, 0, 0, 0, 0};
    }

    public void red_house_clicked() {
        blue_check.setVisibility(View.INVISIBLE);
        red_check.setVisibility(View.VISIBLE);
        yellow_check.setVisibility(View.INVISIBLE);
        green_check.setVisibility(View.INVISIBLE);
        user_position = 4;
        // With three players the flag moves from slot 4 to slot 3, because red itself is the
        // chosen colour.
        if (player_number == 2)
            player_win = new int[]{0, 1, 0, 1, 0};
        else if (player_number == 3)
            player_win = new int[]{0, 0, 0, 1, 0};
        else
            player_win = new int[]{0, 0, 0, 0, 0};
    }

    /**
     * Wires the computer-game colour dialog. Both the coloured rows and the home buttons call the
     * same per-colour handler, so either tap updates the same state, and Done starts the game.
     */
    public void colour_choice() {

        // set default homes position
        one_dice = false;
        // Calling the blue handler first gives user_position and player_win valid values even if
        // the user taps Done straight away.
        blue_house_clicked();
        blue_constraint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blue_house_clicked();
            }
        });
        green_constraint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                green_house_clicked();
            }
        });
        red_constraint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                red_house_clicked();
            }
        });
        yellow_constraint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yellow_house_clicked();
            }
        });
        //homes
        blue_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blue_house_clicked();
            }
        });
        green_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                green_house_clicked();
            }
        });
        yellow_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yellow_house_clicked();
            }
        });
        red_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                red_house_clicked();
            }
        });

        // The two dice rows are exclusive: each hides the other's check and sets one_dice to
        // match.
        constraintOneDice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_one_dice.setVisibility(View.VISIBLE);
                check_two_dice.setVisibility(View.INVISIBLE);
                one_dice = true;
            }
        });

        constraintTwoDice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_one_dice.setVisibility(View.INVISIBLE);
                check_two_dice.setVisibility(View.VISIBLE);
                one_dice = false;
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call_game();
            }
        });

    }

    /**
     * For computer games, swaps myDialog to the colour picker and binds its views. The lookups
     * must follow setContentView, because findViewById searches the dialog's current layout.
     * Friends games go to the name dialog instead.
     */
    public void four_player_code() {

        if(computer_play == 1){
            myDialog.dismiss();
            myDialog.setContentView(R.layout.play_with_computer_dialog);


            blue_house = myDialog.findViewById(R.id.blue_house);
            green_house = myDialog.findViewById(R.id.green_house);
            yellow_house = myDialog.findViewById(R.id.yellow_house);
            red_house = myDialog.findViewById(R.id.red_house);
            green_check = myDialog.findViewById(R.id.green_check);
            yellow_check = myDialog.findViewById(R.id.yellow_check);
            red_check = myDialog.findViewById(R.id.red_check);
            blue_check = myDialog.findViewById(R.id.blue_check);
            green_constraint = myDialog.findViewById(R.id.green_constraint);
            yellow_constraint = myDialog.findViewById(R.id.yellow_constraint);
            red_constraint = myDialog.findViewById(R.id.red_constraint);
            blue_constraint = myDialog.findViewById(R.id.blue_constraint);
            check_one_dice = myDialog.findViewById(R.id.check_one_dice);
            check_two_dice = myDialog.findViewById(R.id.check_two_dice);
            constraintOneDice = myDialog.findViewById(R.id.constraintOneDice);
            constraintTwoDice = myDialog.findViewById(R.id.constraintTwoDice);
            doneButton = myDialog.findViewById(R.id.done_button);


            colour_choice();

            myDialog.show();
        }
        else{
            RequestNameAndDice();
        }

    }


    /**
     * Four players start as blue with nothing flagged; the colour picker may change both later.
     */
    public void four_players(View view) {
        myDialog.dismiss();
        player_number = 4;
        user_position = 1;
        player_win = new int[]{0, 0, 0, 0, 0};

        four_player_code();
    }

    /**
     * Computer games choose a colour. Friends games fix the user at blue and flag red, whose name
     * RequestNameAndDice leaves empty for three players.
     */
    public void three_players(View view) {
        myDialog.dismiss();
        player_number = 3;
        if(computer_play == 1){
            four_player_code();
        }
        else{
            user_position = 1;
            player_win = new int[]{0,0,0,0,1};
            RequestNameAndDice();
        }

    }

    /**
     * Reuses myDialog for the friends name form. The fourth name field is bound only for four
     * players, and Done clears player4Name otherwise, so a name from an earlier four-player setup
     * is not sent.
     */
    private void RequestNameAndDice(){
        myDialog.dismiss();
        myDialog.setContentView(R.layout.play_with_friends_dialog);
        editTextPlayer1Name = myDialog.findViewById(R.id.editTextPlayer1Name);
        editTextPlayer2Name = myDialog.findViewById(R.id.editTextPlayer2Name);
        editTextPlayer3Name = myDialog.findViewById(R.id.editTextPlayer3Name);
        if(player_number == 4 ){
            editTextPlayer4Name = myDialog.findViewById(R.id.editTextPlayer4Name);
        }
        check_one_dice = myDialog.findViewById(R.id.check_one_dice);
        check_two_dice = myDialog.findViewById(R.id.check_two_dice);
        constraintOneDice = myDialog.findViewById(R.id.constraintOneDice);
        constraintTwoDice = myDialog.findViewById(R.id.constraintTwoDice);
        doneButtonPlayFriends = myDialog.findViewById(R.id.done_button);


        constraintOneDice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_one_dice.setVisibility(View.VISIBLE);
                check_two_dice.setVisibility(View.INVISIBLE);
                one_dice = true;
            }
        });

        constraintTwoDice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_one_dice.setVisibility(View.INVISIBLE);
                check_two_dice.setVisibility(View.VISIBLE);
                one_dice = false;
            }
        });


        doneButtonPlayFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player1Name = editTextPlayer1Name.getText().toString();
                player2Name = editTextPlayer2Name.getText().toString();
                player3Name = editTextPlayer3Name.getText().toString();
                if(player_number == 4 ){
                    player4Name = editTextPlayer4Name.getText().toString();
                }
                else{
                    player4Name = "";
                }
                myDialog.dismiss();
                call_game();
                myDialog.dismiss();


            }
        });

        myDialog.show();

    }

    /**
     * Asks for one or two homes per player by swapping myDialog to the two-player layout.
     */
    public void two_players(View view) {
        player_number = 2;
        myDialog.dismiss();
        myDialog.setContentView(R.layout.two_player_dialog);

        Button one1_home, two2_home;
        one1_home = myDialog.findViewById(R.id.one1_home);
        two2_home = myDialog.findViewById(R.id.two2_home);

        one1_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                homes = 1;
                // With one home, computer games go through the colour picker, where the two-player
                // arrays apply; friends games start on the blue and yellow pair.
                if(computer_play == 1){
                    four_player_code();
                }
                else {
                    user_position = 1;
                    player_win = new int[]{0,0,1,0,1};
                    friendsOneHomeTwoPlayers();

                }
            }
        });
        two2_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                homes = 2;
                if(computer_play == 0){
                    // With friends, the names and dice are asked first.
                    twoPlayersTwoHomes();
                    return;
                }
                // Against the computer each player owns two slots, so slots 1 and 2 take the
                // player_1 string and slots 3 and 4 the player_2 string.
                player1Name = getString(R.string.player_1);
                player2Name = getString(R.string.player_1);
                player3Name = getString(R.string.player_2);
                player4Name = getString(R.string.player_2);
                call_game();

            }
        });

        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        myDialog.show();

    }

    /**
     * Friends form for two players with two homes each; its views are locals because only the
     * listeners below use them. Done copies the first name into slots 1 and 2 and the second into
     * slots 3 and 4.
     */
    private void twoPlayersTwoHomes(){

        myDialog = new Dialog(this,R.style.CustomDialog);
        myDialog.setContentView(R.layout.play_with_friends_two_homes_dialog);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        one_dice = false;


        EditText editTextPlayer1Name,editTextPlayer2Name;
        ConstraintLayout constraintOneDice,constraintTwoDice;
        ImageView check_one_dice, check_two_dice;
        Button doneButtonPlayFriends;
        editTextPlayer1Name = myDialog.findViewById(R.id.editTextPlayer1Name);
        editTextPlayer2Name = myDialog.findViewById(R.id.editTextPlayer2Name);
        constraintOneDice = myDialog.findViewById(R.id.constraintOneDice);
        constraintTwoDice = myDialog.findViewById(R.id.constraintTwoDice);
        check_one_dice = myDialog.findViewById(R.id.check_one_dice);
        check_two_dice = myDialog.findViewById(R.id.check_two_dice);
        doneButtonPlayFriends = myDialog.findViewById(R.id.done_button);


        constraintOneDice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                one_dice = true;
                check_one_dice.setVisibility(View.VISIBLE);
                check_two_dice.setVisibility(View.INVISIBLE);

            }
        });

        constraintTwoDice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                one_dice = false;
                check_one_dice.setVisibility(View.INVISIBLE);
                check_two_dice.setVisibility(View.VISIBLE);

            }
        });


        doneButtonPlayFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        player1Name = editTextPlayer1Name.getText().toString();
        player2Name = editTextPlayer1Name.getText().toString();
        player3Name = editTextPlayer2Name.getText().toString();
        player4Name = editTextPlayer2Name.getText().toString();
        myDialog.dismiss();
        call_game();
            }
        });

        myDialog.show();
    }

    /**
     * Friends form for two players with one home each. The user picks the blue-yellow or green-red
     * pair, which sets user_position and player_win, and Done places the two names in that pair's
     * slots.
     */
    private void friendsOneHomeTwoPlayers(){


        myDialog = new Dialog(this,R.style.CustomDialog);
        myDialog.setContentView(R.layout.play_with_friends_one_home);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        one_dice = false;
        // Matches the values two_players set before calling here (user_position 1 with the
        // blue-yellow flags), so an untouched form stays consistent.
        chose_blue_yellow = true;

        ConstraintLayout constraint_green_red,constraint_blue_yellow,
                constraintOneDice,constraintTwoDice;
        ImageView green_red,blue_yellow,check_one_dice,check_two_dice;
        Button doneButtonPlayFriends;
        constraint_green_red = myDialog.findViewById(R.id.constraint_green_red);
        constraint_blue_yellow = myDialog.findViewById(R.id.constraint_blue_yellow);
        green_red = myDialog.findViewById(R.id.green_red);
        blue_yellow = myDialog.findViewById(R.id.blue_yellow);
        EditText editTextPlayer1Name,editTextPlayer2Name;
        editTextPlayer1Name = myDialog.findViewById(R.id.editTextPlayer1Name);
        editTextPlayer2Name = myDialog.findViewById(R.id.editTextPlayer2Name);
        constraintOneDice = myDialog.findViewById(R.id.constraintOneDice);
        constraintTwoDice = myDialog.findViewById(R.id.constraintTwoDice);
        check_one_dice = myDialog.findViewById(R.id.check_one_dice);
        check_two_dice = myDialog.findViewById(R.id.check_two_dice);
        doneButtonPlayFriends = myDialog.findViewById(R.id.done_button);

       constraint_blue_yellow.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               user_position = 1;
               chose_blue_yellow = true;
               player_win = new int[]{0,0,1,0,1};

               green_red.setVisibility(View.INVISIBLE);
               blue_yellow.setVisibility(View.VISIBLE);

           }
       });

        constraint_green_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chose_blue_yellow = false;
                user_position = 2;
                player_win = new int[]{0,1,0,1,0};

                green_red.setVisibility(View.VISIBLE);
                blue_yellow.setVisibility(View.INVISIBLE);

            }
        });

        constraintOneDice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                one_dice = true;
                check_one_dice.setVisibility(View.VISIBLE);
                check_two_dice.setVisibility(View.INVISIBLE);

            }
        });

        constraintTwoDice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                one_dice = false;
                check_one_dice.setVisibility(View.INVISIBLE);
                check_two_dice.setVisibility(View.VISIBLE);

            }
        });


        doneButtonPlayFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with green and red chosen, names "A" and "B" go to slots 2 and 4,
                // and slots 1 and 3 stay empty, like their flags in player_win.
                if(chose_blue_yellow){
                    player1Name = editTextPlayer1Name.getText().toString();
                    player2Name = "";
                    player3Name = editTextPlayer2Name.getText().toString();
                    player4Name = "";
                }
                else {
                    player1Name = "";
                    player2Name = editTextPlayer1Name.getText().toString();
                    player3Name = "";
                    player4Name = editTextPlayer2Name.getText().toString();
                }

                myDialog.dismiss();
                call_game();
            }
        });

        myDialog.show();
    }


    /**
     * Picks the game activity and packs every setup choice as extras; the extra keys must match
     * the keys the receiving activity reads.
     */
    public void call_game() {
        Intent intent;
        // Only two-player games with homes other than 1 use TwoHomesTwoPlayersActivity. For
        // example, player_number 2 with homes 2 goes there with user_position 1, while three or
        // four players always use ThirdAct.
        if (player_number == 2)
            if(homes == 1 )
                intent = new Intent(this, ThirdAct.class);
            else{
                // correct the user initial position
                user_position = 1;
                intent = new Intent(this, TwoHomesTwoPlayersActivity.class);

            }
        else
            intent = new Intent(this, ThirdAct.class);
        intent.putExtra("EXTRA_MESSAGE5", player_win);
        intent.putExtra("EXTRA_MESSAGE6", computer_play);
        intent.putExtra("EXTRA_MESSAGE7", user_position);
        // A playing player forces the flag to 1; otherwise the current flag is passed unchanged.
        if(music.isPlaying())
            authorize_music = 1;
        intent.putExtra("EXTRA_MESSAGE8", authorize_music);
        intent.putExtra("EXTRA_MESSAGE9",-1);

        intent.putExtra("EXTRA_MESSAGE10", one_dice);
        intent.putExtra("player1Name", player1Name);
        intent.putExtra("player2Name", player2Name);
        intent.putExtra("player3Name", player3Name);
        intent.putExtra("player4Name", player4Name);


        // Each path into this method has already created myDialog, so this closes the last setup
        // dialog before the transition.
        myDialog.dismiss();
        startActivity(intent);
        overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);


    }


    /**
     * Each call replaces myDialog with a new player-count dialog, so the setup chain always starts
     * from a fresh dialog.
     */
    public void number_player_code() {
        myDialog = new Dialog(this,R.style.CustomDialog);
        myDialog.setContentView(R.layout.number_players_dialog);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        myDialog.show();
    }


    //Settings
    @Override
    public void onPause() {
        super.onPause();

        // Saves whether music is allowed so the next onCreate reads it, then stops the player and
        // detaches the auth listener.
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if (authorize_music == 1)
            editor.putInt(AUTHORIZE_MUSIC, 1);

        else {
            editor.putInt(AUTHORIZE_MUSIC, 0);
        }
        music.stop();
        mFirebaseAuth.removeAuthStateListener(authStateListener);

        editor.apply();

    }





    @Override
    public void onResume() {
        super.onResume();
        // The listener is also added in onStart; onPause and onStop each remove one of the two.
        mFirebaseAuth.addAuthStateListener(authStateListener);
        // start_up runs on every resume, including the first, so it is where music actually
        // starts.
        start_up();

    }

    /**
     * Shows the saved point total and writes it back, so a first run stores the default of 100;
     * then restarts music when it is allowed.
     */
    public void start_up() {

        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        totalPoint = sharedPreferences.getInt(TEXT, 100);
        totalCoins_button.setText(String.valueOf(totalPoint));
        //first time running app
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(TEXT, totalPoint);
        editor.apply();


        // A player that onPause has stopped cannot start again, so a new one is created here.
        if (authorize_music == 1) {
            music.release();
            music = MediaPlayer.create(this, R.raw.prompting);
            music.setLooping(true);
            music.setVolume(1 - log1, 1 - log1);
            music.start();

            // This second setVolume uses the stored progress, defaulting to 2, and a local log
            // term, so it overrides the volume just set from log1 and leaves log1 unchanged.
            // Progress 2 gives log(98)/log(100) of about 0.996 and a volume of about 0.004.
            currentProgress = sharedPreferences.getInt(VOLUME, 2);
            float volumeLog = (float) (Math.log(max_Volume - currentProgress) / Math.log(max_Volume));
            music.setVolume(1 - volumeLog, 1 - volumeLog);
        }
    }


    /**
     * Reloads the saved progress into currentProgress and log1 and applies it. With no saved value
     * it uses 5, giving log(95)/log(100) of about 0.989 and a volume of about 0.011.
     */
    public void adjust_volume() {
        //Get Shared preference....
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);

        //read current progress
        currentProgress = sharedPreferences.getInt(VOLUME, 5);
        log1 = (float) (Math.log(max_Volume - currentProgress) / Math.log(max_Volume));
        music.setVolume(1 - log1, 1 - log1);
    }

    /**
     * Each time the screen becomes visible, applies the stored volume and attaches the auth
     * listener.
     */
    @Override
    protected void onStart() {
        super.onStart();
        adjust_volume();
        mFirebaseAuth.addAuthStateListener(authStateListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        playOnlineRequested = false;
        mFirebaseAuth.removeAuthStateListener(authStateListener);
    }

    /**
     * Frees the player held in music; start_up and the mute toggle release the players they
     * replace themselves.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        music.release();
    }

    /**
     * Offers email and Google sign-in through FirebaseUI.
     */
    private void RegisterUser() {

        providers = Arrays.asList(
                new AuthUI.IdpConfig.EmailBuilder().build(),
                new AuthUI.IdpConfig.GoogleBuilder().build()
        );

        showSignInOptions();
    }

    @Override
    public void onBackPressed() {
            super.onBackPressed();

    }


    /**
     * The result returns to onActivityResult under MY_REQUEST_CODE.
     */
    private void showSignInOptions() {
        startActivityForResult(
                AuthUI.getInstance()
                        .createSignInIntentBuilder()
                        .setAvailableProviders(providers)
                        .setLogo(R.drawable.new_logo)
                        .setTheme(R.style.AppTheme)
                        .build(), MY_REQUEST_CODE
        );
    }

    Boolean playOnlineRequested = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the sign-in result is handled; a cancelled or failed sign-in shows a toast and
        // leaves the header unchanged.
        if (requestCode == MY_REQUEST_CODE) {
            IdpResponse.fromResultIntent(data);
            if (resultCode == RESULT_OK) {
                UpdateUI(FirebaseAuth.getInstance().getCurrentUser());
            } else
                Toast.makeText(this, "Wrong Request code", Toast.LENGTH_LONG).show();

        }

    }


    /**
     * Fills the header from the Firebase user, falling back to the bundled avatar when there is no
     * user or no photo URL.
     */
    private void UpdateUI(FirebaseUser firebaseUser) {
        if (firebaseUser != null) {
            textViewUser.setText(firebaseUser.getDisplayName());
            if (firebaseUser.getPhotoUrl() != null) {
                photoUrl = firebaseUser.getPhotoUrl().toString();
                photoUrl = photoUrl + "?type=large";
                // Picasso fetches the image in the background and sets it on imageViewUser when it
                // arrives.
                Picasso.get().load(photoUrl).into(imageViewUser);
            } else
                imageViewUser.setImageResource(R.drawable.user_avatar);
        } else {
            textViewUser.setText("");
            imageViewUser.setImageResource(R.drawable.user_avatar);
        }
    }
}
