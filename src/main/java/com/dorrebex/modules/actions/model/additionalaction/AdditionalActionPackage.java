/*
 * Groups two tables read from one XML package element: one of AdditionalAction rows and one of
 * AdditionalActionDefinition rows. Each list element holds its rows as R entries.
 */
package com.dorrebex.modules.actions.model.additionalaction;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = AdditionalActionPackage.NAME, strict = false)
public class AdditionalActionPackage extends BankingPackage {

	public static final String NAME = "VA";

	public static final String ADDITIONAL_ACTION_TABLE_NAME = "VAA";
	public static final String ADDITIONAL_ACTION_DEFINITION_TABLE_NAME = "VAF";

	/**
	 * This table field is public and can be reached without the getter, while the definition table
	 * below is visible only within the package.
	 */
	@ElementList(entry = "R", name = ADDITIONAL_ACTION_TABLE_NAME, required = false)
	public TableImpl<AdditionalAction> additionalActionTable;

	@ElementList(entry = "R", name = ADDITIONAL_ACTION_DEFINITION_TABLE_NAME, required = false)
	TableImpl<AdditionalActionDefinition> additionalActionDefinitionTable;

	/**
	 * Both tables are created empty first, so either one stays non-null when its element is
	 * missing from the XML.
	 */
	public AdditionalActionPackage() {
		super(NAME);
		additionalActionTable = new TableImpl<>(ADDITIONAL_ACTION_TABLE_NAME);
		additionalActionDefinitionTable = new TableImpl<>(ADDITIONAL_ACTION_DEFINITION_TABLE_NAME);
	}

	public TableImpl<AdditionalAction> getAdditionalActionTable() {
		return additionalActionTable;
	}

	public TableImpl<AdditionalActionDefinition> getAdditionalActionDefinitionTable() {
		return additionalActionDefinitionTable;
	}
}
