/*
 * Builds each popup this component is asked for, overriding the base popup component's methods.
 * Each dialog is made from a title, a message, list items or form fields and up to three buttons,
 * and the buttons run the callbacks passed in. Most texts come from the text resources provider by
 * key. The terms and agreements list dialogs disable their accept button while any entry is marked
 * obligatory or required. Each dialog goes to the inherited showDialog; some methods then call
 * show() themselves, others return the dialog for the caller, and two wrap a dialog in a Single
 * that emits the pressed button.
 */
package com.zennotor.vcc.android.components.popup

import android.app.Dialog
import android.content.Context
import com.zennotor.vcc.android.helpers.InteractionTypeHelper
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.configuration.asKey
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController
import app.di.init.InjectionHolder
import dialog.DialogManager
import dialog.builder.buildDialog as buildAlertDialog
import dialogs.MaterialAlertDialog
import app.interaction.unavailable.PelvitorErrorEvent
import app.dialogs.form.buildFormDialog
import io.reactivex.Single
import javax.inject.Inject
import kyc.KycState2 as KycViewState
import app.telravan.create as createTelraVanDialog
import app.telravan.LinkItem
import app.dialogs2.createDialogList
import interaction.pelvitor.exit.ExitActionsNavigator
import app.olp.model.OLPClientDataModel as ClientDataModel
import app.olp.model.OLPConditionModel as ConditionModel
import app.olp.model.ViewState as OlpViewState
import app.ui.option.CheckableItem
import com.zennotor.vcc.android.DrawableIds
import com.zennotor.vcc.android.dialogs.material.builder.list.DialogListBuilder
import kyc.KycAgreementItem

/**
 * The five constructor arguments go straight to the base class; the style provider is not among
 * them and is filled in by field injection instead.
 */
class DemoNewPopupRenderingComponent(
    applicationConfigurationProvider: IClientApplicationConfigurationProvider,
    textResourcesProvider: ITextResourcesProvider,
    clientWindowStateController: ClientWindowStateController,
    exitActionsNavigator: ExitActionsNavigator,
    dialogsManager: DialogManager
) : PelviTorDefaultPopupRenderingComponent(
    applicationConfigurationProvider,
    textResourcesProvider,
    clientWindowStateController,
    exitActionsNavigator,
    dialogsManager
) {
    /**
     * Holds whatever showInteractionTypeNotification last received and is returned unchanged by
     * getCurrentInteractionType; it stays null until the first notification and can be set back to
     * null.
     */
    private var interactionType: InteractionType? = null

    /**
     * Set by the inject call in init, so reading it before injection has run throws
     * UninitializedPropertyAccessException, as for any unset lateinit property.
     */
    @Inject
    lateinit var styleProvider: IStyleProvider

    init {
        // Runs after the base class constructor and the property initializers declared above it,
        // so injection happens once per instance as part of construction.
        InjectionHolder.getUiComponent().inject(this)
    }

    /**
     * Decides whether the terms dialog may enable its accept button: it answers false as soon as
     * it meets one obligatory condition and true otherwise. For example, an empty list gives true
     * at once, and a list of an optional then an obligatory condition gives false on the second
     * entry.
     */
    private fun allTermsAccepted(terms: List<ConditionModel>): Boolean {
        if (terms.isEmpty()) {
            return true
        }
        for (term in terms) {
            if (term.obligatory) {
                return false
            }
        }
        // Reached only when no condition is obligatory, so a list made up only of optional
        // conditions leaves the accept button enabled.
        return true
    }

    /**
     * The same rule for the KYC agreements: false as soon as one agreement is required.
     */
    @JvmName("allAgreementsAccepted")
    private fun allTermsAccepted(agreements: List<KycAgreementItem>): Boolean = agreements.none { it.required }

    /**
     * The three upload choices, with ids 0 (camera), 1 (add a file) and 2 (cancel); a click passes
     * the item's id to itemClickedAction.
     */
    private fun DialogListBuilder.ListItems.addItemClickItems(itemClickedAction: (Int) -> Unit) {
        add(CheckableItem(id = 0, label = textResourcesProvider.getText(ApplicationTextResourcesKey.CustomFileLaunchCamera),
            icon = DrawableIds.cameraIcon, onClickListener = { itemClickedAction(0) }))
        add(CheckableItem(id = 1, label = textResourcesProvider.getText(ApplicationTextResourcesKey.CustomFileAddButton),
            icon = DrawableIds.addFileIcon, onClickListener = { itemClickedAction(1) }))
        add(CheckableItem(id = 2, label = textResourcesProvider.getText(ApplicationTextResourcesKey.CustomFileCancel),
            icon = DrawableIds.cancelIcon, onClickListener = { itemClickedAction(2) }))
    }

    /**
     * Builds the generic two-button dialog and registers it with showDialog, but does not call
     * show(); callers such as showOlpCancellationDialog and showTwoButtonPopup call show() on the
     * result. Any null text or action is passed through to the builder as it is.
     */
    override fun render(
        context: Context,
        message: CharSequence?,
        title: CharSequence?,
        acceptButtonText: CharSequence?,
        denyButtonText: CharSequence?,
        acceptButtonAction: (() -> Unit)?,
        denyButtonAction: (() -> Unit)?
    ): Dialog? {
        val dialog =
            createDemoNewPopupDialog(
                context,
                message,
                title,
                acceptButtonText,
                denyButtonText,
                acceptButtonAction,
                denyButtonAction
            )
        showDialog(dialog)
        return dialog
    }

    /**
     * Copies the six values one to one into the alert builder: title and message, then text and
     * action for the accept button and for the deny button.
     */
    private fun createDemoNewPopupDialog(
        context: Context,
        message: CharSequence?,
        title: CharSequence?,
        acceptButtonText: CharSequence?,
        denyButtonText: CharSequence?,
        acceptButtonAction: (() -> Unit)?,
        denyButtonAction: (() -> Unit)?
    ): MaterialAlertDialog {
        // buildModel turns the configured builder into the MaterialAlertDialog this method
        // returns.
        return buildAlertDialog(context) {
            this.title = title
            this.message = message
            setAcceptButton {
                text = acceptButtonText
                action = acceptButtonAction
            }
            setDenyButton {
                text = denyButtonText
                action = denyButtonAction
            }
        }.buildModel()
    }

    override fun showCustomMessagePopup(
        context: Context,
        message: String,
        acceptButtonAction: () -> Unit,
        denyButtonAction: () -> Unit
    ) {
        // The title is read back from the builder right after it is set, so the check below sees
        // the configured disconnect title text.
        val dialog = buildAlertDialog(context) {
            title = textResourcesProvider.getText(ApplicationTextResourcesKey.DisconnectConfirmationTitle)
            // Without a configured title the message is shown as the title
            if (!title.isNullOrEmpty()) {
                this.message = message
            } else {
                title = message
            }
            setAcceptButton { action = acceptButtonAction }
            setDenyButton { }
        }.buildModel()
        showDialog(dialog)
        dialog.show()
    }

    /**
     * Asks whether to go on while a message is still being sent, using fixed title and message
     * keys; the dialog is shown here and also returned.
     */
    override fun createConfirmDialog(
        context: Context,
        acceptButtonAction: () -> Unit,
        denyButtonAction: () -> Unit
    ): Dialog? {
        val dialog = buildAlertDialog(context) {
            title = textResourcesProvider.getText(ApplicationTextResourcesKey.MessageIsStillSendingTitle)
            message = textResourcesProvider.getText(ApplicationTextResourcesKey.MessageIsStillSendingMessage)
            setAcceptButton { action = acceptButtonAction }
            setDenyButton { action = denyButtonAction }
        }.buildModel()
        showDialog(dialog)
        dialog.show()
        return dialog
    }

    /**
     * Lists the conditions from the view state between a header and a footer, with
     * cancelable(false) set, and returns the dialog without calling show() here.
     */
    override fun showListPopup(
        context: Context,
        viewState: OlpViewState.TermsAndConditionsViewState,
        listItemAction: (Int, Boolean) -> Unit,
        acceptButtonAction: () -> Unit,
        denyButtonAction: () -> Unit
    ): Dialog? {
        val dialog = createDialogList(context) {
            cancelable(false)
            // The header is converted with toString(), which drops any spans from the resource.
            // The footer ends up plain as well, because "* " plus a CharSequence builds a String.
            header(textResourcesProvider.getSpanned(ApplicationTextResourcesKey.MivoZaClientTermsHeader).toString())
            footer("* " + textResourcesProvider.getSpanned(ApplicationTextResourcesKey.MivoZaClientTermsRequiredLabel))
            setAcceptButton {
                // The enabled state is computed once, when the dialog is built from
                // viewState.conditions; nothing in this method recomputes it when listItemAction
                // is called.
                enabled = allTermsAccepted(viewState.conditions)
                action = acceptButtonAction
            }
            setDenyButton { action = denyButtonAction }
            items { addTerms(viewState.conditions, listItemAction) }
        }.buildModel()

        showDialog(dialog)

        return dialog
    }

    /**
     * Shows the KYC summary with its own title and content and a single button; it is returned
     * without a show() call here.
     */
    override fun showFormPopup(
        context: Context,
        viewState: KycViewState.SummaryState,
        buttonAction: () -> Unit
    ): Dialog? {
        val dialog = buildAlertDialog(context) {
            title = viewState.title
            message = viewState.content
            setAcceptButton { action = buttonAction }
        }.buildModel()

        showDialog(dialog)

        return dialog
    }

    /**
     * Lists the client data under a fixed header with no buttons set here; unlike the other list
     * dialogs this one is finished with buildFallback rather than buildModel.
     */
    override fun showClientDataListPopup(
        context: Context,
        listOfClientData: List<ClientDataModel>
    ): Dialog? {
        val dialog = createDialogList(context) {
            cancelable(false)
            header(textResourcesProvider.getText(ApplicationTextResourcesKey.MivoZaClientDataFormHeader))
            items { addClientData(listOfClientData) }
        }.buildFallback()

        showDialog(dialog)

        return dialog
    }

    /**
     * The dialog is created inside the Single.create block, so each subscription builds and shows
     * a new dialog, and nothing is shown until something subscribes.
     */
    override fun showTechnicalVerificationResultsAndReturnIfShouldContinue(
        context: Context,
        message: String,
        acceptButtonAction: (() -> Unit)?
    ): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            val dialog = buildAlertDialog(context) {
                this.message = message
                // The accept button emits true and the deny button emits false. RxJava ignores a
                // second onSuccess on the same emitter, so only the first button press reaches the
                // subscriber.
                setAcceptButton { action = { emitter.onSuccess(true) } }
                setDenyButton { action = { emitter.onSuccess(false) } }
            }.buildModel()
            showDialog(dialog)
            dialog.show()
        }
    }

    /**
     * Hands the fileRequest flag and the four prepared items to addFileUploadItems on the list
     * builder, and returns the dialog without calling show() here.
     */
    override fun showFileUploadOptionsPopup(
        context: Context,
        fileRequest: Boolean,
        chatItem: CheckableItem,
        fileItem: CheckableItem,
        cameraItem: CheckableItem,
        storageItem: CheckableItem
    ): Dialog? {
        val dialog = createDialogList(context) {
            addFileUploadItems(
                fileRequest,
                chatItem,
                fileItem,
                cameraItem,
                storageItem
            )
        }.buildModel()

        showDialog(dialog)

        return dialog
    }

    /**
     * Uses the screen-share header and information texts, with both callbacks bound to their
     * buttons; the dialog is shown here and also returned.
     */
    override fun showConfirmationPopup(
        context: Context,
        acceptButtonAction: () -> Unit,
        denyButtonAction: () -> Unit
    ): Dialog? {
        val dialog = buildAlertDialog(context) {
            title = textResourcesProvider.getText(ApplicationTextResourcesKey.HeaderOfScreenSharePopupMobile)
            message = textResourcesProvider.getText(ApplicationTextResourcesKey.InformationTextAboutStartingScreenShareMobile)
            setAcceptButton { action = acceptButtonAction }
            setDenyButton { action = denyButtonAction }
        }.buildModel()

        showDialog(dialog)
        dialog.show()

        return dialog
    }

    /**
     * Offers the three upload choices built by addItemClickItems with listOnly(true) set; the
     * chosen id 0, 1 or 2 is passed to itemClickedAction.
     */
    override fun showItemSelectionPopup(context: Context, itemClickedAction: (Int) -> Unit) {
        val dialog = createDialogList(context) {
            listOnly(true)
            items { addItemClickItems(itemClickedAction) }
        }.buildModel()

        showDialog(dialog)
        dialog.show()
    }

    /**
     * Shows the error event's own message text, with no title, under a single button.
     */
    override fun showEventPopup(context: Context, event: PelvitorErrorEvent, acceptButtonAction: () -> Unit) {
        val dialog = buildAlertDialog(context) {
            message = event.message
            setAcceptButton { action = acceptButtonAction }
        }.buildModel()

        showDialog(dialog)
        dialog.show()
    }

    /**
     * Records the type for getCurrentInteractionType and displays nothing itself.
     */
    override fun showInteractionTypeNotification(interactionType: InteractionType?) {
        this.interactionType = interactionType
    }

    override fun showCcDisconnectPopup(isCC: Boolean, context: Context, acceptButtonAction: () -> Unit) {
        val dialog = buildAlertDialog(context) {
            title = textResourcesProvider.getText(ApplicationTextResourcesKey.PopupErrorTitle)
            // isCC picks between the two disconnect info texts; both share the generic error title
            // set above.
            message = if (isCC) {
                textResourcesProvider.getText(ApplicationTextResourcesKey.ErrorViewDefaultDisconnectInfoCC)
            } else {
                textResourcesProvider.getText(ApplicationTextResourcesKey.ErrorViewDefaultDisconnectInfo)
            }
            setAcceptButton { action = acceptButtonAction }
        }.buildModel()
        showDialog(dialog)
        dialog.show()
    }

    /**
     * Works like showListPopup for the KYC agreements, but has no header or footer, and
     * listItemAction may be null and is passed on as it is.
     */
    override fun showSelectionPopup(
        context: Context,
        viewState: KycViewState.AgreementsState,
        listItemAction: ((Int, Boolean) -> Unit)?,
        acceptButtonAction: () -> Unit,
        denyButtonAction: () -> Unit
    ): Dialog? {
        val dialog = createDialogList(context) {
            cancelable(false)
            setAcceptButton {
                // Resolves to the KycAgreementItem overload by the list's element type. Its
                // JvmName keeps the two overloads apart on the JVM, where both take a List and
                // would otherwise erase to the same signature.
                enabled = allTermsAccepted(viewState.agreements)
                action = acceptButtonAction
            }
            setDenyButton { action = denyButtonAction }
            items { addTerms(viewState.agreements, listItemAction) }
        }
            .buildModel()

        showDialog(dialog)

        return dialog
    }

    /**
     * Adds a single login field, and gives the accept listener the same id together with
     * acceptButtonAction, which takes an Array<String>.
     */
    override fun showMultiSelectPopup(
        context: Context,
        acceptButtonAction: (Array<String>) -> Unit,
        denyButtonAction: () -> Unit
    ) {
        // The same id links the input field to the lookup in the accept action, so both must stay
        // in step.
        val loginFieldId = "login_field"
        val dialog = context.buildFormDialog {
            title = textResourcesProvider.getText(ApplicationTextResourcesKey.MobileAuthenticationProcessHeader)
            message = textResourcesProvider.getText(ApplicationTextResourcesKey.AuthenticationLoginText)
            addItems(LoginFieldAdder(loginFieldId, this@DemoNewPopupRenderingComponent))
            setAcceptButton { setOnClickListener(LoginAcceptAction(acceptButtonAction, loginFieldId)) }
            setDenyButton { action = denyButtonAction }
        }.buildModel()

        showDialog(dialog)
        dialog.show()
    }

    /**
     * Follows the same form pattern as showMultiSelectPopup with an authorization field, but here
     * the accept action takes a single String.
     */
    override fun showSingleSelectPopup(
        context: Context,
        acceptButtonAction: (String) -> Unit,
        denyButtonAction: () -> Unit
    ) {
        // Ties the input field to the lookup in the accept action; a mismatch would read a different
        // field.
        val inputAuthorizationId = "dialog_input_authorization"
        val dialog = context.buildFormDialog {
            title = textResourcesProvider.getText(ApplicationTextResourcesKey.OperationAuthorizationCaptionHeader)
            message = textResourcesProvider.getText(ApplicationTextResourcesKey.OperationAuthorizationCaption)
            addItems(SmsFieldAdder(inputAuthorizationId))
            setAcceptButton { setOnClickListener(SmsAcceptAction(acceptButtonAction, inputAuthorizationId)) }
            setDenyButton { action = denyButtonAction }
        }.buildModel()

        showDialog(dialog)
        dialog.show()
    }

    /**
     * Returns the value last stored by showInteractionTypeNotification, or null before any call.
     */
    override fun getCurrentInteractionType(): InteractionType? = interactionType

    /**
     * Like the technical verification dialog, it builds a fresh dialog per subscription. No title
     * or message is set here; there are only the two buttons, which emit true and false.
     */
    override fun showMobileDataUsageDisclaimerAsync(context: Context): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            val dialog = buildAlertDialog(context) {
                setAcceptButton { action = { emitter.onSuccess(true) } }
                setDenyButton { action = { emitter.onSuccess(false) } }
            }.buildModel()
            showDialog(dialog)
            dialog.show()
        }
    }

    /**
     * A process-over dialog with one button, built, registered and shown in a single call.
     */
    override fun showTechnicalDisconnectDialog(context: Context, acceptButtonAction: () -> Unit) {
        val dialog = buildAlertDialog(context) {
            title = textResourcesProvider.getText(ApplicationTextResourcesKey.MivoZaProcessOverPopupTitle)
            message = textResourcesProvider.getText(ApplicationTextResourcesKey.MivoZaFinished)
            setAcceptButton { action = acceptButtonAction }
        }.buildModel()
        showDialog(dialog)
        dialog.show()
    }

    /**
     * Follows the same form pattern as showMultiSelectPopup, using a password field and the
     * password prompt text in place of the login ones.
     */
    override fun showMultiChoicePopup(
        context: Context,
        acceptButtonAction: (Array<String>) -> Unit,
        denyButtonAction: () -> Unit
    ) {
        // Ties the input field to the lookup in the accept action below.
        val passwordFieldId = "password_field"
        val dialog = context.buildFormDialog {
            title = textResourcesProvider.getText(ApplicationTextResourcesKey.MobileAuthenticationProcessHeader)
            message = textResourcesProvider.getText(ApplicationTextResourcesKey.AuthenticationPasswordText)
            addItems(PasswordFieldAdder(passwordFieldId, this@DemoNewPopupRenderingComponent))
            setAcceptButton { setOnClickListener(PasswordAcceptAction(acceptButtonAction, passwordFieldId)) }
            setDenyButton { action = denyButtonAction }
        }.buildModel()

        showDialog(dialog)
        dialog.show()
    }

    /**
     * The message key comes from the caller's messageCode through asKey, so the text shown depends
     * on a key known only at run time. The title is always the fixed error title.
     */
    override fun showSessionExpiredPopup(context: Context, messageCode: String, acceptButtonAction: (() -> Unit)?) {
        val dialog = buildAlertDialog(context) {
            message = textResourcesProvider.getText(messageCode.asKey())
            title = textResourcesProvider.getText(ApplicationTextResourcesKey.PopupErrorTitle)
            setAcceptButton { action = acceptButtonAction }
        }.buildModel()

        showDialog(dialog)
        dialog.show()
    }

    /**
     * Lists the data to confirm from the KYC view state, with cancelable(false) set; no enabled
     * state is set for either button here.
     */
    override fun showStatusPopup(
        context: Context,
        viewState: KycViewState.ConfirmDataState,
        acceptButtonAction: () -> Unit,
        denyButtonAction: () -> Unit
    ): Dialog {
        val dialog = createDialogList(context) {
            cancelable(false)
            setAcceptButton { action = acceptButtonAction }
            setDenyButton { action = denyButtonAction }
            items { addConfirmData(viewState) }
        }
            .buildModel()

        showDialog(dialog)

        return dialog
    }

    override fun showOlpCancellationDialog(
        context: Context,
        acceptButtonAction: () -> Unit,
        denyButtonAction: (() -> Unit)?
    ) {
        // Only the message is passed, so the title and both button texts take the default values
        // declared on the overridden base method, which this override inherits. The caller shows
        // the dialog because render does not.
        render(
            context,
            textResourcesProvider.getText(ApplicationTextResourcesKey.MivoZaAcceptEndOfTakingPhoto),
            acceptButtonAction = acceptButtonAction,
            denyButtonAction = denyButtonAction
        )?.show()
    }

    /**
     * A one-button popup for the end of the process, with fixed title and message keys; the accept
     * action may be null.
     */
    override fun showSingleButtonPopup(context: Context, acceptButtonAction: (() -> Unit)?) {
        val dialog = buildAlertDialog(context) {
            title = textResourcesProvider.getText(ApplicationTextResourcesKey.MivoZaProcessOverPopupTitle)
            message = textResourcesProvider.getText(ApplicationTextResourcesKey.MivoZaErrorMessageEndOfOlpProcess)
            setAcceptButton { action = acceptButtonAction }
        }.buildModel()
        showDialog(dialog)
        dialog.show()
    }

    /**
     * Delegates to render with the subtitle key as the message and the title key as the title,
     * leaving the button texts to render's defaults.
     */
    override fun showTwoButtonPopup(
        context: Context,
        acceptButtonAction: () -> Unit,
        denyButtonAction: () -> Unit
    ) {
        render(
            context,
            textResourcesProvider.getText(ApplicationTextResourcesKey.MivoZaAgreementPopupSubtitle),
            textResourcesProvider.getText(ApplicationTextResourcesKey.MivoZaAgreementPopupTitle),
            acceptButtonAction = acceptButtonAction,
            denyButtonAction = denyButtonAction
        )?.show()
    }

    /**
     * Sets a title only, with no message, and three buttons, each bound to its own callback.
     */
    override fun showThreeButtonPopup(
        context: Context,
        acceptButtonAction: () -> Unit,
        denyButtonAction: () -> Unit,
        neutralButtonAction: () -> Unit,
    ) {
        val dialog = buildAlertDialog(context) {
            title = textResourcesProvider.getText(ApplicationTextResourcesKey.PopupClientLeavingChatTitle)
            setAcceptButton { action = acceptButtonAction }
            setDenyButton { action = denyButtonAction }
            setNeutralButton { action = neutralButtonAction }
        }.buildModel()
        showDialog(dialog)
        dialog.show()
    }

    /**
     * Matching uses equals, so a permission selects one of the two texts only when it is passed as
     * a String equal to one of these names. Any other value, including a non-String CharSequence
     * with the same characters, falls to the else branch.
     */
    override fun showMessagePopup(context: Context, permission: CharSequence, acceptButtonAction: () -> Unit) {
        val permissionMessage = when (permission) {
            "android.permission.RECORD_AUDIO" -> textResourcesProvider.getText(ApplicationTextResourcesKey.MobileCustomerMicNotAllowed)
            "android.permission.CAMERA" -> textResourcesProvider.getText(ApplicationTextResourcesKey.MobileCustomerCameraNotAllowed)
            else -> ""
        }
        val dialog = buildAlertDialog(context) {
            message = permissionMessage
            setAcceptButton { action = acceptButtonAction }
        }.buildModel()
        showDialog(dialog)
        dialog.show()
    }

    /**
     * Builds and shows a new one-button dialog with the antivirus error header and message, whose
     * accept button has no action set; no dialog is closed in this method.
     */
    override fun dismissCurrentPopup(context: Context) {
        val dialog = buildAlertDialog(context) {
            title = textResourcesProvider.getText(ApplicationTextResourcesKey.ClientFileErrorFromAntivirusCheckerHeader)
            message = textResourcesProvider.getText(ApplicationTextResourcesKey.ClientFileErrorFromAntivirusChecker)
            setAcceptButton { }
        }.buildModel()
        showDialog(dialog)
        dialog.show()
    }

    /**
     * A cancel-process popup with one button bound to acceptButtonAction.
     */
    override fun showConfirmPopup(context: Context, acceptButtonAction: () -> Unit) {
        val dialog = buildAlertDialog(context) {
            title = textResourcesProvider.getText(ApplicationTextResourcesKey.MivoZaProcessCancelPopupTitle)
            message = textResourcesProvider.getText(ApplicationTextResourcesKey.MivoZaCancelSubtitle)
            setAcceptButton { action = acceptButtonAction }
        }.buildModel()
        showDialog(dialog)
        dialog.show()
    }

    override fun showInteractionTypeChangePopup(
        context: Context,
        currentInteractionType: InteractionType,
        interactionType: InteractionType,
        acceptButtonAction: () -> Unit,
        denyButtonAction: () -> Unit
    ) {
        // The target type is turned into text first, so that it can fill the message pattern
        // below.
        val interactionTypeText = InteractionTypeHelper.toString(interactionType, textResourcesProvider)
        // Only a current type of Chat picks the pattern that also mentions turning on the
        // microphone; every other current type uses the plain change pattern. For example,
        // switching from Chat selects TurnOnMicAndChangeConversationTypeMessagePattern.
        val typePattern = when (currentInteractionType) {
            InteractionType.Chat -> ApplicationTextResourcesKey.TurnOnMicAndChangeConversationTypeMessagePattern
            else -> ApplicationTextResourcesKey.ChangeConversationTypeMessagePattern
        }
        val dialog = buildAlertDialog(context) {
            title = textResourcesProvider.getText(ApplicationTextResourcesKey.ChangeConversationTypeMessageHeader)
            // After the pattern is filled with the type text, each <br> in it becomes a newline.
            // For example, "Change?<br>Continue" turns into two lines of plain message text.
            message = textResourcesProvider.getText(typePattern, interactionTypeText).replace("<br>", "\n")
            setAcceptButton { action = acceptButtonAction }
            setDenyButton { action = denyButtonAction }
        }.buildModel()
        showDialog(dialog)
        dialog.show()
    }

    /**
     * Builds the dialog with a different builder from the others: the details window title, the
     * close button label set as its message, and one link item per pair. It is returned without a
     * show() call here.
     */
    override fun showCheckboxListPopup(context: Context, itemsList: List<Pair<String, Boolean>>): Dialog {
        val dialog = createTelraVanDialog(context) {
            setTitle(textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileMessageDetailsWindowTitleLabel))
            setMessage(textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileMessageDetailsWindowCloseButtonLabel))
            // Each pair's position becomes the link id, so [("a", true), ("b", false)] yields
            // LinkItem(0, "a", true) and LinkItem(1, "b", false).
            setLinks(itemsList.mapIndexed { index, pair ->
                LinkItem(index, pair.first, pair.second)
            })
        }.build()
        showDialog(dialog)
        return dialog
    }
}
