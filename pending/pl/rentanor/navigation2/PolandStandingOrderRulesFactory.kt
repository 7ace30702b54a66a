package pl.rentanor.navigation2

import app.resources5.LocalizedStrings

/**
 * Each get() builds a new PolandStandingOrderRules from the strings resolved at that moment.
 */
class PolandStandingOrderRulesFactory(
    private val stringLoader: L20.a_2<LocalizedStrings>
) : aW.e_2<PolandStandingOrderRules> {

    override fun get(): PolandStandingOrderRules {
        return createStandingOrderRules(stringLoader.get())
    }

    companion object {
        /**
         * create stores the holder unresolved. Strings are only read when get() runs.
         */
        @JvmStatic
        fun create(stringLoader: L20.a_2<LocalizedStrings>): PolandStandingOrderRulesFactory {
            return PolandStandingOrderRulesFactory(stringLoader)
        }

        @JvmStatic
        fun createStandingOrderRules(stringLoader: LocalizedStrings): PolandStandingOrderRules {
            return PolandStandingOrderRules(stringLoader)
        }
    }
}
