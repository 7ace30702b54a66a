package app.accountlabel

class AccountLabelReducerProvider(
    private val accountLabelValidator: L20.a_2<AccountLabelValidator>,
) : aW.e_2<AccountLabelStateReducer> {
    companion object AccountLabelReducerFactory {
        @JvmStatic
        fun createVal(accountLabelValidator: L20.a_2<AccountLabelValidator>)= AccountLabelReducerProvider(accountLabelValidator)

        @JvmStatic
        fun createReducer(accountLabelValidator: AccountLabelValidator) = AccountLabelStateReducer(accountLabelValidator)
    }

    /**
     * Resolves the validator from the provider on every call and builds a new reducer each time.
     */
    override fun get(): AccountLabelStateReducer = createReducer(accountLabelValidator.get())
}
