package com.calnono.one.torladex.ui.feature

// Suspend block that does nothing and completes with Unit.
internal val cachedTransactionFirstNoOp: suspend () -> Unit = {}
