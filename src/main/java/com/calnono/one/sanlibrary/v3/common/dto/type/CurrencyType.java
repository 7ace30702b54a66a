/*
 * Currency codes with display symbols; parse turns an ISO code into a constant and sends unknown
 * codes to OTHER.
 */
package com.calnono.one.sanlibrary.v3.common.dto.type;

public enum CurrencyType {
    EUR("EUR", "€"),
    DOLLAR("USD", "$"),
    POUND("GBP", "£"),
    ZLOTY("PLN", "PLN"),
    OTHER("", null);

    private String name;
    private String symbol;

    CurrencyType(String name, String symbol) {
        this.name = name;
        this.symbol = symbol;
    }

    /**
     * Matching is exact and case-sensitive, so "eur" lands in the default branch, and a null
     * argument makes the switch throw NullPointerException. The default branch renames the single
     * shared OTHER constant to the given code, so OTHER.getName reports the last unknown code
     * parsed anywhere in the program.
     */
    public static CurrencyType parse(String currency) {
        switch (currency) {
            case "EUR":
                return EUR;
            case "USD":
                return DOLLAR;
            case "GBP":
                return POUND;
            case "PLN":
                return ZLOTY;
            default:
                return OTHER.setName(currency);
        }
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public CurrencyType setName(String name) {
        this.name = name;
        return this;
    }

}
