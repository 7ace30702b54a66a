/*
 * Defines customer operations that return Result2, holding either the data or a PolandError.
 * loadCustomer includes contexts by default, and implementations inherit that default.
 */
package customer

import app.core.result.Result2
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.customer.dto.CustomerContextInfoDTO
import com.calnono.one.pl.data.remote.customer.dto.CustomerResponseDTO

interface CustomerRepository {
    fun updateOwner(ownerId: Int): Result2<Unit, PolandError>
    fun loadContextInfo(): Result2<CustomerContextInfoDTO, PolandError>
    fun loadCustomer(includeContexts: Boolean = true): Result2<CustomerResponseDTO, PolandError>
}
