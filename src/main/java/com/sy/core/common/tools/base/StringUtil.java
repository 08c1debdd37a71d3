package com.sy.core.common.tools.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.sy.core.common.tools.num.DoubleUtil;

public class StringUtil {
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECKS = "10X98765432";

    /** Null, empty or blank. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isSame(String a, String b) {
        return a != null && a.equals(b);
    }

    /** An 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
    public static boolean isMobile(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    /** An 18-character resident ID whose last character matches its checksum, or 15 digits. */
    public static boolean checkIdentityCode(String s) {
        if (s == null) return false;
        s = s.trim().toUpperCase();
        if (s.matches("\\d{15}")) return true;
        if (!s.matches("\\d{17}[\\dX]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (s.charAt(i) - '0') * ID_WEIGHTS[i];
        return ID_CHECKS.charAt(sum % 11) == s.charAt(17);
    }

    /** Money with two decimals, e.g. 12.5 gives "12.50". */
    public static String doubleToString(double d) {
        return DoubleUtil.toFormatString(d);
    }

    /** Keeps the first 3 and last 4 characters and stars the middle: 13812345678 gives 138****5678. */
    public static String hideMobile(String s) {
        if (s == null || s.length() < 8) return s == null ? "" : s;
        return hideNum(s, 3, 4, s.length());
    }

    /**
     * Keeps the first {@code front} and the last {@code back} characters of the first
     * {@code length} ones and stars the rest: ("6222001234", 0, 4, 10) gives "******1234".
     */
    public static String hideNum(String s, int front, int back, int length) {
        if (s == null) return "";
        length = Math.min(length, s.length());
        if (front + back >= length) return s;
        StringBuilder sb = new StringBuilder(s.substring(0, front));
        for (int i = front; i < length - back; i++) sb.append('*');
        return sb.append(s.substring(length - back, length)).toString();
    }

    /** Shows the count, or the label when the count is 0 or less. */
    public static void setTextNum(TextView tv, String label, int num) {
        tv.setText(num > 0 ? String.valueOf(num) : label);
    }

    public static String getText(TextView tv) {
        return tv.getText().toString().trim();
    }

    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
