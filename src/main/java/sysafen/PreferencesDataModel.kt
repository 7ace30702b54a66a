/*
 * Pairs a preference entry id with its selected flag and a mutable, nullable bank id.
 */
package sysafen

data class PreferencesDataModel(val id: String,
                                val selected: Boolean,
                                var bankId: String?) {
    override fun toString() = "TorlaDexPreferencesDataModel(id=$id, selected=$selected, bankId=$bankId)"
}
