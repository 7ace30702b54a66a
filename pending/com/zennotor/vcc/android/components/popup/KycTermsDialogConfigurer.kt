/*
 * Fills a list dialog for the KYC agreements state. Title, subtitle and bottom caption come from
 * the state, while separate configurers build the accept button, the deny button and the agreement
 * rows from the same state and the passed callbacks.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.list.DialogListBuilder
import dialogbuilder.negativeButton
import dialogbuilder.positiveButton
import kyc.KycState.AgreementsState

class KycTermsDialogConfigurer(
    private val viewState: AgreementsState,
    private val component: DemoNewPopupRenderingComponent,
    private val acceptButtonAction: () -> Unit,
    private val denyButtonAction: () -> Unit,
    private val listItemAction: ((index: Int, checked: Boolean) -> Unit)?
) {

    fun configureDialog(builder: DialogListBuilder) {
        builder.items(false)
        // Marked not cancelable, which leaves the buttons as the way to answer.
        builder.isCancelable = false
        builder.title = viewState.title
        builder.message = viewState.subTitle
        builder.bottomCaption = viewState.checkAllCaps
        builder.positiveButton(KycAcceptButtonConfigurer(viewState, component, acceptButtonAction)::configureButtons)
        builder.negativeButton(KycDenyButtonConfigurer(viewState, component, denyButtonAction)::configureDenyButton)
        builder.configureItems(KycTermsItemsConfigurer(viewState, listItemAction)::addAgreementItems)
    }

}
