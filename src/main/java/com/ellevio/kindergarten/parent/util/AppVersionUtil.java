/*
 * Reads the installed app's own package info and exposes its version code and name. Both getters
 * go through getPackageInfo and fall back to 0 or "" when the info cannot be read.
 */
package com.ellevio.kindergarten.parent.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * The installed app's version, as the update check compares it with the server's.
 */
public class AppVersionUtil {

    private AppVersionUtil() {
    }

    /**
     * versionCode of the installed app; 0 if it cannot be read.
     */
    public static long getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // PackageInfoCompat gives a long version code on every API level, including the major part
        // where the platform has one.
        return info == null ? 0 : PackageInfoCompat.getLongVersionCode(info);
    }

    /**
     * versionName of the installed app; "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for the basic info only, which already holds both version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
