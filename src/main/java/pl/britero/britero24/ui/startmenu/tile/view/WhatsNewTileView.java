/*
 * Builds a what's-new tile that shows the model's title and description. A content click runs the
 * model's action when it is non-null.
 */
package pl.britero.britero24.ui.startmenu.tile.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.startmenu.tile.BaseTileView;

import unnamed.RepositoryEnvironment;
import unnamed.TileModel;
import unnamed.WhatsNewClickListener;

public class WhatsNewTileView extends BaseTileView {
    public WhatsNewTileView(TileModel tileModel, RepositoryEnvironment host, int width, int height) {
        super(tileModel, host, width, height);
    }

    @Override
    public WhatsNewTileView createView() {
        View root = LayoutInflater.from(host.getContext()).inflate(getLayout(), this, true);
        
        TextView title = (TextView) root.findViewById(R.id.title);
        TextView description = (TextView) root.findViewById(R.id.description);
        
        // An empty title keeps the layout's default text.
        if (!TextUtils.isEmpty(model.getTitle())) {
            title.setText(model.getTitle());
        }

        // Set without a check, so an empty or null description replaces whatever text the layout
        // defines.
        description.setText(model.getDescription());
        
        RelativeLayout content = (RelativeLayout) root.findViewById(R.id.content);        
        content.setOnClickListener(new WhatsNewClickListener(this));
        
        return (WhatsNewTileView) root;
    }
    
    private void onClick(View v) {
        // A model without an action makes the click do nothing.
        if (model.getAction() != null) {
            model.getAction().perform();
        }
    }
    
    @Override
    public int getLayout() {
        return R.layout.whats_new_tile;
    }
    
    public static void onClick(WhatsNewTileView v, View w) {
        v.onClick(w);
    }
}
