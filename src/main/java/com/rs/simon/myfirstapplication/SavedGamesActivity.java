/*
 * Lists saved games read from private shared preferences, where three JSON string arrays hold
 * names, dates and an activity tag for each game at matching indices. loadData rebuilds the row
 * list and toggles the empty-state views. buildRecyclerViewSG then wraps that list in a fresh
 * adapter and wires row taps, which open one of two game screens with the tapped row's index. Both
 * steps run in onCreate and again in onResume, so returning from a game shows the current stored
 * data.
 */
package com.rs.simon.myfirstapplication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SavedGamesActivity extends AppCompatActivity {

    TextView listHeaderTextView;
    ImageView imageViewNoSavedGamesIcon;
    TextView textViewNoSavedGames;


    /**
     * The three arrays are parallel: entry i of each describes the same saved game, and loadData
     * replaces all three from storage.
     */
    ArrayList<String> NamesArray = new ArrayList<String>();
    ArrayList<String> ActivityArray = new ArrayList<String>();
    ArrayList<String> DateArray = new ArrayList<String>();
    private ArrayList<SavedGamesExampleItem> mSavedGamesExampleList;
    private RecyclerView mSavedGamesRecyclerView;
    private SavedGamesExampleAdapter mSavedGamesAdapter;
    private RecyclerView.LayoutManager mSavedGamesLayoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_games);


        listHeaderTextView = findViewById(R.id.textView9);
        imageViewNoSavedGamesIcon = findViewById(R.id.imageViewNoSavedGamesIcon);
        textViewNoSavedGames = findViewById(R.id.textViewNoSavedGames);


            // loadData must run before buildRecyclerViewSG, because the adapter wraps the list
            // that loadData creates.
            loadData();

        buildRecyclerViewSG();

    }

    public void loadData() {
        SharedPreferences sharedPreferences = getSharedPreferences("saveGamesData", MODE_PRIVATE);
        Gson gson = new Gson();
        String jsonNames = sharedPreferences.getString("NamesJson", null);
        String jsonDate = sharedPreferences.getString("DateJson", null);
        String jsonActivity = sharedPreferences.getString("ActivityJson", null);
        // The TypeToken captures the generic ArrayList<String> type, so Gson builds typed string
        // lists rather than raw ones.
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        // Gson returns null for a null JSON string, which is what getString yields when a key was
        // never saved; that is why the null checks below are needed.
        NamesArray = gson.fromJson(jsonNames, type);
        DateArray = gson.fromJson(jsonDate, type);
        ActivityArray = gson.fromJson(jsonActivity, type);

        if (NamesArray == null) {
            NamesArray = new ArrayList<>();
        }
        if (DateArray == null) {
            DateArray = new ArrayList<>();
        }
        if (ActivityArray == null) {
            ActivityArray = new ArrayList<>();
        }
            mSavedGamesExampleList = new ArrayList<>();

        // DateArray's size sets the row count. For example, three stored dates make rows 0 to 2,
        // each pairing the name and date at the same index, so NamesArray must hold at least as
        // many entries.
        for (int i = 0; i < DateArray.size(); i++) {
            mSavedGamesExampleList.add(new SavedGamesExampleItem(NamesArray.get(i),
                    DateArray.get(i)));
        }
        // When the list is empty, the header keeps its layout text; it is replaced only once at
        // least one game exists.
        if (DateArray.size() == 0) {
            imageViewNoSavedGamesIcon.setVisibility(View.VISIBLE);
            textViewNoSavedGames.setVisibility(View.VISIBLE);
        } else {
            listHeaderTextView.setText(getString(R.string.descr_list_of_saved_games));
            imageViewNoSavedGamesIcon.setVisibility(View.INVISIBLE);
            textViewNoSavedGames.setVisibility(View.INVISIBLE);
        }
    }

    public void buildRecyclerViewSG() {
        mSavedGamesRecyclerView = findViewById(R.id.savedGamesRecyclerView);
        mSavedGamesRecyclerView.setHasFixedSize(true);
        mSavedGamesLayoutManager = new LinearLayoutManager(this);
        mSavedGamesAdapter = new SavedGamesExampleAdapter(mSavedGamesExampleList);

        mSavedGamesRecyclerView.setLayoutManager(mSavedGamesLayoutManager);
        mSavedGamesRecyclerView.setAdapter(mSavedGamesAdapter);

        mSavedGamesAdapter.setOnItemClickListener(new SavedGamesExampleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent;
                // The tag is compared ignoring case, so "AA" also opens ThirdAct; every other tag
                // opens TwoHomesTwoPlayersActivity.
                if (ActivityArray.get(position).equalsIgnoreCase("aa")) {
                    intent = new Intent(SavedGamesActivity.this, ThirdAct.class);
                } else {
                    intent = new Intent(SavedGamesActivity.this, TwoHomesTwoPlayersActivity.class);
                }
                // The row position doubles as the index into the stored arrays, and it is sent
                // together with a flag marking that the game was opened from this list.
                intent.putExtra("IndexOfGameToDelete", position);
                intent.putExtra("fromSavedGames", true);
                startActivity(intent);
            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();

        loadData();
        buildRecyclerViewSG();
    }
}
