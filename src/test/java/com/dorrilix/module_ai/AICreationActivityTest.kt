/*
 * Drives the AI creation screen end to end against StandInServer. Each test gets a fresh AiApp,
 * opens the screen through the provider's route and acts on its views. It then checks the server's
 * recorded tasks and M-bean balance, the list on screen and the AICreationRecords.txt file the
 * screen keeps. Robolectric does not run a requested service by itself, so tests build
 * AICreationService from the intent the screen sent. Every opened screen is destroyed in tearDown
 * before ai.close() releases held server tasks and clears the tourist.
 */
package com.dorrilix.module_ai

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.provider.ModuleAIServiceProvider
import com.dorrilix.module_ai.adapter.HomeEntities
import com.dorrilix.module_ai.adapter.HomeEntity
import com.dorrilix.module_ai.net.repository.AIRepository
import com.dorrilix.module_ai.net.request.AICreateReq
import com.dorrilix.module_ai.net.request.AITask
import com.dorrilix.module_ai.net.request.AITaskList
import com.dorrilix.module_ai.service.AICreationService
import com.dorrilix.module_ai.ui.activity.AICreationActivity
import com.dorrilix.module_mine.activity.PhotoPreviewActivity
import com.dorrilix.module_mine.activity.Templates
import com.dorrilix.server.StandInServer
import com.evvetor.lib_device.waitFor
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class AICreationActivityTest {
    private lateinit var ai: AiApp
    /**
     * Each opened controller is collected here so tearDown can pause, stop and destroy it; a test
     * that destroys one itself removes it first, so it is not destroyed twice.
     */
    private val screens = mutableListOf<ActivityController<AICreationActivity>>()

    @Before
    fun setUp() {
        ai = AiApp()
    }

    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        ai.close()
    }

    /** The creation screen as the Home shortcut opens it, once it shows the balance and the styles. */
    private fun open(balance: String): AICreationActivity {
        // The provider only asks for the screen to start; started() pops that intent from the
        // application's queue and builds the activity from it.
        ModuleAIServiceProvider.goToAICommunicationCreation()
        val screen = started(AICreationActivity::class.java).also { screens += it }.get()
        // Waits until the balance text equals the expected string and the style list holds 4
        // items, so open("0") also works when nothing was granted.
        waitFor("the balance and the styles") {
            screen.binding.tvMBeanLeft.text == balance && screen.binding.rvStyleContent.adapter?.itemCount == 4
        }
        return screen
    }

    /**
     * Reads the records file from external storage, where .first is its text, and parses it as
     * HomeEntities. A screen that has sent nothing leaves one entry, with isSection 0.
     */
    private fun records() = GsonUtils.fromJson(FileUtils.readFromExternalFile("AICreationRecords.txt").first, HomeEntities::class.java).homeEntities

    @Test
    fun aPromptBecomesTwoPicturesInTheChosenStyleAndRatio() {
        // 12 M-beans are granted and a creation costs 5, as checked next, so 12 - 5 = 7 must
        // remain afterwards.
        StandInServer.accounts().grantMBean(ai.owner, 12)
        val b = open("12").binding
        assertEquals("5", b.tvConsumeMBeanCount.text.toString())
        b.rvStyleContent.item(1).performClick()        // Blackwork
        b.tabLayout.getTabAt(1)!!.select()
        // the server's 4:5 and 5:4 take the places of the 3:4 and 4:3 icons
        assertEquals(listOf("3:4", "4:3"), (3..4).map { b.rvStyleContent.item(it).findViewById<TextView>(R.id.tvAIEffectName).text.toString() })
        b.rvStyleContent.item(5).performClick()        // 16:9
        b.etShowYourIdea.setText("rose")
        b.llCreateRightNow.performClick()
        // the system starts the service the screen asked for
        Robolectric.buildService(AICreationService::class.java, shadowOf(ai.app).nextStartedService).create().startCommand(0, 1)

        // Three rows means the first entry, the question and the answer row; the answer counts as
        // done only once its llCreateResult view is visible.
        waitFor("the pictures") { b.rvTattooCreation.adapter!!.itemCount == 3 && b.rvTattooCreation.item(2).findViewById<View?>(R.id.llCreateResult)?.shown() == true }
        val task = StandInServer.ai().tasks().single()
        assertEquals("rose", task.input["prompt"].asString)
        assertEquals("blackwork", task.input["stylePreset"].asString)
        assertEquals("16:9", task.input["aspectRatio"].asString)
        // At 16:9 each picture is 512 by 288, since 512 / 16 = 32 and 32 * 9 = 288.
        task.urls()!!.forEach { url -> StandInServer.ai().picture(url).let { assertEquals(512 to 288, it.width to it.height) } }
        assertEquals(7, StandInServer.accounts().mBean(ai.owner))
        assertEquals("7", b.tvMBeanLeft.text.toString())
        // the question (prompt words, style, ratio, idea), then the two wide pictures; no "generating" row left
        assertEquals("AI Tattoo,Black and white,Line art,Blackwork,Ratio16:9,rose",
            b.rvTattooCreation.item(1).findViewById<TextView>(R.id.tvContent).text.toString())
        val result = b.rvTattooCreation.item(2)
        assertTrue(result.findViewById<View>(R.id.llRate2).shown())
        assertNotNull(result.findViewById<ImageView>(R.id.ivAIPicCreation2).drawable)
        assertNotNull(result.findViewById<ImageView>(R.id.ivAIPicCreation3).drawable)
        // The records mirror the list rows: 0 for the first entry, 1 for the question and 2 for
        // the result, whose urls match the task's.
        assertEquals(listOf(0, 1, 2), records().map { it.isSection })
        assertEquals(task.urls(), records()[2].urls)
    }

    // a phone's screen: on Robolectric's small default one the open style panel leaves the chat list no height
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun aResultOpensItsPreviewAndIsShownAgainWhenTheScreenReopens() {
        // Exactly one creation's cost is granted, so 5 - 5 = 0 remains and the reopened screen is
        // expected to show "0".
        StandInServer.accounts().grantMBean(ai.owner, 5)
        val b = open("5").binding
        b.etShowYourIdea.setText("koi")
        b.llCreateRightNow.performClick()
        Robolectric.buildService(AICreationService::class.java, shadowOf(ai.app).nextStartedService).create().startCommand(0, 1)
        // The same readiness check serves both the first screen's list and the reopened screen's
        // list.
        val result = { list: androidx.recyclerview.widget.RecyclerView ->
            list.adapter!!.itemCount == 3 && list.item(2).findViewById<View?>(R.id.llCreateResult)?.shown() == true }
        waitFor("the pictures") { result(b.rvTattooCreation) }
        val urls = StandInServer.ai().tasks().single().urls()
        assertEquals("line-art", StandInServer.ai().tasks().single().input["stylePreset"].asString)   // the style shown chosen

        // the second (square) picture opens the photo preview on it, with both pictures
        b.rvTattooCreation.item(2).findViewById<View>(R.id.ivAIPicCreation1).performClick()
        // The click started PhotoPreviewActivity; its page-data bundle carries a Templates JSON
        // whose urls must equal the task's, and a title of "2 / 2" shows that the second of two
        // pictures is open.
        val preview = started(PhotoPreviewActivity::class.java)
        val data = ARouterManager.getPageDataBundle(preview.intent)!!
        assertEquals(urls, GsonUtils.fromJson(data.getString(PhotoPreviewActivity.TEMPLATE_JSON), Templates::class.java).urls)
        assertEquals("2 / 2", preview.get().binding.ctbTitle.findViewById<TextView>(com.dorrilix.framework.R.id.center_title).text.toString())
        preview.pause().stop().destroy()

        // the screen closed and opened again shows the question and its result from the records
        screens.removeAt(0).pause().stop().destroy()
        val again = open("0").binding
        waitFor("the pictures again") { result(again.rvTattooCreation) }
        // The question row's text ends with the idea, which is appended after the prompt words as
        // ",koi".
        assertTrue(again.rvTattooCreation.item(1).findViewById<TextView>(R.id.tvContent).text.endsWith(",koi"))
        assertNotNull(again.rvTattooCreation.item(2).findViewById<ImageView>(R.id.ivAIPicCreation1).drawable)
    }

    @Test
    fun withoutMBeansCreationStopsAtTheRechargeDialog() {
        // Nothing is granted, so the click raises the recharge dialog, no service is requested and
        // the records keep only the first entry.
        val b = open("0").binding
        b.etShowYourIdea.setText("rose")
        b.llCreateRightNow.performClick()
        assertCreditDialogLeadsToRecharge()
        assertNull(shadowOf(ai.app).nextStartedService)
        assertEquals(1, records().size)
    }

    @Test
    fun anEmptyIdeaIsNotSent() {
        StandInServer.accounts().grantMBean(ai.owner, 5)
        val b = open("5").binding
        b.etShowYourIdea.setText("")
        // performClick calls the click listener even on a disabled view, so the checks that follow
        // show that the screen's own handler also refuses empty input.
        assertTrue(!b.llCreateRightNow.isEnabled)
        b.llCreateRightNow.performClick()
        assertNull(shadowOf(ai.app).nextStartedService)
        assertEquals(1, records().size)
        assertEquals(5, StandInServer.accounts().mBean(ai.owner))
    }

    @Test
    fun lostRequestsGetTheResultsOfTheirOwnTasksWhenTheScreenOpens() {
        // two requests whose answers never came: the first task has finished on the server, the second still runs
        StandInServer.accounts().grantMBean(ai.owner, 10)
        val tools = StandInServer.ai()
        // Fixed task ids let the test find these tasks on the server and in the stored task list
        // later.
        val first = AICreateReq("1:1", "koi", "", taskId = "task-koi")
        val second = AICreateReq("1:1", "fox", "", taskId = "task-fox")
        runBlocking { AIRepository().createAITattoo(first) }
        // With the server holding answers, the second request would wait, so it runs on its own
        // thread; the waitFor makes sure the server holds both tasks before the answers are lost
        // and the thread is joined.
        tools.hold()
        val waiting = thread { runBlocking { AIRepository().createAITattoo(second) } }
        waitFor("the second task") { tools.tasks().size == 2 }
        tools.loseAnswers()
        waiting.join()
        // what the creation service kept of them: each question with its "generating" row, and the tasks
        val question = { t: Long, r: AICreateReq -> listOf(HomeEntity(1, t, r.prompt, mutableListOf(), r), HomeEntity(0, t, "...", mutableListOf(), null, true)) }
        FileUtils.writeToExternalFile("AICreationRecords.txt", GsonUtils.toJson(HomeEntities(
            (listOf(HomeEntity(0, 0L, "")) + question(1000L, first) + question(2000L, second)).toMutableList())))
        // The pending task list under "AI_Create_TaskList" pairs each row time with its task id,
        // so the screen can ask about each task when it opens.
        SPUtils.getInstance().put("AI_Create_TaskList", GsonUtils.toJson(AITaskList(mutableListOf(AITask(1000L, "task-koi", first), AITask(2000L, "task-fox", second)))))

        open("0")
        waitFor("the first result") { records().any { it.isSection == 2 } }
        val koi = tools.tasks().first { it.taskId == "task-koi" }
        // Before opening, the records read [0, 1, 0, 1, 0]; the finished koi task's "generating"
        // row at index 2 is dropped and its result is appended, giving [0, 1, 1, 0, 2].
        assertEquals(listOf(0, 1, 1, 0, 2), records().map { it.isSection })
        assertEquals(koi.urls(), records().last().urls)
        assertEquals(2000L, records()[3].time)          // the fox's "generating" row stays
        // Only the task that is still running stays in the pending list.
        assertEquals(listOf("task-fox"), GsonUtils.fromJson(SPUtils.getInstance().getString("AI_Create_TaskList"), AITaskList::class.java).taskList.map { it.taskId })
    }

    @Test
    fun aLoggedInUserWhoseBalanceIsMissingSeesTheTopUp() {
        // The stored user info lacks "mBean" and is set together with a real token; the top-up
        // view must be visible right after setup, with no waiting.
        val user = StandInServer.accounts().createUser("ink@example.com", "Ink")
        val token = StandInServer.accounts().signIn(user.get("id").asString)
        // the user info the app keeps, read from an answer without "mBean"
        com.dorrilix.module_user.dialog.utils.UserManager.setUserInfo(GsonUtils.fromJson(
            """{"dataChannel":"email","id":"${user.get("id").asString}"}""", com.dorrilix.lib_common.bean.UserInfo::class.java))
        com.dorrilix.module_user.dialog.utils.UserManager.setToken(token)
        ModuleAIServiceProvider.goToAICommunicationCreation()
        val screen = started(AICreationActivity::class.java).also { screens += it }.get()
        assertTrue(screen.binding.tvTopUp.shown())
    }
}
