/*
 * Shows the error dialog as a list of recovery options supplied by ErrorDialogViewModel.
 * Dependencies are injected in onAttach, before any later callback reads them. onViewCreated sets
 * the static texts, creates the list adapter and then observes the options LiveData. A null
 * emission closes the dialog, an empty list hides the header, and a non-empty list goes to the
 * adapter together with a click listener that defaults to this fragment. Picking an option opens a
 * URL, dials a number or navigates, then closes the dialog, and onDismissCallback runs on every
 * dismissal.
 */
package com.calnono.one.error.ui.feature.dialog.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.error.databinding.FragmentErrorDialogBinding
import com.calnono.one.error.ui.feature.dialog.view.adapter.ErrorOptionType
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.navigation.GlobalNavigator
import component.ComponentProvider
import app.activity.result.DialogStyles
import app.error.dialog.ErrorDialogAdapter
import app.error.dialog.ErrorItemClickListener
import app.error.inject.ErrorDialogInjector
import errorresources.ErrorLayouts
import app.intent.IntentNavigator
import javax.inject.Inject
import app.resources5.LocalizedStrings
import localization.ResourceIds
import viewextensions.applyDialogTheme
import app.common.view.setDefaultThrottledClickListener
import viewextensions.setDialogSize
import viewextensions.setupDialogFragment
import app.viewmodel2.ViewModelFactory

class ErrorDialogFragment :
    DialogFragment(),
    ErrorItemClickListener {

    @Inject
    lateinit var navigator: GlobalNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var externalLauncher: IntentNavigator

    /**
     * Runs after the superclass handling in onDismiss, so it fires for every dismissal path:
     * option clicks, the header icon, a null options emission, and any other dismiss.
     */
    internal var onDismissCallback: (() -> Unit)? = null

    private val binding by FragmentViewBindingDelegate(this, FragmentErrorDialogBinding::class.java)
    /**
     * The factory lambda is only evaluated on first access, in observeOptions or
     * onErrorOptionClicked, and both of those run after onAttach has injected viewModelFactory.
     */
    private val viewModel by viewModels<ErrorDialogViewModel> { viewModelFactory }

    /**
     * Assigned in setupRecyclerView, which must run before observeOptions because the observer
     * calls adapter.setItems.
     */
    private lateinit var adapter: ErrorDialogAdapter
    /**
     * Receives the option clicks that are forwarded by the adapter. If it is still null when items
     * arrive, ensureListener sets it to this fragment, so a listener assigned from outside takes
     * precedence over this fragment's own handler.
     */
    var listener: ErrorItemClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolves the injector from the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? ErrorDialogInjector }
            .firstOrNull()
            ?: run {
                // Reached only when the application context is not a ComponentProvider, or when
                // its component is not an ErrorDialogInjector. Failing here stops before any
                // lateinit field is read uninitialized.
                val simpleName = ErrorDialogInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Must happen before onCreateView and onViewCreated, which read resourceProvider,
        // viewModelFactory and the other injected fields.
        injector.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), DialogStyles.errorDialogStyle)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setupDialogFragment()
        applyDialogTheme()
        return inflater.inflate(ErrorLayouts.fragment_error_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Touches outside the dialog do not close it, so the user leaves through an option or
            // the header icon.
            it.setCanceledOnTouchOutside(false)
            // Applied in onStart and guarded by the dialog null check, so it is skipped when no
            // dialog is being shown.
            setDialogSize(-1, -1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: bindViews reads the binding, and setupRecyclerView creates the
        // adapter that the observer registered in observeOptions depends on.
        bindViews()
        setupRecyclerView()
        observeOptions()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    /**
     * The WEB and PHONE branches read the URL and number that the view model stored when it built
     * the current options; every branch then closes the dialog.
     */
    override fun onErrorOptionClicked(optionClicked: ErrorOptionType) {
        when (optionClicked) {
            ErrorOptionType.WEB -> externalLauncher.openUrl(viewModel.webUrl)
            ErrorOptionType.PHONE -> externalLauncher.dialPhone(viewModel.phoneNumber)
            ErrorOptionType.PG -> navigator.goTo(CoreNavigation.GLOBAL_POSITION)
            ErrorOptionType.ATM -> navigator.goTo(CoreNavigation.BRANCH_LOCATOR)
        }
        // Allowing state loss avoids the exception a plain dismiss would throw if the click
        // arrives after the state was saved.
        dismissAllowingStateLoss()
    }

    private fun bindViews() {
        with(binding) {
            messageText.text = resourceProvider.getString(ResourceIds.error_dialog_message_text)
            titleText.text = resourceProvider.getString(ResourceIds.error_dialog_title_text)
            actionText.text = resourceProvider.getString(ResourceIds.error_dialog_action_text)
            // The header icon acts as a close button, wired through the throttled click helper.
            headerIcon.setDefaultThrottledClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun setupRecyclerView() {
        with(binding) {
            adapter = ErrorDialogAdapter(resourceProvider)
            errorList.layoutManager = LinearLayoutManager(context)
            errorList.adapter = adapter
            // Turns off nested scrolling for the list, so it does not take part in nested
            // scrolling with its parent.
            errorList.isNestedScrollingEnabled = false
        }
    }

    private fun observeOptions() {
        // Bound to viewLifecycleOwner, so updates stop once the dialog's view is destroyed.
        viewModel.getErrorOptionsList().observe(viewLifecycleOwner) { items ->
            if (items == null) {
                // A null value is what the view model emits when the data asks for dismissal
                // because of a pending logout.
                dismissAllowingStateLoss()
            } else {
                // For example, an empty list hides the header layout and leaves the adapter's
                // earlier items unchanged.
                setContentVisible(items.isNotEmpty())
                if (items.isNotEmpty()) {
                    ensureListener()
                    adapter.setItems(items, listener)
                }
            }
        }
    }

    /**
     * Keeps any listener set from outside and falls back to this fragment only when none was set.
     */
    private fun ensureListener() {
        if (listener == null) {
            listener = this
        }
    }

    private fun setContentVisible(visible: Boolean) {
        // Only the header layout is toggled; the visibility of the list itself is not touched
        // here.
        binding.headerLayout.isVisible = visible
    }
}
