/*
 * Dagger factory for LoansNavigator, holding one provider per constructor argument. `get` resolves
 * all five and builds a new navigator; the singleton scope on the class is what keeps a single
 * instance. `create` only wraps the providers, while `newInstance` builds from resolved values.
 */
package loans.navigation

import android.content.Context
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import dagger.internal.Factory
import app.featureflag.FeatureFlagReader
import filter2.TransactionFilter
import javax.inject.Provider

class LoansNavigatorFactory(
    private val loansFragmentProvider: Provider<LoanFragmentProvider>,
    private val loansConfig: Provider<TransactionFilter>,
    private val context: Provider<Context>,
    private val backStackObservable: Provider<BackStackObservable>,
    private val staticFeatureFlags: Provider<FeatureFlagReader>
) : Factory<LoansNavigator> {
    /**
     * Providers are resolved in constructor order: fragment provider, filter config, context, back
     * stack observable, then flags.
     */
    override fun get(): LoansNavigator = newInstance(
        loansFragmentProvider.get(),
        loansConfig.get(),
        context.get(),
        backStackObservable.get(),
        staticFeatureFlags.get()
    )

    companion object {
        // Stores the providers without resolving them, so building the factory touches no
        // dependency.
        @JvmStatic
        fun create(
            loansFragmentProvider: Provider<LoanFragmentProvider>,
            loansConfig: Provider<TransactionFilter>,
            context: Provider<Context>,
            backStackObservable: Provider<BackStackObservable>,
            staticFeatureFlags: Provider<FeatureFlagReader>
        ): LoansNavigatorFactory = LoansNavigatorFactory(
            loansFragmentProvider,
            loansConfig,
            context,
            backStackObservable,
            staticFeatureFlags
        )

        // The arguments go to the LoansNavigator constructor in the same order, so a change to
        // that constructor must be mirrored here and in `get`.
        @JvmStatic
        fun newInstance(
            loansFragmentProvider: LoanFragmentProvider,
            loansConfig: TransactionFilter,
            context: Context,
            backStackObservable: BackStackObservable,
            staticFeatureFlags: FeatureFlagReader
        ): LoansNavigator = LoansNavigator(
            loansFragmentProvider,
            loansConfig,
            context,
            backStackObservable,
            staticFeatureFlags
        )
    }
}
