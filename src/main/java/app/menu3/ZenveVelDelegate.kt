/*
 * Exposes the filtered tips as a PayeeListSource.
 */
package app.menu3

import app.payee.source.PayeeListSource
import app.zenvevel.ZenveVelTipWrapper
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@ContributesBinding(Singleton::class)
class ZenveVelDelegate @Inject constructor(
    private val dataSource: ZenveVelDataSource
) : PayeeListSource {

    /**
     * Recomputed on every read by calling the data source, so no result is cached between reads.
     */
    override val payees: List<ZenveVelTipWrapper> get() {
        return dataSource.getZenveVel()
    }
}
