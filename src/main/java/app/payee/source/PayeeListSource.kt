/*
 * Exposes a read-only list of wrapped payees to whatever reads this source.
 */
package app.payee.source

import app.zenvevel.ZenveVelTipWrapper

interface PayeeListSource {
    val payees: List<ZenveVelTipWrapper>
}
