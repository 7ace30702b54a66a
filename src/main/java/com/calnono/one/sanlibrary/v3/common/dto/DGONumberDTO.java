/*
 * Holds a number together with its terminal code, center and company. Equality compares all four
 * fields with null-safe checks, and hashCode combines the same four, so equal objects always hash
 * alike. isEmpty looks only at the terminal code and the number.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

public class DGONumberDTO {
    private String center;
    private String company;
    private String number;
    private String terminalCode;

    public DGONumberDTO() {
    }

    /**
     * Takes number, terminalCode, center and company in that order, the reverse of the order
     * toString prints.
     */
    public DGONumberDTO(String number, String terminalCode, String center, String company) {
        this.number = number;
        this.terminalCode = terminalCode;
        this.center = center;
        this.company = company;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        DGONumberDTO that = (DGONumberDTO) other;

        // A field matches when both sides are null or both are equal; the first mismatch returns
        // false.
        if (number != null ? !number.equals(that.number) : that.number != null) {
            return false;
        }
        if (terminalCode != null ? !terminalCode.equals(that.terminalCode) : that.terminalCode != null) {
            return false;
        }
        if (center != null ? !center.equals(that.center) : that.center != null) {
            return false;
        }
        return company != null ? company.equals(that.company) : that.company == null;
    }

    public String getCenter() {
        return center;
    }

    public String getCompany() {
        return company;
    }

    public String getNumber() {
        return number;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination over the same fields equals checks, with null
        // counting as 0.
        int result = number != null ? number.hashCode() : 0;
        result = 31 * result + (terminalCode != null ? terminalCode.hashCode() : 0);
        result = 31 * result + (center != null ? center.hashCode() : 0);
        result = 31 * result + (company != null ? company.hashCode() : 0);
        return result;
    }

    public boolean isEmpty() {
        // Ignores center and company. A blank terminal with number "00000000" counts as empty, but
        // number "000" does not, since only "0" and the eight-zero form count as zero.
        return (terminalCode == null || terminalCode.isEmpty())
                && (number == null || number.isEmpty() || "0".equalsIgnoreCase(number) || "00000000".equalsIgnoreCase(
                number));
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    /**
     * @return the DGO number as company-center-terminalCode-number
     */
    @Override
    public String toString() {
        // Null fields print as "null", so a freshly constructed object gives
        // "null-null-null-null".
        return company + '-' + center + '-' + terminalCode + '-' + number;
    }
}
