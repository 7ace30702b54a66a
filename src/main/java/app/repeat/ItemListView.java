/*
 * Base class for views that show a list of rows, each with a title, subtitle, value and label.
 * createView inflates the list layout and keeps the ListView. execute then asks the subclass to
 * build ListItem rows from the data and binds them through ItemAdapter. createView must run before
 * execute, because execute takes its context from the stored list.
 */
package app.repeat;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrebex.android.toolkit.view.InflatingViewCreator;
import com.dorrebex.android.toolkit.view.ViewCreator;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import java.util.List;

public abstract class ItemListView<D> implements ViewCreatorAndFiller<D> {

  public static class ListItem {
    private String value;
    /**
     * Defaults to empty, so the three-argument constructor shows a blank subtitle rather than null
     * text.
     */
    private String subtitle = "";
    private String label;
    private String title;

    public ListItem(String title, String value, String label) {
      this.title = title;
      this.value = value;
      this.label = label;
    }

    public ListItem(String title, String value, String label, String subtitle) {
      this.title = title;
      this.value = value;
      this.label = label;
      this.subtitle = subtitle;
    }

    public String getValue() {
      return value;
    }

    public String getLabel() {
      return label;
    }

    public String getTitle() {
      return title;
    }

    public String getSubtitle() {
      return subtitle;
    }
  }

  protected class ItemAdapter extends ArrayAdapter<ListItem> {

    public ItemAdapter(Context ctx, List<ListItem> list) {
      // Passing the row layout and the title view id lets the base ArrayAdapter inflate or recycle
      // rows; getView then overwrites the title text it binds.
      super(ctx, LayoutIds2.itemListRow, WidgetIds.itemTitle, list);
    }

    @Override
    public boolean isEnabled(int position) {
      // Every row reports itself as disabled, so rows cannot be clicked or selected.
      return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      View view = super.getView(position, convertView, parent);
      TextView mainTitle = (TextView) view.findViewById(WidgetIds.itemTitle);
      TextView subTitle = (TextView) view.findViewById(WidgetIds.itemSubtitle);
      TextView quantity = (TextView) view.findViewById(WidgetIds.itemQuantity);
      TextView quantityLabel = (TextView) view.findViewById(WidgetIds.itemQuantityLabel);

      Typeface font = Typeface.DEFAULT_BOLD;
      mainTitle.setTypeface(font);
      subTitle.setTypeface(font);
      quantity.setTypeface(font);
      quantityLabel.setTypeface(font);

      ListItem item = getItem(position);
      mainTitle.setText(item.getTitle());
      subTitle.setText(item.getSubtitle());
      quantity.setText(item.getValue());
      quantityLabel.setText(item.getLabel());
      return view;
    }

  }

  private ViewCreator<ListView> creator = InflatingViewCreator.inflateView(LayoutIds2.itemList);
  private ListView listView;

  @Override
  public View createView(Context context) {
    // The list is kept so that execute can attach an adapter to it later.
    return listView = creator.createView(context);
  }

  protected abstract List<ListItem> buildItems(Context ctx, D data);

  @Override
  public void execute(D value) {
    // Each call replaces the previous adapter, so the rows show only the latest data.
    final ItemAdapter adapter = new ItemAdapter(listView.getContext(), buildItems(listView.getContext(), value));
    listView.setAdapter(adapter);
  }

}
