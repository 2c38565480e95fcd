/*
 * Formats a Date as year-month-day and 24-hour time to the second. A fresh SimpleDateFormat per
 * call avoids sharing one instance between threads.
 */
package quaravel.qq2541225900.pandian.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Commonutils {

    /** 格式化为 yyyy-MM-dd HH:mm:ss */
    public static String formateDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }
}
