/*
 * Shows a confirmation dialog with a close icon and a confirm button, and reports confirmation
 * only through the onConfirmCallback its caller sets. onAttach injects the fragment from the
 * application's accounts component. onCreateView inflates the layout and sets up the dialog
 * window, and onViewCreated then wires the two buttons.
 */
package com.calnono.one.accounts.ui.feature.beldatix

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.accounts.di.AccountsComponent
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setupDialogBehavior
import app.common.view.setupDialogSize
import app.common.view.setupDialogWindow
import component.ComponentProvider
import com.calnono.one.accounts.ui.R
import com.calnono.one.accounts.ui.databinding.FragmentExternalUrlConfirmationBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate

class ExternalUrlConfirmationDialogFragment() : DialogFragment() {

    private val binding by FragmentViewBindingDelegate(
        this,
        FragmentExternalUrlConfirmationBinding::class.java
    )

    /**
     * Held only in this instance, so a recreated fragment starts with null until a caller sets it
     * again. While it is null, tapping the confirm button does nothing.
     */
    var onConfirmCallback: (() -> Unit)? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Looks up the accounts component exposed by the application and injects this fragment.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? AccountsComponent }
            ?: run {
                val simpleName = AccountsComponent::class.java.simpleName
                // Throws IllegalStateException, which aborts attaching when no AccountsComponent
                // is found.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_external_url_confirmation, container, false)
        // Runs before the view is returned, so the window setup is done before onViewCreated adds
        // listeners.
        setupWindow()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }

    private fun setupListeners() {
        binding.closeImage.setDefaultThrottledClickListener { dismiss() }

        // This does not dismiss the dialog; closing it after confirmation is left to the callback.
        binding.confirmButton.setOnClickListener {
            onConfirmCallback?.invoke()
        }
    }

    /**
     * Both size arguments are 0xffffffff converted with toInt, which evaluates to -1.
     */
    private fun setupWindow() {
        (this as DialogFragment).setupDialogWindow()
        (this as DialogFragment).setupDialogBehavior()
        (this as DialogFragment).setupDialogSize(0xffffffff.toInt(), 0xffffffff.toInt())
    }
}
