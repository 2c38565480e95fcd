/*
 * Stand-in for the handheld scanner's SDK class (a device, not rebuilt here). On the handheld,
 * output mode 1 tells the scanner service to broadcast each result as
 * android.intent.action.SCANRESULT with the barcode in the extra "value"; 0 turns that off.
 * Here it only keeps the mode: a scan is a broadcast that anyone may send.
 */
package quaravel.qq2541225900.pandian.utils;

import android.content.Context;

public class ScanInterface {
    private int outputMode;

    public ScanInterface(Context context) {
    }

    public void setOutputMode(int mode) {
        this.outputMode = mode;
    }
}
