package apdu;

/**
 * A response APDU that carries only its status word (SW1 in the high byte, SW2 in the low byte).
 */
public class ResponseApdu {
    private final char statusWord;

    public ResponseApdu(char statusWord) {
        this.statusWord = statusWord;
    }

    public byte[] getBytes() {
        return new byte[] {(byte) (statusWord >> 8), (byte) statusWord};
    }
}
