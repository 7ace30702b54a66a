package overlay;

import androidx.lifecycle.B_2;

/**
 * getEnabledState is the observable side of the enable and disable calls.
 */
public interface Enablement {
    void disable();

    void enable();

    B_2<Boolean> getEnabledState();
}
