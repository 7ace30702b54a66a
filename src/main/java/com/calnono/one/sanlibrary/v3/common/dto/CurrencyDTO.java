package com.calnono.one.sanlibrary.v3.common.dto;

import com.calnono.one.sanlibrary.v3.common.dto.type.CurrencyType;

public class CurrencyDTO {
    /**
     * Creates an object from a currency name.
     *
     * @param currencyName the currency name
     * @return the newly created object
     */
    public static CurrencyDTO create(String currencyName) {
        // Keeps the given name as it is, next to whatever type parse returns for it.
        return new CurrencyDTO(CurrencyType.parse(currencyName), currencyName);
    }

    /**
     * Creates an object from a currency type.
     *
     * @param currencyType the currency type
     * @return the newly created object
     */
    public static CurrencyDTO create(CurrencyType currencyType) {
        return new CurrencyDTO(currencyType, currencyType.getName());
    }

    private CurrencyType currencyType;
    private String currencyName;

    private CurrencyDTO(CurrencyType currencyType, String currencyName) {
        this.currencyType = currencyType;
        this.currencyName = currencyName;
    }

    @Override
    public boolean equals(Object other) {
        // Equality rests on the hash alone. Any two instances with the same hash are equal,
        // including every instance whose type is null.
        return other != null && other.getClass() == getClass() && hashCode() == other.hashCode();
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public CurrencyType getCurrencyType() {
        return currencyType;
    }

    public String getSymbol() {
        // Uses the name when the type has no symbol. The currency type must be non-null here.
        return currencyType.getSymbol() == null ? currencyName : currencyType.getSymbol();
    }

    @Override
    public int hashCode() {
        if (currencyType == null) {
            return 0;
        }
        // Hashes the type's ordinal followed by the name, so ordinal 2 with name "EUR" hashes the
        // string "2EUR". A null name gives "2null".
        return (currencyType.ordinal() + currencyName).hashCode();
    }
}
