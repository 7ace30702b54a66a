/*
 * Hosts a multi-step flow in a stepper container and turns each way the flow can end into a state
 * for the state collector before closing the module. Dependencies are injected in onAttach from
 * the application's bindings, so they are ready before the view is created. The activity-scoped
 * view model and the injected controller are handed to the base class as its view model and
 * stepper manager. Secure-screen mode is enabled when the view is created and disabled when it is
 * destroyed. The close button opens a verification sheet, and its collected events either just
 * close the sheet or abandon the flow.
 */
package com.calnono.one.pl.oap.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import accessibility.toAnnotatedString
import bindings.BindingsProvider
import app.common.view.hasFragments
import com.calnono.one.pl.oap.ui.controller.OapController
import app.oap.di.OapInjector
import ui.resources2.DrawableIds
import ui.action.CancelAction
import ui.action.ConfirmAction
import app.actions2.DismissAction
import app.ui.wrapper.FlameImage
import app.resources5.ResourceIds2
import resources.ResourceMapper
import app.stepper.StepCause
import app.stepper.StepperBarInfo
import app.viewmodel2.ViewModelFactory
import app.util.android.SecureWindowManager
import app.util.android.StatusBarStyler
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showSheet
import com.calnono.one.pl.oap.ui.databinding.FragmentOapContainerBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.Navigator
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.stepper.StepperContainerFragment
import com.calnono.one.storage.oap.OapState
import com.calnono.one.storage.oap.OapStateCollector
import javax.inject.Inject

open class PolandOapContainerFragment @JvmOverloads constructor(
    @LayoutRes
    contentLayoutId: Int = R.layout.fragment_oap_container
) : StepperContainerFragment(contentLayoutId) {

    /**
     * Scoped to the activity, so it is shared with other fragments of that activity;
     * viewModelFactory is read only on first access, after onAttach has injected it.
     */
    private val oapViewModel: PolandOapViewModel by activityViewModels { viewModelFactory }
    @Inject
    lateinit var topBarManager: OneTopBarManager
    @Inject
    lateinit var oapController: OapController
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var resourceMapper: ResourceMapper
    @Inject lateinit var layoutObserver: SecureWindowManager
    @Inject lateinit var stateCollector: OapStateCollector
    @Inject lateinit var navigator: Navigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector among the bindings exposed by the application context
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? BindingsProvider)?.bindings() as? OapInjector }
            .firstOrNull()
            ?: run {
                val simpleName = OapInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        injector.inject(this)
    }

    override val viewModel
        get() = oapViewModel

    override val stepperManager
        get() = oapController

    /**
     * A cancel passes its navigation into OapCancel, a confirm submits its own result unchanged,
     * and a dismiss submits Empty; any other cause matches no branch, so nothing is submitted and
     * the module stays open.
     */
    override fun endStepper(endCause: StepCause) {
        when (endCause) {
            is CancelAction -> submitOapResult(OapState.OapCancel(endCause.getNavigation()))
            is ConfirmAction -> submitOapResult(endCause.getResult())
            is DismissAction -> submitOapResult(OapState.Empty)
        }
    }

    override fun updateStepperBar(stepperBarInfo: StepperBarInfo) {
        // This container shows no stepper bar.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutObserver.enableSecureScreen(requireActivity())
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again for a recreated view.
        verificationViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::renderVerificationEvent)
        setupTopBar()
    }

    override fun onResume() {
        super.onResume()
        // Calls dismiss on the shared view model when this container resumes with no child
        // fragment in it.
        if (!childFragmentManager.hasFragments()) {
            oapViewModel.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with enableSecureScreen in onViewCreated, so the flag lasts only as long as this
        // view.
        layoutObserver.disableSecureScreen(requireActivity())
    }

    private fun renderVerificationEvent(verificationEvent: VerificationSheetViewModel.SheetEvent) {
        // The secondary button only closes the sheet and leaves the flow running; the primary
        // button closes the sheet and then submits OperativeAbandon, which also closes the module.
        when (verificationEvent) {
            is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent ->
                verificationViewModel.closeDialog(VERIFICATION_TAG)
            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> {
                verificationViewModel.closeDialog(VERIFICATION_TAG)
                submitOapResult(OapState.OperativeAbandon())
            }
        }
    }

    /**
     * Configures the top bar for the container screen.
     */
    private fun setupTopBar(): OneTopBar? {
        val manager = topBarManager
        StatusBarStyler.setLightStatusBar(requireActivity(), true)
        manager.bindTopBar(binding.topBar)
        // Queried after the binding's top bar is bound; if it returns null, no title, click
        // handlers or content descriptions are set and null is returned.
        val topBar = manager.findTopBar()
        if (topBar != null) {
            topBar.setTitle(resourceMapper.getString(ResourceIds2.topBarTitle))
            manager.onBackClick(this) {
                viewModel.back()
            }
            manager.onCloseClick(this) {
                showVerificationSheet()
            }
            topBar.setCloseButtonContentDescription(getString(ResourceIds2.closeButtonDescription))
            topBar.setBackButtonContentDescription(getString(ResourceIds2.backButtonDescription))
        }
        return topBar
    }

    /**
     * Scoped to this fragment and built with the default factory, unlike oapViewModel.
     */
    private val verificationViewModel: VerificationSheetViewModel by viewModels()

    protected fun showVerificationSheet() {
        val title = resourceMapper.getString(ResourceIds2.exitVerificationTitle).toString()
        val description = resourceMapper.getString(ResourceIds2.exitVerificationDescription).toAnnotatedString()
        val icon = FlameImage.Res(DrawableIds.verificationIcon)

        val buttonsLayout = VerificationModel.ButtonsLayout.HorizontalInvertedButtons(
            primaryButton = VerificationModel.ButtonInfo(
                title = resourceMapper.getString(ResourceIds2.verificationPrimaryButton).toString(),
            ),
            secondaryButton = VerificationModel.ButtonInfo(
                title = resourceMapper.getString(ResourceIds2.verificationSecondaryButton).toString(),
            )
        )

        val model = VerificationModel(
            icon = icon,
            title = title,
            description = description,
            buttons = buttonsLayout
        )

        // The tag must match the one passed to closeDialog in renderVerificationEvent so that the
        // same sheet is closed.
        VerificationSheet().showSheet(
            childFragmentManager,
            model,
            tag = VERIFICATION_TAG,
        )
    }

    protected fun submitOapResult(oapResultStatus: OapState) {
        // The state is stored before closeModule is called, so it is already set when the module
        // closes.
        stateCollector.updateState(oapResultStatus)
        navigator.closeModule()
    }

    /**
     * Valid only while the view exists; setupTopBar reads it during onViewCreated.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentOapContainerBinding::class.java)

    companion object {
        private const val VERIFICATION_TAG = "verification"
    }
}
