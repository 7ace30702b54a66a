/*
 * Wraps one RecordData as an EmvRecord, passing the record number through and reworking the value
 * and the SFI.
 */
package profile.adapter;

import profile.RecordData;

import java.util.Locale;

import app.payment.card2.EmvRecord;

import app.codec4.ByteSeq;

final class RecordAdapter implements EmvRecord {
    private RecordData record;

    RecordAdapter(RecordData recordData) {
        this.record = recordData;
    }

    @Override
    public final byte getRecordNumber() {
        return this.record.getRecordNumber();
    }

    @Override
    public final byte[] getRecordValue() {
        byte[] bytesNullable = ByteSeq.wrap(this.record.getRecordValue()).toByteArray();
        return bytesNullable == null ? ByteSeq.of("").toByteArray() : bytesNullable;
    }

    @Override
    public final byte[] getSfi() {
        // The SFI is shifted left by three bits, 4 is added, and the sum is written in hex. SFI 1
        // gives 12, written "C"; SFI 2 gives 20, written "14".
        String upperCase = Integer.toHexString((this.record.getSfi() << 3) + 4).toUpperCase(Locale.ENGLISH);
        return ByteSeq.of(upperCase).toByteArray();
    }
}
