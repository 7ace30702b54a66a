/*
 * Maps status text to a card contract state: parse lowercases the input and matches it against the
 * five string constants, falling back to OTHER when none of them fits.
 */
package com.calnono.one.sanlibrary.v3.common.dto.type;

public enum CardContractStatusType {
    ACTIVE,
    BLOCKED,
    CANCELLED,
    REPLACEMENT,
    ISSUED,
    OTHER;
    
    public static final String BLOCKED_STATUS = "bloqueado";
    public static final String CANCELLED_STATUS = "cancelado";
    public static final String IN_EFFECT_STATUS = "en vigor";
    public static final String ISSUED_STATUS = "issued";
    public static final String REPLACEMENT_STATUS = "replacement";

    /**
     * Returns null only for null input. Matching ignores case through toLowerCase, so "En Vigor"
     * becomes "en vigor" and yields ACTIVE, while any text outside the five constants yields
     * OTHER.
     */
    public static CardContractStatusType parse(String type) {
        CardContractStatusType response = null;

        if (type != null) {
            switch (type.toLowerCase()) {
                case IN_EFFECT_STATUS:
                    response = ACTIVE;
                    break;
                case BLOCKED_STATUS:
                    response = BLOCKED;
                    break;
                case CANCELLED_STATUS:
                    response = CANCELLED;
                    break;
                case REPLACEMENT_STATUS:
                    response = REPLACEMENT;
                    break;
                case ISSUED_STATUS:
                    response = ISSUED;
                    break;
                default:
                    response = OTHER;

            }
        }
        return response;
    }
}
