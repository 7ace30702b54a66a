package raldatec

import android.content.Context
import annotations.MethodMarker
import injection2.Marker2

/**
 * Injector for [NorteToPendingItem].
 */
class NorteToPendingInjector : Marker2<NorteToPendingItem> {

    companion object {

        /**
         * Sets the Context that NorteToPendingItem uses to load its text.
         */
        @MethodMarker
        @JvmStatic
        fun injectContext(instance: NorteToPendingItem, context: Context) {
            instance.context = context
        }
    }
}
