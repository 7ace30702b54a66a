/*
 * Shows a sample screen where the user sets the options for a CustomGenericDialogFragment and then
 * opens it. onAttach finds a HelloWorldFragmentInjector, first among the host fragment's child
 * fragments and then along the context chain, and injects viewModelFactory. The factory must be
 * present before the lazily created view model is first used. onViewCreated sets the form
 * defaults, wires the listeners and observes the buttons layout. Each click builds a new dialog
 * from the form's current values and the view model's current layout.
 */
package com.calnono.one.helloworld.ui.feature.sample.dialog.generic

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import component.ComponentProvider
import component.hostFragment
import helloworld.di.HelloWorldFragmentInjector
import app.common.view.setDefaultThrottledClickListener
import app.common.view.showToast
import kotlin.collections.CollectionsKt as w_2
import app.logging4.Logger2.log
import app.resourceids.ResourceIds
import app.resourceids.ViewIds
import app.viewmodel2.ViewModelFactory
import com.calnono.one.helloworld.ui.databinding.FragmentGenericDialogCustomSampleBinding
import com.calnono.one.helloworld.ui.databinding.LayoutCustomDialogSampleBodyBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment.ButtonsLayout
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment.ButtonsLayout.HORIZONTAL
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment.ButtonsLayout.VERTICAL

class CustomGenericDialogSampleFragment : Fragment(ResourceIds.fragmentGenericDialogCustomSample) {

    private val binding: FragmentGenericDialogCustomSampleBinding by FragmentViewBindingDelegate(
        this,
        FragmentGenericDialogCustomSampleBinding::class.java
    )

    /**
     * The factory lambda runs only on first access, which happens after onAttach has injected
     * viewModelFactory.
     */
    private val viewModel: ButtonsLayoutViewModel by viewModels { viewModelFactory }

    /**
     * Only the two known radio ids change the layout; any other checked id, including the -1 sent
     * when the group is cleared, falls through and is ignored.
     */
    private fun bindListeners() = with(binding) {
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                ViewIds.buttonsLayoutHorizontal -> viewModel.setButtonsLayout(HORIZONTAL)
                ViewIds.buttonsLayoutVertical -> viewModel.setButtonsLayout(VERTICAL)
            }
        }
        button.setDefaultThrottledClickListener(::onShowDialogClick)
    }

    private fun onShowDialogClick(view: View) = with(binding) {
        val dialog = CustomGenericDialogFragment().apply {
            // Each button callback below calls dismiss() itself, while the checkbox callback only
            // shows a toast and leaves the dialog open.
            setDismissOnAction(false)
            setShowCloseButton(switch2.isChecked)

            setContentLayoutRes(ResourceIds.layoutCustomDialogSampleBody)
            setContentInitializer { contentView -> setBodyText(contentView) }

            // The layout is read once when the button is clicked, so changing the radio group
            // later does not change a dialog that is already open.
            setButtonsLayout(viewModel.currentButtonsLayout)

            setPositiveText(editText2.text.toString())
            setPositiveCallback { onPositiveClicked() }
            setNegativeText(editText1.text.toString())
            setNegativeCallback { onNegativeClicked() }
            setNeutralText(editText.text.toString())
            setNeutralCallback { onLinkClicked() }

            setCheckboxVisible(checkBox.isChecked)
            setCheckboxCallback { isCheckboxChecked -> onDontShowAgainChanged(isCheckboxChecked) }
            // Text and switch values are copied here when the button is clicked. Editing the form
            // afterwards does not change this dialog.
            isCancelable = switch1.isChecked
        }
        dialog.show(parentFragmentManager, "GenericDialogSample")
    }

    /**
     * editText3 is read when the dialog runs the content initializer, not when the button was
     * clicked.
     */
    private fun CustomGenericDialogFragment.setBodyText(contentView: View) =
        with(LayoutCustomDialogSampleBodyBinding.bind(contentView)) {
            bodyText.text = binding.editText3.text.toString()
        }

    /**
     * These are extensions on the dialog, so showToast and dismiss() act on the dialog that raised
     * the callback.
     */
    private fun CustomGenericDialogFragment.onPositiveClicked() {
        showToast("OnPositiveButtonClicked", 0)
        dismiss()
    }

    private fun CustomGenericDialogFragment.onNegativeClicked() {
        showToast("OnNegativeButtonClicked", 0)
        dismiss()
    }

    private fun CustomGenericDialogFragment.onLinkClicked() {
        showToast("OnLinkButtonClicked", 0)
        dismiss()
    }

    private fun CustomGenericDialogFragment.onDontShowAgainChanged(isCheckboxChecked: Boolean) {
        showToast("Don't show again: $isCheckboxChecked", 0)
    }

    private fun observeButtonsLayout() {
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so a recreated
        // view does not get duplicate observers.
        viewModel.buttonsLayout.observe(viewLifecycleOwner, ::bindButtonsLayout)
    }

    /**
     * The neutral button text field (editText) can be edited only in VERTICAL; for example,
     * choosing HORIZONTAL disables it.
     */
    private fun bindButtonsLayout(buttonsLayout: ButtonsLayout) = with(binding) {
        when (buttonsLayout) {
            HORIZONTAL -> editText.isEnabled = false
            VERTICAL -> editText.isEnabled = true
        }
    }

    /**
     * Set by injector.inject(this) in onAttach. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks for the injector among the host's child fragments first, then along the context chain.
        val fromFragments = w_2.i0(hostFragment(this).childFragmentManager.fragments)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? HelloWorldFragmentInjector }
        // The context-chain search runs only when no child fragment of the host provided the
        // injector.
        val injector = if (fromFragments == null) {
            log(
                "DaggerBindings",
                "Binding " + HelloWorldFragmentInjector::class.java.simpleName +
                    " not found in the Fragment hierarchy, trying in the Context hierarchy."
            )
            val hostContext = cb()
            // The sequence follows each ContextWrapper's baseContext until it reaches a context
            // that is not a wrapper, then adds the application context last. The first context
            // that provides the injector is used.
            val fromContexts =
                (generateSequence(hostContext) { (it as? ContextWrapper)?.baseContext } + hostContext.applicationContext)
                    .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? HelloWorldFragmentInjector }
            log(
                "DaggerBindings",
                "Binding " + HelloWorldFragmentInjector::class.java.simpleName +
                    (if (fromContexts == null) " not" else "") +
                    " found in the Context hierarchy" +
                    (if (fromContexts != null) ": " + fromContexts.javaClass.simpleName else ".")
            )
            // If no context provides the injector, this throws IllegalStateException and attaching
            // fails.
            checkNotNull(fromContexts) {
                "Unable to find bindings for " + HelloWorldFragmentInjector::class.java.simpleName +
                    " in the Context hierarchy."
            }
        } else {
            log(
                "DaggerBindings",
                "Binding " + HelloWorldFragmentInjector::class.java.simpleName +
                    " found in the Fragment hierarchy: " + fromFragments.javaClass.simpleName + "."
            )
            fromFragments
        }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // These defaults turn on the close button and cancelability and hide the checkbox each
            // time the view is created. They are set before the listeners are bound.
            switch2.isChecked = true
            switch1.isChecked = true
            checkBox.isChecked = false
        }
        bindListeners()
        observeButtonsLayout()
    }

    companion object {
        private val TAG = "HelloWorldCustomDialogSampleFragment"

        /**
         * Returns TAG. Note that show() above uses the separate tag "GenericDialogSample".
         */
        fun getTag(): String = TAG
    }
}
