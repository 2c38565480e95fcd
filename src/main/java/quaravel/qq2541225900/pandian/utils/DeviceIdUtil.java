/*
 * Returns an identifier for the device: the telephony device id when one is available, otherwise
 * Settings.Secure.ANDROID_ID, and an empty string if both are null.
 */
package quaravel.qq2541225900.pandian.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class DeviceIdUtil {

    /** 设备 IMEI；无权限或无电话模块时用 ANDROID_ID */
    public static String getIMEI(Context context) {
        String id = null;
        // Without the phone-state permission, getDeviceId throws SecurityException. The empty
        // catch lets control fall through to the ANDROID_ID branch.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                id = tm.getDeviceId();
            }
        } catch (SecurityException ignored) {
        }
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }
}
