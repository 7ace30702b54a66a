/*
 * Holds an IBAN both as one full string and split into a country code, two check digits and the
 * remaining BBAN. The part constructor and the three part setters rebuild the full string by
 * joining the parts, while setIbanString replaces only the full string. equals compares the three
 * parts, and hashCode uses the last seven BBAN digits.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

import app.logging4.Logger2;

public class IBANDTO {

    private String countryCode;
    private String checkDigits;
    private String codBban;
    private String ibanString;

    public IBANDTO() {
    }

    public IBANDTO(String ibanString) {
        this.ibanString = ibanString;
        // Spaces are removed only for splitting, and ibanString keeps the input as given. For
        // example, "AB12 CDEF" splits into "AB", "12" and "CDEF". Input of four or fewer
        // characters leaves all three parts null, and a null argument throws here.
        String ibanStringAux = ibanString.replace(" ", "");

        if (ibanStringAux.length() > 4) {
            this.countryCode = ibanStringAux.substring(0, 2);
            this.checkDigits = ibanStringAux.substring(2, 4);
            this.codBban = ibanStringAux.substring(4);
        }
    }

    public IBANDTO(String countryCode, String checkDigits, String codBban) {
        this.countryCode = countryCode;
        this.checkDigits = checkDigits;
        this.codBban = codBban;
        this.ibanString = this.countryCode + this.checkDigits + this.codBban;
    }

    /**
     * Appends the fill string until the length reaches tamanyo; ("123", 5, " ") gives "123  ".
     * Longer values come back unchanged, and a fill string of several characters adds all of them
     * on each step.
     */
    public static String completarCaracterDerecha(String value, int tamanyo, String caracterCompletar) {
        int completarSize = tamanyo - value.length();
        StringBuilder sb = new StringBuilder(value);
        while (completarSize > 0) {
            sb.append(caracterCompletar);
            completarSize--;
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;

        if (this == o) {
            equal = true;
        } else if (null != o && this.getClass() == o.getClass()) {
            IBANDTO ibanDTO = (IBANDTO) o;

            // Yields false whenever the other object has any null part, even if both objects hold
            // the same ibanString.
            if (null != ibanDTO.getCountryCode() && null != ibanDTO.getCheckDigits() && null != ibanDTO.getCodBban()) {
                equal = ibanDTO.getCountryCode().equals(this.countryCode) && ibanDTO.getCheckDigits().equals(this.checkDigits) && ibanDTO.getCodBban().equals(this.codBban);
            }
        }

        return equal;
    }

    public String getCheckDigits() {
        return checkDigits;
    }

    public String getCodBban() {
        return codBban;
    }

    public String getCodBban30() {
        return completarCaracterDerecha(codBban, 30, " ");
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getIbanString() {
        return ibanString;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Parses the last seven BBAN characters as a number, so a BBAN ending in "0051332" hashes
        // to 51332. A null or shorter BBAN gives 0, and so does a non-numeric one, which also logs
        // the parse error.
        if (null != this.codBban && this.codBban.length() >= 7) {
            try {
                result = Integer.valueOf(this.codBban.substring(this.codBban.length() - 7));
            } catch (NumberFormatException exception) {
                Logger2.logError(this.getClass().getSimpleName(), "hashCode", exception);
            }
        }

        return result;
    }

    public void setCheckDigits(String checkDigits) {
        this.checkDigits = checkDigits;
        // Rebuilds ibanString from the parts; any part that is still null appears in it as the
        // text "null".
        this.ibanString = this.countryCode + this.checkDigits + this.codBban;
    }

    public void setCodBban(String codBban) {
        this.codBban = codBban;
        this.ibanString = this.countryCode + this.checkDigits + this.codBban;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        this.ibanString = this.countryCode + this.checkDigits + this.codBban;
    }

    public void setIbanString(String ibanString) {
        this.ibanString = ibanString;
    }
}
