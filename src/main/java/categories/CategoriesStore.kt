/*
 * Contract for storing history categories with their language; getCategories returns a nullable
 * model, so callers must handle a miss.
 */
package categories

import app.globalhistory.GlobalHistoryCategoriesResponseModel
import com.calnono.one.domain.common.locale.AppLanguage

interface CategoriesStore {
    fun getCategories(requiredLanguage: AppLanguage): GlobalHistoryCategoriesResponseModel?
    fun saveCategories(categories: GlobalHistoryCategoriesResponseModel, language: AppLanguage)
}
