/*
 * Builds a bottom sheet that lists phone prefixes as option rows, each with a country flag, the
 * dial prefix and the country name. Tapping a row returns that model through onPrefixSelected. The
 * composable keeps no state of its own: the caller owns the selection and passes it back in as
 * selectedPrefix. selectedPrefix is compared with each model's countryCode, so it must hold a
 * country code, not a dial prefix.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.prefix

import accessibility.plainToAnnotatedString
import accessibility.tag
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.common.view.IconUrls
import app.option.item.flamePagingAccessibility
import app.option.item.optionItemData
import app.option.item.optionItemDecoration
import app.option.item.optionItemInteraction
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import flame.optionlist.flameOptionList
import resources.R
import sendmoney.model.TransferPhoneCountryModel
import theme.FlameTheme

@Composable
fun TransferPrefixBottomSheetView(
    theme: FlameTheme = FlameTheme(),
    prefixes: List<TransferPhoneCountryModel>,
    selectedPrefix: String,
    onPrefixSelected: (TransferPhoneCountryModel) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(theme.decisionColors.background())
            .padding(horizontal = theme.spacing.horizontalPadding),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(theme.spacing.itemGap),
    ) {
        // The title is centred on its own, since the column aligns its children to the start.
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .tag("sendMoney_title_selectCountryPrefix"),
            text = StringLoader.getString(R.string.sendMessageSendTo_title_countryPrefix),
            textAlign = TextAlign.Center,
            style = theme.decisionTypography.titleStyle(true)
        )

        flameOptionList(
            interaction = optionItemInteraction {
                // The index is used to look up prefixes because data is built by mapping prefixes
                // in the same order. Filtering or reordering only one of the two would report the
                // wrong model.
                onSelected { index, _ -> onPrefixSelected(prefixes[index]) }
            },
            decoration = optionItemDecoration {
                type {
                    arrow(true)
                }
            },
            data = prefixes.map {
                // A null countryCode becomes an empty string here, but only for building the flag
                // URL.
                val countryCode = it.countryCode.orEmpty()
                optionItemData {
                    icon(
                        ImageLoader.painterFromUrl(
                            IconUrls.countryFlagUrl(countryCode),
                            ImageManager.ResType.URL_RELATIVE
                        )
                    )
                    // A prefix of "+34" and a country name of "Spain" give "+34 Spain". Null parts
                    // become empty strings, so the single space is kept.
                    title(
                        "${it.prefix.orEmpty()} ${it.countryName.orEmpty()}"
                            .plainToAnnotatedString()
                    )
                    // This compares the raw countryCode, not the empty-string fallback. A row
                    // whose code is null is never marked selected, even when selectedPrefix is
                    // empty.
                    selected(it.countryCode == selectedPrefix)
                }
            },
            accessibility = flamePagingAccessibility {
                importantForAccessibility(true)
                fontScaling(true)
            },
        )
    }
}
