/*
 * Pairs a company code with an alphanumeric code and exposes fixed code strings as public
 * constants, grouped as request and response values. The no-argument constructor leaves both
 * fields null, and DEFAULT_COMPANY is not applied to them automatically.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

public class InstructionStatusDTO {

    public static final String DEFAULT_COMPANY = "0049";

    // Request
    public static final String REQUEST_PENDING_SIGNATURE = "W1";
    public static final String REQUEST_ALL = "WA";

    // Response
    public static final String STATUS_PENDING_SIGNATURE = "21";
    public static final String STATUS_PENDING_REGISTER = "23";
    public static final String STATUS_CANCELLED = "11";
    public static final String STATUS_EXPIRED = "22";

    private String company;
    private String alphanumericCode;

    public InstructionStatusDTO() {
    }

    /**
     * Stores both arguments as given, without checking them against the constants above.
     */
    public InstructionStatusDTO(final String company,
                                final String alphanumericCode) {
        this.company = company;
        this.alphanumericCode = alphanumericCode;
    }

    public String getAlphanumericCode() {
        return alphanumericCode;
    }

    public String getCompany() {
        return company;
    }

    public void setAlphanumericCode(String alphanumericCode) {
        this.alphanumericCode = alphanumericCode;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
