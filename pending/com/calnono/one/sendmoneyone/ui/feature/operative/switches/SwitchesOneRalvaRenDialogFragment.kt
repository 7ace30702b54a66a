/*
 * Hosts the switches transfer flow as a dialog and drives it from a view model shared across the
 * activity. On attach the fragment injects its own fields from the application's component. Once
 * its view exists, it subscribes to the view model's events and asks it to set up, passing whether
 * the alerts screen is already in the back stack. A loaded setup with an origin account goes on to
 * load destination accounts, and one without it goes to navigateToOneOperative. Errors close the
 * dialog and show a generic dialog on the parent fragment instead.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches

import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.type.zenredex.ZenredexType
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.containsScreen
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import component.ComponentProvider
import app.sendmoney.mapping.CountryErrorMapper
import app.sca.errors.ErrorState
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.modalsheet.GenericModalHost
import modal.ModalSheetMapper
import operative.flow.OperativeConfiguration
import sendmoney.switches2.SwitchesOneStepProvider
import app.resources5.LocalizedStrings
import transfer.model2.SwitchesSetUpModel
import app.viewmodel2.ViewModelFactory

class SwitchesOneRalvaRenDialogFragment : RalvaRenDialogFragment(),
    GenericModalHost {

    /**
     * Starts true and is rewritten by handleSetUpModel, becoming true again whenever the loaded
     * model has no origin account. getOperative passes it to buildSteps, so the steps it builds
     * depend on whether setup has already loaded when getOperative is read.
     */
    private var isSetUpPending = true

    @Inject
    override lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var coreFragmentProvider: ScreenProvider

    @Inject
    lateinit var fragmentProvider: SwitchesOneStepProvider

    @Inject
    lateinit var sendMoneyErrorHandler: CountryErrorMapper

    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance and
     * its events. The factory lambda reads viewModelFactory only on first access, which is why
     * injection in onAttach must come first.
     */
    private val sharedViewModel: SwitchesOneSharedViewModel by activityViewModels(
        factoryProducer = { viewModelFactory }
    )

    /**
     * Evaluated once, on first read in onFragmentViewCreated, and never re-checked afterwards.
     * Later back stack changes do not alter the value passed to setUp.
     */
    private val fromBackStack by lazy {
        navigator.backStack.containsScreen(coreFragmentProvider.alertsScreen)
    }

    override fun getOperative(): OperativeConfiguration {
        return OperativeConfiguration(
            showCloseButton = true,
            useCaseZenredexDismiss = ZenredexType.ZENREDEX_URL_ABANDON_SWITCHES_GENERIC.value,
            useCaseZenredexRate = ZenredexType.ZENREDEX_URL_SWITCHES.value,
            lordaTixConfig = LordaTixSectionType.SEND_MONEY_SWITCHES_SECTION_ID.sectionId,
            screenTracker = SendMoneyTrackerTag.SwitchesOperative.HOME.screenName,
            operativeSteps = fragmentProvider.buildSteps(isSetUpPending = isSetUpPending),
            trackScreen = true
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onFragmentViewCreated, because that method reads sharedViewModel,
        // fromBackStack and through them the lateinit fields. Reading an unset lateinit field
        // throws.
        injectFragment()
    }

    override fun onFragmentViewCreated() {
        with(sharedViewModel) {
            // Collection is bound to viewLifecycleOwner's scope and stops when the view is
            // destroyed. It is launched before setUp is called.
            eventsFlow
                .onEach(this@SwitchesOneRalvaRenDialogFragment::observeSetUp)
                .launchIn(viewLifecycleOwner.lifecycleScope)
            setUp(fromBackStack)
        }
    }

    private fun observeSetUp(event: Event) {
        // Each event type leads to exactly one handler. Finish and an empty setup both end in
        // navigateToOneOperative.
        when (event) {
            is Event.SetUpLoaded -> handleSetUpModel(event.model)
            is Event.Finish -> navigateToOneOperative()
            is Event.GlobalError -> showGlobalError(event.type)
            is Event.Error -> navigateFromEvent(event)
        }
    }

    private fun handleSetUpModel(transferSetUpModel: SwitchesSetUpModel) {
        // For example, a model with an origin account sets the flag to false and loads destination
        // accounts. A model whose origin account is null sets it to true and navigates on without
        // loading them.
        isSetUpPending = transferSetUpModel.originAccountModel == null
        if (transferSetUpModel.originAccountModel != null) {
            sharedViewModel.loadDestinationAccounts()
        } else {
            navigateToOneOperative()
        }
    }

    private fun navigateFromEvent(event: Event.Error) {
        // The dialog is dismissed before the error is shown, even if its state has already been
        // saved. requireParentFragment then throws if this dialog has no parent fragment.
        dismissAllowingStateLoss()

        event.error.let { error ->
            when (error) {
                is ErrorState.CountryError -> {
                    // Country errors get their dialog content from CountryErrorMapper, and every
                    // other ErrorState is converted by ModalSheetMapper.toModal.
                    with(sendMoneyErrorHandler.getCountryErrorInfo(error.countryError)) {
                        requireParentFragment().showGenericDialog(this)
                    }
                }
                else -> {
                    ModalSheetMapper.toModal(error).let { modal ->
                        requireParentFragment().showGenericDialog(modal)
                    }
                }
            }
        }
    }

    // Finds the injector exposed by the application's component and injects this fragment
    private fun injectFragment() {
        // The sequence holds only the application context. The lookup succeeds only when that
        // context is a ComponentProvider whose component is a SendMoneyFragmentInjector. In every
        // other case error() throws IllegalStateException with the message below.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.getComponent() as? SendMoneyFragmentInjector }
            ?: error(
                "Unable to find bindings for " + SendMoneyFragmentInjector::class.java.simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    SendMoneyFragmentInjector::class.java.simpleName + ">()`."
            )
        injector.inject(this)
    }

}
