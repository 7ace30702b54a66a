/*
 * Root element bundling four tables: Tutorial rows plus PageDescriptor, PackageSummary and Actions
 * rows from other modules. Each table is an optional list element whose entries are R children,
 * and each list is parsed independently, so any subset of them may be present. The parent
 * constructor receives the same name as the root element.
 */
package com.dorrebex.modules.tutorial.model;

import com.dorrebex.modules.actions.model.action.Actions;
import com.dorrebex.modules.common.model.PackageSummary;
import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = TutorialPackage.NAME, strict = false)
public class TutorialPackage extends BankingPackage {
	public static final String NAME = "TU";

	/**
	 * Each constant serves as both a list element name and the name of the table built for it, so
	 * editing one value renames both.
	 */
	public static final String TUTORIAL_TABLE_NAME = "TUI";
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";
	public static final String PACKAGE_SUMMARY_TABLE_NAME = "PSU";
	public static final String ACTIONS_TABLE_NAME = "ACS";

	/**
	 * Tables start empty, so the getters return an empty table, not null, when a list element is
	 * missing.
	 */
	@ElementList(entry = "R", name = TUTORIAL_TABLE_NAME, required = false)
	TableImpl<Tutorial> tutorialTable = new TableImpl<Tutorial>(
			TUTORIAL_TABLE_NAME);

	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(
			PAGE_DESCRIPTOR_TABLE_NAME);

	@ElementList(entry = "R", name = PACKAGE_SUMMARY_TABLE_NAME, required = false)
	TableImpl<PackageSummary> packageSummaryTable = new TableImpl<PackageSummary>(
			PACKAGE_SUMMARY_TABLE_NAME);

	@ElementList(entry = "R", name = ACTIONS_TABLE_NAME, required = false)
	TableImpl<Actions> actionsTable = new TableImpl<Actions>(ACTIONS_TABLE_NAME);

	public TutorialPackage() {
		super(NAME);
	}

	public TableImpl<Tutorial> getTutorialTable() {
		return tutorialTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}

	public TableImpl<PackageSummary> getPackageSummaryTable() {
		return packageSummaryTable;
	}

	public TableImpl<Actions> getActionsTable() {
		return actionsTable;
	}

}
