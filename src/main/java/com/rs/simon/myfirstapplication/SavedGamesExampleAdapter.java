/*
 * Binds a list of two-text items to rows of the example_saved_item layout and reports row taps as
 * positions to one optional listener. The listener must be set before rows are created, because
 * onCreateViewHolder passes each new holder the listener current at that moment. The constructor
 * keeps the caller's list itself, so the rows show whatever that list holds when they are bound.
 */
package com.rs.simon.myfirstapplication;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SavedGamesExampleAdapter extends RecyclerView.Adapter<SavedGamesExampleAdapter.SavedGamesExampleViewHolder> {

    private ArrayList<SavedGamesExampleItem> mSavedGamesExampleList;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * A listener set after holders exist does not reach them, since each holder keeps the one it
     * received at construction.
     */
    public void setOnItemClickListener(SavedGamesExampleAdapter.OnItemClickListener listener) {

        mListener = listener;

    }

    public static class SavedGamesExampleViewHolder extends RecyclerView.ViewHolder {
        public TextView mSavedGamesTextView1;
        public TextView mSavedGamesTextView2;


        public SavedGamesExampleViewHolder(View itemView, final OnItemClickListener listener) {
            super(itemView);
            mSavedGamesTextView1 = itemView.findViewById(R.id.textViewSG);
            mSavedGamesTextView2 = itemView.findViewById(R.id.textView2SG);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The position is read at click time rather than at bind time, and
                        // NO_POSITION, which occurs while a row is being removed or laid out, is
                        // skipped so no invalid index reaches the listener.
                        int position = getAdapterPosition();
                        if ((position != RecyclerView.NO_POSITION)) {
                            listener.onItemClick(position);
                        }
                    }
                }
            });
        }
    }

    public SavedGamesExampleAdapter(ArrayList<SavedGamesExampleItem> exampleList){
        mSavedGamesExampleList = exampleList;
    }

    @Override
    public SavedGamesExampleAdapter.SavedGamesExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.example_saved_item,parent, false);
        return new SavedGamesExampleViewHolder(v,mListener);
    }

    @Override
    public void onBindViewHolder(SavedGamesExampleAdapter.SavedGamesExampleViewHolder holder, int position) {
        SavedGamesExampleItem currentItem = mSavedGamesExampleList.get(position);

        holder.mSavedGamesTextView1.setText(currentItem.getText1());
        holder.mSavedGamesTextView2.setText(currentItem.getText2());

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the held list, so it matches the indices that
        // onBindViewHolder reads.
        return mSavedGamesExampleList.size();
    }
}
