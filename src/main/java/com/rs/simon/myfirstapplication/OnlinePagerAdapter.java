/*
 * Supplies the two pages of the online screen. Position 0 builds a CreateFragment, any other
 * position builds a JoinFragment, and the page count is fixed at two.
 */
package com.rs.simon.myfirstapplication;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class OnlinePagerAdapter extends FragmentStateAdapter
{
    public OnlinePagerAdapter(@NonNull FragmentActivity fragmentActivity)
    {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position)
    {
        // The default branch gives any out-of-range position the join page, although getItemCount
        // keeps positions at 0 and 1.
        switch (position)
        {
            // Instantiate a fragment
            case 0:
                return new CreateFragment();
            case 1:
                return new JoinFragment();
            default:
                return new JoinFragment();
        }

    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
