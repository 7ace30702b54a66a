package eu.pelravex.vas.logic

import action.provider.ActionProvider
import com.dorrebex.android.actions.ActionKey as ActionProviderKey
import com.dorrebex.android.actions.impl.ActionProviderImpl
import com.dorrebex.android.actions.impl.ExecutionTracker as ExecutedActionsRegistryImpl
import com.dorrebex.android.toolkit.lifecycle.onActivityCreated
import com.dorrebex.android.toolkit.logic.CommonAndroidLogicDependencies
import eu.pelravex.android.lifecycle.CreatedDispatcher

/**
 * Creates an ActionProvider for the given dependencies.
 */
fun createActionProvider(dependencies: CommonAndroidLogicDependencies): ActionProvider = buildActionProvider(dependencies)

/**
 * Builds and configures a new ActionProvider using the provided dependencies.
 */
private fun buildActionProvider(dependencies: CommonAndroidLogicDependencies): ActionProvider {
    // Each provider gets its own dispatcher, which is signalled once below when the activity is
    // created.
    val createdDispatcher = CreatedDispatcher()

    // The key is derived from uniqueName, so the state this provider saves in stateRestorer is
    // keyed by that name.
    val actionProvider = ActionProviderImpl(
        ActionProviderKey(dependencies.uniqueName),
        dependencies.stateRestorer,
        createdDispatcher,
        vasComponent.validator,
        null,
        null,
        ExecutedActionsRegistryImpl(),
        dependencies,
        dependencies.destroyNotifier
    )
    // The dispatcher reports creation once the activity has been created.
    dependencies.lifecycleNotifier.onActivityCreated { createdDispatcher.onCreated() }
    return actionProvider
}
