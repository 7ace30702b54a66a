/*
 * Draws an outlined onboarding card for one product type, with a title and one row per product
 * showing an image, a name, a formatted number and a toggle switch.
 * MyBusinessOnboardingProductBasket builds each row's display text and accessibility text. For
 * cards it uses CardSubtitle and CardSubtitleContentDescription, and for other kinds it uses
 * string templates. It then passes the text to MyBusinessOnboardingProductBasketItem, which picks
 * a large-font or normal layout. Both layouts draw their text through ProductNameAndNumber and
 * their switch through ToggleSwitchProducts. Each row keeps its selection in saveable local state,
 * which it inverts on every toggle right after calling onProductClick with the product.
 */
package com.calnono.one.mybusiness.ui.feature.onboarding.products

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.one.domain.common.extension.removeExtraSpacingAndNewLines
import com.calnono.one.domain.common.extension.toAliasCamelCase
import com.calnono.one.domain.type.cards.CoreCardTypeModel
import com.calnono.one.mybusiness.domain.operative.domain.MyBusinessProductTypesEnum
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import accessibility.automationTag
import automation.automationTagRes
import app.activity.result.DrawableIds
import productmodel.AccountKind
import com.dorrebex.modules.cards.model.CardKind
import productmodel.LeasingKind
import productmodel.LoanKind
import app.mybusiness2.MyBusinessProductType
import producttypes.titleRes
import stringresources.StringIds
import toggleswitch.FlameToggleSwitch
import toggleswitch.ToggleSwitchAccessibilityBuilder
import toggleswitch.ToggleSwitchActionsBuilder
import uiextensions.formatProductNumber
import uiextensions.isLargeFontScale

/**
 * Builds one basket: a header taken from the product type, then one row per product. All row text
 * is computed during composition, so it follows any change to products or type.
 */
@Composable
public fun MyBusinessOnboardingProductBasket(
    type: MyBusinessProductTypesEnum,
    products: List<MyBusinessProductType>,
    onProductClick: (MyBusinessProductType) -> Unit = {},
) {
    val titleRes = type.titleRes()
    // Padding comes before border in the chain, so the spacing lies outside the outlined box and
    // the border wraps only the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = FlameConfigState.config.spacing.medium,
                end = FlameConfigState.config.spacing.large,
                bottom = FlameConfigState.config.spacing.large,
            )
            .border(1.dp, Color.DarkGray, RoundedCornerShape(8.dp))
    ) {
        val titleStyle = FlameConfigState.config.typography.headline(true)
        // The same resolved title string is shown and also passed as the content description of
        // the title's automation tag.
        Text(
            text = StringLoader.getString(titleRes),
            modifier = Modifier
                .padding(16.dp)
                .automationTagRes(titleRes, contentDescription = StringLoader.getString(titleRes).text),
            style = titleStyle,
        )
        Divider(color = Color.DarkGray, thickness = 1.dp)
        // Index 0 skips the divider because the one under the title already separates it, so rows
        // get exactly one line between them and none after the last.
        products.forEachIndexed { index, product ->
            if (index > 0) Divider(color = Color.DarkGray, thickness = 1.dp)
            // Seeded from product.selected only on first composition. After that it changes only
            // through onToggle, and rememberSaveable keeps it across configuration changes. No key
            // is given, so the state belongs to the position in the loop.
            var internalProductSelected by rememberSaveable { mutableStateOf(product.selected) }
            // Declared as var because card products replace it below with a typed subtitle. An
            // empty subtitle stays empty and never reaches formatProductNumber.
            var number = if (product.subtitle.isNotEmpty()) product.subtitle.formatProductNumber() else ""
            // Keeps only the last four characters of the subtitle
            val lastDigits = if (product.subtitle.isNotEmpty()) {
                // Example: for "ES7600001234" (12 characters), removeRange(0, 8) drops "ES760000"
                // and leaves "1234". The end index is length - 4, so a non-empty subtitle must
                // have at least four characters.
                product.subtitle.removeRange(0, product.subtitle.length - 4)
            } else {
                ""
            }
            val name = product.title
            // Only cards get a typed subtitle. CardSubtitle casts kind to CardKind, and this check
            // makes that cast hold.
            if (product.kind is CardKind) {
                number = CardSubtitle(product, number)
            }
            // This text is never shown. It goes to the number line's automation tag in
            // ProductNameAndNumber. CardKind is matched by type and the other kinds by equality;
            // any other kind falls back to the generic product template. Every branch exposes only
            // lastDigits, never the full number.
            val iban = when (product.kind) {
                is CardKind -> CardSubtitleContentDescription(product, lastDigits)

                AccountKind -> StringLoader.getString(
                    StringIds.account_description,
                    arrayOf(
                        StringReplacement.number()
                            .setValue(lastDigits),
                    )
                ).toString()

                LoanKind, LeasingKind -> StringLoader.getString(
                    StringIds.loan_description,
                    arrayOf(
                        StringReplacement.number()
                            .setValue(lastDigits),
                    )
                ).toString()

                else -> StringLoader.getString(
                    StringIds.product_description,
                    arrayOf(
                        StringReplacement.number()
                            .setValue(lastDigits),
                    )
                ).toString()
            }
            // Depends only on the basket type, so every row in one basket gets the same alias and
            // therefore the same Alias, Iban and Toggle tag names.
            val alias = MY_BUSINESS_ONBOARDING_PRODUCT_BASKET_CONFIG + type.name.toAliasCamelCase()
            // The row gets the current local value. Writing internalProductSelected in onToggle
            // triggers recomposition with the inverted value.
            val checked = internalProductSelected
            // The onToggle lambda ignores the Boolean the switch reports. It calls onProductClick
            // with the product as received, then inverts the local state.
            MyBusinessOnboardingProductBasketItem(
                content = {
                    when (type) {
                        // Accounts show a fixed icon and cards show their own image. Every other
                        // type leaves the leading slot empty.
                        MyBusinessProductTypesEnum.accounts -> Image(
                            painter = painterResource(DrawableIds.account_icon),
                            contentDescription = StringLoader.getString(StringIds.account_image_description).text,
                        )

                        MyBusinessProductTypesEnum.cards -> {
                            // A null URL becomes empty, so a null or blank URL both use the local
                            // placeholder and make no network request.
                            val imageURL = product.imageAbsoluteUrl.orEmpty()
                            if (imageURL.isNotBlank()) {
                                CardAsyncImage(imageURL)
                            } else {
                                CardImage()
                            }
                        }

                        else -> Unit
                    }
                },
                name = name,
                number = number,
                iban = iban,
                alias = alias,
                checked = checked,
                onToggle = {
                    onProductClick(product)
                    internalProductSelected = !internalProductSelected
                },
            )
        }
    }
}

/**
 * Prefix of the row alias. The camel-cased type name is appended to it.
 */
private const val MY_BUSINESS_ONBOARDING_PRODUCT_BASKET_CONFIG =
    "myBusinessOnboardingConfig"

/**
 * Same 32x20 dp size as CardAsyncImage, so card rows line up whether or not they have an image
 * URL.
 */
@Composable
private fun CardImage() {
    Image(
        painter = painterResource(DrawableIds.card_placeholder),
        contentDescription = StringLoader.getString(StringIds.card_image_description).text,
        modifier = Modifier.size(32.dp, 20.dp),
    )
}

@Composable
private fun CardAsyncImage(url: String) {
    val placeholder = painterResource(DrawableIds.card_placeholder)
    // Same drawable as the placeholder. Coil shows it while loading and again if the load fails,
    // so a failed URL looks like a card with no image.
    val error = painterResource(DrawableIds.card_placeholder)
    AsyncImage(
        model = url,
        contentDescription = StringLoader.getString(StringIds.card_image_description).text,
        modifier = Modifier.size(32.dp, 20.dp),
        placeholder = placeholder,
        error = error,
    )
}

/**
 * Joins the card-type description and the card-number description with a line break. The cast
 * throws ClassCastException unless the product's kind is a CardKind. Any type other than prepaid,
 * credit or debit gives an empty first part, so the result then starts with the line break.
 */
@Composable
private fun CardSubtitleContentDescription(product: MyBusinessProductType, lastDigits: String): String {
    val cardTypeDescription = when ((product.kind as CardKind).cardType) {
        CoreCardTypeModel.PREPAID -> StringLoader.getString(StringIds.prepaid_card_description).toString()
        CoreCardTypeModel.CREDIT -> StringLoader.getString(StringIds.credit_card_description).toString()
        CoreCardTypeModel.DEBIT -> StringLoader.getString(StringIds.debit_card_description).toString()
        else -> ""
    }
    return cardTypeDescription + "\n" + StringLoader.getString(
        StringIds.card_number_description,
        arrayOf(
            StringReplacement.value()
                .setValue(lastDigits),
        )
    )
}

/**
 * Wraps the formatted number in a template chosen by card type. Any other card type returns the
 * number unchanged. It has the same CardKind precondition as CardSubtitleContentDescription.
 */
@Composable
private fun CardSubtitle(product: MyBusinessProductType, number: String): String =
    when ((product.kind as CardKind).cardType) {
        CoreCardTypeModel.PREPAID -> StringLoader.getString(
            StringIds.prepaid_card_subtitle,
            arrayOf(
                StringReplacement.value()
                    .setValue(number),
            )
        ).toString()

        CoreCardTypeModel.CREDIT -> StringLoader.getString(
            StringIds.credit_card_subtitle,
            arrayOf(
                StringReplacement.value()
                    .setValue(number),
            )
        ).toString()

        CoreCardTypeModel.DEBIT -> StringLoader.getString(
            StringIds.debit_card_subtitle,
            arrayOf(
                StringReplacement.value()
                    .setValue(number),
            )
        ).toString()

        else -> number
    }

/**
 * Stateless row. The caller supplies checked, and onToggle receives the switch's new value. The
 * layout switches to a stacked form when the font scale is large.
 */
@Composable
public fun MyBusinessOnboardingProductBasketItem(
    content: @Composable () -> Unit,
    name: String,
    number: String,
    iban: String,
    alias: String,
    checked: Boolean,
    onToggle: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(FlameConfigState.config.spacing.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Checked on every composition, so changing the system font size swaps the layout without
        // recreating any state.
        if (isLargeFontScale()) {
            FontScaledProductBasket(
                content = content,
                name = name,
                number = number,
                iban = iban,
                alias = alias,
                checked = checked,
                onToggle = onToggle
            )
        } else {
            NormalProductBasket(
                content = content,
                name = name,
                number = number,
                iban = iban,
                alias = alias,
                checked = checked,
                onToggle = onToggle
            )
        }
    }
}

/**
 * Single-line layout: leading content, then text, then the toggle.
 */
@Composable
private fun RowScope.NormalProductBasket(
    content: @Composable () -> Unit,
    name: String,
    number: String,
    iban: String,
    alias: String,
    checked: Boolean,
    onToggle: (Boolean) -> Unit,
) {
    content()
    // As the only weighted child, the column takes all the width left after the content and the
    // toggle are measured, whatever the 0.8 value. mergeDescendants makes screen readers read the
    // name and number as one node.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .fillMaxSize()
            .align(Alignment.CenterVertically)
            .weight(0.8f)
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Center,
    ) {
        ProductNameAndNumber(
            name = name,
            alias = alias,
            number = number,
            iban = iban
        )
    }
    Box(
        modifier = Modifier.wrapContentSize().align(Alignment.CenterVertically)
    ) {
        ToggleSwitchProducts(
            checked = checked,
            onToggle = onToggle,
            alias = alias
        )
    }
}

/**
 * Large-font layout: the image and text share a row and the toggle sits on its own line below, so
 * the switch does not squeeze enlarged text. The weight used here comes from its own inner Row,
 * not the caller's.
 */
@Composable
private fun FontScaledProductBasket(
    content: @Composable () -> Unit,
    name: String,
    number: String,
    iban: String,
    alias: String,
    checked: Boolean,
    onToggle: (Boolean) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth()) {
            content()
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .fillMaxSize()
                    .align(Alignment.CenterVertically)
                    .weight(0.5f)
                    .semantics(mergeDescendants = true) {},
                verticalArrangement = Arrangement.Center,
            ) {
                ProductNameAndNumber(
                    name = name,
                    alias = alias,
                    number = number,
                    iban = iban
                )
            }
        }

        // The toggle is left-aligned under the text row because the outer Column sets no
        // horizontal alignment.
        Box(modifier = Modifier.wrapContentSize()) {
            ToggleSwitchProducts(
                checked = checked,
                onToggle = onToggle,
                alias = alias
            )
        }
    }
}

/**
 * The name is cleaned for display, but the raw name is attached to its tag. The number text shows
 * the formatted number while its tag carries the iban description.
 */
@Composable
private fun ProductNameAndNumber(
    name: String,
    alias: String,
    number: String,
    iban: String
) {
    val productName = name.removeExtraSpacingAndNewLines()
    val textStyle = FlameConfigState.config.typography.bodyBold(true)
    Text(
        text = productName,
        modifier = Modifier
            .automationTag("${alias}Alias", name)
            .padding(start = FlameConfigState.config.spacing.small, top = (0).dp),
        style = textStyle,
    )
    val numberStyle = FlameConfigState.config.typography.body(true)
    Text(
        text = number,
        modifier = Modifier
            .automationTag("${alias}Iban", iban)
            .padding(start = FlameConfigState.config.spacing.small, top = (0).dp),
        style = numberStyle,
    )
}

@Composable
private fun ToggleSwitchProducts(
    checked: Boolean,
    onToggle: (Boolean) -> Unit,
    alias: String,
) {
    // The switch state comes only from checked, so the switch flips on screen only when the caller
    // recomposes with a new value.
    FlameToggleSwitch(
        modifier = Modifier.height(24.dp).width(48.dp),
        state = if (checked) ToggleSwitchData.ON else ToggleSwitchData.OFF,
        actions = ToggleSwitchActionsBuilder().apply {
            // Converts the switch state to a Boolean: ON gives true and anything else gives false.
            onChange { onToggle(it == ToggleSwitchData.ON) }
        }.build(),
        accessibility = ToggleSwitchAccessibilityBuilder().apply {
            // Both descriptions use the same template and differ only in the on or off word placed
            // in it.
            onStateDescription(
                StringLoader.getString(
                    StringIds.toggle_description,
                    arrayOf(
                        StringReplacement.value()
                            .setValue(StringLoader.getString(StringIds.toggle_state_on)),
                    )
                ).text
            )
            offStateDescription(
                StringLoader.getString(
                    StringIds.toggle_description,
                    arrayOf(
                        StringReplacement.value()
                            .setValue(StringLoader.getString(StringIds.toggle_state_off)),
                    )
                ).text
            )
        }.build(),
        id = "${alias}Toggle",
    )
}
