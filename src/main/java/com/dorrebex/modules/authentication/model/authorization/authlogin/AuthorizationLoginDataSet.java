/*
 * Wraps a single table of AuthorizationLogin rows in a data set named by NAME, which is also its
 * XML root element name. Rows are read as R entries under the table element, and that element may
 * be missing from the input.
 */
package com.dorrebex.modules.authentication.model.authorization.authlogin;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = AuthorizationLoginDataSet.NAME, strict = false)
public class AuthorizationLoginDataSet extends DataSet {
    public static final String NAME = "LA";
    public static final String AUTHORIZATION_LOGIN_TABLE_NAME = "LAI";
    @ElementList(entry = "R", name = AUTHORIZATION_LOGIN_TABLE_NAME, required = false)
    TableImpl<AuthorizationLogin> authorizationLoginTable = new TableImpl<AuthorizationLogin>(AUTHORIZATION_LOGIN_TABLE_NAME);

    public AuthorizationLoginDataSet() {
        super(NAME);
    }

    public TableImpl<AuthorizationLogin> getAuthorizationLoginTable() {
        return authorizationLoginTable;
    }

}
