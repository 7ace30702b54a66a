package com.calnono.one.pl.transfer.packages.domain.model.packages.set

/**
 * These constants carry no bit values despite the Mask name; the ordinal is the only number
 * attached.
 */
enum class PackageBatchAccessMaskModel {
    READ, // Odczyt pakietu i transakcji
    WRITE, // Modyfikacja pakietu
    SIGN, // Autoryzacja pakietu
    SEND // Wystąpienie do banku z zatwierdzoną paczką
}
