package com.calnono.one.pl.transfer.packages.domain.model.packages.set

/**
 * SIGN, SIGN_SEND and SEND share names with PackageBatchOperationsModel but are a separate type,
 * so converting between them needs an explicit mapping.
 */
enum class PackageOperationModel {
    NEW, // Utworzenie paczki
    COLLECTING, // zgromadzenie paczki
    SET, // ZMIANA ATRYBUTÓW PACZKI
    RMV, // Wyłączenie z paczki (transakcja usunięta z paczki)
    SIGN, // akceptacja paczki
    SIGN_SEND, // Autoryzacja z wysłaniem paczki
    SEND, // wysłanie paczki
    DELETE, // wstawienie paczki do kosza
    CANCEL_TRN_SIGN, // WycofanieZatwierdzenia/Anulowaniezlecenia
    MOVE, // Przeniesienie do paczki (transakcja przypisana do paczki)
    PACKING, // Spakowanie Paczki
    GOAL_DONE, // Zrealizowano cel pakietu
    GOAL_UNDEFINED // Nie zrealizowano celu pakietu
}
