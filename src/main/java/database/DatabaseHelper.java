package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's access to the translation database. The screens open it, read or change the
 * "translator" table through database, and close it.
 */
public final class DatabaseHelper {
    public final Context context;
    public SQLiteOpenHelper openHelper;
    public SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        this.context = context;
    }

    public final void open() {
        openHelper = new TranslatorOpenHelper(context, 0);
        database = openHelper.getWritableDatabase();
    }

    public final void close() {
        openHelper.close();
    }

    // Saves the pair with the given favourite flag, replacing its row (the pair is unique).
    public final void setFavorite(String strlang1, String strlang2, String taglang1, String taglang2, String fav) {
        ContentValues values = new ContentValues();
        values.put("strlang1", strlang1);
        values.put("strlang2", strlang2);
        values.put("taglang1", taglang1);
        values.put("taglang2", taglang2);
        values.put("fav", fav);
        database.insertWithOnConflict("translator", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
