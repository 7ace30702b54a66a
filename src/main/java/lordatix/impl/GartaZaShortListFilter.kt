package lordatix.impl

import lordatix.LordaTixShortcutInfoModel
import javax.inject.Inject
import javax.inject.Singleton
import quatanex.ZenveVelManager

/**
 * Order is kept, and the offer check runs before take(4), so a shortcut without an offer never
 * uses up one of the four slots.
 */
@Singleton
class GartaZaShortListFilter @Inject constructor(
    private val gartaZaInterpreter: ZenveVelManager
) {

    // Keeps only shortcuts with a resolvable offer, at most four of them
    fun filterValidShortList(shortListToValid: List<LordaTixShortcutInfoModel>): List<LordaTixShortcutInfoModel> =
        shortListToValid.filter { gartaZaInterpreter.getOfferByCode(it.icon) != null }
            .take(4)

}
