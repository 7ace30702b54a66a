package app.view2;

import android.view.View;
import android.widget.AdapterView;

import app.collect.Converter;

import com.dorrebex.android.toolkit.adapters.EmptyItemSelectedListener;

/**
 * Adapter listener that passes both clicked and selected items, mapped, to a single handler.
 *
 * @param <T> type of the mapped item
 */
public class ItemClickListener<T> extends EmptyItemSelectedListener implements AdapterView.OnItemClickListener {

    private final Converter<? super Object, ? extends T> mapper;
    private final ItemHandler<? super T> handler;

    public ItemClickListener(ItemHandler<? super T> handler, Converter<? super Object, ? extends T> mapper) {
        this.mapper = mapper;
        this.handler = handler;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Object item = adapterView.getItemAtPosition(position);
        // The mapper receives whatever the adapter holds at that position before the handler sees
        // the result.
        handler.handle(mapper.convert(item));
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Selection goes through the click path, so the handler cannot tell a selection from a
        // click.
        onItemClick(adapterView, view, position, id);
    }

}
