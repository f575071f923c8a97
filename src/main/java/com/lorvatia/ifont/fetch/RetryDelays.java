/*
 * Shared mutable settings; retryCount also serves as TypefaceFetchJob's default priority.
 */
package com.lorvatia.ifont.fetch;

public class RetryDelays {

    public static int initialBackoffMs = 500;

    public static int maxBackoffMs = 1000;

    public static int retryCount = 0;
}
