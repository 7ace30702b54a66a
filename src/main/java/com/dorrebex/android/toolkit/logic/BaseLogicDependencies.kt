/*
 * Builds, on demand, the shared helpers a logic layer needs from one component that is both a
 * lifecycle owner and a saved-state owner. Most members are created on first access, and each one
 * builds on earlier ones: the lifecycle notifier from the subclass feeds the destroy notifier, the
 * safe notifier, the executor, the dialogs manager and the finish event bus. Subclasses supply the
 * child fragment manager, the notifier factory and the finishing check. The state restorer is
 * shared by the unique name and the dialogs manager, so both register into the same registry.
 */
package com.dorrebex.android.toolkit.logic

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.dorrebex.android.logic.event.EventSource
import com.dorrebex.android.logic.event.SimpleEventDispatcher
import com.dorrebex.android.toolkit.BackPressedApi
import com.dorrebex.android.toolkit.CachedThreadPoolExecutor
import com.dorrebex.android.toolkit.NamesHelper
import com.dorrebex.android.toolkit.createBackPressedApi
import com.dorrebex.android.toolkit.nonThreadSafeLazy
import com.dorrebex.android.toolkit.activity.ActivityScope
import com.dorrebex.android.toolkit.activity.DefaultActivityScope
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager
import com.dorrebex.android.toolkit.dialogs.LifecycleAwareDialogsManager
import com.dorrebex.android.toolkit.events.propagateEvent
import com.dorrebex.android.toolkit.lifecycle.DESTROY
import com.dorrebex.android.toolkit.lifecycle.LifecycleAwareExecutor
import com.dorrebex.android.toolkit.lifecycle.LifecycleNotifier
import com.dorrebex.android.toolkit.lifecycle.NonLifecycledCache
import com.dorrebex.android.toolkit.lifecycle.createInstanceStateRestorer
import com.dorrebex.android.toolkit.lifecycle.getOrCreateDestroyNotifier
import com.dorrebex.android.toolkit.lifecycle.globalNonLifecycledObjects
import com.dorrebex.android.toolkit.lifecycle.toSafeNotifier
import com.dorrebex.android.toolkit.view.mainThreadExecutor
import eu.pelravex.android.lifecycle.DestroyNotifier
import eu.pelravex.android.lifecycle.SafeCycleNotifier
import eu.pelravex.android.lifecycle.StateRegistry
import androidx.savedstate.SavedStateRegistryOwner as SavedStateOwner
import java.util.concurrent.Executor

abstract class BaseLogicDependencies<out C>(
    protected val component: C,
    override val stateRestorer: StateRegistry =
        component.createInstanceStateRestorer(),
) : CommonViewAwareLogicDependencies where C : SavedStateOwner, C : LifecycleOwner {

    /**
     * Reading this first also forces uniqueName, and with it the registration of its saver.
     */
    override val namesHelper: NamesHelper by nonThreadSafeLazy {
        NamesHelper(uniqueName)
    }

    /**
     * The saver is registered under a fixed key before its uniqueName is read. The fallback lambda
     * joins the class name and the hash code, for example "com.app.MainActivity-1234".
     */
    override val uniqueName: String by nonThreadSafeLazy {
        UniqueNameStateSaver {
            component::class.java.name + "-" + component.hashCode()
        }.let {
            stateRestorer.register("BaseLogicDependencies.componentUniqueName", it)
            it.uniqueName
        }
    }

    override val lifecycleNotifier: LifecycleNotifier by nonThreadSafeLazy {
        createLifecycleNotifier(component)
    }

    override val destroyNotifier: DestroyNotifier by nonThreadSafeLazy {
        lifecycleNotifier.getOrCreateDestroyNotifier()
    }

    override val safeLifecycleNotifier: SafeCycleNotifier by nonThreadSafeLazy {
        lifecycleNotifier.toSafeNotifier()
    }

    override val lifecycleAwareExecutor: LifecycleAwareExecutor by nonThreadSafeLazy {
        LifecycleAwareExecutor(safeLifecycleNotifier)
    }

    protected abstract val childFragmentManager: FragmentManager

    /**
     * Both getters expose the same lazily built instance, so dialogs requested through either one
     * share one manager.
     */
    override val dialogsRequestsManager: DialogsRequestsManager get() = dialogsManager
    /**
     * Deferred until first access, so the abstract childFragmentManager is read only after the
     * subclass has finished initialising.
     */
    val dialogsManager: LifecycleAwareDialogsManager by nonThreadSafeLazy {
        LifecycleAwareDialogsManager(
            childFragmentManager,
            mainThreadExecutor,
            safeLifecycleNotifier,
            context,
            stateRestorer,
        )
    }

    override val lifecycleOwner: LifecycleOwner get() = component

    /**
     * The DESTROY listener is attached only when this bus is first read. It dispatches only if the
     * component is finishing at that moment, so a destroy that is not final sends nothing.
     */
    override val onFinishEventBus: EventSource<Unit> by nonThreadSafeLazy {
        SimpleEventDispatcher<Unit>().also { dispatcher ->
            lifecycleNotifier.lifecycleBus.registerListener(DESTROY) {
                if (isFinishing) {
                    dispatcher.propagateEvent()
                }
            }
        }
    }
    override val nonLifecycledObjects: NonLifecycledCache by nonThreadSafeLazy {
        globalNonLifecycledObjects()
    }
    override val backPressedApi: BackPressedApi by nonThreadSafeLazy {
        createBackPressedApi()
    }
    /**
     * Re-evaluated through the subclass on every read; never cached.
     */
    override val isFinishing: Boolean get() = isFinishing(component)
    /**
     * Every read returns the same shared executor instance.
     */
    override val workExecutor: Executor get() = CachedThreadPoolExecutor.executor
    override val activityScope: ActivityScope by nonThreadSafeLazy {
        DefaultActivityScope(this)
    }

    /**
     * Called lazily on first access of lifecycleNotifier, not during construction.
     */
    protected abstract fun createLifecycleNotifier(component: @UnsafeVariance C): LifecycleNotifier

    protected abstract fun isFinishing(component: @UnsafeVariance C): Boolean
}

/**
 * Ties the back-press handling to this dependency set's context and lifecycle owner.
 */
fun CommonViewAwareLogicDependencies.createBackPressedApi(): BackPressedApi =
    context.createBackPressedApi(lifecycleOwner)
