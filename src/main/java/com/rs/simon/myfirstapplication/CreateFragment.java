/*
 * Opens an online game by staking coins: the typed bet is checked against the stored coin total,
 * then a random six-digit code and the bet are added as a new document in the Firestore collection
 * codeCollection. When that write succeeds, WaitingRoom is started with the code, the bet, the new
 * document's id, and the user name and photo address copied from the hosting activity's intent.
 * Each click that passes the checks adds a fresh document.
 */
package com.rs.simon.myfirstapplication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Page 0 of OnlineActivity. The user bets some of their coins; a random code and the bet are
 * written to "codeCollection", and the WaitingRoom shows that code until an opponent joins with it.
 */
public class CreateFragment extends Fragment {

    /**
     * One Firestore handle, taken when the fragment object is built; every create click writes
     * through it.
     */
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    EditText editTextBet;
    Button buttonCreate;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The false flag leaves attaching to the framework. The fields are bound from this view,
        // so createGame can only work after onCreateView has run.
        View view = inflater.inflate(R.layout.fragment_create, container, false);

        editTextBet = view.findViewById(R.id.editTextBet);
        buttonCreate = view.findViewById(R.id.buttonCreate);

        buttonCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createGame();
            }
        });

        return view;
    }

    private void createGame() {
        // Trimmed so that input made only of spaces counts as empty and never reaches parseInt.
        String betText = editTextBet.getText().toString().trim();
        if (betText.isEmpty()) {
            Toast.makeText(getContext(), R.string.online_enter_bet, Toast.LENGTH_SHORT).show();
            return;
        }

        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences(OnlineActivity.SHARED_PREFS, Context.MODE_PRIVATE);
        // Same preferences file and key as OnlineActivity; 100 is used when no total is stored
        // yet, so a new player can bet up to 100.
        int totalCoins = sharedPreferences.getInt(OnlineActivity.TEXT, 100);

        // The field only takes digits; a number too long for an int is more than anyone owns.
        int betValue;
        try {
            betValue = Integer.parseInt(betText);
        } catch (NumberFormatException e) {
            // Example: "99999999999" overflows int and becomes Integer.MAX_VALUE, which fails the
            // check below for any total below MAX_VALUE.
            betValue = Integer.MAX_VALUE;
        }
        // A bet equal to the total passes: with 100 coins, 100 goes ahead, while 101 shows the
        // toast and returns without writing anything.
        if (betValue > totalCoins) {
            Toast.makeText(getContext(), R.string.online_not_enough_coins, Toast.LENGTH_SHORT).show();
            return;
        }

        // A 6-digit code, easy to read out to the opponent.
        final int secretCode = new Random().nextInt(900000) + 100000;
        // nextInt(900000) gives 0..899999, so the code is 100000..999999. The bet is copied into a
        // final local because the anonymous listener can only capture effectively final values,
        // and betValue is assigned twice above.
        final int bet = betValue;

        Map<String, Object> codeDocument = new HashMap<>();
        codeDocument.put("code", secretCode);
        codeDocument.put("betValue", bet);

        // add() lets Firestore choose the document id, which is passed on so the waiting screen
        // can find this document. Both listeners run later, after createGame has returned.
        db.collection("codeCollection").add(codeDocument)
                .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                    @Override
                    public void onSuccess(DocumentReference documentReference) {
                        // The name and photo address come from the intent that opened the hosting
                        // activity.
                        Intent onlineIntent = requireActivity().getIntent();
                        Intent intent = new Intent(getContext(), WaitingRoom.class);
                        intent.putExtra("userName", onlineIntent.getStringExtra("userName"));
                        intent.putExtra("userUrl", onlineIntent.getStringExtra("userUrl"));
                        intent.putExtra("betValue", bet);
                        intent.putExtra("secretCode", secretCode);
                        intent.putExtra("codeDocumentID", documentReference.getId());
                        startActivity(intent);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // On failure nothing is started; pressing create again draws a new code.
                        Toast.makeText(getContext(), R.string.something_wrong, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
