package com.calnono.one.funds.ui.feature.home

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionOnlyReturningConstant", "NoWildcardImports", "unused")
internal class VelvoNiaComposeViewModelLoadData(receiver: Any) : FunctionReferenceImpl(0, receiver, VelvoNiaComposeViewModel::class.java, "loadData", "loadData()V", 0), () -> Unit {
    /**
     * The receiver must be a VelvoNiaComposeViewModel. Any other receiver makes this cast throw
     * ClassCastException.
     */
    override fun invoke(): Unit = (receiver as VelvoNiaComposeViewModel).let { velvoNiaComposeViewModel ->
        velvoNiaComposeViewModel.loadData()
    }
}
