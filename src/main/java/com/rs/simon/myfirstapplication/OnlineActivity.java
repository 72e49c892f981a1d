/*
 * Hosts a two-page swipeable screen. The pages come from OnlinePagerAdapter, and a
 * TabLayoutMediator links the tab strip to the pager so that swiping and tapping a tab stay in
 * step.
 */
package com.rs.simon.myfirstapplication;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class OnlineActivity extends AppCompatActivity {

    public static final String SHARED_PREFS = "sharedPrefs";
    public static final String TEXT = "text";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online);

        ViewPager2 viewPager = findViewById(R.id.viewPager);
        OnlinePagerAdapter adapter = new OnlinePagerAdapter(this);
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy()
        {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position)
            {
                // Positions 0 and 1 match the two pages the adapter reports; any other position
                // would leave its tab without text.
                switch (position)
                {
                    case 0:
                        tab.setText(R.string.create);
                        break;
                    case 1:
                        tab.setText(R.string.join);
                        break;
                }
            }
        });
        // attach() throws if the pager has no adapter yet, so it must come after setAdapter; it
        // builds one tab per page and keeps the selected tab and the visible page in sync.
        tabLayoutMediator.attach();

    }

    }
