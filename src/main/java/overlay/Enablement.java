/*
 * Turns an on/off flag on and off and exposes it as observable LiveData.
 */
package overlay;

import androidx.lifecycle.LiveData;

public interface Enablement {
    void disable();

    void enable();

    LiveData<Boolean> getEnabledState();
}
