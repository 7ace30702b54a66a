package com.zennotor.vcc.android.rest;

/**
 * Represents DTO of the ProvideAuthenticationData command.
 */
public class ProvideAuthenticationDataDTO {
    /**
     * Gets the authentication credential type.
     *
     * @return AuthenticationCredentialType property.
     */
    public AuthenticationCredentialType getAuthenticationCredentialType() {
        return AuthenticationCredentialType;
    }

    /**
     * Gets the authentication identifier.
     *
     * @return AuthenticationId property.
     */
    public String getAuthenticationId() {
        return AuthenticationId;
    }

    /**
     * Gets the authentication method name.
     *
     * @return AuthenticationMethod property.
     */
    public String getAuthenticationMethod() {
        return AuthenticationMethod;
    }

    /**
     * Gets the challenge.
     *
     * @return Challenge property.
     */
    public String getChallenge() {
        return Challenge;
    }

    /**
     * Gets a value indicating whether the data should be masked.
     *
     * @return IsMasked property.
     */
    public Boolean getIsMasked() {
        // IsMasked and Mask are stored separately; nothing here requires a Mask when IsMasked is
        // true.
        return IsMasked;
    }

    /**
     * Gets the mask.
     *
     * @return Mask property.
     */
    public String getMask() {
        return Mask;
    }

    /**
     * Gets the maximum amount of characters that can be input.
     *
     * @return MaxLength property.
     */
    public Integer getMaxLength() {
        // Null until set; nothing here checks that the value is positive.
        return MaxLength;
    }

    /**
     * Gets the authentication step.
     *
     * @return Step property.
     */
    public AuthenticationStep getStep() {
        return Step;
    }

    /**
     * Sets the authentication credential type.
     *
     * @param value Value to set.
     */
    public void setAuthenticationCredentialType(AuthenticationCredentialType value) {
        // The field has the same name as its type, so inside this class a bare
        // AuthenticationCredentialType.X means the field, not the enum; write enum constants with
        // the package-qualified name.
        AuthenticationCredentialType = value;
    }

    /**
     * Sets the authentication identifier.
     *
     * @param value Value to set.
     */
    public void setAuthenticationId(String value) {
        AuthenticationId = value;
    }

    /**
     * Sets the authentication method name.
     *
     * @param value Value to set.
     */
    public void setAuthenticationMethod(String value) {
        AuthenticationMethod = value;
    }

    /**
     * Sets the challenge.
     *
     * @param value Value to set.
     */
    public void setChallenge(String value) {
        Challenge = value;
    }

    /**
     * Sets a value indicating whether the data should be masked.
     *
     * @param value Value to set.
     */
    public void setIsMasked(Boolean value) {
        IsMasked = value;
    }

    /**
     * Sets the mask.
     *
     * @param value Value to set.
     */
    public void setMask(String value) {
        Mask = value;
    }

    /**
     * Sets the maximum amount of characters that can be input.
     *
     * @param value Value to set.
     */
    public void setMaxLength(Integer value) {
        MaxLength = value;
    }

    /**
     * Sets the authentication step.
     *
     * @param value Value to set.
     */
    public void setStep(AuthenticationStep value) {
        Step = value;
    }

    /**
     * Returns a string that represents the current object.
     *
     * @return A String that represents the current object.
     */
    @Override
    public String toString() {
        // Every field goes into the text, Challenge and AuthenticationId included, in this order:
        // type, step, mask, masked flag, challenge, id, max length, method.
        return "ProvideAuthenticationDataDTO: " +
                "[AuthenticationCredentialType: " + AuthenticationCredentialType + ", " +
                "Step: " + Step + ", " +
                "Mask: " + Mask + ", " +
                "IsMasked: " + IsMasked + ", " +
                "Challenge: " + Challenge + ", " +
                "AuthenticationId: " + AuthenticationId + ", " +
                "MaxLength: " + MaxLength + ", " +
                "AuthenticationMethod: " + AuthenticationMethod + "]";
    }

    /**
     * The authentication credential type.
     */
    private AuthenticationCredentialType AuthenticationCredentialType;

    /**
     * The authentication identifier.
     */
    private String AuthenticationId;

    /**
     * The authentication method name.
     */
    private String AuthenticationMethod;

    /**
     * The challenge.
     */
    private String Challenge;

    /**
     * Value indicating whether the data should be masked.
     */
    private Boolean IsMasked;

    /**
     * The mask.
     */
    private String Mask;

    /**
     * The maximum amount of characters that can be input.
     */
    private Integer MaxLength;

    /**
     * The authentication step.
     */
    private AuthenticationStep Step;
}
