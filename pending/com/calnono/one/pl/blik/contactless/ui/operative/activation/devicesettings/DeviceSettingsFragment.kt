/*
 * Shows a Compose checklist of device conditions and sends the user to the matching system
 * settings screen for the default contactless payment app, NFC or screen lock. Dagger fields are
 * injected in onAttach, before the view model is created, the toolbar is set up or any state is
 * read. Each onResume asks the view model to check the conditions again, so changes made in system
 * settings show up when the user returns. When the view model emits IsMet, the fragment moves the
 * flow to the registration step. Back goes to the landing page step.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.devicesettings

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.nfc.cardemulation.CardEmulation
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeViewController
import com.calnono.one.pl.blik.contactless.ui.operative.activation.landingpage.LandingPageFragment
import com.calnono.one.pl.blik.contactless.ui.operative.activation.registration.RegistrationFragment
import com.calnono.one.pl.ui.extension.setupGenericToolbar
import com.calnono.one.pl.ui.extension.setAccessibilityPaneTitle
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import component.ComponentProvider
import devicesettings.DeviceSettingsScreen
import app.common.view.setGone
import app.blik.di.BlikInjector
import javax.inject.Inject
import app.ui.lifecycle.BackPressHandler
import logging.Logger
import app.modal.ModalDialogs
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.stepper.Step
import app.stepper.StepImpl
import theme.FlameTheme

class DeviceSettingsFragment :
    ComposeFragment(),
    Step,
    BackPressHandler {

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily from the injected factory, so it must not be touched before onAttach has run
     * inject.
     */
    private val viewModel: DeviceSettingsViewModel by viewModels { viewModelFactory }

    // The operative controller is shared through the host's view model store
    private val controller: OperativeView by operativeViewController(
        this,
        { cb().viewModelStore },
        { cb().defaultViewModelProviderFactory }
    )

    /**
     * In closable mode, back returns to the landing page step and close opens a confirmation modal
     * through the shared controller. The progress bar is also hidden so that no loading indicator
     * stays on screen.
     */
    private fun setupToolbar() {
        toolbarManager.run {
            applyClosableMode()
            getToolbar()?.run {
                setTitle(resourceProvider.getString(ResourceIds.blik_pl_mobiletowns_truefication_payment_device_settings_title))
                setBackButtonContentDescription(resourceProvider.getString(ResourceIds.toolbar_back_button_content_description))
                setInfoIconVisible()
                setBackClickListener(this@DeviceSettingsFragment) {
                    Logger.i("[BLIK_C] Back button")
                    controller.goToStep(
                        StepImpl(LandingPageFragment::class.java, null, null, true, true)
                    )
                }
                setCloseClickListener(this@DeviceSettingsFragment) {
                    Logger.i("[BLIK_C] Close button")
                    ModalDialogs.showConfirmationModal(this@DeviceSettingsFragment, controller, resourceProvider)
                }
                this.setupGenericToolbar()
            }
        }
        progressBarHolder.progressBar?.setGone()
    }

    /**
     * Sends the user to the same landing page step as the toolbar back button and always returns
     * true.
     */
    override fun handlesBackPress(): Boolean {
        controller.goToStep(
            StepImpl(LandingPageFragment::class.java, null, null, true, true)
        )
        return true
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Reads the state lifecycle-aware, so the screen recomposes whenever the view model
        // publishes a new deviceSettingCondition.
        val deviceSettingCondition =
            viewModel.state.collectAsStateWithLifecycle().value.deviceSettingCondition
        DeviceSettingsScreen(
            deviceSettingCondition = deviceSettingCondition,
            onPaymentClicked = { openContactlessPaymentSettings() },
            onNfcClicked = { openNfcSettings() },
            onPasswordClicked = { openPasswordSettings() },
        )
    }

    /**
     * Does nothing when the fragment has no activity, because activity?.let skips the block on
     * null. The other two settings openers behave the same way.
     */
    private fun openNfcSettings() {
        activity?.let {
            val intent = Intent(Settings.ACTION_NFC_SETTINGS)
            it.startActivity(intent)
        }
    }

    private fun openContactlessPaymentSettings() {
        activity?.let {
            // This intent asks the user to make a service the default for the payment category.
            val intent = Intent(CardEmulation.ACTION_CHANGE_DEFAULT)
            intent.putExtra(
                CardEmulation.EXTRA_CATEGORY,
                CardEmulation.CATEGORY_PAYMENT
            )

            // The two-argument ComponentName takes its package from the activity and uses
            // selectedPaymentAppName as the class name. That service must therefore belong to this
            // app's own package.
            val component = ComponentName(it, viewModel.selectedPaymentAppName)
            intent.putExtra(
                CardEmulation.EXTRA_SERVICE_COMPONENT,
                component
            )
            it.startActivity(intent)
        }
    }

    private fun openPasswordSettings() {
        activity?.let {
            // Opens the system screen for setting a device password or screen lock.
            val intent = Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD)
            it.startActivity(intent)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the Blik component exposed by the application
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .firstOrNull { it is BlikInjector } as BlikInjector?
        if (injector == null) {
            // Reached when the application is not a ComponentProvider or its component is not a
            // BlikInjector. Every injected field would stay uninitialized, so the code fails early
            // with setup instructions.
            val simpleName = BlikInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Fills the lateinit fields. onViewCreated and onResume read them later, so this call must
        // stay in onAttach.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Checking on every resume picks up changes made in system settings. For example, after
        // the user turns NFC on and comes back, the condition updates.
        viewModel.checkDeviceCondition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setAccessibilityPaneTitle(resourceProvider.getString(ResourceIds.blik_pl_mobiletowns_truefication_payment_device_settings_title))
        setupToolbar()
        // Collecting with viewLifecycleOwner stops event handling once the view is destroyed.
        // Navigation then cannot run against a torn-down view.
        viewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
    }

    private fun handleEvent(event: DeviceSettingsViewModel.Event) {
        // IsMet is the only event handled, and it sends the flow on to the registration step.
        when (event) {
            is DeviceSettingsViewModel.Event.IsMet -> {
                controller.goToStep(
                    StepImpl(RegistrationFragment::class.java, null, null, true, true)
                )
            }
        }
    }
}
