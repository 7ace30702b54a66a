/*
 * Builds the KYC confirm-data dialog from a ConfirmDataState. invoke turns off cancelable and
 * auto-dismiss and takes the title and message from the state. It then fills the list through
 * KycConfirmDataItemsConfigurer and adds accept and deny buttons whose configurers read the same
 * state and component.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.list.DialogListBuilder
import dialog.base.addNegativeButton
import dialog.base.addPositiveButton
import kyc.KycState2

/**
 * Configures the KYC confirm-data dialog.
 */
internal class KycConfirmDataDialogConfigurer(
    private val viewState: KycState2.ConfirmDataState,
    private val component: DemoNewPopupRenderingComponent,
    private val acceptButtonAction: (() -> Unit)?,
    private val denyButtonAction: (() -> Unit)?
) : (DialogListBuilder) -> Unit {

    override fun invoke(builder: DialogListBuilder) {
        builder.configureDialog()
    }

    private fun DialogListBuilder.configureDialog() {
        setCancelable(false)
        setAutoDismiss(false)

        setTitle(viewState.title)
        // The message comes from subTitle, and the client data appears as list rows below it.
        setMessage(viewState.subTitle)

        // The items configurer only needs the view state, while both button configurers also take
        // the component for their fallback labels.
        configureItems(KycConfirmDataItemsConfigurer(viewState))

        addPositiveButton(KycConfirmDataAcceptButtonConfigurer(
            viewState,
            component,
            acceptButtonAction
        ))

        addNegativeButton(KycConfirmDataDenyButtonConfigurer(
            viewState,
            component,
            denyButtonAction
        ))
    }
}
