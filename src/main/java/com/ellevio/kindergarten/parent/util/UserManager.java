/*
 * Static access to the private "user_info" preferences file. getString and putString hold plain
 * values such as the token. getUser and saveUser handle the LoginModel stored as JSON under
 * login_user, and clear serves logout. Every write uses apply, which updates memory at once and
 * saves to disk in the background.
 */
package com.ellevio.kindergarten.parent.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ellevio.kindergarten.parent.app.ParentApplication;
import com.ellevio.kindergarten.parent.model.LoginModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * 登录信息存储。The access token is kept under the key "access_token" and the signed-in user as
 * a LoginModel in JSON, both in one private SharedPreferences file.
 */
public class UserManager {

    private static final String PREFS_NAME = "user_info";
    private static final String KEY_USER = "login_user";

    private static final Gson GSON = new Gson();

    private UserManager() {
    }

    private static SharedPreferences prefs() {
        // The file is looked up on each call through the application context.
        return ParentApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * The stored user, or null when nobody is signed in (or the stored text cannot be read).
     */
    public static LoginModel getUser() {
        String json = prefs().getString(KEY_USER, null);
        // A missing and an empty JSON text both mean nobody is signed in.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, LoginModel.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Replaces the stored user; null removes it.
     */
    public static void saveUser(LoginModel user) {
        if (user == null) {
            prefs().edit().remove(KEY_USER).apply();
        } else {
            prefs().edit().putString(KEY_USER, GSON.toJson(user)).apply();
        }
    }

    /**
     * Forgets the token and the user (logout).
     */
    static void clear() {
        // Removes every key in the file, the token and the user included.
        prefs().edit().clear().apply();
    }
}
