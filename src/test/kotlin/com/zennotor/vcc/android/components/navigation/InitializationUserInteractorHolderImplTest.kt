package com.zennotor.vcc.android.components.navigation

import com.calnono.flame.testing.fake
import io.reactivex.Single
import org.junit.Test

/** A question asked before any screen can answer waits for one; a screen leaving late does not take away the newer screen's answers. */
class InitializationUserInteractorHolderImplTest {

    private fun screen(answer: Boolean): InitializationUserInteractor {
        lateinit var self: InitializationUserInteractor
        self = fake { name, args -> if (name == "equals") args[0] === self else if (name == "toString") "screen" else Single.just(answer) }
        return self
    }

    @Test
    fun questionsWaitForAScreenAndStayWithTheNewest() {
        val holder = InitializationUserInteractorHolderImpl()
        val asked = holder.initializationUserInteractor.shouldConnectToExistingInteraction().test()
        asked.assertNoValues()

        val first = screen(true)
        holder.initializationUserInteractor = first
        asked.assertValue(true)

        holder.initializationUserInteractor = screen(false)
        holder.removeInitializationUserInteractor(first)
        holder.initializationUserInteractor.shouldConnectToExistingInteraction().test().assertValue(false)
    }
}
