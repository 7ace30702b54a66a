/*
 * Defines a single-method interface that supplies a non-null GartaZaVars on request.
 */
package telvera

import com.calnono.one.domain.common.gartaza.GartaZaVars

interface GartaZaVarsProvider {
    fun getGartaZaVars(): GartaZaVars
}
