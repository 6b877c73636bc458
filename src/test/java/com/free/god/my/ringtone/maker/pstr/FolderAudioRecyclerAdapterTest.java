/*
 * Checks that the album adapter writes each cursor row's "album" value into the row's folder-name
 * text, in cursor order. It feeds a two-row in-memory cursor to a RecyclerView that has no parent,
 * then reads the rendered rows back through MainActivityTest.rowTexts.
 */
package com.free.god.my.ringtone.maker.pstr;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.MatrixCursor;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.ttsringtonemaker.adapter.FolderAudioRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FolderAudioRecyclerAdapterTest {

    @Test
    public void showsEachAlbumsName() {
        // The columns match the album query's projection, _id and album. The ids 7 and 9 are
        // arbitrary and never asserted.
        MatrixCursor albums = new MatrixCursor(new String[]{"_id", "album"});
        albums.addRow(new Object[]{7, "Jazz"});
        albums.addRow(new Object[]{9, "Rock"});
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new FolderAudioRecyclerAdapter(albums));

        // Nothing else lays out a parentless list. Measuring and laying it out at exactly 320 by
        // 480 makes the layout manager create and bind rows; without this, getChildCount stays 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 480);

        assertEquals(Arrays.asList("Jazz", "Rock"), MainActivityTest.rowTexts(list, R.id.foldernameLBL));
    }
}
