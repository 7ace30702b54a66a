/*
 * Chooses and runs a fixed sequence of database upgrade steps for a stored version value.
 * configure must be called first to supply the database, context, StorageCrypto and Callback.
 * upgrade then builds an UpgradeFactory from the Callback, asks it for each step by
 * ApduInstruction and calls that step's upgrade with the configured database, context and
 * StorageCrypto. Steps run one after another in the order written, so each sees the database as
 * the previous one left it, and an exception from a step stops the rest.
 */
package database.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.payment.crypto.StorageCrypto;
import com.sylatix.upgrade.util.model.ApduInstruction;
import keystore.Callback;
import log.mpsdk.Logger2;

/**
 * The Database Upgrade Controller. Handle and Control all upgrade actions of the Database.
 */
public final class DatabaseUpgradeManager {
    /**
     * All four stay null until configure runs; nothing here checks them, so they reach the factory
     * and the steps exactly as given.
     */
    private SQLiteDatabase database;
    private Context context;
    private StorageCrypto callback;
    private final Logger2 log = Logger2.getInstance("DATABASE UPGRADE");
    private Callback store;

    /**
     * Only stores references, so calling it again points later upgrade calls at the new objects.
     */
    public void configure(SQLiteDatabase db, Context c, StorageCrypto s, Callback st) {
        this.database = db;
        this.context = c;
        this.callback = s;
        this.store = st;
    }
    /**
     * Upgrade the Database until the current Version
     *
     * @param cartOperationQueueId - the int, which defines wich Version it has to upgrade
     */
    public final void upgrade(final int cartOperationQueueId) {
        // A new factory on every call, built with whatever Callback configure stored.
        final UpgradeFactory upgradeFactory = new UpgradeFactory(store);
        // Branches are tested top to bottom and at most one runs; 2 and 65541 put the
        // IMEI-to-Android-ID step ahead of the four steps in runModules, while 3 and 65542 run
        // those four alone.
        if (cartOperationQueueId == 2 || cartOperationQueueId == 65541) {
            log.log("Upgrade from all versions");
            DatabaseUpgrader migrator1 = upgradeFactory.createUpgrade(ApduInstruction.UPGRADE_IMEI_TO_ANDROID_ID);
            migrator1.upgrade(database, context, callback);
            runModules(upgradeFactory, database);
        } else if (cartOperationQueueId == 3 || cartOperationQueueId == 65542) {
            log.log("Upgrade from TransactionLogAndSeparateModuleVersion");
            runModules(upgradeFactory, database);
        } else if (cartOperationQueueId == 2 || cartOperationQueueId == 65541 || cartOperationQueueId == 3 || cartOperationQueueId == 65542 || cartOperationQueueId < 65792) {
            log.log("Upgrade from OneZeroSeries");
            DatabaseUpgrader migrator2 = upgradeFactory.createUpgrade(ApduInstruction.UPGRADE_SEPARATE_MODULE_FOR_ONE_ZERO_SERIES);
            migrator2.upgrade(database, context, callback);
            DatabaseUpgrader migrator3 = upgradeFactory.createUpgrade(ApduInstruction.UPGRADE_TWO_ZERO_STRUCTURE);
            migrator3.upgrade(database, context, callback);
            DatabaseUpgrader migrator4 = upgradeFactory.createUpgrade(ApduInstruction.UPGRADE_TWO_TWO_WITH_TAMPER_DETECTION);
            migrator4.upgrade(database, context, callback);
        } else if ((cartOperationQueueId >= 65792 && cartOperationQueueId < 66048) || (cartOperationQueueId >= 66048 && cartOperationQueueId < 66304)) {
            log.log("Upgrade from OneOneSeries or OneTwoSeries");
            DatabaseUpgrader migrator5 = upgradeFactory.createUpgrade(ApduInstruction.UPGRADE_SEPARATE_MODULE_FOR_ONE_ONE_SERIES);
            migrator5.upgrade(database, context, callback);
            DatabaseUpgrader migrator6 = upgradeFactory.createUpgrade(ApduInstruction.UPGRADE_TWO_ZERO_STRUCTURE);
            migrator6.upgrade(database, context, callback);
            DatabaseUpgrader migrator7 = upgradeFactory.createUpgrade(ApduInstruction.UPGRADE_TWO_TWO_WITH_TAMPER_DETECTION);
            migrator7.upgrade(database, context, callback);
        } else if (cartOperationQueueId >= 66304 && cartOperationQueueId < 131072) {
            log.log("Upgrade from OneThreeSeries");
            DatabaseUpgrader migrator8 = upgradeFactory.createUpgrade(ApduInstruction.UPGRADE_TWO_ZERO_STRUCTURE);
            migrator8.upgrade(database, context, callback);
            DatabaseUpgrader migrator9 = upgradeFactory.createUpgrade(ApduInstruction.UPGRADE_TWO_TWO_WITH_TAMPER_DETECTION);
            migrator9.upgrade(database, context, callback);
        } else if (cartOperationQueueId >= 131072 && cartOperationQueueId < 131328) {
            log.log("Upgrade from OneTwoSeries");
            DatabaseUpgrader migrator10 = upgradeFactory.createUpgrade(ApduInstruction.UPGRADE_TWO_TWO_WITH_TAMPER_DETECTION);
            migrator10.upgrade(database, context, callback);
        } else if ((cartOperationQueueId >= 131584 && cartOperationQueueId < 131840) || cartOperationQueueId == 131840) {
            log.log("Upgrade from TwoTwoZeroOrTwoThreeOne");
            DatabaseUpgrader migrator11 = upgradeFactory.createUpgrade(ApduInstruction.UPGRADE_TWO_THREE_ONE);
            migrator11.upgrade(database, context, callback);
        }

    }

    /**
     * Runs the transaction log, separate module, 2.0 structure and tamper detection upgrades in order.
     *
     * @param upgradeFactory - creates the upgrade for each step
     * @param database - the database to upgrade
     */
    private void runModules(final UpgradeFactory upgradeFactory, final SQLiteDatabase database) {
        // Same order as the branch for values below 65792, except that the transaction log step
        // comes first; the database parameter is the field that upgrade passes in.
        DatabaseUpgrader migrator2 = upgradeFactory.createUpgrade(ApduInstruction.UPGRADE_TRANSACTION_LOG);
        migrator2.upgrade(database, context, callback);
        DatabaseUpgrader migrator3 = upgradeFactory.createUpgrade(ApduInstruction.UPGRADE_SEPARATE_MODULE_FOR_ONE_ZERO_SERIES);
        migrator3.upgrade(database, context, callback);
        DatabaseUpgrader migrator4 = upgradeFactory.createUpgrade(ApduInstruction.UPGRADE_TWO_ZERO_STRUCTURE);
        migrator4.upgrade(database, context, callback);
        DatabaseUpgrader migrator5 = upgradeFactory.createUpgrade(ApduInstruction.UPGRADE_TWO_TWO_WITH_TAMPER_DETECTION);
        migrator5.upgrade(database, context, callback);
    }


}
