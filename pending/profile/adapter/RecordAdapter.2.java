/*
 * Wraps one record: the record number and SFI are returned as the record's bytes unchanged, and
 * the value is converted to a byte array on each call.
 */
package profile.adapter;

import profile.RecordData;

import com.sylatix.upgrade.profile.Record;

/**
 * The {@link RecordAdapter} adapts an {@link Record} into
 * an {@link RecordData}.
 */
final class RecordAdapter implements RecordData
{

    private Record data;

    RecordAdapter(final Record data)
    {
        this.data = data;
    }

    @Override
    public byte getRecordNumber()
    {
        return data.getRecordNumber();
    }

    @Override
    public byte[] getRecordValue()
    {
        return data.getRecordValue().toByteArray();
    }

    @Override
    public byte getSfi()
    {
        return data.getSfi();
    }

}
