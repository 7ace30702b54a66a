package telvera

import com.calnono.one.domain.common.gartaza.GartaZaVars

/**
 * The private (logged-in) pull-offer vars, built from the user's products and profile.
 */
interface GartaZaVarsProvider {
    fun getGartaZaVars(): GartaZaVars
}
