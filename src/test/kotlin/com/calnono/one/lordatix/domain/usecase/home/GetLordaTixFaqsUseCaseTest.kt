/*
 * Checks how the FAQ use case fills each FAQ's deep-link navigation. A hand-written source returns
 * three FAQs for whichever section it is asked about. A resolver offers one screen, whose deep
 * link is "cards_home". The output is then checked item by item: a deep-link FAQ with a matching
 * id gets that screen, a web-view FAQ gets none, and a deep-link FAQ without an id gets the void
 * navigation.
 */
package com.calnono.one.lordatix.domain.usecase.home

import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.lordatix.domain.model.FaqTypeModel
import com.calnono.one.lordatix.domain.model.LordaTixButtonStyleModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import lordatix.FaqActionDataModel
import lordatix.FaqActionModel
import lordatix.LordaTixFaqModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import ralnorio.LordaTixSource

class GetLordaTixFaqsUseCaseTest {

    /**
     * The only navigation the resolver offers; its deepLink equals the idAction of FAQs 1 and 2.
     */
    private val cardsScreen = object : InternalNavigation {
        override val navigationName = "CARDS"
        override val deepLink = "cards_home"
    }

    /**
     * Builds a FAQ in which only the action type and idAction vary; every other optional field is
     * null, so only those two can steer the lookup.
     */
    private fun faq(id: Int, type: FaqTypeModel, idAction: String?) = LordaTixFaqModel(
        id = id, question = "q$id", answer = "a$id", icon = null, image = null, video = null,
        action = FaqActionModel(
            type = type,
            data = FaqActionDataModel(
                idAction = idAction, titleLink = null, title = null, openUrl = null, closeUrl = null,
                parameters = null,
            ),
        ),
    )

    @Test
    fun onlyDeepLinkFaqsGetTheirNavigationTarget() = runBlocking {
        // Records the section id passed to helpItems, which shows that prepare's argument reaches
        // the source.
        var askedSection: String? = null
        val source = object : LordaTixSource {
            override fun hasHelp(sectionId: String) = true
            override fun helpItems(sectionId: String): List<LordaTixFaqModel> {
                askedSection = sectionId
                return listOf(
                    faq(1, FaqTypeModel.DEEPLINK, "cards_home"),
                    faq(2, FaqTypeModel.WEBVIEW, "cards_home"),
                    faq(3, FaqTypeModel.DEEPLINK, null),
                )
            }
            // Throws, so the test fails if the use case ever asks for the button style.
            override fun buttonStyle(): LordaTixButtonStyleModel = throw UnsupportedOperationException()
        }
        // Offers only cardsScreen, so any other target in the output, such as VOID_NAVIGATION,
        // does not come from this list.
        val resolver = object : NavigationResolver {
            override fun getNavigations() = listOf(cardsScreen)
        }
        val dispatchers = UnconfinedIoDispatchers

        // Output order follows the source order, so indexes 0, 1 and 2 below are FAQs 1, 2 and 3.
        val faqs = GetLordaTixFaqsUseCase(source, resolver, dispatchers).prepare("help_cards").single()

        assertEquals("help_cards", askedSection)
        assertSame(cardsScreen, faqs[0].action?.data?.deeplinkNavigation)
        // FAQ 2 has the same idAction as FAQ 1 but is a web view, so its type alone leaves it
        // unresolved.
        assertNull(faqs[1].action?.data?.deeplinkNavigation)
        // A deep-link FAQ without an id looks up the empty link, which no screen has.
        assertSame(CoreNavigation.VOID_NAVIGATION, faqs[2].action?.data?.deeplinkNavigation)
    }
}
