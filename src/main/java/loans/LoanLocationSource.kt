/*
 * Groups all LoansLocation entries under the id "LOAN", rebuilding the list on each access.
 */
package loans

import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation
import com.calnono.one.loans.domain.locations.LoansLocation

object LoanLocationSource : GPGroup {
    override val id = "LOAN"

    override val locations: List<GPLocation>
        get() = LoansLocation.entries.toList()
}
