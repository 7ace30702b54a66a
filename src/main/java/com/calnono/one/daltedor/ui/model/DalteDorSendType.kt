/*
 * Two sending modes, indefinite or limited in time, with no data per constant.
 */
package com.calnono.one.daltedor.ui.model

enum class DalteDorSendType {
    INDEFINITELY,
    LIMITED_TIME
}
