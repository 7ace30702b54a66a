/*
 * Handles the end of an operative in a dialog fragment that does all of its work in onAttach and
 * then dismisses itself. After injection, it reads the pending navigation, key and type from the
 * activity-scoped OperativeViewModel. If the target is ZENREDEX and a key or type exists, it
 * stores a ZenredexModel in the holder's store, navigates there and clears the pending navigation.
 * Otherwise cancellable operatives reload the session and go back, and the rest close the module.
 */
package com.calnono.one.dalvonia

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import app.zenredex.ZenredexModel
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.dalvonia.controller.OperativeViewModel
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import component.ComponentProvider
import app.dalvonia.di.DalvoniaComponentInjector
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.store.Store
import app.store.StoreHolder
import app.viewmodel2.ViewModelFactory

/**
 * Implements StoreHolder so that ZenredexModelProperty can reach this instance's store.
 */
class OperativeEndFragment : DialogFragment(), StoreHolder {
    override lateinit var store: Store
    lateinit var analyticsTracker: ViewModelFactory
    lateinit var navigator: GlobalNavigator
    lateinit var  imageManager: ImageManager

    /**
     * Scoped to the activity, so the container fragments share this instance, and clearing
     * internalNavigation here is visible to them.
     */
    private val viewModel: OperativeViewModel by activityViewModels()
    /**
     * Reads and writes go through the store, keyed by ZenredexModel's class name, rather than a
     * backing field.
     */
    private var zenredexModel: ZenredexModel? by ZenredexModelProperty()

    /**
     * A getter, not a cached value: after clearPendingNavigation it returns null.
     */
    private val navigation: InternalNavigation?
        get() = viewModel.internalNavigation

    private val navigationData: NavigationData
        get()  = viewModel.navigationData

    private fun executeNavigation() {
        // Cancellable dalvonia reload the session and go back; others just close the module.
        if (isReloadRequired()) {
            navigator.reload(DorsaVikType.RELOAD_AND_BACK, navigation, navigationData)
        } else {
            navigator.closeModule(navigation, navigationData)
        }
    }

    /**
     * Returns true when the zenredex route was taken. The pending navigation is then cleared so
     * the shared view model does not run it again.
     */
    private fun handleZenredexNavigation(): Boolean {
        if (hasZenredexNavigation()) {
            val operativeMessage = getZenredexMessage()
            // This is never null here because hasZenredexNavigation already checked it. The model
            // carries only the message, and its second argument is null.
            operativeMessage?.also {
                zenredexModel = ZenredexModel(it, null)
            }
            // The navigation is read before it is cleared, because clearing it makes this getter
            // return null.
            navigation?.let { navigator.goTo(it) }
            clearPendingNavigation()
            return true
        }
        return false
    }

    private fun hasZenredexNavigation(): Boolean {
        // Zenredex is used only when the target is ZENREDEX and there is a key or type to report.
        return navigation == CoreNavigation.ZENREDEX && getZenredexMessage() != null
    }

    private fun isReloadRequired(): Boolean {
        return viewModel.isCancellable()
    }

    private fun getZenredexMessage(): String? {
        // The key takes priority. The type is used only when the key is null, and null is returned
        // when both are absent.
        return viewModel.operativeKey ?: viewModel.operativeType
    }

    private fun clearPendingNavigation() {
        viewModel.internalNavigation = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolve the dalvonia component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? DalvoniaComponentInjector }
        if (component == null) {
            val simpleName = DalvoniaComponentInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)

        // The zenredex route is tried first, and the reload or close path runs only when it was
        // not taken.
        if (!handleZenredexNavigation()) {
            executeNavigation()
        }

        // Dismisses right after navigating. The state-loss variant does not throw if the host's
        // state has already been saved.
        dismissAllowingStateLoss()
    }

    // Keeps the value in the holder's store, keyed by the zenredex model class name
    class ZenredexModelProperty<T> : ReadWriteProperty<StoreHolder, T?> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): T? {
            val canonicalName = ZenredexModel::class.java.canonicalName
            // Falls back to the binary name when the canonical name is null. The unchecked cast
            // only fails later, at the use site, if another type was stored under this key.
            return thisRef.store.get(canonicalName ?: ZenredexModel::class.java.name) as T?
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: T?) {
            val canonicalName = ZenredexModel::class.java.canonicalName
            thisRef.store.put(canonicalName ?: ZenredexModel::class.java.name, value)
        }
    }
}
