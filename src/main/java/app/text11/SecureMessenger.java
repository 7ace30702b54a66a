/*
 * The contract MpSdkCardService uses to pass APDU bytes with a Bundle and to report deactivation
 * status codes.
 */
package app.text11;

import android.os.Bundle;

public interface SecureMessenger {
    byte[] processMessage(byte[] data, Bundle extras);

    void reportStatus(int status);
}
