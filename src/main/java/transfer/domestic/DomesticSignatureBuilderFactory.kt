/*
 * Dagger factory for DomesticSignatureBuilder, kept as one shared INSTANCE; each get() builds a
 * new builder.
 */
package transfer.domestic

import annotations.MethodMarker
import dagger.internal.Factory

class DomesticSignatureBuilderFactory private constructor() : Factory<DomesticSignatureBuilder> {

    /**
     * Nothing is cached, so every call returns a fresh builder from createSignatureBuilder.
     */
    override fun get(): DomesticSignatureBuilder = createSignatureBuilder()

    companion object Companion {
        private val INSTANCE = DomesticSignatureBuilderFactory()

        @MethodMarker
        fun createSignatureBuilder(): DomesticSignatureBuilder = DomesticSignatureBuilder()

        @MethodMarker
        fun instance(): DomesticSignatureBuilderFactory {
            return INSTANCE
        }
    }
}
