/*
 * Supplies a token string, and `@Throws` declares its failure exception to Java callers.
 */
package app.gateway.banking

interface TokenProvider {
    @Throws(com.calnono.one.domain.error.exception.IllegalStateException::class)
    fun getToken(): String
}
