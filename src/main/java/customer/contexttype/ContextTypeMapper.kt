/*
 * Maps each ContextTypeModel value to its label resource ID. The when has no else, so a new value
 * must be added here before this compiles.
 */
package customer.contexttype

import app.resources5.ResourceIds2
import com.calnono.one.pl.customer.domain.model.ContextTypeModel

internal fun ContextTypeModel.toLabelResId(): Int = when (this) {
    ContextTypeModel.INDIVIDUAL -> ResourceIds2.contextTypeIndividual
    ContextTypeModel.PROXY -> ResourceIds2.contextTypeProxy
    ContextTypeModel.MINI_COMPANY -> ResourceIds2.contextTypeMiniCompany
    ContextTypeModel.COMPANY -> ResourceIds2.contextTypeCompany
}
