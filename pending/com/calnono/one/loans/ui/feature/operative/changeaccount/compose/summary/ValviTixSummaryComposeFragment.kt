/*
 * Shows a Compose summary screen inside an operative flow and ends that flow on back, toolbar back
 * or a footer choice. Dependencies are injected in onAttach, before the view model or toolbar is
 * touched. The UI collects the view model's state, maps it to a UI model and renders the summary
 * plus a two-item footer. Share and footer clicks go to viewModel.onEvent, and the view model
 * answers on eventsFlow, which onViewCreated starts observing. renderEvent then either shares a
 * value or ends the operative at a destination.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.summary

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import backnavigation.AmountAndRecipientAction
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import app.loans.di.LoansInjector
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.summary.ValviTixSummaryComposeViewModel.Event.ViewModelEvent
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.summary.views.ValviTixSummaryView
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeFragmentViewModel
import operative.flow.OperativeState
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import share.ShareableManager
import app.ui.lifecycle.BackPressHandler
import ui.resources2.DrawableIds
import component.ComponentProvider
import container.FlameContainer
import app.footer.FooterOperative
import app.footer.FooterOperativeListItem
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.ui.wrapper.FlameImage
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import app.common.view.setGone
import text.toPlainAnnotatedString
import theme.FlameTheme
import progressbar.holder.FlameProgressBarHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ValviTixSummaryComposeFragment : ComposeFragment(), AmountAndRecipientAction, BackPressHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var progressBarHelper: FlameProgressBarHolder

    @Inject
    lateinit var stringProvider: LocalizedStrings

    /**
     * Hides the progress bar and the info, help and back icons, then sets the title. The back
     * action registered here ends the operative with no destination, the same as onNavigateBack.
     */
    private fun setupToolbar() = topBarManager.let {
        progressBarHelper.progressBar?.setGone()
        it.getTopBar()?.apply {
            setInfoIconVisible(false)
            setHelpButtonVisible(false)
            setBackVisible(false)
            setTitle(stringProvider.getString(ResourceIds.toolbarTitle))
            it.setBackAction(this@ValviTixSummaryComposeFragment) {
                navigateTo()
            }
        }
    }

    /**
     * The delegate is lazy, so viewModelFactory is read only on first access to viewModel;
     * onAttach must have injected it by then.
     */
    private val viewModel: ValviTixSummaryComposeViewModel by viewModels {
        viewModelFactory
    }

    @Inject
    lateinit var navigator: ShareableManager

    @Inject
    lateinit var analytics: AnalyticsTracker

    // The operative controller is shared through the hosting activity
    private val operativeController: OperativeView by operativeFragmentViewModel(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * The default null ends the operative without choosing a destination; back handling relies on
     * this.
     */
    private fun navigateTo(destination: InternalNavigation? = null) {
        operativeController.endWith(OperativeState.Ended(destination))
    }

    /**
     * The list order fixes the mapping: 0 ends on GLOBAL_POSITION and 1 on ZENREDEX. Any other
     * position throws IndexOutOfBoundsException, so both lists must change together.
     */
    private fun navigateToPosition(position: Int) {
        val internalNavigations = listOf(CoreNavigation.GLOBAL_POSITION, CoreNavigation.ZENREDEX)
        operativeController.endWith(OperativeState.Ended(internalNavigations[position]))
    }


    /**
     * ShareEvent hands its value to the share manager, and PositionEvent maps its index to a
     * destination through navigateToPosition.
     */
    private fun renderEvent(event: ViewModelEvent) {
        when (event) {
            is ViewModelEvent.ShareEvent -> navigator.share(event.value)
            is ViewModelEvent.PositionEvent -> navigateToPosition(event.position)
        }
    }

    /**
     * Only ViewModelEvent items on eventsFlow are handled; other event types are dropped by the
     * filter. The collection is tied to the view lifecycle scope, so it stops when the view is
     * destroyed and starts again with each new view.
     */
    private fun attachObserver() {
        viewModel.eventsFlow
            .filterIsInstance<ViewModelEvent>()
            .onEach(::renderEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onNavigateBack() {
        navigateTo()
    }

    @Composable
    override fun UI(flamePalette: FlameTheme) {
        // Collection pauses below the lifecycle's active state, and each new state recomposes this
        // content.
        val sstate by viewModel
            .viewState
            .collectAsStateWithLifecycle()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .background(
                    flamePalette.decisionColors.backgroundColor
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            FlameContainer(flamePalette = flamePalette) {
                // The UI model is rebuilt from the current state on every recomposition, so the
                // share text always reflects the latest state.
                val uiModel = mapToUiModel(sstate)
                // A share click first tracks the analytics event, then sends ShareClicked with
                // text built from this same uiModel.
                ValviTixSummaryView(uiModel,
                    onShareClick = {
                        analytics.trackEvent("prestamos_amortizacion_anticipada_resumen", "compartir")
                        viewModel.onEvent(
                            ErrorHandler.ShareClicked(
                                uiModel.buildShareText(stringProvider)
                            )
                        )
                    }
                )
            }
            // The footer has two items, and navigateToPosition maps exactly two positions, 0 and
            // 1. Adding an item here without a matching destination there makes its click throw.
            val footerData = listOf(
                FooterOperativeListItem(
                    icon = FlameImage.Resource(DrawableIds.footerFirstItemIcon),
                    fontScaling = true,
                    text = getString(ResourceIds.footerFirstItemText).toPlainAnnotatedString()
                ),
                FooterOperativeListItem(
                    icon = FlameImage.Resource(DrawableIds.footerSecondItemIcon),
                    fontScaling = true,
                    text = getString(ResourceIds.footerSecondItemText).toPlainAnnotatedString()
                )
            )

            // The value onItemClick passes goes to the view model unchanged as PositionClicked;
            // the resulting PositionEvent comes back through renderEvent.
            FooterOperative(
                items = footerData,
                hasTopDivider = true,
                title = getString(ResourceIds.footerTitle).toPlainAnnotatedString(),
                onItemClick = {
                    viewModel.onEvent(ErrorHandler.PositionClicked(it))
                }
            )
        }
    }

    /**
     * Injection happens right after super.onAttach, before viewModel or topBarManager is used. The
     * application context must be a ComponentProvider whose component is a LoansInjector;
     * otherwise an IllegalStateException stops the attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? LoansInjector }
            ?: throw IllegalStateException("Unable to find bindings for ${LoansInjector::class.java.simpleName} in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<${LoansInjector::class.java.simpleName}>()`.")).inject(
            this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is attached here because viewLifecycleOwner exists only once the view has
        // been created.
        attachObserver()
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is configured after super.onViewCreated, so the values set here are the ones
        // the screen shows.
        setupToolbar()
    }
}
