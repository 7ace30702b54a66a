package summary

import com.calnono.one.domain.model.accounts.IbanModel

data class OneShareSummaryAccountItem(
    val label: CharSequence,
    val alias: CharSequence? = null,
    val account: CharSequence? = null,
    val iban: IbanModel,
    val extraLabels: List<String>? = null,
    val obfuscateIban: Boolean = true
) : ShareDetailItem
