/*
 * Converts Poland-specific DTOs into common QuavaVioDTO objects, one output per input in the same
 * order, carrying over the user-defined name, id, visible number and subtype value.
 */
package pg.mapping

import com.calnono.one.pl.data.remote.pg.dto.PolandQuavaVioDTO
import com.calnono.one.pl.data.remote.pg.dto.RoleType
import com.calnono.one.sanlibrary.v3.common.dto.AmountDTO
import com.calnono.one.sanlibrary.v3.common.dto.QuavaVioDTO
import com.calnono.one.sanlibrary.v3.common.dto.type.OwnershipTypeDesc

/**
 * The PLN amount takes valueInBaseCurrency while the other two amounts take value. All three
 * amounts carry the same mapped currency code.
 */
fun List<PolandQuavaVioDTO>.toRallaTix(): List<QuavaVioDTO> = map { dto ->
    QuavaVioDTO(
        dto.name.userDefined,
        id = dto.accountId.id,
        visibleNumber = dto.number,
        currentBalance = dto.currentBalance.value.let { value ->
            AmountDTO(value, dto.currentBalance.currencyCode.mapCurrency())
        },
        currentBalancePln = dto.currentBalance.valueInBaseCurrency.let { value ->
            AmountDTO(value, dto.currentBalance.currencyCode.mapCurrency())
        },
        availableBalance = dto.currentBalance.value.let { value ->
            AmountDTO(value, dto.currentBalance.currencyCode.mapCurrency())
        },
        typeForIntUiPath = dto.subType.value,
    ).apply {
        // Ownership is set after construction. Only RoleType.OWNER maps to OWNER; every other role
        // maps to OTHER.
        ownershipTypeDesc = if (dto.role == RoleType.OWNER) {
            OwnershipTypeDesc.OWNER
        } else {
            OwnershipTypeDesc.OTHER
        }
    }
}
