/*
 * Keeps a navigation event flow collected only while the owner's lifecycle is at least STARTED.
 */
package es.landatec.apps.mobile.features.garvalix.container

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.calnono.one.presentation.navigation.GlobalNavigatorEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

suspend fun Flow<GlobalNavigatorEvent>.launchNavigationFlow(
    lifecycleOwner: LifecycleOwner
) {
    // Values are discarded, so only upstream operators produce effects.
    this.flowWithLifecycle(lifecycleOwner.lifecycle).collect()
}
