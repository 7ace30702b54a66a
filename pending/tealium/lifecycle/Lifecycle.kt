package tealium.lifecycle

import com.tealium.core.ModuleFactory as m_2
import com.tealium.core.Modules as o_2

/**
 * Factory for the [LifecycleTracker] module.
 */
val tealium.lifecycle.Lifecycle: m_2
    get() = LifecycleTracker
