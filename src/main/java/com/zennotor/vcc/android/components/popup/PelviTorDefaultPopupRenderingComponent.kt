/*
 * Builds the app's standard popups by looking up localized captions through the text resources
 * provider and handing them to one abstract render method that subclasses implement. Each public
 * show or render method only picks the message, title, button texts and callbacks, so how a dialog
 * looks lives entirely in render. Two methods wrap the accept and deny callbacks in an RxJava
 * Single, letting callers react to the user's choice as true or false. showDialog attaches show
 * and dismiss listeners, then either shows the dialog or hands it to the DialogManager queue,
 * depending on the app's visibility state.
 */
package com.zennotor.vcc.android.components.popup

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.zennotor.vcc.android.helpers.FileHelper
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.configuration.asKey
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController
import com.zennotor.vcc.shared.interaction.clientWindowState.PelvitorAppVisibilityState
import dialog.DialogManager
import interaction.pelvitor.exit.ExitActionsNavigator
import io.reactivex.Single

/**
 * Holds the configuration provider for the upload size limit, the window state controller for the
 * foreground check, and the DialogManager that tracks queued and shown dialogs; the text provider
 * and exit navigator are public so subclasses can use them.
 */
abstract class PelviTorDefaultPopupRenderingComponent(
    private val applicationConfigurationProvider: IClientApplicationConfigurationProvider,
    val textResourcesProvider: ITextResourcesProvider,
    private val clientWindowStateController: ClientWindowStateController,
    val exitActionsNavigator: ExitActionsNavigator,
    private val dialogsManager: DialogManager) : PopupRenderingComponent {

    /**
     * Every popup in this class funnels into this method. Callers that pass only context, message,
     * title and accept text leave the deny text and both actions null, and the subclass decides
     * what a null means.
     */
    abstract fun render(context: Context, message: CharSequence? = null, title: CharSequence? = null, acceptButtonText: CharSequence? = null, denyButtonText: CharSequence? = null, acceptButtonAction: Function0<Unit>? = null, denyButtonAction: Function0<Unit>? = null): Dialog?

    override fun renderDownloadFilePermissionDialog(context: Context , acceptButtonAction: Function0<Unit>, denyButtonAction: Function0<Unit>): Dialog?
    {
        val downloadFilePermissionText = textResourcesProvider.getText(ApplicationTextResourcesKey.DownloadFilePermissionText)
        val downloadFilePermissionHeader = textResourcesProvider.getText(ApplicationTextResourcesKey.DownloadFilePermissionHeader)
        val okButtonCaption = textResourcesProvider.getText(ApplicationTextResourcesKey.OkButtonCaption)
        val cancelButtonCaption = textResourcesProvider.getText(ApplicationTextResourcesKey.CancelButtonCaption)

        // The dialog from render is returned so the caller can keep or dismiss it; the deny
        // callback is wired to the cancel caption.
        return render(
            context,
            downloadFilePermissionText,
            downloadFilePermissionHeader,
            okButtonCaption,
            cancelButtonCaption,
            acceptButtonAction,
            denyButtonAction)
    }

    /**
     * Single.create runs its block on each subscription, so each subscriber gets a fresh
     * disclaimer. Accept emits true and deny emits false. RxJava ignores any emission after the
     * first, so only the first button press counts.
     */
    override fun showMobileDataUsageDialog(context: Context): Single<Boolean> =
        Single.create<Boolean>  { emitter ->
            showMobileDataUsageDisclaimer(
                context,
                { emitter.onSuccess(true) },
                { emitter.onSuccess(false) }
            )
        }

    /**
     * Open so subclasses can replace the disclaimer. The dialog render returns is not passed back
     * here.
     */
    open fun showMobileDataUsageDisclaimer(context: Context,
                                           acceptButtonAction: Function0<Unit>?,
                                           denyButtonAction: Function0<Unit>?) {

        val text = textResourcesProvider.getText(ApplicationTextResourcesKey.MobileInteractionWaitingScreenNotOverWifiDisclaimer)
        val header = textResourcesProvider.getText(ApplicationTextResourcesKey.MobileInteractionNotOverWifiDisclaimerHeader)
        val okButtonCaption = textResourcesProvider.getText(ApplicationTextResourcesKey.MobileInteractionWaitingScreenNotOverWifiDisclaimerConfirmationButton)
        val cancelButtonCaption = textResourcesProvider.getText(ApplicationTextResourcesKey.MobileInteractionWaitingScreenNotOverWifiDisclaimerDisconnectionButton)

        render(
            context,
            text,
            header,
            okButtonCaption,
            cancelButtonCaption,
            acceptButtonAction,
            denyButtonAction)
    }

    override fun showFileSizeErrorPopup(context: Context, fileBytes: Int) {
        val errorMessage = buildFileSizeErrorText(fileBytes)
        val header = textResourcesProvider.getText(ApplicationTextResourcesKey.ClientFileUploadFileSizeErrorTitle)
        val cancelButtonCaption = textResourcesProvider.getText(ApplicationTextResourcesKey.CancelButtonCaption)

        // Only four arguments are passed, so the cancel caption fills the accept slot and no
        // action or deny button is supplied.
        render(context, errorMessage, header, cancelButtonCaption)
    }

    override fun showFileTypeErrorPopup(context: Context) {
        val errorMessage = textResourcesProvider.getText(ApplicationTextResourcesKey.ClientFileTransferNotAllowedFileErrorMessage)
        val header = textResourcesProvider.getText(ApplicationTextResourcesKey.ClientFileUploadFileTypeErrorTitle)
        val cancelButtonCaption = textResourcesProvider.getText(ApplicationTextResourcesKey.CancelButtonCaption)

        render(context, errorMessage, header, cancelButtonCaption)
    }

    override fun showAntivirusErrorPopup(context: Context) {
        val errorMessage = textResourcesProvider.getText(ApplicationTextResourcesKey.ClientFileErrorFromAntivirusChecker)
        val header = textResourcesProvider.getText(ApplicationTextResourcesKey.ClientFileErrorFromAntivirusCheckerHeader)
        val okButtonCaption = textResourcesProvider.getText(ApplicationTextResourcesKey.OkButtonCaption)

        render(context, errorMessage, header, okButtonCaption)
    }

    /**
     * An empty buttonText falls back to defaultButtonText. For example, "" with default "OK" gives
     * an "OK" button, while "Retry" stays "Retry".
     */
    override fun showErrorPopup(context: Context, message: CharSequence, buttonText: CharSequence, defaultButtonText: CharSequence, acceptButtonAction: Function0<Unit>) {
        render(context, message, null, buttonText.ifEmpty { defaultButtonText }, null, acceptButtonAction, null)
    }

    /**
     * The cancel label and handler fill the accept slot, so the popup offers that single button
     * plus whatever title the caller gives, which may be null.
     */
    override fun showInformationPopup(context: Context, text: CharSequence, title: CharSequence?, cancelButtonLabel: CharSequence, cancelButtonHandler: Function0<Unit>) {
        render(context, text, title, cancelButtonLabel, null, cancelButtonHandler, null)
    }

    /**
     * Works like the mobile data Single: proceed emits true and cancel emits false, and nothing is
     * shown until someone subscribes.
     */
    override fun showConnectToExistingInteractionPopup(context: Context): Single<Boolean> =
        Single.create<Boolean> { emitter ->
            render(
                context,
                textResourcesProvider.getText(ApplicationTextResourcesKey.MobileClientInteractionExists),
                textResourcesProvider.getText(ApplicationTextResourcesKey.MobileClientInteractionExistsTitle),
                textResourcesProvider.getText(ApplicationTextResourcesKey.MobileClientInteractionExistsProceed),
                textResourcesProvider.getText(ApplicationTextResourcesKey.MobileClientInteractionExistsCancel),
                { emitter.onSuccess(true) },
                { emitter.onSuccess(false) })
        }

    override fun showTechnicalVerificationPopup(context: Context, text: CharSequence, continueButtonAction: Function0<Unit>) {
        val continueCaption = textResourcesProvider.getText(ApplicationTextResourcesKey.TechnicalSetupContinueCaption)

        render(context, text, null, continueCaption, null, continueButtonAction, null)
    }

    /**
     * Fills two placeholders in the size error text with readable sizes from FileHelper, the
     * rejected size and the configured maximum. For the text "File <invalidValue> exceeds
     * <expectedValue>", both tags are swapped for those strings. A tag missing from the resource
     * text leaves the text unchanged.
     */
    private fun buildFileSizeErrorText(fileBytes: Int): String {
        val errorMessage = textResourcesProvider.getText(ApplicationTextResourcesKey.ClientFileTransferNotAllowedSizeErrorMessage)
        val invalidValueString  = FileHelper.readableFileSize(fileBytes)
        val expectedValueString = FileHelper.readableFileSize(applicationConfigurationProvider.getMaxUploadedFileSizeInBytes())

        return errorMessage.replace("<invalidValue>", invalidValueString)
                           .replace("<expectedValue>", expectedValueString)
    }

    /**
     * A null accept or deny text falls back to the fixed resource captions for those keys; the
     * accept action is required, the deny action may be null.
     */
    override fun renderOlpPopup(context: Context, message: CharSequence, title: CharSequence?, acceptButtonText: CharSequence?, denyButtonText: CharSequence?, acceptButtonAction: Function0<Unit>, denyButtonAction: Function0<Unit>?): Dialog? {
        return render(
            context,
            message,
            title,
            acceptButtonText ?: textResourcesProvider.getText(ApplicationTextResourcesKey.MivoZaAcceptDialogBox),
            denyButtonText ?: textResourcesProvider.getText(ApplicationTextResourcesKey.MivoZaRejectDialogBox),
            acceptButtonAction,
            denyButtonAction)
    }

    override fun showSimpleDialog(context: Context, message: String, title: CharSequence, buttonText: String, acceptButtonAction: (Function0<Unit>?)): Dialog?
        = render(context, message, title, buttonText, null, acceptButtonAction, null)

    /**
     * The message resource is chosen at runtime by turning messageCode into a key with asKey. The
     * seconds string is inserted verbatim wherever "<seconds>" appears.
     */
    override fun showRequestBlockedPopup(context: Context, messageCode: String, seconds: String) {
        val emailNotSentText = textResourcesProvider.getText(messageCode.asKey())
        val emailNotSentTitle = textResourcesProvider.getText(ApplicationTextResourcesKey.RequestBlockedSendMessageErrorTitle)
        val emailNotSentButtonCaption = textResourcesProvider.getText(ApplicationTextResourcesKey.RequestBlockedSendMessageBtnContent)
        render(context, emailNotSentText.replace("<seconds>", seconds), emailNotSentTitle, emailNotSentButtonCaption)
    }

    /**
     * The listeners are attached before the dialog is shown or queued, so a queued dialog shown
     * later still moves from the queue into the active set and leaves it on dismiss.
     */
    fun showDialog(dialog: Dialog) {
        dialog.setOnDismissListener { di -> handleDismiss(dialog, di) }
        dialog.setOnShowListener { di -> handleShow(dialog, di) }

        if (isAppInForeground()) {
            dialog.show()
        } else {
            dialogsManager.queueDialog(dialog)
        }
    }

    /**
     * Only the Foreground state counts; any other visibility state sends the dialog to the queue.
     */
    private fun isAppInForeground(): Boolean =
        clientWindowStateController.appVisibilityState == PelvitorAppVisibilityState.Foreground

    /**
     * Runs on any dismissal, including a button press or back navigation, so the manager stops
     * tracking the dialog.
     */
    private fun handleDismiss(dialog: Dialog, dialogInterface: DialogInterface) {
        dialogsManager.removeDialog(dialog)
    }

    /**
     * Removes the dialog from the queue before adding it as active. This step covers both cases:
     * dialogs shown at once and dialogs shown later from the queue.
     */
    private fun handleShow(dialog: Dialog, dialogInterface: DialogInterface) {
        dialogsManager.removeQueuedDialog(dialog)
        dialogsManager.addDialog(dialog)
    }
}
