/*
 * Draws a bordered card for one product type: a title read from the type's string resource, then
 * one row per product with a leading image, the alias, a change-alias link and a toggle switch.
 * MyBusinessConfigureProductBasket maps each product into MyBusinessConfigureProductBasketItem and
 * passes it lambdas that capture that product's identifier. The row only reports a Boolean or a
 * click, and the basket turns these into calls to onProductToggled and notifyAliasChange. No
 * selection state is kept here: each toggle shows product.isSelected, so it only moves once the
 * caller supplies updated products.
 */
package com.calnono.one.mybusiness.ui.feature.configureproducts

import app.common.view.isAccessibilityEnabledComposable
import app.common.view.isFontScalingEnabledComposable
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.painterResource
import accessibility.tag
import automation.tagFromResource
import coil.compose.AsyncImage
import com.calnono.flame.components.view.button.ActionLinkType
import com.calnono.flame.components.view.button.ActionLink
import com.calnono.flame.components.view.selectable.ToggleSwitch
import com.calnono.flame.components.view.selectable.ToggleSwitchContentDescription
import com.calnono.flame.components.view.selectable.ToggleState
import com.calnono.one.domain.common.extension.removeExtraSpacingAndNewLines
import com.calnono.one.domain.common.extension.toAliasCamelCase
import com.calnono.one.mybusiness.domain.operative.domain.MyBusinessProductTypesEnum
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.activity.result.DrawableIds
import kotlin.text.isNotBlank
import app.mybusiness2.MyBusinessProductType
import productresources.stringResourceId
import strings.ResourceIds
import app.hyperlink.OneTextStyle

/**
 * Bordered list with the products of one type, each shown with its alias and an on/off toggle.
 */
@Composable
fun MyBusinessConfigureProductBasket(
    productType: MyBusinessProductTypesEnum,
    products: List<MyBusinessProductType>,
    onProductToggled: (productIdentifier: String, isOn: Boolean) -> Unit,
    notifyAliasChange: (identifier: String, alias: String) -> Unit
) {
    // Used for the outer border and for the dividers between product rows; the divider under the
    // title uses its own literal 1.dp.
    val strokeWidth = 1.dp

    // The outer column carries an 8.dp rounded border, and the title, dividers and rows stack
    // inside it from the top.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(strokeWidth, Color.d(), RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One resource id gives both the shown title and the automation tag's text, so the tag
        // follows the localized title.
        Text(
            modifier = Modifier
                .padding(16.dp)
                .tagFromResource(
                    idResource = productType.stringResourceId,
                    text = StringLoader.getString(productType.stringResourceId).text
                ),
            text = StringLoader.getString(productType.stringResourceId),
            style = OneTextStyle.titleTextStyle()
        )
        // This divider under the title is drawn even when products is empty, so an empty list
        // still shows the title and this line.
        Divider(
            color = Color.d(),
            thickness = 1.dp
        )

        // A divider is added only before rows with index above zero, so n products get n-1
        // separators; for example, three products give two dividers between rows.
        products.forEachIndexed { i, product ->
            if(i > 0){
                Divider(
                    color = Color.d(),
                    thickness = strokeWidth
                )
            }
            // Each lambda captures this product, so the row needs no identifier of its own.
            // onChangeAlias sends the alias the product already has, not a new one.
            MyBusinessConfigureProductBasketItem(
                content = {
                    when (productType) {
                        // Accounts get a fixed drawable. The content description is set only when
                        // accessibility is enabled and is null otherwise.
                        MyBusinessProductTypesEnum.accounts -> {
                            Image(
                                painter = painterResource(id = DrawableIds.mybusiness_account_icon),
                                contentDescription = if (isAccessibilityEnabledComposable()) StringLoader.getString(ResourceIds.mybusiness_basket_icon_description).text else null,
                                modifier = Modifier
                                    .tag("myBusinessConfig${productType.name.toAliasCamelCase()}Icon")
                            )
                        }
                        // Cards show the product's image from its URL when one is present and a
                        // local placeholder drawable when it is not.
                        MyBusinessProductTypesEnum.cards -> {
                            // orEmpty turns a null imageUrl into an empty string, so a null URL
                            // and a blank URL both take the placeholder branch below.
                            val localUrl = product.imageUrl.orEmpty()

                            // Both card branches use this modifier, so the image keeps a 32 by 20
                            // dp size and the same tag whether it is loaded remotely or not.
                            val finalModifier = Modifier
                                .size(32.dp, 20.dp)
                                .tag("myBusinessConfig${productType.name.toAliasCamelCase()}Image")

                            val contentDescription = if (isAccessibilityEnabledComposable())
                                StringLoader.getString(ResourceIds.mybusiness_banner_icon_description).text
                            else null

                            // A URL of only spaces counts as blank and takes the else branch, so
                            // Coil is never asked to load it.
                            if (localUrl.isNotBlank()) {
                                val loadingResourceId = DrawableIds.mybusiness_card_placeholder

                                val model: Any = localUrl
                                val coilImagePlaceHolder = painterResource(loadingResourceId)
                                // The placeholder drawable is shown while loading and is used
                                // again as the error image, so a failed load looks the same as the
                                // no-URL case.
                                AsyncImage(
                                    modifier = finalModifier,
                                    model = model,
                                    placeholder = coilImagePlaceHolder,
                                    error = painterResource(loadingResourceId),
                                    contentDescription = contentDescription,
                                )
                            } else {
                                Image(
                                    painter = painterResource(id = DrawableIds.mybusiness_card_placeholder),
                                    contentDescription = contentDescription,
                                    modifier = finalModifier,
                                )
                            }

                        }
                        else -> {}
                    }
                },
                title = product.alias,
                tagPrefix = "myBusinessConfig${productType.name.toAliasCamelCase()}",
                isSelected = product.isSelected,
                onToggled = {
                    onProductToggled(product.identifier, it)
                },
                onChangeAlias = {
                    notifyAliasChange(product.identifier, product.alias)
                })
        }
    }
}

/**
 * One product row: leading [content], the alias with a change-alias link, and a toggle.
 */
@Composable
fun MyBusinessConfigureProductBasketItem(
    content: @Composable () -> Unit,
    title: String,
    tagPrefix: String,
    isSelected: Boolean,
    onToggled: (toggledValue: Boolean) -> Unit,
    onChangeAlias: () -> Unit
) {
    // Read once per composition and passed to ActionLinkType.Default so the link can follow the
    // font scaling setting.
    val isFontScalingEnabled = isFontScalingEnabledComposable()

    // The row holds the caller's content at the start, the text column in the middle and the
    // toggle at the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.Top
    ) {

        content()

        // This column is the only weighted child of the row, so it takes all the width left after
        // the content and the toggle box, whatever the 0.5f value.
        Column(modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .fillMaxSize()
            .align(Alignment.CenterVertically)
            .weight(0.5f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start) {
            // The tag uses the raw title, while the shown text first goes through
            // removeExtraSpacingAndNewLines, so the two can differ.
            Text(
                modifier = Modifier
                    .tag("${tagPrefix}Alias", title)
                    .padding(start = 8.dp, top = 0.dp),
                text = title.removeExtraSpacingAndNewLines(),
                style = OneTextStyle.bodyTextStyle()
            )

            // The link calls onChangeAlias directly, and the basket then forwards the product's
            // identifier and current alias.
            ActionLink(
                modifier = Modifier.padding(start = 8.dp, top = 2.dp),
                type = ActionLinkType.Default(isFontScalingEnabled),
                text = StringLoader.getString(ResourceIds.mybusiness_change_alias_link),
                onClick = onChangeAlias,
                tag = "${tagPrefix}ChangeAliasLink")

        }

        // The box keeps the toggle at its natural size and centres it vertically against a
        // possibly taller text column.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterVertically)
        )
        {
            // Both content descriptions fill the same toggle description template and differ only
            // in the replacement value, the active string or the inactive string.
            ToggleSwitch(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .wrapContentSize(),
                state = when (isSelected) {
                    // Maps the Boolean from the caller onto the switch's two states, so isSelected
                    // alone decides the position that is drawn.
                    true -> ToggleState.ToggleStateActive
                    // The onToggle handler below gets the new ToggleState and reports true only
                    // for ToggleStateActive.
                    false -> ToggleState.ToggleStateInactive
                },
                onToggle = {
                    onToggled(it == ToggleState.ToggleStateActive)
                },
                contentDescription = ToggleSwitchContentDescription(
                    activeDescription = StringLoader.getString(
                        ResourceIds.mybusiness_toggle_description,
                        arrayOf(StringReplacement.value().setValue(StringLoader.getString(ResourceIds.mybusiness_toggle_active)))).text,
                    inactiveDescription = StringLoader.getString(
                        ResourceIds.mybusiness_toggle_description,
                        arrayOf(StringReplacement.value().setValue(StringLoader.getString(ResourceIds.mybusiness_toggle_inactive)))).text),
                tag = "${tagPrefix}Toggle"
            )
        }
    }
}
