package com.cyrerex.pro.db_handler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CurrentDateTime {

    private static final String DB_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String SHOW_FORMAT = "dd MMM yyyy";

    // now, as the DATETIME columns store it
    public static String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DB_FORMAT, Locale.ENGLISH);
        return dateFormat.format(new Date());
    }

    // the fact's date as the cards show it
    public static String ConvertToDate(String fact_date) {
        if (fact_date == null || fact_date.trim().length() == 0) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(DB_FORMAT, Locale.ENGLISH).parse(fact_date);
            return new SimpleDateFormat(SHOW_FORMAT, Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            return fact_date;
        }
    }
}
