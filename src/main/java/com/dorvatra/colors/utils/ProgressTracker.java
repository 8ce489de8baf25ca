package com.dorvatra.colors.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Download progress of the H5 bundles, kept per key (the bundle tag). lastKey is the key whose progress the dialog
 * follows ("" for none); lastTag is the url last opened.
 */
public class ProgressTracker {

    public static boolean enabled;
    public static String lastKey = "";
    public static String lastTag = "";

    private static final Map<String, Integer> progress = new HashMap<>();

    /**
     * Stores current out of total as a percentage, 0 while the total is unknown.
     */
    public static void putProgress(String key, long total, long current) {
        progress.put(key, total > 0 ? (int) (current * 100 / total) : 0);
    }

    /**
     * The last percentage stored for the key, 0 when none is.
     */
    public static int getProgress(String key) {
        Integer value = progress.get(key);
        return value == null ? 0 : value;
    }
}
