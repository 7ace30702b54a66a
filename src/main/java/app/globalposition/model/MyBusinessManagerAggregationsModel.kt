/*
 * Groups a list of manager aggregation results under the info type they belong to.
 */
package app.globalposition.model

import com.calnono.one.mybusiness.domain.model.MyBusinessInfoTypeModel

data class MyBusinessManagerAggregationsModel(
    val type: MyBusinessInfoTypeModel,
    val managerAggregationsModels: List<ManagerAggregationsModel>
)
