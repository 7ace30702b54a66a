/*
 * Shows details of a scanned QR payment: a regenerated QR image, a list of details built from the
 * parent's shared view model, and action buttons chosen by the user type in the screen state.
 * Dependencies are injected in onAttach before any view work. onViewCreated sets up the toolbar
 * and image, then collects state (rendering buttons and list) and events (closing, error handling
 * or dialogs). Payment buttons copy the parent's info into the shared Store through a delegated
 * property before navigating. The overflow menu saves or shares a drawing of the QR layout, with a
 * legacy storage permission path that can route through app settings.
 */
package com.calnono.one.pl.qrcode.ui.feature.operative.details

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import agreements.ui.AgreementListAdapter
import app.logging3.DynatraceLogger
import component.ComponentProvider
import com.calnono.one.components.extension.gone
import app.common.view.popBackStackIfAdded
import app.common.view.showDialogSafely
import icons.DrawableIds
import illustrations.IllustrationIds
import app.image3.MediaSaver
import app.image3.QrCodeGenerator
import qrcode.di.QrFeatureComponent
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import permission.PermissionChecker
import progressbar.holder.CustomProgressBarHolder
import share.ShareableManager
import app.stepper.Step
import app.store.Store
import app.store.StoreHolder
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.feature.transfer.TransferPredefinedData
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.qrcode.domain.model.QrUserType
import com.calnono.one.pl.qrcode.ui.R
import com.calnono.one.pl.qrcode.ui.databinding.FragmentQrDetailsViewBinding
import com.calnono.one.pl.qrcode.ui.feature.operative.QrRalvaRenViewModel
import com.calnono.one.pl.qrcode.ui.feature.operative.details.state.QrDetailsViewEvent
import app.qr.details.QrDetailsViewState
import com.calnono.one.pl.sendmoney.common.PolandSendMoneyNavigation
import com.calnono.one.pl.ui.view.tooltip.TooltipDialogs
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

/**
 * As a StoreHolder it exposes the injected store, which the PredefinedDataDelegate reads and
 * writes through thisRef.
 */
class QrDetailsFragment() :
    Fragment(R.layout.fragment_qr_details_view), Step, StoreHolder {

    private val binding by FragmentViewBindingDelegate(this, FragmentQrDetailsViewBinding::class.java)

    /**
     * Scoped to the parent fragment, so it shares info and status with the parent and sibling
     * screens. The factory lambda runs only on first access, after onAttach has set
     * viewModelFactory.
     */
    private val operativeViewModel by viewModels<QrRalvaRenViewModel>({ requireParentFragment() }) { viewModelFactory }
    private val viewModel by viewModels<QrDetailsViewModel> { viewModelFactory }

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var analyticsTracker: DynatraceLogger

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var imageSaver: MediaSaver

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    lateinit var shareManager: ShareableManager

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var intentNavigator: IntentNavigator

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var progressBarBinding: CustomProgressBarHolder

    /**
     * Every read or write goes to the injected store, so it must not be touched before onAttach
     * has run injection.
     */
    private var infoWrapper by PredefinedDataDelegate()

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Injection happens here so that all lateinit fields are set before onViewCreated, the view
     * model factories and the store delegate use them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val simpleName = QrFeatureComponent::class.java.simpleName
        // Takes the component from the application context only. It throws if the application is
        // not a ComponentProvider or its component is not a QrFeatureComponent.
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<QrFeatureComponent>()
            .firstOrNull()
            ?: throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsTracker.logMessage("[QR_CODE] Loaded details screen")
        setupToolbar()
        setupQrImage()
        // State is collected in the fragment's lifecycleScope, while events below use the view
        // lifecycle, so event handling stops when the view is destroyed.
        lifecycleScope.launch {
            viewModel.uiState.flowWithLifecycle(lifecycle).collect {
                renderState(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                handleEvent(it)
            }
        }
        // Called after both collectors are launched.
        viewModel.onStart()
    }

    private fun handleEvent(event: QrDetailsViewEvent) {
        when (event) {
            // A Loading event closes the whole module rather than showing a loader.
            QrDetailsViewEvent.Loading -> navigator.closeModule()
            is QrDetailsViewEvent.InitialError -> errorHandler.handleError(
                this,
                event.errorType
            ) {
                // Runs once the error handler has finished with the error, leaving this screen
                // only if the fragment is still added.
                popBackStackIfAdded()
            }
            // The Idle dialog's positive button closes the module. The dialog is not cancelable,
            // so that button or close is the only way out.
            QrDetailsViewEvent.Idle -> showGenericDialog(
                DrawableIds.dialogIcon,
                stringProvider.getString(ResourceIds2.infoDialogTitle),
                stringProvider.getString(ResourceIds2.infoDialogDescription),
                positiveAction = navigator::closeModule
            )
        }
    }

    private fun renderState(state: QrDetailsViewState) {
        when (state.userType) {
            // For WRONG nothing is set up and loadingManager.hideLoading is not called, so a
            // loader shown earlier stays up.
            QrUserType.WRONG -> {}
            else -> setupForUserType(state.userType)
        }
    }

    /**
     * COMPANY gets the company list plus the first and third buttons. COMPANY_WITHOUT_VAT gets the
     * same list and first button, with the third shown but not activated. Any other type gets the
     * second button and the non-company list.
     */
    private fun setupForUserType(userType: QrUserType) {
        when (userType) {
            QrUserType.COMPANY -> {
                setupList(true)
                setupPrimaryButton()
                setupSecondaryButton()
            }
            QrUserType.COMPANY_WITHOUT_VAT -> {
                setupList(true)
                setupPrimaryButton()
                showDisabledSecondaryButton()
            }
            else -> {
                binding.secondButton.apply {
                    visibility = View.VISIBLE
                    isActivated = true
                    setOnClickListener {
                        confirmSendMoney(it)
                    }
                }
                setupList(false)
            }
        }
        // Reached for every user type passed in, so the loader is hidden once buttons and list are
        // set.
        loadingManager.hideLoading(this)
    }

    /**
     * Only visibility and activation change here. No click listener is assigned to the button.
     */
    private fun showDisabledSecondaryButton() {
        binding.thirdButton.apply {
            visibility = View.VISIBLE
            isActivated = false
        }
    }

    private fun setupSecondaryButton() {
        binding.thirdButton.apply {
            visibility = View.VISIBLE
            isActivated = true
            setOnClickListener { splitPayment(it) }
        }
    }

    private fun setupPrimaryButton() {
        binding.firstButton.apply {
            visibility = View.VISIBLE
            isActivated = true
            setOnClickListener { sendMoney(it) }
        }
    }

    private fun sendMoney(it: View) {
        // If info is null nothing is written, so the store keeps whatever TransferPredefinedData
        // it already held when the next screen reads it.
        operativeViewModel.info?.let { infoWrapper = it.toTransferPredefinedData() }
        navigator.goTo(
            PolandSendMoneyNavigation.SEND_MONEY_TRANSFER
        )
    }

    private fun splitPayment(view: View) {
        // Same store write as sendMoney, but navigation targets the split payment flow.
        operativeViewModel.info?.let { infoWrapper = it.toTransferPredefinedData() }
        navigator.goTo(
            PolandSendMoneyNavigation.SPLIT_PAYMENT
        )
    }

    /**
     * Reached only from the second button shown for non-company types. It logs, then behaves like
     * sendMoney.
     */
    private fun confirmSendMoney(it: View) {
        analyticsTracker.logInfo("[QR_CODE] Confirm button")
        operativeViewModel.info?.let { infoWrapper = it.toTransferPredefinedData() }
        navigator.goTo(
            PolandSendMoneyNavigation.SEND_MONEY_TRANSFER,
        )
    }

    private fun setupList(isCompany: Boolean) {
        // info may be null and is passed straight to the builder. A new adapter replaces the old
        // one on each render.
        val items = QrDetailsItemsBuilder().buildItems(
            operativeViewModel.info,
            stringProvider,
            isCompany
        )
        val adapter = AgreementListAdapter(
            requireContext(),
            items
        )
        binding.list.adapter = adapter
    }

    private fun setupQrImage() {
        // The QR content is the parent view model's status string, encoded with the fixed value
        // 169 passed to the generator.
        val imageUrl = operativeViewModel.status
        val bitmap = QrCodeGenerator.generateQrCode(imageUrl, 169)

        binding.image.setImageBitmap(bitmap)
    }

    private fun showTooltip(view: View) {
        val tooltip = TooltipDialogs.createTooltip(
            view,
            stringProvider.getString(ResourceIds2.tooltipTitle),
            stringProvider.getString(ResourceIds2.tooltipDescription),
            false,
            createTooltipBitmap()
        )
        // Shown on the parent fragment manager under a fixed tag.
        tooltip.show(parentFragmentManager, "customer_label_tooltip")
    }

    private fun createTooltipBitmap(): Bitmap {
        // The tooltip image encodes the fixed text "Hello" with value 103, independent of the
        // scanned status.
        val bitmap = QrCodeGenerator.generateQrCode("Hello", 103)
        return bitmap
    }

    private fun showGenericDialog(
        @DrawableRes drawableRes: Int,
        title: CharSequence,
        description: CharSequence,
        showCloseButton: Boolean = true,
        positiveButtonText: CharSequence = stringProvider.getString(ResourceIds2.acceptButton),
        positiveAction: () -> Unit = { }
    ) {
        // Every dialog here uses horizontal buttons and cannot be cancelled by back or outside
        // touch.
        val dialog = GenericDialogFragment().apply {
            setImageRes(drawableRes)
            setTitleText(title)
            setDescriptionText(description)
            setShowCloseButton(showCloseButton)
            setPositiveText(positiveButtonText)
            setPositiveCallback(positiveAction)
            setButtonsLayout(CustomGenericDialogFragment.ButtonsLayout.HORIZONTAL)
            isCancelable = false
        }
        // Shown on the parent fragment manager rather than this fragment's child manager.
        dialog.showDialogSafely(parentFragmentManager)
    }

    private fun onBackPressed() {
        analyticsTracker.logInfo("[QR_CODE] Back button")
        // Back closes the entire module instead of popping only this screen.
        navigator.closeModule()
    }

    private fun showInfo(view: View) {
        analyticsTracker.logInfo("[QR_CODE] Info button")
        showTooltip(view)
    }

    private fun showOptionsMenu(toolbar: GenericToolbar, view: View) {
        // Anchored to the toolbar at its end edge.
        val popup = PopupMenu(requireContext(), toolbar, Gravity.END)
        popup.setOnMenuItemClickListener { onMenuItemSelected(it) }
        popup.inflate(R.menu.qr_details_menu)
        popup.show()
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.save_qr_code -> {
                analyticsTracker.logInfo("[QR_CODE] Save QR code button")
                saveQrCode()
            }
            R.id.share_qr_code -> {
                analyticsTracker.logInfo("[QR_CODE] Share QR code button")
                // Shares a rendering of secondLayout, so that view must already be laid out when
                // the menu is used.
                shareManager.shareBitmap(this, binding.secondLayout.drawToBitmap())
            }
        }
        // Returns true for every item, including unknown ids, so the menu always treats the click
        // as handled.
        return true
    }

    private fun saveQrCode() {
        // From Android 10 on, saving to shared storage needs no write permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveQrImage()
        } else {
            // The result arrives in handlePermissionResult through permissionLauncher.
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun handlePermissionResult(isGranted: Boolean) {
        when {
            // Granted saves at once. Denied offers a dialog leading to app settings.
            isGranted -> saveQrImage()
            else -> showPermissionDeniedDialog()
        }
    }

    private fun saveQrImage() {
        // Saves what is on screen, not the generated bitmap, so the saved image matches the shared
        // one.
        val bitmap = binding.secondLayout.drawToBitmap()
        val date = viewModel.dateLabel
        // dateLabel comes from this screen's view model and is passed along with the bitmap.
        imageSaver.saveBitmap(bitmap, date)
        // The confirmation dialog follows the call directly. No result from saveBitmap is checked
        // here.
        showGenericDialog(
            drawableRes = IllustrationIds.saveImage,
            title = stringProvider.getString(ResourceIds2.qrSavedTitle),
            description = stringProvider.getString(ResourceIds2.qrSavedDescription),
            showCloseButton = false
        )
    }

    private fun showPermissionDeniedDialog() {
        showGenericDialog(
            IllustrationIds.saveImage,
            stringProvider.getString(ResourceIds2.permissionDeniedTitle),
            stringProvider.getString(ResourceIds2.permissionDeniedDescription),
            positiveButtonText = stringProvider.getString(ResourceIds2.goToSettingsButton)
        ) {
            // The positive button opens app settings rather than asking again.
            launchIntent()
        }
    }

    /**
     * Routed through activityLauncher so returning from settings triggers onPermissionResult.
     */
    private fun launchIntent() =
        intentNavigator.launchAppSettingsForResult(this, activityLauncher)

    // Back from the app settings screen: save only if the permission was granted there
    private fun onPermissionResult(result: ActivityResult) {
        // The activity result code is ignored. Only the current permission state decides whether
        // to save.
        if (permissionChecker.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveQrImage()
        }
    }

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is created.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result -> handlePermissionResult(result) }

    /**
     * Same early registration rule as permissionLauncher. Its callback runs when the settings
     * screen returns.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPermissionResult(result)
        }

    private fun setupToolbar() {
        toolbarManager.applyCustomActionMode()
        // If the manager has no toolbar, the info, menu and back actions and the title are all
        // skipped.
        toolbarManager.toolbar?.apply {
            setOnInfoClickListener { showInfo(it) }
            addMenuIcon(R.drawable.ic_more_options) { showOptionsMenu(this, it) }
            // The back action is bound to this fragment, so pressing back logs and closes the
            // module.
            toolbarManager.setBackAction(this@QrDetailsFragment) { onBackPressed() }
            title = stringProvider.getString(ResourceIds2.toolbarTitle)
        }
        // Hides the shared progress bar here, so it is not visible on this screen.
        progressBarBinding.progressBar?.gone()
    }

    // Keeps the transfer data in the shared store, keyed by the class name
    private class PredefinedDataDelegate :
        ReadWriteProperty<StoreHolder, TransferPredefinedData?> {
        /**
         * Uses the canonical name when one exists, falling back to the binary name. The cast
         * throws if the store holds a different type under that key.
         */
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
        ): TransferPredefinedData? =
            thisRef.store.get(
                TransferPredefinedData::class.java.canonicalName
                    ?: TransferPredefinedData::class.java.name,
            ) as TransferPredefinedData?

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: TransferPredefinedData?,
        ) {
            // Writes under the same key as getValue, and stores null as given rather than removing
            // the entry.
            thisRef.store.put(
                TransferPredefinedData::class.java.canonicalName
                    ?: TransferPredefinedData::class.java.name,
                value
            )
        }
    }

    companion object
}
