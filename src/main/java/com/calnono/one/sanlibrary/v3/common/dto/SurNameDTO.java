/*
 * Holds a surname and its particle, both starting as empty strings, so the getters return ""
 * rather than null unless a setter is given null.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

public class SurNameDTO {
    private String particle = "";
    private String surname = "";

    public String getParticle() {
        return particle;
    }

    public String getSurname() {
        return surname;
    }

    public void setParticle(String particle) {
        this.particle = particle;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }
}
