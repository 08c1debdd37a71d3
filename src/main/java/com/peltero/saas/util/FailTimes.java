package com.peltero.saas.util;

/**
 * Face results without a clear image so far, process-wide.
 */
public class FailTimes {
    public static int failTimes = 0;
}
