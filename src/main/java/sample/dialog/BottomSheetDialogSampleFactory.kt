/*
 * Supplies RandomOptionsProvider instances for injection: create returns this single object, while
 * get and newInstance each build a new provider.
 */
package sample.dialog

import annotations.MethodMarker
import dagger.internal.Factory as ObjectFactory

object BottomSheetDialogSampleFactory : ObjectFactory<RandomOptionsProvider> {

    @JvmStatic
    @MethodMarker
    fun create(): BottomSheetDialogSampleFactory = this

    @JvmStatic
    @MethodMarker
    fun newInstance(): RandomOptionsProvider = RandomOptionsProvider()

    override fun get(): RandomOptionsProvider = newInstance()
}
