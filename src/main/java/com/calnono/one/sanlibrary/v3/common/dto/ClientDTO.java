/*
 * Identifies a client by person type and person code, with case-insensitive equality, a hash taken
 * from the code's numeric value, and a compact text form.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

import app.logging4.Logger2;

public class ClientDTO {
    private String personCode;
    private String personType;

    /**
     * Matches only objects of exactly this class. The other object's type and code must be
     * non-null because equalsIgnoreCase is called on them, while nulls on this side simply give
     * false.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }

        if (other == this) {
            return true;
        }

        if (other.getClass() == this.getClass()) {
            ClientDTO otherClientDTO = (ClientDTO) other;
            return otherClientDTO.getPersonType().equalsIgnoreCase(personType)
                    && otherClientDTO.getPersonCode().equalsIgnoreCase(personCode);
        }
        return false;
    }

    public String getPersonCode() {
        return personCode;
    }

    public String getPersonType() {
        return personType;
    }

    /**
     * Uses the code's integer value, so "0042" hashes to 42; a null, non-numeric or out-of-range
     * code hashes to 0.
     */
    @Override
    public int hashCode() {
        Integer code;
        if (personCode == null) {
            return 0;
        }
        try {
            code = Integer.valueOf(personCode);
        } catch (NumberFormatException e) {
            Logger2.logError(getClass().getSimpleName(), "hashCode", e);
            return 0;
        }
        return code;
    }

    public void setPersonCode(String personCode) {
        this.personCode = personCode;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    /**
     * Joins the fields that are set with ", ", then substring drops the trailing separator; if
     * both fields are null the result is "null!".
     */
    @Override
    public String toString() {
        String ret = "";
        if (personType != null) {
            ret = ret + "person type=" + personType + ", ";
        }
        if (personCode != null) {
            ret = ret + "person code" + personCode + ", ";
        }

        return "".equals(ret) ? "null!" : ret.substring(0, ret.length() - 2);
    }
}
