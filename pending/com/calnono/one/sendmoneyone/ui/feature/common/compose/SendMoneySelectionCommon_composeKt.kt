/*
 * Adds rows to a lazy list for choosing the origin account of a transfer: one radio-style selector
 * per account, plus an action link whose chevron and spoken description follow an isExpanded flag.
 * Neither function keeps state, so the caller owns both the selection and the expanded flag and
 * must rebuild the rows when either changes. Both fall back to the global theme, and the selectors
 * to default tracking tags, when none are given.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.compose

import accessibility.toAnnotatedString
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager as l_2
import androidx.compose.ui.res.stringResource
import app.common.view.formatAmountText
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import app.summary.model.SendMoneyAccountCardViewItem
import app.summary.model.SendMoneySelectionAccountState
import resources.ResourceIds
import app.sendmoney.tracking.TransferInformationOriginTags
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecoration
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecorationBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import flame.selector.AccessibilityBuilder
import flame.selector.AnnotatedAccessibilityBuilder
import flame.selector.CheckStyle
import flame.selector.FlameSelectorDecorationBuilder
import flame.selector.FlameSelectorInteractionBuilder
import flame.selector.FlameSelectorVertical
import flame.selector.SelectorMode
import theme.FlameTheme

/**
 * Each selector reports its position rather than the account itself, so onClick receives an index
 * into the list passed here; tapping the third account calls onClick(2).
 */
internal fun LazyListScope.accountsListView(
    accounts: List<SendMoneyAccountCardViewItem>,
    onClick: (Int) -> Unit,
    theme: FlameTheme = FlameConfigState.config,
    tags: TransferInformationOriginTags = TransferInformationOriginTags()
) {
    this.itemsIndexed(
        items = accounts
    ) { index, account ->
        FlameSelectorVertical(
            annotatedAccessibility = AnnotatedAccessibilityBuilder().apply {
                // The alias becomes the spoken title and the IBAN the default state description.
                setTitle(account.alias.toAnnotatedString())
                setDefaultStateDescription(account.iban)
                // The balance is formatted as text currency at three-quarter scale and wrapped as
                // annotated text for screen readers.
                setDefaultAnnotatedDescription(
                    account.availableBalance.formatAmountText(
                        currencyFormat = CurrencyFormat.TEXT,
                        scale = TypeScale.THREE_QUARTERS_SCALED
                    ).toAnnotatedString()
                )
                // Loaded through StringLoader and flattened with toString, unlike the logo
                // description below, which uses stringResource.
                setSelectedStateDescription(StringLoader.getString(ResourceIds.description_selected_option).toString())
            }.build(),
            decoration = FlameSelectorDecorationBuilder().apply {
                setIcon(
                    icon = FlameImage.Resource(IconKeys.default_brand)
                )
                setSelectorType(CheckStyle.RadioButton1())
                // takeIf yields null when the account is not selected, so the elvis falls back to
                // Default; only rows whose isSelected is true show a checked radio.
                setSelectorState(SelectorMode.Selected.takeIf { account.isSelected } ?: SelectorMode.Default)
            }.build(),
            interaction = FlameSelectorInteractionBuilder()
                .apply {
                    // The lambda captures this item's index, so each row reports its own position.
                    setOnClick({ onClick(index) })
                }.build(),
            accessibility = AccessibilityBuilder().apply {
                setLogoContentDescription(stringResource(ResourceIds.logotipo_cuenta_orgien))
                setSubtitleContentDescription(account.iban)
            }.build(),
            e2eId = tags.selectorVerticalAccount,
            theme = theme
        )
    }
}
/**
 * Adds a single item; isExpanded is only read here, so the caller must flip it in onClick for the
 * chevron and description to change.
 */
internal fun LazyListScope.actionLinkItem(
    state: SendMoneySelectionAccountState,
    requester: FocusRequester,
    focusState: l_2,
    isExpanded: Boolean = false,
    onClick: () -> Unit,
    theme: FlameTheme = FlameConfigState.config
) {
    item {
        FlameActionLink(
            data = ActionLinkDataBuilder().apply {
                setText(state.labelTitleTag)
                setIcon(
                    ActionLinkIconBuilder().apply {
                        setIcon(
                            icon = FlameImage.Resource((if (isExpanded) IconKeys.chevron_up else IconKeys.chevron_down))
                        )
                        setPosition(IconPosition.RIGHT)
                    }.build()
                )
            }.build(),
            modifier = Modifier,
            decoration = ActionLinkDecorationBuilder().apply {
                setType(type = ActionLinkDecoration.DecorationColors.PrimaryDecorationColors)
            }.build(),
            interaction = ActionLinkInteractionBuilder().apply {
                // r(true) and g() run before the caller's onClick on every tap, so they act before
                // any state change the caller makes.
                setOnClick {
                    focusState.r(true)
                    requester.g()
                    onClick()
                }
            }.build(),
            accessibility = ActionLinkAccessibilityBuilder().apply {
                // The same requester used in the click handler is attached to this link.
                setFocusRequester(requestor = requester)
                setFontScaling(true)
                setContentDescription(
                    contentDescription = if (!isExpanded) {
                        StringLoader.getString(ResourceIds.description_tranferOriginAccount_actionLinkItem).toString()
                    } else {
                        StringLoader.getString(ResourceIds.description_tranferOriginAccount_actionLinkItem_expanded).toString()
                    } + state.labelTitleTag
                )
            }.build(),
            theme = theme
        )
    }
}
