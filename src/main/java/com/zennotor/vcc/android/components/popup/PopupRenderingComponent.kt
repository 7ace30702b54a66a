/*
 * Declares the full set of popups and dialogs the Android client can show, from confirmations and
 * errors to forms built from KycState states, selection lists and interaction-type notices;
 * PelviTorDefaultPopupRenderingComponent implements the text-driven ones through its render.
 * Methods return Dialog? when the caller may keep the dialog, Single<Boolean> when the user's
 * choice arrives asynchronously, and nothing otherwise. ClientDataModel and KycState are import
 * aliases of OLPClientDataModel and KycState2.
 */
package com.zennotor.vcc.android.components.popup

import android.app.Dialog
import android.content.Context
import app.interaction.unavailable.PelvitorErrorEvent
import app.olp.model.OLPClientDataModel as ClientDataModel
import app.olp.model.ViewState
import app.ui.option.CheckableItem
import com.zennotor.vcc.android.rest.InteractionType
import io.reactivex.Single
import kyc.KycState2 as KycState

/**
 * No member has a body, so an implementer must provide every method.
 */
interface PopupRenderingComponent {
    /**
     * The accept action may be null here, unlike in most methods of this interface.
     */
    fun showSingleButtonPopup(context: Context, acceptButtonAction: Function0<Unit>?)
    fun showTwoButtonPopup(context: Context, acceptButtonAction: Function0<Unit>, denyButtonAction: Function0<Unit>)
    fun showThreeButtonPopup(context: Context, acceptButtonAction: Function0<Unit>, denyButtonAction: Function0<Unit>, neutralButtonAction: Function0<Unit>)
    fun showMessagePopup(context: Context, message: CharSequence, acceptButtonAction: Function0<Unit>)
    fun showOlpCancellationDialog(context: Context, acceptButtonAction: Function0<Unit>, denyButtonAction: Function0<Unit>? = null)
    fun showEventPopup(context: Context, event: PelvitorErrorEvent, acceptButtonAction: Function0<Unit>)
    /**
     * Takes no Context, and the interaction type may be null.
     */
    fun showInteractionTypeNotification(interactionType: InteractionType?)
    fun showConfirmPopup(context: Context, acceptButtonAction: Function0<Unit>)
    fun showInteractionTypeChangePopup(context: Context, currentInteractionType: InteractionType, interactionType: InteractionType, acceptButtonAction: Function0<Unit>, denyButtonAction: Function0<Unit>)
    /**
     * The base implementation uses the OK caption for accept and the Cancel caption for deny, and
     * returns the dialog from render.
     */
    fun renderDownloadFilePermissionDialog(context: Context, acceptButtonAction: Function0<Unit>, denyButtonAction: Function0<Unit>): Dialog?
    fun showMobileDataUsageDialog(context: Context): Single<Boolean>
    /**
     * The base implementation fills <invalidValue> with fileBytes and <expectedValue> with the
     * configured upload limit.
     */
    fun showFileSizeErrorPopup(context: Context, fileBytes: Int)
    fun showCustomMessagePopup(context: Context, message: String, acceptButtonAction: Function0<Unit>, denyButtonAction: Function0<Unit>)
    fun createConfirmDialog(context: Context, acceptButtonAction: Function0<Unit>, denyButtonAction: Function0<Unit>): Dialog?
    fun showListPopup(context: Context, viewState: ViewState.TermsAndConditionsViewState, listItemAction: Function2<Int, Boolean, Unit>, acceptButtonAction: Function0<Unit>, denyButtonAction: Function0<Unit>): Dialog?
    fun showSessionExpiredPopup(context: Context, messageCode: String, acceptButtonAction: Function0<Unit>? = null)
    fun dismissCurrentPopup(context: Context)
    fun showFormPopup(context: Context, viewState: KycState.SummaryState, buttonAction: Function0<Unit>): Dialog?
    fun showClientDataListPopup(context: Context, listOfClientData: List<ClientDataModel>): Dialog?
    fun showTechnicalVerificationResultsAndReturnIfShouldContinue(context: Context, message: String, acceptButtonAction: Function0<Unit>? = null): Single<Boolean>
    fun showFileUploadOptionsPopup(context: Context, fileRequest: Boolean, chatItem: CheckableItem, fileItem: CheckableItem, cameraItem: CheckableItem, storageItem: CheckableItem): Dialog?
    fun showConfirmationPopup(context: Context, acceptButtonAction: Function0<Unit>, denyButtonAction: Function0<Unit>): Dialog?
    fun showItemSelectionPopup(context: Context, itemClickedAction: Function1<Int, Unit>)
    /**
     * The base implementation shows a fixed not-allowed message with a Cancel caption and no
     * actions.
     */
    fun showFileTypeErrorPopup(context: Context)
    /**
     * Null button texts fall back to default captions in PelviTorDefaultPopupRenderingComponent.
     * The deny action defaults to null.
     */
    fun renderOlpPopup(context: Context, message: CharSequence, title: CharSequence? = null, acceptButtonText: CharSequence? = null, denyButtonText: CharSequence? = null, acceptButtonAction: Function0<Unit>, denyButtonAction: Function0<Unit>? = null): Dialog?
    fun showCcDisconnectPopup(isCC: Boolean, context: Context, acceptButtonAction: Function0<Unit>)
    /**
     * Unlike showListPopup, the list-item callback may be null here.
     */
    fun showSelectionPopup(context: Context, viewState: KycState.AgreementsState, listItemAction: Function2<Int, Boolean, Unit>?, acceptButtonAction: Function0<Unit>, denyButtonAction: Function0<Unit>): Dialog?
    fun showMultiSelectPopup(context: Context, acceptButtonAction: Function1<Array<String>, Unit>, denyButtonAction: Function0<Unit>)
    fun showSingleSelectPopup(context: Context, acceptButtonAction: Function1<String, Unit>, denyButtonAction: Function0<Unit>)
    fun showMobileDataUsageDisclaimerAsync(context: Context): Single<Boolean>
    fun showTechnicalDisconnectDialog(context: Context, acceptButtonAction: Function0<Unit>)
    /**
     * In the base implementation this has a single button and no deny action.
     */
    fun showSimpleDialog(context: Context, message: String, title: CharSequence, buttonText: String, acceptButtonAction: Function0<Unit>? = null): Dialog?
    fun showRequestBlockedPopup(context: Context, messageCode: String, seconds: String)
    fun showMultiChoicePopup(context: Context, acceptButtonAction: Function1<Array<String>, Unit>, denyButtonAction: Function0<Unit>)
    fun showStatusPopup(context: Context, viewState: KycState.ConfirmDataState, acceptButtonAction: Function0<Unit>, denyButtonAction: Function0<Unit>): Dialog?
    fun showCheckboxListPopup(context: Context, itemsList: List<Pair<String, Boolean>>): Dialog?
    fun getCurrentInteractionType(): InteractionType?
    /**
     * One button, labelled buttonText, or defaultButtonText when buttonText is empty.
     */
    fun showErrorPopup(context: Context, message: CharSequence, buttonText: CharSequence, defaultButtonText: CharSequence, acceptButtonAction: Function0<Unit>)
    /**
     * The base implementation shows one OK-labelled button with no action.
     */
    fun showAntivirusErrorPopup(context: Context)
    /**
     * The cancel label and handler make up the only button, placed in the accept position.
     */
    fun showInformationPopup(context: Context, text: CharSequence, title: CharSequence?, cancelButtonLabel: CharSequence, cancelButtonHandler: Function0<Unit>)
    /**
     * Resolves to true when the user continues the existing interaction and false when not.
     */
    fun showConnectToExistingInteractionPopup(context: Context): Single<Boolean>
    /**
     * The button caption is fixed by the base implementation; only the text and the action come
     * from the caller.
     */
    fun showTechnicalVerificationPopup(context: Context, text: CharSequence, continueButtonAction: Function0<Unit>)
}
