package com.cyrerex.pro.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * This class helps open, create, and upgrade the database file.
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper {


    private static final String TAG = "ContentProvider";

    public static final String DATABASE_NAME = "factbuz1.db";

    private static final int DATABASE_VERSION = 1;


    public static final String FACTBUZZTABLE = "FactBuzzTable";


    public DatabaseOpenHelper(Context context) {


        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onCreate(SQLiteDatabase db) {

        Log.d("ContentProvider********DBHelper-onCreate", "DBHelper****");

        String CREATE_FACTBUZZ_TABLE = "CREATE TABLE IF NOT EXISTS " + FACTBUZZTABLE+ " (";
        CREATE_FACTBUZZ_TABLE += "id INTEGER PRIMARY KEY AUTOINCREMENT," ;
        CREATE_FACTBUZZ_TABLE += "fact_id INTEGER," ;
        CREATE_FACTBUZZ_TABLE += "parent_id INTEGER," ;
        CREATE_FACTBUZZ_TABLE += "cat_eng varchar," ;
        CREATE_FACTBUZZ_TABLE += "cat_hindi varchar," ;
        CREATE_FACTBUZZ_TABLE += "disc_eng varchar," ;
        CREATE_FACTBUZZ_TABLE += "disc_hindi varchar," ;
        CREATE_FACTBUZZ_TABLE += "sponser TEXT," ;
        CREATE_FACTBUZZ_TABLE += "sponser_title varchar," ;
        CREATE_FACTBUZZ_TABLE += "sponser_button_name varchar," ;
        CREATE_FACTBUZZ_TABLE += "sponser_button_link varchar," ;
        CREATE_FACTBUZZ_TABLE += "bookmark INTEGER," ;
        CREATE_FACTBUZZ_TABLE += "fact_image varchar," ;
        CREATE_FACTBUZZ_TABLE += "cat_icon varchar," ;
        CREATE_FACTBUZZ_TABLE += "video_url varchar," ;
        CREATE_FACTBUZZ_TABLE += "order_by INTEGER," ;
        CREATE_FACTBUZZ_TABLE += "reason_behind varchar," ;
        CREATE_FACTBUZZ_TABLE += "fact_date DATETIME," ;
        CREATE_FACTBUZZ_TABLE += "sponser_time DATETIME," ;
        CREATE_FACTBUZZ_TABLE += "adds INTEGER," ;
        CREATE_FACTBUZZ_TABLE += "read INTEGER," ;
        CREATE_FACTBUZZ_TABLE += "watch_later INTEGER," ;
        CREATE_FACTBUZZ_TABLE += "created_date DATETIME," ;
        CREATE_FACTBUZZ_TABLE += "buy_link varchar);" ;
        db.execSQL(CREATE_FACTBUZZ_TABLE);


    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

       onCreate(db);
    }
}
