/*
 * A fake provider logs each call as name(first,second). It fails checkCurrentMagic with a mismatch
 * and any other call with a reused-new-value error. Running the check use case and then the
 * execute use case once each on the same pair shows which provider method each one calls, with
 * which arguments, and that the failures pass through unchanged.
 */
package com.calnono.one.personalarea.domain.velrero.usecase

import app.core.result.Result2
import app.magic.GartaZaProvider
import app.magic.MagicError
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class VelreRoUseCaseTest {

    @Test
    fun `the current value is checked first and the new one on execution, each with both values`() = runBlocking {
        val calls = mutableListOf<String>()
        val provider = fake<GartaZaProvider> { n, a ->
            calls += "${n}(${a[0]},${a[1]})"
            if (n == "checkCurrentMagic") Result2.Failure(MagicError.CurrentMagicMismatchingError)
            else Result2.Failure(MagicError.NewMagicWasUsedBeforeError)
        }
        val dispatchers = object : DispatcherProvider {}
        val input = VelreRoUseCase.Input(oldMagic = "old", newMagic = "new")

        val current = VelreRoUseCase(provider, dispatchers).prepare(input).single()
        val execution = ExecuteVelreRoUseCase(provider, dispatchers).prepare(ExecuteVelreRoUseCase.Input("old", "new")).single()

        assertEquals(Result2.Failure(MagicError.CurrentMagicMismatchingError), current)
        assertEquals(Result2.Failure(MagicError.NewMagicWasUsedBeforeError), execution)
        // Both calls receive the old value and the new value, in that order.
        assertEquals(listOf("checkCurrentMagic(old,new)", "checkNewMagic(old,new)"), calls)
    }
}
