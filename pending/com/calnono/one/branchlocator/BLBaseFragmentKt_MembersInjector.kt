package com.calnono.one.branchlocator

import com.calnono.one.branchlocator.branchdetail.tabs.model.BLPoiDetailDataSource
import com.calnono.one.branchlocator.decorator.BranchLocatorConfig
import javax.inject.Provider
import dagger.MembersInjector as Marker2
import app.viewmodel2.ViewModelFactory

/**
 * Holds one provider per field of the base fragment. Nothing is resolved until injectMembers runs.
 */
public class BLBaseFragmentKt_MembersInjector(
    private val viewModelFactory: Provider<ViewModelFactory>,
    private val blPoiDetailDataSource: Provider<BLPoiDetailDataSource>,
    private val branchLocatorConfig: Provider<BranchLocatorConfig>,
    private val blRetrofitClient: Provider<BLRetrofitClient>,
) : Marker2<BLBaseFragmentKt> {
    /**
     * Calls get() on each provider once per injection. Every field on the base fragment is set
     * after this returns, and the four fields do not depend on each other's order.
     */
    override fun injectMembers(instance: BLBaseFragmentKt) {
        Companion.injectViewModelFactory(instance, viewModelFactory.`get`())
        Companion.injectBlPoiDetailDataSource(instance, blPoiDetailDataSource.`get`())
        Companion.injectBranchLocatorConfig(instance, branchLocatorConfig.`get`())
        Companion.injectBlRetrofitClient(instance, blRetrofitClient.`get`())
    }

    /**
     * create keeps providers for later injection. Each inject function writes one field directly
     * from a ready value.
     */
    public companion object {
        @JvmStatic
        public fun create(
            viewModelFactory: Provider<ViewModelFactory>,
            blPoiDetailDataSource: Provider<BLPoiDetailDataSource>,
            branchLocatorConfig: Provider<BranchLocatorConfig>,
            blRetrofitClient: Provider<BLRetrofitClient>,
        ): Marker2<BLBaseFragmentKt> = BLBaseFragmentKt_MembersInjector(viewModelFactory,
            blPoiDetailDataSource, branchLocatorConfig, blRetrofitClient)

        /**
         * Injects the viewModelFactory field of [instance] without requiring that [instance] be a
         * member of this class.
         */
        @JvmStatic
        public fun injectViewModelFactory(
            instance: BLBaseFragmentKt,
            viewModelFactory: ViewModelFactory,
        ): Unit {
            instance.viewModelFactory = viewModelFactory
        }

        /**
         * Injects the blPoiDetailDataSource field of [instance] without requiring that [instance]
         * be a member of this class.
         */
        @JvmStatic
        public fun injectBlPoiDetailDataSource(
            instance: BLBaseFragmentKt,
            blPoiDetailDataSource: BLPoiDetailDataSource,
        ): Unit {
            instance.blPoiDetailDataSource = blPoiDetailDataSource
        }

        /**
         * Injects the branchLocatorConfig field of [instance] without requiring that [instance] be
         * a member of this class.
         */
        @JvmStatic
        public fun injectBranchLocatorConfig(
            instance: BLBaseFragmentKt,
            branchLocatorConfig: BranchLocatorConfig,
        ): Unit {
            instance.branchLocatorConfig = branchLocatorConfig
        }

        /**
         * Injects the blRetrofitClient field of [instance] without requiring that [instance] be a
         * member of this class.
         */
        @JvmStatic
        public fun injectBlRetrofitClient(instance: BLBaseFragmentKt,
                blRetrofitClient: BLRetrofitClient): Unit {
            instance.blRetrofitClient = blRetrofitClient
        }
    }
}
