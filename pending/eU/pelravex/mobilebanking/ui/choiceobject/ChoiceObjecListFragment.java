/*
 * Shows a list of objects for the user to pick from, taking its title and optional info text from
 * the controller's ChooseObjectInfo. Tapping a row passes that object's ID to the controller.
 * Windows opened from here report back with result code 1000 and a close-result string: OK closes
 * this window, Abort is passed on to this window's own caller before closing, and Cancel leaves it
 * open. Pressing back reports Abort to the caller. Closing while the working type is Login reports
 * Cancel.
 */
package eu.pelravex.mobilebanking.ui.choiceobject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrebex.modules.chooseobject.eChoiceObjectWorkingType;
import com.dorrebex.modules.chooseobject.model.ChooseObject;
import com.dorrebex.modules.chooseobject.model.ChooseObjectInfo;

import eu.pelravex.base.mobilebanking.ui.base.eActivity;
import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.list.MobileBankingListFragment;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.CloseEvent;
import unnamed.ErrorHandler;
import unnamed.ErrorLogger;

public class ChoiceObjecListFragment extends MobileBankingListFragment<eChoiceObjectListControler>
{
	public LinearLayout topTextLayout;
	public TextView topTextLabel;

	@Override
	public int getPageId()
	{
		return -163;
	}

	@Override
	public void onBuild(eBuildMode buildMode) throws Exception
	{
		super.onBuild(buildMode);
		// The title is read from the model after the base build, so the controller and its
		// ChooseObjectInfo must already exist at this point.
		setTitle(getModel().getChooseObjectInfo().getTitle());
	}

	@Override
	public void onFragmentReady(boolean refresh) throws Exception
	{
		super.onFragmentReady(refresh);
		eChoiceObjectListControler controler = getModel();
		ChooseObjectInfo chInfo = controler.getChooseObjectInfo();

		// The top info bar is only made visible in LIST message mode; in other modes the layout's
		// own visibility for it stays in effect.
		if (controler.getShowMessageMode() == eChoiceObjectListControler.ShowMessageMode.LIST)
		{
			topTextLayout = (LinearLayout) findView(R.id.simple_list_top_text_view_layout);
			topTextLayout.setVisibility(View.VISIBLE);
			topTextLabel = (TextView) findView(R.id.simple_list_top_text_view_label);
			topTextLabel.setText(chInfo.getInformation());
		}
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.pelravex_simple_list_choice_object;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View item, int pos, long id)
	{

		try
		{
			// The row item is cast to ChooseObject. Any failure in the cast or in the controller
			// is only logged, so a failed tap leaves the screen unchanged.
			ChooseObject pr = (ChooseObject) parent.getItemAtPosition(pos);
			getModel().chooseObject(pr.getObjID());
		}
		catch (Exception e)
		{
			ErrorLogger.log(e);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// 1000 carries the close result of a child window
		if (resultCode == 1000)
		{
			String rez = data.getStringExtra("eu.pelravex.CloseResult");
			// A missing string, or one matching none of the three results, falls through with no
			// action.
			if (rez != null)
			{
				if (rez.compareTo("eu.pelravex.CloseResultOk") == 0)
					try
					{
						getModel().closeWindow(new CloseEvent(eActivity.eCloseReason.Close_By_Child_Result));
					}
					catch (Exception e)
					{
						ErrorHandler.handle(e, 5669);
					}
				else
					if (rez.compareTo("eu.pelravex.CloseResultAbort") == 0)
						try
						{
							// The abort is sent on with the same code 1000 before this window
							// closes, so its caller receives the same Abort and can close in turn.
							Intent result = new Intent();
							result.putExtra("eu.pelravex.CloseResult", "eu.pelravex.CloseResultAbort");
							this.setActivityResult(1000, result);
							getModel().closeWindow(new CloseEvent(eActivity.eCloseReason.Close_By_Child_Result));
						}
						catch (Exception e)
						{
							ErrorHandler.handle(e, 5733);
						}
					else
						if (rez.compareTo("eu.pelravex.CloseResultCancel") == 0)
						{}
			}
		}
	}

	public eChoiceObjectListControler getChoiceController()
	{
		return getModel();
	}

	@Override
	public BasePresenter createPresenter(Bundle b)
	{
		return new eChoiceObjectListControler(b);
	}

	@Override
	public void onActivityClose(eActivity.eCloseReason reason)
	{
		super.onActivityClose(reason);
		// Cancel is only reported on close in Login mode; in other working types the result set
		// earlier, for example Abort from back, is left unchanged.
		if (getChoiceController().getWorkingType() == eChoiceObjectWorkingType.Login)
		{
			Intent i = new Intent();
			i.putExtra("eu.pelravex.CloseResult", "eu.pelravex.CloseResultCancel");
			this.setActivityResult(1000, i);
		}
	}

	@Override
	public boolean handleBack()
	{
		// The result is set before the base back handling runs, so it is in place if the base
		// closes the window.
		Intent result = new Intent();
		result.putExtra("eu.pelravex.CloseResult", "eu.pelravex.CloseResultAbort");
		this.setActivityResult(1000, result);
		return super.handleBack();
	}
}
