/*
 * Shows a full-screen, transparent, non-cancelable dialog that runs start-up steps through a view
 * model shared with the host activity. Dependencies come from the application's component in
 * onAttach, and the window is styled before the view is inflated. Once the view exists, the
 * fragment listens for view model events and asks for the next step; a DismissDialog event closes
 * it.
 */
package com.calnono.one.evtarix.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.squareup.anvil.annotations.ContributesMultibinding
import component.ComponentProvider as ComponentHolder
import util.extensions.logTag
import viewextensions.setupDialogFragment as setupDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.logging4.Logger2.log
import injection.config.AppScope
import evtaRix.EvtaRixComponent
import app.viewmodel2.ViewModelFactory

@ContributesMultibinding(AppScope::class, boundType = DialogFragment::class)
class EvtaRixFragment : DialogFragment(EvtaRixLayoutIds.fragmentEvtaRixLayout) {

    /**
     * Injected in onAttach, before the activityViewModels delegate first reads it to build the
     * view model.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Scoped to the activity, so every instance of this dialog in one activity shares this view
     * model.
     */
    private val viewModel: EvtaRixViewModel by activityViewModels { factory }

    private fun observeEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED and stops when the view is
            // destroyed.
            viewModel.eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    when (it) {
                        is EvtaRixViewModel.Event.DismissDialog -> {
                            dismiss()

                            log(logTag(), "Dismissed")
                        }
                    }
                }
        }
    }

    /**
     * Returns true only on release of the back key, which marks that key event handled so the
     * dialog ignores it.
     */
    private fun isBackKeyUp(di: DialogInterface, i: Int, event: KeyEvent): Boolean {
        return i == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
    }

    private fun configureWindow() {
        setupDialog()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.dimAmount = 0f
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the component among the application's component holders
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentHolder)?.component }
            .filterIsInstance<EvtaRixComponent>()
            .firstOrNull()
        // error throws IllegalStateException, which lets component be used as non-null below.
        if (component == null) {
            val simpleName = EvtaRixComponent::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            ///Block back button
            setCancelable(false)
            // The fragment's own cancelable flag is also set, so it matches the dialog's.
            this@EvtaRixFragment.setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener(::isBackKeyUp)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = configureWindow().let {
        // The dialog already exists here, because DialogFragment creates it while getting the
        // layout inflater, so configureWindow can reach its window.
        super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collector is launched before nextStep is requested.
        observeEvent()

        viewModel.nextStep()

        log(logTag(), "Showed")
    }
}
