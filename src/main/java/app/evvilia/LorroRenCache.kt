/*
 * Holds a String-keyed map of LorroRenExternalsDTO entries and an enabled flag that starts as
 * true.
 */
package app.evvilia

import com.calnono.one.lorroren.data.dto.LorroRenExternalsDTO

class LorroRenCache {
    private val externalsByBank = mutableMapOf<String, LorroRenExternalsDTO>()

    private var isEnabled: Boolean = true
}
