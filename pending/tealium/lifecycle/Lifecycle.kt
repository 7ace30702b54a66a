package tealium.lifecycle

import com.tealium.core.m_2
import com.tealium.core.o_2

/**
 * Factory for the [LifecycleTracker] module.
 */
val tealium.lifecycle.Lifecycle: m_2
    get() = LifecycleTracker
