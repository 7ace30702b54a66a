/*
 * Shows a bottom sheet that lists customer contexts and lets the user switch the active one.
 * Dependencies are injected in onAttach. onViewCreated then builds the list adapter and starts two
 * lifecycle-bound collectors, one for the view model's state and one for its effects. Only after
 * that does it ask the view model to load the list and log analytics. A loaded state fills the
 * adapter and may show a "more" link that swaps in the full list. Selecting an entry either closes
 * the sheet or asks the view model to activate it, and every resulting effect ends by dismissing
 * the sheet.
 */
package com.calnono.one.pl.customer.ui.feature.context

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import views.configureAccessibility
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.setVisible
import app.customer.CustomerContextModel
import app.refresh.Refreshable
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calnono.one.components.view.button.OneLinkView
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.customer.tracker.CustomerContextTag.CustomerContextAnalytic
import com.calnono.one.pl.customer.tracker.CustomerContextTag.CustomerContextListAnalytic
import com.calnono.one.pl.customer.ui.R
import com.calnono.one.pl.customer.ui.databinding.FragmentBottomSheetCustomerContextBinding
import com.calnono.one.pl.customer.ui.feature.context.CustomerContextBottomSheetViewModel.Event
import com.calnono.one.pl.customer.ui.feature.context.CustomerContextBottomSheetViewModel.State
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.strings.StringReplacement
import customer.context.CustomerContextAdapter
import customer.injection.CustomerContextInjector
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CustomerContextBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var navigator: NavigationCommands

    /**
     * Both Refreshable fields have the same type and are cleared one after the other when a
     * context is activated.
     */
    @Inject
    lateinit var sessionCleaner: Refreshable

    @Inject
    lateinit var logoutManager: Refreshable

    private val binding by FragmentViewBindingDelegate(this, FragmentBottomSheetCustomerContextBinding::class.java)
    /**
     * The view model is created lazily with viewModelFactory, so it must first be read after
     * onAttach has injected the factory; the first read happens in onViewCreated.
     */
    private val viewModel by viewModels<CustomerContextBottomSheetViewModel> { viewModelFactory }

    /**
     * The adapter is created once per fragment instance in setupList, and the isInitialized guard
     * reuses it when the view is created again.
     */
    private lateinit var adapter: CustomerContextAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The application context must be a ComponentProvider whose component is a
        // CustomerContextInjector; otherwise error() throws IllegalStateException during attach,
        // before any lateinit field is used.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? CustomerContextInjector }
            ?: error(
                "Unable to find bindings for " + CustomerContextInjector::class.java.simpleName + " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" + CustomerContextInjector::class.java.simpleName + ">()`."
            )
        injector.inject(this)
    }

    override fun getTheme(): Int = R.style.CustomerContextBottomSheetTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built with the theme from getTheme, and its title is set from a string
        // resource.
        return object : BottomSheetDialog(requireContext(), theme) {}.apply {
            // Initialises the dialog's bottom sheet behavior
            behavior
            setTitle(R.string.one_change_context)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_bottom_sheet_customer_context, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = true
        setupList()

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, then
        // suspends and restarts collection as the sheet goes to the background and returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(::renderState)
                .collect()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .effects
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(::renderEvent)
                .collect()
        }
        // The load is requested after both collectors are launched, and again every time the view
        // is created.
        viewModel.loadCustomerContextList()
        analytics.trackEvent(
            eventAction = CustomerContextAnalytic.Event.UNFOLD_LIST.eventName,
            eventCategory = CustomerContextAnalytic.CUSTOMER_CONTEXT.screenName
        )
        analytics.trackScreen(CustomerContextListAnalytic.CUSTOMER_CONTEXT_LIST.screenName)
    }

    private fun renderState(state: State?) {
        // Null or any other state leaves the list untouched.
        when (state) {
            is State.OnLoadCustomerContextList -> {
                submitContexts(state.contextList, state.showMoreContext)
            }

            else -> {}
        }
    }

    private fun renderEvent(event: Event) {
        when (val effect = event) {
            is Event.OnActiveCustomerContext -> {
                // Both refreshables are cleared before the full reload is requested.
                sessionCleaner.clear()
                logoutManager.clear()
                navigator.reload(DorsaVikType.FULL_RELOAD)
            }

            is Event.GlobalError -> errorHandler.handleError(this, effect.errorType)
        }
        // Every effect, success or error, closes the sheet; dismissAllowingStateLoss does not
        // throw if the fragment state was already saved.
        dismissAllowingStateLoss()
    }

    private fun submitContexts(
        contextList: List<CustomerContextModel>,
        showMoreContext: Boolean
    ) {
        adapter.submitList(contextList)
        bindShowMore(showMoreContext)
    }

    /**
     * For example, if hiddenContextCount is 3, the link shows the more_customer_contexts string
     * formatted with 3; when showMoreContext is false, the link is hidden but still gets the click
     * action.
     */
    private fun bindShowMore(showMoreContext: Boolean) = with(binding.actionLink) {
        if (showMoreContext) {
            textToShow = stringProvider.formatString(
                id = R.string.more_customer_contexts,
                replacement = StringReplacement.forNumber().withNumber(viewModel.hiddenContextCount)
            )
            setVisible()
        } else {
            setGone()
        }
        clickAction = {
            onShowAllClicked(this@with)
        }
    }

    /**
     * The link hides itself, the list gets 180 px of bottom padding, and the adapter is given the
     * view model's complete customerContextList in place of the shortened one.
     */
    private fun onShowAllClicked(view: OneLinkView) {
        view.setGone()
        binding.contextList.setPadding(0, 0, 0, 180)
        adapter.submitList(viewModel.customerContextList)
        analytics.trackEvent(
            eventAction = CustomerContextListAnalytic.Event.CLICK_SHOW_ALL_CONTEXT.eventName,
            eventCategory = CustomerContextListAnalytic.CUSTOMER_CONTEXT_LIST.screenName
        )
    }

    private fun setupList() = with(binding) {
        // The avatar image acts as the cancel control, with a throttled listener, and its
        // accessibility setup refers to the context list.
        avatarImage.setDefaultThrottledClickListener(::onCancelClicked)
        avatarImage.configureAccessibility(
            optionalContent = contextList
        )
        // Without this guard, a second view creation would replace the adapter that submitContexts
        // and onShowAllClicked write to.
        if (!this@CustomerContextBottomSheetDialogFragment::adapter.isInitialized) {
            adapter = CustomerContextAdapter(
                localizedStrings = stringProvider,
                onItemClick = ::onContextSelected
            )
            contextList.adapter = adapter
        }
    }

    private fun onCancelClicked(view: View) {
        analytics.trackEvent(
            eventAction = CustomerContextListAnalytic.Event.CLICK_CANCEL.eventName,
            eventCategory = CustomerContextListAnalytic.CUSTOMER_CONTEXT_LIST.screenName
        )
        dismissAllowingStateLoss()
    }

    private fun onContextSelected(position: Int) {
        // isSameContextSelected is true only when some entry has isSelected set and its ownerId
        // equals the value the adapter passed. For example, if the selected entry has ownerId 7
        // and the value is 7, the sheet just closes. With no selected entry, every click counts as
        // a new selection.
        val activeContext = viewModel.customerContextList.firstOrNull { it.isSelected }
        val isSameContextSelected = activeContext != null && position == activeContext.ownerId
        analytics.trackEvent(
            eventAction = if (isSameContextSelected) {
                CustomerContextListAnalytic.Event.SELECT_SAME_CONTEXT.eventName
            } else {
                CustomerContextListAnalytic.Event.SELECT_NEW_CONTEXT.eventName
            },
            eventCategory = CustomerContextListAnalytic.CUSTOMER_CONTEXT_LIST.screenName
        )
        if (isSameContextSelected) {
            dismissAllowingStateLoss()
        } else {
            // Activation runs in the view model, and its outcome comes back as an Event handled by
            // renderEvent.
            viewModel.activateCustomerContext(position)
        }
    }
}
