/*
 * Extends BaseDialogFragment with an animation type that defaults to NONE and gives
 * GenericDialogFragment.Listener empty handlers, so subclasses override only the callbacks they
 * use. navigator and backStack are lateinit and must be assigned before first read.
 */
package es.landatec.apps.mobile.android.base.dialogs

import android.view.View

import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

import es.landatec.apps.mobile.android.base.types.DialogAnimationType

import kotlinx.coroutines.flow.FlowCollector

import shortly.view.ShortlyFragmentProvider
import ui.header.StickyMarker

abstract class KotlinBaseDialogFragment<ListenerType : StickyMarker> protected constructor(
    animationType: DialogAnimationType = DialogAnimationType.NONE
) : BaseDialogFragment<ListenerType>(animationType), GenericDialogFragment.Listener {

    /**
     * Null until setScreenTracker is called; the private setter makes that method its only writer.
     */
    var screenTracker: ShortlyFragmentProvider? = null
        private set
    lateinit var navigator: ScreenProvider
    lateinit var backStack: BackStackObservable

    private val doNothing: suspend FlowCollector<*>.() -> Unit = {}

    fun setScreenTracker(screenTracker: ShortlyFragmentProvider) {
        this.screenTracker = screenTracker
    }

    protected override fun onViewInflated(mainView: View?) {
        super.onViewInflated(mainView)
    }

    override fun onLeftClicked(tag: String?) {}

    override fun onSecondaryClicked(tag: String?) {}

    override fun onRightClicked(tag: String?) {}

    override fun onIconClicked(tag: String?) {}
}
