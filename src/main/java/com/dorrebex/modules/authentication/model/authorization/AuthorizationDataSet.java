/*
 * Groups authorization rows and their option rows into one data set whose name, NAME, is also its
 * XML root element name. Each table is a list of R entries inside its own element and may be
 * absent. Both tables are created at construction under the table-name constants.
 */
package com.dorrebex.modules.authentication.model.authorization;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = AuthorizationDataSet.NAME, strict = false)
public class AuthorizationDataSet extends DataSet {
    public static final String NAME = "AT";
    public static final String AUTHORIZATION_TABLE_NAME = "AUT";
    public static final String AUTHORIZATION_OPTIONS_TABLE_NAME = "AAT";

    /**
     * Rows of this table become Authorization objects. The option rows in the sibling table are
     * read separately.
     */
    @ElementList(entry = "R", name = AUTHORIZATION_TABLE_NAME, required = false)
    TableImpl<Authorization> authorizationTable = new TableImpl<Authorization>(AUTHORIZATION_TABLE_NAME);

    @ElementList(entry = "R", name = AUTHORIZATION_OPTIONS_TABLE_NAME, required = false)
    TableImpl<AuthorizationOptions> authorizationOptionsTable = new TableImpl<AuthorizationOptions>(AUTHORIZATION_OPTIONS_TABLE_NAME);

    /**
     * Passing NAME to DataSet keeps the set's name equal to its root element name.
     */
    public AuthorizationDataSet() {
        super(NAME);
    }

    public TableImpl<Authorization> getAuthorizationTable() {
        return authorizationTable;
    }

    public TableImpl<AuthorizationOptions> getAuthorizationOptionsTable() {
        return authorizationOptionsTable;
    }
}
