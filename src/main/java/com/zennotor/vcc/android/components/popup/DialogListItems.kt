package com.zennotor.vcc.android.components.popup

import app.olp.model.OLPClientDataModel as ClientDataModel
import app.olp.model.OLPConditionModel as ConditionModel
import app.ui.option.CheckableItem
import com.zennotor.vcc.android.dialogs.material.builder.list.DialogListBuilder
import com.zennotor.vcc.android.view.kyc.toCheckboxItem
import kyc.KycAgreementItem
import kyc.KycState2

/**
 * One checkbox per condition; its position is both the item id and the index passed to
 * listItemAction.
 */
internal fun DialogListBuilder.ListItems.addTerms(conditions: List<ConditionModel>, listItemAction: (Int, Boolean) -> Unit) {
    conditions.forEachIndexed { index, condition ->
        add(CheckableItem(
            id = index,
            label = condition.content,
            checked = condition.userChecked,
            obligatory = condition.obligatory,
            onCheckedListener = { checked -> listItemAction(index, checked) }))
    }
}

/**
 * One checkbox per agreement, reporting the agreement's own index; a null listItemAction leaves
 * toggles unreported.
 */
@JvmName("addAgreementTerms")
internal fun DialogListBuilder.ListItems.addTerms(agreements: List<KycAgreementItem>, listItemAction: ((Int, Boolean) -> Unit)?) {
    addAll(agreements.map { agreement ->
        agreement.toCheckboxItem { checked -> listItemAction?.invoke(agreement.index, checked) }
    })
}

/**
 * Read-only rows: the content is the label and the data label its description.
 */
internal fun DialogListBuilder.ListItems.addClientData(listOfClientData: List<ClientDataModel>) {
    listOfClientData.forEachIndexed { index, clientData ->
        add(CheckableItem(id = index, label = clientData.content.orEmpty(), dataLabel = clientData.label))
    }
}

/**
 * One row per client data entry, its label above its value.
 */
internal fun DialogListBuilder.ListItems.addConfirmData(viewState: KycState2.ConfirmDataState) {
    viewState.clientData.forEach { clientData ->
        add(CheckableItem(label = clientData.dataLabel, dataLabel = clientData.dataValue))
    }
}

/**
 * Chat and file always; camera and storage only for a file request.
 */
internal fun DialogListBuilder.addFileUploadItems(
    fileRequest: Boolean,
    chatItem: CheckableItem,
    fileItem: CheckableItem,
    cameraItem: CheckableItem,
    storageItem: CheckableItem
) {
    items {
        add(chatItem)
        add(fileItem)
        if (fileRequest) {
            add(cameraItem)
            add(storageItem)
        }
    }
}
