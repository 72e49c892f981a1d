/*
 * Waiting screen for the player who created an online game. It shows the numeric game code, the
 * user's picture and a copy button, and it watches the Firestore document named by codeDoc in
 * codeCollection. When that document exists and has a "ready" field, it starts
 * TwoHomesOnlineActivity with the same extras plus myPosition 1 and finishes. The back key opens a
 * dialog instead of leaving, and only the dialog's cancel button deletes the code document and
 * finishes.
 */
package com.rs.simon.myfirstapplication;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.squareup.picasso.Picasso;

import javax.annotation.Nullable;

public class WaitingRoom extends AppCompatActivity
{

    /**
     * This one Firestore instance serves both the snapshot listener and the delete in the back-key
     * dialog.
     */
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    private ListenerRegistration codeListener;
    Dialog myDialog;
    TextView textViewCode;
    ImageView imageViewUser;
    Button buttonCopy;
    String userName;
    String userUrl;
    int secretCode;
    int betValue;
    String codeDoc;
    boolean fromOnPause = false;




    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_room);
        // Keeps the screen on while waiting, so the device does not sleep before the opponent
        // joins.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        textViewCode = findViewById(R.id.textViewCode);
        imageViewUser = findViewById(R.id.imageViewUser);
        buttonCopy = findViewById(R.id.buttonCopy);

        // One dialog is created here and reused on every back-key press, which refills its content
        // each time.
        myDialog = new Dialog(this, R.style.CustomFullDialog);

        Intent intent = getIntent();
        userName = intent.getStringExtra("userName");
        userUrl = intent.getStringExtra("userUrl");
        // Both numbers are 0 when the intent lacks them, since 0 is the default passed to
        // getIntExtra.
        betValue = intent.getIntExtra("betValue", 0);
        secretCode = intent.getIntExtra("secretCode", 0);
        // codeDoc names the document to watch, and document() rejects a null path, so the
        // launching intent must supply codeDocumentID.
        codeDoc = intent.getStringExtra("codeDocumentID");

        textViewCode.setText(String.valueOf(secretCode));

        if(userUrl != null)
        {
            // The suffix is appended before loading, so the changed URL is the one shown here and
            // the one passed on to the game screen.
            userUrl += "?type=large";
            Picasso.get().load(userUrl).into(imageViewUser);
        }else
        {
            imageViewUser.setImageResource(R.drawable.user_avatar);
        }

            // Firestore calls onEvent once with the current state and again after each change, on
            // the main thread by default, which is why the Toast and startActivity calls inside
            // are allowed.
            codeListener = db.collection("codeCollection").document(codeDoc)
                    .addSnapshotListener(new EventListener<DocumentSnapshot>()
                    {
                        @Override
                        public void onEvent(@Nullable DocumentSnapshot snapshot,
                                            @Nullable FirebaseFirestoreException e)
                        {
                            // On a listen error, the event is only logged and the screen keeps
                            // waiting.
                            if (e != null)
                            {
                                Log.w("TAG", "Listen failed.", e);
                                return;
                            }

                            // The field's presence, not its value, starts the game; a missing or
                            // deleted document only logs a message and keeps waiting.
                            if (snapshot != null && snapshot.exists() && snapshot.contains("ready"))
                            {
                                Toast.makeText(getApplicationContext(), R.string.opponent_connected, Toast.LENGTH_SHORT).show();

                                Intent gameIntent = new Intent(getApplicationContext(), TwoHomesOnlineActivity.class);
                                gameIntent.putExtra("userName", userName);
                                gameIntent.putExtra("userUrl", userUrl);
                                gameIntent.putExtra("betValue", betValue);
                                gameIntent.putExtra("secretCode", secretCode);
                                gameIntent.putExtra("codeDocumentID", codeDoc);
                                // Players who come through this screen always get position 1.
                                gameIntent.putExtra("myPosition", 1);
                                startActivity(gameIntent);
                                finish();
                            } else
                            {
                                Log.d("TAG", " data: null");
                            }
                        }
                    });


        buttonCopy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("game code", String.valueOf(secretCode));

                clipboard.setPrimaryClip(clip);

                Toast.makeText(getApplicationContext(), R.string.code_copied, Toast.LENGTH_SHORT).show();


            }
        });
    }


    @Override
    public void onBackPressed() {
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA000000")));
        myDialog.setContentView(R.layout.alert_dialog);
        // Together these two flags keep the dialog open until one of its three buttons is pressed.
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setCancelable(false);
        TextView messageView = myDialog.findViewById(R.id.textView2);
        Button negativeButton = myDialog.findViewById(R.id.negative_button);
        Button positiveButton = myDialog.findViewById(R.id.positive_button);
        Button warningImage = myDialog.findViewById(R.id.alert_image);
        Button returnButton = myDialog.findViewById(R.id.return_button);

        messageView.setTextColor(Color.parseColor("#FFFFFF"));
        warningImage.setBackgroundResource(R.drawable.ic_warning_black_24dp);
        warningImage.setVisibility(View.VISIBLE);
        messageView.setText("YOUR OPPONENT IS LIKELY TRYING TO JOIN !!");
        positiveButton.setText("Quit");
        negativeButton.setText("Cancel Game");


        returnButton.setVisibility(View.VISIBLE);
        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });

        // The button labelled Quit only dismisses the dialog and leaves the waiting room open, the
        // same as the return button.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                myDialog.dismiss();

            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The delete is not awaited, and finish runs straight after; a listener event for
                // the now-missing document would not start a game, because the exists check fails.
                db.collection("codeCollection").document(codeDoc).delete();

                finish();
                myDialog.dismiss();

            }
        });


        myDialog.show();


    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Stops watching the code document, so a later change can't start a game from the closed
        // waiting room.
        codeListener.remove();
    }
}
