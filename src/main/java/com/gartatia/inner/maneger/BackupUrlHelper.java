/*
 * Fetches a backup-host config over HTTP GET and applies it to the shared Constants and
 * ControlCenter. Once the body parses, the switch flag is stored, and a missing switch key reads
 * as false. A non-empty hostname becomes BACKUP_HOST. HOST and the three derived service URLs are
 * rewritten to that host only when the switch is also true. A network error or a body that is not
 * JSON is printed before any field is written.
 */
package com.gartatia.inner.maneger;

import android.text.TextUtils;
import android.util.Log;

import com.gartatia.inner.net.HttpConnectionUtil;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.utils.Constants;

import org.json.JSONObject;

public class BackupUrlHelper {


    public void requestBackupUrl() {
        try {
            String s = HttpConnectionUtil.httpGet(Constants.BACKUP_CONFIG_URL, null);
            JSONObject jsonObject = new JSONObject(s);
            String hostname = jsonObject.optString("hostname");
            boolean aSwitch = jsonObject.optBoolean("switch");
            ControlCenter.getInstance().mBackupSwitch = aSwitch;
            if (!TextUtils.isEmpty(hostname)) {
                Constants.BACKUP_HOST = hostname;
                if (aSwitch) {
                    Constants.HOST = Constants.BACKUP_HOST;
                    Constants.BASE_URL_ZW = "https://mp." + Constants.HOST + "/";
                    Constants.WX_REFER_URL = "https://mp." + Constants.HOST + "/";
                    Constants.REWARD_URL = "https://reward." + Constants.HOST + "/api.php";
                }
            }

            Log.i("gameSDK:", "switch = " + aSwitch + " requestBackupUrl:" + hostname);
        } catch (Exception e) {
            e.printStackTrace();
        }
        }
}
