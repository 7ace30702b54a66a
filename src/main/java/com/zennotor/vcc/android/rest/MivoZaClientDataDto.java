/*
 * Extends the base identity data with the result of checking a document: front and back images as
 * raw bytes, three VerificationResultEnum results, two percentage strings, a side-match flag, an
 * error flag and an array of validations. Every field is set and read independently, and no method
 * derives one field from another. So HasErrors need not agree with Validations or with the enum
 * results. toString prints these fields and then the base output.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class MivoZaClientDataDto extends MivoZaClientDataBaseDto {
    private VerificationResultEnum AreBiometricsValid;
    /**
     * Percentages are kept as Strings and never parsed, so no range such as 0 to 100 is enforced
     * and any text the setter gets is stored.
     */
    private String AuthenticityPercentage;
    /**
     * Image arrays are stored and returned by reference, so writing into an array a getter
     * returned changes the bytes this DTO holds.
     */
    private byte[] BackDocumentImage;
    private Boolean DocumentSideCorrespondence;
    private byte[] FrontDocumentImage;
    private Boolean HasErrors;
    private VerificationResultEnum IsAuthenticityValid;
    private VerificationResultEnum IsMrzValid;
    private String ResemblancePercentage;
    private VerificationValidationData[] Validations;

    public VerificationResultEnum getAreBiometricsValid() {
        return AreBiometricsValid;
    }

    public String getAuthenticityPercentage() {
        return AuthenticityPercentage;
    }

    public byte[] getBackDocumentImage() {
        return BackDocumentImage;
    }

    public Boolean getDocumentSideCorrespondence() {
        return DocumentSideCorrespondence;
    }

    public byte[] getFrontDocumentImage() {
        return FrontDocumentImage;
    }

    public Boolean getHasErrors() {
        return HasErrors;
    }

    public VerificationResultEnum getIsAuthenticityValid() {
        return IsAuthenticityValid;
    }

    public VerificationResultEnum getIsMrzValid() {
        return IsMrzValid;
    }

    public String getResemblancePercentage() {
        return ResemblancePercentage;
    }

    public VerificationValidationData[] getValidations() {
        return Validations;
    }

    public void setAreBiometricsValid(VerificationResultEnum AreBiometricsValid) {
        this.AreBiometricsValid = AreBiometricsValid;
    }

    public void setAuthenticityPercentage(String AuthenticityPercentage) {
        this.AuthenticityPercentage = AuthenticityPercentage;
    }

    public void setBackDocumentImage(byte[] BackDocumentImage) {
        this.BackDocumentImage = BackDocumentImage;
    }

    public void setDocumentSideCorrespondence(Boolean DocumentSideCorrespondence) {
        this.DocumentSideCorrespondence = DocumentSideCorrespondence;
    }

    public void setFrontDocumentImage(byte[] FrontDocumentImage) {
        this.FrontDocumentImage = FrontDocumentImage;
    }

    public void setHasErrors(Boolean HasErrors) {
        this.HasErrors = HasErrors;
    }

    public void setIsAuthenticityValid(VerificationResultEnum IsAuthenticityValid) {
        this.IsAuthenticityValid = IsAuthenticityValid;
    }

    public void setIsMrzValid(VerificationResultEnum IsMrzValid) {
        this.IsMrzValid = IsMrzValid;
    }

    public void setResemblancePercentage(String ResemblancePercentage) {
        this.ResemblancePercentage = ResemblancePercentage;
    }

    public void setValidations(VerificationValidationData[] Validations) {
        this.Validations = Validations;
    }

    @Override
    public String toString() {
        // The byte[] fields print through Object.toString, which gives a type tag and hash rather
        // than the bytes. Validations goes through Arrays.toString, which prints each element, or
        // the text null when the array is unset. The base output follows inside an extra pair of
        // brackets.
        return "MivoZaClientDataDto: [" +
                "FrontDocumentImage: " + this.FrontDocumentImage + ", " +
                "BackDocumentImage: " + this.BackDocumentImage + ", " +
                "IsMrzValid: " + this.IsMrzValid + ", " +
                "AreBiometricsValid: " + this.AreBiometricsValid + ", " +
                "IsAuthenticityValid: " + this.IsAuthenticityValid + ", " +
                "ResemblancePercentage: " + this.ResemblancePercentage + ", " +
                "AuthenticityPercentage: " + this.AuthenticityPercentage + ", " +
                "DocumentSideCorrespondence: " + this.DocumentSideCorrespondence + ", " +
                "Validations: " + Arrays.toString(this.Validations) + ", " +
                "HasErrors: " + this.HasErrors + ", " +
                "[" + super.toString() + "]]";
    }
}
