package es.landatec.apps.mobile.features.public_home.container

import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.logout.LogoutCasesType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import strings.StringIds

/**
 * The dialog the public home shows after a logout (the decorator the app binds): a logout by the user gets its own
 * title and the only message; the three session-ending cases share one title, the two global-position load failures
 * another, a network failure and the temporary SCA lock their own; a plain logout gets no title.
 */
class LogoutMessageDecoratorTest {
    private val decorator = LogoutMessageDecorator.LogoutMessageDecoratorImpl(
        fake<LocalizedStrings> { n, a -> check(n == "getString") { n }; "#${a[0]}" },
    )

    private fun title(id: Int) = "#$id"

    @Test
    fun eachLogoutCaseGetsItsTitleAndOnlyTheUsersLogoutAMessage() {
        assertEquals(title(StringIds.logout_dialog_title), decorator.decorateLogoutTitle(LogoutCasesType.LOGOUT_BY_USER))
        assertEquals(title(StringIds.logout_dialog_message), decorator.decorateLogoutMessage(LogoutCasesType.LOGOUT_BY_USER))

        assertEquals(
            List(3) { title(StringIds.safe_logout_dialog_title) },
            listOf(LogoutCasesType.RENEW_SESSION_FAULT, LogoutCasesType.EXPIRED_SESSION, LogoutCasesType.EXPIRED_SESSION_BACKGROUND)
                .map { decorator.decorateLogoutTitle(it) },
        )
        assertEquals(
            List(2) { title(StringIds.public_home_fault_dialog_title) },
            listOf(LogoutCasesType.LOAD_PG_FAULT, LogoutCasesType.LOAD_PG_UNAUTHORIZED).map { decorator.decorateLogoutTitle(it) },
        )
        assertEquals(title(StringIds.fault_dialog_network_title), decorator.decorateLogoutTitle(LogoutCasesType.LOAD_PG_NETWORK_FAULT))
        assertEquals(title(StringIds.ufls_success_title), decorator.decorateLogoutTitle(LogoutCasesType.SCA_TEMPORARILY_LOCK))
    }

    @Test
    fun aPlainLogoutHasNoTitleAndOtherCasesNoMessage() {
        assertNull(decorator.decorateLogoutTitle(LogoutCasesType.LOGOUT))
        assertEquals(
            emptyList<CharSequence>(),
            LogoutCasesType.values().filter { it != LogoutCasesType.LOGOUT_BY_USER }.mapNotNull { decorator.decorateLogoutMessage(it) },
        )
    }
}
