/*
 * Declares the customer context operations. The fetch methods return a Result2 carrying either
 * data or a DomainError, while the getters and isEnabled return plain values with no error
 * channel.
 */
package app.customer.context

import app.sendmoney.models.OwnerModel
import app.core.result.Result2
import app.customer.CustomerContextInfoModel as CustomerContextInfo
import app.customer.CustomerContextModel
import app.customer.CustomerModel
import app.pl.model.DomainError
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.customer.domain.model.UserContextTypeModel

interface CustomerContextProvider {
    /**
     * Success carries Unit, so callers learn only whether fetching the owner with this id worked.
     */
    fun fetchOwner(ownerId: Int): Result2<Unit, DomainError>
    fun fetchContextList(): Result2<List<CustomerContextModel>, DomainError>
    fun fetchSettings(): Result2<CustomerContextInfo, DomainError>

    fun getUserName(): String
    fun getNavigationOptions(): List<NavigationOption>

    fun isEnabled(): Boolean

    fun getContextType(): ContextTypeModel

    fun fetchUserContextType(): Result2<UserContextTypeModel, DomainError>

    fun fetchContext(): Result2<CustomerModel, DomainError>
}
