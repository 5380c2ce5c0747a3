package com.dorrilix.module_mine

import androidx.recyclerview.widget.RecyclerView
import com.dorrilix.module_main.ui.mine.MineVM
import com.dorrilix.module_mine.activity.MBeansRechargeDetailsActivity
import com.dorrilix.server.StandInServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class MBeansScreensTest {
    @Before fun setUp() = startMine()
    @After fun tearDown() = closeAll()

    @Test
    fun creditHistoryListsWhatWasGot() {
        StandInServer.payments().grant(ME, 100, 3)
        val page: MBeansRechargeDetailsActivity = open { MineVM().goMBeanInfoPage() }
        waitUntil("the history") { page.binding.viewPager.adapter?.itemCount == 2 }
        val shown = rows(page.binding.viewPager.getChildAt(0) as RecyclerView).first()
        assertTrue(shown, shown.contains("+100"))
    }
}
