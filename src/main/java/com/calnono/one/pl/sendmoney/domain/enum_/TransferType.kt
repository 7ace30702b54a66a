/*
 * Four transfer kinds, with no values attached to any constant.
 */
package com.calnono.one.pl.sendmoney.domain.enum_

enum class TransferType {
    Internal, Elixir, ExpressElixir, BlueCash
}
