/*
 * Static helpers used across the parent app. They check phone numbers and passwords, read the
 * screen width, hide the keyboard, detect an installed package, sign out, and handle local files
 * for downloads. Logout clears the stored session through UserManager and restarts at the login
 * screen. The file helpers resolve app-private directories, cut names out of paths and urls, and
 * write whole files through a temporary copy. The private constructor keeps the class from being
 * instantiated.
 */
package com.ellevio.kindergarten.parent.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ellevio.kindergarten.parent.app.ParentApplication;
import com.ellevio.kindergarten.parent.ui.login.activity.LoginPwdActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

/**
 * App-wide helpers: input checks, screen size, keyboard, local files, logout.
 */
public class AppManager {

    /** 中国大陆手机号：1 开头，第二位 3-9，共 11 位 */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 密码：6-16 位字母或数字 */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private AppManager() {
    }

    public static boolean isPhoneNumber(String phone) {
        // null gives false without reaching the matcher; matches() needs the whole text to fit, so
        // surrounding spaces or a leading "+" fail.
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isValidPassword(String password) {
        // "abc123" passes; five or seventeen characters fail, and so does any underscore, space or
        // non-ASCII letter.
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Hides the soft keyboard of the given activity's window.
     */
    public static void hideSoftInput(Context context) {
        // Only an activity has a window to take a token from, so any other context is ignored.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies the window token, so the keyboard is
        // hidden anyway.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isWechatInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and only
            // that case gives false.
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Clears the stored token and user and opens the login screen as a new task, closing every
     * screen of the old one.
     */
    public static void logout() {
        // The session is cleared before the login screen starts, so that screen never sees the old
        // user.
        UserManager.clear();
        Context context = ParentApplication.getContext();
        Intent intent = new Intent(context, LoginPwdActivity.class);
        // The application context is not an activity, so NEW_TASK is needed to start from it;
        // CLEAR_TASK removes every screen of the old task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * The app's own download directory on external storage (no permission needed), where
     * DownloadManager may write; the internal files directory when there is no external storage.
     */
    public static File getDownloadDir() {
        Context context = ParentApplication.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when external storage is unavailable.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The app's root directory for its own files (external if available, else internal).
     */
    public static String getStorageDir() {
        Context context = ParentApplication.getContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The last path segment of a path or url, without query or fragment.
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = path;
        int cut = name.indexOf('?');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        cut = name.indexOf('#');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        // For "/docs/book.pdf?v=2#top", "?v=2#top" is cut off and then everything up to the last
        // slash, giving "book.pdf". With no slash, lastIndexOf is -1 and the whole name is kept; a
        // path ending in "/" gives "".
        return name.substring(name.lastIndexOf('/') + 1);
    }

    /**
     * The extension of a file name without the dot, lower case; "" when there is none.
     */
    public static String getFileExtension(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        // "a." and "noext" give ""; "Photo.JPG" gives "jpg"; ".hidden" gives "hidden", since its
        // dot is at index 0.
        if (dot < 0 || dot == fileName.length() - 1) {
            return "";
        }
        return fileName.substring(dot + 1).toLowerCase();
    }

    public static boolean isFileExists(String path) {
        // A directory at that path gives false.
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /**
     * Writes the bytes to dir/fileName, creating dir. The bytes go to a temporary file first, so
     * a failed write never leaves a partial file under the final name.
     */
    public static void saveFile(byte[] bytes, String dir, String fileName) throws IOException {
        File dirFile = new File(dir);
        // exists is checked first because mkdirs returns false when the directory is already
        // there.
        if (!dirFile.exists() && !dirFile.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dirFile, fileName);
        File temp = new File(dirFile, fileName + ".tmp");
        // try-with-resources closes the stream even when write throws, and the exception then
        // leaves this method before the target is touched.
        try (FileOutputStream out = new FileOutputStream(temp)) {
            out.write(bytes);
            out.flush();
        }
        if (target.exists()) {
            // An older file under the final name is replaced.
            target.delete();
        }
        // If the rename fails, the temporary copy is removed and the caller gets an IOException.
        if (!temp.renameTo(target)) {
            temp.delete();
            throw new IOException("cannot save " + target);
        }
    }
}
