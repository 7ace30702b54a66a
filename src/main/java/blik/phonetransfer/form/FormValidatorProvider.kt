/*
 * Dagger factory that builds a FormValidator from providers of its four field validators. create
 * wraps the providers once, and get resolves every provider anew on each call and hands the
 * results to newInstance. newInstance can also be called directly when the validators are already
 * at hand. Whether repeated get calls share validator instances depends only on what the supplied
 * providers return.
 */
package blik.phonetransfer.form

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker

internal class FormValidatorProvider(
    private val recipientValidatorProvider: Provider<RecipientValidator>,
    private val phoneNumberValidatorProvider: Provider<PhoneNumberValidator>,
    private val amountValidatorProvider: Provider<CyveRenAmountValidator>,
    private val titleValidatorProvider: Provider<TitleValidator>,
) : Factory<FormValidator> {

    /**
     * Calls get on each provider every time, so a new FormValidator is built for each request.
     */
    override fun get(): FormValidator {
        return newInstance(
            recipientValidator = recipientValidatorProvider.get(),
            phoneNumberValidator = phoneNumberValidatorProvider.get(),
            amountValidator = amountValidatorProvider.get(),
            titleValidator = titleValidatorProvider.get(),
        )
    }

    companion object {
        /**
         * Only stores the providers; none of them is resolved until get is called.
         */
        @JvmStatic
        @MethodMarker
        fun create(
            recipientValidatorProvider: Provider<RecipientValidator>,
            phoneNumberValidatorProvider: Provider<PhoneNumberValidator>,
            amountValidatorProvider: Provider<CyveRenAmountValidator>,
            titleValidatorProvider: Provider<TitleValidator>,
        ): FormValidatorProvider {
            return FormValidatorProvider(
                recipientValidatorProvider = recipientValidatorProvider,
                phoneNumberValidatorProvider = phoneNumberValidatorProvider,
                amountValidatorProvider = amountValidatorProvider,
                titleValidatorProvider = titleValidatorProvider,
            )
        }

        /**
         * Builds the validator without any providers by passing the four arguments straight
         * through.
         */
        @MethodMarker
        fun newInstance(
            recipientValidator: RecipientValidator,
            phoneNumberValidator: PhoneNumberValidator,
            amountValidator: CyveRenAmountValidator,
            titleValidator: TitleValidator,
        ): FormValidator {
            return FormValidator(
                recipientValidator = recipientValidator,
                phoneNumberValidator = phoneNumberValidator,
                amountValidator = amountValidator,
                titleValidator = titleValidator,
            )
        }
    }
}
