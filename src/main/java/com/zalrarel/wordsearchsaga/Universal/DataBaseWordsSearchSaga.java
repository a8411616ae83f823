/*
 * Persists word-search game state in a local SQLite database with two tables. The first holds one
 * row per word with its level, answered and mapped flags, direction, grid start and end
 * coordinates and colour index. The second holds position strings keyed by a word-id column.
 * Callers insert a word with insertWords, fill its coordinates later with updateWord, and rebuild
 * WordModel objects for a level with getAllWords; positions go in through insertWordsPosition and
 * come back through getAllWordsposition. Most methods open the writable database inside a block
 * synchronized on LOCK and close it before leaving; search does neither.
 */
package com.zalrarel.wordsearchsaga.Universal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zalrarel.wordsearchsaga.Objects.WordModel;

import java.util.ArrayList;

public class DataBaseWordsSearchSaga extends SQLiteOpenHelper {

    // All Tables of DataBase
    private static final String TABLE_CONTACTS_WORDS = "WordsDetails";
    /**
     * Second table: each row pairs a word and a word id with a free-form position string, which is
     * read back only as that string.
     */
    private static final String TABLE_WORDS_COMPLETED = "wordscompleted";

    // Words Table Coloumn names
    private static final String KEY_ID = "id";
    /**
     * Holds the caller's word id, which updateWord and deleteOneRow match on; the column has no
     * uniqueness constraint, so one id can match several rows.
     */
    private static final String KEY_WORDS_ID = "wordId";
    private static final String KEY_WORDS = "word";
    /**
     * Both flags are written as the strings "1" or "0" and parsed back with Integer.parseInt in
     * getAllWords.
     */
    private static final String KEY_IS_ANSWERED = "isAnswered";
    private static final String KEY_IS_MAPPED = "isMapped";
    /**
     * Level key that search, Statuscheck, deleteOneLevele and getAllWords filter on.
     */
    private static final String KEY_LEVEL = "gamelevel";
    private static final String KEY_DIRECTION = "direction";
    /**
     * The four coordinate columns stay NULL from insertWords until updateWord fills them.
     */
    private static final String KEY_STARTX = "startx";
    private static final String KEY_STARTY = "startY";
    private static final String KEY_ENDINGX = "endingx";
    private static final String KEY_ENDINGY = "endingy";
    private static final String KEY_COLOR_POSITION = "colorposition";


    private static final String id = null;
    // Words Completed Table Coloumn names
    private static final String WORDS_COMPLETED_KEY_ID = "id";
    /**
     * Same text as KEY_WORDS_ID, which is why deleteOneLevelePositions can name this table's
     * column through KEY_WORDS_ID.
     */
    private static final String WORDS_COMPLETED_KEY_WORDS_ID = "wordId";
    private static final String WORDS_COMPLETED_KEY_WORDS = "word";
    private static final String WORDS_COMPLETED_KEY_WORDS_POSITION = "wordposition";
    /**
     * Monitor for the synchronized blocks; a string literal is interned, so this is the same
     * object as any other "lock" literal in the process.
     */
    private String LOCK = "lock";
    private static final String DATABASE_NAME = "WordsSearchSaga";
    // Database Version
    private static final int DATABASE_VERSION = 1;


    /**
     * SQLiteOpenHelper creates or upgrades the file on the first getWritableDatabase call, not in
     * this constructor.
     */
    public DataBaseWordsSearchSaga(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not yet exist; id is INTEGER PRIMARY KEY, so
        // SQLite assigns it, because no method supplies it on insert.
        String CREATE_CONTACTS_TABLE_WORDS =
                "CREATE TABLE " + TABLE_CONTACTS_WORDS + "("
                        + KEY_ID + " INTEGER PRIMARY KEY," + KEY_WORDS_ID + " TEXT,"
                        + KEY_WORDS + " TEXT," + KEY_IS_ANSWERED + " TEXT," + KEY_IS_MAPPED + " TEXT," + KEY_LEVEL + " TEXT," + KEY_DIRECTION + " TEXT,"
                        + KEY_STARTX + " TEXT," + KEY_STARTY + " TEXT," + KEY_ENDINGX + " TEXT," + KEY_ENDINGY + " TEXT," + KEY_COLOR_POSITION + " TEXT" + ")";
        String CREATE_CONTACTS_TABLE_COMPLETED_WORD =
                "CREATE TABLE " + TABLE_WORDS_COMPLETED + "("
                        + WORDS_COMPLETED_KEY_ID + " INTEGER PRIMARY KEY," + WORDS_COMPLETED_KEY_WORDS + " TEXT,"
                        + WORDS_COMPLETED_KEY_WORDS_ID + " TEXT," + WORDS_COMPLETED_KEY_WORDS_POSITION + " TEXT" + ")";


        db.execSQL(CREATE_CONTACTS_TABLE_WORDS);
        db.execSQL(CREATE_CONTACTS_TABLE_COMPLETED_WORD);

    }


    // Upgrading db
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS_WORDS);
        // Create tables again
        onCreate(db);
    }


    /**
     * The synchronized methods get their handle here, and all of them except Statuscheck close it
     * before leaving.
     */
    private SQLiteDatabase getdb() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.setLockingEnabled(true);
        return db;
    }

    // Insert Data into DataBase
    public void insertWords(String wordid, String keylevel, WordModel objects) {
        // Holding the lock keeps this open-insert-close sequence from interleaving with the other
        // locked methods, so one method's close cannot land in the middle of another's work.
        synchronized (LOCK) {
            SQLiteDatabase db = getdb();
            ContentValues values = new ContentValues();
            values.put(KEY_WORDS_ID, wordid);
            values.put(KEY_LEVEL, keylevel);
            values.put(KEY_WORDS, objects.word);
            int ans;
            int mappedValue;
            if (objects.isAnswered)
                ans = 1;
            else
                ans = 0;
            if ((objects.isMapped))
                mappedValue = 1;
            else
                mappedValue = 0;
            // The "" + concatenation turns the 1 or 0 into the strings "1" and "0" that the TEXT
            // column stores.
            values.put(KEY_IS_ANSWERED, "" + ans);
            values.put(KEY_IS_MAPPED, "" + mappedValue);
            values.put(KEY_DIRECTION, objects.direction);
            // Coordinates are not written here, so startx through endingy stay NULL until
            // updateWord runs.
            values.put(KEY_COLOR_POSITION, objects.ColorPostion);

            // insert returns the new row id, or -1 if it failed; only the log sees that value.
            long id = db.insert(TABLE_CONTACTS_WORDS, null, values);
            Log.v("DB", " Inserted record id is " + id);
            db.close();
        }
    }

    // Insert Position of words completed string
    public void insertWordsPosition(String word, String wordid, String wordposition) {
        synchronized (LOCK) {
            SQLiteDatabase db = getdb();
            ContentValues values = new ContentValues();

            // getAllWordsposition and deleteOneLevelePositions compare this word-id column with
            // their level argument, so the second parameter acts as the lookup key for this table.
            values.put(WORDS_COMPLETED_KEY_WORDS, word);
            values.put(WORDS_COMPLETED_KEY_WORDS_ID, wordid);
            values.put(WORDS_COMPLETED_KEY_WORDS_POSITION, wordposition);

            long id = db.insert(TABLE_WORDS_COMPLETED, null, values);
            Log.v("DB", " Inserted record id is " + id);
            db.close();
        }
    }


    /**
     * Counts the words stored for a level by stepping through every matching row, and returns 0
     * when none match; unlike most methods it takes no lock and leaves the database open.
     */
    public int search(String name) {
        int counter = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_CONTACTS_WORDS, null, KEY_LEVEL + "=?", new String[]{name}, null, null, null);
        if (cursor.getCount() < 1) // No words stored for this level
        {
            cursor.close();

            return 0;
        } else {

            if (cursor != null) {

                while (cursor.moveToNext()) {
                    counter++;
                }
                cursor.close();
            }

        }
        return counter;
    }

    /**
     * Rewrites the flags, start and end coordinates and colour index of every row whose wordId
     * equals id; word, level and direction stay as inserted, and an id with no row updates
     * nothing.
     */
    public void updateWord(WordModel objects, String id) {
        synchronized (LOCK) {
            SQLiteDatabase db = getdb();
            ContentValues values = new ContentValues();
            int ans;
            int mappedValue;
            if (objects.isAnswered)
                ans = 1;
            else
                ans = 0;
            if ((objects.isMapped))
                mappedValue = 1;
            else
                mappedValue = 0;


            values.put(KEY_IS_ANSWERED, "" + ans);
            values.put(KEY_IS_MAPPED, "" + mappedValue);
            values.put(KEY_STARTX, objects.StartingX);
            values.put(KEY_STARTY, objects.StartingY);
            values.put(KEY_ENDINGX, objects.EndingX);
            values.put(KEY_ENDINGY, objects.EndingY);
            values.put(KEY_COLOR_POSITION, objects.ColorPostion);

            String where = KEY_WORDS_ID + " = ?";
            db.update(TABLE_CONTACTS_WORDS, values, where, new String[]{id});
            db.close();
        }
    }


    /**
     * Compares the argument with the level column despite the parameter name, so it returns true
     * when at least one word is stored for that level.
     */
    public boolean Statuscheck(String id) {
        synchronized (LOCK) {
            SQLiteDatabase db = getdb();
            boolean status = false;
            String count = "SELECT count(*) FROM " + TABLE_CONTACTS_WORDS + " WHERE " + KEY_LEVEL + "= ?";
            // an unbound parameter compares as NULL and matches no row
            Cursor mcursor = db.rawQuery(count, id == null ? null : new String[]{id});
            // count(*) always yields exactly one row, so moveToFirst always lands on a row for
            // getInt(0).
            mcursor.moveToFirst();
            int icount = mcursor.getInt(0);
            mcursor.close();
            if (icount > 0)
                status = true;
            return status;
        }
    }


    /**
     * Removes every row of the words table but keeps the table itself and leaves the
     * completed-positions table untouched.
     */
    public void deleteTable() {
        synchronized (LOCK) {
            SQLiteDatabase db = getdb();

            String query = "delete from " + TABLE_CONTACTS_WORDS;
            db.execSQL(query);
            db.close();
        }
    }

    /**
     * Deletes all rows with this wordId, which can be more than one because the column is not
     * unique.
     */
    public void deleteOneRow(String id) {
        synchronized (LOCK) {
            SQLiteDatabase db = getdb();
            db.delete(TABLE_CONTACTS_WORDS, KEY_WORDS_ID + "= ?", new String[]{id});
            db.close();
        }
    }

    /**
     * Deletes every word of the given level; that level's rows in the positions table are removed
     * separately through deleteOneLevelePositions.
     */
    public void deleteOneLevele(String level) {
        synchronized (LOCK) {
            SQLiteDatabase db = getdb();
            db.delete(TABLE_CONTACTS_WORDS, KEY_LEVEL + " = ?", new String[]{level});
            db.close();
        }
    }

    public void deleteOneLevelePositions(String level) {
        synchronized (LOCK) {
            SQLiteDatabase db = getdb();
            db.delete(TABLE_WORDS_COMPLETED, KEY_WORDS_ID + " = ?", new String[]{level});
            db.close();
        }
    }

    // Getting all words of a level
    public ArrayList<WordModel> getAllWords(String level) {
        // Stays empty when no row has this level; otherwise each matching row becomes one
        // WordModel, in the order the cursor returns them.
        ArrayList<WordModel> list = new ArrayList<>();


        synchronized (LOCK) {
            SQLiteDatabase db = getdb();
            Cursor cursor = db.query(TABLE_CONTACTS_WORDS, null, KEY_LEVEL + " =?", new String[]{level}, null, null, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {

                    // Columns are looked up by name, so the result does not depend on the column
                    // order in CREATE TABLE.
                    String wordid = cursor.getString(cursor.getColumnIndex(KEY_WORDS_ID));
                    String word = cursor.getString(cursor.getColumnIndex(KEY_WORDS));
                    String ans = cursor.getString(cursor.getColumnIndex(KEY_IS_ANSWERED));
                    String map = cursor.getString(cursor.getColumnIndex(KEY_IS_MAPPED));
                    String dir = cursor.getString(cursor.getColumnIndex(KEY_DIRECTION));
                    String startx = cursor.getString(cursor.getColumnIndex(KEY_STARTX));
                    String starty = cursor.getString(cursor.getColumnIndex(KEY_STARTY));
                    String endx = cursor.getString(cursor.getColumnIndex(KEY_ENDINGX));
                    String endy = cursor.getString(cursor.getColumnIndex(KEY_ENDINGY));
                    String colorpos = cursor.getString(cursor.getColumnIndex(KEY_COLOR_POSITION));

                    Boolean bans;
                    Boolean bMap;
                    // insertWords always writes "0" or "1" here, so rows it created parse; every
                    // value other than 1 gives false.
                    bans = Integer.parseInt(ans) == 1;
                    bMap = Integer.parseInt(map) == 1;
                    WordModel objects = new WordModel();
                    objects.wordid = wordid;
                    objects.word = word;
                    objects.isAnswered = bans;
                    objects.isMapped = bMap;
                    objects.direction = dir;

                    // Rows not yet updated have NULL coordinates, and Integer.parseInt(null)
                    // throws. The colour position, stored at insert, is read first; the fields
                    // from the failing one onward keep their model defaults, and the word is
                    // still added.
                    try {
                        // Example: for a row fresh from insertWords with colour "3", ColorPostion
                        // becomes 3, then parsing the NULL startx throws, so StartingX through
                        // EndingY keep their defaults.
                        objects.ColorPostion = Integer.parseInt(colorpos);
                        objects.StartingX = Integer.parseInt(startx);
                        objects.StartingY = Integer.parseInt(starty);
                        objects.EndingX = Integer.parseInt(endx);
                        objects.EndingY = Integer.parseInt(endy);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    list.add(objects);
                }
                cursor.close();
            }
            // Closed after the cursor, releasing the handle that getdb opened for this call.
            db.close();
        }
        return list;
    }


    // Get All Data Which is completed
    public ArrayList<String> getAllWordsposition(String level) {
        // Collects the position string of every row whose wordId equals the argument; the list is
        // empty when none match.
        ArrayList<String> list = new ArrayList<>();
        synchronized (LOCK) {
            SQLiteDatabase db = getdb();
            Cursor cursor = db.query(TABLE_WORDS_COMPLETED, null, WORDS_COMPLETED_KEY_WORDS_ID + " =?", new String[]{level}, null, null, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {

                    String wordposition = cursor.getString(cursor.getColumnIndex(WORDS_COMPLETED_KEY_WORDS_POSITION));
                    list.add(wordposition);
                }
                cursor.close();
            }
            db.close();
        }
        return list;
    }
}
