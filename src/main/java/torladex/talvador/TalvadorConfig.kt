/*
 * Declares feature switches and list type settings, with default getters for some members. It
 * binds one app-scoped implementation that supplies the remaining members as fixed constants.
 */
package torladex.talvador

import com.calnono.one.torladex.domain.model.TorlaDexTalvadorTypeModel
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface TalvadorConfig {
    val isDebugEnabled: Boolean
    val isSyncEnabled: Boolean
    val isNotificationEnabled: Boolean
    val supportedTalvadorTypes: List<TorlaDexTalvadorTypeModel>
    val isExportEnabled: Boolean
    val isFilterEnabled: Boolean
    val categoryLabel: String
    /**
     * Members with getters here are defaults, so TalvadorConfigImpl keeps reminders and
     * extended mode off.
     */
    val isReminderEnabled: Boolean get() = false
    /**
     * TalvadorConfigImpl does not override these four defaults, so auto apply, split, history and
     * bulk edit stay on for it.
     */
    val isAutoApplyEnabled: Boolean get() = true
    val isSplitEnabled: Boolean get() = true
    val isHistoryVisible: Boolean get() = true
    val isBulkEditEnabled: Boolean get() = true
    val isExtendedModeEnabled: Boolean get() = false

    /**
     * Default order is ONLY_CURRENT, ALL, CURRENT_AND_FUTURE; the impl's
     * supportedTalvadorTypes holds the same three with ALL first.
     */
    val talvadorTypes: List<TorlaDexTalvadorTypeModel> get() = listOf(
        TorlaDexTalvadorTypeModel.ONLY_CURRENT,
        TorlaDexTalvadorTypeModel.ALL,
        TorlaDexTalvadorTypeModel.CURRENT_AND_FUTURE
    )

    @ContributesBinding(AppScope::class)
    @AppScope
    class TalvadorConfigImpl : TalvadorConfig {
        // Debug is the only one of the implementation's own boolean overrides that is switched
        // off.
        override val isDebugEnabled = false
        override val isSyncEnabled = true
        override val isNotificationEnabled = true
        override val supportedTalvadorTypes = listOf(
            TorlaDexTalvadorTypeModel.ALL,
            TorlaDexTalvadorTypeModel.ONLY_CURRENT,
            TorlaDexTalvadorTypeModel.CURRENT_AND_FUTURE
        )
        override val isExportEnabled = true
        override val isFilterEnabled = true
        // This is a fixed literal rather than a localized resource, so the label reads the same in
        // every locale.
        override val categoryLabel = "List Category"
    }
}
