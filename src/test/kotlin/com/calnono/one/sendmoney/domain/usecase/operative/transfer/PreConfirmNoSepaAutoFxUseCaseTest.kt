package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import app.core.result.Result2
import app.flow.ProcessError
import app.markers2.MarkerAlpha
import app.transfer.repository.ScaRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class PreConfirmNoSepaAutoFxUseCaseTest {

    @Test
    fun onlyAFullBicReachesTheSpecialPricesCheck() {
        val request = object : MarkerAlpha {}
        val refused = Result2.Failure(ProcessError.GeneralError("409", "No special price"))
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ScaRepository::class.java)) { _, m, a ->
            if (m.name == "getPrideTraStatus" && a!![0] === request) refused else error(m.name)
        } as ScaRepository
        val useCase = PreConfirmNoSepaAutoFxUseCase(repository, object : DispatcherProvider {})
        fun check(bic: String) = runBlocking { useCase.prepare(PreConfirmNoSepaAutoFxUseCase.Input(request, bic)).single() }
        assertEquals(refused, check("CAIXESBB"))
        assertEquals(Result2.Failure(ProcessError.FatalError), check("CAIXES"))
    }
}
