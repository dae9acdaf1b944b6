// Stand-in for the JPush client's JCommonService: the service an app subclasses so the push core can run in
// the app's process. No push service is rebuilt; it does not bind.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
