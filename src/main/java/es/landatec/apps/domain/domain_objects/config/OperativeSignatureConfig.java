package es.landatec.apps.domain.domain_objects.config;

/**
 * Configuration class for the operative signature
 */
public class OperativeSignatureConfig {
    /**
     * Both phones are null until set. They are stored as given, with no format check.
     */
    private String otpSupportPhone;
    private String signatureSupportPhone;

    /**
     * Creates a new instance of the configuration class
     *
     * @return an instance of the configuration class
     */
    public static OperativeSignatureConfig create() {
        // Equivalent to the implicit public constructor; it returns a fresh instance with both
        // phones null.
        return new OperativeSignatureConfig();
    }

    /**
     * @return OTP support phone
     */
    public String getOtpSupportPhone() {
        return otpSupportPhone;
    }

    /**
     * @return signature support phone
     */
    public String getSignatureSupportPhone() {
        return signatureSupportPhone;
    }

    /**
     * Sets the OTP support phone
     *
     * @param otpSupportPhone phone number
     * @return the current instance of configuration
     */
    public OperativeSignatureConfig setOtpSupportPhone(String otpSupportPhone) {
        // Returns this so both setters can be chained after create().
        this.otpSupportPhone = otpSupportPhone;
        return this;
    }

    /**
     * Sets the signature support phone
     *
     * @param signatureSupportPhone phone number
     * @return the current instance of configuration
     */
    public OperativeSignatureConfig setSignatureSupportPhone(String signatureSupportPhone) {
        this.signatureSupportPhone = signatureSupportPhone;
        return this;
    }
}
