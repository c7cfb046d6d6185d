/*
 * Base for tests that drive the real request path against a local HttpServer. Before each test it
 * starts the server on a free port and points http.proxyHost and http.proxyPort at it.
 * HttpURLConnection then sends plain http requests there, whatever their host. The handler records
 * each request and replies with the current answer and status. Tests set answer, make a call
 * through run or check, and then inspect requests.
 */
package com.campus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.campus.conmon.GetInterFace;
import com.campus.conmon.GetInterFace.HttpInterface;
import com.campus.conmon.GetNetData.GETDATA_STATE;
import com.campus.conmon.HttpGetNetData.HttpGetInterFace;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The campus servers: the JVM's proxy setting points every URL at a local server that answers what the test gives it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
	protected final Context context = RuntimeEnvironment.getApplication();
	protected final GetInterFace gi = new GetInterFace(context);
	/** Each request the server got: method, URL and body, %-decoded. */
	protected final List<String> requests = new CopyOnWriteArrayList<String>();
	/**
	 * The default is a done envelope with no data.
	 */
	protected volatile String answer = "{\"result\":0}";
	protected volatile int status = 200;
	protected HttpServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, which is read back for the proxy setting.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(),
					StandardCharsets.UTF_8);
			requests.add(exchange.getRequestMethod() + " "
					+ decode(exchange.getRequestURI().toString()) + " " + decode(body));
			byte[] out = answer.getBytes(StandardCharsets.UTF_8);
			// The status the test set is sent as is, so a non-2xx value reaches the client as
			// HttpStatusException.
			exchange.sendResponseHeaders(status, out.length);
			exchange.getResponseBody().write(out);
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private static String decode(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	protected String last() {
		return requests.get(requests.size() - 1);
	}

	/** Runs the UI thread until the condition holds. */
	protected static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// The callbacks come through onPostExecute on the main looper, which Robolectric runs
			// only when idled; without this, state would never be set.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.yield();
		}
	}

	/** What a callback got. */
	public static class Got implements HttpInterface, HttpGetInterFace {
		public GETDATA_STATE state;
		public String msg;
		public String errMsg;
		public String result;

		public void onStart() {
		}

		public void onResult(GETDATA_STATE state, String msg, String errMsg) {
			this.msg = msg;
			this.errMsg = errMsg;
			this.state = state;
		}

		public void onResult(GETDATA_STATE state, String result) {
			this.result = result;
			this.state = state;
		}
	}

	protected Got run(Consumer<Got> call) {
		Got got = new Got();
		call.accept(got);
		await(() -> got.state != null);
		return got;
	}

	/** Runs a call, checks that the server's answer reached its callback, and that the request holds each part. */
	protected void check(Consumer<Got> call, String... parts) {
		// The answer is a JSON array holding the request count, which differs for each call; after
		// two requests, for example, it is ["2"]. A callback that got an earlier body fails the
		// equality check. Because an array is no envelope, check only suits calls whose parse
		// gives OK for any body.
		answer = "[\"" + requests.size() + "\"]";
		Got got = run(call);
		assertEquals(GETDATA_STATE.OK, got.state);
		assertEquals(answer, got.result);
		for (String part : parts) {
			assertTrue(last() + " lacks " + part, last().contains(part));
		}
	}
}
