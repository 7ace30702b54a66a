/*
 * Dagger factory object for TaxAccountTypeRecognizer. get delegates to provideRecognizer, which
 * builds a new recognizer on each call instead of reusing one, and getInstance returns the object
 * itself.
 */
package selveria.provider

import annotations.MethodMarker
import dagger.internal.Factory
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.validation.TaxAccountTypeRecognizer

object TaxAccountTypeRecognizerFactory : Factory<TaxAccountTypeRecognizer> {
    @JvmStatic
    @MethodMarker
    fun getInstance(): TaxAccountTypeRecognizerFactory = this

    @JvmStatic
    @MethodMarker
    fun provideRecognizer(): TaxAccountTypeRecognizer =
        TaxAccountTypeRecognizer()

    override fun get(): TaxAccountTypeRecognizer =
        provideRecognizer()
}
