/*
 * Each update builds a transfer repository fake that records every method name it is called with,
 * and a product router fake that records "selected" when it is given that same transfer. The
 * update then runs the use case and returns either its ok output or its error message. The calls
 * list is shared by all updates within a test, so the last assertion in each test checks the order
 * across every run.
 */
package es.landatec.apps.domain.use_cases.one_pay_cases

import app.cards.repository.BooleanFlagService
import app.cards.repository.CardRepository
import app.cards.repository.GlobalPositionRepository
import app.cards.repository.PortfolioRepository
import app.cards.repository.TransferRepository
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.sanlibrary.v3.common.dto.AmountDTO
import com.calnono.one.sanlibrary.v3.common.dto.CurrencyDTO
import com.calnono.one.sanlibrary.v3.common.dto.TransferDTO
import com.calnono.one.sanlibrary.v3.common.dto.type.CurrencyType
import com.calnono.one.sanlibrary.v3.common.dto.type.UsualTransferType
import com.calnono.one.sanlibrary.v3.common.io.BSANErrorResponse
import com.calnono.one.sanlibrary.v3.common.io.BSANOkEmptyResponse
import com.calnono.one.sanlibrary.v3.common.io.Meta
import es.landatec.apps.domain.domain_objects.one_pay.Transfer
import garnorex.ProductRouter
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import zenveRo.BsanManagers

/** Marking or unmarking a usual payee (the favourites screen's detail step, run as LoadFavoritesViewModel runs it). */
class UpdateUsualTransferUseCaseTest {

    /**
     * JUnit makes a new instance for each test, so every test starts with an empty record.
     */
    private val calls = mutableListOf<String>()
    /**
     * When set, every repository call answers with an error response whose message is "refused".
     */
    private var fails = false

    private fun update(type: UsualTransferType, currency: CurrencyType): Any? {
        val transfers = fake<TransferRepository> { name, _ ->
            calls += name
            // Remove and add get the same answer, because the fake responds to any method name.
            if (fails) BSANErrorResponse<Void?>(Meta.create("KO", "refused")) else BSANOkEmptyResponse()
        }
        val managers = BsanManagers(fake<GlobalPositionRepository>(), fake<CardRepository>(), fake<PortfolioRepository>(),
            transfers, fake<BooleanFlagService>())
        // Only the account type and the currency of the amount (ten) are set; these are the inputs
        // that pick between removing and adding.
        val transfer = Transfer.createFromDTO(TransferDTO().apply {
            typeAccount = type
            transferAmount = AmountDTO(BigDecimal.TEN, CurrencyDTO.create(currency))
        })
        // The router uses identity (===), so only the transfer built here counts as selected; any
        // other call throws. The handler returns null.
        val response = UpdateUsualTransferUseCase(fake<ProductRouter> { name, args ->
            if (name == "add" && args[0] === transfer) calls += "selected" else error(name); null
        }, managers).setRequestValues(UpdateUsualTransferUseCase.Input(transfer)).run()
        // Success returns the OkOutput; failure casts the error to StringErrorOutput and returns
        // its errorDesc.
        return if (response.isOkResult) response.okResult else (response.errorResult as StringErrorOutput).errorDesc
    }

    @Test
    fun aEuroIbanPayeeIsRemovedAndAnyOtherAddedThenSelected() {
        // An IBAN payee in EUR is removed, giving OkOutput(false); an IBAN in ZLOTY, or a
        // BIC_SWIFT payee in EUR, is added, giving OkOutput(true).
        assertEquals(UpdateUsualTransferUseCase.OkOutput(false), update(UsualTransferType.IBAN, CurrencyType.EUR))
        assertEquals(UpdateUsualTransferUseCase.OkOutput(true), update(UsualTransferType.IBAN, CurrencyType.ZLOTY))
        assertEquals(UpdateUsualTransferUseCase.OkOutput(true), update(UsualTransferType.BIC_SWIFT, CurrencyType.EUR))
        // The router selects the transfer after each successful remove or add.
        assertEquals(listOf("removeUsualTransfer", "selected", "addUsualTransfer", "selected", "addUsualTransfer", "selected"), calls)
    }

    @Test
    fun aRefusedChangeKeepsTheSelectionAndCarriesTheMessage() {
        fails = true
        // A refused remove carries the message "refused" through to the result.
        assertEquals("refused", update(UsualTransferType.IBAN, CurrencyType.EUR))
        assertEquals("refused", update(UsualTransferType.BANK_DETAILS, CurrencyType.EUR))
        // The recorded calls show that a failed change never reaches the router.
        assertEquals(listOf("removeUsualTransfer", "addUsualTransfer"), calls)
    }
}
