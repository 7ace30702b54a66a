/*
 * Precomputes a table indexed by WorkerState ordinal so a switch can map SUCCEEDED to 1 and FAILED
 * to 2.
 */
package app.text11;

import pl.tallatia.module.worker.api.core.state.WorkerState;

public final class WorkerStateMapping {
    public static final int[] $SwitchMap$pl$tallatia$module$worker$api$core$state$WorkerState;

    static {
        // Sized from values().length so every ordinal has a slot. States other than SUCCEEDED and
        // FAILED stay at the default 0.
        int[] mapping = new int[WorkerState.values().length];
        mapping[WorkerState.SUCCEEDED.ordinal()] = 1;
        mapping[WorkerState.FAILED.ordinal()] = 2;
        $SwitchMap$pl$tallatia$module$worker$api$core$state$WorkerState = mapping;
    }
}
