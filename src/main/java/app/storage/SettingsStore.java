/*
 * Stores image entries and text notes in a local SQLite database and reads them back as model
 * objects. open() must be called first: it builds the helper and the writable handle, which sit in
 * static fields shared by every instance. The insert and delete methods write through that handle,
 * while getImages and getNotes switch it to the readable handle and turn each cursor row into an
 * ImageEntry or NoteText. The nested helper creates both tables the first time the database file
 * is created.
 */
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.Log;

import app.model.ImageEntry;
import app.model.NoteText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SettingsStore {

    /**
     * Reassigned per row by getNotes and getImages, so afterwards these hold the last row read.
     */
    public NoteText currentNote;
    public ImageEntry currentImage;
    public Context context;

    /**
     * Static, so the most recent open() on any instance replaces the helper and handle for all
     * instances.
     */
    public static SQLiteOpenHelper dbHelper;

    public static SQLiteDatabase database;


    public SettingsStore(Context c) {
        context = c;
    }

    /**
     * Each call builds a new helper; returning this allows new SettingsStore(c).open() in one
     * expression.
     */
    public SettingsStore open() {

        dbHelper = new SettingsDbHelper(context, "settings_data.db", null, 1);
        Log.println(Log.ASSERT, "sqLiteHelper", "" + dbHelper);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Both strings are trimmed before storing, so a null name or path throws; returns the new row
     * id, or -1 on error.
     */
    public long insertImage(String name, String path) {
        ContentValues cv = new ContentValues();
        cv.put("image_name", name.trim());
        cv.put("image_path", path.trim());
        return database.insertWithOnConflict("images_data", null, cv, SQLiteDatabase.CONFLICT_IGNORE);

    }

    /**
     * Matches on image_name, not row_id, so every row with that exact name is deleted.
     */
    public void deleteImage(String rowId) {
        database.delete("images_data", "image_name=?", new String[]{String.valueOf(rowId)});
    }

    /**
     * Matches on the note text itself, removing every note with identical text.
     */
    public void deleteNote(String rowId) {
        database.delete("text_notes", "text_note=?", new String[]{String.valueOf(rowId)});
    }

    public List getImages() {
        List imagesList = new ArrayList<ImageEntry>();
        try {
            database = dbHelper.getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM images_data", null);
            if (cursor != null) {
                // An empty table only logs, leaving the list empty; the cursor is still closed
                // below.
                if (cursor.getCount() <= 0) {
                    Log.e("Cursor ::", "Cursor null...");
                } else if (cursor.moveToFirst()) {
                    do {
                        currentImage = new ImageEntry();
                        // The row id is read but its value is discarded.
                        cursor.getInt(cursor.getColumnIndex("row_id"));
                        currentImage.imageName = (cursor.getString(cursor.getColumnIndex("image_name")));
                        String path = (cursor.getString(cursor.getColumnIndex("image_path")));
                        // The trimmed path feeds both fields, so " /a.jpg " is stored as /a.jpg
                        // and becomes a file Uri.
                        currentImage.imagePath = path.trim();
                        currentImage.imageUri = Uri.fromFile(new File(path.trim()));
                        imagesList.add(currentImage);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            // Any failure is only printed, and the rows collected so far are returned with no
            // error signal.
            e.printStackTrace();
        }
        return imagesList;
    }

    public List getNotes() {
        List notesList = new ArrayList<NoteText>();
        try {
            database = dbHelper.getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM text_notes", null);
            if (cursor != null) {
                if (cursor.getCount() <= 0) {
                    Log.e("Cursor ::", "Cursor null...");
                } else if (cursor.moveToFirst()) {
                    do {
                        currentNote = new NoteText();
                        cursor.getInt(cursor.getColumnIndex("row_id"));
                        currentNote.text = (cursor.getString(cursor.getColumnIndex("text_note")));
                        notesList.add(currentNote);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notesList;
    }

    public class SettingsDbHelper extends SQLiteOpenHelper {
        public SettingsDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            // The factory argument is ignored; null is always passed to the base class.
            super(context, name, null, version);
        }


        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table images_data (row_id integer primary key autoincrement, image_name varchar(500),image_path varchar(1000));");
            db.execSQL("create table text_notes (row_id integer primary key autoincrement, text_note varchar(1000));");
        }

        /**
         * open() always passes version 1, and this body is empty, so the schema never changes
         * after creation.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            super.onOpen(db);
            // Runs on every open, after the base class's own open step, turning off write-ahead
            // logging.
            db.disableWriteAheadLogging();
        }
    }
}
