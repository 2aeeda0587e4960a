/*
 * Checks two services the core module offers other parts. The first test saves a ConfigBean with
 * two services and their apis, then resolves (service, api) pairs with getInterfaceUrl, expecting
 * "" for any pair the saved config lacks. The second test registers a Listener and posts play
 * (1092) and pause (1093) events to the media browser service. It drains the main looper so
 * MAIN-mode delivery happens, then reads back the playing (1095) and progress (1100) events and
 * the session's playback state. The listener is unregistered after each test so it stops
 * collecting events.
 */
package com.zalrino.core

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.zalrino.core.config.mviConfigure
import com.zalrino.core.entities.ConfigBean
import com.zalrino.core.media.service.ExtMediaBrowserService
import com.zalrino.core.media.service.ProgressData
import com.zalrino.core.utils.EventBusUtils
import com.zalrino.core.utils.EventMessage
import com.zalrino.core.utils.getInterfaceUrl
import com.zalrino.core.utils.saveApiConfigInfos
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreConfigAndEventsTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /** A subscriber of another part (the app or the digital module). */
    class Listener {
        // Keeps every non-null event in delivery order, so tests can count codes and take the
        // first or last of a code.
        val received = mutableListOf<EventMessage<*>>()

        // MAIN mode delivers through the main looper, which is why the tests call idle() after
        // posting.
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onReceiveEvent(event: EventMessage<*>?) {
            event?.let { received.add(it) }
        }
    }

    private val listener = Listener()

    @Before
    fun setUp() {
        mviConfigure(app) {}
    }

    @After
    fun tearDown() {
        EventBusUtils.unregister(listener)
    }

    /**
     * Builds one service entry; each Pair is (apiCode, apiAddr), e.g. 1102 to "book/recommend".
     */
    private fun service(code: Int, addr: String, vararg apis: Pair<Int, String>) = ConfigBean.servicInfo().apply {
        serviceCode = code
        serviceAddr = addr
        this.apis = ArrayList(apis.map { (c, a) -> ConfigBean.serviceInterFaceInfo().apply { apiCode = c; apiAddr = a } })
    }

    @Test
    fun interfaceUrlComesFromTheStoredConfig() {
        // Before anything is saved, the lookup yields the empty string rather than failing.
        assertEquals("", getInterfaceUrl(11, 1101))
        saveApiConfigInfos(ConfigBean().apply {
            services = arrayListOf(
                service(11, "http://127.0.0.1:1/11", 1101 to "1101", 1102 to "book/recommend"),
                service(12, "http://127.0.0.1:1/12", 1201 to "1201"))
        })
        assertEquals("http://127.0.0.1:1/11/book/recommend", getInterfaceUrl(11, 1102))
        assertEquals("http://127.0.0.1:1/12/1201", getInterfaceUrl(12, 1201))
        assertEquals("", getInterfaceUrl(13, 1101)) // unknown service
        // Api 1101 exists only under service 11, so the lookup is scoped to the service it is
        // asked under.
        assertEquals("", getInterfaceUrl(12, 1101)) // api of another service
    }

    @Test
    fun playRequestOfAnotherPartReachesTheMediaServiceAndItsProgressComesBack() {
        Robolectric.buildActivity(Activity::class.java).setup() // the notification opens the top activity
        EventBusUtils.register(listener)
        EventBusUtils.register(listener) // a second registration is tolerated
        val url = "http://127.0.0.1:1/audio/1.mp3"
        // Gives the shadow player a 4000 ms duration for this URL and no preparation delay, so
        // preparing succeeds at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url)), ShadowMediaPlayer.MediaInfo(4000, 0))
        // Only create() is run, so the service and its media session exist before any event is
        // posted.
        val service = Robolectric.buildService(ExtMediaBrowserService::class.java).create().get()

        EventBusUtils.post(EventMessage(1092, url)) // digital's AudioPlayActivity: play this url
        shadowOf(Looper.getMainLooper()).idle()

        val codes = listener.received.map { it.code }
        assertEquals(1, codes.count { it == 1095 }) // playing, delivered once despite two registrations
        val prepared = listener.received.first { it.code == 1100 }
        // Position 0 and duration 4000 are the values registered for the first URL.
        assertEquals(ProgressData(0L, 4000L), prepared.data)

        val next = "http://127.0.0.1:1/audio/2.mp3" // another url while the first plays: it plays instead
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(next)), ShadowMediaPlayer.MediaInfo(6000, 0))
        EventBusUtils.post(EventMessage(1092, next))
        shadowOf(Looper.getMainLooper()).idle()
        // The latest progress carries 6000, the second URL's duration, so the new player replaced
        // the first.
        assertEquals(ProgressData(0L, 6000L), listener.received.last { it.code == 1100 }.data)

        EventBusUtils.post(EventMessage<Any>(1093)) // paused, then played on: the session says it plays
        EventBusUtils.post(EventMessage(1092, next))
        shadowOf(Looper.getMainLooper()).idle()
        // A controller on the service's session token reads the state as any other session client
        // would.
        assertEquals(PlaybackStateCompat.STATE_PLAYING, MediaControllerCompat(app, service.sessionToken!!).playbackState.state)
    }
}
