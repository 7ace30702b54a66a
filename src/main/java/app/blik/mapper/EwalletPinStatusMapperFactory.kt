/*
 * Dagger factory for EwalletPinStatusMapper: instance and factory() return the same factory
 * object, while get() and create() construct a separate mapper on each call.
 */
package app.blik.mapper

import dagger.internal.Factory

class EwalletPinStatusMapperFactory private constructor() : Factory<EwalletPinStatusMapper> {

    override fun get() = create()

    companion object {

        @JvmField
        val instance = EwalletPinStatusMapperFactory()

        @JvmStatic
        fun factory(): EwalletPinStatusMapperFactory = instance

        @JvmStatic
        @JvmName("create")
        fun create(): EwalletPinStatusMapper {
            return EwalletPinStatusMapper()
        }
    }
}
