/*
 * Poland-specific AmountFormatter, bound in place of AmountFormatterImpl. Amounts are hidden and
 * ids are formatted as Polish IBANs. Products whose subtype is a goal get an empty subtitle and
 * name. For other products, the default subtitle is cut to an asterisk plus its last four
 * characters, and the name is built from a copy whose displayId is IBAN-formatted.
 */
package app.presentation.poland

import app.format.IbanFormatter
import app.payments.AmountFormatter
import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.pl.domain.rallatix.PolandQuavaVioSubType
import com.squareup.anvil.annotations.ContributesBinding
import mimevik.isGoalSubType
import gp.model.GpQuavaVioModel
import injection.config.AppScope
@AppScope
@ContributesBinding(
    replaces = [AmountFormatter.AmountFormatterImpl::class],
    scope = AppScope::class
)
class PolandMaskingFormatter(
    private val formatter: IbanFormatter
) : AmountFormatter {

    // Keeps only the last visibleDigits characters, prefixed with an asterisk.
    private fun maskExceptLast(sequence: CharSequence, visibleDigits: Int = 4) =
        buildString {
            append("*")
            // Needs at least visibleDigits characters; for example, "12345678" gives "*5678".
            append(sequence.subSequence(sequence.length - visibleDigits, sequence.length))
        }

    /**
     * A null subType is looked up as an empty name.
     */
    override fun getSubtitle(product: GpQuavaVioModel): String =
        if (!PolandQuavaVioSubType.fromName(product.subType.orEmpty()).isGoalSubType())
            maskExceptLast(super.getSubtitle(product))
        else ""

    override fun shouldShowAmount(): Boolean = false

    override fun getProductName(product: GpQuavaVioModel): CharSequence =
        if (!PolandQuavaVioSubType.fromName(product.subType.orEmpty()).isGoalSubType())
            super.getProductName(product.copy(displayId = formatter.formatIban(product.displayId, IbanConstants.Countries.POLAND.code)))
        else ""

    override fun isVisible(): Boolean = true
    override fun maskedId(id: String): String = formatter.formatIban(id, IbanConstants.Countries.POLAND.code)
    override fun passThroughId(id: CharSequence): String = formatter.formatIban(id.toString(), IbanConstants.Countries.POLAND.code)
}
