package com.calnono.one.pl.transfer.packages.domain.model.packages.set

/**
 * DONE and BLOCKED match PackageStateRequestModel by name only, since the two enums are separate
 * types.
 */
enum class PackageStateResponseModel {
    DELETED, // KOSZ
    OPEN,
    IMPORT, // IMPORT
    PROCESS,
    DONE,
    ERROR_CHECK_SUM, // BŁĘDNA SUMA KONTROLNA
    CHALLGEN,
    PAYROLL,
    BLOCKED,
    BEFORE_PROCESS, // Przed przetworzeniem
    AFTER_PROCESS, // Po przetworzeniu
    SYNC_PROCESS // W trakcie przetwarzania
}
