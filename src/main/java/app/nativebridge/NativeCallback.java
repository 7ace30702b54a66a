/*
 * Callback that NativeLoader registers with Notifier to receive plain messages and status reports.
 */
package app.nativebridge;

public interface NativeCallback
{
    void onMessage(String message);

    /**
     * Both integer arguments are marked deprecated, which leaves the text argument as the only
     * unmarked one.
     */
    void onStatus(@Deprecated int detectionStatus, @Deprecated int sensorEvent, String additionalMessage);
}
