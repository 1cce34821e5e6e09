/*
 * Runtime-permission flow for an activity. requestPermissions filters out permissions already
 * granted, then either reports success at once or starts the system request. The activity's
 * onRequestPermissionsResult passes the arrays to handlePermissionsResult. That method reduces
 * them to a single success or refusal call on a callback of the same kind.
 */
package com.ellevio.kindergarten.parent.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：asks for the permissions not yet granted and turns the answer into one callback.
 * The activity forwards its onRequestPermissionsResult to handlePermissionsResult.
 */
public class PermissionUtil {

    /**
     * Every request from this class uses this one code.
     */
    private static final int REQUEST_CODE = 0x5e;

    private PermissionUtil() {
    }

    public interface PermissionCallback {
        /** Every requested permission is granted. */
        void onRequestPermissionSuccess();

        /**
         * Some permissions were refused.
         *
         * @param neverAskAgain true when the user chose "don't ask again" for one of them, so asking
         *                      again shows no prompt
         * @param permissions   the refused permissions
         */
        void onRequestPermissionRefused(boolean neverAskAgain, String... permissions);
    }

    /**
     * Requests the permissions that are not granted yet; reports success at once when all are.
     */
    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty permissions list also lands here and succeeds without asking.
        if (missing.isEmpty()) {
            callback.onRequestPermissionSuccess();
        } else {
            // Only the missing permissions are asked for, so the result arrays later hold just
            // those.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /**
     * Reports the result of a request made by requestPermissions. An empty result (the request
     * was interrupted) counts as refused.
     */
    public static void handlePermissionsResult(Activity activity, PermissionCallback callback,
                                               String[] permissions, int[] grantResults) {
        List<String> refused = new ArrayList<>();
        boolean neverAskAgain = false;
        for (int i = 0; i < permissions.length; i++) {
            // A result array shorter than the permissions array counts the missing entries as
            // refused.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused.add(permissions[i]);
                // Right after a refusal, no rationale being due means the system will not prompt
                // again, and one such permission sets the flag for the whole call. For example,
                // camera granted and storage refused with a rationale still due gives
                // refused(false, storage).
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    neverAskAgain = true;
                }
            }
        }
        // An empty permissions array, as from an interrupted request, goes to the refused branch
        // with no permissions and the flag false.
        if (refused.isEmpty() && permissions.length > 0) {
            callback.onRequestPermissionSuccess();
        } else {
            callback.onRequestPermissionRefused(neverAskAgain, refused.toArray(new String[0]));
        }
    }
}
