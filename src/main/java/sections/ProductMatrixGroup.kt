package sections

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.productmatrix.dto.ProductMatrixIdDTO
import com.google.gson.annotations.SerializedName

/**
 * One section of a product-matrix item (ProductMatrixItemDTO.sections): a section key and the operation ids
 * it groups. Declared nowhere in the tree; the fields are what its readers use (groupIdsByKey reads key and
 * ids, leaving out groups where either is null); the wire names are a reading.
 */
@Keep
data class ProductMatrixGroup(
    @SerializedName("key")
    val key: String?,
    @SerializedName("ids")
    val ids: List<ProductMatrixIdDTO>?
)
