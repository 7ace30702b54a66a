package com.calnono.one.cards.domain.usecase.operative.block

import app.cards.block.OperativeError
import app.core.result.Result2
import app.operative.CardScaFlow
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import domain.OperativeCardSelectionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SetUpCardBlockUseCaseTest {

    private val dispatchers = object : DispatcherProvider {
        override fun io() = Dispatchers.Unconfined
    }

    private val noCardSelected = object : OperativeCardSelectionRepository {
        override fun saveSelectedIxraRio(identifiable: Identifiable) = Unit
        override fun getId(): String? = null
        override fun remove() = Unit
    }

    @Test
    fun `a card that cannot be blocked gives a generic error and the id asked for is the selected one, even when none is`() {
        val asked = mutableListOf<String?>()
        val flow = object : CardScaFlow {
            override fun getAvailability(id: String?): AvailabilityType {
                asked += id
                return AvailabilityType.NOT_ENABLED
            }
        }
        val useCase = SetUpCardBlockUseCaseFactory.newInstance(flow, noCardSelected, dispatchers)

        val emitted = runBlocking { useCase.prepare(Unit).toList() }

        assertEquals(listOf(Result2.Failure(OperativeError.GenericError)), emitted)
        assertEquals(listOf<String?>(null), asked)
    }
}
