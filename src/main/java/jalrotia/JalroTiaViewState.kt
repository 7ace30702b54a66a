/*
 * Holds an immutable view state made of an account number, an authorization code and a loading
 * flag.
 */
package jalrotia

data class JalroTiaViewState(
    val accountNumber: String,
    val authorizationCode: String,
    val loading: Boolean,
) {
    companion object {
        /**
         * Starting value with blank strings and loading false; use copy to derive changed states.
         */
        val EMPTY =
            JalroTiaViewState(
                accountNumber = "",
                authorizationCode = "",
                loading = false,
            )
    }
}
