/*
 * Maps each upgrade case of ApduInstruction to a newly created DatabaseUpgrader, logging the case
 * first; upgraders whose constructors take it receive the Callback given to this factory.
 */
package database.upgrade;

import com.sylatix.upgrade.util.model.ApduInstruction;
import com.sylatix.upgrade.util.model.SdkSeries;

import keystore.Callback;
import log.mpsdk.Logger2;

/**
 * Upgrade factory returning upgrade processor related to given upgrade instruction.
 */
final class UpgradeFactory {
    private final Callback store;
    private final Logger2 log = Logger2.getInstance("DATABASE UPGRADE");

    UpgradeFactory(Callback store) {
        this.store = store;
    }

    final DatabaseUpgrader createUpgrade(ApduInstruction key_any) {
        log.log("Upgrade Case : " + key_any);
        switch (key_any) {
            case UPGRADE_IMEI_TO_ANDROID_ID:
                return new com.sylatix.upgrade.ImeiToAndroidIdUpgrader(store);
            case UPGRADE_TRANSACTION_LOG:
                return new KeyRecordMigration();
            // Both separate-module cases build the same class, differing only in the SdkSeries
            // value passed.
            case UPGRADE_SEPARATE_MODULE_FOR_ONE_ZERO_SERIES:
                return new com.sylatix.upgrade.CardDatabaseMigrator(SdkSeries.ONE_ZERO_SERIES, store);
            case UPGRADE_SEPARATE_MODULE_FOR_ONE_ONE_SERIES:
                return new com.sylatix.upgrade.CardDatabaseMigrator(SdkSeries.ONE_ONE_SERIES, store);
            case UPGRADE_TWO_ZERO_STRUCTURE:
                return new com.sylatix.upgrade.CardDatabaseUpgrader(store);
            case UPGRADE_TWO_TWO_WITH_TAMPER_DETECTION:
                return new com.sylatix.upgrade.DbMigrator(store);
            case UPGRADE_TWO_THREE_ONE:
                return new AccountTransaction2();
            // Any other ApduInstruction value fails here with its name in the message; a null
            // argument is logged and then throws NullPointerException at the switch.
            default:
                throw new UnsupportedOperationException("unable to upgrade database from unknown version " + key_any);
        }
    }
}
