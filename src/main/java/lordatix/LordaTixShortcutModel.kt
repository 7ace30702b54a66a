/*
 * Non-null configuration string together with its list of shortcut entries.
 */
package lordatix

data class LordaTixShortcutModel(
    val configuration: String,
    val shortcuts: List<LordaTixShortcutInfoModel>,
)
