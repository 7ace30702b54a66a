/*
 * Shows a dialog that starts the switches step of a standing-order edit. It injects itself from
 * the application component, asks its view model to prepare data, then either navigates into the
 * operative or hands an error to the global handler. initOperative() subscribes to the view
 * model's events before calling setUp(), and getOperative() supplies the step list for the flow.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.switches

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.viewmodel2.ViewModelFactory
import app.resources5.LocalizedStrings
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.switches.EditStandingOrderSwitchesStartViewModel.Event
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import operative.flow.OperativeConfiguration
import component.ComponentProvider
import app.sendmoney.inject2.SendMoneyFragmentInjector
import items.ItemSource
import ui.modalsheet.GenericModalHost

public class EditStandingOrderSwitchesStartDialogFragment : RalvaRenDialogFragment(),
    GenericModalHost {
  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  @Inject
  lateinit var ralvaRenConfig: ItemSource

  @Inject
  override lateinit var resourceProvider: LocalizedStrings

  /**
   * The viewModels delegate is lazy and reads viewModelFactory on first access, so the view model
   * must not be touched before onAttach has injected the fields.
   */
  private val viewModel: EditStandingOrderSwitchesStartViewModel by viewModels {viewModelFactory}

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Looks up the injector among the components exposed by the application
    val injector = sequenceOf(requireContext().applicationContext)
      .map { (it as? ComponentProvider)?.component }
      .filterIsInstance<SendMoneyFragmentInjector>()
      .firstOrNull()
      ?: run {
        // Reached when the application context is not a ComponentProvider or its component is not
        // a SendMoneyFragmentInjector. Attaching then fails instead of leaving the lateinit fields
        // unset.
        val simpleName = SendMoneyFragmentInjector::class.java.simpleName
        throw IllegalStateException(
          "Unable to find bindings for " + simpleName +
              " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
              simpleName + ">()`."
        )
      }
    injector.inject(this)
  }

  override fun initOperative() {
    // Collection starts before setUp() because the shared flow keeps no replay, so an event
    // emitted with no collector would be lost. Collection stops with the view lifecycle.
    viewModel.sharedEvents.onEach(::observeSetUp).launchIn(viewLifecycleOwner.lifecycleScope)
    viewModel.setUp()
  }

  private fun observeSetUp(event: Event) {
    when (event) {
      // LoadOperative comes after a successful set-up whose data is already in the store. On
      // GlobalError the handler gets a dismiss action that closes this dialog, allowing state
      // loss.
      Event.LoadOperative -> navigateToOneOperative()
      is Event.GlobalError -> globalErrorHandler.handleError(
        this,
        event.errorType,
        dismissAction = { dismissAllowingStateLoss() }
      )
    }
  }

  /**
   * The steps are read from ralvaRenConfig.secondItems each time this is called.
   */
  override fun getOperative(): OperativeConfiguration = OperativeConfiguration(
      dorsaVik = true,
      steps = ralvaRenConfig.secondItems,
      showProgressBarStepTitle = true
  )
}
