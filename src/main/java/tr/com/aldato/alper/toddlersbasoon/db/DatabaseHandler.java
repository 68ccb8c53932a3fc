/*
 * Keeps recorded notes in a single SQLite table, with one row per note, through SQLiteOpenHelper.
 * Rows that share a name make up one recording. Each public method opens a connection, does its
 * work and closes the connection before returning, so no handle is kept between calls.
 */
package tr.com.aldato.alper.toddlersbasoon.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "mymusicmanager";

    // Music table name
    private static final String TABLE_MUSIC = "musics";

    // Music Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_FILENAME = "myfilename";
    /**
     * Every data column is declared TEXT, so integers put in addMusic are stored as text and
     * getMusic has to parse them back.
     */
    private static final String KEY_LIST_INDEX = "mylistindex";
    private static final String KEY_NOTES = "mynotes";
    private static final String KEY_NORMAL = "mynormal";
    private static final String KEY_TIME = "mytimecount";

    /**
     * The version is 1 and onUpgrade does nothing, so raising the version would keep the existing
     * table exactly as it is.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here fixes the cursor positions 0 to 5 that getMusic reads from SELECT
        // *.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_MUSIC + "("
                + KEY_ID + " INTEGER PRIMARY KEY, " + KEY_FILENAME + " TEXT, " + KEY_LIST_INDEX + " TEXT, "
                + KEY_NOTES + " TEXT, " + KEY_NORMAL + " TEXT, " + KEY_TIME + " TEXT)";
        db.execSQL(CREATE_CONTACTS_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Adding the notes of a music
    public void addMusic(ArrayList<MusicDomain> list) {
        // Each note is a separate insert, with no transaction wrapped around the loop.
        SQLiteDatabase db = this.getWritableDatabase();

        for (MusicDomain item : list) {
            ContentValues values = new ContentValues();
            values.put(KEY_FILENAME, item.getFileName()); // File FileName
            values.put(KEY_LIST_INDEX, item.getListIndex()); // File ListIndex
            values.put(KEY_NOTES, item.getNote()); // File Notes
            values.put(KEY_NORMAL, item.getNormal()); // Is it a regular note
            values.put(KEY_TIME, item.getTime());

            // Inserting Row
            db.insert(TABLE_MUSIC, null, values);
        }

        db.close(); // Closing database connection
    }

    // Getting all notes of a music
    public ArrayList<MusicDomain> getMusic(String musicName) {

        ArrayList<MusicDomain> list = new ArrayList<>();

        // The name is bound as an argument, not concatenated, and matched exactly with =, as
        // deleteMusic does.
        String selectQuery = "SELECT * FROM " + TABLE_MUSIC + " WHERE " + KEY_FILENAME + " = ?";

        // A writable connection is opened even though this method only reads.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] {musicName});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // Positions follow the table definition: 0 id, 1 name, 2 list index, 3 note, 4 normal
            // flag, 5 time. Text that is not a number makes the parse calls throw
            // NumberFormatException.
            do {
                MusicDomain item = new MusicDomain();
                item.setId(cursor.getInt(0));
                item.setFileName(cursor.getString(1));
                item.setListIndex(Integer.parseInt(cursor.getString(2)));
                item.setNote(Integer.parseInt(cursor.getString(3)));
                item.setNormal(Integer.parseInt(cursor.getString(4)));
                item.setTime(Long.parseLong(cursor.getString(5)));
                // Adding note to list
                list.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return note list
        return list;
    }

    /**
     * DISTINCT gives one name per recording however many note rows it has, in ascending order.
     */
    public ArrayList<String> getNamesOfMusics() {
        ArrayList<String> namesList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(
                "SELECT DISTINCT " + KEY_FILENAME + " FROM musics ORDER BY " + KEY_FILENAME + " ASC"
                , null
        );

        // With an empty table moveToFirst is false and the list comes back empty.
        if (cursor.moveToFirst()) {
            do {
                namesList.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return namesList;
    }


    public void deleteMusic(String musicName)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        // Matches the name exactly, as a bound argument, and deletes all of its note rows
        // together.
        db.delete(TABLE_MUSIC, "myfilename = ?",new String[] {musicName});

        db.close();
    }

    /**
     * Counts note rows across every recording, not recordings. It does this by running SELECT *
     * and reading the size of the cursor.
     */
    public int getDataCount() {
        String countQuery = "SELECT  * FROM " + TABLE_MUSIC;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        db.close();

        // return count
        return count;
    }
}
