package com.sy.core.common.tools.num;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Money text: amounts go through BigDecimal from their decimal text, so 1.005 rounds half-up to
 * "1.01" rather than to the binary double's "1.00".
 */
public class DoubleUtil {
    public static final String DEFAULT_PATTERN = "0.00";

    public static String toFormatString(double d) {
        return toFormatString(d, DEFAULT_PATTERN);
    }

    /** Throws NumberFormatException for text that is not a number. */
    public static String toFormatString(String s) {
        return toFormatString(s, DEFAULT_PATTERN);
    }

    public static String toFormatString(double d, String pattern) {
        return format(BigDecimal.valueOf(d), pattern);
    }

    public static String toFormatString(String s, String pattern) {
        return format(new BigDecimal(s.trim()), pattern);
    }

    private static String format(BigDecimal value, String pattern) {
        DecimalFormat df = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(value);
    }
}
