// Stand-in for the JPush Android SDK's cn.jpush.android.service.JPushMessageReceiver: the real
// SDK needs the vendor's push servers, which this build cannot reach. The stand-in push service
// sends no broadcasts, so a received intent carries nothing to hand on.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 推送消息接收器的替身
 */
public class JPushMessageReceiver extends BroadcastReceiver {

    /**
     * Empty; the JPush SDK's receiver hands each intent on to its callback methods.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
