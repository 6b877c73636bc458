/*
 * Drives the launcher screen under Robolectric against a temporary folder set up as device
 * storage. setUpDevice creates empty audio files and registers MediaStoreProvider for the "media"
 * authority, which indexes those files when it is created. It therefore has to run before the
 * activity starts and queries. The tests cover album taps, long presses, playing and sharing
 * ringtones, the no-network share error and language selection. setUpDevice and rowTexts are also
 * used by the other tests in this package.
 */
package com.free.god.my.ringtone.maker.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.ttsringtonemaker.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder sdcard = new TemporaryFolder();

    private MainActivity activity;

    /** A device storage with the albums Jazz (two files) and Rock, and two ringtones; then the media store. */
    static void setUpDevice(File sdcard) throws IOException {
        // The files are created empty because the provider matches on the extension only. Their
        // sorted paths give Music/Jazz, Music/Rock and Ringtones the album ids 1, 2 and 3.
        for (String path : new String[]{"Music/Jazz/blue.mp3", "Music/Jazz/cool.ogg", "Music/Rock/loud.mp3",
                "Ringtones/bell.mp3", "Ringtones/chime.mp3"}) {
            File file = new File(sdcard, path);
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        // One folder serves both as the storage root, which the provider scans, and as the public
        // directory, where MainActivity looks for Ringtones.
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(sdcard.toPath());
        // This must come after the files exist, since the provider indexes only once, when it is
        // created.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** The text of the given view in each row of the list. */
    static List<String> rowTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // Only rows laid out as children are read, in screen order, not the adapter's full item
        // count.
        for (int row = 0; row < list.getChildCount(); row++) {
            texts.add(((TextView) list.getChildAt(row).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    @Before
    public void startApp() throws IOException {
        setUpDevice(sdcard.getRoot());
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private View row(int listId, int position) {
        return ((RecyclerView) activity.findViewById(listId)).getChildAt(position);
    }

    @Test
    public void albumTapOpensItsAudio() {
        // Rock is row 1 and has album id 2 from the indexing order. Tapping its card must
        // therefore pass "2" as the String extra that FoldersAudioActivity binds into its query.
        assertEquals(Arrays.asList("Jazz", "Rock", "Ringtones"),
                rowTexts((RecyclerView) activity.findViewById(R.id.folder_recycler), R.id.foldernameLBL));

        row(R.id.folder_recycler, 1).findViewById(R.id.folderCard).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FoldersAudioActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("album_id"));
    }

    @Test
    public void longPressOnAlbumOrLanguageDoesNothing() {
        // A long press on an album card or a language row must start no screen and must not write
        // the selection key, which stays unset in a fresh test.
        row(R.id.folder_recycler, 1).findViewById(R.id.folderCard).performLongClick();
        row(R.id.language_recycler, 1).performLongClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(PreferenceHelper.getValue(activity, "selected-key", null));
    }

    @Test
    public void playAndShareHandOnTheProviderUri() {
        // The list holds absolute paths, yet the rows show file names. Both intents carry a
        // content URI under the app's provider, with the file name as the last segment.
        assertEquals(Arrays.asList("bell.mp3", "chime.mp3"),
                rowTexts((RecyclerView) activity.findViewById(R.id.my_ringtone_recycler), R.id.ringtone_name));
        Uri uri = Uri.parse("content://com.free.god.my.ringtone.maker.pstr.provider/ringtones/chime.mp3");

        row(R.id.my_ringtone_recycler, 1).findViewById(R.id.play_button).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(uri, play.getData());
        assertEquals("audio/*", play.getType());

        row(R.id.my_ringtone_recycler, 1).findViewById(R.id.share_ring_button).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareWithoutNetworkShowsTheErrorAndStartsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as no connectivity. Sharing must then show the error dialog
        // and start no intent.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        row(R.id.my_ringtone_recycler, 0).findViewById(R.id.share_ring_button).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Oops...", ((SweetAlertDialog) dialog).getTitleText());
        assertEquals("Network Unavailable..", ((SweetAlertDialog) dialog).getContentText());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void languageTapSavesItAndMovesTheMark() {
        // With no saved key, the mark sits on row 0 only.
        assertEquals(Arrays.asList(View.VISIBLE, View.INVISIBLE, View.INVISIBLE), marks());

        row(R.id.language_recycler, 1).performClick();
        // Idling the main looper runs whatever the click queued there before the preferences and
        // marks are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The key stores the row position as a String, "1", and the language stores that row's
        // tag, hi-IN.
        assertEquals("1", PreferenceHelper.getValue(activity, "selected-key", null));
        assertEquals("hi-IN", PreferenceHelper.getValue(activity, "selected-language", null));
        assertEquals(Arrays.asList(View.INVISIBLE, View.VISIBLE, View.INVISIBLE), marks());
    }

    /**
     * Collects one visibility value per laid-out language row, in screen order.
     */
    private List<Integer> marks() {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.language_recycler);
        List<Integer> marks = new ArrayList<>();
        for (int row = 0; row < list.getChildCount(); row++) {
            marks.add(list.getChildAt(row).findViewById(R.id.selected_image).getVisibility());
        }
        return marks;
    }
}
