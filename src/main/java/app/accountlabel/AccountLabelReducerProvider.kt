/*
 * Dagger factory for AccountLabelStateReducer. createVal builds the factory from a validator
 * Provider, and createReducer builds a reducer from a validator.
 */
package app.accountlabel

internal class AccountLabelReducerProvider(
    private val accountLabelValidator: javax.inject.Provider<AccountLabelValidator>,
) : dagger.internal.Factory<AccountLabelStateReducer> {
    companion object AccountLabelReducerFactory {
        @JvmStatic
        fun createVal(accountLabelValidator: javax.inject.Provider<AccountLabelValidator>)= AccountLabelReducerProvider(accountLabelValidator)

        @JvmStatic
        fun createReducer(accountLabelValidator: AccountLabelValidator) = AccountLabelStateReducer(accountLabelValidator)
    }

    /**
     * Resolves the validator from the provider on every call, so each get yields a new reducer.
     */
    override fun get(): AccountLabelStateReducer = createReducer(accountLabelValidator.get())
}
