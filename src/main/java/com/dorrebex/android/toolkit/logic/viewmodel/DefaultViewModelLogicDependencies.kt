/*
 * Supplies the dependencies a view-model-scoped logic object needs, built to outlive any single
 * Activity or Fragment. Most members are created lazily. The constructor checks the context, fixes
 * a unique name in saved state and hooks destroyNotifier to the lifecycle notifiers.
 * setShorterLifecycleDependencies later binds each short-lived UI component's factory, dialogs
 * manager, back-press API, activity provider, notifier and finishing check to the long-lived
 * wrappers here, so calls made through them reach the current component.
 */
package com.dorrebex.android.toolkit.logic.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrebex.android.logic.event.EventSource
import com.dorrebex.android.logic.event.SimpleEventDispatcher
import com.dorrebex.android.toolkit.BackPressedApi
import com.dorrebex.android.toolkit.CachedThreadPoolExecutor
import com.dorrebex.android.toolkit.NamesHelper
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager
import com.dorrebex.android.toolkit.events.propagateEvent
import com.dorrebex.android.toolkit.findActivity
import com.dorrebex.android.toolkit.intents.ActivityResultLauncherFactory
import com.dorrebex.android.toolkit.lifecycle.LifecycleAwareExecutor
import com.dorrebex.android.toolkit.lifecycle.LifecycleNotifier
import com.dorrebex.android.toolkit.lifecycle.NonLifecycledCache
import com.dorrebex.android.toolkit.lifecycle.NonLifecycledCacheImpl
import com.dorrebex.android.toolkit.lifecycle.SimpleLifecycleNotifier
import com.dorrebex.android.toolkit.lifecycle.SimpleSafeLifecycleNotifier
import com.dorrebex.android.toolkit.lifecycle.createInstanceStateRestorer
import com.dorrebex.android.toolkit.lifecycle.getOrCreateLifecycleOwner
import com.dorrebex.android.toolkit.lifecycle.registerLongerNotifier
import com.dorrebex.android.toolkit.nonThreadSafeLazy
import java.util.concurrent.Executor
import eu.pelravex.android.lifecycle.DestroyNotifier
import eu.pelravex.android.lifecycle.LifecycleEvent
import eu.pelravex.android.lifecycle.SafeCycleNotifier
import eu.pelravex.android.lifecycle.StateRegistry

open class DefaultViewModelLogicDependencies(
    final override val context: Context,
    override val destroyNotifier: DestroyNotifier,
    savedStateHandle: SavedStateHandle,
    viewModelKey: String,
    viewModel: ViewModel,
) : ViewModelLogicDependencies {

    init {
        // These dependencies outlive the activity, so any context for which findActivity returns
        // non-null fails with IllegalArgumentException.
        require(context.findActivity() == null) { "Context cannot be Activity or wrap Activity" }
    }

    /**
     * Reuses the name stored in the SavedStateHandle, so it survives process recreation. Only on
     * first creation is it built from the key and the view model hash, then saved back; for
     * example, key "main" and hash 42 give "main-42".
     */
    final override val uniqueName: String by nonThreadSafeLazy {
        savedStateHandle.get<String>("DefaultViewModelLogicDependencies.componentUniqueName")
        ?: (viewModelKey + '-' + viewModel.hashCode())
            .also {
                savedStateHandle["DefaultViewModelLogicDependencies.componentUniqueName"] = it
            }
    }

    override val namesHelper: NamesHelper by nonThreadSafeLazy { NamesHelper(uniqueName) }

    /**
     * Built eagerly during construction, so uniqueName is resolved and stored right away.
     */
    override val stateRestorer: StateRegistry =
        savedStateHandle.createInstanceStateRestorer(uniqueName)

    override val lifecycleNotifier = SimpleLifecycleNotifier()

    init {
        // When destroyNotifier fires, the view model's own notifier receives DESTROY.
        destroyNotifier.registerOnDestroyListener {
            lifecycleNotifier.propagateEvent(LifecycleEvent.DESTROY)
        }
    }

    override val lifecycleOwner: LifecycleOwner by nonThreadSafeLazy {
        lifecycleNotifier.getOrCreateLifecycleOwner()
    }

    /**
     * A separate notifier that starts already past ACTIVITY_CREATED and START, so work using it
     * may run at once, and receives STOP then DESTROY when destroyNotifier fires. The listener is
     * registered only when this property is first read.
     */
    override val safeLifecycleNotifier: SafeCycleNotifier by nonThreadSafeLazy {
        SimpleSafeLifecycleNotifier(SimpleLifecycleNotifier().apply {
            propagateEvent(LifecycleEvent.ACTIVITY_CREATED)
            propagateEvent(LifecycleEvent.START)
            destroyNotifier.registerOnDestroyListener {
                propagateEvent(LifecycleEvent.STOP)
                propagateEvent(LifecycleEvent.DESTROY)
            }
        })
    }

    override val lifecycleAwareExecutor: LifecycleAwareExecutor by nonThreadSafeLazy {
        LifecycleAwareExecutor(safeLifecycleNotifier)
    }

    override val activityResultLauncherFactory = ViewModelActivityResultLauncherFactory()

    override val dialogsRequestsManager = ViewModelDialogsManager()

    /**
     * Sends at destruction only when isFinishing is true at that moment. Until
     * setShorterLifecycleDependencies supplies a predicate, isFinishing is always false and
     * nothing is sent.
     */
    override val onFinishEventBus: EventSource<Unit> by nonThreadSafeLazy {
        SimpleEventDispatcher<Unit>().apply {
            destroyNotifier.registerOnDestroyListener {
                if (isFinishing) {
                    propagateEvent()
                }
            }
        }
    }

    override val nonLifecycledObjects: NonLifecycledCache by nonThreadSafeLazy {
        createNonLifecycledCache()
    }

    protected fun createNonLifecycledCache(): NonLifecycledCache = NonLifecycledCacheImpl()

    override val workExecutor: Executor
        get() = CachedThreadPoolExecutor.executor

    /**
     * Replaced by setShorterLifecycleDependencies; the default reports not finishing.
     */
    var isComponentFinishing: () -> Boolean = { false }

    override val backPressedApi = ViewModelBackPressedApi()

    override val activityScope by lazy { ViewModelActivityScope() }

    override val isFinishing: Boolean
        get() = isComponentFinishing()

    override fun setShorterLifecycleDependencies(
        owner: LifecycleOwner, lifecycleNotifier: LifecycleNotifier,
        activityResultLauncherFactory: ActivityResultLauncherFactory,
        dialogsRequestsManager: DialogsRequestsManager, backPressedApi: BackPressedApi,
        activityProvider: () -> Activity?,
        isComponentFinishing: () -> Boolean
    ) {
        this.activityResultLauncherFactory.setScopedFactory(owner, activityResultLauncherFactory)
        this.dialogsRequestsManager.setScopedManager(owner, dialogsRequestsManager)
        // The unqualified lifecycleNotifier is the parameter, the shorter component's notifier;
        // the view model's own notifier is registered on it as the longer one.
        lifecycleNotifier.registerLongerNotifier(this.lifecycleNotifier)
        // From now on, isFinishing and onFinishEventBus consult this predicate.
        this.isComponentFinishing = isComponentFinishing
        this.backPressedApi.setScopedApi(owner, backPressedApi)
        this.activityScope.setScopedApi(owner, activityProvider)
    }

}
