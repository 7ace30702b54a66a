package app.tutorial;

import app.adapter2.ItemPagerAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import es.landatec.apps.domain.domain_objects.pull_offers.TutorialPage;
import es.landatec.apps.mobile.features.shared.pull_offer.container.tutorial_action.GartaZaTutorialActionPagePresenter;

import java.util.List;

/**
 * Adapter for presenting Tutorial pages.
 * Creates the page fragment for every index provided.
 */
public class TutorialPagerAdapter extends ItemPagerAdapter<TutorialPage> {
    /**
     * Creates objects PagerAdapter.
     *
     * @param list     tutorial pages.
     * @param fManager fragment manager.
     */
    public TutorialPagerAdapter(List<TutorialPage> list, final FragmentManager fManager) {
        super(list, fManager);
    }

    @Override
    public Fragment getItem(int index) {
        // Only the index is passed to the page fragment; the TutorialPage at that index in the
        // adapter list is not handed over here.
        return GartaZaTutorialActionPagePresenter.newInstance(index);
    }
}
