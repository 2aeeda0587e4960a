/*
 * Runs OkHttpHelper against a local JDK HttpServer and records which RequestCallBack method
 * answers, and on which thread. On "/ok" the server returns an envelope whose message is the
 * "token" header and whose data is the request body followed by the query string. "/broken"
 * answers 200 with text that is not JSON, and every other path answers 500. Recorder.await drains
 * the main looper until a callback has run, so answers posted to the main thread are seen. The
 * test covers a POST with a header, a GET with query parameters, a server error and a parse
 * failure.
 */
package com.zalrino.core

import android.app.Application
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.zalrino.core.network.OkHttpHelper
import com.zalrino.core.network.RequestCallBack
import okhttp3.Request
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreNetworkTest {

    /**
     * Mirrors the server's JSON fields, so the parsed result can be compared by data-class
     * equality.
     */
    data class Envelope(val success: Boolean, val code: Int, val message: String?, val data: Any?)

    private lateinit var server: HttpServer
    private lateinit var base: String

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port; a backlog of 0 uses the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8).replace("\"", "\\\"")
            val (status, text) = when (exchange.requestURI.path) {
                "/ok" -> 200 to """{"success":true,"code":200,"message":"${exchange.requestHeaders.getFirst("token")}","data":"$body${exchange.requestURI.query ?: ""}"}"""
                "/broken" -> 200 to "not json {"
                else -> 500 to "oops"
            }
            val bytes = text.toByteArray()
            // The length is sent up front because the whole body is already in memory.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The base URL uses the port actually bound, which is known only after start().
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun stopServer() = server.stop(0)

    /** Records what the callback got, and on which thread. */
    inner class Recorder : RequestCallBack<Envelope?>(RuntimeEnvironment.getApplication()) {
        var result: Any? = null
        // Non-null thread marks that an answer came, since result itself may legitimately be null.
        var thread: Thread? = null

        override fun onFailure(request: Request, msg: String, e: IOException?) { done("failure") }
        override fun onSuccess(response: Response, result: Envelope?) { done(result) }
        override fun onError(response: Response, code: Int, msg: String?, e: Exception?) { done("error $code ${e != null}") }

        private fun done(value: Any?) {
            result = value
            thread = Thread.currentThread()
        }

        fun await(): Any? {
            // 500 rounds of 10 ms give an answer about five seconds before the test fails.
            repeat(500) {
                // Idling first runs any callback already posted to the main looper.
                shadowOf(Looper.getMainLooper()).idle()
                if (thread != null) return result
                Thread.sleep(10)
            }
            throw AssertionError("no answer")
        }
    }

    @Test
    fun envelopeIsParsedOnTheMainThreadAndFailuresGoToOnError() {
        val post = Recorder()
        OkHttpHelper.getInstance().post("$base/ok", """{"a":1}""", hashMapOf("token" to "t1"), post)
        assertEquals(Envelope(true, 200, "t1", """{"a":1}"""), post.await())
        // Same object as the main looper's thread, so the callback was delivered on the main
        // thread.
        assertSame(Looper.getMainLooper().thread, post.thread)

        val get = Recorder()
        // The null-valued "skip" is left out and only "bookId=7" reaches the query, echoed here
        // with an empty body.
        OkHttpHelper.getInstance().get("$base/ok", mapOf("bookId" to 7, "skip" to null), hashMapOf(), get)
        assertEquals("bookId=7", (get.await() as Envelope).data)

        val serverError = Recorder()
        OkHttpHelper.getInstance().get("$base/fail", emptyMap<String, Any>(), hashMapOf(), serverError)
        // A 500 reaches onError with its code and no exception.
        assertEquals("error 500 false", serverError.await())

        val unreadable = Recorder()
        OkHttpHelper.getInstance().post("$base/broken", "{}", hashMapOf(), unreadable)
        // Status 200 with an unparseable body also goes to onError, this time with an exception.
        assertEquals("error 200 true", unreadable.await())
    }
}
