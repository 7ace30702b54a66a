/*
 * Renders one recent-transfer entry for the contacts bottom sheet from a
 * SendMoneyContactListRecentItem. An outer column stacks three parts. First is a row pairing the
 * contact (alias, IBAN-derived text and icon) with an end-aligned column of amount and date. Then
 * comes the subject text, and last a tag that is composed only when isTrusted is true. All
 * spacing, colours and typography come from the one theme passed in, and test tags come from the
 * ContactListDialogTags instance.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.sendmoney.tracking.ContactListDialogTags
import resources.StringIds
import extensions.defaultDigitSeparators
import extensions.obfuscateIBAN
import app.common.view.toFiguresModel
import extensions.toIconUrl
import contactlist.ListItemData
import contactlist.FlameContactListItem
import accessibility.plainToAnnotatedString
import theme.FlameTheme
import tag.TagData
import tag.TagDecoration
import tag.TagAccessibility
import figures.FlameFigures

import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.flame.components.view.v2.text.tag.TagType2 as TagType
import com.calnono.one.domain.common.extension.absoluteAmount
import com.calnono.one.domain.common.extension.negateAmount
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader

import java.math.BigDecimal

/**
 * When not supplied, theme is read from FlameConfigState.getConfig() and tags is a fresh
 * ContactListDialogTags() on each call, so callers pass them only to override styling or test
 * tags.
 */
@Composable
internal fun SendMoneyContactListRecentItemView(
    item: SendMoneyContactListRecentItem,
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameConfigState.getConfig(),
    tags: ContactListDialogTags = ContactListDialogTags()
) {
    // fillMaxWidth is added on top of the caller's modifier, and medium spacing separates the
    // contact row, the subject and the optional tag.
    Column(
        verticalArrangement = Arrangement.spacedBy(theme.spacing.medium),
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        // The contact item carries weight(1f), so it gets whatever width is left after the
        // unweighted amount and date column is measured.
        Row {
            // Contact Item with transfer info
            FlameContactListItem(
                item = ListItemData {
                    label = item.alias.plainToAnnotatedString()
                    supportingText = item.iban.obfuscateIBAN().plainToAnnotatedString()
                    overlineText = null
                    // toIconUrl may return null; orEmpty turns that into an empty string so
                    // ImageLoader.load always gets a non-null path.
                    leadingActionComposable = ImageLoader.load(
                        item.iban.toIconUrl().orEmpty(),
                        ImageManager.ResType.URL_RELATIVE
                    )
                },
                modifier = Modifier.weight(1f),
                testTag = tags.miteVikGarvaRen,
                theme = theme
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(theme.spacing.small),
                horizontalAlignment = Alignment.End
            ) {
                // The figure is built from the amount after absoluteAmount and then negateAmount,
                // in that order, before toFiguresModel.
                FlameFigures(
                    content = item.amount.absoluteAmount().negateAmount().toFiguresModel(),
                    decoration = FiguresDecoration {
                        digitSeparators = defaultDigitSeparators()
                        negativeNumber = item.amount.value.abs().negate() > BigDecimal.ZERO
                        // The ISO currency code is placed after the digits.
                        currencyStyle = FiguresDecoration.CurrencyStyle.ISO_AT_THE_END
                        charactersSizeStyle = FiguresDecoration.CharactersSizeStyle.MEDIUMB
                    },
                    theme = theme
                )

                // The date is shown as the item's ready-made string, with no formatting here.
                Text(
                    text = item.date,
                    color = theme.decisionColors.textSecondary,
                    style = theme.decisionTypography.caption(true)
                )
            }
        }

        // Subject
        Text(
            text = item.subject.orEmpty(),
            style = theme.decisionTypography.body(true)
        )

        // Tag shown only for flagged items
        if (item.isTrusted) {
            // The label comes from StringLoader with recentTransferTag rather than from the item,
            // so every shown tag has the same text, styled as Info.
            FlameTag(
                data = TagData {
                    text = StringLoader.getString(StringIds.recentTransferTag)
                },
                decoration = TagDecoration {
                    type = TagType.Info
                },
                accessibility = TagAccessibility {
                    accessibility = true
                    readableDecorativeTags = false
                },
                testTag = tags.miteVikGarvaRenTag,
                theme = theme
            )
        }
    }
}
