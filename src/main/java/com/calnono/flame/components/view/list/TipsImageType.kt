/*
 * Lists four tip image layouts, each tied to a distinct integer code from 0 to 3.
 */
package com.calnono.flame.components.view.list

enum class TipsImageType(val value: Int) {
    IMAGE_WITH_MARGINS(0),
    IMAGE_MEDIUM(1),
    IMAGE_SMALL(2),
    IMAGE_FIT_CONTAINER(3);

    companion object {
        private val map: Map<Int, TipsImageType> = entries.associateBy { it.value }
    }
}
