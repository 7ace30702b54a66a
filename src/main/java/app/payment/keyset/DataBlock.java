package app.payment.keyset;

/**
 * The reply of a wallet HTTP call: the body (primary), the status code (secondary) and the status
 * message (tertiary), in the order McbpRequestExecutor hands them to HttpResponse.
 */
public final class DataBlock {
    private final byte[] primaryValue;
    private final int secondaryValue;
    private final String tertiaryValue;

    public DataBlock(byte[] primaryValue, int secondaryValue, String tertiaryValue) {
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.tertiaryValue = tertiaryValue;
    }

    public byte[] getPrimaryValue() {
        return primaryValue;
    }

    public int getSecondaryValue() {
        return secondaryValue;
    }

    public String getTertiaryValue() {
        return tertiaryValue;
    }
}
