package com.cyrerex.pro.database;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

public class DataProvider {

    /**
     * The authority for this provider
     */
    public static final String AUTHORITY = "com.cyrerex.pro";


    public static final class FactBuzzTable implements BaseColumns {

        // This class cannot be instantiated
        private FactBuzzTable() {}


        /**
         * The content:// style URI for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/FactBuzzTable");

        /**
         * The MIME type of {@link #CONTENT_URI} providing a directory of facts.
         */
        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
                + "/vnd.whiz.FactBuzzTable";

        /**
         * The MIME type of a {@link #CONTENT_URI} sub-directory of a single fact.
         */
        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
                + "/vnd.whiz.FactBuzzTable";

        public static final String ORDER_BY	= "order_by"; //INTEGER DEFAULT NULL
        public static final String ID	= "id"; //INTEGER , PRIMARY KEY, AUTO INCREMENT
        public static final String FACT_ID	= "fact_id"; //INTEGER DEFAULT NULL
        public static final String CAT_ENG	= "cat_eng"; //VARCHAR DEFAULT NULL
        public static final String CAT_HINDI	= "cat_hindi"; //VARCHAR DEFAULT NULL
        public static final String DISC_ENG	= "disc_eng"; //VARCHAR DEFAULT NULL
        public static final String DISC_HINDI	= "disc_hindi"; //VARCHAR DEFAULT NULL
        public static final String SPONSER	= "sponser"; //TEXT DEFAULT NULL
        public static final String SPONSER_TITLE	= "sponser_title"; //VARCHAR DEFAULT NULL
        public static final String SPONSER_BUTTON_NAME	= "sponser_button_name"; //VARCHAR DEFAULT NULL
        public static final String SPONSER_BUTTON_LINK	= "sponser_button_link"; //VARCHAR DEFAULT NULL
        public static final String BOOKMARK	= "bookmark"; //INTEGER DEFAULT NULL
        public static final String FACT_IMAGE	= "fact_image"; //VARCHAR DEFAULT NULL
        public static final String CAT_ICON	= "cat_icon"; //VARCHAR DEFAULT NULL
        public static final String VIDEO_URL	= "video_url"; //VARCHAR DEFAULT NULL
        public static final String PARENT_ID	= "parent_id"; //INTEGER DEFAULT NULL
        public static final String REASON_BEHIND	= "reason_behind"; //VARCHAR DEFAULT NULL
        public static final String FACT_DATE	= "fact_date"; //DATETIME DEFAULT NULL
        public static final String SPONSER_TIME	= "sponser_time"; //DATETIME DEFAULT NULL
        public static final String BUY_LINK	= "buy_link"; //VARCHAR DEFAULT NULL
        public static final String ADDS	= "adds"; //INTEGER DEFAULT NULL
        public static final String READ	= "read"; //INTEGER DEFAULT NULL
        public static final String WATCH_LATER	= "watch_later"; //INTEGER DEFAULT NULL
        public static final String CREATED_DATE	= "created_date"; //DATETIME DEFAULT NULL

    }
}
