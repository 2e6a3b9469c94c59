/*
 * Opens the StopBetDB.db file and, the first time a handle is requested, creates the DailyReports
 * table from the column names in ReportsContractor.ReportEntry. Challenge and Progress both get
 * their database handles through this helper.
 */
package com.selroria.stopbet;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DbHelperAdapter extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION =1;

    public static final String DATABASE_NAME ="StopBetDB.db";

    //constructor to initialise context to enable creation of Db
    public DbHelperAdapter(Context context){

        super(context, DATABASE_NAME,null,DATABASE_VERSION);
    }


    /**
     * Runs only when the database file is first created. _id auto-increments, Amount has INTEGER
     * affinity with a default of 0, and status and date hold text.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        //creation of a table inside the created db
        final String SQL_CREATE_TABLE="CREATE TABLE "+ ReportsContractor.ReportEntry.TABLE_NAME + " ("+

                ReportsContractor.ReportEntry.COLUMN_UID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+

                ReportsContractor.ReportEntry.COLUMN_REASON +" VARCHAR(255)"+" ," +

                ReportsContractor.ReportEntry.COLUMN_AMOUNT + " INTEGER DEFAULT 0" +"," +
                ReportsContractor.ReportEntry.COLUMN_STATUS +" "+" VARCHAR(100)" +","+
                ReportsContractor.ReportEntry.COLUMN_DATE +" "+" VARCHAR(100)" +");";



        db.execSQL(SQL_CREATE_TABLE);

    }

    /**
     * Called only when DATABASE_VERSION is raised above the version stored in the file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS "+ReportsContractor.ReportEntry.TABLE_NAME);

    }
}
