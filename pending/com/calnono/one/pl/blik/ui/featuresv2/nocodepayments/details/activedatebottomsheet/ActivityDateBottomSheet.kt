/*
 * A bottom sheet that lets the user pick a date for a no-code payment alias and then updates that
 * alias's expiration date. The companion's open places the alias string in the arguments and shows
 * the sheet. onAttach injects the dependencies, onViewCreated resolves the alias through the alias
 * view model and loads it into the sheet's own view model, and the Compose UI renders its months
 * and forwards selections. View-model events then either apply the chosen date, posting a fragment
 * result and dismissing, close the sheet, or show an error popup.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.activedatebottomsheet

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.AliasesViewModel
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.viewmodel.noCodePaymentsViewModels
import com.calnono.one.pl.blik.ui.featuresv2.utils.UpdateLabelBottomSheet
import com.calnono.one.pl.blik.ui.featuresv2.utils.showPopupWindow
import com.calnono.one.pl.ui.extension.withStringLoaderTitle
import com.calnono.one.presentation.delegate.collectInLifeCycle
import component.ComponentProvider
import app.viewmodel2.ViewModelFactory
import app.ids3.IconKeys
import app.blik.injection.BlikComponent
import javax.inject.Inject
import app.logging4.Logger2 as Logger
import options.BottomSheetOptions
import app.resources5.LocalizedStrings
import resources.ResourceIds

class ActivityDateBottomSheet : BottomSheet() {
    // region Properties
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var noCodePaymentsFactory: AliasesViewModel.SharedAliasesViewModelFactory

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    /**
     * Holds the popup currently on screen so that a new popup or the popup's close button can
     * dismiss it.
     */
    private var popupWindow: PopupWindow? = null

    private val activityDateViewModel: ActivityDateViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Resolved through the noCodePaymentsViewModels delegate, whose parameter is passed to the
     * injected factory's create; this is the model that looks up aliases and receives the
     * expiration update.
     */
    private val noCodePaymentsViewModel: AliasesViewModel by noCodePaymentsViewModels {
        noCodePaymentsFactory.create(it)
    }
    // endregion

    // region Lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look up the Blik component among the application's component providers
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? BlikComponent }
        // Throws IllegalStateException with the lambda's message when no application-level
        // provider yields a BlikComponent; injection must finish before any lateinit field is
        // read.
        checkNotNull(component) {
            val simpleName = BlikComponent::class.java.simpleName
            "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
        }.inject(this)
        // Must run after inject, because the loader title is read from the injected
        // resourceProvider.
        config = (BottomSheetOptions().withStringLoaderTitle(resourceProvider))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val alias = requireArguments().getString(ACTIVE_ALIAS_ARGUMENT)
        // Both a missing argument and an alias that findAlias cannot match make the activeAlias
        // chain below throw IllegalArgumentException.
        val activeAlias: OcAliasesActiveModel? = alias?.let { noCodePaymentsViewModel.findAlias(it) }
        activeAlias?.let { activityDateViewModel.loadAlias(it) }
            ?: throw IllegalArgumentException("No active alias argument passed")

        // Collection is bound to the view lifecycle, so events are only handled while the view
        // exists.
        activityDateViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
    }
    // endregion

    // region Setup
    override val ui: BottomSheetConfig
        get() = BottomSheetConfig.Compose {
            val state by activityDateViewModel.uiState.collectAsStateWithLifecycle()

            // Keyed on isLoading, so uiEffect runs again each time the loading flag changes, not
            // on every recomposition.
            LaunchedEffect(state.isLoading) {
                uiEffect(state)
            }

            ActivityDateLayout(
                resourceProvider = resourceProvider,
                months = state.months,
                selectedIndex = state.selectedIndex,
                onSelectIndex = { index ->
                    activityDateViewModel.selectIndex(index)
                }
            )
        }
    // endregion

    // region Implementation
    private fun handleEvent(event: ActivityDateViewEvent) {
        when (event) {
            is ActivityDateViewEvent.Confirm -> {
                // The id comes from the alias loaded in onViewCreated, not from the event, which
                // carries only the date.
                val alias = activityDateViewModel.aliasId()
                noCodePaymentsViewModel.updateExpirationDate(alias, event.date)

                // The bundle is empty, so a listener on this key learns only that an update was
                // requested.
                setFragmentResult(
                    requestKey = "alias_expiration_update_request_key",
                    result = bundleOf()
                )

                dismiss()
            }

            ActivityDateViewEvent.Dismiss -> {
                dismiss()
            }

            ActivityDateViewEvent.ShowError -> {
                showErrorPopup()
            }
        }
    }

    private fun showErrorPopup() {
        showPopup(
            title = ResourceIds.errorPopupTitle,
            text = ResourceIds.errorPopupMessage,
            icon = IconKeys.errorIcon
        )
    }

    private fun showPopup(
        title: Int?,
        text: Int,
        icon: Int
    ) {
        // Dismisses any earlier popup before creating a new one, so at most one stays open and its
        // reference is replaced.
        popupWindow?.dismiss()
        popupWindow = showPopupWindow(
            view = requireView(),
            title = title?.let(resourceProvider::getString),
            message = text.let(resourceProvider::getString),
            imageIcon = icon,
            onCloseClick = {
                Logger.log("[BLIK_BEFORE] Close button")
                popupWindow?.dismiss()
            }
        )
    }
    // endregion

    companion object {
        private const val ACTIVE_ALIAS_ARGUMENT = "active_alias_argument"

        /**
         * The alias travels in the fragment arguments, which are kept when the fragment is
         * recreated, so onViewCreated can still read it.
         */
        fun open(fragmentManager: FragmentManager, alias: String) {
            val dialog = ActivityDateBottomSheet()
            dialog.arguments = bundleOf(
                ACTIVE_ALIAS_ARGUMENT to alias
            )
            dialog.show(fragmentManager, UpdateLabelBottomSheet::class.simpleName)
        }
    }
}
