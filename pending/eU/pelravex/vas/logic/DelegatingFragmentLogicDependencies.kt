/*
 * Wraps the toolkit's FragmentLogicDependencies so that fragment logic also gets the VAS
 * dependencies. Kotlin delegation covers CommonViewAwareLogicDependencies, and every other member
 * shown forwards explicitly to the same delegate. Only actionProvider and progressSwitcher are
 * built here, each lazily through nonThreadSafeLazy. Both initializers read other members of this
 * object, such as uniqueName, stateRestorer, context, safeLifecycleNotifier and onFinishEventBus.
 * They therefore take the delegate's values as they are at first access.
 */
package eu.pelravex.vas.logic

import android.text.SpannableString
import android.view.View
import android.view.Window
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import app.debounce.LifecycleListener
import action.provider.ActionProvider
import com.dorrebex.android.toolkit.BackPressedApi
import com.dorrebex.android.toolkit.nonThreadSafeLazy
import com.dorrebex.android.toolkit.NamesHelper
import com.dorrebex.android.toolkit.activity.ActivityScope
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager
import com.dorrebex.android.toolkit.fragments.FragmentLogicDependencies
import com.dorrebex.android.toolkit.fragments.InitializerHelper
import com.dorrebex.android.toolkit.intents.ActivityResultLauncherFactory
import com.dorrebex.android.toolkit.lifecycle.LifecycleAwareExecutor
import com.dorrebex.android.toolkit.lifecycle.LifecycleNotifier
import com.dorrebex.android.toolkit.lifecycle.NonLifecycledCache
import com.dorrebex.android.toolkit.logic.CommonViewAwareLogicDependencies
import com.dorrebex.android.toolkit.optionsmenu.OptionsMenu
import com.dorrebex.android.toolkit.progress.ProgressSwitcher
import com.dorrebex.android.logic.event.EventSource
import eu.pelravex.android.lifecycle.DestroyNotifier
import eu.pelravex.android.lifecycle.SafeCycleNotifier
import eu.pelravex.android.lifecycle.StateRegistry
import eu.pelravex.vas.impl.VasContext
import java.util.concurrent.Executor

/**
 * An implementation of fragment logic dependencies that extends [FragmentLogicDependencies] with VAS dependencies.
 */
internal class DelegatingFragmentLogicDependencies(private val delegate: FragmentLogicDependencies) :
    CommonViewAwareLogicDependencies by delegate, VasDependencies {

    override val namesHelper: NamesHelper
        get() = delegate.namesHelper

    /**
     * Built from this object rather than from the raw delegate. The provider is keyed by
     * uniqueName and wired to the stateRestorer, lifecycleNotifier and destroyNotifier forwarded
     * below.
     */
    override val actionProvider: ActionProvider by nonThreadSafeLazy {
        // createActionProvider also registers an activity-created callback on lifecycleNotifier,
        // and that callback signals the provider's CreatedDispatcher.
        createActionProvider(this)
    }

    override val progressSwitcher: ProgressSwitcher by nonThreadSafeLazy {
        // context is nullable, and the progress factory in the global VasContext configuration
        // receives it unchanged. VasContext must already be available when the switcher is first
        // read.
        val networkStatus = VasContext.getInstance().config.ui.progress.create(context)

        // The switcher wraps a LifecycleListener. That listener gets the safe lifecycle notifier,
        // the state registry under the fixed name "default_switcher" and the finish event bus, all
        // read through this object's forwarders.
        ProgressSwitchers.createProgressSwitcher(
            LifecycleListener(
                networkStatus,
                safeLifecycleNotifier,
                stateRestorer,
                "default_switcher",
                onFinishEventBus
            )
        )
    }

    override val isFinishing: Boolean
        get() = delegate.isFinishing

    override val lifecycleOwner: LifecycleOwner?
        get() = delegate.lifecycleOwner

    /**
     * Nullable because the delegate may have no activity; the progressSwitcher initializer passes
     * it on as is.
     */
    override val context: FragmentActivity?
        get() = delegate.context

    override val viewProvider: () -> View
        get() = delegate.viewProvider

    override val windowProvider: () -> Window
        get() = delegate.windowProvider

    override val uniqueName: String
        get() = delegate.uniqueName

    /**
     * BaseVasLogicFragment also reads this for its view models, and createActionProvider reads it
     * to hook activity creation.
     */
    override val lifecycleNotifier: LifecycleNotifier
        get() = delegate.lifecycleNotifier

    override val viewDestroyNotifier: DestroyNotifier
        get() = delegate.viewDestroyNotifier

    override val destroyNotifier: DestroyNotifier
        get() = delegate.destroyNotifier

    override val safeLifecycleNotifier: SafeCycleNotifier
        get() = delegate.safeLifecycleNotifier

    override val nonLifecycledObjects: NonLifecycledCache
        get() = delegate.nonLifecycledObjects

    override val onFinishEventBus: EventSource<Unit>
        get() = delegate.onFinishEventBus

    override val lifecycleAwareExecutor: LifecycleAwareExecutor
        get() = delegate.lifecycleAwareExecutor

    override val workExecutor: Executor
        get() = delegate.workExecutor

    override val viewLifecycleCoroutineScope: LifecycleCoroutineScope
        get() = delegate.viewLifecycleCoroutineScope

    /**
     * Both lazily built members receive this registry. The action provider gets it alongside its
     * ActionKey, and the progress listener gets it under "default_switcher".
     */
    override val stateRestorer: StateRegistry
        get() = delegate.stateRestorer

    /**
     * BaseVasLogicFragment hands this to its view models, so they work with the fragment's dialog
     * requests manager.
     */
    override val dialogsRequestsManager: DialogsRequestsManager
        get() = delegate.dialogsRequestsManager

    override val backPressedApi: BackPressedApi
        get() = delegate.backPressedApi

    override val activityResultLauncherFactory: ActivityResultLauncherFactory
        get() = delegate.activityResultLauncherFactory

    override fun resizeWindowOnImeWindowInsetsVisibilityChangeAnd(view: View, onInsetsVisibilityChanged: (isVisible: Boolean) -> Unit) =
        delegate.resizeWindowOnImeWindowInsetsVisibilityChangeAnd(view, onInsetsVisibilityChanged)

    override val addOptionsMenu: (OptionsMenu) -> Unit
        get() = delegate.addOptionsMenu

    override fun requestKeyboardOnFirstView(initializerHelper: InitializerHelper) =
        delegate.requestKeyboardOnFirstView(initializerHelper)

    /**
     * This class adds no scaling or rounding; both the Float and Int conversions come from the
     * delegate.
     */
    override fun dpToPx(dp: Number): Float {
        return delegate.dpToPx(dp)
    }

    override fun dpToPxInt(dp: Number): Int {
        return delegate.dpToPxInt(dp)
    }

    override val activityScope: ActivityScope
        get() = delegate.activityScope

    override fun withColourSpan(text: CharSequence, @ColorInt colour: Int): SpannableString =
        delegate.withColourSpan(text, colour)

    /**
     * This is the range variant: start and end reach the delegate unchanged, with no bounds check
     * here.
     */
    override fun withColourSpan(text: CharSequence, @ColorInt colour: Int, start: Int, end: Int): SpannableString =
        delegate.withColourSpan(text, colour, start, end)
}
