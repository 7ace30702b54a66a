/*
 * Exposes a business logic module as BusinessLogicData by forwarding each getter to the module and
 * converting what it returns. Byte sequences become byte arrays, the cardholder validator value
 * becomes a one-element array, and the two CVM issuer option sets come back as anonymous views.
 * Those views hold no state of their own and read the module's options again on every call, so
 * each view stays tied to this adapter's module. The timeouts pass through unchanged as ints.
 */
package profile.adapter;

import app.codec4.ByteSeq;

import profile.BusinessLogicData;
import profile.MagstripeCvmOptions;
import profile.MchipCvmOptions;

import com.sylatix.upgrade.profile.BusinessLogicModule;

/**
 * The {@link BusinessLogicModuleAdapter} adapts an {@link BusinessLogicModule} into
 * an {@link BusinessLogicData}.
 */
final class BusinessLogicModuleAdapter implements BusinessLogicData
{

    /**
     * Final and set once, so every option view created from this adapter reads the same module.
     */
    final BusinessLogicModule module;

    BusinessLogicModuleAdapter(final BusinessLogicModule module)
    {
        this.module = module;
    }

    @Override
    public byte[] getApplicationLifeCycleData()
    {
        // Unlike the other byte getters here, this one handles a missing value: if the module
        // returns null, the method returns null instead of converting.
        final ByteSeq applicationLifeCycleData = module.getApplicationLifeCycleData();
        if (applicationLifeCycleData != null)
        {
            // Returns the bytes of the value's text form, encoded by String.getBytes() with the
            // platform default charset, instead of going through toByteArray as the other byte
            // getters do.
            return applicationLifeCycleData.toText().getBytes();
        }
        return null;
    }

    @Override
    public byte[] getCardLayoutDescription()
    {
        // Like the remaining byte getters, this converts with toByteArray and has no null branch
        // of its own.
        return module.getCardLayoutDescription().toByteArray();
    }

    @Override
    public String[] getCardholderValidators()
    {
        // Wraps the single value read from the module in an array, so the result always has length
        // one.
        return new String[] {
            module.getCardholderValidators().getCardholderValidators() };
    }

    @Override
    public int getCvmResetTimeout()
    {
        // Passed through as the module's int, with no conversion or range check.
        return module.getCvmResetTimeout();
    }

    @Override
    public int getDualTapResetTimeout()
    {
        return module.getDualTapResetTimeout();
    }

    @Override
    public MagstripeCvmOptions getMagstripeCvmIssuerOptions()
    {
        // Each call builds a new view, and every getter in it calls
        // module.getMagstripeCvmIssuerOptions() again, so no option values are copied when the
        // view is made.
        return new MagstripeCvmOptions()
        {

            @Override
            public boolean getAckAlwaysRequiredIfCurrencyNotProvided()
            {
                return module.getMagstripeCvmIssuerOptions()
                    .getAckAlwaysRequiredIfCurrencyNotProvided();
            }

            @Override
            public boolean getAckAlwaysRequiredIfCurrencyProvided()
            {
                return module.getMagstripeCvmIssuerOptions()
                    .getAckAlwaysRequiredIfCurrencyProvided();
            }

            @Override
            public boolean getAckAutomaticallyResetByApplication()
            {
                return module.getMagstripeCvmIssuerOptions().getAckAutomaticallyResetByApplication();
            }

            @Override
            public boolean getAckPreEntryAllowed()
            {
                return module.getMagstripeCvmIssuerOptions().getAckPreEntryAllowed();
            }

            @Override
            public boolean getPinAlwaysRequiredIfCurrencyNotProvided()
            {
                return module.getMagstripeCvmIssuerOptions()
                    .getPinAlwaysRequiredIfCurrencyNotProvided();
            }

            @Override
            public boolean getPinAlwaysRequiredIfCurrencyProvided()
            {
                return module.getMagstripeCvmIssuerOptions()
                    .getPinAlwaysRequiredIfCurrencyProvided();
            }

            @Override
            public boolean getPinAutomaticallyResetByApplication()
            {
                return module.getMagstripeCvmIssuerOptions().getPinAutomaticallyResetByApplication();
            }

            @Override
            public boolean getPinPreEntryAllowed()
            {
                return module.getMagstripeCvmIssuerOptions().getPinPreEntryAllowed();
            }
        };
    }

    @Override
    public MchipCvmOptions getMchipCvmIssuerOptions()
    {
        // Built the same way as the magstripe view, except that every getter reads
        // module.getMChipCvmIssuerOptions() at call time.
        return new MchipCvmOptions()
        {

            @Override
            public boolean getAckAlwaysRequiredIfCurrencyNotProvided()
            {
                return module.getMChipCvmIssuerOptions().getAckAlwaysRequiredIfCurrencyNotProvided();
            }

            @Override
            public boolean getAckAlwaysRequiredIfCurrencyProvided()
            {
                return module.getMChipCvmIssuerOptions().getAckAlwaysRequiredIfCurrencyProvided();
            }

            @Override
            public boolean getAckAutomaticallyResetByApplication()
            {
                return module.getMChipCvmIssuerOptions().getAckAutomaticallyResetByApplication();
            }

            @Override
            public boolean getAckPreEntryAllowed()
            {
                return module.getMChipCvmIssuerOptions().getAckPreEntryAllowed();
            }

            @Override
            public boolean getPinAlwaysRequiredIfCurrencyNotProvided()
            {
                return module.getMChipCvmIssuerOptions().getPinAlwaysRequiredIfCurrencyNotProvided();
            }

            @Override
            public boolean getPinAlwaysRequiredIfCurrencyProvided()
            {
                return module.getMChipCvmIssuerOptions().getPinAlwaysRequiredIfCurrencyProvided();
            }

            @Override
            public boolean getPinAutomaticallyResetByApplication()
            {
                return module.getMChipCvmIssuerOptions().getPinAutomaticallyResetByApplication();
            }

            @Override
            public boolean getPinPreEntryAllowed()
            {
                return module.getMChipCvmIssuerOptions().getPinPreEntryAllowed();
            }
        };
    }

    @Override
    public byte[] getSecurityWord()
    {
        return module.getSecurityWord().toByteArray();
    }

}
