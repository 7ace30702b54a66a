/*
 * Assembles a GlobalPositionDTO from a Poland product snapshot plus optional customer data. Each
 * product list goes to its own mapper, and a missing list becomes an empty ArrayList, so the
 * result never holds null product collections. User data gets empty placeholders except for the
 * client id. Customer details are applied afterwards in also, once every product list is set.
 */
package pg.mapping

import com.calnono.one.domain.common.extension.ellipsize
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.data.remote.customer.dto.CustomerContextTypeDTO
import com.calnono.one.pl.data.remote.customer.dto.CustomerDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandPGDTO
import com.calnono.one.sanlibrary.v3.common.dto.ContractDTO
import com.calnono.one.sanlibrary.v3.common.dto.GlobalPositionDTO
import com.calnono.one.sanlibrary.v3.common.dto.UserDataDTO
import customer.getFullName

object GlobalPositionMapper {

    // Uses the selected context's name unless the customer acts as an individual
    private fun getDisplayFirstName(customerDTO: CustomerDTO): String {
        // Null or empty contexts fall back to the plain first name. Otherwise one context must be
        // marked selected, because first throws NoSuchElementException when none is.
        return if (customerDTO.customerContexts.isNullOrEmpty())
            customerDTO.firstName
        else customerDTO.customerContexts.first { it.selected }.let {
            // An individual context still shows the customer's own first name, while any other
            // context type shows the context name passed through ellipsize with 20.
            when (it.type) {
                CustomerContextTypeDTO.INDIVIDUAL -> customerDTO.firstName
                else -> it.name.ellipsize(20)
            }
        }

    }

    fun mapGlobalPosition(
        polandPG: PolandPGDTO,
        clientId: String,
        customer: CustomerDTO?,
        timeManager: TimeManager
    ): GlobalPositionDTO {
        return GlobalPositionDTO().apply {
            userDataDTO = UserDataDTO().apply {
                channelFrame = ""
                company = ""
                contract = ContractDTO(
                    "", "", "", ""
                )
                clientPersonCode = clientId
                clientPersonType = ""
            }

            accounts = polandPG.accountsList?.let {
                AccountMapper.mapAccounts(it)
            } ?: ArrayList()

            cards = polandPG.cardsList?.let {
                CardMapper.mapCards(it)
            } ?: ArrayList()

            deposits = polandPG.depositsList?.let {
                DepositMapper.mapDeposits(it)
            } ?: ArrayList()

            funds = polandPG.investmentsList?.let {
                BradaRen.mapFunds(it)
            } ?: ArrayList()

            loans = polandPG.loansList?.let {
                LoanMapper.mapLoans(it)
            } ?: ArrayList()

            protectionInsurances = polandPG.insurancesList?.let {
                InsuranceMapper.mapInsurances(it)
            } ?: ArrayList()

            rallaTix = polandPG.savingsList?.let {
                QuavaVioMapper.toRallaTix(it)
            } ?: ArrayList()

        }.also {
            // Without a customer, clientName is set to an empty string, and the name without
            // surname and the birth date stay at their defaults.
            if (customer != null) {
                it.clientName = customer.getFullName()
                it.clientNameWithoutSurname = getDisplayFirstName(customer)
                it.clientBirthDate =
                    timeManager.parseDate(customer.dateOfBirth, TimeManager.TimeFormat.YYYYMMDD)
            } else {
                it.clientName = ""
            }
        }
    }
}
