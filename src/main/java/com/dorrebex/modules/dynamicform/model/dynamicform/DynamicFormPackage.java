/*
 * Collects three tables that arrive together under one XML root: form parameters, form elements
 * and additional data. Each table is built empty with the name it is read from, and its rows are R
 * entries. The getters hand back the table objects themselves. Parameters and elements both carry
 * a code field, but nothing here links them.
 */
package com.dorrebex.modules.dynamicform.model.dynamicform;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "DF", strict = false)
public class DynamicFormPackage extends BankingPackage {

    public static final String NAME = "DF";

    public static final String DYNAMIC_FORM_PARAMETER_TABLE_NAME = "PRM";

    public static final String DYNAMIC_FORM_ELEMENT_TABLE_NAME = "ELM";

    public static final String DYNAMIC_FORM_ADDITIONAL_DATA_TABLE_NAME = "DFD";

    /**
     * Table names are also the XML list element names, so renaming a constant changes what is
     * parsed.
     */
    @ElementList(entry = "R", name = DynamicFormPackage.DYNAMIC_FORM_PARAMETER_TABLE_NAME, required = false)
    TableImpl<DynamicFormParameter> dynamicFormParameterTable = new TableImpl<>(
            DynamicFormPackage.DYNAMIC_FORM_PARAMETER_TABLE_NAME);

    /**
     * The getter for this field is getDynamicFormElementTable, so callers use that name rather
     * than the field's.
     */
    @ElementList(entry = "R", name = DynamicFormPackage.DYNAMIC_FORM_ELEMENT_TABLE_NAME, required = false)
    TableImpl<DynamicFormElement> dynamicFormElementWithParamsTable = new TableImpl<>(
            DynamicFormPackage.DYNAMIC_FORM_ELEMENT_TABLE_NAME);

    @ElementList(entry = "R", name = DynamicFormPackage.DYNAMIC_FORM_ADDITIONAL_DATA_TABLE_NAME, required = false)
    TableImpl<DynamicFormAdditionalData> dynamicFormAdditionalDataTable = new TableImpl<>(
            DynamicFormPackage.DYNAMIC_FORM_ADDITIONAL_DATA_TABLE_NAME);

    public DynamicFormPackage() {
        super(NAME);
    }

    public TableImpl<DynamicFormParameter> getDynamicFormParameterTable() {
        return this.dynamicFormParameterTable;
    }

    public TableImpl<DynamicFormElement> getDynamicFormElementTable() {
        return this.dynamicFormElementWithParamsTable;
    }

    public TableImpl<DynamicFormAdditionalData> getDynamicFormAdditionalDataTable() {
        return this.dynamicFormAdditionalDataTable;
    }
}
