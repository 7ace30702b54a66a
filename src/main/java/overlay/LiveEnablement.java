/*
 * Backs Enablement with a MutableLiveData flag and exposes a distinctUntilChanged view of it.
 * Observers therefore hear only real changes: calling enable twice in a row sends true once.
 */
package overlay;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

public final class LiveEnablement implements Enablement {
    private final MutableLiveData<Boolean> liveFlag;
    private final LiveData<Boolean> enabledState;

    public LiveEnablement(final Boolean value) {
        // The constructor value, which may be null, becomes the flag's first value.
        this.liveFlag = new MutableLiveData<>(value);
        this.enabledState = Transformations.distinctUntilChanged(liveFlag);
    }

    @Override
    public void disable() {
        // LiveData.setValue must be called on the main thread.
        liveFlag.setValue(false);
    }

    @Override
    public void enable() {
        liveFlag.setValue(true);
    }

    @Override
    public LiveData<Boolean> getEnabledState() {
        return this.enabledState;
    }
}
