/*
 * Provides PolandRegularTransferBottomSection through Dagger's Factory interface. get delegates to
 * create, which builds a new instance on each call, and one shared factory object is exposed as
 * instance.
 */
package pl.rentanor.regulartransfer

import annotations.MethodMarker
import dagger.internal.Factory

class PolandRegularTransferBottomSectionFactory private constructor() :
    Factory<PolandRegularTransferBottomSection> {

    /**
     * No caching happens here, so each call returns a fresh object.
     */
    override fun get(): PolandRegularTransferBottomSection {
        return create()
    }

    companion object {
        /**
         * JvmField and JvmStatic let Java callers reach these as plain static members.
         */
        @JvmField
        val instance = PolandRegularTransferBottomSectionFactory()

        @MethodMarker
        @JvmStatic
        fun getInstance(): PolandRegularTransferBottomSectionFactory = instance

        @MethodMarker
        @JvmStatic
        fun create(): PolandRegularTransferBottomSection {
            return PolandRegularTransferBottomSection()
        }
    }
}
