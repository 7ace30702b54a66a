/*
 * HandlerThread at the lowest priority that performs one verifyAll pass for its TamperCheck and
 * then quits.
 */
package app.lansania;

import android.os.HandlerThread;
import log.mpsdk.Logger2;

//-- Background thread for tamper verification
public class VerificationThread extends HandlerThread {
    private final TamperCheck tamperCheck;
    private Logger2 log;

    public VerificationThread(TamperCheck tamperCheck) {
        super(VerificationThread.class.getSimpleName(),
                android.os.Process.THREAD_PRIORITY_LOWEST);
        this.log = Logger2.getInstance("AsyncTamperVerificationThread");
        this.tamperCheck = tamperCheck;
    }

    @Override
    protected void onLooperPrepared() {
        Thread.yield();

        // Checks the flag again because several threads can be started before any of them sets it.
        // The lock is the same one held by the synchronized loadRows, so a pass and a reload never
        // overlap.
        if (!tamperCheck.isRunning()) {
            tamperCheck.markRunning();

            synchronized (tamperCheck) {
                tamperCheck.verifyAll();
            }

            tamperCheck.markStopped();
        }

        // Ends the looper so the thread exits after this single pass.
        quitSafely();
    }
}
