/*
 * Describes one person linked to an insurance policy as it is sent in JSON, including names,
 * identity document, contact details, location, birth date and a nested participant-type object.
 * Gson fills the fields by the @SerializedName keys, and every one of the sixteen fields has a
 * plain getter and setter.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

import com.google.gson.annotations.SerializedName;

public class InsuranceParticipantDTO {

    @SerializedName("address")
    private String address;

    /**
     * The birth date is the raw JSON string, not a parsed date, so age or date comparisons need
     * the caller to parse it.
     */
    @SerializedName("birthDate")
    private String birthDate;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("customerInd")
    private String customerInd;

    @SerializedName("documentNumber")
    private String documentNumber;

    @SerializedName("documentType")
    private String documentType;

    @SerializedName("email")
    private String email;

    @SerializedName("name")
    private String name;

    /**
     * This is the only nested object in the class. It is read into ParticipantTypeDTO and stays
     * null when the key is absent, so code that checks the participant's role must null-check it
     * first.
     */
    @SerializedName("participantType")
    private ParticipantTypeDTO participantType;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("province")
    private String province;

    @SerializedName("sex")
    private String sex;

    /**
     * The two surnames are kept apart from name, and nothing here joins them into a full name.
     * Callers that build one must handle either surname being null or empty.
     */
    @SerializedName("surname1")
    private String surname1;

    @SerializedName("surname2")
    private String surname2;

    @SerializedName("surveyStatus")
    private String surveyStatus;

    @SerializedName("town")
    private String town;

    /**
     * The getters return the stored values with no defaults, so any field missing from the payload
     * comes back as null.
     */
    public String getAddress() {
        return address;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerInd() {
        return customerInd;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public ParticipantTypeDTO getParticipantType() {
        return participantType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProvince() {
        return province;
    }

    public String getSex() {
        return sex;
    }

    public String getSurname1() {
        return surname1;
    }

    public String getSurname2() {
        return surname2;
    }

    public String getSurveyStatus() {
        return surveyStatus;
    }

    public String getTown() {
        return town;
    }

    /**
     * The setters store their argument without any checks. Gson deserialization sets the fields
     * directly instead of calling these methods.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerInd(String customerInd) {
        this.customerInd = customerInd;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParticipantType(ParticipantTypeDTO participantType) {
        this.participantType = participantType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSurname1(String surname1) {
        this.surname1 = surname1;
    }

    public void setSurname2(String surname2) {
        this.surname2 = surname2;
    }

    public void setSurveyStatus(String surveyStatus) {
        this.surveyStatus = surveyStatus;
    }

    public void setTown(String town) {
        this.town = town;
    }
}
