/*
 * Robolectric tests that each wrap one target in a delegating wrapper, call the wrapper, and then
 * check that the call or its effect reached the target. The targets are topic subscriptions, a
 * push-open log line, an activity result, an OkHttp event listener, event-store cleanup and
 * metrics upload, a native component, error-reporting callbacks and a bundle receiver. Each test
 * builds its own targets, and the application context is the only field they share.
 */
package app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.test.core.app.ApplicationProvider
import analytics.ReceiverProxy
import app.wrapper.DelegatingFactory
import app.wrapper.DelegatingFunction
import app.wrapper.DelegatingRefresher
import app.wrapper.DelegatingSupplier
import app.wrapper.ForwardingHandler
import io.sentry.android.core.internal.gestures.c_2
import io.sentry.r1_2
import io.sentry.u0_2
import nativecrash.NativeComponent
import nativecrash.NativeComponentProxy
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import persistence.SqliteEventStore
import push.TopicStore
import push.TopicSubscriber
import tasks.TaskCompletion
import upload.EventUploader
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class WrapperCallbacksTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Builds a fresh subscriber over the "push" preferences. The executor runs each task on the
     * calling thread, so store work is finished before the call that queued it returns, and the
     * assertions can follow at once.
     */
    private fun subscriber(): TopicSubscriber {
        val prefs = context.getSharedPreferences("push", Context.MODE_PRIVATE)
        return TopicSubscriber(TopicStore(prefs, Executor { it.run() }))
    }

    @Test
    fun topicSubscriptionCompletesWhenSynced() {
        val subscriber = subscriber()
        // Because the executor runs inline, a valid topic is expected to give a task that is
        // already complete when then returns, with the topic stored and no queued item or pending
        // waiter left.
        val task = DelegatingFactory("news").then(subscriber)
        assertTrue(task.isComplete)
        assertEquals(setOf("news"), subscriber.store.topics)
        assertTrue(subscriber.store.queue.items.isEmpty())
        assertTrue(subscriber.pendingOperations.isEmpty())
    }

    @Test
    fun invalidOperationsAreNotQueuedAndRepeatsShareOneWaiterQueue() {
        val subscriber = subscriber()
        // An empty topic and a topic containing a comma are both expected to leave their tasks
        // incomplete and store no topic. The two empty-topic calls are kept together under the key
        // "" as two waiters.
        val first = DelegatingFactory("").then(subscriber)
        DelegatingFactory("").then(subscriber)
        assertFalse(DelegatingFactory("a,b").then(subscriber).isComplete)
        assertFalse(first.isComplete)
        assertTrue(subscriber.store.topics.isEmpty())
        assertEquals(2, subscriber.pendingOperations[""]!!.size)
    }

    @Test
    fun openedNotificationIsLogged() {
        // The message id travels in the intent extra. The test expects exactly one line under the
        // PushAnalytics tag, and that line must name the id.
        val intent = Intent().putExtra("google.message_id", "m-1")
        DelegatingFactory(intent).onComplete(TaskCompletion().task)
        assertTrue(ShadowLog.getLogsForTag("PushAnalytics").single().msg.contains("m-1"))
    }

    @Test
    fun activityResultGoesToTheFunction() {
        val results = ArrayList<Any>()
        // Result code 1 with no data. assertSame checks that this very object arrives, not an
        // equal one.
        val result = ActivityResult(1, null)
        DelegatingFactory(functions.UnaryFunction { results.add(it) }).onActivityResult(result)
        assertSame(result, results.single())
    }

    @Test
    fun eventListenerFactoryReachesTheListener() {
        // A local server answers the one queued response. execute runs the call synchronously and
        // close releases the response, so callStart has fired before the server shuts down and the
        // list is checked.
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("ok"))
        val started = ArrayList<String>()
        val listener = object : EventListener() {
            override fun callStart(call: Call) {
                started.add(call.request().url.encodedPath)
            }
        }
        val client = OkHttpClient.Builder().eventListenerFactory(DelegatingFactory(listener)).build()
        client.newCall(Request.Builder().url(server.url("/ping")).build()).execute().close()
        server.shutdown()
        assertEquals(listOf("/ping"), started)
    }

    @Test
    fun eventStoreCleansUpAndResetsMetrics() {
        // The clock lambda reads now each time it is called, so changing now later moves the
        // store's clock without rebuilding the store.
        var now = 3000L
        val store = SqliteEventStore(context, "events.db", { now }, 1000)
        // Three rows: two for source a at 100 and 200, and one for b at 2500. With the clock at
        // 3000, cleanup is expected to remove the two a rows and keep b.
        store.writableDatabase.execSQL("INSERT INTO events (transport_name, timestamp_ms) VALUES ('a', 100), ('a', 200), ('b', 2500)")
        assertEquals(2, DelegatingSupplier(store).execute())
        // Reads each dropped-count row as the source name followed by the count, so two dropped a
        // rows read as "a2".
        fun dropped() = store.readableDatabase.rawQuery("SELECT log_source, events_dropped_count FROM log_event_dropped", null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) + c.getInt(1) else null }.toList() }
        assertEquals(listOf("a2"), dropped())
        // A second cleanup at the same clock value finds nothing to remove and must not add to the
        // recorded count.
        assertEquals(0, DelegatingSupplier(store).execute())
        assertEquals(listOf("a2"), dropped())

        // Moving the clock to 9000 and running the uploader is expected to clear the dropped
        // counts and to stamp the upload time with that clock value.
        now = 9000L
        ForwardingHandler(EventUploader(store)).execute()
        assertTrue(dropped().isEmpty())
        store.readableDatabase.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state", null).use {
            it.moveToFirst()
            assertEquals(9000L, it.getLong(0))
        }
        store.close()
    }

    @Test
    fun nativeCrashComponentBecomesAvailable() {
        val proxy = NativeComponentProxy()
        val component = object : NativeComponent {}
        DelegatingSupplier(proxy).onAvailable { component }
        assertSame(component, proxy.componentRef.get())
    }

    @Test
    fun errorReportingCallbacks() {
        val transaction = Any()
        // The gesture holds one transaction. A scope bound to a different object keeps its value,
        // while a scope bound to that same transaction has it cleared.
        val gesture = c_2().apply { e = transaction }
        val other = r1_2().apply { b = Any() }
        DelegatingFunction(gesture).c(other)
        assertTrue(other.b != null)
        val scope = r1_2().apply { b = transaction }
        DelegatingFunction(gesture).c(scope)
        assertNull(scope.b)

        // The two methods return different strings, so the assertions can tell which option each
        // wrapper reads: DelegatingRefresher should return S and DelegatingSupplier should return
        // I0.
        val options = object : u0_2 {
            override fun S() = "S"
            override fun I0() = "I0"
        }
        assertEquals("S", DelegatingRefresher(options).d())
        assertEquals("I0", DelegatingSupplier(options).d())
    }

    @Test
    fun bundlesReachTheCurrentReceiver() {
        val received = ArrayList<Bundle>()
        val bundle = Bundle()
        // The receiver lambda collects what arrives, and the same bundle instance must reach it
        // exactly once.
        ForwardingHandler(ReceiverProxy { received.add(it) }).receive(bundle)
        assertSame(bundle, received.single())
    }
}
