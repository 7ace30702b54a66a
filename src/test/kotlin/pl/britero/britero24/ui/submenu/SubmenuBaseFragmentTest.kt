package pl.britero.britero24.ui.submenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dorrebex.modules.common.model.PageDescriptor
import com.dorrebex.modules.menu.logic.submenu.SubMenu
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A submenu window asks the controller for the submenu package of its index and hands the menus to its subclass. */
@RunWith(RobolectricTestRunner::class)
class SubmenuBaseFragmentTest {

    @get:Rule
    val windows = LoopbackWindows()

    class RecordingSubmenu : SubmenuBaseFragment() {
        var menus: List<String> = emptyList()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FrameLayout(inflater.context)
        override fun setupView() {}
        override fun showSubMenus(subMenuTable: ArrayList<SubMenu>) {
            menus = subMenuTable.map { it.name }
        }
        override fun applyPageDescriptor(pageDescriptor: PageDescriptor?) {}
    }

    @Test
    fun submenuOfTheIndexReachesTheWindow() {
        windows.server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s></h><SM>" +
            "<SMT><R><A>1</A><C2>Accounts</C2></R><R><A>2</A><C2>Cards</C2></R></SMT>" +
            "<ID>PRODUCTS</ID></SM></rt>"))
        val window = RecordingSubmenu().apply { arguments = Bundle().apply { putString(SubmenuBaseFragment.SUBMENU_INDEX_KEY, "PRODUCTS") } }
        windows.show(window)

        val request = windows.server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(request, request.contains("SM") && request.contains("PRODUCTS"))
        assertEquals(listOf("Accounts", "Cards"), window.menus)
    }
}
