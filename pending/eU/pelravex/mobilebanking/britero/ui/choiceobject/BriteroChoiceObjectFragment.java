/*
 * Shows a selectable list of objects with a Next button that stays hidden until a row is picked,
 * and an information line above the list. createPresenter stores the message mode in the bundle
 * and builds a ChoiceObjectPresenter, which getChoiceObjectController and getController2 return
 * from the model. onFragmentReady must run before onItemClick and onBuild, because it creates
 * nextButton and infoView and registers a selection listener bound to the form host.
 */
package eu.pelravex.mobilebanking.britero.ui.choiceobject;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrebex.modules.chooseobject.model.ChooseObjectInfo;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.mobilebanking.ui.choiceobject.ChoiceObjecListFragment;
import eu.pelravex.mobilebanking.ui.choiceobject.eChoiceObjectListControler;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.ChoiceObjectPresenter;
import unnamed.ChoiceObjectSelectionListener;
import unnamed.ErrorHandler;
import unnamed.NextButtonListener;
import unnamed.ResourceUtils;

public class BriteroChoiceObjectFragment extends ChoiceObjecListFragment {

    /**
     * Created by addConfirmButton in onFragmentReady, kept GONE while the selected index is -1,
     * and made visible by onItemClick.
     */
    Button nextButton;
    TextView infoView;

    @Override
    public eChoiceObjectListControler getController2() {
        return getChoiceObjectController();
    }

    @Override
    public void onFragmentReady(boolean firstinvocation) throws Exception {
        super.onFragmentReady(firstinvocation);
        NextButtonListener onClickListener = new NextButtonListener(this);
        nextButton = addConfirmButton(getString(R.string.NEXT), onClickListener);
        // nothing selected yet
        if (getChoiceObjectController().getSelectedIndex() == -1) {
            nextButton.setVisibility(View.GONE);
        }
        getChoiceObjectController().getSelectionSubject().addListener(new ChoiceObjectSelectionListener(getFormHost()));
        getList().setPadding(ResourceUtils.getIntValue(getContext(), R.integer.paddingLeft), ResourceUtils.getIntValue(getContext(), R.integer.paddingTop),
                ResourceUtils.getIntValue(getContext(), R.integer.paddingRight), ResourceUtils.getIntValue(getContext(), R.integer.paddingBottom));
        getList().setDividerHeight(1);
        // Inflated with no parent and then added to the inherited topTextLayout container at full
        // width and wrapped height; the local variable shadows that field, which is why the lines
        // below use this.
        LinearLayout topTextLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.subtitle_bar_item, null);
        infoView = (TextView) topTextLayout.findViewById(R.id.subtitle_bar_item_text);
        infoView.setGravity(Gravity.LEFT);
        this.topTextLayout.addView(topTextLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.topTextLayout.setVisibility(View.VISIBLE);

        // The inherited label is hidden, so only the inflated bar shows above the list.
        this.topTextLabel.setVisibility(View.GONE);
    }

    @Override
    public BasePresenter createPresenter(Bundle bundle) {
        // The caller's bundle is changed in place: LIST mode is stored in it before the presenter
        // is built from that same bundle.
        bundle.putSerializable("SHOW_MESSAGE_MODE",
                eChoiceObjectListControler.ShowMessageMode.LIST);
        return new ChoiceObjectPresenter(bundle);
    }

    public ChoiceObjectPresenter getChoiceObjectController() {
        // Throws ClassCastException if the model is of any other type.
        return (ChoiceObjectPresenter) getModel();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Tapping row 3 stores index 3 first, so refreshSelection works on the new index. If
        // refreshSelection fails, the error goes to ErrorHandler and the button is still shown.
        getChoiceObjectController().setSelectedIndex(position);
        try {
            getChoiceObjectController().refreshSelection();
        }
        catch (Exception e) {
            ErrorHandler.handle(e, 1549);
        }
        nextButton.setVisibility(View.VISIBLE);
        nextButton.invalidate();
    }

    @Override
    public void onBuild(eBuildMode buildMode) throws Exception {
        super.onBuild(buildMode);

        ChooseObjectInfo info = getModel().getChooseObjectInfo();
        if (!TextUtils.isEmpty(info.getTitle())) {
            infoView.setText(info.getInformation());
            infoView.setVisibility(View.VISIBLE);
        }
    }
}
