package pl.britero.britero24.blik.repository;

import eu.pelravex.model.data.BankingPackage;

import org.simpleframework.xml.Root;

/**
 * Package "BX": a BLIK action the server sends the start menu (handed to its BLIK action handler)
 * and the transaction-await window (its status update). Its content is read by those handlers.
 */
@Root(name = BlikActionPackage.NAME, strict = false)
public class BlikActionPackage extends BankingPackage {

	public static final String NAME = "BX";

	public BlikActionPackage() {
		super(NAME);
	}
}
