/*
 * Tests HttpManager's Retrofit client and BaseRepository against a MockWebServer. The cases are
 * unwrapping BaseResponse, the headers added to each request, the user-service callbacks for codes
 * 402 and 409, a failure reported in the body, and caching of list answers. RecordingUserService
 * is put into ModuleUserServiceProvider in setUp, so the interceptors read fixed token and tourist
 * ids and record the callbacks. tearDown asks ARouter to inject the provider again and puts back
 * the base URL, which the cache test changes.
 */
package com.dorrilix.network

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrilix.lib_common.provider.ModuleUserServiceProvider
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.bean.TouristBean
import com.dorrilix.lib_common.bean.UserInfo
import com.dorrilix.lib_common.service.IModuleUserService
import com.dorrilix.network.error.ApiException
import com.dorrilix.network.manager.HttpManager
import com.dorrilix.network.repository.BaseRepository
import com.dorrilix.network.response.BaseResponse
import com.dorrilix.network.utils.APICacheManger
import com.dorrilix.network.utils.HttpUtils
import com.evvetor.lib_device.PrinterManager
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** The user service the interceptors reach through the provider; records the token-code calls. */
class RecordingUserService : IModuleUserService {
    override fun init(context: Context?) = Unit
    /**
     * Both callbacks append to the shared list that tokenCodesTakeTheirBranches compares.
     */
    override fun multiDevicesLogin() { calls += "multiDevicesLogin" }
    override fun tokenExpired() { calls += "tokenExpired" }
    /**
     * These fixed values are the ones the first test expects in the token and device_id headers.
     */
    override fun getToken() = "token-1"
    override fun getTouristId() = "tourist-1"
    override fun isLogin(activity: FragmentActivity, isNeedJump: Boolean) = false
    override suspend fun clearUserData() = Unit
    override fun reLogin() = Unit
    override fun register(activity: FragmentActivity) = false
    override fun forgetPwd(activity: FragmentActivity) = false
    override fun login(activity: FragmentActivity) = false
    override suspend fun logout(): Result<Any> = Result.success(Unit)
    override fun updateUserInfoToLocal(result: UserInfo) = false
    override fun getUserInfo(): UserInfo? = null
    override fun getUserId() = ""
    override fun getTouristMBean() = "0"
    override fun jumpToPrivacyPolicy(activity: Context) = Unit
    override fun jumpToUserAgreement(activity: Context) = Unit
    override fun jumpToMBeanRecharge(activity: Context) = Unit
    override fun jumpToWeb(context: Context, url: String) = Unit
    override suspend fun requestTouristId(successCall: ((TouristBean) -> Unit)?, failCall: ((Throwable) -> Unit)?) = Unit
    override suspend fun refreshUserInfo() = Unit
    /**
     * Always fails; no test here relies on it.
     */
    override suspend fun getPersonalDetails(): Result<UserInfo> = Result.failure(IllegalStateException())

    companion object {
        // Shared across instances and kept across tests, so setUp clears it before each test.
        val calls = mutableListOf<String>()
    }
}

interface TestApi {
    @GET
    suspend fun get(@Url url: String): BaseResponse<String?>

    @POST
    suspend fun list(@Url url: String, @Body page: Map<String, Int>): BaseResponse<List<String>>
}

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class HttpManagerTest {
    private val server = MockWebServer()
    private val api = HttpManager.create(TestApi::class.java)

    @Before
    fun setUp() {
        // each test has its own application and files: the helpers must not keep the last one
        Utils.init(RuntimeEnvironment.getApplication())
        ARouterManager.initARouter(RuntimeEnvironment.getApplication())
        RecordingUserService.calls.clear()
        // From here the interceptors see the recording service instead of the app's one.
        ModuleUserServiceProvider.userService = RecordingUserService()
        server.start()
    }

    /**
     * Runs at construction, before setUp, so it captures the configured base URL before any test
     * changes it.
     */
    private val configuredBaseUrl = HttpManager.baseUrl

    @After
    fun tearDown() {
        HttpManager.baseUrl = configuredBaseUrl
        ARouter.getInstance().inject(ModuleUserServiceProvider)
        server.shutdown()
    }

    /**
     * MockWebServer serves queued bodies in order, one per request.
     */
    private fun answer(json: String) = server.enqueue(MockResponse().setBody(json))

    @Test
    fun aRequestIsUnwrappedFromBaseResponseWithTheAppHeaders() = runBlocking {
        answer("""{"code":200,"msg":"ok","data":"hello"}""")

        val data = BaseRepository().requestResponse { api.get(server.url("/tattoo/hello").toString()) }

        assertEquals("hello", data)
        val request = server.takeRequest()
        assertEquals("token-1", request.getHeader("token"))
        assertEquals("tourist-1", request.getHeader("device_id"))
        // The printerType header carries the model string of the current printer device.
        assertEquals(PrinterManager.getInstance().printerDevice.printerModel.modelString, request.getHeader("printerType"))
        // A 200 answer triggers no token callback.
        assertTrue(RecordingUserService.calls.isEmpty())
    }

    @Test
    fun tokenCodesTakeTheirBranches() = runBlocking {
        answer("""{"code":402,"msg":"logged in elsewhere","data":null}""")
        // Queued in order, so the first request gets 402 and the second gets 409.
        answer("""{"code":409,"msg":"token expired","data":null}""")

        for (expected in listOf(402, 409)) {
            try {
                BaseRepository().requestResponse { api.get(server.url("/tattoo/user/info").toString()) }
                // fail throws an AssertionError, not an ApiException, so it escapes the catch and
                // ends the test.
                fail("code $expected must fail")
            } catch (e: ApiException) {
                assertEquals(expected, e.errCode)
            }
        }
        // 402 led to multiDevicesLogin and 409 to tokenExpired, in that order.
        assertEquals(listOf("multiDevicesLogin", "tokenExpired"), RecordingUserService.calls)
    }

    @Test
    fun aFailureReportedInTheBodyIsAResultFailure() = runBlocking {
        answer("""{"code":500,"msg":"server busy","data":null}""")

        // requestResponse2 returns a Result instead of throwing.
        val result = BaseRepository().requestResponse2 { api.get(server.url("/tattoo/x").toString()) }

        val error = result.exceptionOrNull() as ApiException
        assertEquals(500, error.errCode)
        assertEquals("server busy", error.errMsg)
        assertTrue(error.isFromServer)
    }

    @Test
    fun cachedApiAnswersAreStoredEncryptedAndReadBack() = runBlocking {
        HttpManager.baseUrl = server.url("").toString().trimEnd('/')
        val endpoint = "/tattoo/template/list"
        val page = mapOf("page" to 1)
        answer("""{"code":200,"msg":"ok","data":["rose","skull"]}""")

        BaseRepository().requestResponse { api.list(HttpManager.baseUrl + endpoint, page) }

        // single() fails unless exactly one cache file was written.
        val cached = HttpUtils.getCacheFile(RuntimeEnvironment.getApplication()).listFiles()!!.single()
        // The plain word "skull" is absent, so the answer is not stored as readable JSON.
        assertFalse(cached.readText().contains("skull"))
        val type = object : TypeToken<BaseResponse<List<String>>>() {}.type
        // The cache is read back by endpoint path and page parameters, not by full URL.
        assertEquals(listOf("rose", "skull"), APICacheManger.getCache<List<String>>(endpoint, page, type))
    }
}
