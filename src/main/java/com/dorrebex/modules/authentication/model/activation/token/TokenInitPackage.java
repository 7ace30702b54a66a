/*
 * BankingPackage rooted at TI; the R entries of its TIT list are read into tokenInitTable, which
 * exists from construction.
 */
package com.dorrebex.modules.authentication.model.activation.token;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "TI", strict = false)
public class TokenInitPackage extends BankingPackage {

	public static final String NAME = "TI";
	public static final String TOKEN_INIT_TABLE_NAME = "TIT";

	/**
	 * The list name and the table name share TOKEN_INIT_TABLE_NAME, which keeps them equal.
	 */
	@ElementList(entry = "R", required = false, name = TOKEN_INIT_TABLE_NAME)
	TableImpl<TokenInit> tokenInitTable = new TableImpl<TokenInit>(TOKEN_INIT_TABLE_NAME);

	public TokenInitPackage() {
		super(NAME);
	}

	/**
	 * Zwraca tabelę z danymi inicjalizacji tokena
	 * 
	 * @return
	 */
	public TableImpl<TokenInit> getTokenInitTable() {
		return tokenInitTable;
	}

}
