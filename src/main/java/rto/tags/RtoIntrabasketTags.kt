package rto.tags

/**
 * Tags de vista y de id para los banners intrabasket de tarjetas y cuentas.
 */
internal data class RtoIntrabasketTags(
    val cardViewTag: CharSequence = "pgBannerIntrabasketsCards",
    val accountViewTag: CharSequence = "pgBannerIntrabasketsAccounts",
    val accountTagId: CharSequence = "pgBannerIntrabasketsAccountsIdtag",
    val cardTagId: CharSequence = "pgBannerIntrabasketsAccountsIdtag"
)
