/*
 * Registers itself with the TelephonyManager for call-state changes as soon as it is constructed,
 * and pauses the app's music when a call rings or is answered. The idle state falls through the
 * switch, so music is not resumed here.
 */
package app.util;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import in.pribetra.paheligame.AppController;

public class CallStateListener extends PhoneStateListener {

    public CallStateListener(AppController controller) {
        ((TelephonyManager) controller.getSystemService(Context.TELEPHONY_SERVICE)).listen(this, LISTEN_CALL_STATE);
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {

        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
            case TelephonyManager.CALL_STATE_OFFHOOK:
                AppController.pauseMusic();
                break;
        }

        super.onCallStateChanged(state, incomingNumber);
    }
}
