/*
 * Supplies PolandStandingOrderRules to Dagger. get() resolves the LocalizedStrings provider on
 * every call and passes it to createStandingOrderRules, which calls the constructor. create only
 * stores the provider and defers resolution until get().
 */
package pl.rentanor.navigation2

import app.resources5.LocalizedStrings

class PolandStandingOrderRulesFactory(
    private val stringLoader: javax.inject.Provider<LocalizedStrings>
) : dagger.internal.Factory<PolandStandingOrderRules> {

    override fun get(): PolandStandingOrderRules {
        return createStandingOrderRules(stringLoader.get())
    }

    companion object {
        @JvmStatic
        fun create(stringLoader: javax.inject.Provider<LocalizedStrings>): PolandStandingOrderRulesFactory {
            return PolandStandingOrderRulesFactory(stringLoader)
        }

        @JvmStatic
        fun createStandingOrderRules(stringLoader: LocalizedStrings): PolandStandingOrderRules {
            return PolandStandingOrderRules(stringLoader)
        }
    }
}
