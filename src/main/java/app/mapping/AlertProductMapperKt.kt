/*
 * Turns account, card, investment-fund and loan DTOs into one AlertHomeProductModel shape tagged
 * with a product type. Accounts, funds and loans use name.source as alias and number as
 * description, while cards use their own alias and maskedPan. A missing alias becomes empty.
 * contractId comes from accountId for accounts and from productId for the rest.
 */
package app.mapping

import alerts.model.AlertHomeProductModel
import com.calnono.one.daltedor.domain.model.AlertHomeProductType
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandInvestmentFundsDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandLoanDTO
import app.poland.dto.PolandAccountDTO

fun PolandAccountDTO.fromAccount(): AlertHomeProductModel = AlertHomeProductModel(
    alias = name.source.orEmpty(),
    desc = number,
    contractId = accountId.id,
    type = AlertHomeProductType.ACCOUNT
)

fun PolandCardDTO.fromCard(): AlertHomeProductModel = AlertHomeProductModel(
    alias = alias.orEmpty(),
    desc = maskedPan,
    contractId = productId.id,
    type = AlertHomeProductType.CARD
)

fun PolandInvestmentFundsDTO.fromFunds(): AlertHomeProductModel = AlertHomeProductModel(
    alias = name.source.orEmpty(),
    desc = number,
    contractId = productId.id,
    type = AlertHomeProductType.FUNDS
)

fun PolandLoanDTO.fromLoan(): AlertHomeProductModel = AlertHomeProductModel(
    alias = name.source.orEmpty(),
    desc = number,
    contractId = productId.id,
    type = AlertHomeProductType.LOANS
)
