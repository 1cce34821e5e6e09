/*
 * One shared instance reports and clears the app's cache. getCacheSize walks the internal and
 * external cache directories recursively and formats the summed byte count. clearCache empties
 * Glide's memory cache and deletes the files under both directories, keeping the directories
 * themselves. Both methods do their file work on the caller's thread.
 */
package com.ellevio.kindergarten.parent.util;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * 缓存管理：the app's cache directories (internal and external), where Glide and the WebView
 * keep their caches. Reports their total size and empties them.
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * Total size of the cache directories, formatted like "0B", "12.34KB", "1.50MB".
     */
    public String getCacheSize(Context context) {
        // getExternalCacheDir can be null without external storage, and sizeOf counts that as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * Deletes everything inside the cache directories (the directories stay) and drops Glide's
     * memory cache. Must run on the main thread.
     */
    public void clearCache(Context context) {
        // Glide requires clearMemory on the main thread, which is where the method's main-thread
        // rule comes from.
        Glide.get(context).clearMemory();
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error or an unreadable directory, and such a directory
        // counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Contents go first because File.delete fails on a non-empty directory. Results
                // are not checked, so a file that cannot be deleted just stays.
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static String formatSize(long bytes) {
        // 1023 gives "1023B", 1536 gives "1.50KB" and 1572864 gives "1.50MB". Locale.US keeps a
        // dot as the decimal mark whatever the device language.
        if (bytes < 1024) {
            return bytes + "B";
        }
        double kb = bytes / 1024d;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024d);
    }
}
