/*
 * Single shortcut entry; every field, including the offer identifier, is nullable.
 */
package lordatix

data class LordaTixShortcutInfoModel(
    val id: Int?,
    val title: String?,
    val icon: String?,
    val offerId: String?
)
