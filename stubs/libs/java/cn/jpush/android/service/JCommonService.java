// Stand-in for the JPush Android SDK's cn.jpush.android.service.JCommonService: the real SDK
// needs the vendor's push servers, which this build cannot reach. The stand-in push service
// holds no connection, so this service has nothing to run and does not allow binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 推送通用服务的替身
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
