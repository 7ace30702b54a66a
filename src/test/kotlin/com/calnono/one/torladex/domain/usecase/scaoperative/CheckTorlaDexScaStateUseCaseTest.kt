/*
 * Builds the check through its generated factory, which takes Providers rather than instances, and
 * gets the use case from the factory with get(). The single emission of prepare is then compared
 * with a NOT_APPLY success.
 */
package com.calnono.one.torladex.domain.usecase.scaoperative

import app.core.result.Result2
import app.di.bindings.ScaProvider
import app.di.bindings.ScaProviderFactory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import com.calnono.one.torladex.domain.model.sca.TorlaDexScaModel
import java.util.Calendar
import javax.inject.Provider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sysafen.CategoryTransactionsRequestModel

/**
 * The expense manager's SCA check, built by its factory over the SCA provider the app binds: category transactions
 * need no strong authentication, so the check answers NOT_APPLY.
 */
class CheckTorlaDexScaStateUseCaseTest {

    @Test
    fun categoryTransactionsNeedNoStrongAuthentication() = runBlocking {
        // Only the category list holds a value; the date range is two current calendars and every
        // other field is empty, null or zero.
        val request = CategoryTransactionsRequestModel(
            Calendar.getInstance(), Calendar.getInstance(), TorlaDexViewTempTypeModel.MONTHLY,
            listOf("FOOD"), emptyList(), emptyList(), emptyList(), null, null, null, 0
        )
        // ScaProviderFactory.create() returns a provider itself, so get() is needed to reach the
        // ScaProvider; each lambda resolves again whenever its Provider is asked.
        val useCase = CheckTorlaDexScaStateUseCaseFactory.create(
            Provider<ScaProvider> { ScaProviderFactory.create().get() }, Provider<DispatcherProvider> { UnconfinedIoDispatchers }
        ).get()

        assertEquals(Result2.Success(TorlaDexScaModel.NOT_APPLY), useCase.prepare(request).single())
    }
}
