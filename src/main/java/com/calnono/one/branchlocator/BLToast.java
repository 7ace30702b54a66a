/*
 * Toast that stays up for a chosen number of seconds by showing itself again on a one-second
 * CountDownTimer. The showing flag stops a second timer from starting while one is running.
 */
package com.calnono.one.branchlocator;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Toast;

class BLToast extends Toast {
    private int duration;
    private boolean showing = false;

    public BLToast(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    @Override
    public void setDuration(int duration) {
        super.setDuration(0);
        // Values below 2 are raised to 2, and the base toast is always given duration 0.
        if (duration < 2) {
            duration = 2;
        }
        this.duration = duration;
    }

    @Override
    public void show() {
        super.show();
        if (!this.showing) {
            this.showing = true;
            final Toast thisToast = this;
            // The timer runs for duration minus 2 seconds. For example, duration 5 gives 3000 ms
            // with a tick about each second, then onFinish shows once more and clears the flag.
            new CountDownTimer(1000L * (this.duration - 2), 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // This calls show again, which only calls super.show because showing is
                    // already true.
                    thisToast.show();
                }

                @Override
                public void onFinish() {
                    thisToast.show();
                    showing = false;
                }
            }.start();
        }
    }
}
