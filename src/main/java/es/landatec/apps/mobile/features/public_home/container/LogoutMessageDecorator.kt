/*
 * Maps logout case types to localized dialog texts: one method yields the title, the other the
 * message, and either returns null when a case has no text. The implementation is bound into
 * AppScope and loads the strings through the injected loader.
 */
package es.landatec.apps.mobile.features.public_home.container

import com.calnono.one.domain.type.logout.LogoutCasesType
import com.calnono.one.domain.type.logout.LogoutCasesType.EXPIRED_SESSION
import com.calnono.one.domain.type.logout.LogoutCasesType.EXPIRED_SESSION_BACKGROUND
import com.calnono.one.domain.type.logout.LogoutCasesType.LOAD_PG_FAULT
import com.calnono.one.domain.type.logout.LogoutCasesType.LOAD_PG_NETWORK_FAULT
import com.calnono.one.domain.type.logout.LogoutCasesType.LOAD_PG_UNAUTHORIZED
import com.calnono.one.domain.type.logout.LogoutCasesType.LOGOUT_BY_USER
import com.calnono.one.domain.type.logout.LogoutCasesType.RENEW_SESSION_FAULT
import com.calnono.one.domain.type.logout.LogoutCasesType.SCA_TEMPORARILY_LOCK
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import injection.config.AppScope
import strings.StringIds
import app.resources5.LocalizedStrings as StringLoader

interface LogoutMessageDecorator {

    fun decorateLogoutTitle(type: LogoutCasesType): CharSequence?

    fun decorateLogoutMessage(type: LogoutCasesType): CharSequence?

    @ContributesBinding(AppScope::class)
    open class LogoutMessageDecoratorImpl @Inject constructor(private val stringLoader: StringLoader) :
        LogoutMessageDecorator {
        // Several cases share a title; for example, RENEW_SESSION_FAULT, EXPIRED_SESSION and
        // EXPIRED_SESSION_BACKGROUND all give the same one. Unlisted cases fall to null, and ?.run
        // then skips the string lookup.
        override fun decorateLogoutTitle(type: LogoutCasesType): CharSequence? =
            when (type) {
                LOGOUT_BY_USER -> StringIds.logout_dialog_title
                RENEW_SESSION_FAULT,
                EXPIRED_SESSION,
                EXPIRED_SESSION_BACKGROUND -> StringIds.safe_logout_dialog_title

                LOAD_PG_FAULT,
                LOAD_PG_UNAUTHORIZED -> StringIds.public_home_fault_dialog_title
                LOAD_PG_NETWORK_FAULT -> StringIds.fault_dialog_network_title
                SCA_TEMPORARILY_LOCK -> StringIds.ufls_success_title

                else -> null
            }?.run {
                stringLoader.getString(this)
            }

        // Only LOGOUT_BY_USER has a message, so EXPIRED_SESSION, for example, gets a title here
        // but a null message.
        override fun decorateLogoutMessage(type: LogoutCasesType): CharSequence? =
            when (type) {
                LOGOUT_BY_USER -> StringIds.logout_dialog_message
                else -> null
            }?.run {
                stringLoader.getString(this)
            }
    }

}
