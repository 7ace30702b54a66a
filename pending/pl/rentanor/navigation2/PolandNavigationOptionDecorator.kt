/*
 * Builds the view model for a send-money navigation option by stacking three stages.
 * NavigationOptionViewBinder binds a view from the item, the SendMoneyNavigationOptions default
 * decorate adjusts it, and PolandOptionDecorator adds its own decoration. The object returned by
 * that last stage is then changed in place according to item.navigation, which sets title and
 * description resources, icons, tint and the tag keys for title, label, icon, button and the
 * option itself. Because these overrides run last, they win over anything the earlier stages wrote
 * to the same fields. Options that match no branch come back exactly as the Poland decorator
 * produced them.
 */
package pl.rentanor.navigation2

import app.activity.result.DrawableIds
import app.navigation.binding.NavigationOptionViewBinder
import app.navigation.deeplink.DrawableIds as DeeplinkDrawableIds
import app.navigation.deeplink.PolandOptionDecorator
import app.resources5.ResourceIds2
import app.sendmoney.mapping.SendMoneyNavigationOptions
import app.sendmoney.resources.SendMoneyDrawableIds
import app.shortcut.CommonOptionView
import app.transfer.option.DomesticTransferButton
import app.transfer.option.DomesticTransferIcon
import app.transfer.option.DomesticTransferSubTitle
import app.transfer.option.DomesticTransferTag
import app.transfer.option.DomesticTransferTitle
import app.transfer.option.InternationalTransferIcon
import app.transfer.option.InternationalTransferTag
import app.transfer.option.TransferButton
import app.transfer.option.TransferOption
import app.transfer.option.TransferSubTitle
import app.transfer.option.TransferTitle
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.cards.common.PolandBrilaTo
import com.calnono.one.pl.qrcode.common.QrCodeNavigation
import com.calnono.one.pl.sendmoney.common.PolandSendMoneyNavigation
import com.calnono.one.pl.topup.common.TopupNavigation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.sendmoneyone.ui.tag.TransferTags
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import tags.MoreOptionsTags

/**
 * Anvil binds this class as the app-scoped SendMoneyNavigationOptions implementation, so places
 * that inject that interface receive this class.
 */
@ContributesBinding(scope = AppScope::class)
class PolandNavigationOptionDecorator(
    private val polandOptionDecorator: PolandOptionDecorator,
    private val commonOptionDecorator: NavigationOptionViewBinder
) : SendMoneyNavigationOptions {
    /**
     * Returns the same object the Poland decorator returned, after the when block has changed its
     * fields, because also hands back its receiver unchanged in identity.
     */
    override fun decorate(item: NavigationOption, optionView: CommonOptionView): CommonOptionView {
        // The view is bound from the item with a null second argument, then passed through the
        // interface's default decorate before any Poland logic runs.
        val commonShortcut = super.decorate(item, commonOptionDecorator.bindView(item, null))

        // Apply the Poland decorator on top of the common decoration
        return polandOptionDecorator.decorate(item, commonShortcut).also { shortcut ->
            // Override some properties per navigation option
            when (item.navigation) {
                // when compares item.navigation with each constant by equality and runs only the
                // first matching branch. It has no else, so unmatched options keep their earlier
                // values. Both national transfer variants share the domestic texts, icon and tags.
                PolandSendMoneyNavigation.SEND_MONEY_NATIONAL_REGULAR_TRANSFER,
                PolandSendMoneyNavigation.SEND_MONEY_NATIONAL_TRANSFER -> {
                    // Set Title & description
                    shortcut.title = ResourceIds2.GEN_DOMESTIC_TRANSFER_TITLE
                    shortcut.description = ResourceIds2.GEN_DOMESTIC_TRANSFER_SUMMARY
                    shortcut.icon = SendMoneyDrawableIds.nationalTransferIcon

                    // Every branch below sets titleTag, labelTag, iconTag and buttonTag, and every
                    // branch except the internal-transfer one also sets tag.
                    shortcut.titleTag = DomesticTransferTitle.key
                    shortcut.labelTag = DomesticTransferSubTitle.key
                    shortcut.iconTag = DomesticTransferIcon.key
                    shortcut.buttonTag = DomesticTransferButton.key
                    shortcut.tag = DomesticTransferTag.key
                }

                // Sobreescribir a International
                PolandSendMoneyNavigation.SEND_MONEY_INTERNATIONAL_TRANSFER,
                SendMoneyNavigation.SEND_MONEY_TRANSFER -> {
                    // The Poland international constant and the shared
                    // SendMoneyNavigation.SEND_MONEY_TRANSFER both land here, so the generic
                    // transfer option is shown with the international texts, icon and tags.
                    shortcut.title = ResourceIds2.GEN_INTERNATIONAL_TRANSFER_TITLE
                    shortcut.description = ResourceIds2.GEN_INTERNATIONAL_TRANSFER_SUMMARY
                    shortcut.icon = DeeplinkDrawableIds.internationalTransferIcon

                    shortcut.titleTag = TransferTitle.key
                    shortcut.labelTag = TransferSubTitle.key
                    shortcut.iconTag = InternationalTransferIcon.key
                    shortcut.buttonTag = TransferButton.key
                    shortcut.tag = InternationalTransferTag.key
                }

                // The internal transfer uses its own tag set from MoreOptionsTags. This branch
                // never assigns shortcut.tag, so tag stays as the earlier stages set it.
                PolandSendMoneyNavigation.SEND_MONEY_NATIONAL_REGULAR_INTERNAL_TRANSFER -> {
                    shortcut.title = ResourceIds2.GEN_INTERNAL_TRANSFER_TITLE
                    shortcut.description = ResourceIds2.GEN_INTERNAL_TRANSFER_SUMMARY_2
                    shortcut.icon = DeeplinkDrawableIds.internalTransferIcon
                    // Marks the icon as not tintable. This is the only branch that writes
                    // isIconTintable, so every other option keeps the earlier stages' value.
                    shortcut.isIconTintable = false

                    shortcut.titleTag = MoreOptionsTags.InternalTransferDalvoniaTags.titleTag
                    shortcut.iconTag = MoreOptionsTags.InternalTransferDalvoniaTags.iconTag
                    shortcut.labelTag = MoreOptionsTags.InternalTransferDalvoniaTags.subtitleTag
                    shortcut.buttonTag = MoreOptionsTags.InternalTransferDalvoniaTags.buttonTag
                }

                // From here on no branch changes title or description, so those stay as the common
                // and Poland decorators set them; most branches replace only tag keys.
                BlikNavigation.BLIK_CODE,
                BlikNavigation.BLIK_PHONE_TRANSFER -> {
                    shortcut.titleTag = TransferOption.TransferOptionKey.BlikTitle.key
                    shortcut.labelTag = TransferOption.TransferOptionKey.BlikSubTitle.key
                    shortcut.iconTag = TransferOption.TransferOptionKey.BlikIcon.key
                    shortcut.buttonTag = TransferOption.TransferOptionKey.BlikButton.key
                    shortcut.tag = TransferOption.TransferOptionKey.BlikTag.key
                }

                // The external-bank web view option keeps its earlier icon and texts; only its
                // five tag keys are replaced with the AnotherBank set.
                PolandWebViewNavigation.ACCOUNT_EXTERNAL_BANK -> {
                    shortcut.titleTag = TransferOption.TransferOptionKey.AnotherBankTitle.key
                    shortcut.labelTag = TransferOption.TransferOptionKey.AnotherBankSubTitle.key
                    shortcut.iconTag = TransferOption.TransferOptionKey.AnotherBankIcon.key
                    shortcut.buttonTag = TransferOption.TransferOptionKey.AnotherBankButton.key
                    shortcut.tag = TransferOption.TransferOptionKey.AnotherBankTag.key
                }

                // Donations, like the tax and ZUS branches below, change only the five tag keys.
                PolandSendMoneyNavigation.OPERATE_ACCOUNT_DONATE -> {
                    shortcut.titleTag = TransferOption.TransferOptionKey.DonationsTitle.key
                    shortcut.labelTag = TransferOption.TransferOptionKey.DonationsSubTitle.key
                    shortcut.iconTag = TransferOption.TransferOptionKey.DonationsIcon.key
                    shortcut.buttonTag = TransferOption.TransferOptionKey.DonationsButton.key
                    shortcut.tag = TransferOption.TransferOptionKey.DonationsTag.key
                }

                // Besides its tags, the credit card repayment option gets its icon from the
                // activity.result DrawableIds, not from the deeplink or send-money icon sets used
                // elsewhere.
                PolandBrilaTo.CREDIT_CARD_REPAYMENT_SELECTION -> {
                    shortcut.icon = DrawableIds.creditSolmeTraIcon
                    shortcut.titleTag = TransferOption.TransferOptionKey.CreditCardTitle.key
                    shortcut.labelTag = TransferOption.TransferOptionKey.CreditCardSubTitle.key
                    shortcut.iconTag = TransferOption.TransferOptionKey.CreditCardIcon.key
                    shortcut.buttonTag = TransferOption.TransferOptionKey.CreditCardButton.key
                    shortcut.tag = TransferOption.TransferOptionKey.CreditCardTag.key
                }

                // Transferencia a Hacienda
                PolandSendMoneyNavigation.TAX_TRANSFER -> {
                    shortcut.titleTag = TransferOption.TransferOptionKey.TransferTaxTitle.key
                    shortcut.labelTag = TransferOption.TransferOptionKey.TransferTaxSubTitle.key
                    shortcut.iconTag = TransferOption.TransferOptionKey.TransferTaxIcon.key
                    shortcut.buttonTag = TransferOption.TransferOptionKey.TransferTaxButton.key
                    shortcut.tag = TransferOption.TransferOptionKey.TransferTaxTag.key
                }

                // Transferencia a ZUS
                PolandSendMoneyNavigation.ZUS_TRANSFER,
                PolandSendMoneyNavigation.ZUS_TRANSFER_NEW_FLAME -> {
                    shortcut.titleTag = TransferOption.TransferOptionKey.TransferZusTitle.key
                    shortcut.labelTag = TransferOption.TransferOptionKey.TransferZusSubTitle.key
                    shortcut.iconTag = TransferOption.TransferOptionKey.TransferZusIcon.key
                    shortcut.buttonTag = TransferOption.TransferOptionKey.TransferZusButton.key
                    shortcut.tag = TransferOption.TransferOptionKey.TransferZusTag.key
                }

                // Transferencia a ZUS Companies
                PolandSendMoneyNavigation.ZUS_SME_TRANSFER,
                PolandSendMoneyNavigation.ZUS_SME_TRANSFER_NEW_FLAME -> {
                    // The company ZUS variants reuse exactly the TransferZus keys of the previous
                    // branch, so ZUS and ZUS SME options carry identical tags.
                    shortcut.titleTag = TransferOption.TransferOptionKey.TransferZusTitle.key
                    shortcut.labelTag = TransferOption.TransferOptionKey.TransferZusSubTitle.key
                    shortcut.iconTag = TransferOption.TransferOptionKey.TransferZusIcon.key
                    shortcut.buttonTag = TransferOption.TransferOptionKey.TransferZusButton.key
                    shortcut.tag = TransferOption.TransferOptionKey.TransferZusTag.key
                }

                // Both exchange entries get the same exchange icon and the FxExchange tag keys.
                PolandWebViewNavigation.EXCHANGE,
                PolandWebViewNavigation.SHORTCUT_SANTANDEREXCHANGE -> {
                    shortcut.icon = DeeplinkDrawableIds.exchangeIcon
                    shortcut.titleTag = TransferOption.TransferOptionKey.FxExchangeTitle.key
                    shortcut.labelTag = TransferOption.TransferOptionKey.FxExchangeSubTitle.key
                    shortcut.iconTag = TransferOption.TransferOptionKey.FxExchangeIcon.key
                    shortcut.buttonTag = TransferOption.TransferOptionKey.FxExchangeButton.key
                    shortcut.tag = TransferOption.TransferOptionKey.FxExchangeTag.key
                }

                // Pending signatures and payment batches each map a single constant to their own
                // tag set, without touching the icon or texts.
                PolandSendMoneyNavigation.PENDING_SIGNATURES -> {
                    shortcut.titleTag = TransferOption.TransferOptionKey.PendingSignaturesTitle.key
                    shortcut.labelTag = TransferOption.TransferOptionKey.PendingSignaturesSubTitle.key
                    shortcut.iconTag = TransferOption.TransferOptionKey.PendingSignaturesIcon.key
                    shortcut.buttonTag = TransferOption.TransferOptionKey.PendingSignaturesButton.key
                    shortcut.tag = TransferOption.TransferOptionKey.PendingSignaturesTag.key
                }

                PolandSendMoneyNavigation.PAYMENT_BATCHES -> {
                    shortcut.titleTag = TransferOption.TransferOptionKey.PaymentBatchesTitle.key
                    shortcut.labelTag = TransferOption.TransferOptionKey.PaymentBatchesSubTitle.key
                    shortcut.iconTag = TransferOption.TransferOptionKey.PaymentBatchesIcon.key
                    shortcut.buttonTag = TransferOption.TransferOptionKey.PaymentBatchesButton.key
                    shortcut.tag = TransferOption.TransferOptionKey.PaymentBatchesTag.key
                }

                // The QR scan-and-pay constant and the Poland NEW_FLAME variant share one ScanPay
                // tag set.
                QrCodeNavigation.SCAN_PAY,
                PolandSendMoneyNavigation.SCAN_PAY_NEW_FLAME -> {
                    shortcut.titleTag = TransferOption.TransferOptionKey.ScanPayTitle.key
                    shortcut.labelTag = TransferOption.TransferOptionKey.ScanPaySubTitle.key
                    shortcut.iconTag = TransferOption.TransferOptionKey.ScanPayIcon.key
                    shortcut.buttonTag = TransferOption.TransferOptionKey.ScanPayButton.key
                    shortcut.tag = TransferOption.TransferOptionKey.ScanPayTag.key
                }

                // Top-up entries get the deeplink top-up icon plus the TopUpPhone tags.
                TopupNavigation.TOPUP,
                TopupNavigation.TOPUP_NEW_FLAME -> {
                    shortcut.icon = DeeplinkDrawableIds.topUpIcon
                    shortcut.titleTag = TransferOption.TransferOptionKey.TopUpPhoneTitle.key
                    shortcut.labelTag = TransferOption.TransferOptionKey.TopUpPhoneSubTitle.key
                    shortcut.iconTag = TransferOption.TransferOptionKey.TopUpPhoneIcon.key
                    shortcut.buttonTag = TransferOption.TransferOptionKey.TopUpPhoneButton.key
                    shortcut.tag = TransferOption.TransferOptionKey.TopUpPhoneTag.key
                }

                // The periodic transfer takes its keys from TransferTags through .tag instead of
                // TransferOption keys through .key, and it uses the refresh icon tag as its icon
                // tag.
                PolandSendMoneyNavigation.POLAND_TRANSFER_PERIODIC -> {
                    shortcut.titleTag = TransferTags.TransferTag.TransferOptionButtonPeriodic.tag
                    shortcut.labelTag = TransferTags.TransferTag.TransferOptionTextPeriodic.tag
                    shortcut.iconTag = TransferTags.TransferTag.RefreshIcon.tag
                    shortcut.buttonTag = TransferTags.TransferTag.BtnTransferOptionButtonPeriodic.tag
                    shortcut.tag = TransferTags.TransferTag.Periodic.tag
                }
            }
        }
    }

}
