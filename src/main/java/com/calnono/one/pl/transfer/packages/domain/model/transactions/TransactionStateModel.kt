package com.calnono.one.pl.transfer.packages.domain.model.transactions

/**
 * Fifteen constants, ERROR through ERROR_CHECK_SUM, are failures; there is no grouping field, so
 * an error check must list each one.
 */
enum class TransactionStateModel {
    TRASH_BIN,
    MODIFIED_TRASH_BIN,
    EXTERNAL_ORDER,
    WAIT_ROOM,
    PARTIALLY_SIGNED, // zatwierdzanie czesciowe
    SIGNED,
    EXTERNAL_ORDER_POSTED, // zlecenie klienckie zaksiegowane
    ACCEPTED,
    ACCEPTED_WITH_BLOCK,
    SENT,
    CANCELLED,
    POSTED,
    MEMO_POSTED,
    ERROR,
    ERROR_INSUFFICIENT_FUNDS, // (niewystarczajace srodki)
    ERROR_CLOSED_ACCOUNT, // (zamkniete konto)
    ERROR_NO_ACCOUNT, // (nie ma takiego konta)
    ERROR_MANUAL_DENY, // (reczne odrzucenie)
    ERROR_OTHER_REASON, // (z innych powodow)
    ERROR_NO_PRODUCT, // (nie ma takiego produktu)
    ERROR_AGAINST_INSTRUCTION, // (sprzeciw instrukcji)
    ERROR_TO_SMALL_AMOUNT, // (za mała kwota)
    ERROR_TO_BIG_AMOUNT, // (zbyt wysoka kwota)
    ERROR_BNF_BANK_REJECTED,
    ERROR_FRAUD,
    ERROR_OTHER,
    /**
     * ERROR_BAD_CHECK_SUM and ERROR_CHECK_SUM are distinct constants, and matching one does not
     * match the other.
     */
    ERROR_BAD_CHECK_SUM,
    ERROR_CHECK_SUM
}
