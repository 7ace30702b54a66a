/*
 * Renders a pager of aliases by passing the alias list, the selected alias and the click callback
 * to ProductPager, along with per-alias builders for the icon, header and footer. The header shows
 * the alias label, its issue date and an expiry tag. The footer is a powered-by row with a logo,
 * which accessibility services read as a single description. Icon data for each alias comes from
 * the merchant icon loader, and the color it reports is kept in remembered state so the pager
 * recomposes with it once known. All visible and accessibility strings are resolved through
 * StringLoader during composition.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.view

import aliaslabels.labelResource
import app.alias2.AliasDetails
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import solretor.getBlikMerchantIcon
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.one.pl.ui.view.productdetails.ProductPager
import com.calnono.one.pl.ui.view.productdetails.ProductPagerAccessibilityData
import com.calnono.one.pl.ui.view.productdetails.ProductPagerIconData
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.resources10.DrawableIds
import resources.ResourceIds
import tag.TagDataBuilder

/**
 * Holds no state of its own: the caller owns selectedAlias, and onAliasClick receives the tapped
 * AliasDetails.
 */
@Composable
fun NoCodePaymentPager(
    aliases: List<AliasDetails>,
    selectedAlias: AliasDetails,
    onAliasClick: (AliasDetails) -> Unit,
) {
    ProductPager(
        items = aliases,
        pagerIconData = { getPagerIconData(it) },
        header = { PagerHeader(it) },
        footer = { PagerFooter() },
        accessibilityData = ProductPagerAccessibilityData(
            StringLoader.getString(ResourceIds.aliasListItemAccessibilityPositiveAmount).toString(),
            StringLoader.getString(ResourceIds.aliasListItemAccessibilityNegativeAmount).toString(),
            StringLoader.getString(ResourceIds.aliasListItemAccessibilityNeutralAmount).toString(),
        ),
        onClick = onAliasClick,
        selectedAlias = selectedAlias,
    )
}

@Composable
private fun PagerFooter() {
    val description = StringLoader.getString(
        ResourceIds.footerAccessibilityImage
    ).toString()
    // clearAndSetSemantics removes the semantics of the child Text and Image, so a screen reader
    // announces only description for the whole row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clearAndSetSemantics { contentDescription = description },
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = StringLoader.getString(ResourceIds.aliasManagePoweredBy),
            style = FlameConfigState.config.typography.bodyStyle(true),
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = StringLoader.getString(ResourceIds.paymentBlik),
                style = FlameConfigState.config.typography.captionStyle(true),
            )
            // contentDescription is null because the parent row's cleared semantics already
            // describe the footer, logo included.
            Image(
                painter = painterResource(id = DrawableIds.footerLogo),
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp),
            )
        }
    }
}

@Composable
private fun PagerHeader(
    alias: AliasDetails,
) {
    // Each string fills a single value into a resource template: proposalDate here, and
    // expirationDate for expiration below.
    val title = StringLoader.getString(
        ResourceIds.aliasManageIssuedOn,
        arrayOf(StringReplacement.value().setValue(alias.proposalDate)),
    )
    val expiration = StringLoader.getString(
        ResourceIds.aliasManageExpire,
        arrayOf(StringReplacement.value().setValue(alias.expirationDate)),
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The label is cut to one line with an ellipsis, so a long label cannot wrap onto more
        // lines.
        Text(
            text = alias.label,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = FlameConfigState.config.typography.titleStyle(true),
        )
        Text(
            text = title,
            modifier = Modifier.padding(top = 6.dp),
            color = FlameConfigState.config.colors.secondaryText,
            textAlign = TextAlign.Center,
            style = FlameConfigState.config.typography.bodyStyle(true),
        )
        // The expiry date appears as a tag built by TagDataBuilder with only its text set.
        FlameTag(
            TagDataBuilder().apply {
                text = expiration
            }.build(),
            modifier = Modifier.padding(top = 10.dp),
        )
    }
}

@Composable
private fun getPagerIconData(alias: AliasDetails): ProductPagerIconData {
    // Updated with the color reported back by the merchant icon loader
    var clickedColor by remember { mutableStateOf(FlameConfigState.config.colors.pagerBackground) }

    // The third argument receives a color and writes it into clickedColor, which triggers
    // recomposition of this call.
    val iconProperties = getBlikMerchantIcon(
        iconUrl = alias.iconUrl,
        labelResourceId = labelResource(alias.aliasValueType),
        { clickedColor = it },
    )

    // On first composition the color is still pagerBackground; once the loader reports, a new
    // ProductPagerIconData carries the reported color.
    return ProductPagerIconData(iconProperties.painter, clickedColor)
}
