/*
 * Keeps a small SQLite key/value store, the AgeConfig table, for saved settings. putKeyData writes
 * a value by checking for the key, then inserting or updating, and getKeyData returns the first
 * stored value or null. Raising dbVer makes onUpgrade drop the table and recreate it empty, losing
 * saved values.
 */
package com.calretix.AgeV2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDBHelper extends SQLiteOpenHelper {

    public static  String dbNm = "eonAge.db" ;
    public static int dbVer = 1;

    public MyDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The key column has no unique constraint; putKeyData's lookup before writing keeps one
        // row per key.
        String sql = "CREATE TABLE AgeConfig(_id INTEGER PRIMARY KEY AUTOINCREMENT, "+
                " key TEXT, data TEXT " +
                " );";

        db.execSQL(sql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        String sql = "DROP TABLE IF EXISTS AgeConfig;" ;
        db.execSQL(sql);

        onCreate(db);
    }

    /**
     * Insert and update are built as SQL text with single quotes doubled, so O'Neil is written as
     * 'O''Neil'.
     */
    public void putKeyData(SQLiteDatabase db,String key,String data){

        Cursor cursor = db.rawQuery("SELECT data FROM AgeConfig WHERE key=?", new String[]{key});
        if(cursor.getCount()== 0){
            // save
            String sql = "insert into AgeConfig (key ,data) values  ( " +
                    "'"+key.replaceAll("\'","\'\'")+"' "  +
                    ", '"+data.replaceAll("\'","\'\'")+"' " +
                    ");";
            db.execSQL(sql);
        }else{
            // update
            String sql ="update AgeConfig set data = '" +data.replaceAll("\'","\'\'")+  "' " +
                    " where key ='"+key.replaceAll("\'","\'\'") +"'  " ;
            db.execSQL(sql);
        }
        cursor.close();

    }

    /**
     * The caller opens and closes db; a key with no row gives null.
     */
    public String getKeyData(SQLiteDatabase db,String key){
        Cursor cursor = db.rawQuery("SELECT data FROM AgeConfig WHERE key=?", new String[]{key});
        if(cursor.getCount()== 0){
            cursor.close();
            return null;
        }
        // Moves from before the first row to the first match.
        cursor.moveToNext();
        String data = cursor.getString(0);
        cursor.close();
        return data ;
    }
}
