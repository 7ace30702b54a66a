/*
 * Maps an external tax account DTO into ExternalTaxAccountModel, reading validFrom and validTo in
 * YYYYMMDD format through TimeManager and copying the other fields.
 */
package app.transaction.domestic

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandExternalTaxAccountDTO
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxAccountModel

class ExternalTaxAccountMapper(
    private val timeManager: TimeManager
) {
    /**
     * Internal, so only code in this module can call it; a null address or city becomes an empty
     * string, so the model's city is never null.
     */
    internal fun map(dto: PolandExternalTaxAccountDTO): ExternalTaxAccountModel = ExternalTaxAccountModel(
        number = dto.number,
        city = dto.address?.city.orEmpty(),
        name = dto.name,
        taxFormType = dto.taxFormType,
        validFrom = timeManager.fromStringtoDate(
            input = dto.validFrom,
            format = TimeManager.TimeFormat.YYYYMMDD
        ),
        validTo = timeManager.fromStringtoDate(
            input = dto.validTo,
            format = TimeManager.TimeFormat.YYYYMMDD
        ),
        active = dto.active
    )
}
