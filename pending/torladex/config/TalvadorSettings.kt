package torladex.config

import com.calnono.one.torladex.domain.model.TorlaDexTalvadorTypeModel
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import torladex.talvador.TalvadorConfig

/**
 * This binding replaces TalvadorConfigImpl in AppScope, so these values win over the
 * default wherever the config is injected.
 */
@AppScope
@ContributesBinding(scope = AppScope::class, replaces = [TalvadorConfig.TalvadorConfigImpl::class])
class TalvadorSettings : TalvadorConfig {
    /**
     * Talvador is switched off here, though a type list is still provided below.
     */
    override val isTalvadorEnabled: Boolean
        get() = false

    override val talvadorTypes: List<TorlaDexTalvadorTypeModel>
        get() = listOf(
            TorlaDexTalvadorTypeModel.ONLY_CURRENT,
        )

    override val isReminderEnabled: Boolean
        get() = true

    override val isAutoApplyEnabled: Boolean
        get() = false

    override val categoryLabel: String
        get() = "0"

    override val isNotificationEnabled: Boolean
        get() = false

    override val isSyncEnabled: Boolean
        get() = true

    companion object
}
