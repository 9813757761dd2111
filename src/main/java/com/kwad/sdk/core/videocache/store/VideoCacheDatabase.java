/*
 * Stores video source records (url, length and mime) in a single-version SQLite database and
 * serves them as the VideoCacheStore. saveEntry first calls findEntry to choose between updating
 * the row for that url and inserting a new one. findEntry queries the readable database and maps
 * the first row through readEntry. toContentValues and readEntry are the only places that map
 * between SourceInfo and a row, so a column change must touch both. SQLiteOpenHelper creates the
 * schema through onCreate on the first getReadableDatabase or getWritableDatabase call.
 */
package com.kwad.sdk.core.videocache.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.crypto.text.TextDecryptor;
import com.kwad.sdk.core.videocache.SourceInfo;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.Preconditions;

import obfuscation.runtime.strings.codec.decoder.StringDecryptor;

/**
 * @see VideoCacheStore
 * 视频缓存记录在通过sqlite存储
 */
public final class VideoCacheDatabase extends SQLiteOpenHelper implements VideoCacheStore {
    /**
     * Shared, never-mutated column list for query; an empty array makes SQLiteDatabase select
     * every column.
     */
    private static final String[] EMPTY_COLUMNS = new String[0];

    public VideoCacheDatabase(Context context) {
        // Version 1 with a null cursor factory, so the default cursor is used. Java requires super
        // first, so the context null check only runs after the helper is built.
        super(context, StringDecryptor.decrypt(new byte[]{}, 20), null, 1);
        Preconditions.checkNotNull(context);
    }

    /**
     * Reads the row the cursor points at; getColumnIndexOrThrow throws IllegalArgumentException if
     * an expected column is missing from the result.
     */
    private static SourceInfo readEntry(Cursor cursor) {
        String url = cursor.getString(cursor.getColumnIndexOrThrow(TextDecryptor.decrypt(new byte[]{}, 35)));
        long length = cursor.getLong(cursor.getColumnIndexOrThrow(TextDecryptor.decrypt(new byte[]{}, 195)));
        String mime = cursor.getString(cursor.getColumnIndexOrThrow(TextDecryptor.decrypt(new byte[]{}, 92)));
        return new SourceInfo(url, length, mime);
    }

    @Override // com.kwad.sdk.core.videocache.store.VideoCacheStore
    public final void saveEntry(String url, SourceInfo info) {
        // Both arguments must be non-null, and this is checked before any database access.
        Preconditions.checkAllNotNull(url, info);
        boolean exists = findEntry(url) != null;
        ContentValues contentValues = toContentValues(info);
        // An existing row is updated with the url as the selection argument, otherwise a row is
        // inserted, so saves through this method keep one row per url.
        if (exists) {
            getWritableDatabase().update(StringDecryptor.decrypt(new byte[]{}, 237), contentValues, TextDecryptor.decrypt(new byte[]{}, 19), new String[]{url});
        } else {
            getWritableDatabase().insert(TextDecryptor.decrypt(new byte[]{}, 31), null, contentValues);
        }
    }

    @Override // com.kwad.sdk.core.videocache.store.VideoCacheStore
    public final SourceInfo findEntry(String url) {
        // Rejects a null or empty url before the database is opened.
        Preconditions.checkNotEmpty(url);
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(TextDecryptor.decrypt(new byte[]{}, 16), EMPTY_COLUMNS, TextDecryptor.decrypt(new byte[]{}, 135), new String[]{url}, null, null, null);
            // moveToFirst is false on an empty result, which leads to returning null; only the
            // first matching row is read.
            if (cursor != null && cursor.moveToFirst()) {
                return readEntry(cursor);
            }
        } finally {
            // Runs on every path, including when readEntry throws, so the cursor is released.
            IoUtils.closeQuietly(cursor);
        }
        return null;
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase database) {
        Preconditions.checkNotNull(database);
        // SQLiteOpenHelper calls this once, when the database file is first opened and does not
        // exist yet.
        database.execSQL(StringDecryptor.decrypt(new byte[]{}, 224));
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Only reachable if the constructor's version is raised above 1; there is no migration
        // step.
        throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, 22));
    }

    /**
     * length goes through the Long overload of put; url and mime go in as strings.
     */
    private static ContentValues toContentValues(SourceInfo info) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecryptor.decrypt(new byte[]{}, 41), info.url);
        contentValues.put(StringDecryptor.decrypt(new byte[]{}, 102), info.length);
        contentValues.put(StringDecryptor.decrypt(new byte[]{}, 195), info.mime);
        return contentValues;
    }
}
