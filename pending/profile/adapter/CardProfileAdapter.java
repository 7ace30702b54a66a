/*
 * Turns a ProfileSource into boolean flags that record which parts of a card profile are present,
 * captured once in the constructor and read through getters. clearAlternate is the only change
 * allowed after construction. A static factory wraps a u406 and an UpgradeCrypto into a
 * CardProfile. A package-level helper packs the ICC key components and encrypts them, and
 * ContactlessDataAdapter calls it on every key request.
 */
package profile.adapter;

import profile.IccKeyComponents;

import com.sylatix.upgrade.e.b.u406;

import java.security.GeneralSecurityException;

import config.ProfileSettings;
import config.ProfileSource;

import app.payment.card2.CardProfile;

import keys.IccPrivateKeyCrt;

import app.payment.crypto.UpgradeCrypto;

import app.codec4.ByteSeq;

public final class CardProfileAdapter
{
    private boolean hasContactless;
    private boolean transactionIdRequired;
    private boolean firstOption;
    private boolean secondOption;
    private boolean hasDsrp;
    private boolean hasAlternate;
    private boolean thirdOption;
    private boolean fourthOption;
    private boolean transitSupported;

    /**
     * If settings are present, hasContactless is set and five settings flags are copied; otherwise
     * all six stay false. getOptions() is dereferenced without a check, so a source without
     * options throws NullPointerException here.
     */
    public CardProfileAdapter(ProfileSource profileSource)
    {
        if (profileSource.getSettings() != null)
        {
            ProfileSettings igiSettings = profileSource.getSettings();
            hasContactless = true;
            firstOption = igiSettings.getFirstOption();
            secondOption = igiSettings.getSecondOption();
            thirdOption = igiSettings.getThirdOption();
            transitSupported = igiSettings.isTransitSupported();
            fourthOption = igiSettings.getFourthOption();
        }
        if (profileSource.getDsrp() != null)
        {
            hasDsrp = true;
        }
        if (profileSource.getAlternate() != null)
        {
            hasAlternate = true;
        }
        transactionIdRequired = profileSource.getOptions().isTransactionIdRequired();
    }

    public static CardProfile createWalletProfile(u406 cardProfileParser, UpgradeCrypto upgradeCrypto)
    {
        return new WalletProfileAdapter(cardProfileParser, upgradeCrypto);
    }

    /**
     * Joins U, P, Q, Dp and Dq in that fixed order into one buffer and encrypts the whole buffer
     * with the local DEK key, so anything that splits the result must expect this order. A
     * GeneralSecurityException is not passed on; a fallback IccPrivateKeyCrt built from
     * ByteSeq.of("") is returned instead.
     */
    static IccPrivateKeyCrt encryptDigitizedKeys(IccKeyComponents iccKeyComponents, UpgradeCrypto upgradeCrypto)
    {
        ByteSeq data = ByteSeq.wrap(iccKeyComponents.getU());
        data.append(ByteSeq.wrap(iccKeyComponents.getP()));
        data.append(ByteSeq.wrap(iccKeyComponents.getQ()));
        data.append(ByteSeq.wrap(iccKeyComponents.getDp()));
        data.append(ByteSeq.wrap(iccKeyComponents.getDq()));

        try
        {
            return upgradeCrypto.encryptDataUsingLocalDekKey(data.toByteArray());
        } catch (GeneralSecurityException e)
        {
            return new IccPrivateKeyCrt(ByteSeq.of("").toByteArray());
        }
    }

    /**
     * Once this is cleared, isAlternate returns false even if the source held alternate data.
     */
    public final void clearAlternate()
    {
        hasAlternate = false;
    }

    public final boolean isTransitSupported()
    {
        return transitSupported;
    }

    public final boolean isThirdOption()
    {
        return thirdOption;
    }

    public final boolean isDsrp()
    {
        return hasDsrp;
    }

    public final boolean isAlternate()
    {
        return hasAlternate;
    }

    public final boolean isFirstOption()
    {
        return firstOption;
    }

    public final boolean isSecondOption()
    {
        return secondOption;
    }

    public final boolean isContactless()
    {
        return hasContactless;
    }

    public final boolean isFourthOption()
    {
        return fourthOption;
    }

    public final boolean isTransactionIdRequired2()
    {
        return transactionIdRequired;
    }
}
