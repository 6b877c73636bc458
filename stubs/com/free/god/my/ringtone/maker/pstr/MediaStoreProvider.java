package com.free.god.my.ringtone.maker.pstr;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Stand-in for the device's media store (authority "media"), which Robolectric does not have.
 * Like the device's media scanner, it indexes the audio files under the external storage into
 * SQLite when it is created: .../audio/media answers a row a file, .../audio/albums a row a folder.
 */
public class MediaStoreProvider extends ContentProvider {

    private SQLiteDatabase db;
    private final Map<Path, Long> albumIds = new HashMap<>();

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY, _display_name TEXT, _data TEXT, album TEXT, album_id INTEGER)");
        db.execSQL("CREATE VIEW albums AS SELECT DISTINCT album_id AS _id, album FROM media");
        try (Stream<Path> files = Files.walk(Environment.getExternalStorageDirectory().toPath())) {
            files.filter(file -> Files.isRegularFile(file)
                            && file.getFileName().toString().matches("(?i).+\\.(mp3|ogg|wav|m4a|aac|flac|amr)"))
                    .sorted().forEach(this::index);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return true;
    }

    private void index(Path file) {
        Path album = file.getParent();
        ContentValues values = new ContentValues();
        values.put("_display_name", file.getFileName().toString());
        values.put("_data", file.toAbsolutePath().toString());
        values.put("album", album.getFileName().toString());
        values.put("album_id", albumIds.computeIfAbsent(album, folder -> albumIds.size() + 1L));
        db.insert("media", null, values);
    }

    /** The last segment of the URI, "media" or "albums", names the table. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(uri.getLastPathSegment(), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
