/*
 * Shows a Compose screen where the user picks one loan from a list and then continues the
 * operative flow. Dagger injection runs in onAttach, before anything reads the injected fields;
 * the activity-scoped shared view model is created lazily from the injected factory. Once the view
 * exists, the fragment collects the view model's one-off effects and routes each one to a
 * reaction: advance the operative controller, show an error, or toggle the loader. UI renders
 * uiState as a header, an optional error row and one selectable item per loan. Clicking a loan or
 * Continue sends an event back to the view model, and onResume rebuilds the top bar.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.selection

import flame.selector.AnnotatedAccessibilityBuilder
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.utils.joinSentences
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleGlobalError
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.DalroTorSharedComposeViewModel
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.SelectionEvent
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.ViewModelEvent
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.ViewModelEvent.ErrorEvent
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.ViewModelEvent.GlobalErrorEvent
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.ViewModelEvent.LoadingEvent
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.ViewModelEvent.OkSetUpEvent
import com.calnono.one.dalvonia.controller.OperativeController
import com.calnono.one.dalvonia.controller.operativeViewModels
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.strings.StringReplacement
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement as ComposeStringReplacement
import com.dorrebex.android.toolkit.contentView
import components.loanSelectableOperativeProductItem
import app.loans.di.LoansInjector
import app.amortization2.ScaResult
import com.dorrebex.android.toolkit.bottomsheet.hide
import extensions.toFormattedAmount
import app.viewmodel2.ViewModelFactory
import component.ComponentProvider
import app.mybusiness.api.ApiComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import localization.ResourceProvider
import localization.Strings
import navigation.closeOperative
import navigation.configureTopBar
import progressbar.holder.FlameProgressBarHolder
import textutils.asAnnotatedString
import accessibility.color
import accessibility.toAnnotatedString
import theme.FlameTheme

class DalroTorSelectionComposeFragment : ComposeFragment(), ApiComponent {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var progressBarHolder: FlameProgressBarHolder

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Scoped to the activity and built with the injected factory; the delegate is lazy, so the
     * first access must come after onAttach has injected viewModelFactory.
     */
    private val sharedViewModel: DalroTorSharedComposeViewModel by
    activityViewModels { viewModelFactory }

    // The operative controller is shared with the hosting activity
    private val operativeController: OperativeController by operativeViewModels(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Maps each effect to one action: OkSetUpEvent moves the operative controller to its next
     * step, errors go to the handlers, and LoadingEvent shows or hides the loader.
     */
    private fun renderSetUpEvent(event: ViewModelEvent) {
        when (event) {
            is OkSetUpEvent -> operativeController.next()
            is ErrorEvent -> handleError(event.amortizationError)
            is GlobalErrorEvent -> errorHandler.handleGlobalError(this, event.errorType)
            is LoadingEvent -> setLoadingVisible(event.visible)
        }
    }

    private fun handleError(error: ScaResult) {
        // Only a ServiceError shows the generic error with its message; any other ScaResult is
        // ignored here.
        if (error is ScaResult.ServiceError) {
            errorHandler.showOneGenericError(this, error.message)
        }
    }

    private fun setLoadingVisible(state: Boolean) {
        if (state) loadingFragmentManager.showLoading(this) else loadingFragmentManager.hideLoading(
            this
        )
    }

    private fun setupTopBar() {
        // The progress bar is optional on the holder, so nothing happens if none is attached.
        progressBarHolder.progressBar?.hide()
        val contentDescription = buildSubtitle(Strings.selectionTitle)
        // The close button is hidden, the button click closes the operative, and the accessibility
        // description is the title joined with the loan alias and balance.
        topBarManager.configureTopBar(
            fragment = this,
            title = resourceProvider.getString(Strings.selectionTitle),
            onButtonClick = { closeOperative(resourceProvider) },
            contentDescription = contentDescription,
            showCloseButton = false
        )
    }

    private fun buildSubtitle(titleId: Int): String {
        // For example, a title "A" and a formatted description "B" give "A. B", because the two
        // parts are joined with a period and a space.
        val title = resourceProvider.getString(titleId)
        val date = resourceProvider.formatString(
            Strings.topBarDescription,
            StringReplacement.forValue().withText(operativeController.loanModel.alias),
            StringReplacement.forValue().withText(operativeController.loanModel.balance)
        )
        return "$title. $date"
    }

    private fun attachObservers() {
        // Only ViewModelEvent values pass the filter; collection runs in the view lifecycle scope,
        // so it stops when the view is destroyed and restarts with each new view.
        sharedViewModel.effects.filterIsInstance<ViewModelEvent>()
            .onEach(::renderSetUpEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val lazyListState = rememberLazyListState()
        val focusManager = LocalFocusManager.current
        val viewState = sharedViewModel.uiState.collectAsStateWithLifecycle()

        // The lambda reads viewState.value when it is clicked, not when it is remembered, so it
        // sends whichever loan is selected at that moment (possibly null) and then force-clears
        // focus.
        val onContinueClicked = remember(this, viewState, focusManager) {
            fun() {
                sharedViewModel.onEvent(SelectionEvent.ContinueClicked(viewState.value.loanModel))
                focusManager.clearFocus(force = true)
            }
        }

        contentView(
            onContinueClick = onContinueClicked,
            theme = theme
        ) {
            LazyColumn(
                modifier = Modifier
                    .weight(1f),
                state = lazyListState,
                verticalArrangement = Arrangement.spacedBy(theme.spacing.items),
            ) {
                item {
                    Text(
                        text = resourceProvider.getString(Strings.selectionHeader)
                            .toAnnotatedString(),
                        style = theme.decision.body(true)
                            .color(Color(theme.color.text))
                    )
                }

                // When shown, the error row sits right after the header at index 1, which is the
                // index the LaunchedEffect below scrolls to.
                if (viewState.value.isSelectOptionErrorVisible) {
                    item { ErrorItem() }
                }

                val loans = viewState.value.loans

                // Items are keyed by loanId so they keep their identity when the list changes;
                // LazyColumn requires these keys to be unique.
                items(
                    count = loans.size,
                    key = { loans[it].loanId }
                ) {
                    val loan = loans[it]
                    val selectedLoan = viewState.value.loanModel
                    // Gives a 1-based position for accessibility: the third of five loans yields
                    // 3, and the list size yields 5, both passed to the itemPosition string.
                    val indexed = viewState.value.loans.indexOf(loan) + 1
                    // Compares ids rather than objects; with no loan selected, selectedLoan is
                    // null and the comparison is false for every item.
                    val productSelected = selectedLoan?.loanId == loan.loanId


                    // A null alias or contract becomes an empty string. The balance is formatted
                    // as text at three-quarter scale and used as the disabled state description.
                    val accessibilityState = AnnotatedAccessibilityBuilder().apply {
                        setDefaultContentDescription(loan.alias.orEmpty().asAnnotatedString())
                        setDisabledContentDescription(loan.contract.orEmpty())
                        setLogoContentDescription(
                            StringLoader.getString(Strings.productLogoDescription).toString()
                        )
                        setDisabledStateDescription(
                            loan.balance.toFormattedAmount(
                                currencyFormat = CurrencyFormat.TEXT,
                                typeScale = TypeScale.THREE_QUARTERS_SCALED
                            ).toAnnotatedString()
                        )
                    }.build()


                    // Remembered per loan, so each item keeps a stable click handler that reports
                    // its own loan as LoanSelected.
                    val onItemClicked = remember(this@DalroTorSelectionComposeFragment, loan) {
                        fun() { sharedViewModel.onEvent(SelectionEvent.LoanSelected(loan)) }
                    }

                    loanSelectableOperativeProductItem(
                        loan = accessibilityState,
                        onSelected = onItemClicked,
                        isSelected = viewState.value.loanModel?.loanId == loan.loanId,
                        contentDescription = joinSentences(
                            "${
                                StringLoader.getString(
                                    Strings.itemPosition,
                                    arrayOf(ComposeStringReplacement.number().withInt(indexed),
                                    ComposeStringReplacement.number().withInt(viewState.value.loans.size))
                                )
                            }, ${
                                StringLoader
                                    .getString(
                                        if (productSelected)
                                            Strings.selected
                                        else
                                            Strings.notSelected

                                    )
                            }"
                        ),
                        theme = theme
                    )
                }
            }

            // Relaunches whenever the error flag changes, but scrolls only when it becomes true,
            // so the error row is brought into view and hiding it causes no scroll.
            LaunchedEffect(viewState.value.isSelectOptionErrorVisible) {
                if (viewState.value.isSelectOptionErrorVisible) {
                    lazyListState.scrollToItem(1)
                }
            }
        }
    }

    /*
    * AndroidX Components
    * */

    override fun onAttach(context: Context) {
        // Looks up the injector through the application's ComponentProvider. If the application
        // context is not a provider, or the component is not a LoansInjector, error() throws
        // IllegalStateException instead of leaving the injected fields unset.
        super.onAttach(context)
        (requireContext().applicationContext as? ComponentProvider)
            ?.provideComponent()
            .let { it as? LoansInjector
                ?: error("Unable to find bindings for ${LoansInjector::class.java.simpleName} in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<${LoansInjector::class.java.simpleName}>()`.") }
            .inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from a later step restores its title
        // and hides the progress bar again.
        setupTopBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers start here because viewLifecycleOwner is available only once the view has been
        // created.
        this.attachObservers()
    }

}
