/*
 * Plain value holder for three strings: a company, a product type and a product subtype. It can be
 * filled in one step through the three-argument constructor or field by field through the setters.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

public class ProductSubtypeDTO {

    private String company;
    private String productSubtype;
    private String productType;

    /**
     * Leaves all three fields null until the setters are called.
     */
    public ProductSubtypeDTO() {
    }

    public ProductSubtypeDTO(String company, String productSubtype, String productType) {
        this.company = company;
        this.productSubtype = productSubtype;
        this.productType = productType;
    }

    public String getCompany() {
        return company;
    }

    public String getProductSubtype() {
        return productSubtype;
    }

    public String getProductType() {
        return productType;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setProductSubtype(String productSubtype) {
        this.productSubtype = productSubtype;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
