/*
 * A Dagger factory that builds IxteFenFormViewModelNew from three providers: the form validator,
 * localized strings and a SafeFlowUseCaseDelegate. get asks each provider at call time and hands
 * the results to newInstance, so each call creates a new view model from whatever the providers
 * return then. create wraps the providers into a factory, and newInstance serves callers that
 * already hold the objects.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import app.resources5.LocalizedStrings

class IxteFenFormViewModelNewFactory(
    private val zusFormValidator: a_2<IxteFenFormValidator>,
    private val stringLoader: a_2<LocalizedStrings>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>
) : e_2<IxteFenFormViewModelNew> {

    /**
     * The providers are read in the same order as the view model's constructor parameters.
     */
    override fun get(): IxteFenFormViewModelNew =
        newInstance(
            zusFormValidator.get(),
            stringLoader.get(),
            safeFlowUseCaseDelegate.get()
        )

    companion object {
        @JvmStatic
        fun create(
            zusFormValidator: a_2<IxteFenFormValidator>,
            stringLoader: a_2<LocalizedStrings>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>
        ): IxteFenFormViewModelNewFactory =
            IxteFenFormViewModelNewFactory(
                zusFormValidator,
                stringLoader,
                safeFlowUseCaseDelegate
            )

        // Builds the view model directly, with no provider lookup.
        @JvmStatic
        fun newInstance(
            zusFormValidator: IxteFenFormValidator,
            stringLoader: LocalizedStrings,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): IxteFenFormViewModelNew =
            IxteFenFormViewModelNew(
                zusFormValidator,
                stringLoader,
                safeFlowUseCaseDelegate
            )
    }
}
