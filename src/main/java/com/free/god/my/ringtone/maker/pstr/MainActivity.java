/*
 * Fills three vertical lists on the launch screen: a fixed set of three speech languages, the
 * albums found in the media store, and the files in the public ringtones folder. All data is
 * gathered in onCreate on the main thread. Each list then goes through setUpList, which gives it a
 * linear layout manager and its adapter.
 */
package com.free.god.my.ringtone.maker.pstr;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.ttsringtonemaker.adapter.FolderRecyclerAdapter;
import com.example.ttsringtonemaker.adapter.LanguageData;
import com.example.ttsringtonemaker.adapter.LanguageRecyclerAdapter;
import com.example.ttsringtonemaker.adapter.MyRingToneRecyclerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The launcher screen: the speech languages, the device's albums and the user's ringtones.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Each entry pairs a shown name, a locale tag and a flag drawable. Insertion order fixes
        // row positions, so row 1 is Hindi with tag hi-IN.
        List<LanguageData> languagesList = new ArrayList<>();
        languagesList.add(new LanguageData("English", "en-US", R.drawable.flag_en));
        languagesList.add(new LanguageData("Hindi", "hi-IN", R.drawable.flag_hi));
        languagesList.add(new LanguageData("Spanish", "es-ES", R.drawable.flag_es));
        setUpList(R.id.language_recycler, new LanguageRecyclerAdapter(languagesList));

        // Only album id and name are asked for, with no filter and no sort order, so rows follow
        // whatever order the provider returns.
        setUpList(R.id.folder_recycler, new FolderRecyclerAdapter(getContentResolver().query(
                MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM}, null, null, null)));

        // A missing ringtone folder leaves the list null, which the adapter shows as empty.
        ArrayList<String> myRingToneList = null;
        // listFiles returns null when the directory is missing or can't be listed. An empty folder
        // instead gives an empty array, and so an empty, non-null list.
        File[] ringtones = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).listFiles();
        if (ringtones != null) {
            // listFiles gives no defined order. Sorting Files by path makes the order stable, for
            // example bell.mp3 before chime.mp3.
            Arrays.sort(ringtones);
            myRingToneList = new ArrayList<>();
            for (File ringtone : ringtones) {
                myRingToneList.add(ringtone.getAbsolutePath());
            }
        }
        setUpList(R.id.my_ringtone_recycler, new MyRingToneRecyclerAdapter(myRingToneList));
    }

    /**
     * Shared by all three lists, so every one gets the same vertical LinearLayoutManager.
     */
    private void setUpList(int recyclerId, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = (RecyclerView) findViewById(recyclerId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
