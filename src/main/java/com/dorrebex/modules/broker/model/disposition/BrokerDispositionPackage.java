/*
 * Root container named by NAME that parses BrokerDisposition rows. They sit under a BDT wrapper
 * element with one R entry each, and the constructor hands NAME to BankingPackage.
 */
package com.dorrebex.modules.broker.model.disposition;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = BrokerDispositionPackage.NAME, strict = false)
public class BrokerDispositionPackage extends BankingPackage {

    public static final String NAME = "BD";
    public static final String BROKER_DISPOSITION_TABLE_NAME = "BDT";

    public BrokerDispositionPackage() {
        super(NAME);
    }

    /**
     * The table is created here with the same BDT name as the annotation, so the getter returns it
     * even when the optional element is absent.
     */
    @ElementList(entry = "R", name = BROKER_DISPOSITION_TABLE_NAME, required = false)
    TableImpl<BrokerDisposition> brokerDispositionTable = new TableImpl<BrokerDisposition>(BROKER_DISPOSITION_TABLE_NAME);

    public TableImpl<BrokerDisposition> getBrokerDispositionTable() {
        return brokerDispositionTable;
    }
}
