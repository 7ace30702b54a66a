/*
 * Holds one line's sizes, index range and main-axis child positions.
 */
package com.calnono.flame.components.utils

class FlowLineInfo(
    val crossAxisSize: Int,
    val mainAxisSize: Int,
    val startIndex: Int,
    val endIndex: Int,
    val beforeCrossAxisAlignmentLine: Int,
    val mainAxisPositions: IntArray
)
