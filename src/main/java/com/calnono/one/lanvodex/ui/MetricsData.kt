/*
 * Holds parallel lists of promotion fields, with one entry per tracked promotion item at matching
 * indexes.
 */
package com.calnono.one.lanvodex.ui

data class MetricsData(
    val promoName: ArrayList<String>,
    val promoPos: ArrayList<String>,
    val promoId: ArrayList<String>,
    val promoCreative: ArrayList<String>,
    val itemName: ArrayList<String>,
    val itemId: ArrayList<String>
)
