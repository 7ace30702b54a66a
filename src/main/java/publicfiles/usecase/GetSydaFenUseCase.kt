/*
 * Reads the already-loaded data from SydaFenDataSource and converts each item into a
 * PublicProduct. It always returns an ok response, even when nothing has been loaded.
 */
package publicfiles.usecase

import com.calnono.one.domain.usecase.legacy.UseCase as UseCase2
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCaseResponse
import es.landatec.apps.domain.domain_objects.public_products.PublicProduct
import sydafen.SydaFenDataSource

class GetSydaFenUseCase(
    private val sydaFenRepository: SydaFenDataSource
) : UseCase2<Void?, GetSydaFenUseCase.OkOutput, StringErrorOutput>() {

    override fun executeUseCase(requestValues: Void?): UseCaseResponse<GetSydaFenUseCase.OkOutput, StringErrorOutput> {
        val publicProductDTOS = sydaFenRepository.data
        val productList = ArrayList<PublicProduct>()
        // map is used only for its side effect of filling productList. A null data object or a
        // null list leaves productList empty, and the result is still ok.
        publicProductDTOS?.sydaFen?.map { dto -> productList.add(PublicProduct.create(dto)) }
        return UseCaseResponse.ok(OkOutput(productList))
    }

    data class OkOutput(val publicProductList: List<PublicProduct>)
}
