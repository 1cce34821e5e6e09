// Stand-in for the JPush Android SDK (cn.jpush.android.api.JPushInterface): the real SDK needs
// the vendor's push servers and an app key, which this build cannot reach. It keeps the alias it
// was given so that it can be read back; no push message is ever delivered.
package cn.jpush.android.api;

import android.content.Context;

/**
 * 极光推送接口的替身：只记录别名
 */
public class JPushInterface {

    private static volatile String alias;

    /**
     * Sets the alias that pushes would be addressed to.
     *
     * @param context  any context (unused by the stand-in)
     * @param sequence the caller's number for this operation
     * @param alias    the alias
     */
    public static void setAlias(Context context, int sequence, String alias) {
        // Only stores the alias; the JPush SDK sends it to its servers and reports the result
        // back.
        JPushInterface.alias = alias;
    }

    /**
     * The alias last set with {@link #setAlias}, or null when none was set.
     */
    public static String getAlias() {
        return alias;
    }
}
