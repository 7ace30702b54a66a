/*
 * Gives a configuration screen shared helpers for its dialogs, built on two values the implementer
 * supplies: a TalvadorConfig and a LocalizedStrings used to resolve every text resource.
 * createDeleteBankConfig wraps caller callbacks into a DeleteBankDialogDataConfig, and
 * shouldShowManageBanks gates a manage-banks option on config and filter state.
 * showModalBottomSheet turns a ConfigurationModalData into a non-draggable FlameModal shown from
 * the fragment's child fragment manager. The modal's title, description, icon and buttons are each
 * resolved from resource ids on that data and wired to the callbacks passed in.
 */
package com.calnono.one.torladex.ui.feature.configuration

import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ButtonBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ClickableItemsBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalDataBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import torladex.talvador.TalvadorConfig
import torladex.state.TorlaDexFilterState
import app.ui.wrapper.FlameImage
import listener.DismissListener
import app.resources5.LocalizedStrings
import strings.StringKeys

interface ConfigurationModalHost {
    val torlaDexConfig: TalvadorConfig
    val context: LocalizedStrings

    /**
     * The lambda for openManageBanksOffer captures bankId, so the dialog can reopen the offer for
     * the same bank without the caller passing the id again.
     */
    fun createDeleteBankConfig(
        bankId: CharSequence,
        showEvlaRenPermissions: Boolean,
        onBankIdClick: (CharSequence) -> Unit,
        onRemoveStep: () -> Unit
    ) = DeleteBankDialogDataConfig(
        bankId = bankId,
        showEvlaRenPermissions = showEvlaRenPermissions,
        openManageBanksOffer = { onBankIdClick.invoke(bankId) },
        showRemoveStep = { onRemoveStep.invoke() }
    )

    /**
     * All three conditions must hold. A null filterState gives false, because the null-safe reads
     * yield null, which neither equals MONTHLY nor true.
     */
    fun shouldShowManageBanks(filterState: TorlaDexFilterState?): Boolean {
        return torlaDexConfig.isNotificationEnabled &&
            filterState?.viewTempType == TorlaDexViewTempTypeModel.MONTHLY &&
            filterState?.isCurrentMonth == true
    }

    /**
     * Inside this Fragment extension a bare context would resolve to the Fragment's own context,
     * so every string lookup is qualified with this@ConfigurationModalHost to use the host's
     * LocalizedStrings.
     */
    fun Fragment.showModalBottomSheet(
        type: ConfigurationModalData,
        onMainButtonClick: () -> Unit = {},
        onSecondaryButtonClick: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) {
        // Using childFragmentManager ties the modal to this fragment's lifecycle. The tag comes
        // from type.tag, and onCancel runs from the dismiss listener only when it is given.
        FlameModal().showModal(
            fragmentManager = childFragmentManager,
            tag = type.tag,
            onDismiss = DismissListener { onCancel?.invoke() },
            args = BottomSheetConfig(
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    description = this@ConfigurationModalHost.context.getString(StringKeys.modalCloseDescription).toString()
                ),
                isDraggable = false
            ),
            data = ModalDataBuilder().apply {
                title = this@ConfigurationModalHost.context.getString(type.titleRes).toString()
                // A null subtitleRes leaves description null rather than an empty string.
                description = type.subtitleRes?.let { this@ConfigurationModalHost.context.getString(it).toString() }
                // An icon is set only when iconRes is present, and it is always drawn as a 64 by
                // 64 dp image.
                icon = type.iconRes?.let { iconRes ->
                    ModalData.Icon(
                        image = FlameImage.Resource(iconRes),
                        width = 64.dp,
                        height = 64.dp
                    )
                }
                val orientation = ModalData.Orientation.Vertical(hasDivider = true)
                val clickableItemsBuilder = ClickableItemsBuilder()
                clickableItemsBuilder.items.add(
                    ButtonBuilder(ModalData.ButtonType.PRIMARY).apply {
                        title = this@ConfigurationModalHost.context.getString(type.primaryButtonTitleRes).toString()
                        contentDescription = this@ConfigurationModalHost.context.getString(type.primaryButtonDescriptionRes).toString()
                        onClick = { onMainButtonClick() }
                    }.build()
                )
                // The secondary button depends only on the callback, not on the resource ids. For
                // example, with a callback but a null secondaryButtonTitleRes, the button is still
                // added, with an empty title.
                if (onSecondaryButtonClick != null) {
                    clickableItemsBuilder.items.add(
                        ButtonBuilder(ModalData.ButtonType.SECONDARY).apply {
                            title = type.secondaryButtonTitleRes?.let { this@ConfigurationModalHost.context.getString(it).toString() }.orEmpty()
                            contentDescription = type.secondaryButtonDescriptionRes?.let { this@ConfigurationModalHost.context.getString(it).toString() }.orEmpty()
                            onClick = { onSecondaryButtonClick() }
                        }.build()
                    )
                }
                // The primary button is added just above on every path, so the list is never empty
                // here and clickableItems is set on every call.
                if (clickableItemsBuilder.items.isNotEmpty()) {
                    clickableItems = ModalData.ClickableItems(orientation, clickableItemsBuilder.items)
                }
            }.build()
        )
    }

    /**
     * bankId is private but is still a constructor property of the data class, so it takes part in
     * equals, hashCode and toString.
     */
    data class DeleteBankDialogDataConfig(
        private val bankId: CharSequence,
        val showEvlaRenPermissions: Boolean,
        val openManageBanksOffer: () -> Unit,
        val showRemoveStep: () -> Unit
    )
}
