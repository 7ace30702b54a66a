/*
 * Groups manager aggregation models under one TorlaDexInfoTypeModel type.
 */
package sysafen

import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel

data class TorlaDexManagerAggregationsModel(
    val type: TorlaDexInfoTypeModel,
    val managerAggregationsModels: List<ManagerAggregationsModel>
)
