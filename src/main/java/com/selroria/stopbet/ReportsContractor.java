package com.selroria.stopbet;

import android.provider.BaseColumns;

/**
 * Shared table and column names. "date" holds the Yes/No answer and "status" holds the timestamp.
 */
public class ReportsContractor {

    //make the constructor to be private since no need to create an object here
    private ReportsContractor(){

    }

    //we want to inherit BaseColumns class data in our static class, thus we implement the BaseColumns class
    public static final class ReportEntry implements BaseColumns{

        //version of the database
        public static final int DATABASE_Version=1;

        //name of the table that stores the reports
        public static final String TABLE_NAME="DailyReports";

        //declare the columns we will need
        //BaseColumn already has a column containing the id(_id)
        public static final String COLUMN_REASON="Reason";

        /**
         * Challenge and Progress repeat these names as literals, so any rename must be made there
         * too.
         */
        public static final String COLUMN_AMOUNT="Amount";
        public static final String COLUMN_STATUS="status";
        public static final String COLUMN_UID="_id";
        public static final String COLUMN_DATE="date";

    }

}
