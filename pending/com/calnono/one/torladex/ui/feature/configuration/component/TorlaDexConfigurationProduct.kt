/*
 * Renders one product's configuration entry as a product card with a toggle in its footer, and
 * adds a "show/hide cards" link to a lazy list. TorlaDexConfigurationProduct turns a product item
 * into card data. It masks the subtitle according to the product type, resolves an image and
 * decides whether the footer amount, value label and status tag appear. The toggle does not keep
 * its own state: it shows item.isSelected and reports each change through onToggle, so the caller
 * must update the item for the switch to move. isProductEnabled gates the footer amount per
 * product type using one config flag each.
 */
package com.calnono.one.torladex.ui.feature.configuration.component

import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import amount.toAmountText
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.info.ActionInfo
import com.calnono.flame.components.view.info.Notification
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.product.FlameProductCard
import com.calnono.flame.components.view.v2.product.ProductCardAccessibilityBuilder
import com.calnono.flame.components.view.v2.product.ProductCardDataBuilder
import com.calnono.flame.components.view.v2.product.ProductCardDecorationBuilder
import com.calnono.flame.components.view.v2.product.ProductCardValueBuilder
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.one.torladex.ui.feature.configuration.items.TorlaDexProductType
import com.calnono.one.torladex.ui.feature.configuration.items.TorlaDexProductType.NO_SANTANDER_ACCOUNT
import com.calnono.one.torladex.ui.feature.configuration.items.TorlaDexProductType.NO_SANTANDER_CREDIT_CARD
import com.calnono.one.torladex.ui.feature.configuration.items.TorlaDexProductType.SANTANDER_ACCOUNT
import com.calnono.one.torladex.ui.feature.configuration.items.TorlaDexProductType.SANTANDER_CREDIT_CARD
import com.calnono.one.torladex.ui.feature.configuration.items.StatusTag
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import app.feature.common.MaskingFormatter
import components.notification.CommonConfig
import wh.TorlaDexItem
import torladex.talvador.TalvadorConfig
import app.resources5.ResourceIds2
import app.torladex.tags.TorlaDexConfigurationTags
import theme.FlameTheme

@Composable
internal fun TorlaDexConfigurationProduct(
    theme: FlameTheme,
    item: TorlaDexItem.ProductItem,
    torlaDexConfig: TalvadorConfig,
    maskingFormatter: MaskingFormatter,
    modifier: Modifier = Modifier,
    onToggle: (CharSequence, Boolean) -> Unit
) {
    // The content description is the item title, so screen readers read only the title and not the
    // masked subtitle or the amount.
    val productCardAccessibility = ProductCardAccessibilityBuilder()
        .setImportantForAccessibility(true)
        .setFontScaling(true)
        .setContentDescription(item.title.toString())
        .setAllowsParentFocusRequest(true)
        .build()

    // Both when expressions over item.type are exhaustive and have no else branch, so a new
    // product type fails to compile until every branch is added. Accounts mask the subtitle as an
    // IBAN and use the plain conversion; cards mask it as a card number.
    val associatedProduct = when (item.type) {
        SANTANDER_ACCOUNT, NO_SANTANDER_ACCOUNT ->
            maskingFormatter.maskIban(item.subtitle.toString()).plainToAnnotatedString()

        SANTANDER_CREDIT_CARD, NO_SANTANDER_CREDIT_CARD ->
            maskingFormatter.maskCardNumber(item.subtitle.toString()).toAnnotatedString()
    }

    // The image is null whenever iconAbsoluteUrl is null, even if a placeholder exists. The
    // placeholder is used only when a URL is present but painterFromUrl returns null.
    val image = item.iconAbsoluteUrl?.let {
        val imageLoaded: FlameImage? = ImageLoader.painterFromUrl(
            imageUrl = it,
            imageType = ImageManager.ResType.URL_ABSOLUTE,
            weight = null,
            height = null
        )
        return@let imageLoaded ?: item.iconPlaceholder?.let { placeholder -> FlameImage.Resource(placeholder.toInt()) }
    }

    // The value label is only shown for products in the default status
    val valueText = item.balance?.let {
        val text = when (item.type) {
            SANTANDER_ACCOUNT -> StringLoader.getString(ResourceIds2.santanderAccountValueLabel)
            NO_SANTANDER_ACCOUNT -> StringLoader.getString(ResourceIds2.noSantanderAccountValueLabel)
            SANTANDER_CREDIT_CARD -> StringLoader.getString(ResourceIds2.santanderCreditCardValueLabel)
            NO_SANTANDER_CREDIT_CARD -> StringLoader.getString(ResourceIds2.noSantanderCreditCardValueLabel)
        }
        // A null status also differs from DEFAULT, so a product with a balance and no status gets
        // no value label. For example, balance present and status null gives valueText null, and
        // the card shows an empty label.
        if (item.status != StatusTag.DEFAULT) null else text
    }

    // The value is always built, even without a balance. The label falls back to an empty string
    // and the data is null when balance is null. A non-default status therefore shows the amount
    // with an empty label.
    val value = ProductCardValueBuilder()
        .setText(valueText ?: AnnotatedString(""))
        .setData(item.balance?.toAmountText())
        .build()

    // The tag appears exactly when valueText is suppressed for a non-null status. It takes the
    // status text instead of the value label, so a card never carries both the label and the tag.
    val tag = item.status?.takeIf { it != StatusTag.DEFAULT }?.let {
        StringLoader.getString(it.text)
    }

    // The footer amount is replaced by null when the config flag for this product type is off,
    // hiding both label and amount regardless of balance or status.
    val productCardData = ProductCardDataBuilder()
        .setTitle(item.title.toAnnotatedString())
        .setSubtitle(associatedProduct)
        .setImage(image)
        .setFooterAmount(
            if (isProductEnabled(item.type, torlaDexConfig)) value else null
        )
        .setTag(tag)
        .build()

    val productCardDecoration = ProductCardDecorationBuilder()
        .setImageSize(item.itemIconSize)
        .build()

    // suffixId becomes the card's description string through toString, so a null suffixId yields
    // the text "null".
    val description = item.suffixId.toString()
    FlameProductCard(
        data = productCardData,
        modifier = modifier,
        accessibility = productCardAccessibility,
        decoration = productCardDecoration,
        footerInfo = {
            Box(modifier = Modifier.padding(top = theme.spacing.small)) {
                Notification(
                    config = CommonConfig(
                        fontScaling = true,
                        showIconHelp = false,
                        text = StringLoader.getString(ResourceIds2.productToggleNotificationText).toAnnotatedString()
                    ),
                    action = ActionInfo.WithToggleAction(
                        backgroundColorInactiveToggle = theme.decisionColors.toggleBackground(),
                        backgroundColorActiveToggle = theme.decisionColors.toggleBackground(),
                        toggleData = if (item.isSelected) ToggleSwitchData.ON else ToggleSwitchData.OFF,
                        clickToggleAction = remember(onToggle, item) {
                            { value: ToggleSwitchData ->
                                onToggle(item.id, value == ToggleSwitchData.ON)
                            }
                        },
                        toggleContentDescriptionActive = StringLoader.getString(ResourceIds2.toggleActiveContentDescription).text,
                        toggleContentDescriptionInactive = StringLoader.getString(ResourceIds2.toggleInactiveContentDescription).text,
                    )
                )
            }
        },
        description = description,
        theme = theme
    )
}

/**
 * Each product type is tied to exactly one TalvadorConfig flag. Changing the mapping changes which
 * cards show a footer amount, not whether the card itself or its toggle appears.
 */
private fun isProductEnabled(
    productType: TorlaDexProductType,
    torlaDexConfig: TalvadorConfig
): Boolean = when (productType) {
    SANTANDER_ACCOUNT -> torlaDexConfig.isExportEnabled
    NO_SANTANDER_ACCOUNT -> torlaDexConfig.isBulkEditEnabled
    SANTANDER_CREDIT_CARD -> torlaDexConfig.isDebugEnabled
    NO_SANTANDER_CREDIT_CARD -> torlaDexConfig.isFilterEnabled
}

/**
 * Adds exactly one item to the lazy list. isSantander selects both the link text and the icon, so
 * the two always come from the same variant.
 */
internal fun LazyListScope.showHideCardsLinkItem(isSantander: Boolean, onClick: () -> Unit) =
    item {
        val actionData =
            ActionLinkDataBuilder()
                .setText(
                    StringLoader.getString(
                        if (isSantander) ResourceIds2.showHideCardsLinkSantanderText
                        else ResourceIds2.showHideCardsLinkOtherText
                    )
                )
                .setIcon(
                    ActionLinkIconBuilder()
                        .setIcon(
                            FlameImage.Resource(
                                if (isSantander) IconKeys.showHideCardsLinkSantanderIcon
                                else IconKeys.showHideCardsLinkOtherIcon
                            )
                        )
                        .setPosition(IconPosition.RIGHT)
                        .build()
                )
                .build()

        // The test tag comes from a fresh TorlaDexConfigurationTags instance. UI tests locate this
        // link by showHideCardsLink, so changing that property breaks them.
        FlameActionLink(
            text = actionData,
            interaction =
            ActionLinkInteractionBuilder()
                .setOnClick(onClick)
                .build(),
            accessibility =
            ActionLinkAccessibilityBuilder()
                .setFontScaling(true)
                .build(),
            uiTestTag = TorlaDexConfigurationTags().showHideCardsLink
        )
    }
