/*
 * Shows a dialog saying signing is blocked, with one action button whose behaviour depends on a
 * support phone number loaded through a view model shared with the parent fragment. onAttach
 * injects the dependencies from the application component. onViewCreated styles the window, sets
 * the title and close icon, then starts observing state before it asks for the config. If the
 * loaded phone is blank, the button dismisses the dialog and runs closeAction; otherwise it dials
 * the number. closeAction is set by the caller and does nothing by default.
 */
package com.calnono.one.dalvonia.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.dalvonia.DalvoniaLayoutIds
import com.calnono.one.dalvonia.databinding.DialogSignBlockBinding
import com.calnono.one.dalvonia.steps.otp.OperativePhoneConfig
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.strings.StringReplacement
import component.ComponentProvider as ComponentHolder
import app.dalvonia.di.DalvoniaComponentInjector
import javax.inject.Inject
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.intent.IntentNavigator
import app.activity.result.DialogStyles
import app.util.android.StatusBarStyler
import app.util.android.StringUtils2
import app.viewmodel2.ViewModelFactory
import views.onFragmentViewInflated
import app.common.view.setDefaultThrottledClickListener

internal class BlockSignNewDialogFragment : DialogFragment() {

    @Inject
    lateinit var stringLoader: LocalizedStrings
    /**
     * Runs after dismiss() from both the close icon and the blank-phone button, so the host must
     * assign it before those clicks if it wants to react.
     */
    var closeAction: () -> Unit = {}

    @Inject
    lateinit var signCoordinator: IntentNavigator

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val binding by FragmentViewBindingDelegate(this, DialogSignBlockBinding::class.java)

    /**
     * The view model is scoped to requireParentFragment(), so this dialog and its parent share one
     * instance. The dialog must therefore be shown through the parent's child fragment manager, or
     * the call throws.
     */
    private val viewModel: BlockSignDialogViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory },
    )

    override fun onAttach(context: Context) {
        // Injection must finish here, before onViewCreated first reads the lateinit fields or the
        // viewModels factory.
        super.onAttach(context)
        // Looks up the dalvonia injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.component as? DalvoniaComponentInjector }
            ?: run {
                val simpleName = DalvoniaComponentInjector::class.java.simpleName
                // error() throws IllegalStateException, so a missing binding fails at attach time.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(cb(), DialogStyles.dialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(DalvoniaLayoutIds.layoutSignBlock, container, false)
            .also {
                onFragmentViewInflated(this)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background lets only the layout's own shape show, instead of the
        // theme's background.
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        StatusBarStyler.setDialogLightStatusBar(requireDialog(), true)
        binding.titleView.text = stringLoader.getString(ResourceIds2.blockSignTitle)
        // Only the icon uses the throttled listener; the main button gets a plain listener in
        // showPhoneConfig.
        binding.icon.setDefaultThrottledClickListener(::closeOnClick)

        observeSignatureConfig()
        // The load is requested on every onViewCreated, so a recreated view asks for the config
        // again.
        requestConfig()
    }

    private fun requestConfig() {
        viewModel.loadOperativeSignatureConfig()
    }

    private fun observeSignatureConfig() {
        // Only PhoneConfigLoaded changes the UI; any other state is ignored, so the button keeps
        // its layout text and has no listener until a config arrives.
        viewModel.state.collectInLifeCycle(viewLifecycleOwner) { state ->
            when (state) {
                is BlockSignDialogViewModel.UiState.PhoneConfigLoaded -> showPhoneConfig(state.operativePhoneConfig)
                else -> Unit
            }
        }
    }

    private fun showPhoneConfig(operativePhoneConfig: OperativePhoneConfig) {
        when {
            // Each loaded config replaces the button's text and listener, so the latest config
            // decides the action.
            StringUtils2.isBlank(operativePhoneConfig.signatureSupportPhone) -> {
                binding.button.text = stringLoader.getString(ResourceIds2.blockSignCloseButton)
                binding.button.setOnClickListener {
                    dismissAndClose(it)
                }
            }
            else -> {
                // The phone number is put into the call label through a telephone-type
                // StringReplacement.
                binding.button.text = stringLoader.formatString(
                    ResourceIds2.blockSignCallButton,
                    StringReplacement.forTelephone().withText(operativePhoneConfig.signatureSupportPhone)
                )
                binding.button.setOnClickListener {
                    signWithPhone(operativePhoneConfig, it)
                }
            }
        }
    }

    private fun closeOnClick(view: View) {
        dismissAndNotify(view)
    }

    private fun dismissAndNotify(view: View) {
        // The dismissal is requested first, then closeAction runs.
        dismiss()
        closeAction.invoke()
    }

    private fun signWithPhone(operativePhoneConfig: OperativePhoneConfig, view: View) {
        // Dialing leaves the dialog open and does not invoke closeAction.
        signCoordinator.dialPhone(operativePhoneConfig.signatureSupportPhone)
    }

    private fun dismissAndClose(view: View) {
        dismiss()
        closeAction.invoke()
    }
}
