/*
 * Login identifier kinds, each constant holding a label that toString returns; findByType maps a
 * label back to its constant.
 */
package com.calnono.one.sanlibrary.v3.common.dto.type;

public enum UserLoginType {
    N("NIF"),
    C("NIE"),
    S("CIF"),
    I("Pasaporte"),
    U("Usuario");

    private final String type;

    UserLoginType(String type) {
        this.type = type;
    }

    /**
     * Compares case-insensitively, so "nif" gives N; null and unmatched text give null rather than
     * a fallback constant.
     */
    public static UserLoginType findByType(String type) {

        if ("NIF".equalsIgnoreCase(type)) {
            return N;
        } else if ("CIF".equalsIgnoreCase(type)) {
            return S;
        } else if ("NIE".equalsIgnoreCase(type)) {
            return C;
        } else if ("Pasaporte".equalsIgnoreCase(type)) {
            return I;
        } else if ("Usuario".equalsIgnoreCase(type)) {
            return U;
        } else {
            return null;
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
