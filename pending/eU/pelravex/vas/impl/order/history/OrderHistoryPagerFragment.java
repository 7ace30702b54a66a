/*
 * Turns a MonthList of month Calendars into tabs, one page per month. initFragment subscribes this
 * fragment to the order source through OrdersDataSources.observeFlag, and results arrive in
 * onResult, where they are sorted and replace the tab items. The callback returned by that call is
 * kept to push a Boolean flag back: true on refresh, false from hideProgress. Page fragments come
 * from the subclass's createPageFragment, and page titles come from the adapter's date format.
 */
package eu.pelravex.vas.impl.order.history;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.android.resource.MessageIds;
import app.collections3.CollectionFunctions;
import app.comparators.ComparatorUtils;
import com.dorrebex.android.base.interfaces.ValueAction;
import eu.pelravex.vas.impl.ScrollableTabsFragment;
import eu.pelravex.vas.order3.MonthList;
import eu.pelravex.vas.order3.OrdersDataSources;
import operation.binding.ResultListener;
import tabs.TabAdapter;
import dates.DateComparator;
import dates.DateFormats;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public abstract class OrderHistoryPagerFragment
  extends ScrollableTabsFragment<Calendar>
  implements ResultListener<MonthList>
{
  private ValueAction<? super Boolean> refreshCallback;
  
  // Months sorted newest first, with a null entry kept at the end.
  private List<Calendar> extractDates(MonthList paramMonthList)
  {
    return (List)CollectionFunctions.sortedCopy(ComparatorUtils.reversed(ComparatorUtils.nullsLast(DateComparator.instance()))).apply(paramMonthList.getData());
  }
  
  @Override
  protected void initFragment(Bundle paramBundle)
  {
    super.initFragment(paramBundle);
    refreshCallback = OrdersDataSources.observeFlag(getContentOperationFactoryRef(), getOrderSource(), this);
  }
  
  @Override
  protected TabAdapter<Calendar> createTabAdapter(FragmentManager paramFragmentManager)
  {
    return new DatePagerAdapter(paramFragmentManager);
  }
  
  @Override
  public CharSequence getTabsTitle()
  {
    return getString(MessageIds.ordersTabsTitle);
  }
  
  protected abstract Fragment createPageFragment(Calendar paramCalendar);
  
  @Override
  public void onResult(MonthList paramMonthList)
  {
    setItems(extractDates(paramMonthList));
  }
  
  protected DatePagerAdapter getPagerAdapter()
  {
    return (DatePagerAdapter)super.getTabAdapter();
  }
  
  /**
   * Must run after initFragment, since refreshCallback is assigned only there.
   */
  protected void hideProgress()
  {
    refreshCallback.execute(Boolean.valueOf(false));
  }
  
  /**
   * Called by the list activity when the details screen reports a changed order. It rebuilds the
   * tabs first, then sends true through the callback returned by observeFlag.
   */
  protected void refreshOrders()
  {
    initTabs();
    refreshCallback.execute(Boolean.valueOf(true));
  }
  
  private class DatePagerAdapter
    extends TabAdapter<Calendar>
  {
    /**
     * Each adapter gets its own SimpleDateFormat instance from DateFormats.create.
     */
    private SimpleDateFormat dateFormat = DateFormats.create();
    
    public DatePagerAdapter(FragmentManager paramFragmentManager)
    {
      super(paramFragmentManager);
    }
    
    @Override
    public Fragment getItem(int paramInt)
    {
      // Positions index the items last passed to setItems, so each page is built from that month's
      // Calendar. A null entry is passed on unchanged.
      return OrderHistoryPagerFragment.this.createPageFragment((Calendar)getItems().get(paramInt));
    }
    
    @Override
    public CharSequence getPageTitle(int paramInt)
    {
      Calendar localCalendar = (Calendar)getItems().get(paramInt);
      // A null month gets the noDateTitle string, since formatting would need getTime on it.
      if (localCalendar == null) {
        return OrderHistoryPagerFragment.this.getString(MessageIds.noDateTitle);
      }
      return dateFormat.format(localCalendar.getTime()).toUpperCase();
    }
  }
}
