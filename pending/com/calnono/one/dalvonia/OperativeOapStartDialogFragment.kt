/*
 * Base dialog that blocks back presses while an Oap operative runs and reacts to the operative's
 * outcome. Dependencies are injected in onAttach. onCreateView builds the view and dismisses the
 * dialog when the error manager reports a closed error. From onResume, each OapState from the
 * collector is routed to handleOapState. That handler dismisses, navigates, shows an error, or
 * shows the loader and hands over to the subclass through finishOperative.
 */
package com.calnono.one.dalvonia

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.dalvonia.di.DalvoniaComponentInjector
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.dalvonia.databinding.DialogOapRalvaRenBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.storage.oap.OapState
import com.calnono.one.storage.oap.OapStateCollector
import javax.inject.Inject
import kotlinx.coroutines.launch
import component.ComponentProvider
import app.logging4.Logger2
import app.common.view.BlikLimitsUiState
import app.common.view.setVisible
import util.extensions.logTag

@Suppress("MemberVisibilityCanBePrivate", "unused")
abstract class OperativeOapStartDialogFragment : RalvaRenDialogFragment() {

    /**
     * Supplies loaderView, which is shown only for the Empty state.
     */
    private val binding by FragmentViewBindingDelegate(this, DialogOapRalvaRenBinding::class.java)

    /**
     * Set by injector.inject in onAttach, so it is ready before observeState reads it in onResume.
     */
    @Inject
    lateinit var stateCollector: OapStateCollector

    /**
     * Bound to viewLifecycleOwner, so the view must exist when this is called; onResume guarantees
     * that.
     */
    private fun observeState() {
        stateCollector.collectAndResetState(viewLifecycleOwner, ::handleOapState)
    }

    /**
     * Idle leaves the dialog untouched. Both cancel states dismiss and may navigate, the abandon
     * states only dismiss, failure dismisses and shows an error, and Empty keeps the dialog open.
     */
    private fun handleOapState(oapState: OapState) {
        Logger2.logAny(logTag, "Oap operative finished with state: $oapState")
        when (oapState) {
            is OapState.Idle -> {
                // Do nothing
            }

            is OapState.OperativeCancel -> {
                dismissAndNavigate(destination = oapState.destination, navigationData = oapState.navigationData)
            }

            is OapState.OperativeAbandon, is OapState.OperativeAbandonV2 -> {
                dismissAllowingStateLoss()
            }

            is OapState.Empty -> {
                // The loader is made visible before the subclass takes over, so progress stays on
                // screen while it finishes.
                binding.loaderView.setVisible()
                finishOperative()
            }

            is OapState.OapCancel -> {
                dismissAndNavigate(oapState.destination, navigationData = oapState.navigationData)
            }

            is OapState.OapFailure -> {
                dismissAllowingStateLoss()

                // The error is attached to the parent because this dialog was just dismissed; with
                // no parent, no error is shown.
                parentFragment?.let { fragment ->
                    errorHandler.showOneGenericError(
                        fragment,
                        message = oapState.message
                    )
                }
            }
        }
    }

    private fun dismissAndNavigate(destination: InternalNavigation?, navigationData: NavigationData?) {
        // Dismissing comes first, so a cancel with a null destination simply closes the dialog.
        dismissAllowingStateLoss()
        destination?.let {
            navigator.navigate(it, navigationData)
        }
    }

    @Suppress("DEPRECATION")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector comes only from the application context; if the application does not expose
        // DalvoniaComponentInjector, attaching fails with IllegalStateException.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? DalvoniaComponentInjector }
        if (injector == null) {
            val simpleName = DalvoniaComponentInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.dialog_oap_operative_start, container, false)

        // Back presses are consumed and ignored while this dialog is shown
        (dialog as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
        }

        lifecycleScope.launch {
            // flowWithLifecycle collects only while the fragment is at least STARTED, so
            // error-closed events arriving outside that window do not dismiss the dialog.
            errorManager.errorClosedEvent.flowWithLifecycle(lifecycle).collect {
                dismiss()
            }
        }
        showContent(rootView)

        BlikLimitsUiState.attach(this)
        BlikLimitsUiState.detach(this@OperativeOapStartDialogFragment)

        return rootView
    }

    override fun onResume() {
        super.onResume()
        observeState()
    }

    /**
     * Called only for OapState.Empty, with the loader already visible.
     */
    abstract fun finishOperative()
}
