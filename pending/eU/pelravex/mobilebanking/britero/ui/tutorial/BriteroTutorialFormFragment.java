/*
 * Shows the tutorial pages in a swipeable pager with a dot indicator and a close button, driven by
 * a TutorialPresenter. setupForm wires these in order: the presenter gets the fragment manager
 * before preparePages builds its pages, and the adapter is set before the indicator attaches to
 * the pager. When a tile is selected, the form records in the DataStore one tutorial id for that
 * tile that was not yet stored. Leaving by back press returns the tile id as the form's result.
 */
package eu.pelravex.mobilebanking.britero.ui.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import com.dorrebex.modules.tutorial.model.Tutorial;
import com.viewpagerindicator.CirclePageIndicator;

import eu.pelravex.base.mobilebanking.ui.base.form.eMobileBankingFormFragment;

import java.util.List;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.TutorialPresenter;
import unnamed.TutorialPageChangeListener;
import unnamed.CloseButtonClickListener;
import unnamed.TutorialIdStore;
import unnamed.AccountNumberList;
import unnamed.DataStore;

public class BriteroTutorialFormFragment extends eMobileBankingFormFragment<TutorialPresenter> {

  private ViewPager viewPager;
  private CirclePageIndicator pageIndicator;
  /**
   * Set in setupForm from formPresenter, and null before that.
   */
  private TutorialPresenter model;

  @Override
  public int getFormCode() {
    return 261;
  }

  protected TutorialPresenter getFormModel() {
    return (TutorialPresenter)formPresenter;
  }

  @Override
  protected void setupForm(boolean afterRestart) throws Exception {
    super.setupForm(afterRestart);
    setTitle(getString(R.string.WHATS_NEW_TITLE));
    model = getFormModel();
    setFormContentView(R.layout.showcase_fragment);

    viewPager = (ViewPager)findFormView(R.id.pager);

    TutorialPageChangeListener onPageChangeListener = new TutorialPageChangeListener(this);

    // The pages are prepared with this manager, so this call must precede preparePages and
    // getPagerAdapter.
    model.setFragmentManager(getFragmentManager());
    model.preparePages();
    viewPager.setAdapter(model.getPagerAdapter());

    pageIndicator = (CirclePageIndicator)findFormView(R.id.indicator);
    pageIndicator.setViewPager(viewPager);
    // With zero or one page, the dots are hidden.
    pageIndicator.setVisibility(model.getPagerAdapter().getCount() > 1 ? View.VISIBLE : View.GONE);
    pageIndicator.setOnPageChangeListener(onPageChangeListener);

    ImageButton b = (ImageButton)findFormView(R.id.close_btn);
    b.setOnClickListener(new CloseButtonClickListener(this));

    String selectedTileObjectId = getPresenter().getSelectedTileObjectId();
    if (selectedTileObjectId != null && selectedTileObjectId.length() > 0) {
      DataStore dataStore = getServiceProvider().getService(DataStore.class);
      List<String> tutorialList = TutorialIdStore.getTutorialIds(dataStore, selectedTileObjectId);
      // store the id of the first tutorial not yet recorded for this tile
      for (Tutorial tutorial: ((TutorialPresenter)getPresenter()).getTutorials()) {
        // The first element of the AccountNumberList built from getObjID serves as the tutorial's
        // stored id.
        String currentTutorialObjectId = new AccountNumberList(tutorial.getObjID()).get(0);
        if (!tutorialList.contains(currentTutorialObjectId)) {
          TutorialIdStore.addTutorialId(dataStore, selectedTileObjectId, currentTutorialObjectId);
          // At most one id is stored per setup. For tutorials A, B and C with A already stored, B
          // is added and C is not.
          break;
        }
      }
    }
  }

  /**
   * Static accessor for the presenter captured in setupForm; it returns null if called earlier.
   */
  public static TutorialPresenter getModel(BriteroTutorialFormFragment fragment) {
    return fragment.model;
  }

  @Override
  protected BasePresenter createPresenter(Bundle savedInstance) {
    // Built from the saved-state bundle so the presenter can resume after recreation.
    TutorialPresenter model = new TutorialPresenter(savedInstance);
    return model;
  }

  public void returnSelectedTile() {
    Intent returnIntent = new Intent();
    returnIntent.putExtra("TILE_ID_KEY", getFormModel().getTileId());
    // Finishes with result code 1000, carrying the tile id under "TILE_ID_KEY".
    finishWithResult(1000, returnIntent);
  }

  @Override
  public boolean handleBackPress() {
    returnSelectedTile();
    return super.handleBackPress();
  }
}
