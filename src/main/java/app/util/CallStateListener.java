package app.util;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import in.pribetra.paheligame.AppController;

/**
 * Pauses app music when a call rings or is answered. A return to idle does not resume it here.
 */
public class CallStateListener extends PhoneStateListener {

    public CallStateListener(AppController controller) {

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
