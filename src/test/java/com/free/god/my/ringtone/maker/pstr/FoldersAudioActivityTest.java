/*
 * Opens the album audio screen for album "1" over a temporary device storage, then checks the
 * listed files and the cut button. Cutting should start an edit intent that carries the file's
 * path and names an external editor class. When no activity can resolve that intent, a dialog
 * should report that the editor is missing.
 */
package com.free.god.my.ringtone.maker.pstr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FoldersAudioActivityTest {

    @Rule
    public TemporaryFolder sdcard = new TemporaryFolder();

    private FoldersAudioActivity activity;

    @Before
    public void openTheJazzAlbum() throws IOException {
        // setUpDevice indexes the storage in path order, so Jazz, the first folder found, gets
        // album id 1 and holds blue.mp3 and cool.ogg.
        MainActivityTest.setUpDevice(sdcard.getRoot());
        Intent intent = new Intent().putExtra("album_id", "1");
        activity = Robolectric.buildActivity(FoldersAudioActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheAlbumsAudioAndCutOpensTheEditor() {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.folders_audio_recycler);
        assertEquals(Arrays.asList("blue.mp3", "cool.ogg"), MainActivityTest.rowTexts(list, R.id.audio_name));

        list.getChildAt(1).findViewById(R.id.cut_button).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals(Uri.parse(new File(sdcard.getRoot(), "Music/Jazz/cool.ogg").getAbsolutePath()), edit.getData());
        assertEquals("com.pamper.my.music.ringtone.maker.newreleased.RingdroidEditActivity",
                edit.getComponent().getClassName());
    }

    @Test
    public void cutWithoutTheEditorShowsTheError() {
        // With activity checking on, starting an intent that no installed activity resolves
        // throws, as on a device without the editor.
        shadowOf(activity.getApplication()).checkActivities(true);

        ((RecyclerView) activity.findViewById(R.id.folders_audio_recycler)).getChildAt(0).findViewById(R.id.cut_button).performClick();

        assertEquals("Ringtone editor not installed..", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
    }
}
