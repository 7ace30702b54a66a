/*
 * Declares how the product matrix is fetched: a list of product matrix DTOs on success or a
 * MappedError on failure. The annotation lists exceptions that callers may also see thrown.
 */
package app.productmatrix

import app.core.result.Result2
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.ServiceException
import com.calnono.one.domain.error.exception.ServiceNoImplementedException
import com.calnono.one.pl.data.remote.productmatrix.dto.ProductMatrixItemDTO
import errors.MappedError

interface ProductMatrixRepository {
    @Throws(
        NetworkException::class,
        ServiceException::class,
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        ServiceNoImplementedException::class
    )
    fun fetchProductMatrix(): Result2<List<ProductMatrixItemDTO>, MappedError>
}
