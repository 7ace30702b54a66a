/*
 * Wraps a FieldView so that its view sits next to an image button in a horizontal row, and
 * forwards every other FieldView call unchanged to the wrapped controller. Only createView adds
 * behaviour. The wrapped view takes the remaining width, the button sizes to its content and fills
 * the row's height, and a click on the button runs the supplied action. Values, validators, change
 * events and the button spec all come from the wrapped controller, so this class keeps no field
 * state of its own.
 */
package eu.pelravex.vas.field

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import com.dorrebex.android.base.interfaces.ValueGetter
import com.dorrebex.android.logic.event.EventSource
import eu.pelravex.vas.accessibility.RoleAction
import eu.pelravex.vas.accessibility.ViewActions
import app.android.resource.MessageIds
import app.ui.wrapper.ButtonSpec
import app.validation3.Validator2

internal class ControllerWithButton<ValueType>(private val controller: FieldView<ValueType>,
                                               private val actionWithClick: () -> Unit
) : FieldView<ValueType> {
    override fun matches(value: String?) = controller.matches(value)

    override fun setViewTag(key: Int, value: Any?) = controller.setViewTag(key, value)

    override fun setImeOptions(options: Int) = controller.setImeOptions(options)

    override fun createView(context: Context): View = controller.createView(context)
            .let {
                // A width of 0 with weight 1 makes the wrapped view fill whatever horizontal space
                // the button leaves in the row.
                it.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                it
            }
            .let { view ->
                val button = ImageButton(context)
                // A WRAP_CONTENT width and a MATCH_PARENT height keep the button only as wide as
                // its content but as tall as the field beside it.
                val buttonParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
                button.layoutParams = buttonParams
                button.setOnClickListener { actionWithClick() }
                // The description and the button role give the icon-only button something for
                // accessibility services to announce, and the constant tag lets this button be
                // told apart from other views by tag.
                button.contentDescription = button.context.getText(MessageIds.scanButtonDescription)
                ViewActions.forRole(RoleAction.Role.BUTTON).applyTo(button)
                button.tag = TAG_ITEM_VIEW_WITH_BUTTON
                button.setImageDrawable( DrawableUtils.getSelectableBackground(context))
                button.scaleType = ImageView.ScaleType.FIT_CENTER

                // The background is replaced with a copy at alpha 96 out of 255, which dims it to
                // roughly 38% opacity.
                button.background = DrawableUtils.withAlpha(button.background, 96)
                val linearLayout = LinearLayout(context)
                val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
                linearLayout.orientation = LinearLayout.HORIZONTAL
                linearLayout.layoutParams = layoutParams
                // The order of the addView calls puts the field first and the button at the
                // trailing end of the row.
                linearLayout.addView(view)
                linearLayout.addView(button)
                linearLayout
            }


    override fun getRequiredValidator(): Validator2<in ValueType> = controller.requiredValidator

    override fun getValue(): ValueType = controller.value

    override fun setValue(value: ValueType?) {
        controller.value = value
    }

    override fun isActive(): Boolean = controller.isActive()

    override fun getOnChangeEventBus(): EventSource<ValueGetter<out ValueType>> = controller.onChangeEventBus

    override fun execute(newValue: ValueType?) = controller.execute(newValue)

    override fun getValidator(): Validator2<in ValueType> = controller.getValidator()

    override fun getTitleValidator(): Validator2<in ValueType> = controller.titleValidator

    override fun getButtonSpec(): ButtonSpec = controller.getButtonSpec()

    companion object {
        private const val TAG_ITEM_VIEW_WITH_BUTTON = "ItemControllerWithButton"
    }
}
