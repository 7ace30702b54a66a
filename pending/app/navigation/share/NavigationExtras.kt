/*
 * Stamps a CommonOptionView with the tags that match a navigation option's destination, then hands
 * the same view back so calls can chain. The when branches on item.navigation, and each branch
 * takes one tag object and copies its tag, iconTag and labelTag onto the view's buttonTag, iconTag
 * and labelTag. The transfer, PDF and share branches copy only the button tag, the change-alias
 * branch also sets the icon, and a destination with no branch leaves the view untouched.
 */
package app.navigation.share

import app.cards.tags.ViewTag.SettlementButtonTag
import app.cards.tags.ViewTag.ShortcutButtonTag
import app.cards.tags.ViewTag.TransactionDetailButtonTag
import app.cards.tags.ViewTag.TransferButtonTag
import app.ids3.IconKeys
import app.shortcut.CommonOptionView
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation

/**
 * Mutates the receiver in place rather than building a new view; NavigationOptionHandler calls it
 * on the view that the base styling returned.
 */
fun CommonOptionView.applyNavigation(item: NavigationOption): CommonOptionView {
    when (item.navigation) {
        BrilaTo.CARD_DETAIL -> {
            // The also block only reads the tag object, so any tags the view already held are
            // overwritten, never merged.
            ShortcutButtonTag.CardDetailShortcutTag.also {
                buttonTag = it.tag
                iconTag = it.iconTag
                labelTag = it.labelTag
            }
        }

        BrilaTo.CARD_LEGACY_ACTIVATE -> {
            ShortcutButtonTag.ActivateCardShortcutTag.also {
                buttonTag = it.tag
                iconTag = it.iconTag
                labelTag = it.labelTag
            }
        }

        BrilaTo.CARD_ON -> {
            ShortcutButtonTag.TurnOnCardShortcutTag.also {
                buttonTag = it.tag
                iconTag = it.iconTag
                labelTag = it.labelTag
            }
        }

        BrilaTo.CARD_OFF -> {
            ShortcutButtonTag.TurnOffCardShortcutTag.also {
                buttonTag = it.tag
                iconTag = it.iconTag
                labelTag = it.labelTag
            }
        }

        BrilaTo.CARD_BLOCK -> {
            ShortcutButtonTag.BlockCardShortcutTag.also {
                buttonTag = it.tag
                iconTag = it.iconTag
                labelTag = it.labelTag
            }
        }

        BrilaTo.CARD_PIN_QUERY -> {
            ShortcutButtonTag.PinShortcutTag.also {
                buttonTag = it.tag
                iconTag = it.iconTag
                labelTag = it.labelTag
            }
        }

        // Only the button tag is set here; the view's icon and label tags keep whatever value they
        // held before this call.
        SendMoneyNavigation.SEND_MONEY_TRANSFER -> {
            TransferButtonTag.AccountTransferButtonTag.tag.also {
                buttonTag = it
            }
        }

        PersonalAreaNavigation.PERSONAL_AREA_CARD_CHANGE_ALIAS -> {
            // The icon is assigned before the tags, so this destination shows IconKeys.changeAlias
            // in place of any icon set earlier.
            icon = IconKeys.changeAlias
            ShortcutButtonTag.ChangeAliasCardShortcutTag.also {
                buttonTag = it.tag
                iconTag = it.iconTag
                labelTag = it.labelTag
            }
        }

        BrilaTo.CARD_CVV_PAN_QUERY -> {
            ShortcutButtonTag.CvvShortcutTag.also {
                buttonTag = it.tag
                iconTag = it.iconTag
                labelTag = it.labelTag
            }
        }

        BrilaTo.CARD_INTERN_TRANSACTION_PDF -> {
            TransactionDetailButtonTag.DownloadPdfButtonTag.tag.also {
                buttonTag = it
            }
        }

        CoreNavigation.SHARE_SYSTEM -> {
            TransactionDetailButtonTag.ShareButtonTag.tag.also {
                buttonTag = it
            }
        }

        // The settlement branches assign label before icon; since the three writes are
        // independent, the order has no effect.
        BrilaTo.CARD_NEXT_SETTLEMENT_PAY_LATER -> {
            SettlementButtonTag.DelayPaymentTag.also {
                buttonTag = it.tag
                labelTag = it.labelTag
                iconTag = it.iconTag
            }
        }

        BrilaTo.CARD_NEXT_SETTLEMENT_CHANGE_PAYMENT -> {
            SettlementButtonTag.ChangeWayToPayTag.also {
                buttonTag = it.tag
                labelTag = it.labelTag
                iconTag = it.iconTag
            }
        }

        BrilaTo.CARD_NEXT_SETTLEMENT_SHOPPING_MAP -> {
            SettlementButtonTag.PurchaseMapTag.also {
                buttonTag = it.tag
                labelTag = it.labelTag
                iconTag = it.iconTag
            }
        }
    }

    return this
}
