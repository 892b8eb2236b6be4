package com.zallenex.Popular_Skins_Minecraft.db;

import android.provider.BaseColumns;

public abstract class SQLDemoContract {

    /*
    * A companion class of the Favourites table of db so that any change in name can be done easily
    * */
    public static abstract class tables {
        public static abstract class StudentEntry implements BaseColumns {

            /**
             * Renaming these names changes the generated SQL, and existing installs keep the old
             * table.
             */
            public static final String TABLE_NAME = "Favourites";
            public static final String COLUMN_NAME_IMAGE_INDEX = "imageindex";
        }

    }

    /*This creates a useful abstraction around SQL commands*/
    abstract static class commands {

        private static final String INTEGER_TYPE = " INTEGER";
        abstract class StudentEntry {

            /**
             * Gives CREATE TABLE Favourites ( _id TEXT PRIMARY KEY,imageindex INTEGER ); the id is
             * text, so inserts need unique string keys.
             */
            static final String SQL_CREATE_ENTRIES =
                    "CREATE TABLE " + tables.StudentEntry.TABLE_NAME + " ( " +
                            tables.StudentEntry._ID + " TEXT PRIMARY KEY," +
                            tables.StudentEntry.COLUMN_NAME_IMAGE_INDEX + INTEGER_TYPE +
                            " )";
        }
    }
}
