/*
 * Starts the second or third pulse ring when the delayed messages queued by startPulseAnimations
 * arrive, so the three rings are staggered.
 */
package com.jalvarex.base.activity.grabsingle;

import android.os.Handler;
import android.os.Message;

class AnimationHandler implements Handler.Callback {
    final WaitGrabSingleActivity activity;

    AnimationHandler(WaitGrabSingleActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 546) {
            activity.pulseIconTwo.startAnimation(activity.secondPulse);

        } else if (msg.what == 819) {
            activity.pulseIconThree.startAnimation(activity.thirdPulse);
        }
        // Returning false lets the Handler's own handleMessage also run.
        return false;
    }
}
