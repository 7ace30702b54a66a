/*
 * Shows a bottom-sheet menu of actions for the package selected in the activity-scoped
 * SharedPackagesViewModel. When the view is created, it fills in the title and the details row,
 * then passes the package to its own view model, whose state decides which of the other six rows
 * and their dividers are shown. Each click dismisses the parent sheet and then either moves the
 * operative flow on or hands the package to the list view model owned by the grandparent fragment.
 * Dismiss and retry first open a confirmation dialog, and the fragment acts on the resulting
 * PackageEvent in onPackageActionChanged.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.list

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import component.ComponentProvider
import nJ.PackagesComponent
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.stepper.StepImpl
import app.viewmodel2.ViewModelFactory
import app.common.view.setDefaultThrottledClickListener

import com.calnono.one.components.extension.dismissParentBottomSheet
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy as operativeViewModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.set.PackageStateRequestModel
import com.calnono.one.pl.transfer.packages.ui.DrawableIds
import com.calnono.one.pl.transfer.packages.ui.LayoutIds
import com.calnono.one.pl.transfer.packages.ui.SharedPackagesViewModel
import com.calnono.one.pl.transfer.packages.ui.common.DefaultPackagesDialog
import com.calnono.one.pl.transfer.packages.ui.common.PackageActionObserver
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorMessage
import com.calnono.one.pl.transfer.packages.ui.common.PackageEvent
import com.calnono.one.pl.transfer.packages.ui.common.PackageStringRes
import com.calnono.one.pl.transfer.packages.ui.databinding.FragmentBottomSheetTorneBexItemOptionBinding
import com.calnono.one.pl.transfer.packages.ui.packages.details.SelraRioDetailsFragment
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.strings.StringReplacement

import javax.inject.Inject

/**
 * The fragment must sit two levels deep (child of a child) because listViewModel resolves its
 * owner with requireParentFragment twice, and requireParentFragment throws IllegalStateException
 * when there is no parent.
 */
class TorneBexItemOptionsBottomSheetFragment : Fragment(LayoutIds.torneBexItemOption),
    PackageActionObserver {

    /**
     * These lateinit fields are filled only by the inject call in onAttach, so reading any of them
     * before attach throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The fragment manager tag for both confirmation dialogs, so the retry and dismiss dialogs
     * share one tag.
     */
    private val logTag = "tag:TorneBexItemOptionsBottomSheetFragment"

    private val binding by FragmentViewBindingDelegate(this, FragmentBottomSheetTorneBexItemOptionBinding::class.java,)
    /**
     * Scoped to this fragment, it turns the selected package into the visibility flags read in
     * observeState.
     */
    private val viewModel by viewModels<TorneBexItemOptionsBottomSheetViewModel> { viewModelFactory }
    /**
     * Owned by the grandparent fragment, so signing, sending, state changes and deletion run on
     * the same instance the list screen uses.
     */
    private val listViewModel by viewModels<SelraRioListViewModel>(ownerProducer = { requireParentFragment().requireParentFragment() }) { viewModelFactory }
    /**
     * Activity-scoped, so every fragment in the activity reads the same selected package id.
     */
    private val sharedViewModel by activityViewModels<SharedPackagesViewModel> { viewModelFactory }
    /**
     * Built from the activity's ViewModelStore and default factory, so step pushes and next calls
     * go to the flow controller shared across the activity.
     */
    private val operativeView: OperativeView by operativeViewModel(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the packages component exposed by the application and injects this fragment
        val packagesComponent = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? PackagesComponent }
            ?: PackagesComponent::class.java.simpleName.let { simpleName ->
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Injection must finish here, before onViewCreated, because each view model delegate reads
        // viewModelFactory the first time it is accessed.
        packagesComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding runs before collection starts, so the view model already holds the package by
        // the time its state is first drawn.
        bindSelectedPackage()
        observeState()
        setupClickListeners()
    }

    private fun bindSelectedPackage(){
        // With no selected package the method returns at once, leaving the title empty, the
        // details row unlabelled and the view model state untouched.
        val torneBexModel = sharedViewModel.findSelectedPackage() ?: return
        binding.title.text = torneBexModel.batchName
        binding.option2.text.text = localizedStrings.getString(ResourceIds2.packageDetailsOption)
        imageManager.loadImage(DrawableIds.iconOption2, ImageManager.ResType.RESOURCE, binding.option2.icon)
        // This is the only place that hands the package to the view model, so the option flags
        // come from the package as it stood when the view was created.
        viewModel.updateState(torneBexModel)
    }

    private fun observeState() {
        // Each emission redraws all six optional rows, and every flag shows or hides a row and its
        // divider together; for example, canShowSendOption false hides both option5 and divider4.
        viewModel.state.collectInLifeCycle(this) { state ->
            binding.run {
                if (state.option3Visible) {
                    option3.root.isVisible = true
                    divider2.isVisible = true
                    option3.text.text = localizedStrings.getString(ResourceIds2.packageNextOption)
                    imageManager.loadImage(DrawableIds.iconOption3, ImageManager.ResType.RESOURCE, option3.icon)
                } else {
                    option3.root.isVisible = false
                    divider2.isVisible = false
                }
                if (state.canShowSignOption) {
                    option6.root.isVisible = true
                    divider5.isVisible = true
                    option6.text.text = localizedStrings.getString(ResourceIds2.packageSignOption)
                    imageManager.loadImage(DrawableIds.iconOption6, ImageManager.ResType.RESOURCE, option6.icon)
                } else {
                    option6.root.isVisible = false
                    divider5.isVisible = false
                }
                if (state.canShowSignAndSendOption) {
                    option7.root.isVisible = true
                    divider6.isVisible = true
                    option7.text.text = localizedStrings.getString(ResourceIds2.packageSignAndSendOption)
                    imageManager.loadImage(DrawableIds.iconOption7, ImageManager.ResType.RESOURCE, option7.icon)
                } else {
                    option7.root.isVisible = false
                    divider6.isVisible = false
                }
                if (state.canShowSendOption) {
                    option5.root.isVisible = true
                    divider4.isVisible = true
                    option5.text.text = localizedStrings.getString(ResourceIds2.packageSendOption)
                    imageManager.loadImage(DrawableIds.iconOption5, ImageManager.ResType.RESOURCE, option5.icon)
                } else {
                    option5.root.isVisible = false
                    divider4.isVisible = false
                }
                if (state.canShowRemoveOption) {
                    option4.root.isVisible = true
                    divider3.isVisible = true
                    option4.text.text = localizedStrings.getString(ResourceIds2.packageDismissOption)
                    imageManager.loadImage(DrawableIds.iconOption4, ImageManager.ResType.RESOURCE, option4.icon)
                } else {
                    option4.root.isVisible = false
                    divider3.isVisible = false
                }
                // Despite its name, canShowCloseOption controls option1, which carries the retry
                // label and is wired to onRetryErrorClick.
                if (state.canShowCloseOption) {
                    option1.root.isVisible = true
                    divider1.isVisible = true
                    option1.text.text = localizedStrings.getString(ResourceIds2.packageRetryOption)
                    imageManager.loadImage(DrawableIds.iconOption1, ImageManager.ResType.RESOURCE, option1.icon)
                } else {
                    option1.root.isVisible = false
                    divider1.isVisible = false
                }
            }
        }
    }

    private fun setupClickListeners() {
        // The details row is never toggled in observeState, so it stays visible whatever the state
        // holds.
        binding.option2.root.setDefaultThrottledClickListener { onDetailsClick() }
        binding.option3.root.setDefaultThrottledClickListener { onNextClick() }
        binding.option6.root.setDefaultThrottledClickListener { onSignClick() }
        binding.option7.root.setDefaultThrottledClickListener { onSignAndSendClick() }
        binding.option5.root.setDefaultThrottledClickListener { onSendClick() }
        binding.option4.root.setDefaultThrottledClickListener { onDismissErrorClick() }
        binding.option1.root.setDefaultThrottledClickListener { onRetryErrorClick() }
    }

    private fun onDetailsClick() {
        // Only the stored id is checked here, unlike the other actions, which look up the full
        // package.
        if (sharedViewModel.selectedPackageId != null) {
            dismissParentBottomSheet()
            operativeView.pushStep(StepImpl(SelraRioDetailsFragment::class.java, null, null, true, true))
        }
    }

    /**
     * This action and the three below look up the package again at click time; if it is gone, the
     * click does nothing and the sheet stays open.
     */
    private fun onNextClick() {
        sharedViewModel.findSelectedPackage()?.let{
            // The sheet is dismissed before the flow moves on, so the step change happens with the
            // menu already closing.
            dismissParentBottomSheet()
            operativeView.next()
        }
    }

    private fun onSignClick() {
        sharedViewModel.findSelectedPackage()?.let {
            dismissParentBottomSheet()
            // The package found at click time is passed on, not the one bound when the view was
            // created.
            listViewModel.signInfoTorneBex(it)
        }
    }

    private fun onSignAndSendClick() {
        sharedViewModel.findSelectedPackage()?.let {
            dismissParentBottomSheet()
            listViewModel.signAndSendInfoTorneBex(it)
        }
    }

    private fun onSendClick() {
        sharedViewModel.findSelectedPackage()?.let {
            dismissParentBottomSheet()
            listViewModel.sendTorneBex(it)
        }
    }

    /**
     * Unlike the direct actions, the dialog opens even when no package is selected, in which case
     * a null batch name is passed to the title replacement.
     */
    private fun onDismissErrorClick(){
        val torneBexModel = sharedViewModel.findSelectedPackage()
        val packageError = PackageErrorMessage(
            errorTitle = PackageStringRes(
                ResourceIds2.packageDismissDialogTitle,
                listOf(StringReplacement.forValue().withText(torneBexModel?.batchName))
            ),
            okButtonText = ResourceIds2.dialogOkButton,
            cancelButtonText = ResourceIds2.dialogCancelButton,
            eventType = PackageEvent.DismissEvent
        )

        // The dialog is attached to childFragmentManager, so it is a child of this fragment and
        // goes away with it.
        DefaultPackagesDialog
            .newInstance(packageError)
            .show(childFragmentManager, logTag)
    }

    /**
     * Mirrors onDismissErrorClick but uses the retry title and tags the dialog with RetryEvent.
     */
    private fun onRetryErrorClick(){
        val torneBexModel = sharedViewModel.findSelectedPackage()
        val packageError = PackageErrorMessage(
            errorTitle = PackageStringRes(
                ResourceIds2.packageRetryDialogTitle,
                listOf(StringReplacement.forValue().withText(torneBexModel?.batchName))
            ),
            okButtonText = ResourceIds2.dialogOkButton,
            cancelButtonText = ResourceIds2.dialogCancelButton,
            eventType = PackageEvent.RetryEvent
        )

        DefaultPackagesDialog
            .newInstance(packageError)
            .show(childFragmentManager, logTag)
    }

    /**
     * Any event other than retry or dismiss is ignored. For retry or dismiss the
     * sheet closes even if no package is selected, and then nothing is sent.
     */
    override fun onPackageActionChanged(eventType: PackageEvent) {
        eventType?.let { event ->
            when (event) {
                PackageEvent.RetryEvent -> {
                    // The sheet is dismissed first and the selected package is looked up
                    // afterwards, so a selection that has disappeared closes the sheet without
                    // calling the list view model.
                    dismissParentBottomSheet()
                    sharedViewModel.findSelectedPackage()?.let { pkg ->
                        listViewModel.setTorneBex(pkg, PackageStateRequestModel.DONE)
                    }
                }
                PackageEvent.DismissEvent -> {
                    dismissParentBottomSheet()
                    sharedViewModel.findSelectedPackage()?.let { pkg ->
                        listViewModel.deleteTorneBex(pkg)
                    }
                }
                else -> Unit
            }
        }
    }
}
