/*
 * Read-only contract bundling account and card lookup results, both Result2 values with
 * DomainError as second type, plus a pair of user names and an availability type.
 */
package app.cards3

import app.carbonfootprint2.CarbonFootprintDataModel
import app.core.result.Result2
import app.pl.model.DomainError
import com.calnono.one.domain.type.operative.AvailabilityType

interface ProductAvailabilityState {

    val accountsResult: Result2<String, DomainError>

    val userNames: Pair<String, String>

    val availability: AvailabilityType

    val cardsResult: Result2<CarbonFootprintDataModel, DomainError>
}
