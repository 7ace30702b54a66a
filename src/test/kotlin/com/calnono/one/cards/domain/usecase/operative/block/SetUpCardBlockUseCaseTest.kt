/*
 * Checks SetUpCardBlockUseCase. It takes the selected card id from the selection repository, asks
 * the SCA flow whether that card is available, and emits the SCA configuration when the card is
 * AVAILABLE or the generic operative error when it is NOT_AVAILABLE_VISIBLE.
 */
package com.calnono.one.cards.domain.usecase.operative.block

import app.cards.block.OperativeError
import app.core.result.Result2
import app.operative.CardScaFlow
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import domain.OperativeCardSelectionRepository
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SetUpCardBlockUseCaseTest {

    /**
     * The configuration has only the OTP step, and the same instance is expected back unchanged.
     */
    private val sca = ScaConfigurationModel(signatureStep = false, otpStep = true)

    private fun setUp(blockableCard: String) = runBlocking {
        SetUpCardBlockUseCase(
            fake<CardScaFlow> { n, a ->
                when (n) {
                    "getAvailability" -> if (a[0] == blockableCard) AvailabilityType.AVAILABLE else AvailabilityType.NOT_AVAILABLE_VISIBLE
                    "getScaConfiguration" -> Result2.Success(sca)
                    else -> error(n)
                }
            },
            fake<OperativeCardSelectionRepository> { n, _ -> if (n == "getId") "card-3" else error(n) },
            object : DispatcherProvider {}
        ).prepare(Unit).single()
    }

    @Test
    fun theSelectedCardIsBlockedWithItsScaSteps() {
        assertEquals(Result2.Success(sca), setUp(blockableCard = "card-3"))
    }

    @Test
    fun aCardThatCannotBeBlockedGivesTheGenericError() {
        // The selected card-3 is not card-8, so it is not available and the result is GenericError
        // rather than the configuration.
        assertEquals(Result2.Failure(OperativeError.GenericError), setUp(blockableCard = "card-8"))
    }
}
