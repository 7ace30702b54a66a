/*
 * Checks that GetCardsAccessTypeUseCase reads the stored access type, records the matching
 * DalveNexType in the detail source and then emits the access type. Access is a read-only stub
 * that returns a fixed value, and Source keeps the last type it was given so the test can see what
 * the use case wrote. When nothing is stored, nothing is written and null is emitted.
 */
package com.calnono.one.cards.domain.usecase

import app.access2.AccessTypeStore
import cards.detailsource.DalveNexStore
import com.calnono.one.cards.common.navigation.CardAccessType
import com.calnono.one.cards.domain.type.DalveNexType
import com.calnono.one.domain.type.access.AccessType
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GetCardsAccessTypeUseCaseTest {

    private class Access(private val stored: AccessType?) : AccessTypeStore {
        override fun setAccessType(accessType: AccessType) = Unit
        override fun get(): AccessType? = stored
        override fun remove() = Unit
    }

    private class Source : DalveNexStore {
        var type: DalveNexType? = null
        override fun setSourceType(sourceType: DalveNexType) { type = sourceType }
        /**
         * get throws until a type has been set, so the test fails if the use case reads the source
         * before writing to it.
         */
        override fun get(): DalveNexType = type ?: error("not set")
    }

    private val dispatchers = UnconfinedIoDispatchers

    /**
     * A new use case is built for each call, so each run writes only to the Source passed in.
     */
    private fun run(stored: AccessType?, source: Source) = runBlocking {
        GetCardsAccessTypeUseCase(Access(stored), source, dispatchers).prepare(Unit).single()
    }

    @Test
    fun `the entry point picks the detail source`() {
        val related = Source()
        assertEquals(CardAccessType.TO_RELATED_CARD_TRANSACTIONS, run(CardAccessType.TO_RELATED_CARD_TRANSACTIONS, related))
        assertEquals(DalveNexType.RELATED_TRANSACTION, related.type)

        val easyPay = Source()
        run(CardAccessType.TO_EASY_PAY_TRANSACTION_DETAIL, easyPay)
        assertEquals(DalveNexType.EASY_PAY_TRANSACTION, easyPay.type)

        // TO_CARD_HOME is neither the related-card entry nor the easy-pay entry, and it maps to
        // CARD.
        val other = Source()
        run(CardAccessType.TO_CARD_HOME, other)
        assertEquals(DalveNexType.CARD, other.type)
    }

    @Test
    fun `no stored card access type leaves the source alone and emits null`() {
        val source = Source()
        assertNull(run(null, source))
        assertNull(source.type)
    }
}
