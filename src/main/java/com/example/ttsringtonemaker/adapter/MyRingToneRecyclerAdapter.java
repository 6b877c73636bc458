package com.example.ttsringtonemaker.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.free.god.my.ringtone.maker.pstr.R;

import java.io.File;
import java.util.ArrayList;

public class MyRingToneRecyclerAdapter extends RecyclerView.Adapter<MyRingToneRecyclerAdapter.MyRingToneViewHolder> {


    /**
     * Replaced by the caller's list in the constructor; the adapter reads that list live, and a
     * null list counts as empty.
     */
    private ArrayList<String> myRingToneList = new ArrayList<>();
    /**
     * Set from the parent's context whenever a holder is created, so it is set before any row can
     * be tapped; the FileProvider calls use it.
     */
    Context ctx;

    public MyRingToneRecyclerAdapter(ArrayList<String> myRingToneList) {
        this.myRingToneList = myRingToneList;

    }

    @Override
    public MyRingToneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_ringtone_recycler_item, parent, false);

        MyRingToneViewHolder vh = new MyRingToneViewHolder(v);

        return vh;

    }

    @Override
    public void onBindViewHolder(final MyRingToneViewHolder myRintoneViewHolder, final int position) {
        // Only the last path segment is shown, so /sdcard/Ringtones/hello.mp3 appears as
        // hello.mp3.
        myRintoneViewHolder.ringtoneName.setText(new File(myRingToneList.get(position)).getName());
        myRintoneViewHolder.setClickListener(new MyRingToneViewHolder.ClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {
                // The isLongClick flag is not checked, so a long press on either icon plays or
                // shares just as a tap does.
                if (view.getId() == R.id.play_button) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Lets the receiving app read the content URI; setFlags replaces any
                            // flags already on the intent.
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // The authority is the package name plus ".provider", for example
                            // com.example.app gives com.example.app.provider, and must match a
                            // FileProvider declared for this app; getUriForFile throws
                            // IllegalArgumentException for a file outside its configured paths.
                            Uri ringtoneUri = FileProvider.getUriForFile(
                                    ctx,
                                    ctx.getApplicationContext()
                                            .getPackageName() + ".provider", new File(myRingToneList.get(position)));
                            intent.setDataAndType(ringtoneUri, "audio/*");

                        } else {
                            intent.setDataAndType(Uri.fromFile(new File(myRingToneList.get(position))), "audio/*");
                        }
                        myRintoneViewHolder.context.startActivity(intent);

                    } catch (ActivityNotFoundException error) {
                        // No app handles the intent, and the user is told so.
                        new SweetAlertDialog(myRintoneViewHolder.context, SweetAlertDialog.ERROR_TYPE).setTitleText("Oops...").setContentText("No app can play this ringtone..").show();
                    }


                } else if (view.getId() == R.id.share_ring_button) {
                    // Sharing is blocked without a connected network, and a dialog says so
                    // instead.
                    if (!isNetworkAvailable(myRintoneViewHolder.context)) {
                        SweetAlertDialog pDialog = new SweetAlertDialog(myRintoneViewHolder.context, SweetAlertDialog.ERROR_TYPE);
                        pDialog.setTitleText("Oops...");
                        pDialog.setConfirmText("OK");
                        pDialog.setContentText("Network Unavailable..");
                        // Back presses and outside touches do not dismiss it.
                        pDialog.setCancelable(false);
                        pDialog.show();

                    } else {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                Uri ringtoneUri = FileProvider.getUriForFile(
                                        ctx,
                                        ctx.getApplicationContext()
                                                .getPackageName() + ".provider", new File(myRingToneList.get(position)));
                                intent.setType("audio/*");
                                // For ACTION_SEND the file goes in EXTRA_STREAM rather than as
                                // intent data, with only the type set.
                                intent.putExtra(Intent.EXTRA_STREAM, ringtoneUri);
                            } else {
                                intent.setType("audio/*");
                                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(myRingToneList.get(position))));
                            }
                            myRintoneViewHolder.context.startActivity(intent);

                        } catch (ActivityNotFoundException error) {
                            new SweetAlertDialog(myRintoneViewHolder.context, SweetAlertDialog.ERROR_TYPE).setTitleText("Oops...").setContentText("No app can share this ringtone..").show();
                        }
                    }

                }

            }
        });
    }

    private boolean isNetworkAvailable(Context context) {
        // Queries the active network three times; it counts as usable only when one exists, is
        // available and is connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @Override
    public int getItemCount() {
        return this.myRingToneList == null ? 0 : this.myRingToneList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    public static class MyRingToneViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        ImageView playButton, shareButton;
        TextView ringtoneName;
        public ClickListener clickListener;
        Context context;


        MyRingToneViewHolder(View itemView) {
            super(itemView);
            ringtoneName = (TextView) itemView.findViewById(R.id.ringtone_name);
            playButton = (ImageView) itemView.findViewById(R.id.play_button);
            shareButton = (ImageView) itemView.findViewById(R.id.share_ring_button);
            context = itemView.getContext();
            // Both icons share this holder as listener; the bound listener tells them apart by
            // view id.
            playButton.setOnClickListener(this);
            playButton.setOnLongClickListener(this);
            shareButton.setOnClickListener(this);
            shareButton.setOnLongClickListener(this);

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
