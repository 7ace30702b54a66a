/*
 * Holds the five code parts that identify an insurance policy and joins them into one fixed-width
 * numeric key through toString. Callers set the parts one by one through the setters and then call
 * toString to get that key.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

public class InsurancePolicyDTO {

    private String codCompanySeg;

    private String codRamo;

    private String policyCertNumber;

    private String policyNumber;

    private String productCod;


    public String getCodCompanySeg() {
        return codCompanySeg;
    }

    public String getCodRamo() {
        return codRamo;
    }

    public String getPolicyCertNumber() {
        return policyCertNumber;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public String getProductCod() {
        return productCod;
    }

    public void setCodCompanySeg(String codCompanySeg) {
        this.codCompanySeg = codCompanySeg;
    }

    public void setCodRamo(String codRamo) {
        this.codRamo = codRamo;
    }

    public void setPolicyCertNumber(String policyCertNumber) {
        this.policyCertNumber = policyCertNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setProductCod(String productCod) {
        this.productCod = productCod;
    }

    /**
     * Each part is parsed as an int and zero-padded, to 2, 2, 2, 8 and 6 digits in that order. For
     * example, company "1", branch "5", product "12", policy "345" and certificate "7" give
     * "01051200000345000007". A value wider than its width or a negative value is not cut, so the
     * result can be longer than 20 characters.
     */
    @Override
    public String toString() {
        try {
            return String.format("%02d", Integer.valueOf(codCompanySeg)) +
                    String.format("%02d", Integer.valueOf(codRamo)) +
                    String.format("%02d", Integer.valueOf(productCod)) +
                    String.format("%08d", Integer.valueOf(policyNumber)) +
                    String.format("%06d", Integer.valueOf(policyCertNumber));
        } catch (Exception ex) {
            return "";
        }
    }
}
