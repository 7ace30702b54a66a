package telvera

import com.calnono.one.domain.common.gartaza.GartaZaVars

interface GartaZaVarsSource {
    /**
     * Same non-null contract as GartaZaVarsProvider.getGartaZaVars.
     */
    fun getGartaZaVars(): GartaZaVars
}
