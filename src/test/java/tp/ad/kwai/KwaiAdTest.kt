/*
 * Runs the Kwai ad SDK inside the started app against a loopback HttpServer. The server records
 * each request's path and body in requests and answers with the next string queued in replies, so
 * a load that reaches it needs a reply queued first. The listener writes each callback into heard
 * as a short string. load clears heard, starts a reward load and polls for the first callback. The
 * test covers the default init that reaches no server, a configured init whose encrypted POST is
 * decrypted and checked, showing in the VAST player, and two failing replies.
 */
package tp.ad.kwai

import com.elmelin.chat.gp.ui.girl.GirlScreens
import com.elmelin.chat.gp.ui.girl.ShadowSafeDevice
import com.elmelin.chat.gp.ui.launch.AppRunner
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.nexage.sourcekit.vast.activity.VASTActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.DataServer
import tp.ad.kwai.api.KwaiAD
import tp.ad.kwai.api.KwaiSDK
import tp.ad.kwai.model.ADError
import tp.ad.kwai.model.ADListener
import tp.ad.kwai.model.AdFormat
import tp.ad.kwai.model.KwaiAdInfo
import tp.ad.kwai.model.SDKConfig
import java.net.InetSocketAddress
import java.util.Collections

/** Kwai ads, init, load (POST, VAST reply parsed) and show, on the app once started. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSafeDevice::class], instrumentedPackages = ["com.blankj.utilcode.util"])
class KwaiAdTest {
    private lateinit var dataServer: DataServer
    /**
     * Port 0 lets the OS pick a free port, read back later through address.port.
     */
    private val adServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Synchronized because the handler adds entries on the server's thread while the test thread
     * reads them.
     */
    private val requests = Collections.synchronizedList(ArrayList<String>())
    private val replies = ArrayList<String>()
    private val heard = Collections.synchronizedList(ArrayList<String>())

    private val listener = object : ADListener {
        // The loaded entry carries the parsed price, so the reply below gives "loaded 0.5".
        override fun OnAdLoaded(usedId: String, info: KwaiAdInfo?) { heard.add("loaded ${info?.price}") }
        override fun OnAdLoadFailed(usedId: String, e: ADError) { heard.add("failed ${e.code} ${e.msg}") }
        override fun OnAdShow(usedId: String, info: KwaiAdInfo?) { heard.add("show") }
        override fun OnAdShowFailed(usedId: String, info: KwaiAdInfo?, e: ADError) { heard.add("show failed ${e.code}") }
        override fun OnAdClick(usedId: String, info: KwaiAdInfo?) { heard.add("click") }
        override fun OnAdReward(usedId: String, info: KwaiAdInfo?) { heard.add("reward") }
        override fun OnAdClose(usedId: String, info: KwaiAdInfo?) { heard.add("close") }
    }

    @Before
    fun start() {
        dataServer = AppRunner.startDataServer()
        adServer.createContext("/") { exchange ->
            requests.add(exchange.requestURI.path + " " + exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            // Replies are served first-in, first-out; with none queued, removeAt(0) throws and no
            // response is written.
            val body = replies.removeAt(0).toByteArray()
            // The declared length is the byte count of the UTF-8 body.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        adServer.start()
    }

    @After
    fun stop() {
        adServer.stop(0)
        dataServer.stop()
        GirlScreens.endProcess()
    }

    /**
     * Builds a VAST 3.0 inline ad with two media files of the given type, 1080x1920 and 320x480,
     * so one builder serves both playable and unplayable cases.
     */
    private fun vast(mediaType: String) = """<VAST version="3.0"><Ad id="7"><InLine><Impression>http://127.0.0.1/imp</Impression>
        <Creatives><Creative><Linear><MediaFiles>
        <MediaFile type="$mediaType" width="1080" height="1920">http://127.0.0.1/big.mp4</MediaFile>
        <MediaFile type="$mediaType" width="320" height="480">http://127.0.0.1/small.mp4</MediaFile>
        </MediaFiles><VideoClicks><ClickThrough>http://127.0.0.1/click</ClickThrough></VideoClicks>
        </Linear></Creative></Creatives></InLine></Ad></VAST>"""

    /**
     * Wraps adm in a bid response shaped id, seatbid[0].bid[0] with adm and price "0.5".
     */
    private fun reply(adm: String) = JSONObject().put("id", "r1").put("seatbid", org.json.JSONArray().put(JSONObject()
        .put("bid", org.json.JSONArray().put(JSONObject().put("adm", adm).put("price", "0.5"))))).toString()

    /** Loads unitId and waits for its load callback. */
    private fun load(unitId: String): String {
        heard.clear()
        KwaiAD.getInstance().LoadAd(AdFormat.Reward, unitId, listener)
        // Polls up to 200 times, idling 50 ms each time, about 10 s of looper time. It returns
        // only the first callback and throws AssertionError if none arrives.
        repeat(200) {
            GirlScreens.idle(50)
            if (heard.isNotEmpty()) return heard[0]
        }
        throw AssertionError("no load callback for $unitId")
    }

    @Test
    fun loadsFailOnTheHiddenServerAndAVastFromTheConfiguredServerPlays() {
        GirlScreens.startMain()
        val inited = Collections.synchronizedList(ArrayList<Boolean>())

        // The server address and key are hidden: the load ends on the failure callback.
        KwaiSDK.Init("kwai-app") { inited.add(it) }
        // With no rootUrl or aesKey configured, the load fails with code 204.
        assertTrue(load("unit-hidden").startsWith("failed 204 "))
        // The init callback reports true exactly once.
        assertEquals(listOf(true), inited)
        // Nothing reached the loopback server during the failed load.
        assertTrue(requests.isEmpty())

        // Pointed at the loopback ad server: the POST carries the encrypted request, the VAST reply is parsed.
        KwaiSDK.Init(SDKConfig().apply { appId = "kwai-app"; rootUrl = "http://127.0.0.1:${adServer.address.port}"; aesKey = "0123456789abcdef" }) {}
        // The reply is queued before the load, because the handler consumes one per request.
        replies.add(reply(vast("video/mp4")))
        assertEquals("loaded 0.5", load("unit-1"))
        // The record is split at its first space only, giving the path and then the whole
        // encrypted body.
        val (path, body) = requests[0].split(" ", limit = 2)
        assertEquals("/ad/load", path)
        // The body is decrypted with crypto.ViewFinder.decrypt before it is parsed as JSON.
        val posted = JSONObject(crypto.ViewFinder.decrypt(body))
        // A reward-format load posts the unit as tagId with reward 1.
        assertEquals("unit-1" to 1, posted.getString("tagId") to posted.getInt("reward"))
        assertEquals("kwai-app", posted.getString("appId"))
        assertTrue(KwaiAD.getInstance().IsReady("unit-1"))

        // Shown in the player, which reports it shown, finishes and (destroyed) closed.
        KwaiAD.getInstance().ShowAd("unit-1")
        val player = GirlScreens.opened(VASTActivity::class.java)
        // The player is already finishing when first read.
        assertTrue(player.get().isFinishing)
        // Of the media files, the one nearest the screen's area plays.
        val model = player.intent.getSerializableExtra("org.nexage.sourcekit.vast.player.vastModel") as vastmodel.VastModel
        // The two files cover 2,073,600 and 153,600 pixels, so for a screen near the smaller area
        // the 320x480 file is picked.
        assertEquals("http://127.0.0.1/small.mp4", model.pickedMediaFileUrl)
        // Destroying the player is what produces the close callback.
        player.pause().stop().destroy()
        assertEquals(listOf("loaded 0.5", "show", "close"), heard)
        // A shown ad is no longer ready, so each unit needs a new load before another show.
        assertFalse(KwaiAD.getInstance().IsReady("unit-1"))

        // A VAST with no playable media file is invalid (5); a reply that is not JSON fails with 206.
        replies.add(reply(vast("application/x-shockwave-flash")))
        // Flash is not playable, leaving no usable media file, so the load fails with 5.
        assertTrue(load("unit-2").startsWith("failed 5 "))
        replies.add("<html>busy</html>")
        // The HTML body cannot be parsed as JSON, so the load fails with 206.
        assertTrue(load("unit-3").startsWith("failed 206 "))
    }
}
