/*
 * Singleton Dagger Factory for GooglePayCardInfoMapper; get() delegates to create(), which returns
 * a new mapper on every call.
 */
package torlatra

import dagger.internal.Factory as e_2

object GooglePayCardInfoMapperProvider : e_2<GooglePayCardInfoMapper> {
    @JvmStatic
    val instance: GooglePayCardInfoMapperProvider
        get() = this

    @JvmStatic
    fun create(): GooglePayCardInfoMapper = GooglePayCardInfoMapper()

    override fun get(): GooglePayCardInfoMapper = create()
}
