/*
 * Holds a pair of empresa and centro strings with plain getters and setters; both stay null until
 * set.
 */
package com.calnono.one.sanlibrary.v3.common.dto.sax;

public class CentroDTO {
    private String empresa;
    private String centro;

    public String getCentro() {
        return centro;
    }

    public String getEmpresa() {
        return empresa;
    }

    public void setCentro(String centro) {
        this.centro = centro;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }
}
