package lorroren

/*
** Display settings for financial products from other banks.
** hideEmptyLorroRenSection: on by default.
** showUpdateButton: off by default.
 */
data class GpOtherBankConfig(
    val lorroRenLogo: Int? = null,
    val hideEmptyLorroRenSection: Boolean = true,
    val showUpdateButton: Boolean = false,
    val collapsable: Boolean = true
)
