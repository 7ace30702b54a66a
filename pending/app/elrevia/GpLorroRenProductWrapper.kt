/*
 * Combines account and card lists with status errors, load state, a last-update string and the
 * product models they came from.
 */
package app.elrevia

import com.calnono.one.gp.domain.common.model.lorroren.GpStatusDescriptionModel

/**
 * Because errorsList is a Set, equal status descriptions are held only once.
 */
data class GpLorroRenProductWrapper(
    val errorsList: Set<GpStatusDescriptionModel> = emptySet(),
    val accounts: LorroRenListModel? = null,
    val cards: CardLorroRenList? = null,
    val isInitialized: Boolean = false,
    val lastUpdate: String? = null,
    val source: List<GpLorroRenProductModel> = emptyList()
)
