/*
 * On fragment creation, adds the about-partner and terms entries and then the default articles
 * navigation, which subclasses can replace by overriding initDefaultNavigation.
 */
package eu.pelravex.vas.impl;

import android.os.Bundle;

import eu.pelravex.vas.actions.AboutPartnerMenu;
import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.article2.ArticlesNavigation;
import eu.pelravex.vas.terms2.TermsMenu;

public abstract class ConfiguredActivity extends BaseNavigationActivity {
    protected void initDefaultNavigation() {
        ArticlesNavigation.showArticles(this, false);
    }

    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        super.onFragmentCreate(savedInstanceState);
        AboutPartnerMenu.showAboutPartner(this);
        TermsMenu.sendTerms(this);
        this.initDefaultNavigation();
    }
}
