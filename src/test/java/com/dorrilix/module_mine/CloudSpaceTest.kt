package com.dorrilix.module_mine

import android.view.View
import com.dorrilix.module_main.ui.mine.MineVM
import com.dorrilix.module_mine.activity.PrintHistoryActivity
import com.dorrilix.module_mine.fragment.PrintHistoryAIFragment
import com.dorrilix.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ByteUnit
import unnamed.CloudSpaceInfo
import unnamed.ConversionType
import unnamed.StorageUtils

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class CloudSpaceTest {
    @Before fun setUp() = startMine()
    @After fun tearDown() = closeAll()

    @Test
    fun cloudSpaceShowsTheAiPicturesAndTheSpaceTheyTake() {
        val page: PrintHistoryActivity = open { MineVM().goToPrintHistory() }
        // the two seeded AI pictures take 753 + 915 bytes of 1 GiB
        waitUntil("the space used") { page.binding.tvCapacity.text.split("/").map { it.trim() } == listOf("2KB", "1GB") }
        val ai = page.supportFragmentManager.fragments.filterIsInstance<PrintHistoryAIFragment>().single()
        // one row per day, each with its pictures
        waitUntil("the AI pictures") { rows(ai.binding.rvContent).size == 2 }
        // managing (download, delete) needs a signed-in account; signed out, the page stays as it is
        page.binding.ivManage.performClick()
        assertEquals(View.GONE, page.binding.llManager.visibility)
        assertEquals(2, StandInServer.userFiles().aiRecordIds(ME).size)
    }

    @Test
    fun spaceIsShownInWholeUnitsWithinItsRange() {
        val gb = 1L shl 30
        assertEquals(CloudSpaceInfo("2KB / 1GB", 0), StorageUtils.calculateCloudSpace(gb, gb - 1536))
        // more available than total: the two are taken as swapped
        assertEquals(CloudSpaceInfo("50B / 150B", 33), StorageUtils.calculateCloudSpace(100, 150))
        assertEquals(CloudSpaceInfo("0B / 0B", 0), StorageUtils.calculateCloudSpace(0, 0))
        // the smallest unit shown is KB, the largest MB; decimal steps
        assertEquals(CloudSpaceInfo("1KB / 5000MB", 0),
            StorageUtils.calculateCloudSpaceWithUsed(500, 5_000_000_000, ByteUnit.KB, ByteUnit.MB, ConversionType.DECIMAL))
        assertEquals(100, StorageUtils.calculateCloudSpaceWithUsed(300, 200).progress)
    }
}
