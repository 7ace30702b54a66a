package com.calnono.one.lorroren.domain.model

/**
 * GetLorroRenUseCase drops TIMEOUT banks from its list and keeps every other value.
 */
enum class StatusDescriptionModel {
    UNEXPECTED,
    CREDENTIALS,
    TIMEOUT,
    UNDEFINED
}
