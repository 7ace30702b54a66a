/*
 * Maps the TC element into a BankingPackage carrying one table, TCF, where each R entry becomes a
 * TransactionConfirmation. NAME serves both the root annotation and the super call. The table
 * constant names both the element list and the TableImpl, which keeps XML names and in-memory
 * names equal.
 */
package com.dorrebex.modules.common.model.confirmation;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = TransactionConfirmationPackage.NAME, strict = false)
public class TransactionConfirmationPackage extends BankingPackage {

    public static final String NAME = "TC";

    public static final String TRANSACTION_CONFIRMATION_TABLE_NAME = "TCF";

    public TransactionConfirmationPackage() {
        super(NAME);
    }

    @ElementList(entry = "R", name = TRANSACTION_CONFIRMATION_TABLE_NAME, required = false)
    TableImpl<TransactionConfirmation> transactionConfirmationTable = new TableImpl<TransactionConfirmation>(
            TRANSACTION_CONFIRMATION_TABLE_NAME);

    public TableImpl<TransactionConfirmation> getTransactionConfirmationTable() {
        return transactionConfirmationTable;
    }

}
