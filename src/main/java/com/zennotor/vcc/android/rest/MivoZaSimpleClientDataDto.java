/*
 * Extends the base identity data with 16 extra strings, each named after a base field with Pinyin
 * appended, for example CityPinyin beside City. Every one of the 16 has a matching base field, but
 * no code copies or converts values between the pair, so setting City leaves CityPinyin null. Base
 * fields such as Name, Nationality, Country, the document fields and the dates have no such
 * partner here. toString prints the extra fields and then the base output.
 */
package com.zennotor.vcc.android.rest;

public class MivoZaSimpleClientDataDto extends MivoZaClientDataBaseDto {
    /**
     * Each field here is independent of its base counterpart; a caller that fills only the base
     * fields gets null from every getter in this class.
     */
    private String ApartamentNumberPinyin;
    private String BuildingNumberPinyin;
    private String BuildingPinyin;
    private String CityPinyin;
    private String DistrictPinyin;
    /**
     * FirstName, SecondName and LastName have partners here, but Name does not, so there is no
     * Pinyin form of the full name.
     */
    private String FirstNamePinyin;
    private String FloorNumberPinyin;
    private String LastNamePinyin;
    private String PostalCodePinyin;
    private String ProvincePinyin;
    private String SecondNamePinyin;
    private String StreetNumberPinyin;
    private String StreetPinyin;
    private String TownPinyin;
    private String TownshipPinyin;
    private String VillagePinyin;

    /**
     * Like every getter in this class, returns null until the matching setter runs, whatever the
     * base field holds.
     */
    public String getApartamentNumberPinyin() {
        return ApartamentNumberPinyin;
    }

    public String getBuildingNumberPinyin() {
        return BuildingNumberPinyin;
    }

    public String getBuildingPinyin() {
        return BuildingPinyin;
    }

    public String getCityPinyin() {
        return CityPinyin;
    }

    public String getDistrictPinyin() {
        return DistrictPinyin;
    }

    public String getFirstNamePinyin() {
        return FirstNamePinyin;
    }

    public String getFloorNumberPinyin() {
        return FloorNumberPinyin;
    }

    public String getLastNamePinyin() {
        return LastNamePinyin;
    }

    public String getPostalCodePinyin() {
        return PostalCodePinyin;
    }

    public String getProvincePinyin() {
        return ProvincePinyin;
    }

    public String getSecondNamePinyin() {
        return SecondNamePinyin;
    }

    public String getStreetNumberPinyin() {
        return StreetNumberPinyin;
    }

    public String getStreetPinyin() {
        return StreetPinyin;
    }

    public String getTownPinyin() {
        return TownPinyin;
    }

    public String getTownshipPinyin() {
        return TownshipPinyin;
    }

    public String getVillagePinyin() {
        return VillagePinyin;
    }

    public void setApartamentNumberPinyin(String ApartamentNumberPinyin) {
        this.ApartamentNumberPinyin = ApartamentNumberPinyin;
    }

    public void setBuildingNumberPinyin(String BuildingNumberPinyin) {
        this.BuildingNumberPinyin = BuildingNumberPinyin;
    }

    public void setBuildingPinyin(String BuildingPinyin) {
        this.BuildingPinyin = BuildingPinyin;
    }

    public void setCityPinyin(String CityPinyin) {
        this.CityPinyin = CityPinyin;
    }

    public void setDistrictPinyin(String DistrictPinyin) {
        this.DistrictPinyin = DistrictPinyin;
    }

    public void setFirstNamePinyin(String FirstNamePinyin) {
        this.FirstNamePinyin = FirstNamePinyin;
    }

    public void setFloorNumberPinyin(String FloorNumberPinyin) {
        this.FloorNumberPinyin = FloorNumberPinyin;
    }

    public void setLastNamePinyin(String LastNamePinyin) {
        this.LastNamePinyin = LastNamePinyin;
    }

    public void setPostalCodePinyin(String PostalCodePinyin) {
        this.PostalCodePinyin = PostalCodePinyin;
    }

    public void setProvincePinyin(String ProvincePinyin) {
        this.ProvincePinyin = ProvincePinyin;
    }

    public void setSecondNamePinyin(String SecondNamePinyin) {
        this.SecondNamePinyin = SecondNamePinyin;
    }

    public void setStreetNumberPinyin(String StreetNumberPinyin) {
        this.StreetNumberPinyin = StreetNumberPinyin;
    }

    public void setStreetPinyin(String StreetPinyin) {
        this.StreetPinyin = StreetPinyin;
    }

    public void setTownPinyin(String TownPinyin) {
        this.TownPinyin = TownPinyin;
    }

    public void setTownshipPinyin(String TownshipPinyin) {
        this.TownshipPinyin = TownshipPinyin;
    }

    public void setVillagePinyin(String VillagePinyin) {
        this.VillagePinyin = VillagePinyin;
    }

    @Override
    public String toString() {
        // Prints the three name fields first, then the address fields from Province down to
        // ApartamentNumber, with PostalCode last. The base toString follows in nested brackets
        // under its own label, and that base output never includes these 16 fields.
        return "MivoZaSimpleClientDataDto: [" +
                "FirstNamePinyin: " + this.FirstNamePinyin + ", " +
                "LastNamePinyin: " + this.LastNamePinyin + ", " +
                "SecondNamePinyin: " + this.SecondNamePinyin + ", " +
                "ProvincePinyin: " + this.ProvincePinyin + ", " +
                "CityPinyin: " + this.CityPinyin + ", " +
                "DistrictPinyin: " + this.DistrictPinyin + ", " +
                "TownshipPinyin: " + this.TownshipPinyin + ", " +
                "TownPinyin: " + this.TownPinyin + ", " +
                "VillagePinyin: " + this.VillagePinyin + ", " +
                "StreetPinyin: " + this.StreetPinyin + ", " +
                "StreetNumberPinyin: " + this.StreetNumberPinyin + ", " +
                "BuildingPinyin: " + this.BuildingPinyin + ", " +
                "BuildingNumberPinyin: " + this.BuildingNumberPinyin + ", " +
                "FloorNumberPinyin: " + this.FloorNumberPinyin + ", " +
                "ApartamentNumberPinyin: " + this.ApartamentNumberPinyin + ", " +
                "PostalCodePinyin: " + this.PostalCodePinyin + ", " +
                "[" + super.toString() + "]]";
    }
}
