package customermapping

import app.customer.CustomerContextModel
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.data.remote.customer.dto.CustomerContextDTO
import com.calnono.one.pl.data.remote.customer.dto.CustomerContextTypeDTO

/**
 * The customer's contexts as the domain reads them (declared nowhere in the tree; its callers, the
 * session repositories, pass the possibly missing list of the stored customer). A missing list gives
 * no contexts.
 */
fun toContexts(contexts: List<CustomerContextDTO>?): List<CustomerContextModel> =
    contexts.orEmpty().map { context ->
        CustomerContextModel(
            name = context.name,
            type = toContextType(context.type),
            ownerId = context.ownerId,
            isSelected = context.selected
        )
    }

private fun toContextType(type: CustomerContextTypeDTO): ContextTypeModel = when (type) {
    CustomerContextTypeDTO.INDIVIDUAL -> ContextTypeModel.INDIVIDUAL
    CustomerContextTypeDTO.PROXY -> ContextTypeModel.PROXY
    CustomerContextTypeDTO.MINI_COMPANY -> ContextTypeModel.MINI_COMPANY
    CustomerContextTypeDTO.COMPANY -> ContextTypeModel.COMPANY
}
