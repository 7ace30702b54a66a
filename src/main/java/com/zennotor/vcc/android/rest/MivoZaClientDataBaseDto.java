/*
 * Carries one person's identity-document and address data as plain fields with getters and
 * setters. Dates come in two forms side by side, a java.util.Date and a String. Names come in
 * four: Name plus first, second and last. The class keeps no link between any of these forms, so
 * callers must set each one they need. Getters return the stored objects as they are, including
 * mutable Date instances. toString is the only method with logic, and it prints every field.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;

/**
 * Plain holder of identity-document and address data, extended by MivoZaClientDataDto
 * and MivoZaSimpleClientDataDto. There is no constructor logic, so every field is null
 * until a setter runs. No field is validated, trimmed or normalised.
 */
public class MivoZaClientDataBaseDto {
    private String ApartamentNumber;
    /**
     * BirthDate and BirthDateString are separate slots. Setting one never fills, parses or clears
     * the other, so the two may hold different dates or one may stay null.
     */
    private Date BirthDate;
    private String BirthDateString;
    private String Building;
    private String BuildingNumber;
    private String City;
    private String Country;
    /**
     * DateOfIssue and DateOfIssueString are split the same way as the birth date and are set
     * independently, so they may disagree.
     */
    private Date DateOfIssue;
    private String DateOfIssueString;
    private String District;
    private String DocumentModel;
    private String DocumentNumber;
    private String DocumentSeries;
    private String EntryDocumentId;
    /**
     * ExpirationDate and ExpirationDateString follow the same rule. Nothing compares
     * ExpirationDate with DateOfIssue, so an expiry earlier than the issue date is stored as
     * given.
     */
    private Date ExpirationDate;
    private String ExpirationDateString;
    private String FirstName;
    private String FloorNumber;
    private String Gender;
    /**
     * This is a Boolean, not a boolean, so it has three states: null before setIndefiniteId runs,
     * then true or false.
     */
    private Boolean IndefiniteId;
    private String LastName;
    /**
     * Name is stored on its own. It is not built from FirstName, SecondName and LastName, and
     * setting those fields leaves it untouched.
     */
    private String Name;
    private String Nationality;
    private String PersonalNumber;
    private String PostalCode;
    private String Province;
    private String SecondName;
    private String Street;
    private String StreetNumber;
    private String Title;
    private String Town;
    private String Township;
    private String TypeOfDocument;
    private String Village;

    public String getApartamentNumber() {
        return ApartamentNumber;
    }

    /**
     * Returns the stored Date object itself, not a copy, so calling setTime on the result also
     * changes this DTO's BirthDate.
     */
    public Date getBirthDate() {
        return BirthDate;
    }

    public String getBirthDateString() {
        return BirthDateString;
    }

    public String getBuilding() {
        return Building;
    }

    public String getBuildingNumber() {
        return BuildingNumber;
    }

    public String getCity() {
        return City;
    }

    public String getCountry() {
        return Country;
    }

    public Date getDateOfIssue() {
        return DateOfIssue;
    }

    public String getDateOfIssueString() {
        return DateOfIssueString;
    }

    public String getDistrict() {
        return District;
    }

    public String getDocumentModel() {
        return DocumentModel;
    }

    public String getDocumentNumber() {
        return DocumentNumber;
    }

    public String getDocumentSeries() {
        return DocumentSeries;
    }

    public String getEntryDocumentId() {
        return EntryDocumentId;
    }

    public Date getExpirationDate() {
        return ExpirationDate;
    }

    public String getExpirationDateString() {
        return ExpirationDateString;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getFloorNumber() {
        return FloorNumber;
    }

    public String getGender() {
        return Gender;
    }

    /**
     * May return null. Assigning the result to a primitive boolean unboxes it and throws
     * NullPointerException while the field is unset.
     */
    public Boolean getIndefiniteId() {
        return IndefiniteId;
    }

    public String getLastName() {
        return LastName;
    }

    public String getName() {
        return Name;
    }

    public String getNationality() {
        return Nationality;
    }

    public String getPersonalNumber() {
        return PersonalNumber;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public String getProvince() {
        return Province;
    }

    public String getSecondName() {
        return SecondName;
    }

    public String getStreet() {
        return Street;
    }

    public String getStreetNumber() {
        return StreetNumber;
    }

    public String getTitle() {
        return Title;
    }

    public String getTown() {
        return Town;
    }

    public String getTownship() {
        return Township;
    }

    public String getTypeOfDocument() {
        return TypeOfDocument;
    }

    public String getVillage() {
        return Village;
    }

    public void setApartamentNumber(String ApartamentNumber) {
        this.ApartamentNumber = ApartamentNumber;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show up
     * here. BirthDateString is left as it was.
     */
    public void setBirthDate(Date BirthDate) {
        this.BirthDate = BirthDate;
    }

    /**
     * Stores the text as given without parsing it, so any format is accepted and BirthDate is not
     * updated.
     */
    public void setBirthDateString(String BirthDateString) {
        this.BirthDateString = BirthDateString;
    }

    public void setBuilding(String Building) {
        this.Building = Building;
    }

    public void setBuildingNumber(String BuildingNumber) {
        this.BuildingNumber = BuildingNumber;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public void setCountry(String Country) {
        this.Country = Country;
    }

    public void setDateOfIssue(Date DateOfIssue) {
        this.DateOfIssue = DateOfIssue;
    }

    public void setDateOfIssueString(String DateOfIssueString) {
        this.DateOfIssueString = DateOfIssueString;
    }

    public void setDistrict(String District) {
        this.District = District;
    }

    public void setDocumentModel(String DocumentModel) {
        this.DocumentModel = DocumentModel;
    }

    public void setDocumentNumber(String DocumentNumber) {
        this.DocumentNumber = DocumentNumber;
    }

    public void setDocumentSeries(String DocumentSeries) {
        this.DocumentSeries = DocumentSeries;
    }

    public void setEntryDocumentId(String EntryDocumentId) {
        this.EntryDocumentId = EntryDocumentId;
    }

    /**
     * Replaces the stored Date without touching ExpirationDateString or checking it against
     * DateOfIssue.
     */
    public void setExpirationDate(Date ExpirationDate) {
        this.ExpirationDate = ExpirationDate;
    }

    public void setExpirationDateString(String ExpirationDateString) {
        this.ExpirationDateString = ExpirationDateString;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public void setFloorNumber(String FloorNumber) {
        this.FloorNumber = FloorNumber;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    /**
     * Passing null returns the field to its unset state, which getIndefiniteId then reports as
     * null rather than false.
     */
    public void setIndefiniteId(Boolean IndefiniteId) {
        this.IndefiniteId = IndefiniteId;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    /**
     * Changes only Name; FirstName, SecondName and LastName keep their values.
     */
    public void setName(String Name) {
        this.Name = Name;
    }

    public void setNationality(String Nationality) {
        this.Nationality = Nationality;
    }

    public void setPersonalNumber(String PersonalNumber) {
        this.PersonalNumber = PersonalNumber;
    }

    public void setPostalCode(String PostalCode) {
        this.PostalCode = PostalCode;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public void setSecondName(String SecondName) {
        this.SecondName = SecondName;
    }

    public void setStreet(String Street) {
        this.Street = Street;
    }

    public void setStreetNumber(String StreetNumber) {
        this.StreetNumber = StreetNumber;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setTown(String Town) {
        this.Town = Town;
    }

    public void setTownship(String Township) {
        this.Township = Township;
    }

    public void setTypeOfDocument(String TypeOfDocument) {
        this.TypeOfDocument = TypeOfDocument;
    }

    public void setVillage(String Village) {
        this.Village = Village;
    }

    @Override
    public String toString() {
        // Prints all 34 fields as raw values, in an order of its own rather than declaration
        // order. Unset fields appear as the text null. Each Date is printed through Date.toString,
        // so its text depends on the default time zone. Subclasses nest this output inside their
        // own, and the label stays MivoZaClientDataBaseDto even when the method is reached through
        // a subclass.
        return "MivoZaClientDataBaseDto: [" +
                "Name: " + this.Name + ", " +
                "FirstName: " + this.FirstName + ", " +
                "SecondName: " + this.SecondName + ", " +
                "LastName: " + this.LastName + ", " +
                "PersonalNumber: " + this.PersonalNumber + ", " +
                "DocumentNumber: " + this.DocumentNumber + ", " +
                "DocumentSeries: " + this.DocumentSeries + ", " +
                "Street: " + this.Street + ", " +
                "BuildingNumber: " + this.BuildingNumber + ", " +
                "ApartamentNumber: " + this.ApartamentNumber + ", " +
                "PostalCode: " + this.PostalCode + ", " +
                "City: " + this.City + ", " +
                "Country: " + this.Country + ", " +
                "Gender: " + this.Gender + ", " +
                "Title: " + this.Title + ", " +
                "Nationality: " + this.Nationality + ", " +
                "TypeOfDocument: " + this.TypeOfDocument + ", " +
                "DocumentModel: " + this.DocumentModel + ", " +
                "Province: " + this.Province + ", " +
                "District: " + this.District + ", " +
                "Township: " + this.Township + ", " +
                "Town: " + this.Town + ", " +
                "Village: " + this.Village + ", " +
                "FloorNumber: " + this.FloorNumber + ", " +
                "Building: " + this.Building + ", " +
                "StreetNumber: " + this.StreetNumber + ", " +
                "BirthDateString: " + this.BirthDateString + ", " +
                "ExpirationDateString: " + this.ExpirationDateString + ", " +
                "DateOfIssueString: " + this.DateOfIssueString + ", " +
                "IndefiniteId: " + this.IndefiniteId + ", " +
                "BirthDate: " + this.BirthDate + ", " +
                "DateOfIssue: " + this.DateOfIssue + ", " +
                "ExpirationDate: " + this.ExpirationDate + ", " +
                "EntryDocumentId: " + this.EntryDocumentId + "]";
    }
}
