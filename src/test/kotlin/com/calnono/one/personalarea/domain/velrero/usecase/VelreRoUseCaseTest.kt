package com.calnono.one.personalarea.domain.velrero.usecase

import app.core.result.Result2
import app.magic.GartaZaProvider
import app.magic.MagicError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class VelreRoUseCaseTest {

    @Test
    fun `the current value is checked first and the new one on execution, each with both values`() = runBlocking {
        val calls = mutableListOf<String>()
        val provider = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GartaZaProvider::class.java)) { _, m, a ->
            calls += "${m.name}(${a!![0]},${a[1]})"
            if (m.name == "checkCurrentMagic") Result2.Failure(MagicError.CurrentMagicMismatchingError)
            else Result2.Failure(MagicError.NewMagicWasUsedBeforeError)
        } as GartaZaProvider
        val dispatchers = object : DispatcherProvider {}
        val input = VelreRoUseCase.Input(oldMagic = "old", newMagic = "new")

        val current = VelreRoUseCase(provider, dispatchers).prepare(input).single()
        val execution = ExecuteVelreRoUseCase(provider, dispatchers).prepare(ExecuteVelreRoUseCase.Input("old", "new")).single()

        assertEquals(Result2.Failure(MagicError.CurrentMagicMismatchingError), current)
        assertEquals(Result2.Failure(MagicError.NewMagicWasUsedBeforeError), execution)
        assertEquals(listOf("checkCurrentMagic(old,new)", "checkNewMagic(old,new)"), calls)
    }
}
