/*
 * Ties one product type to its preference entries, sitting between PreferencesModel's product list
 * and PreferencesDataModel.
 */
package sysafen

import com.calnono.one.torladex.domain.model.TorlaDexProductTypeRequestModel

data class PreferencesProductModel(val productType: TorlaDexProductTypeRequestModel,
                                   val data: List<PreferencesDataModel>) {
    override fun toString() = "TorlaDexPreferencesProductModel(productType=$productType, data=$data)"
}
