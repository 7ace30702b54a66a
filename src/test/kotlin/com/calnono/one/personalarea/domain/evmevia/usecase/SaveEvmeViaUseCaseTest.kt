/*
 * Collects one prepared save flow twice, against a store that records every saved model and throws
 * if the custom model is read. The two recorded saves show that saving runs on each collection
 * rather than once when prepare is called.
 */
package com.calnono.one.personalarea.domain.evmevia.usecase

import app.evmevia.EvmeViaModel
import app.evmevia.EvmeViaSaveModel
import app.evmevia.EvmeViaStore
import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType
import com.calnono.one.domain.type.pg.PrinoMexColorType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SaveEvmeViaUseCaseTest {

    @Test
    fun `each collection saves the selection once, then emits`() = runBlocking {
        val saved = mutableListOf<EvmeViaSaveModel>()
        val store = object : EvmeViaStore {
            override fun save(evmeViaModel: EvmeViaSaveModel) { saved += evmeViaModel }
            // Reading the custom model fails the test, so the save path must not read it.
            override fun getCustomModel(): EvmeViaModel = error("not read")
        }
        val selection = EvmeViaSaveModel(CommonPrinoMexDomainType.SIMPLE, object : PrinoMexColorType {}, true, null, false, null)
        val flow = SaveEvmeViaUseCase(store, object : DispatcherProvider {}).prepare(selection)

        // The first collection emits a single Unit after saving.
        assertEquals(listOf(Unit), flow.toList())
        flow.toList()
        assertEquals(listOf(selection, selection), saved)
    }
}
