/*
 * Ownership roles, each with a descriptive label that toString returns, and findByType maps a
 * label back to its role.
 */
package com.calnono.one.sanlibrary.v3.common.dto.type;

public enum OwnershipTypeDesc {
    ATTORNEY("APODERADO"),
    AUTHORIZED("AUTORIZADO"),
    HOLDER("TITULAR"),
    REPRESENTATIVE("REPRESENTANTE LEGAL"),
    OWNER("PROPIETARIO"),
    OTHER("OTRO");
    private final String type;

    OwnershipTypeDesc(String type) {
        this.type = type;
    }

    /**
     * Matching is exact and case-sensitive. Null or empty input gives null, while any other
     * unmatched text gives OTHER, so findByType(x.toString()) returns x for every constant.
     */
    public static OwnershipTypeDesc findByType(String type) {
        if (type == null || type.length() == 0) {
            return null;
        }

        switch (type) {
            case "PROPIETARIO":
                return OWNER;
            case "TITULAR":
                return HOLDER;
            case "APODERADO":
                return ATTORNEY;
            case "REPRESENTANTE LEGAL":
                return REPRESENTATIVE;
            case "AUTORIZADO":
                return AUTHORIZED;
            case "OTRO":
            default:
                return OTHER;
        }
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return getType();
    }
}
