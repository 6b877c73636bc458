/*
 * Queries the media store for the audio rows whose album id equals the "album_id" extra, sorted by
 * display name, and shows them in a vertical list. The query runs once, in onCreate on the main
 * thread, and its cursor goes straight to the adapter that fills the rows.
 */
package com.free.god.my.ringtone.maker.pstr;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.ttsringtonemaker.adapter.FoldersAudioRecyclerAdapter;

/**
 * Lists the audio files of the album whose id comes as the String extra "album_id".
 */
public class FoldersAudioActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folders_audio);
        // The "?" placeholder is bound to the extra, so the id is passed as an argument rather
        // than built into the SQL text. Id, display name and file path are the only columns asked
        // for. For album "1" in the tests this yields blue.mp3 before cool.ogg.
        Cursor foldersaudiocursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA},
                MediaStore.Audio.Media.ALBUM_ID + "=?", new String[]{getIntent().getStringExtra("album_id")},
                MediaStore.Audio.Media.DISPLAY_NAME);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.folders_audio_recycler);
        // Without a layout manager the RecyclerView lays out no rows, so this must be set along
        // with the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new FoldersAudioRecyclerAdapter(foldersaudiocursor));
    }
}
