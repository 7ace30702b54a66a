package app.session6

import com.calnono.one.domain.type.session.LoginState

/**
 * [SessionStateHolder] interface to provide session login state.
 * */
public interface SessionStateHolder {
    /**
     * Method to set the user session login type.
     * */
    public fun setLoginState(loginState: LoginState)

    /**
     * Method to get the user session login type.
     * */
    public fun get(): LoginState?
}
