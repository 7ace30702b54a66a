/*
 * Serves as the base for the magic login screens of a user who is not remembered. Subclasses draw
 * a view state, a secure image and a user name, through two abstract hooks. View events from a
 * magic view model are routed to navigator sheets, to global error handling or to the shared
 * LoginViewModel, and each outcome is logged to analytics under a masked or a standard screen
 * name. Verification sheet events are collected while the view is started, and only the generic
 * error sheet's clicks are acted on. The window is set to resize for the keyboard between onStart
 * and onStop and to pan after that.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import analytics2.AnalyticsTracker
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.domain.tracker.TrackerTagPoland.LoginMagicMaskedAnalytics
import com.calnono.one.pl.domain.tracker.TrackerTagPoland.LoginMagicStandardAnalytics
import com.calnono.one.pl.domain.tracker.TrackerTagPoland.LoginUnregisteredAnalytics
import com.calnono.one.pl.login.ui.features.LoginContainerFragment
import com.calnono.one.pl.login.ui.features.LoginViewModel
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.BaseMagicViewModel.ViewEvent
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.BaseMagicViewModel.ViewState
import com.calnono.one.pl.login.ui.views.GenericInfoDialog
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import currency.format.CurrencyFormatOptions
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.login.flow.LoginFragmentNavigator
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import app.viewmodel2.ViewModelFactory
import java.io.ByteArrayOutputStream
import java.io.Closeable

/**
 * Subclasses provide showSecureImage and showUserName, which renderState calls in that order.
 */
abstract class BaseMagicFragment : Fragment() {

    @Inject
    lateinit var resourceProvider: ViewModelFactory

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var flowCoordinator: CurrencyFormatOptions

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var sheetNavigator: LoginFragmentNavigator

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    /**
     * Scoped to the parent fragment, so this view model is shared with the parent and with other
     * child fragments that scope it the same way. requireParentFragment throws if this fragment is
     * not nested in another fragment.
     */
    val loginViewModel: LoginViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Scoped to this fragment; its events are the flow collected in onViewCreated.
     */
    private val verificationViewModel: VerificationSheetViewModel by viewModels()

    open var closeable: Closeable? = null

    var masked: Boolean = false

    private var genericDialog: CustomGenericDialogFragment? = null

    /**
     * Resize mode shrinks the layout above the keyboard while this screen is started.
     */
    override fun onStart() {
        super.onStart()
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    /**
     * Switching back to pan on stop keeps other screens in the same activity from inheriting
     * resize mode.
     */
    override fun onStop() {
        super.onStop()
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val events = verificationViewModel.events
        val lifecycleOwner = viewLifecycleOwner
        // Using the view lifecycle ends the collector when the view is destroyed, so a recreated
        // view does not add a second collector. flowWithLifecycle suspends collection whenever the
        // view drops below STARTED.
        lifecycleOwner.lifecycleScope.launch {
            events.flowWithLifecycle(lifecycleOwner.lifecycle).onEach(::handleAlertEvent).collect()
        }

        // The toolbar is switched to drawer menu mode on each view creation; restoreToolbar is the
        // counterpart a subclass can call.
        clearToolbar()
    }

    // Only events of the generic error sheet are handled here
    private fun handleAlertEvent(event: VerificationSheetViewModel.SheetEvent) {
        if (event.key == GENERIC_ERROR) {
            onAlertEvent(event)
        }
    }

    private fun onAlertEvent(event: VerificationSheetViewModel.SheetEvent) {
        // A primary button click and a close both dismiss the sheet; any other sheet event is
        // ignored.
        when (event) {
            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent,
            is VerificationSheetViewModel.SheetEvent.CloseDialogEvent -> onSheetDismissed()
            else -> Unit
        }
    }

    private fun onSheetDismissed() {
        closeVerificationSheet()
    }

    private fun showNextSheet() {
        sheetNavigator.openNext(parentFragmentManager)
    }

    /**
     * Uses parentFragmentManager, the same manager openNext and openRetry use, so it acts on the
     * sheets those calls opened.
     */
    private fun closeVerificationSheet() {
        sheetNavigator.close(parentFragmentManager)
    }

    private fun showRetrySheet() {
        sheetNavigator.openRetry(parentFragmentManager)
    }

    private fun showGenericError() {
        showGenericErrorSheet()
    }

    private fun showGenericErrorSheet() {
        // The GENERIC_ERROR tag is what lets this sheet's clicks pass the key check in
        // handleAlertEvent.
        showVerificationSheet(
            stringProvider,
            GENERIC_ERROR,
            ResourceIds2.genericErrorTitle,
            ResourceIds2.genericErrorDescription,
            ResourceIds2.textButton
        )
    }

    /**
     * Both callbacks log the same analytics event. Retry then opens the generic error sheet, and
     * cancel opens the no connection sheet.
     */
    private fun showGlobalError(fragment: Fragment, errorType: GlobalErrorType, isMasked: Boolean) {
        errorHandler.handleError(fragment, errorType,
            onRetry = { retryWithoutConnection(isMasked) },
			onCancel = { cancelWithoutConnection(isMasked) }
        )
    }

    private fun showNoConnectionSheet() {
        // Unlike showGenericErrorSheet, this call does not pass GENERIC_ERROR as the key.
        showVerificationSheet(
            stringProvider,
            titleId = ResourceIds2.noConnectionTitle,
            descriptionId = ResourceIds2.noConnectionDescription,
            buttonTextId = ResourceIds2.textButton
        )
    }

    abstract fun showSecureImage(secureImageBase64: String)

    abstract fun showUserName(userName: String)

    /**
     * ErrorEvent is checked first, so the when only sees the other events. For example,
     * NoAuthorizationRequired logs "api_error" and then opens the generic error sheet.
     * EncryptedMagicReady hands its value to the shared LoginViewModel and opens nothing.
     */
    protected fun handleMagicEvent(event: ViewEvent, isMasked: Boolean) {
        if (event is ViewEvent.ErrorEvent) {
            showGlobalError(this, event.type, isMasked)
        } else {
            when (event) {
                is ViewEvent.SmsCodeRequired -> {
                    (parentFragment as? LoginContainerFragment)?.applyBackgroundColor()
                    showRetrySheet()
                }
                is ViewEvent.TokenTimeRequired -> {
                    (parentFragment as? LoginContainerFragment)?.applyBackgroundColor()
                    showNextSheet()
                }
                is ViewEvent.NoAuthorizationRequired -> {
                    trackApiError(isMasked)
                    showGenericError()
                }
                is ViewEvent.EncryptedMagicReady -> loginViewModel.setEncryptedMagic(event.encryptedMagic)
            }
        }
    }

    /**
     * Hands both state fields to the subclass hooks, so a new state always redraws both.
     */
    protected fun renderState(state: ViewState) {
        showSecureImage(state.secureImageBase64)
        showUserName(state.userName)
    }

    protected fun clearToolbar() {
        toolbarManager.applyDrawerMenuMode()
    }

    protected fun restoreToolbar() {
        toolbarManager.refreshToolbar()
    }

    /**
     * A non-null string is Base64-decoded, turned into a bitmap and re-encoded as PNG bytes, and
     * those bytes are passed to imageManager. Load success makes the view visible; failure hides
     * it. A null string hides the view at once. Either branch logs the setup screen, with
     * trusted_image set to "true" or "false".
     */
    open fun loadSecureImage(
        secureImage: ImageView,
        imageBase64: String?,
        isMasked: Boolean
    ) {
        if (imageBase64 != null) {
            val bitmapArray = Base64.decode(imageBase64, Base64.DEFAULT)
            val eBitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
            val byteArrayOutputStream = ByteArrayOutputStream()
            eBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)

            imageManager.loadImage(
                byteArrayOutputStream.toByteArray(),
                ImageManager.ResType.BYTES_ARRAY,
                secureImage,
                transformation = ImageManager.Transformation.None,
                onResourceReady = { showImage(secureImage, it) },
                onLoadFailed = { hideImage(secureImage) }
            )

            // The "true" value is logged as soon as loading starts, before onResourceReady or
            // onLoadFailed runs.
            analyticsTracker.trackScreen(
                if (isMasked) LoginMagicMaskedAnalytics.SetUp.screenName else LoginMagicStandardAnalytics.SetUp.screenName, mapOf(
                    "referer" to LoginUnregisteredAnalytics.SetUp.screenName,
                    "trusted_image" to "true"
                )
            )
        } else {
            secureImage.visibility = View.GONE

            analyticsTracker.trackScreen(
                if (isMasked) LoginMagicMaskedAnalytics.SetUp.screenName else LoginMagicStandardAnalytics.SetUp.screenName, mapOf(
                    "referer" to LoginUnregisteredAnalytics.SetUp.screenName,
                    "trusted_image" to "false"
                )
            )
        }
    }

    /**
     * Only visibility is changed here; the drawable argument is not used.
     */
    private fun showImage(image: ImageView, @Suppress("UNUSED_PARAMETER") drawable: Drawable) {
        image.visibility = View.VISIBLE
    }

    private fun hideImage(image: ImageView) {
        image.visibility = View.GONE
    }

    /**
     * The retry and cancel handlers log identical data and differ only in which sheet they open
     * next.
     */
    private fun retryWithoutConnection(isMasked: Boolean) {
        trackErrorEvent(
            stringProvider.getString(ResourceIds2.withoutConnectionError).toString(), "generic_error_withoutConnection", isMasked
        )
        showGenericErrorSheet()
    }

    private fun cancelWithoutConnection(isMasked: Boolean) {
        trackErrorEvent(
            stringProvider.getString(ResourceIds2.withoutConnectionError).toString(), "generic_error_withoutConnection", isMasked
        )
        showNoConnectionSheet()
    }

    /**
     * Logs an "info" event with error_code "1000" under the masked or standard screen name. For
     * example, isMasked = true picks LoginMagicMaskedAnalytics.
     */
    private fun trackErrorEvent(description: String, descriptionKey: String, isMasked: Boolean) {
        analyticsTracker.trackEvent(
            if (isMasked) LoginMagicMaskedAnalytics.SetUp.screenName else LoginMagicStandardAnalytics.SetUp.screenName, "info", mapOf(
                "error_code" to "1000",
                "error_description" to description,
                "error_description_key" to descriptionKey
            )
        )
    }

    private fun trackApiError(isMasked: Boolean) {
        analyticsTracker.trackEvent(
            if (isMasked) LoginMagicMaskedAnalytics.SetUp.screenName else LoginMagicStandardAnalytics.SetUp.screenName, "api_error"
        )
    }

    /**
     * Any dialog held in genericDialog is dismissed first. A new GenericInfoDialog is then shown
     * on the child fragment manager under the tag "errorDialogTag".
     */
    fun showErrorDialog(@StringRes message: Int) {
        genericDialog?.dismiss()

        GenericInfoDialog
            .newInstance(
                GenericInfoDialog.Params(message)
            ).show(childFragmentManager, "errorDialogTag")
    }

    companion object {

        /**
         * Used both as the generic error sheet's key and as the filter in handleAlertEvent.
         */
        @VisibleForTesting
        const val GENERIC_ERROR = "bottom_sheet_tag_generic_error"
    }

}
