/*
 * Splits and shortens display titles that start with a label followed by a number, and joins two
 * such titles with a separator. organizeTitle2 and organizeTitleNoLimitWithSep pass each title
 * through clipTitleNoLimit before joining. clipTitleString works on its own.
 */
package com.zalrino.digital.ebook;

import android.text.TextUtils;

/**
 * Package: com.zalrino.digital.ebook
 * ClassName: PointreadUtils
 * Description: all kinds of methods for common using
 */
public class PointreadUtils {
    /**
     * Joins with a slash. For example, "Unit 1 Hello" and "Unit 2 Bye" give "Unit 1/Unit 2".
     */
    public static String organizeTitle2(String title1, String title2) {
        return organizeTitleNoLimitWithSep(title1, title2, "/");
    }

    /**
     * Returns {head, rest}, where head runs through the first space-separated token made only of
     * the digits 0-9. For example, "Unit 3 Hello" gives {"Unit 3", " Hello"}, and the rest keeps
     * its leading space. A null or empty title gives {"", ""}.
     */
    public static String[] clipTitleString(String title) {
        String[] strArray = new String[]{"", ""};
        if (title == null || title.equals("")) {
            return strArray;
        }

        String[] strings = title.split(" +");
        String pageFlag = "";
        for (int i = 0; i < strings.length; i++) {
            if (strings[i].matches("[0-9]+")) {
                pageFlag = strings[i];
                break;
            }
        }
        // 没有页号标示
        if ("".equals(pageFlag)) {
            // When no token is a number, head is the first two tokens and rest is empty; a
            // single-token title leaves both parts empty.
            if (strings != null && strings.length > 1) {
                strArray[0] = strings[0] + " " + strings[1];
                strArray[1] = "";
            }

            return strArray;
        }

        int flagIndex = title.indexOf(pageFlag);
        strArray[0] = title.substring(0, flagIndex + pageFlag.length());
        strArray[1] = title.substring(flagIndex + pageFlag.length(), title.length());

        return strArray;
    }

    /**
     * An empty clipped title is dropped together with the separator, so two empty inputs give the
     * empty string.
     */
    public static String organizeTitleNoLimitWithSep(String title1, String title2, String sep) {
        title1 = clipTitleNoLimit(title1);
        title2 = clipTitleNoLimit(title2);

        if(TextUtils.isEmpty(title1))
            return title2;
        if(TextUtils.isEmpty(title2))
            return title1;

        return title1 + sep + title2;
    }

    /**
     * Keeps only the first two tokens when the second is all digits, so "Lesson 12 Animals"
     * becomes "Lesson 12". Otherwise the title comes back unchanged, and null becomes "".
     */
    public static String clipTitleNoLimit(String title) {
        if (TextUtils.isEmpty(title))
            return "";

        String[] strings = title.split(" +");
        if (strings == null || strings.length <= 1)
            return title;

        if (TextUtils.isDigitsOnly(strings[1])) {
            title = strings[0] + " " + strings[1];
        }

        return title;
    }
}
