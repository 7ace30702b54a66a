/*
 * Wraps a list of LoginImage rows in an XML root named LI; the list element is LID and each row
 * inside it is an R element.
 */
package com.dorrebex.modules.login.model.image;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = LoginImagePackage.NAME, strict = false)
public class LoginImagePackage extends BankingPackage {

	/**
	 * Shared by the root annotation and the superclass constructor, so both always carry the same
	 * name.
	 */
	public static final String NAME = "LI";

	public static final String LOGIN_IMAGE_TABLE_NAME = "LID";

	@ElementList(entry = "R", name = LOGIN_IMAGE_TABLE_NAME, required = false)
	TableImpl<LoginImage> loginImageTable = new TableImpl<LoginImage>(LOGIN_IMAGE_TABLE_NAME);

	public LoginImagePackage() {
		super(NAME);
	}

	public TableImpl<LoginImage> getLoginImageTable() {
		return loginImageTable;
	}

}
