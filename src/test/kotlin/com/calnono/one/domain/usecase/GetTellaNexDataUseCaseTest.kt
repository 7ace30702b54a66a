/*
 * Checks that GetTellaNexDataUseCase chooses its menu source from the alert manager's isPgEnabled
 * answer: true gives the section menu provider's list and false gives the menu provider's list.
 * Each fake uses check to insist it is reached only through the expected method name. The mutable
 * kidsPosition flag lets one use case instance be prepared twice, which shows the choice is made
 * on each prepare call and not once at construction.
 */
package com.calnono.one.domain.usecase

import app.menu.sections.MenuProvider
import app.menu.sections.SectionMenuProvider
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.MenuModelListType
import com.calnono.one.domain.model.SectionMenuModelList
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetTellaNexDataUseCaseTest {

    @Test
    fun theKidsGlobalPositionGetsTheKidsMenuAndAnyOtherTheRegularOne() {
        val regular = listOf(SectionMenuModelList(emptyList(), object : MenuModelListType {}))
        val kids = listOf(SectionMenuModelList(emptyList(), object : MenuModelListType {}))
        var kidsPosition = true
        val useCase = GetTellaNexDataUseCase(
            fake<MenuProvider> { n, _ -> check(n == "getSectionMenus"); regular },
            fake<SectionMenuProvider> { n, _ -> check(n == "getSectionMenus"); kids },
            fake<GlobalPositionAlertManager> { n, _ -> check(n == "isPgEnabled"); kidsPosition },
            UnconfinedDispatchers,
        )
        // toList collects the whole flow, so the expected one-element list also requires prepare
        // to emit exactly one value. UnconfinedDispatchers keeps that collection on the
        // runBlocking thread.
        assertEquals(listOf(kids), runBlocking { useCase.prepare(Unit).toList() })
        kidsPosition = false
        assertEquals(listOf(regular), runBlocking { useCase.prepare(Unit).toList() })
    }
}
