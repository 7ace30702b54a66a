package com.dorrebex.android.toolkit.lifecycle

import com.dorrebex.android.logic.event.EventSource

/**
 * An object which has access to the [onFinishEventBus] and may notify the listeners about the finish. (What
 * definition of "finishing" is determined by the source class)
 */
interface FinishNotifier {

    /**
     * @see FinishNotifier
     */
    val onFinishEventBus: EventSource<Unit>
}
