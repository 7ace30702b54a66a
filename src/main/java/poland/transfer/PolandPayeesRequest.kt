/*
 * Carries an optional list of payee recipient types, which is null unless one is given.
 */
package poland.transfer

import app.markers.PayeesRequest as MarkerA
import com.calnono.one.pl.sendmoney.domain.model.PayeeRecipientTypeModel

data class PolandPayeesRequest(
    val payeeRecipientTypeListModel: List<PayeeRecipientTypeModel>? = null
) : MarkerA
