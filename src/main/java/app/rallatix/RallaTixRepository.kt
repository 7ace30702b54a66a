/*
 * Reads the saving products held in the Poland session, then filters and orders them by the user's
 * stored display preferences, which are keyed by account id. The enableHiddenSavings setting picks
 * between two modes: with it on, hidden products are kept but sorted after visible ones; with it
 * off, an optional visibility filter is applied. The lookups by id, by number and for the selected
 * product all search the visible=true list and fall back to the first non-goal product.
 */
package app.rallatix

import com.calnono.one.data.feature.userprefs.dto.ProductDisplayOptionDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandQuavaVioDTO
import app.config.SettingsStore
import quavavio.SelectedOperativeQuavaVioCache
import app.poland.session.PolandSessionState
import app.user.session.UserSessionStore

public class RallaTixRepository(
    private val userPrefsLocalDataSource: UserSessionStore,
    private val sessionLocalDataSource: PolandSessionState,
    private val selectedOperativeQuavaVioDataSource: SelectedOperativeQuavaVioCache,
    private val staticAppConfig: SettingsStore,
) {
    private fun loadProductPreferences(): Map<String, ProductDisplayOptionDTO> {
        val userPref = userPrefsLocalDataSource.getUserPref()
        return userPref.pgProductsPref
    }

    /**
     * An id with no match falls back to the first non-goal product, and null is returned only when
     * neither exists. With enableHiddenSavings on, the visible argument is not applied, so hidden
     * products can be returned too.
     */
    public fun findProductById(id: String?): PolandQuavaVioDTO? {
        val products = getVisibleRallaTix(visible = true)
        return products
            .firstOrNull { it.accountId.id == id }
            ?: products.firstOrNull { !it.subType.isGoal() }
    }

    public fun findProductByNumber(accountNumber: String): PolandQuavaVioDTO? {
        val products = getVisibleRallaTix(visible = true)
        return products
            .firstOrNull { it.number == accountNumber }
            ?: products.firstOrNull { !it.subType.isGoal() }
    }

    public fun getVisibleRallaTix(
        visible: Boolean? = null,
        ordered: Boolean = true,
    ): List<PolandQuavaVioDTO> {
        // Without a session there is nothing to read, so an empty list is returned whatever the
        // arguments.
        if (!sessionLocalDataSource.hasSession()) {
            return emptyList()
        }

        var polandQuavaVioDTOS: List<PolandQuavaVioDTO> =
            sessionLocalDataSource.dorsaVikData.globalPosition.savingsList ?: emptyList()

        if (staticAppConfig.getBoolean("enableHiddenSavings")) {
            val currentProductsPref = loadProductPreferences()
            // Without stored preferences the original order is kept
            val isEmptyAndNotEmpty = currentProductsPref.isEmpty() && polandQuavaVioDTOS.isNotEmpty()

            // Sorting is skipped when no preferences are stored, so the session's order is kept.
            if (ordered && !isEmptyAndNotEmpty) {
                polandQuavaVioDTOS =
                    polandQuavaVioDTOS
                        .sortedWith(ProductOrderComparator(currentProductsPref))
            }

            // Visible products go first
            polandQuavaVioDTOS =
                polandQuavaVioDTOS.sortedWith { first, second ->
                    val firstElement = isProductVisible(second)
                    // The arguments are swapped so that visible (true) sorts before hidden
                    // (false). sortedWith is stable, so the preference order from the sort above
                    // survives within each group.
                    val secondElement = isProductVisible(first)
                    compareValues(firstElement, secondElement)
                }
            // when enableHiddenSavings flag is off
        } else {
            var currentProductsPref = loadProductPreferences()
            // visible=true keeps products marked visible or with no preference. visible=false
            // keeps only products whose preference says hidden, since a missing entry falls back
            // to false. null skips filtering.
            if (visible != null) {
                polandQuavaVioDTOS =
                    if (visible) {
                        polandQuavaVioDTOS.filter {
                            currentProductsPref[it.accountId.id]?.isVisible ?: visible
                        }
                    } else {
                        polandQuavaVioDTOS.filter {
                            currentProductsPref[it.accountId.id]?.isVisible?.not() ?: visible
                        }
                    }
            }

            currentProductsPref = loadProductPreferences()
            val isEmptyAndNotEmpty = currentProductsPref.isEmpty() && polandQuavaVioDTOS.isNotEmpty()

            if (ordered && !isEmptyAndNotEmpty) {
                polandQuavaVioDTOS =
                    polandQuavaVioDTOS
                        .sortedWith(ProductOrderComparatorAlt(currentProductsPref))
            }
        }

        return polandQuavaVioDTOS
    }

    public fun getSelectedProduct(): PolandQuavaVioDTO? {
        val id: String? = selectedOperativeQuavaVioDataSource.get()
        return findProductById(id)
    }

    /**
     * Products with no stored preference count as visible. Preferences are reloaded on every call,
     * including once per comparison in the visibility sort.
     */
    public fun isProductVisible(polandQuavaVioDTO: PolandQuavaVioDTO): Boolean {
        val currentProductsPref = loadProductPreferences()
        return currentProductsPref[polandQuavaVioDTO.accountId.id]?.isVisible ?: true
    }

    private class ProductOrderComparator(
        private val map: Map<String, ProductDisplayOptionDTO>,
    ) : Comparator<PolandQuavaVioDTO> {
        override fun compare(
            o1: PolandQuavaVioDTO,
            o2: PolandQuavaVioDTO,
        ): Int {
            // A product without a stored order gets -1 and sorts first: orders {A: 2, B: 0} with C
            // unset give C, B, A.
            val o1Order = map[o1.accountId.id]?.order ?: -1
            val o2Order = map[o2.accountId.id]?.order ?: -1
            return compareValues(o1Order, o2Order)
        }
    }

    private class ProductOrderComparatorAlt(
        private val map: Map<String, ProductDisplayOptionDTO>,
    ) : Comparator<PolandQuavaVioDTO> {
        override fun compare(
            o1: PolandQuavaVioDTO,
            o2: PolandQuavaVioDTO,
        ): Int {
            // Same rule as ProductOrderComparator: an unset order becomes -1 and sorts ahead of
            // stored orders.
            val o1Order = map[o1.accountId.id]?.order ?: -1
            val o2Order = map[o2.accountId.id]?.order ?: -1
            return compareValues(o1Order, o2Order)
        }
    }
}
