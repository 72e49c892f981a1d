/*
 * Joins an online game as its second player. The typed code is parsed, and codeCollection is
 * queried for a document whose code field equals it. The first match opens TwoHomesOnlineActivity
 * with seat 2, that document's id and bet, and the user name and photo address from the hosting
 * activity's intent. Empty, non-numeric or unmatched codes only show a toast.
 */
package com.rs.simon.myfirstapplication;

import android.content.Intent;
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
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * Page 1 of OnlineActivity. The user types the code the creator shared; a code found in
 * "codeCollection" opens that game as the second player.
 */
public class JoinFragment extends Fragment {

    /**
     * One Firestore handle for this fragment's queries.
     */
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    EditText editTextCode;
    Button buttonJoin;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields are bound from this view, so joinGame depends on onCreateView having run.
        View view = inflater.inflate(R.layout.fragment_join, container, false);

        editTextCode = view.findViewById(R.id.editTextCode);
        buttonJoin = view.findViewById(R.id.buttonJoin);

        buttonJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinGame();
            }
        });

        return view;
    }

    private void joinGame() {
        // Trimmed so blank input counts as empty.
        String codeText = editTextCode.getText().toString().trim();
        if (codeText.isEmpty()) {
            Toast.makeText(getContext(), R.string.online_enter_code, Toast.LENGTH_SHORT).show();
            return;
        }

        // Codes are ints; a longer number cannot be one.
        int code;
        try {
            // Example: "1234567890123" is out of int range, so parseInt throws and the code is
            // reported unknown without querying Firestore.
            code = Integer.parseInt(codeText);
        } catch (NumberFormatException e) {
            Toast.makeText(getContext(), R.string.online_unknown_code, Toast.LENGTH_SHORT).show();
            return;
        }

        // Queried as an int, the same type CreateFragment stores. The query is asynchronous, so
        // the listeners fire after joinGame returns.
        db.collection("codeCollection").whereEqualTo("code", code).get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot querySnapshot) {
                        if (querySnapshot.isEmpty()) {
                            Toast.makeText(getContext(), R.string.online_unknown_code, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // When several documents share the code, only the first in the result is
                        // used.
                        DocumentSnapshot codeDocument = querySnapshot.getDocuments().get(0);
                        // getLong gives null when the field is missing; the extra below then falls
                        // back to a bet of 0.
                        Long bet = codeDocument.getLong("betValue");

                        Intent onlineIntent = requireActivity().getIntent();
                        Intent intent = new Intent(getContext(), TwoHomesOnlineActivity.class);
                        // 2 marks this device as the joiner; OnlineTest expects the creator's
                        // screen at seat 1.
                        intent.putExtra("myPosition", 2);
                        // The game screen uses this id to mark the creator's code document ready,
                        // which OnlineTest's openGame checks.
                        intent.putExtra("codeDocumentID", codeDocument.getId());
                        intent.putExtra("betValue", bet != null ? bet.intValue() : 0);
                        intent.putExtra("userName", onlineIntent.getStringExtra("userName"));
                        intent.putExtra("userUrl", onlineIntent.getStringExtra("userUrl"));
                        startActivity(intent);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // A failed query starts nothing; the user can tap join again.
                        Toast.makeText(getContext(), R.string.something_wrong, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
