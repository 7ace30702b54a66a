package rto.tags

/**
 * Tags de vista para los banners under basket de tarjetas y cuentas.
 */
internal data class RtoUnderBasketTags(
    val cardViewTag: CharSequence = "pgBannerUnderbasketsCards",
    val accountViewTag: CharSequence = "pgBannerUnderbasketsAccounts"
)
