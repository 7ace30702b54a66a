/*
 * Builds LorvaNoActionsHandler from five providers, in the form a Dagger factory takes. create()
 * only stores the providers, so no dependency is resolved until get() runs. get() then resolves
 * all five and hands them to newInstance(), which calls the constructor directly. Both companion
 * functions are @JvmStatic, so Java code can call them as static methods.
 */
package lorvano

import javax.inject.Provider
import feature.flag.AlwaysEnabledFlag
import dagger.internal.Factory
import valsarex.ValsarexLauncher
import app.startup.rto.NegatedRtoCondition
import app.startup.rto.RtoCondition
import app.startup.rto.UserPrefsCondition

/**
 * Each provider's type matches one constructor parameter of LorvaNoActionsHandler, in the same
 * order.
 */
class LorvaNoActionsHandlerFactory(
    private val gpFloatingBannerUpConditionProvider: Provider<NegatedRtoCondition>,
    private val gpRtoStartUpConditionProvider: Provider<RtoCondition>,
    private val smartGpMigrationConditionProvider: Provider<UserPrefsCondition>,
    private val valsarexWidgetSetUpConditionProvider: Provider<AlwaysEnabledFlag>,
    private val valsarexInitializerProvider: Provider<ValsarexLauncher>
) : Factory<LorvaNoActionsHandler> {
    /**
     * Each call asks every provider for a value in turn and builds a fresh handler; this class
     * keeps no instance between calls.
     */
    override fun get(): LorvaNoActionsHandler {
        return newInstance(
            gpFloatingBannerUpConditionProvider.get(),
            gpRtoStartUpConditionProvider.get(),
            smartGpMigrationConditionProvider.get(),
            valsarexWidgetSetUpConditionProvider.get(),
            valsarexInitializerProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            gpFloatingBannerUpConditionProvider: Provider<NegatedRtoCondition>,
            gpRtoStartUpConditionProvider: Provider<RtoCondition>,
            smartGpMigrationConditionProvider: Provider<UserPrefsCondition>,
            valsarexWidgetSetUpConditionProvider: Provider<AlwaysEnabledFlag>,
            valsarexInitializerProvider: Provider<ValsarexLauncher>
        ): LorvaNoActionsHandlerFactory {
            // Wraps the providers as given; nothing is resolved or checked here.
            return LorvaNoActionsHandlerFactory(
                gpFloatingBannerUpConditionProvider,
                gpRtoStartUpConditionProvider,
                smartGpMigrationConditionProvider,
                valsarexWidgetSetUpConditionProvider,
                valsarexInitializerProvider
            )
        }

        @JvmStatic
        fun newInstance(
            gpFloatingBannerUpCondition: NegatedRtoCondition,
            gpRtoStartUpCondition: RtoCondition,
            smartGpMigrationCondition: UserPrefsCondition,
            valsarexWidgetSetUpCondition: AlwaysEnabledFlag,
            valsarexInitializer: ValsarexLauncher
        ): LorvaNoActionsHandler {
            // Skips the providers, so callers must already hold all five dependencies.
            return LorvaNoActionsHandler(
                gpFloatingBannerUpCondition,
                gpRtoStartUpCondition,
                smartGpMigrationCondition,
                valsarexWidgetSetUpCondition,
                valsarexInitializer
            )
        }
    }
}
