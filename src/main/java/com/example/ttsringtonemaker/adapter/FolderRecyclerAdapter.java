/*
 * Lists albums from a cursor, one card per row showing the album name, and opens
 * FoldersAudioActivity for the album a user taps. Each bind reads two columns of the same row, the
 * album name and its _ID, and captures the id in the listener, so a tap carries the id of the row
 * shown and not of wherever the shared cursor sits later. The card forwards taps and long presses
 * to the holder, which passes them to that listener; only short taps start the activity, and long
 * presses are consumed and do nothing.
 */
package com.example.ttsringtonemaker.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.free.god.my.ringtone.maker.pstr.FoldersAudioActivity;
import com.free.god.my.ringtone.maker.pstr.R;

public class FolderRecyclerAdapter extends RecyclerView.Adapter<FolderRecyclerAdapter.FolderViewHolder> {


    private Cursor foldercursor = null;
    private int folder_column_index = 0;

    public FolderRecyclerAdapter(Cursor foldercursor) {
        this.foldercursor = foldercursor;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.folder_recycler_item1, parent, false);

        FolderViewHolder vh = new FolderViewHolder(v);

        return vh;

    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        folder_column_index = foldercursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM);
        foldercursor.moveToPosition(position);
        holder.foldernameLBL.setText(foldercursor.getString(folder_column_index));


        // The scratch index is reused for the _ID column, so the cursor must contain that column
        // too.
        folder_column_index = foldercursor.getColumnIndexOrThrow(MediaStore.Audio.Albums._ID);
        foldercursor.moveToPosition(position);
        // Kept as a final local so the listener holds this row's id; reading the cursor at tap
        // time could give another row's id.
        final String album_id = foldercursor.getString(folder_column_index);


        holder.setClickListener(new FolderViewHolder.ClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {

                // A long press reaches here with isLongClick true and is ignored; the holder still
                // returns true, so it is not also delivered as a tap.
                if (!isLongClick) {
                    Intent intent = new Intent(holder.context, FoldersAudioActivity.class);
                    intent.putExtra("album_id", album_id);
                    holder.context.startActivity(intent);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return foldercursor.getCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    public static class FolderViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        CardView folderCard;
        TextView foldernameLBL;
        public ClickListener clickListener;
        /**
         * Each row launches with the context of its own view.
         */
        public Context context;


        FolderViewHolder(View itemView) {
            super(itemView);
            folderCard = (CardView) itemView.findViewById(R.id.folderCard);
            foldernameLBL = (TextView) itemView.findViewById(R.id.foldernameLBL);
            context = itemView.getContext();
            folderCard.setOnClickListener(this);
            folderCard.setOnLongClickListener(this);
        }

        public void setClickListener(ClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {
            // The position argument is not read by the bound listener, which uses the album id
            // captured at bind time.
            clickListener.onClick(v, getAdapterPosition(), false);
        }

        @Override
        public boolean onLongClick(View v) {
            clickListener.onClick(v, getAdapterPosition(), true);
            return true;
        }

        public interface ClickListener {
            void onClick(View view, int position, boolean isLongClick);
        }

    }
}
