package com.calnono.one.branchlocator

import javax.inject.Provider
import dagger.MembersInjector as Marker2
import app.viewmodel2.ViewModelFactory

/**
 * Holds providers and resolves them each time an activity is injected.
 */
public class BLBaseActivityKt_MembersInjector(
    private val viewModelFactory: Provider<ViewModelFactory>,
    private val blRetrofitClient: Provider<BLRetrofitClient>,
) : Marker2<BLBaseActivityKt> {
    /**
     * Sets both lateinit fields of the base activity. This must run before the activity reads
     * either field.
     */
    override fun injectMembers(instance: BLBaseActivityKt) {
        Companion.injectViewModelFactory(instance, viewModelFactory.`get`())
        Companion.injectBlRetrofitClient(instance, blRetrofitClient.`get`())
    }

    /**
     * create binds providers for repeated use. The inject functions let callers set one field from
     * a value they already hold.
     */
    public companion object {
        @JvmStatic
        public fun create(
            viewModelFactory: Provider<ViewModelFactory>,
            blRetrofitClient: Provider<BLRetrofitClient>,
        ): Marker2<BLBaseActivityKt> = BLBaseActivityKt_MembersInjector(viewModelFactory,
            blRetrofitClient)

        /**
         * Injects the viewModelFactory field of [instance] without requiring that [instance] be a
         * member of this class.
         */
        @JvmStatic
        public fun injectViewModelFactory(
            instance: BLBaseActivityKt,
            viewModelFactory: ViewModelFactory,
        ): Unit {
            instance.viewModelFactory = viewModelFactory
        }

        /**
         * Injects the blRetrofitClient field of [instance] without requiring that [instance] be a
         * member of this class.
         */
        @JvmStatic
        public fun injectBlRetrofitClient(instance: BLBaseActivityKt,
                blRetrofitClient: BLRetrofitClient): Unit {
            instance.blRetrofitClient = blRetrofitClient
        }
    }
}
