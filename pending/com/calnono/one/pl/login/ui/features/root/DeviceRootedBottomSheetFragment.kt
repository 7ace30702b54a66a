/*
 * Shows the rooted-device warning inside a bottom sheet and turns the user's taps into calls on a
 * shared DeviceRootedViewModel. onAttach injects the fragment from the application's login
 * component, and the view model is then taken from the fragment that hosts the bottom sheet. While
 * the fragment is at least started it collects the view model's state. NotRooted or InfoClosed
 * dismisses the parent sheet. Confirming or closing the sheet both go through setDontShowAgain,
 * which moves the state to InfoClosed, so each path ends in dismissal. The fragment never starts
 * the root check itself and only reacts to the state it receives.
 */
package com.calnono.one.pl.login.ui.features.root

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calnono.one.components.view.bottomsheet.OneBottomSheetFragment
import com.calnono.one.pl.login.ui.databinding.DialogLoginDeviceRootedBinding
import component.ComponentProvider
import login.di.LoginInjector
import util.extensions.logTag
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.logD
import app.intent.IntentNavigator
import shared.SharedDataInterface
import app.viewmodel2.ViewModelFactory
import app.common.view.setDefaultThrottledClickListener

/**
 * The layout id comes from SharedDataInterface; the parent must be both a OneBottomSheetFragment
 * and a BottomSheetDialogFragment, or the casts below throw ClassCastException.
 */
class DeviceRootedBottomSheetFragment : Fragment(SharedDataInterface.dialogLoginDeviceRooted) {

    /**
     * Set in onAttach, before the lazy viewModel is first read in onViewCreated, so the factory is
     * ready when needed.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var phoneDialer: IntentNavigator

    // The view model is shared with the fragment that hosts the bottom sheet.
    private val viewModel: DeviceRootedViewModel by viewModels(
        ownerProducer = { (parentFragment as BottomSheetDialogFragment).requireParentFragment() },
        factoryProducer = { viewModelFactory },
    )

    /**
     * The cast is repeated on every access, so it only works while the fragment is attached to its
     * sheet.
     */
    private val bottomSheet get() = parentFragment as OneBottomSheetFragment<*>

    private lateinit var binding: DialogLoginDeviceRootedBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the login component from the application and injects this fragment.
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? LoginInjector }
            ?: run {
                val simpleName = LoginInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogLoginDeviceRootedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Confirm uses a plain listener, while the call text uses the throttled variant.
        binding.button.setOnClickListener(::onConfirmClick)
        binding.textView3.setDefaultThrottledClickListener(::onCallClick)

        // Closing without confirming stores false, so the warning can appear again on a later
        // check.
        bottomSheet.setCloseListener {
            onSheetDismissed()
        }

        // flowWithLifecycle collects only while STARTED and restarts collection afterwards;
        // because state is a StateFlow, the current value is delivered again on each restart.
        lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(lifecycle).collect(::renderState)
        }
    }

    private fun onConfirmClick(v: View) {
        saveDontShowAgain(v)
    }

    private fun onCallClick(v: View) {
        callCenter(v)
    }

    private fun saveDontShowAgain(v: View) {
        viewModel.setDontShowAgain(binding.checkBox.isChecked)
    }

    private fun callCenter(v: View) {
        phoneDialer.dialPhone("+48 00 000 0000")
    }

    private fun onSheetDismissed() {
        viewModel.setDontShowAgain(false)
    }

    /**
     * Rooted only logs because the layout is already visible; Unknown is the starting value before
     * any check has finished, so nothing is done.
     */
    private fun renderState(state: DeviceRootedViewModel.State) = when (state) {
        DeviceRootedViewModel.State.Rooted -> {
            logD(logTag, "Root detected - dialog is shown")
        }
        DeviceRootedViewModel.State.NotRooted,
        DeviceRootedViewModel.State.InfoClosed,
        -> {
            bottomSheet.dismiss()
        }
        DeviceRootedViewModel.State.Unknown -> Unit
    }
}
