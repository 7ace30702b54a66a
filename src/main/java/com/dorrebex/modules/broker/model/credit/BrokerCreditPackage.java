/*
 * Root container that deserializes a list of BrokerCredit rows. The root element is named by NAME,
 * which the constructor also passes to BankingPackage, and the rows sit under a BED wrapper
 * element with one R entry per row.
 */
package com.dorrebex.modules.broker.model.credit;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = BrokerCreditPackage.NAME, strict = false)
public class BrokerCreditPackage extends BankingPackage {

    public static final String NAME = "BE";
    public static final String BROKER_CREDIT_TABLE_NAME = "BED";

    public BrokerCreditPackage() {
        super(NAME);
    }

    /**
     * The initializer builds the table before parsing runs, so when the optional BED element is
     * missing the getter still returns this table rather than null.
     */
    @ElementList(entry = "R", name = BROKER_CREDIT_TABLE_NAME, required = false)
    TableImpl<BrokerCredit> brokerCreditTable = new TableImpl<BrokerCredit>(BROKER_CREDIT_TABLE_NAME);

    public TableImpl<BrokerCredit> getBrokerCreditTable() {
        return brokerCreditTable;
    }
}
