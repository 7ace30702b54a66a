/*
 * XML package named FP that holds two tables: wallet totals under FPI and value changes under FPC.
 * Both tables are created empty in the constructor, and each getter returns the same table
 * instance every time it is called.
 */
package com.dorrebex.modules.wallet.model;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "FP", strict = false)
public class WalletSummaryPackage
    extends BankingPackage
{
    public static final String NAME = "FP";
    public static final String WALLET_INFO_TABLE_NAME = "FPI";
    public static final String WALLET_VALUE_CHANGE_TABLE_NAME = "FPC";
    /**
     * Rows inside FPI are R elements, each read as a WalletInfo.
     */
    @ElementList(entry = "R", name = "FPI", required = false)
    TableImpl<WalletInfo> walletInfoTable;
    /**
     * FPC uses the same R entry name but a different row type. Each entry list is told apart by
     * its element name, not by the entry name.
     */
    @ElementList(entry = "R", name = "FPC", required = false)
    TableImpl<WalletValueChange> walletValueChangeTable;

    public WalletSummaryPackage() {
        super(NAME);
        this.walletInfoTable = new TableImpl<WalletInfo>(WALLET_INFO_TABLE_NAME);
        this.walletValueChangeTable = new TableImpl<WalletValueChange>(WALLET_VALUE_CHANGE_TABLE_NAME);
    }

    public TableImpl<WalletInfo> getWalletInfoTable() {
        return this.walletInfoTable;
    }

    public TableImpl<WalletValueChange> getWalletValueChangeTable() {
        return this.walletValueChangeTable;
    }

}
