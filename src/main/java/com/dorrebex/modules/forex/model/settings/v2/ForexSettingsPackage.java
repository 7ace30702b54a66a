/*
 * Bundles four tables into one package named by NAME: pair parameters, forex parameters, module
 * settings and tenors. Simple XML fills each table from a list element named by its constant, and
 * each "R" entry becomes one row object. A missing list is allowed. Each field is created as a
 * TableImpl with the same name as its list element, so every getter returns a table object, even
 * before parsing.
 */
package com.dorrebex.modules.forex.model.settings.v2;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = ForexSettingsPackage.NAME, strict = false)
public class ForexSettingsPackage extends BankingPackage {

    public static final String NAME = "FS";

    public static final String FOREX_PAIR_PARAMS_TABLE_NAME = "FPP";

    public static final String FOREX_PARAMS_TABLE_NAME = "FPC";

    public static final String FOREX_MODULE_SETTINGS_TABLE_NAME = "FSI";

    public static final String FOREX_TENOR_TABLE_NAME = "FPT";

    /**
     * The TableImpl name and the ElementList name come from the same constant. This keeps each
     * table's own name identical to the XML list it is read from.
     */
    @ElementList(name = FOREX_PAIR_PARAMS_TABLE_NAME, entry = "R", required = false)
    TableImpl<ForexPairParams> forexPairParamsTable = new TableImpl<ForexPairParams>(FOREX_PAIR_PARAMS_TABLE_NAME);

    @ElementList(name = FOREX_PARAMS_TABLE_NAME, entry = "R", required = false)
    TableImpl<ForexParams> forexParamsTable = new TableImpl<ForexParams>(FOREX_PARAMS_TABLE_NAME);

    @ElementList(name = FOREX_MODULE_SETTINGS_TABLE_NAME, entry = "R", required = false)
    TableImpl<ForexModuleSettings> forexModuleSettingsTable = new TableImpl<ForexModuleSettings>(
	    FOREX_MODULE_SETTINGS_TABLE_NAME);

    @ElementList(name = FOREX_TENOR_TABLE_NAME, entry = "R", required = false)
    TableImpl<ForexTenor> forexTenorTable = new TableImpl<ForexTenor>(FOREX_TENOR_TABLE_NAME);
    
    public ForexSettingsPackage() {
	super(NAME);
    }

    /**
     * @return the forexModuleSettingsTable
     */
    public TableImpl<ForexModuleSettings> getForexModuleSettingsTable() {
	return forexModuleSettingsTable;
    }

    /**
     * @return the forexParamsTable
     */
    public TableImpl<ForexParams> getForexParamsTable() {
	return forexParamsTable;
    }

    /**
     * @return the forexPairParamsTable
     */
    public TableImpl<ForexPairParams> getForexPairParamsTable() {
	return forexPairParamsTable;
    }
    
    public TableImpl<ForexTenor> getForexTenorTable() {
    return forexTenorTable;
    }
}
