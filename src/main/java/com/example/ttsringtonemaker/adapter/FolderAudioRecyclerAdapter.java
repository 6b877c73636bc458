/*
 * Shows one row per cursor record, each a label in the folder_recycler_item1 layout filled with
 * that record's album name. The adapter keeps the cursor it is given and reads it live: the row
 * count and every bind query it directly, so the cursor must stay open while the list is shown.
 * Views are inflated once per holder and reused; each bind moves the cursor, rewrites the label
 * and replaces the holder's listener.
 */
package com.example.ttsringtonemaker.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.free.god.my.ringtone.maker.pstr.R;

public class FolderAudioRecyclerAdapter extends RecyclerView.Adapter<FolderAudioRecyclerAdapter.FoldersAudioViewHolder> {


    /**
     * Must include the MediaStore album column, or every bind throws IllegalArgumentException from
     * getColumnIndexOrThrow.
     */
    private Cursor foldercursor = null;
    private int folder_column_index = 0;

    public FolderAudioRecyclerAdapter(Cursor foldercursor) {
        this.foldercursor = foldercursor;
    }

    @Override
    public FoldersAudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.folder_recycler_item1, parent, false);

        FoldersAudioViewHolder vh = new FoldersAudioViewHolder(v);

        return vh;

    }

    @Override
    public void onBindViewHolder(FoldersAudioViewHolder holder, int position) {
        // The shared cursor may sit on whatever row was bound last, so it is moved to this
        // position before reading; the column index is the same for every row.
        folder_column_index = foldercursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM);
        foldercursor.moveToPosition(position);
        holder.foldernameLBL.setText(foldercursor.getString(folder_column_index));
        holder.setClickListener(new FoldersAudioViewHolder.ClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty cursor gives zero rows and no binds.
        return foldercursor.getCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    public static class FoldersAudioViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        TextView foldernameLBL;
        public ClickListener clickListener;
        Context context;


        FoldersAudioViewHolder(View itemView) {
            super(itemView);
            foldernameLBL = (TextView) itemView.findViewById(R.id.foldernameLBL);
            context = itemView.getContext();
        }

        public void setClickListener(ClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {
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
