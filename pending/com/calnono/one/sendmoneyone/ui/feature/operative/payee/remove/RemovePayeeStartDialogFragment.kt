/*
 * Starts removing a payee from a dialog, using a view model shared with the rest of the activity.
 * onAttach injects the fields from the application's component. initOperative then collects the
 * view model's state and calls setUp. A SetUpOk result either closes the dialog and broadcasts
 * PayeeRemoved, or moves into the operative flow. A SetUpError result closes the dialog and shows
 * a localized error on the parent fragment.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.remove

import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.type.zenredex.ZenredexType
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.presentation.event.CoreEventBus
import component.ComponentProvider
import events.BusEvent
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import operative.flow.OperativeConfiguration
import tracking2.ScreenTrackers
import app.viewmodel2.ViewModelFactory

class RemovePayeeStartDialogFragment : RalvaRenDialogFragment() {

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var fragmentProvider: ScreenTrackers

    @Inject
    lateinit var coreEventBus: CoreEventBus

    /**
     * Created lazily on first access, so viewModelFactory must already be injected by onAttach
     * before anything reads viewModel.
     */
    private val viewModel: RemovePayeeSharedViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injector among the components exposed by the application
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? SendMoneyFragmentInjector }
            .firstOrNull()
        // Null when the application is not a ComponentProvider or its component is not a
        // SendMoneyFragmentInjector; setup stops here with an exception.
        if (injector == null) {
            val simpleName = SendMoneyFragmentInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // Fills every @Inject field; this must run before viewModel or any injected field is used.
        injector.inject(this)
    }

    override fun initOperative() {
        viewModel.apply {
            // Collection is tied to the view lifecycle, so it is cancelled when the view is
            // destroyed; the collector is launched before setUp is called.
            stateFlow.onEach {
                observeSetUp(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            setUp()
        }
    }

    override fun getOperative(): OperativeConfiguration = OperativeConfiguration(
        isDefaultOperative = false,
        collectors = fragmentProvider.collectors,
        abandonDialogZenredexIds = ZenredexType.ZENREDEX_URL_ABANDON_CANCEL_USUAL_TRANSFER.value,
        successDialogZenredexIds = ZenredexType.ZENREDEX_URL_CANCEL_USUAL_TRANSFER.value
    )

    private fun observeSetUp(event: RemovePayeeSharedViewModel.Event) {
        when (event) {
            is RemovePayeeSharedViewModel.Event.SetUpOk -> handleScaScenario(event.scaScenarioModel)
            is RemovePayeeSharedViewModel.Event.SetUpError -> {
                // Dismissing with state loss allowed also works after the host state has been
                // saved; the error goes to the parent fragment because this dialog is closing.
                this.dismissAllowingStateLoss()
                errorHandler.showGenericError(
                    requireParentFragment(),
                    stringLoader.localize(event.errorMessage)
                )
            }
        }
    }

    private fun handleScaScenario(scaScenarioModel: ScaScenarioModel) {
        if (scaScenarioModel is ScaScenarioModel.NoScaValidation) {
            this.dismissAllowingStateLoss()
            // Falls back to an empty name when infoWrapper, payeeDetail or name is null.
            coreEventBus.trigger(BusEvent.PayeeRemoved(viewModel.infoWrapper?.payeeDetail?.name ?: ""))
        } else {
            // Every scenario other than NoScaValidation continues in the operative flow instead of
            // closing here.
            navigateToOneOperative()
        }
    }
}
