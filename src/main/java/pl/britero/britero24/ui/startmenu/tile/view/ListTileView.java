/*
 * Builds one tile holding two stacked sub-tiles, each filled from its own model. The second model
 * is optional; when it is null, the second slot is hidden but keeps its space. Each sub-tile has
 * its own listener, which leads to onFirstClick or onSecondClick. Each of these runs its model's
 * action only when that action is non-null.
 */
package pl.britero.britero24.ui.startmenu.tile.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.startmenu.tile.BaseTileView;

import unnamed.ListFirstClickListener;
import unnamed.ListSecondClickListener;
import unnamed.RepositoryEnvironment;
import unnamed.TileModel;

public class ListTileView extends BaseTileView {
    private TileModel secondModel;
    
    public ListTileView(TileModel tileModel1, TileModel tileModel2, RepositoryEnvironment host, int width, int height) {
        super(tileModel1, host, width, height);
        this.secondModel = tileModel2;
    }

    @Override
    public ListTileView createView() {
        View root = LayoutInflater.from(host.getContext()).inflate(getLayout(), this, true);
        
        View tile1 = root.findViewById(R.id.first_tile);
        View tile2 = root.findViewById(R.id.second_tile);        
        TextView title1 = (TextView) root.findViewById(R.id.first_tile_title);        
        ImageView icon1 = (ImageView) root.findViewById(R.id.first_tile_icon);
        
        // The first model is required; only the second is checked for null.
        if (!TextUtils.isEmpty(model.getTitle())) {
            title1.setText(model.getTitle());
        }
        if (model.getIconResId() > 0) {
            icon1.setImageResource(model.getIconResId());
        }    
        // The first sub-tile is always clickable, even when its model has no action.
        tile1.setOnClickListener(new ListFirstClickListener(this));        
    
        if (secondModel != null) {
            TextView title2 = (TextView) root.findViewById(R.id.second_tile_title);
            ImageView icon2 = (ImageView) root.findViewById(R.id.second_tile_icon);
            if (!TextUtils.isEmpty(secondModel.getTitle())) {
                title2.setText(secondModel.getTitle());
            }
            if (secondModel.getIconResId() > 0) {
                icon2.setImageResource(secondModel.getIconResId());
            }                
            tile2.setOnClickListener(new ListSecondClickListener(this)); 
        } else {
            // INVISIBLE rather than GONE, so the first sub-tile keeps the same size and position
            // as in a full pair.
            tile2.setVisibility(View.INVISIBLE);
        }        
        return (ListTileView) root;
    }
    
    private void onFirstClick(View v) {
        if (model.getAction() != null) {
            model.getAction().perform();
        }
    }
    
    private void onSecondClick(View v) {
        // Reached only through the listener attached when secondModel was non-null.
        if (secondModel.getAction() != null) {
            secondModel.getAction().perform();
        }
    }
    
    @Override
    public int getLayout() {
        return R.layout.list_tile_view;
    }
    
    public static void onFirstClick(ListTileView v, View w) {
        v.onFirstClick(w);
    }
    
    public static void onSecondClick(ListTileView v, View w) {
        v.onSecondClick(w);
    }
}
