/*
 * Gives a concrete list type so that a top-level JSON array of aggregation entries can be parsed
 * directly.
 */
package com.calnono.one.torladex.data.dto

class TorlaDexManagerAggregationsResponseDTO : ArrayList<TorlaDexManagerAggregationsDTO>()
