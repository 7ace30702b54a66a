/*
 * Converts remote account DTOs into display models and back. mapAccounts numbers each model by its
 * list position, and toDto rebuilds a DTO from a model.
 */
package mappers

import app.braravio.model.BraraVioAccountModel
import com.calnono.one.pl.data.remote.braravio.dto.BraraVioAccountDTO

class BraraVioAccountMapper {
    companion object Companion

    /**
     * number keeps only the first four characters of accountId, or the whole id if it is shorter.
     */
    private fun mapAccount(accountDto: BraraVioAccountDTO, index: Int) =
        BraraVioAccountModel(
            id = accountDto.accountId,
            number = accountDto.accountId.take(4),
            amount = accountDto.amount,
            itemOrder = index
        )

    /**
     * Number and item order are dropped; only id and amount go back.
     */
    fun toDto(input: BraraVioAccountModel) = BraraVioAccountDTO(
        accountId = input.id,
        amount = input.amount
    )


    /**
     * itemOrder follows input order, so three DTOs get 0, 1 and 2.
     */
    fun mapAccounts(dto: List<BraraVioAccountDTO>): List<BraraVioAccountModel> =
        dto.mapIndexed { index, accountDto -> mapAccount(accountDto, index) }
}
