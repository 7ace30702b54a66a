/*
 * XML package named VC that holds one table of credential rows under the element VCT.
 */
package com.dorrebex.modules.vas.model.login;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "VC", strict = false)
public class VASLoginCredentialPackage
    extends BankingPackage
{
    public static final String NAME = "VC";
    public static final String V_A_S_LOGIN_CREDENTIAL_TABLE_NAME = "VCT";
    /**
     * Each row appears as an R element inside VCT and is read as one VASLoginCredential.
     */
    @ElementList(entry = "R", name = "VCT", required = false)
    TableImpl<VASLoginCredential> vASLoginCredentialTable;

    public VASLoginCredentialPackage() {
        super(NAME);
        // The table is created in the constructor, so a new package already holds a table named
        // VCT before any XML is read.
        this.vASLoginCredentialTable = new TableImpl<VASLoginCredential>(V_A_S_LOGIN_CREDENTIAL_TABLE_NAME);
    }

    public TableImpl<VASLoginCredential> getVASLoginCredentialTable() {
        return this.vASLoginCredentialTable;
    }

}
