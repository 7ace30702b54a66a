/*
 * Builds the SME ZUS account model from a Poland account detail DTO, choosing display texts among
 * the name fields and stripping every non-digit from the account number.
 */
package app.accounts.mapping3

import amount.AmountMapper
import app.sme.model.SmeZusAccountModel
import com.calnono.one.pl.data.remote.accounts.dto.PolandAccountDetailDTO

class AccountDetailMapper {
    fun map(dto: PolandAccountDetailDTO): SmeZusAccountModel {
        // A blank source falls back to description here, while accountName below falls back to
        // description only when userDefined is null.
        val alias = dto.name?.source.takeIf { it.isNullOrBlank().not() }
            ?: dto.name?.description.orEmpty()
        val accountName = dto.name?.userDefined ?: dto.name?.description
        return SmeZusAccountModel(
            name = alias,
            description = accountName,
            number = dto.number.filter(Char::isDigit),
            availableFunds = AmountMapper.map(dto.availableFunds)
        )
    }
}
