/*
 * Shows a sample screen where switches, text fields and a radio group configure a
 * GenericDialogFragment that is built and shown when a button is clicked. On attach, the fragment
 * finds a HelloWorldFragmentInjector and injects itself. This must happen before viewModel is
 * first read, because the view model is created from the injected viewModelFactory. Once the view
 * exists, the fragment sets switch defaults, wires listeners and observes the view model's buttons
 * layout, which enables or disables the link text field. Each dialog button callback shows a toast
 * from the dialog and then dismisses the dialog itself.
 */
package com.calnono.one.helloworld.ui.feature.sample.dialog.generic

import android.content.Context
import android.content.ContextWrapper
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.calnono.one.helloworld.ui.databinding.FragmentGenericDialogSampleBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment.ButtonsLayout
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import component.ComponentFinder
import component.ComponentProvider
import helloworld.di.HelloWorldFragmentInjector
import app.activity.result.DrawableIds
import app.common.view.setDefaultThrottledClickListener
import app.common.view.showToast
import javax.inject.Inject
import app.logging4.Logger2
import app.resourceids.ResourceIds
import app.resourceids.ViewIds
import app.viewmodel2.ViewModelFactory

class GenericDialogSampleFragment : Fragment(ResourceIds.fragmentGenericDialogSample) {

    /**
     * Filled by inject(this) in onAttach, or by GenericDialogSampleFragmentMembersInjector;
     * reading it before that throws, because it is lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val binding: FragmentGenericDialogSampleBinding by FragmentViewBindingDelegate(this, FragmentGenericDialogSampleBinding::class.java)
    /**
     * Created lazily on first access by calling the factory lambda at that moment, so first access
     * must come after onAttach has injected viewModelFactory.
     */
    private val viewModel: GenericDialogSampleViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // The search stops at the first match: children of the root fragment first, then the
        // context chain. If neither yields the injector, it throws an IllegalStateException and
        // attach fails.
        super.onAttach(context)
        // Bindings are looked up in the fragment hierarchy first, then in the context hierarchy
        (ComponentFinder.rootFragment(this).childFragmentManager.fragments
            .filterNotNull()
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? HelloWorldFragmentInjector }
            ?.also {
                // The lookup result is logged through logError even when the search succeeds.
                Logger2.logError(
                    tag = "DaggerBindings",
                    message = "Binding ${HelloWorldFragmentInjector::class.java.simpleName} found in the Fragment hierarchy: ${it::class.java.simpleName}."
                )
            }
            ?: run {
                Logger2.logError(
                    tag = "DaggerBindings",
                    message = "Binding ${HelloWorldFragmentInjector::class.java.simpleName} not found in the Fragment hierarchy, trying in the Context hierarchy."
                )
                // Walks ctx and its baseContext links while each one is a ContextWrapper, then
                // appends applicationContext to check it last. For example, an activity whose base
                // is not a wrapper yields activity, base, application. The sequence is lazy, so
                // firstOrNull stops at the first match.
                requireContext().let { ctx ->
                    generateSequence(ctx) { (it as? ContextWrapper)?.baseContext }
                        .plus(ctx.applicationContext)
                        .mapNotNull { (it as? ComponentProvider)?.component as? HelloWorldFragmentInjector }
                        .firstOrNull()
                        .also {
                            // The message reads "found ...: Name" on success and "not found ... ."
                            // on failure; a null result then falls through to the throw.
                            Logger2.logError(
                                tag = "DaggerBindings",
                                message = "Binding ${HelloWorldFragmentInjector::class.java.simpleName}${if (it == null) " not" else ""} found in the Context hierarchy${if (it != null) ": ${it::class.java.simpleName}" else "."}"
                            )
                        }
                        ?: throw IllegalStateException("Unable to find bindings for ${HelloWorldFragmentInjector::class.java.simpleName} in the Context hierarchy.")
                }
            })
            .inject(this)
    }

    /**
     * Defaults: close button and cancelable are on, custom illustration and don't-show-again are
     * off. These are set before listeners are attached.
     */
    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButtonSwitch.isChecked = true
        binding.cancelableDialogSwitch.isChecked = true
        binding.customIllustrationSwitch.isChecked = false
        binding.dontShowAgainSwitch.isChecked = false
        bindListeners()
        // LiveData delivers its current value once the view lifecycle is active, so the link field
        // immediately reflects the initial HORIZONTAL state and starts disabled.
        observeButtonsLayout()
    }

    private fun bindListeners() {
        binding.buttonsLayoutGroup.setOnCheckedChangeListener(::onButtonsLayoutChanged)
        binding.showDialogButton.setDefaultThrottledClickListener(::onShowDialogClick)
    }

    /**
     * Checked ids other than the two layout buttons are ignored. Writing currentButtonsLayout
     * updates the LiveData, which in turn runs applyButtonsLayout through the observer.
     */
    private fun onButtonsLayoutChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            ViewIds.horizontalButtonsLayout -> viewModel.currentButtonsLayout =
                CustomGenericDialogFragment.ButtonsLayout.HORIZONTAL

            ViewIds.verticalButtonsLayout -> viewModel.currentButtonsLayout =
                CustomGenericDialogFragment.ButtonsLayout.VERTICAL
        }
    }

    /**
     * The clicked view is not used; every click builds a new dialog.
     */
    private fun onShowDialogClick(@Suppress("UNUSED_PARAMETER") view: android.view.View) {
        showDialog()
    }

    /**
     * Reads every input at click time, so later edits don't affect a dialog that is already shown.
     * Inside apply, `this` is the new dialog, so each callback receives the dialog it belongs to.
     * The image is null when the illustration switch is off.
     */
    private fun showDialog() {
        val dialog = GenericDialogFragment().apply {
            // With auto-dismiss off, each button callback must call dismiss itself.
            dismissOnAction = false // Controlled manually
            showCloseButton = binding.closeButtonSwitch.isChecked
            imageRes = if (binding.customIllustrationSwitch.isChecked) DrawableIds.customIllustration else null
            titleText = binding.titleEditText.text.toString()
            descriptionText = binding.descriptionEditText.text.toString()
            footerText = binding.footerEditText.text.toString()

            buttonsLayout = viewModel.currentButtonsLayout
            positiveText = binding.positiveButtonEditText.text.toString()
            positiveCallback = { onPositiveButtonClicked(this) }
            negativeText = binding.negativeButtonEditText.text.toString()
            negativeCallback = { onNegativeButtonClicked(this) }
            neutralText = binding.linkButtonEditText.text.toString()
            neutralCallback = { onLinkButtonClicked(this) }

            checkboxVisible = binding.dontShowAgainSwitch.isChecked
            checkboxListener = { isChecked -> onDontShowAgainChanged(this, isChecked) }

            isCancelable = binding.cancelableDialogSwitch.isChecked
        }
        // The dialog is attached to the parent fragment manager under the tag
        // "GenericDialogSample".
        dialog.show(
            parentFragmentManager,
            "GenericDialogSample"
        )
    }

    /**
     * with(dialogFragment) runs showToast and dismiss on the dialog rather than on this fragment.
     */
    private fun onPositiveButtonClicked(dialogFragment: GenericDialogFragment) =
        with(dialogFragment) {
            showToast("OnPositiveButtonClicked")
            dismiss()
        }

    private fun onNegativeButtonClicked(dialogFragment: GenericDialogFragment) =
        with(dialogFragment) {
            showToast("OnNegativeButtonClicked")
            dismiss()
        }

    private fun onLinkButtonClicked(dialogFragment: GenericDialogFragment) =
        with(dialogFragment) {
            showToast("OnLinkButtonClicked")
            dismiss()
        }

    /**
     * Only shows a toast; the dialog stays open.
     */
    private fun onDontShowAgainChanged(
        dialogFragment: GenericDialogFragment,
        isChecked: Boolean
    ) = with(dialogFragment) {
        showToast("Don't show again: $isChecked")
    }

    private fun observeButtonsLayout() {
        viewModel.buttonsLayout.observe(viewLifecycleOwner) {
            applyButtonsLayout(layout = it)
        }
    }

    /**
     * The link text field is editable only for VERTICAL and disabled for HORIZONTAL.
     */
    private fun applyButtonsLayout(layout: ButtonsLayout) {
        when (layout) {
            ButtonsLayout.VERTICAL -> {
                binding.linkButtonEditText.isEnabled = true
            }

            ButtonsLayout.HORIZONTAL -> {
                binding.linkButtonEditText.isEnabled = false
            }
        }
    }

    companion object {
        val dialogTag: String = "HelloWorldDialogSampleFragment"
    }
}
