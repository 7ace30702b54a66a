/*
 * Formats bank data for display. Every method has a default body in the interface, so
 * BankDataFormatterImpl only has to supply stringLoader. Alias and id labels are filled into
 * localized templates. PAN and IBAN text is reshaped locally.
 */
package app.bank

import app.ids3.IconKeys
import app.activity.result.DrawableIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import java.util.Date
import javax.inject.Inject

interface BankDataFormatter {

    val stringLoader: LocalizedStrings

    fun formatAliasLabel(alias: String): String = stringLoader.formatString(
        ResourceIds2.aliasLabel,
        StringReplacement.forValue().withText(alias)
    ).toString()

    fun formatIdLabel(id: String): String = stringLoader.formatString(
        ResourceIds2.idLabel,
        StringReplacement.forValue().withText(id)
    ).toString()

    /**
     * For example, "1234567890123456" gives "*3456". Input shorter than four characters is kept
     * whole, so "12" gives "*12".
     */
    fun maskPan(pan: String): String = "*${pan.takeLast(4)}"

    // Inserts a space after every group of four characters
    fun formatIban(iban: IbanModel): CharSequence =
        (iban.countryCode + iban.checkDigits + iban.codBban.orEmpty()).replace(
            GroupingPattern.groupPattern,
            "$1 "
        )

    /**
     * The two branches take their ids from different holders: IconKeys when true and DrawableIds
     * when false.
     */
    fun getCollapsableResId(collapsable: Boolean): Int {
        return if (collapsable) IconKeys.collapsable else DrawableIds.nonCollapsable
    }

    /**
     * By default text is not masked, dates give null and amounts come back unchanged.
     * Implementations may override any of these.
     */
    fun isMasked(): Boolean = false

    fun formatDate(date: Date): CharSequence? = null

    fun formatAmount(amount: String): String {
        return amount
    }

    /**
     * Each match of four characters is replaced by itself plus a space. "AB1234567890" gives "AB12
     * 3456 7890 " with a trailing space. "AB1234567" gives "AB12 3456 7", where the short last
     * group gets no space. A null codBban counts as empty.
     */
    object GroupingPattern {
        val groupPattern = "(.{4})".toRegex()
    }

    @AppScope
    @ContributesBinding(AppScope::class)
    class BankDataFormatterImpl @Inject constructor(
        override val stringLoader: LocalizedStrings,
    ) : BankDataFormatter

}
