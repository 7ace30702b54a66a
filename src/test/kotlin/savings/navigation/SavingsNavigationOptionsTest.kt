/*
 * Checks that SavingsNavigationOptions picks the savings or the terms options matrix by the
 * selected account's subtype, looked up by account key. The session and account repository are
 * reflection proxies that answer only the getters the code reads.
 */
package savings.navigation

import app.poland.session.PolandSessionState
import app.rallatix.repository.RallaTixRepository
import app.savings.model.QuavaVioModel
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.data.feature.session.SessionOptionsMatrix
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.pl.domain.rallatix.PolandQuavaVioSubType
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class SavingsNavigationOptionsTest {

    /**
     * Returns a dynamic proxy that answers every call from the method name alone and ignores the
     * arguments. A null answer for a method with a primitive return type throws on unboxing.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, answer: (String) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> answer(m.name) } as T

    /**
     * The two lists differ only in using the first and last AvailabilityType, so list equality
     * shows which matrix served a request.
     */
    private val savings = listOf(NavigationOption(fake(InternalNavigation::class.java) { null }, availabilityType = AvailabilityType.values().first()))
    private val terms = listOf(NavigationOption(fake(InternalNavigation::class.java) { null }, availabilityType = AvailabilityType.values().last()))

    /**
     * Builds a new session per call with both matrices keyed "A1" and a selected account "A1" of
     * the given subtype.
     */
    private fun options(subType: PolandQuavaVioSubType?): SavingsNavigationOptions {
        val data = PolandDorsaVikData().apply {
            sessionOptionsMatrix = SessionOptionsMatrix(true).apply {
                savingsOfferOptionsMatrix = mapOf("A1" to savings)
                savingsTermsOfferOptionsMatrix = mapOf("A1" to terms)
            }
        }
        // Kotlin property access compiles to getters, so the proxy matches "getDorsaVikData" and
        // "getSelectedQuavaVio" and returns null for everything else.
        val session = fake(PolandSessionState::class.java) { if (it == "getDorsaVikData") data else null }
        val selected = QuavaVioModel("A1", "PL00", balance = AmountModel(), subType = subType)
        val repository = fake(RallaTixRepository::class.java) { if (it == "getSelectedQuavaVio") selected else null }
        return SavingsNavigationOptions(session, repository)
    }

    @Test
    fun accountOptionsFollowTheSelectedSavingType() {
        // SAVINGS selects the savings matrix, a null subtype selects the terms matrix, and an
        // unknown key gives an empty list, not null.
        assertEquals(savings, options(PolandQuavaVioSubType.SAVINGS).getAccountOptions("A1"))
        assertEquals(terms, options(null).getAccountOptions("A1"))
        assertEquals(emptyList<NavigationOption>(), options(PolandQuavaVioSubType.SAVINGS).getAccountOptions("other"))
        assertEquals(true, options(null).hasNavigationOptions())
    }
}
