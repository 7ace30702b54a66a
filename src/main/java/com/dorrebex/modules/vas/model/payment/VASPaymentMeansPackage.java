/*
 * XML package named VP that holds one table of payment-means rows under the element VPA.
 */
package com.dorrebex.modules.vas.model.payment;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "VP", strict = false)
public class VASPaymentMeansPackage
    extends BankingPackage
{
    public static final String NAME = "VP";
    public static final String V_A_S_PAYMENT_MEANS_TABLE_NAME = "VPA";
    /**
     * Each R entry inside VPA becomes one VASPaymentMeans.
     */
    @ElementList(entry = "R", name = "VPA", required = false)
    TableImpl<VASPaymentMeans> vASPaymentMeansTable;

    public VASPaymentMeansPackage() {
        super(NAME);
        // The table exists from construction and is named by the same constant that the element
        // list maps, VPA.
        this.vASPaymentMeansTable = new TableImpl<VASPaymentMeans>(V_A_S_PAYMENT_MEANS_TABLE_NAME);
    }

    public TableImpl<VASPaymentMeans> getVASPaymentMeansTable() {
        return this.vASPaymentMeansTable;
    }

}
