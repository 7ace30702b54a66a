/*
 * Supplies the current session's authentication data, or null when there is none.
 */
package app.auth.interceptor

import com.calnono.one.pl.data.remote.login.dto.AuthenticateDTO

interface SessionLocalDataSource {
    fun authenticate(): AuthenticateDTO?
}
