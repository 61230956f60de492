/*
 * Sends real requests through ApiRequest and SimpleRequestListener to the per-test ApiServer, then
 * checks the callback order, the result status and the toast for each outcome: a good signed
 * request, a wrong signature, an expired session, an unknown path, an unreachable server, and
 * statuses fed straight into JsonResponseHandler. send blocks on the main looper until the
 * listener has delivered a result. baseUrl changes need no cleanup, because AppTestCase sets it
 * again before each test; appSecret is put back by the test that changes it.
 */
package com.quavanor.core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quavanor.core.config.AppConfig;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.maimaifang.freedom.AppTestCase;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Requests through ApiRequest and SimpleRequestListener against the API stand-in. */
public class ApiRequestTest extends AppTestCase {

	/** Records the callbacks SimpleRequestListener makes, in order. */
	static class Recorder implements ResultCallback {
		/**
		 * Callback names in the order they arrive, compared as a list string such as "[start,
		 * failure, noNetwork]".
		 */
		final List<String> calls = new ArrayList<String>();
		RequestResultInfo result;

		@Override public void onStart() { calls.add("start"); }
		@Override public void onSuccess(RequestResultInfo r) { calls.add("success"); result = r; }
		@Override public void onFailure(RequestResultInfo r) { calls.add("failure"); result = r; }
		/**
		 * onNoNetwork leaves result unset, so send still waits for the onFailure that comes before
		 * it.
		 */
		@Override public void onNoNetwork(RequestResultInfo r) { calls.add("noNetwork"); }
	}

	private Recorder send(String path, Map<String, String> params) throws Exception {
		final Recorder recorder = new Recorder();
		ApiRequest.sendRequest(path, params, new SimpleRequestListener(RuntimeEnvironment.getApplication(), recorder));
		// Replies are delivered through the main looper, so the looper is idled until a result
		// arrives; idleUntil fails after 10 s.
		idleUntil(() -> recorder.result != null);
		return recorder;
	}

	@Test
	public void signedRequestCarriesCommonParamsAndGetsData() throws Exception {
		Map<String, String> params = CommonParams.create();
		params.put("msNumbers", "1,2");
		Recorder recorder = send("/reward/reawrd_detail", params);

		assertEquals("[start, success]", recorder.calls.toString());
		assertEquals(10, recorder.result.getJsonObj().getJSONObject("data").getInt("1"));
		Map<String, String> got = server.lastRequest("/reward/reawrd_detail");
		assertEquals("Android", got.get("platform"));
		assertEquals("1,2", got.get("msNumbers"));
		// AppTestCase clears the session to "", so the request carries no session parameter.
		assertNull(got.get("session"));
	}

	@Test
	public void badSignatureIsRefusedWithTheServersMessage() throws Exception {
		String secret = AppConfig.appSecret;
		// The client now signs with the wrong secret, so the server rejects the signature. The
		// finally block restores the real secret so later tests still sign correctly.
		AppConfig.appSecret = "not-the-secret";
		try {
			Recorder recorder = send("/reward/reawrd_detail", CommonParams.create());
			assertEquals("[start, failure]", recorder.calls.toString());
			assertEquals(400, recorder.result.getStatus());
			assertEquals("签名错误", ShadowToast.getTextOfLatestToast());
		} finally {
			AppConfig.appSecret = secret;
		}
	}

	@Test
	public void staleSessionIsClearedAndReported() throws Exception {
		ApiRequest.setSession("expired");
		Recorder recorder = send("/share/share_reward", CommonParams.create());

		assertEquals("expired", server.lastRequest("/share/share_reward").get("session"));
		assertEquals(401, recorder.result.getStatus());
		// A 401 reply empties the stored session as well as showing the re-login toast.
		assertEquals("", ApiRequest.getSession());
		assertEquals("身份已失效，需重新登录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void serverFaultsAndMissingServerAreToldApart() throws Exception {
		// a path the server does not know answers HTTP 404 with a plain-text body
		Recorder unknown = send("/no/such/path", null);
		// The 404 from an unknown path reaches the listener as status 500 with the server-error
		// toast.
		assertEquals(500, unknown.result.getStatus());
		assertEquals("服务器内部错误，请联系管理员处理", ShadowToast.getTextOfLatestToast());

		int port;
		// Port 0 makes the OS choose a free port, and once the socket is closed nothing listens
		// there, so the next request cannot connect.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		AppConfig.baseUrl = "http://127.0.0.1:" + port;
		Recorder offline = send("/reward/reawrd_detail", CommonParams.create());
		// A failed connection calls onFailure and then onNoNetwork, with status 0 and the
		// check-network message.
		assertEquals("[start, failure, noNetwork]", offline.calls.toString());
		assertEquals(0, offline.result.getStatus());
		assertEquals("请检查网络连接！", offline.result.getMessage());
	}

	@Test
	public void otherServerStatusesGetTheGenericMessage() throws Exception {
		final RequestResultInfo[] got = new RequestResultInfo[1];
		JsonResponseHandler handler = new JsonResponseHandler(r -> got[0] = r);
		String body = "{\"status\":503,\"session\":\"\",\"data\":\"busy\"}";
		// Feeds the handler directly, with no HTTP: a 200 response whose JSON status is 503 gets
		// the generic message on the result, and no toast is shown.
		handler.onSuccess(200, null, body, handler.parseJson(body, false));
		assertEquals(503, got[0].getStatus());
		assertEquals("系统出现问题，请稍后再试", got[0].getMessage());
		assertTrue(ShadowToast.shownToastCount() == 0);

		// an HTTP error status with a JSON body is a server fault, not a missing network
		handler.onFailure(502, null, new Exception("502"), body, handler.parseJson(body, true));
		assertEquals(500, got[0].getStatus());
		assertEquals("系统出现问题，请稍后再试", got[0].getMessage());
	}
}
