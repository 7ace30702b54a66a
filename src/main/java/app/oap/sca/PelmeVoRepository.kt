/*
 * Declares SCA request, SCA model and unregister operations, each returning Result2 with an
 * untyped Any failure value.
 */
package app.oap.sca

import kotlin.Unit as u_2
import app.core.result.Result2
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel

interface PelmeVoRepository {
    fun requestSca(accountNumber: String): Result2<u_2, Any>
    fun unregister(): Result2<u_2, Any>

    fun requestScaModel(accountNumber: String): Result2<PolandPelmeVoModel, Any>
}
