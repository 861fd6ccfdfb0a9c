package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite open helper. Kind 0 is the translation database, whose "translator" table holds
 * every saved translation and its favourite flag.
 */
public final class TranslatorOpenHelper extends SQLiteOpenHelper {
    public final int kind;

    public TranslatorOpenHelper(Context context, int kind) {
        super(context, "translator.db", null, 1);
        this.kind = kind;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE translator(_id INTEGER PRIMARY KEY AUTOINCREMENT, strlang1 TEXT, strlang2 TEXT,"
                + " taglang1 TEXT, taglang2 TEXT, fav TEXT, UNIQUE(strlang1, strlang2))");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
