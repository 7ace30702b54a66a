/*
 * Base for one step of an operative flow. The presenter reports its own canonical class name on
 * every start, which lets the hosting container place it in the step progress. It reaches the
 * container's component by casting its parent fragment. It also routes every plain dialog through
 * an error vibration.
 */
package es.landatec.apps.mobile.features.garvalix.dalvonia.base

import app.store.Store
import app.store.StoreHolder
import com.calnono.one.presentation.type.vibration.VibrationType
import es.landatec.apps.mobile.android.base.presenters.BasePresenter
import es.landatec.apps.mobile.features.garvalix.dalvonia.base.container.OperativeContainer
import es.landatec.apps.mobile.features.garvalix.dalvonia.base.container.OperativeContainerComponent
import ui.header.StickyMarker

abstract class OperativeStepPresenter<A> : BasePresenter<A>(), StoreHolder where A : OperativeStepPresenter.OperativeStepView {

    /**
     * Callbacks a step uses to drive its host. OperativeContainer implements them to move through
     * its step queue, set the title, toggle the close and back icons, and answer navigation and
     * reload queries.
     */
    interface OperativeStepView: StickyMarker {
        fun hideProgress()
        fun openNextStep()
        fun goToPrevious()
        fun setTitle(title: CharSequence)
        fun finishOperative()
        fun onStepChanged(canonicalClassName: String)
        fun setCloseAllowed(closeAllowed: Boolean)
        fun setBackAllowed(backAllowed: Boolean)
        fun isNavigationBlocked(): Boolean
        fun isReloadRequired(): Boolean
    }

    /**
     * Reads the core component's shared data interface on each access instead of holding a copy.
     */
    override val store: Store
        get() = coreComponent.sharedDataInterface

    override fun showDialog(title: CharSequence, message: CharSequence, tag: String?) {
        // Every dialog shown through this presenter vibrates with the operative error pattern,
        // whatever its title or message.
        showDialogWithVibration(title, message, tag, VibrationType.OPERATIVE_ERROR)
    }

    val component: OperativeContainerComponent
        get() = (parentFragment as OperativeContainer<*>).component

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, so the step is reported each time the fragment becomes visible
        // again, not only on first creation.
        reportStep()
    }

    open protected fun reportStep() {
        // The canonical name is the same form OperativeContainer records in its runtime steps. A
        // class without one reports an empty string, which matches no recorded step.
        listener?.onStepChanged(javaClass.canonicalName?: "")
    }
}
