package com.valvarel.genieplanner.utils;

/**
 * Logging wrapper whose methods currently do nothing. You can pass static {@link #STATIC_CTX} as tag
 * parameter, or pass class instance you want to log for, in example: "this, "test message".
 */
public class Log {

    /**
     * Used as a tag, this would give "GB/StaticContext".
     */
    public static final Object STATIC_CTX = new StaticContext();

    private final static String LOG_PREFIX = "GB/";

    private Log() {}

    /**
     * Tag is the simple class name of ctx prefixed with "GB/". A null ctx gives "GB/null".
     */
    private static String Tag(final Object ctx) {
        return ctx == null ? "GB/null" : LOG_PREFIX + ctx.getClass().getSimpleName();
    }

    public static void d(Object ctx, String message) {
    }

    public static void d(Object ctx, String message, Throwable tr) {
    }

    public static void d(String tag, String message) {
    }

    public static void e(Object ctx, String message) {
    }

    public static void e(Object ctx, String message, Throwable tr) {
    }

    public static void e(String tag, String message) {
    }

    public static void w(Object ctx, String message) {
    }

    public static void w(Object ctx, String message, Throwable tr) {
    }

    public static void w(String tag, String message) {
    }

    public static void i(Object ctx, String message) {
    }

    public static void i(Object ctx, String message, Throwable tr) {
    }

    public static void i(String tag, String message) {
    }

    public static void v(Object ctx, String message) {
    }

    public static void v(Object ctx, String message, Throwable tr) {
    }

    public static void v(String tag, String message) {
    }

    private static class StaticContext {
    }
}
