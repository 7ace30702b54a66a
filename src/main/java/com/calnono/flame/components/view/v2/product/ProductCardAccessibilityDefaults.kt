/*
 * Supplies the fallback values ProductCardAccessibilityBuilder starts from when it gets no item:
 * every content description and the focus requester are null, and parent focus requests are off.
 */
package com.calnono.flame.components.view.v2.product

import androidx.compose.ui.focus.FocusRequester

/**
 * isFontScaling and isImportantForAccessibility are not overridden here, so this object reports
 * true for both through the interface getters.
 */
object ProductCardAccessibilityDefaults : ProductCardAccessibility {
    override val additionalInfoDiscreteModeContentDescription: String? = null

    override val contentDescription: String? = null
    override val contentFocusRequester: FocusRequester? = null
    override val creditAdditionalInfoDiscreteModeContentDescription: String? = null
    override val discreteModeContentDescription: String? = null

    override val errorBalanceContentDescription: String? = null
    override val extraInfoDiscreteModeContentDescription: String? = null

    override val foldedCardChevronContentDescription: String? = null

    override val isAllowsParentFocusRequest: Boolean = false
    override val imageContentDescription: String? = null
    override val infoValueDiscreteModeContentDescription: String? = null

    override val progressBarContentDescription: String? = null

    override val subtitleContentDescription: String? = null

    override val unFoldedCardChevronContentDescription: String? = null
}
