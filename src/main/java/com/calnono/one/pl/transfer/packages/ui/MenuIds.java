package com.calnono.one.pl.transfer.packages.ui;

/**
 * Resource ids (menus) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class MenuIds {
    public static int menu_packages_transactions_edit = com.calnono.one.pl.app.R.menu.menu_packages_transactions_edit;
}
