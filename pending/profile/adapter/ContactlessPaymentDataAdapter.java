/*
 * Exposes contactless payment data as ContactlessData by forwarding each getter to the wrapped
 * object. Plain fields become byte arrays, while nested parts are wrapped in this package's other
 * adapters: alternate data in AlternatePaymentDataAdapter, the ICC key in IccKeyComponentsAdapter
 * and each record in RecordAdapter. A new wrapper is built on every call, so callers never share
 * adapter instances.
 */
package profile.adapter;

import profile.AlternateContactlessData;
import profile.ContactlessData;
import profile.IccKeyComponents;
import profile.RecordData;

import com.sylatix.upgrade.c.u269;
import com.sylatix.upgrade.profile.AlternateContactlessPaymentData;
import com.sylatix.upgrade.profile.ContactlessPaymentData;
import com.sylatix.upgrade.profile.IccPrivateKeyCrtComponents;
import com.sylatix.upgrade.profile.Record;

/**
 * The {@link ContactlessPaymentDataAdapter} adapts an {@link ContactlessPaymentData} into
 * an {@link ContactlessData}.
 */
final class ContactlessPaymentDataAdapter implements ContactlessData
{

    private ContactlessPaymentData data;

    ContactlessPaymentDataAdapter(final ContactlessPaymentData data)
    {
        this.data = data;
    }

    @Override
    public byte[] getAid()
    {
        return data.getAid().toByteArray();
    }

    @Override
    public AlternateContactlessData getAlternateContactlessPaymentData()
    {
        final AlternateContactlessPaymentData alternateContactlessPaymentData = data
            .getAlternateContactlessPaymentData();

        // Alternate data is optional, and its absence is reported as null rather than as an
        // adapter over nothing.
        if (alternateContactlessPaymentData == null)
        {
            return null;
        }
        return new AlternatePaymentDataAdapter(alternateContactlessPaymentData);
    }

    @Override
    public byte[] getCdol1RelatedDataLength()
    {
        // The int length is first turned into lowercase hex text with no padding, so 45 gives "2d"
        // and 5 gives "5". That string is then handed to u269.ˎ, whose result is returned.
        return u269.ˎ(Integer.toHexString(data.getCdol1RelatedDataLength()));
    }

    @Override
    public byte[] getCiacDecline()
    {
        return data.getCiacDecline().toByteArray();
    }

    @Override
    public byte[] getCiacDeclineOnPpms()
    {
        return data.getCiacDeclineOnPpms().toByteArray();
    }

    @Override
    public byte[] getCvrMaskAnd()
    {
        return data.getCvrMaskAnd().toByteArray();
    }

    @Override
    public byte[] getGpoResponse()
    {
        return data.getGpoResponse().toByteArray();
    }

    @Override
    public IccKeyComponents getIccPrivateKeyCrtComponents()
    {
        final IccPrivateKeyCrtComponents iccPrivateKeyCrtComponents = data
            .getIccPrivateKeyCrtComponents();

        return new IccKeyComponentsAdapter(iccPrivateKeyCrtComponents);
    }

    @Override
    public byte[] getIssuerApplicationData()
    {
        return data.getIssuerApplicationData().toByteArray();
    }

    @Override
    public byte[] getPaymentFci()
    {
        return data.getPaymentFci().toByteArray();
    }

    @Override
    public byte[] getPinIvCvc3Track2()
    {
        return data.getPinIvCvc3Track2().toByteArray();
    }

    @Override
    public byte[] getPpseFci()
    {
        return data.getPpseFci().toByteArray();
    }

    @Override
    public RecordData[] getRecords()
    {
        final Record[] records = data.getRecords();
        // The result has the same length and order as the source records: for three records,
        // indexes 0 to 2 each hold a RecordAdapter over the record at the same index.
        final RecordData[] recordAdapters = new RecordData[records.length];
        int i = 0;

        for (final Record record : records)
        {
            recordAdapters[i] = new RecordAdapter(record);
            i++;
        }
        return recordAdapters;
    }

}
