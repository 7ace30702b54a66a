/*
 * Dagger factory that returns a new AccountLabelValidator on each get; getInstance returns this
 * object itself.
 */
package app.accountlabel

internal object AccountLabelValidatorFactory : dagger.internal.Factory<AccountLabelValidator> {
    @JvmStatic
    fun getInstance(): AccountLabelValidatorFactory = this

    @JvmStatic
    fun createValidator(): AccountLabelValidator = AccountLabelValidator()

    override fun get(): AccountLabelValidator = createValidator()
}
