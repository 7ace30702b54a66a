/*
 * One record: a single-byte record number, its value bytes, and SFI bytes.
 */
package app.payment.card2;

public interface EmvRecord {
    byte getRecordNumber();

    byte[] getRecordValue();

    byte[] getSfi();
}
