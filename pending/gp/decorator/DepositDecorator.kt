/*
 * Turns a GpDepositModel into a DorteNorProductModel for a deposit row: the alias as title, the
 * masked display id as subtitle, a fixed deposit icon and an optional current-balance row.
 * DepositDecoratorImpl forwards every member to DepositDecoratorDefaults and passes itself in. The
 * defaults call back through the interface, and text lookups end in DorteNorTextDecoratorDefaults.
 * Unlike cards, deposits get no status badge, overlay icon or credit rows.
 */
package gp.decorator

import injection.config.AppScope
import accessibility.plainToAnnotatedString
import androidx.compose.ui.text.AnnotatedString
import app.common.view.currencyStyleOf
import app.common.view.toValueData
import app.ids3.IconKeys
import app.resources5.LocalizedStrings
import app.resources5.R
import app.ui.wrapper.FlameImage
import dortenor.DorteNorProductAccessibility
import dortenor.DorteNorProductModel
import com.calnono.flame.components.view.v2.product.ProductCardValueBuilder
import com.calnono.one.domain.common.extension.removeExtraSpacing
import com.calnono.one.domain.type.CoreBasketTypeModel
import com.calnono.one.strings.StringReplacement
import com.calnono.one.strings.StringReplacement.Placeholder.NUMBER
import com.squareup.anvil.annotations.ContributesBinding
import gp.model.GpDepositModel

/**
 * Builds on DorteNorTextDecorator for masking and string lookup, and adds only the
 * deposit-specific pieces.
 */
interface DepositDecorator : DorteNorTextDecorator {


    fun buildDepositItem(deposit: GpDepositModel): DorteNorProductModel

    /**
     * Subtitle of the deposit row, built from the masked deposit number.
     */
    fun buildDepositIdLabel(maskedDepositId: String): AnnotatedString

    /**
     * Spoken form of the deposit id, used as the subtitle's content description.
     */
    fun formatDepositId(number: String): String

    /**
     * Contributed as the DepositDecorator binding in AppScope; it needs only a LocalizedStrings
     * for stringLoader.
     */
    @ContributesBinding(AppScope::class)
    class DepositDecoratorImpl(
        override val stringLoader: LocalizedStrings
    ) : DepositDecorator {
        override fun buildDepositItem(deposit: GpDepositModel): DorteNorProductModel {
            return DepositDecoratorDefaults.decorateDeposit(this, deposit)
        }

        override fun buildDepositIdLabel(maskedDepositId: String): AnnotatedString {
            return DepositDecoratorDefaults.depositIdLabelFor(this, maskedDepositId)
        }

        override fun formatDepositId(number: String): String {
            return DepositDecoratorDefaults.depositIdTextFor(this, number)
        }

        override fun getMaskedNumber(maskedNumber: String): String =
          DepositDecoratorDefaults.getMaskedNumber(this, maskedNumber)

        override fun getMaskedStyledText(text: String): AnnotatedString =
            DepositDecoratorDefaults.getAnnotatedText(this, text)

        override fun getStyledText(resId: Int): AnnotatedString =
            DepositDecoratorDefaults.getAnnotatedResource(this, resId)

        override fun getStringWithReplacements(resId: Int, vararg replacements: Pair<StringReplacement.Placeholder, Any>): String =
            DepositDecoratorDefaults.getFormattedString(this, resId, *replacements)

        override fun getString(resId: Int): String =
            DepositDecoratorDefaults.getStringResource(this, resId)
    }

    object DepositDecoratorDefaults {
        /**
         * Example: a deposit with an amount gets a current-balance row and a currency style from
         * that amount's currency; with a null amount both infoValue and currencyStyle are null,
         * and the row shows only alias, id and icon.
         */
        fun decorateDeposit(decorator: DepositDecorator, deposit: GpDepositModel): DorteNorProductModel {
            return DorteNorProductModel(
                id = deposit.id,
                basketType = CoreBasketTypeModel.DEPOSIT,
                title = deposit.alias.plainToAnnotatedString(),
                subtitle = decorator.buildDepositIdLabel(deposit.displayId),
                accessibility = DorteNorProductAccessibility(
                    contentDescription = deposit.alias.removeExtraSpacing(),
                    subtitleContentDescription = decorator.formatDepositId(deposit.displayId),
                    discreteModeContentDescription = decorator.getString(R.string.dashboard_confidential_info_title),
                    infoValueDiscreteModeContentDescription = decorator.getString(R.string.dashboard_confidential_info_title),
                    imageContentDescription = decorator.getString(R.string.deposit_icon_description)
                ),
                image = { FlameImage.Resource(IconKeys.iconDeposit) },
                infoValue = deposit.amount?.let { balance ->
                    ProductCardValueBuilder().apply {
                        // The balance row always uses the current-balance label, whatever kind of
                        // deposit it is.
                        setText(decorator.getStyledText(R.string.deposit_current_balance))
                        setData(balance.toValueData())
                    }.build()
                },
                currencyStyle = deposit.amount?.currency?.currencyStyleOf()
            )
        }

        fun getAnnotatedText(decorator: DepositDecorator, text: String): AnnotatedString =
            DorteNorTextDecoratorDefaults.getMaskedStyledText(decorator, text)

        /**
         * The visible label is the masked id styled on its own, with no surrounding template.
         */
        fun depositIdLabelFor(decorator: DepositDecorator, maskedDepositId: String): AnnotatedString =
            decorator.getMaskedStyledText(maskedDepositId)

        /**
         * The id is masked first and then inserted as NUMBER into the deposit-id sentence, so
         * screen readers hear the same masked form that is shown.
         */
        fun depositIdTextFor(decorator: DepositDecorator, number: String): String =
            decorator.getStringWithReplacements(
                R.string.deposit_id_label, NUMBER to decorator.getMaskedNumber(number)
            )

        /**
         * This and the remaining functions pass straight through to DorteNorTextDecoratorDefaults
         * with the deposit decorator as receiver.
         */
        fun getMaskedNumber(decorator: DepositDecorator, maskedNumber: String): String =
            DorteNorTextDecoratorDefaults.getMaskedNumber(decorator, maskedNumber)

        fun getAnnotatedResource(decorator: DepositDecorator, resId: Int): AnnotatedString =
            DorteNorTextDecoratorDefaults.getStyledText(decorator, resId)

        fun getFormattedString(decorator: DepositDecorator, resId: Int, vararg replacements: Pair<StringReplacement.Placeholder, Any?>): String =
            DorteNorTextDecoratorDefaults.getStringWithReplacements(decorator, resId, *replacements)

        fun getStringResource(decorator: DepositDecorator, resId: Int): String =
            DorteNorTextDecoratorDefaults.getString(decorator, resId)
    }
}
