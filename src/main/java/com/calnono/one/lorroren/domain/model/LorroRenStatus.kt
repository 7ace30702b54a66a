package com.calnono.one.lorroren.domain.model

enum class LorroRenStatus {
    OK,
    KO;

    /**
     * This empty companion lets extension functions be declared on LorroRenStatus.Companion.
     */
    companion object
}
