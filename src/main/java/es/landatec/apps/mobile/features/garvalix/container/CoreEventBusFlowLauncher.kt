package es.landatec.apps.mobile.features.garvalix.container

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

// Collects the flow while the owner's lifecycle is active
suspend fun <T : Any> Flow<T>.launchCoreEventBusFlow(
    lifecycleOwner: LifecycleOwner
) {
    // Values are discarded, so only upstream side effects run, and only while STARTED.
    this.flowWithLifecycle(lifecycleOwner.lifecycle).collect()
}
