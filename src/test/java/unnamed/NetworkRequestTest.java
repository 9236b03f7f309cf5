/*
 * Checks two request types without a server. JsonPostRequest's upload is caught on the shared
 * queue to read its signed header and body, then waits for its failure through the main looper.
 * NetRequest's encrypted body is checked against EncodeUtils, and an encrypted answer is fed to
 * its response parser to check that it decrypts back to JSON.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.NetRequest;
import com.telmeno.core.base.net.RequestQueueFactory;
import com.telmeno.core.encode.EncodeUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkRequestTest {

    @Test
    public void eventUploadCarriesSignedParamsAndFailsToItsListener() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RequestQueue queue = RequestQueueFactory.getRequestQueue(context);
        List<Request<?>> queued = Collections.synchronizedList(new ArrayList<>());
        queue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) queued.add(request);
        });
        // A one-element array, so the lambda can store the error it receives.
        VolleyError[] failure = new VolleyError[1];
        // The final string "x" is expected in the body, and the header is expected to hold a
        // 64-hex-digit signature.
        new JsonPostRequest(context).requestWithParams(1, "p", "app", "t", "x", response -> { }, error -> failure[0] = error);

        Request<?> request = queued.get(0);
        // The first header's value is taken and parsed as JSON.
        JSONObject head = new JSONObject(request.getHeaders().values().iterator().next());
        assertTrue(head.getString("").matches("[0-9a-f]{64}"));
        JSONObject body = new JSONObject(new String(request.getBody(), StandardCharsets.UTF_8));
        assertEquals("x", body.getString(""));

        // the server's address is a hidden string: the request fails and its listener hears why
        for (int i = 0; i < 500 && failure[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(failure[0]);
    }

    @Test
    public void encryptedRequestSendsAndReadsBackItsBody() throws Exception {
        JSONObject sent = new JSONObject().put("k", "v");
        // Built directly and never queued. setEncrypted(true) makes getBody return the
        // EncodeUtils-encrypted JSON.
        NetRequest request = new NetRequest("", sent, response -> { }, error -> { });
        request.setEncrypted(true);
        assertEquals(sent.toString(), EncodeUtils.decrypt(new String(request.getBody(), StandardCharsets.UTF_8)));

        byte[] answer = EncodeUtils.encrypt("{\"code\":0}").getBytes(StandardCharsets.UTF_8);
        // parseNetworkResponse is not public, so reflection runs it on the encrypted answer.
        java.lang.reflect.Method parse = NetRequest.class.getDeclaredMethod("parseNetworkResponse", NetworkResponse.class);
        parse.setAccessible(true);
        Object response = parse.invoke(request, new NetworkResponse(200, answer, false, 0, new ArrayList<>()));
        // A 200 response carrying encrypted {"code":0} comes back as a JSONObject with code 0.
        assertEquals(0, ((JSONObject) ((com.android.volley.Response<?>) response).result).getInt("code"));
    }
}
