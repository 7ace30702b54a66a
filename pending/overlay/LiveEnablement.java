package overlay;

import androidx.lifecycle.B_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.Transformations;

public final class LiveEnablement implements Enablement {
    private final F_2<Boolean> liveFlag;
    private final B_2<Boolean> enabledState;

    /**
     * The initial value is stored as given, including null.
     */
    public LiveEnablement(final Boolean value) {
        this.liveFlag = new F_2<>(value);
        // enabledState is derived once here; enable and disable only write liveFlag.
        this.enabledState = Transformations.a(liveFlag);
    }

    @Override
    public void disable() {
        liveFlag.setValue(false);
    }

    @Override
    public void enable() {
        liveFlag.setValue(true);
    }

    @Override
    public B_2<Boolean> getEnabledState() {
        return this.enabledState;
    }
}
