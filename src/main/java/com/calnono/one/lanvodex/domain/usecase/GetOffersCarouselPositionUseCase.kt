/*
 * Builds a map from each given location to its carousel position, calling OffersManager once per
 * location in list order. The whole map is emitted once.
 */
package com.calnono.one.lanvodex.domain.usecase

import app.offers2.OffersManager
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOffersCarouselPositionUseCase(
    private val repository: OffersManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<List<GPLocation>, Map<GPLocation, Int>>(dispatcherProvider) {
    override fun prepareFlow(input: List<GPLocation>): Flow<Map<GPLocation, Int>> = flow {
        // Duplicate locations collapse into one key, and the later lookup overwrites the earlier
        // one. An empty list emits an empty map.
        val positionMap = mutableMapOf<GPLocation, Int>()
        input.forEach {
            positionMap[it] = repository.getPosition(it)
        }
        emit(positionMap)
    }
}
