/*
 * Lists audio files from a cursor by display name and hands a file to an external ringtone editor
 * when its cut icon is tapped. On a short tap the listener moves the shared cursor to the tapped
 * row, reads its DATA column as a path and sends an ACTION_EDIT intent aimed at one named activity
 * of another package. If that package is absent, an error dialog is shown instead. Only the cut
 * icon is wired for clicks; the rest of the row does nothing.
 */
package com.example.ttsringtonemaker.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.free.god.my.ringtone.maker.pstr.R;

public class FoldersAudioRecyclerAdapter extends RecyclerView.Adapter<FoldersAudioRecyclerAdapter.FoldersAudioViewHolder> {

    /**
     * Must include the DISPLAY_NAME and DATA columns; it is read at bind time and again at tap
     * time, so it must stay open while the list is shown.
     */
    private Cursor foldersaudiocursor = null;
    private int folders_audio_column_index = 0;

    public FoldersAudioRecyclerAdapter(Cursor foldersaudiocursor) {
        this.foldersaudiocursor = foldersaudiocursor;

    }

    @Override
    public FoldersAudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.folders_audio_recycler_item, parent, false);

        FoldersAudioViewHolder vh = new FoldersAudioViewHolder(v);

        return vh;

    }

    @Override
    public void onBindViewHolder(FoldersAudioViewHolder holder, int position) {
        // The scratch index is also overwritten by the tap handler with the DATA column, so each
        // use looks it up again just before reading.
        folders_audio_column_index = foldersaudiocursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME);
        foldersaudiocursor.moveToPosition(position);
        holder.audionameLBL.setText(foldersaudiocursor.getString(folders_audio_column_index));
        holder.setClickListener(new FoldersAudioViewHolder.ClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {
                if (view.getId() == R.id.cut_button && !isLongClick) {
                    // At tap time the cursor may sit on whatever row was bound last, so it is
                    // moved to the position the holder reports before the path is read.
                    folders_audio_column_index = foldersaudiocursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA);
                    foldersaudiocursor.moveToPosition(position);
                    // Uri.parse of a bare path such as /music/a.mp3 gives a URI with no scheme,
                    // only that path.
                    Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(foldersaudiocursor.getString(folders_audio_column_index)));
                    // With an explicit component, startActivity throws ActivityNotFoundException
                    // if that activity is not installed. The user is then told so.
                    intent.setClassName("com.pamper.my.music.ringtone.maker.newreleased", "com.pamper.my.music.ringtone.maker.newreleased.RingdroidEditActivity");
                    try {
                        holder.context.startActivity(intent);
                    } catch (ActivityNotFoundException error) {
                        new SweetAlertDialog(holder.context, SweetAlertDialog.ERROR_TYPE).setTitleText("Oops...").setContentText("Ringtone editor not installed..").show();
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return foldersaudiocursor.getCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    public static class FoldersAudioViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        TextView audionameLBL;
        ImageView cutButton;

        public ClickListener clickListener;
        /**
         * The editor is started from the context of the row's own view.
         */
        public Context context;


        FoldersAudioViewHolder(View itemView) {
            super(itemView);
            cutButton = (ImageView) itemView.findViewById(R.id.cut_button);
            audionameLBL = (TextView) itemView.findViewById(R.id.audio_name);
            context = itemView.getContext();
            // Only the cut icon gets listeners, so the view passed on always has the cut_button
            // id.
            cutButton.setOnClickListener(this);
            cutButton.setOnLongClickListener(this);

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
