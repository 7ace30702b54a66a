/*
 * Transfer kinds keyed by one-letter codes, with find mapping a code back to its constant.
 */
package com.calnono.one.sanlibrary.v3.common.dto.type;

public enum UsualTransferType {
    /**
     * IBAN
     */
    IBAN("A"),

    /**
     * BIC / SWIFT
     */
    BIC_SWIFT("C"),

    /**
     * BANK DETAILS
     */
    BANK_DETAILS("D");

    private String type;

    UsualTransferType(String type) {
        this.type = type;
    }

    /**
     * Scans the constants in declaration order with a case-sensitive equals, so find("C") gives
     * BIC_SWIFT and find("c") gives null; a null argument throws NullPointerException.
     */
    public static UsualTransferType find(String type) {
        for (UsualTransferType value : UsualTransferType.values()) {
            if (type.equals(value.getType())) {
                return value;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }
}
