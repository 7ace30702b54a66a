/*
 * Exposes login state as a SessionStateHolder by passing both calls to LoginStateDataSource. The
 * setter takes a non-null state, but get can still return null.
 */
package loginstate

import com.calnono.one.domain.type.session.LoginState
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton
import app.session6.SessionStateHolder

@Singleton
@ContributesBinding(scope = Singleton::class)
class LoginStateRepositoryImpl(private val loginStateDataSource: LoginStateDataSource) : SessionStateHolder {

    override fun setLoginState(loginState: LoginState) {
        loginStateDataSource.setLoginState(loginState)
    }

    override fun get(): LoginState? = loginStateDataSource.getLoginState()
}
