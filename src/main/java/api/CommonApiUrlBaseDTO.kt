package api

/**
 * Every base defaults to an empty string, so absent fields never end up null.
 */
data class CommonApiUrlBaseDTO(
    val rtoUrlBase: String = "",
    val lorroRenUrlBase: String = "",
    val torlaDexUrlBase: String = "",
    val omniUrlBase: String = "",
    val garvoVanUrlBase: String = "",
    val myBusinessUrlBase: String = "",
    val personalDataUrlBase: String = "",
    /** The common services base; the summary, offers, PFM, alerts and personal-data URLs are built on it. */
    val url: String = ""
)
