/*
 * Three transfer types, each paired with an int value from 0 to 2.
 */
package com.calnono.one.sendmoney.domain.model

enum class TransferType(val value: Int) {
    ALL(0), EMITTED(1), RECEIVED(2)
}
