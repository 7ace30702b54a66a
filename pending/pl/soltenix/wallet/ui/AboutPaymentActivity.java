/*
 * Shows a swipeable series of info slides about payments, with an up button in the toolbar.
 * onCreate builds the slide list first, then binds a page indicator to the ViewPager and gives the
 * pager an adapter that creates one SlideFragment per slide on demand. Slide fragments report back
 * through the listener methods, and a close request or the up button finishes the activity.
 */
package pl.soltenix.wallet.ui;

import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import pl.soltenix.wallet.ui.view.ViewPagerIndicator;

import unnamed.Slide;

public class AboutPaymentActivity extends AppCompatActivity implements SlideFragment.OnFragmentInteractionListener {

    private List<Slide> slides;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_payment);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The layout may give no action bar; the up-button setup is then skipped.
        if (actionBar!=null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDefaultDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Must run before the adapter is built, since the adapter receives this list.
        loadSlides();
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        ViewPagerIndicator pagerIndicator = (ViewPagerIndicator)findViewById(R.id.pagerIndicator);
        pagerIndicator.setViewPager(viewPager);

        ScreenSlidePagerAdapter adapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), slides);
        viewPager.setAdapter(adapter);


        // The title is set only on first creation, not when the activity is recreated from saved
        // state.
        if (savedInstanceState == null) {
            super.setTitle(getString(R.string.ewallet_aboutpayment_title));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no items; returning true still lets the menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = false;
        // The up arrow closes this screen rather than opening a parent; any other item goes to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            retValue = true;
        } else {
            retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }

    @Override
    public void onSlideLinkClicked(Uri uri) {

    }

    @Override
    public void onSlideCloseRequested() {
        finish();
    }

    /**
     * Builds a new list each time, so calling it again replaces the previous slides rather than
     * appending to them.
     */
    private void loadSlides()
    {
        slides = new ArrayList<>();

        slides.add(new Slide(1,
                getString(R.string.ewallet_aboutpayment_title), getString(R.string.ewallet_aboutpayment_sectionTitle1), getString(R.string.ewallet_aboutpayment_text1),
                R.drawable.hce_o_platnosci));
        slides.add(new Slide(2,
                getString(R.string.ewallet_aboutpayment_title), getString(R.string.ewallet_aboutpayment_sectionTitle2), getString(R.string.ewallet_aboutpayment_text2),
                R.drawable.hce_o_platnosci2));
        slides.add(new Slide(3,
                getString(R.string.ewallet_aboutpayment_title), getString(R.string.ewallet_aboutpayment_sectionTitle3), getString(R.string.ewallet_aboutpayment_text3),
                R.drawable.hce_o_platnosci));
        slides.add(new Slide(4,
                getString(R.string.ewallet_aboutpayment_title), getString(R.string.ewallet_aboutpayment_sectionTitle4), getString(R.string.ewallet_aboutpayment_text4),
                R.drawable.hce_o_platnosci5));
        // Slides 5 and 6 share the security title and section title and differ only in their body
        // text.
        slides.add(new Slide(5,
                getString(R.string.ewallet_aboutpayment_security_title), getString(R.string.ewallet_aboutpayment_security_sectonTitle1), getString(R.string.ewallet_aboutpayment_security_text1),
                R.drawable.hce_o_platnosci6));
        slides.add(new Slide(6,
                getString(R.string.ewallet_aboutpayment_security_title), getString(R.string.ewallet_aboutpayment_security_sectonTitle1), getString(R.string.ewallet_aboutpayment_security_text2),
                R.drawable.hce_o_platnosci6));
        // Slide 7 returns to the payment title; the numbers 1 to 7 follow list order, which is
        // also pager order.
        slides.add(new Slide(7,
                getString(R.string.ewallet_aboutpayment_title), getString(R.string.ewallet_aboutpayment_sectionTitle6), getString(R.string.ewallet_aboutpayment_text6),
                R.drawable.hce_o_platnosci8));

    }

    /**
     * Adapter obsługujący slidy.
     */
    static class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The same list object the activity built; getCount and getItem read it directly.
         */
        List<Slide> slides;

        public ScreenSlidePagerAdapter(FragmentManager fm, List<Slide> slides) {
            super(fm);
            this.slides = slides;
        }

        @Override
        public Fragment getItem(int position) {
            // Called by the pager for positions 0 to getCount()-1; a state pager may drop
            // fragments for distant pages and request them again later.
            SlideFragment slide = SlideFragment.newInstance(slides.get(position));
            return slide;
        }

        @Override
        public int getCount() {
            return slides.size();
        }
    }

}
