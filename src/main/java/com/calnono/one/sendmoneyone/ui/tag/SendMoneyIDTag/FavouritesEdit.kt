/*
 * Holds string identifiers, read through screenTag, for the favourite edit list: each card's parts
 * and the empty-search texts.
 */
package com.calnono.one.sendmoneyone.ui.tag

enum class FavouritesEdit(val screenTag: String) {
    CARD("favourite"),
    AVATAR("favorite_avatar"),
    ALIAS("favourite_alias"),
    NAME("favourite_name"),
    IBAN("favourite_accountNumber"),
    BANK_LOGO("favourite_iconBank"),
    COUNTRY("favourite_country"),
    /**
     * The two SEARCH_EMPTY entries use a searchError_ prefix instead of the favourite prefix
     * shared by the entries above.
     */
    SEARCH_EMPTY_TITLE("searchError_title"),
    SEARCH_EMPTY_SUBTITLE("searchError_subtitle")
}
