/*
 * Shows a cancelable bottom sheet about fund profitability whose only wired control is a close
 * icon. In onAttach it finds its injector in the application component and fills the tracker
 * field. That must happen before any click, because the close handler uses the tracker. Tapping
 * the icon first records a close event and then dismisses the sheet.
 */
package com.calnono.one.funds.ui.feature.home.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.view.setAccessibilityInfo
import app.common.view.setDefaultThrottledClickListener
import component.ComponentProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calnono.one.funds.domain.tracker.FundsTrackerTag.FundProfitability
import com.calnono.one.funds.ui.R
import com.calnono.one.funds.ui.databinding.FragmentBottomSheetProfitabilityBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import fraud.tracking.LanlaVioTracker
import funds.di.ZenviVelInjector
import javax.inject.Inject

class ProfitabilityBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Filled by injector.inject in onAttach; because it is lateinit, reading it before that
     * throws.
     */
    @Inject
    lateinit var tracker: LanlaVioTracker

    /**
     * The layout is inflated in onCreateView, and the binding is read only in onViewCreated, after
     * the view exists.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentBottomSheetProfitabilityBinding::class.java)

    override fun getTheme() = R.style.SantanderBottomSheetTheme

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Looks up the injector among the components exposed by the application
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? ZenviVelInjector }
        // Null when the application is not a ComponentProvider or its component is not a
        // ZenviVelInjector, and attaching then fails at once.
        if (injector == null) {
            val simpleName = ZenviVelInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // error() throws, so by this line injector is smart-cast to non-null.
        injector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_bottom_sheet_profitability, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside taps can also dismiss the sheet, and they skip onCloseClick, so
        // no close event is tracked for them.
        isCancelable = true
        binding.iconStart.setDefaultThrottledClickListener(::onCloseClick)
        binding.iconStart.setAccessibilityInfo(titleView = binding.titleView)
    }

    /**
     * The clicked view is ignored; the parameter exists only so the reference fits the click
     * listener.
     */
    private fun onCloseClick(view: View) =
        tracker.trackCloseAndDismiss()

    private fun LanlaVioTracker.trackCloseAndDismiss() {
        trackEvent(FundProfitability.FUND_PROFITABILITY, event = FundProfitability.Event.CLOSE)
        // Dismissing with state loss avoids the exception a plain dismiss throws after the host
        // has saved its state.
        dismissAllowingStateLoss()
    }
}
