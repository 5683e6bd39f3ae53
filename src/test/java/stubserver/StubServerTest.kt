package stubserver

import android.app.Activity
import com.mirivex.groupchat.AppHost
import com.google.gson.Gson
import com.mirivex.groupchat.AppTestRunner
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener
import com.mirivex.groupchat.fileupload.PhotoUploader
import com.mirivex.groupchat.listeners.OnPhotoUploadListener
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.GroupImages
import com.mirivex.groupchat.security.FeedSecurity
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.NetworkUtils
import com.squareup.picasso.Picasso
import com.zalledor.app.R
import java.awt.image.BufferedImage
import java.io.File
import java.util.TimeZone
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The request handling every feed shares, reached through the app's own network code. */
@RunWith(AppTestRunner::class)
class StubServerTest {
    private val host = AppHost()
    private val app get() = host.app

    @After
    fun close() = host.close()

    @Test
    fun feedsGetCommonParamsFromQueryAndFormBody() {
        DataManager.getInstance().setString("key_email", "lena.hart@example.com")
        val seen = mutableListOf<Request>()
        host.server.route(app.getString(R.string.group_default_icons)) { r ->
            seen += r
            StubServer.reply(0, "", "result", listOf(r.param("q")))
        }

        // GET: DownloadOrRetreiveTask on a Constants.buildFeedUrl URL, reply read into the app's model.
        var images: GroupImages? = null
        val url = Constants.buildFeedUrl(app, R.string.group_default_icons, listOf(BasicNameValuePair("q", "a b&c=d")))
        DownloadOrRetreiveTask(app, "t", null, "t", url, null, GroupImages::class.java, true,
            OnGsonRetreivedListener { model, _ -> images = model as GroupImages? }).execute()
        assertTrue(host.waitFor { images != null })
        assertEquals(listOf("a b&c=d"), images!!.result)

        // Form POST: NetworkUtils with the common params in the URL and the fields in the body.
        val reply = NetworkUtils.getNetworkResponse(Constants.buildFeedUrl(app, R.string.group_default_icons),
            NetworkUtils.getEntity(mapOf("q" to "x y&z=1")))
        assertEquals(listOf("x y&z=1"), Gson().fromJson(reply, GroupImages::class.java).result)

        for ((r, method) in seen.zip(listOf("GET", "POST"))) {
            assertEquals(method, r.method)
            assertEquals("1", r.a())
            assertEquals(app.getString(R.string.instanceName), r.instance())
            assertEquals(app.getString(R.string.coreVersion), r.version())
            assertEquals(FeedSecurity.getToken(), r.token())
        }
        assertEquals(64, FeedSecurity.getToken().length)
    }

    @Test
    fun multipartPhotoIsKeptAndServedBackByUrl() {
        val photo = File(app.cacheDir, "snap.png")
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo)
        // The params NewMessageActivity.createNewMessage sends with one camera photo (PhotoUploader type 4).
        val params = mapOf("uid" to "101", "gid" to "201", "iso" to "0", "tz" to TimeZone.getDefault().id,
            "ms" to Constants.getEncodedValue("Our picnic", false), "idm" to "0", "imp" to "0",
            "mat" to "photo", "Photo" to "image", "phcount" to "1", "msid" to "0", "islph" to "0",
            "token" to FeedSecurity.getToken())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var response: String? = null
        PhotoUploader(activity, OnPhotoUploadListener { response = it }, 4,
            Constants.buildFeedUrl(activity, R.string.group_messages_create_feed), params, photo.path, "0").execute()
        assertTrue(host.waitFor { response != null })

        val store = host.server.store
        val message = store.messages.single { it.text == "Our picnic" }
        assertTrue(response, response!!.contains("\"msid\":\"${message.id}\""))
        val url = store.photos.single { it.messageId == message.id }.url
        assertTrue(url, url.startsWith("https://127.0.0.1:18443/files/"))
        // Served back to the app's image loader at that URL.
        var size = ""
        Thread { Picasso.with(app).load(url).get().let { size = "${it.width}x${it.height}" } }.apply { start(); join(10_000) }
        assertEquals("64x48", size)
    }
}
