/*
 * Exercises the app's request builders without a server. A listener on the shared Volley queue
 * records each queued request so its method, body and headers can be checked. awaitHeard then
 * idles the main looper until the expected failures, callbacks or EventBus events land in heard.
 * The protobuf test feeds hand-built responses straight into handleResponse to check success,
 * server error and parse error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.StringValue;
import com.syvetor.basis.net.NetRequest;
import com.telmeno.core.base.net.RequestQueueFactory;
import com.telmeno.core.base.net.ResponseCallback;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.base.net.proto.bean.NetProtobuf;
import com.telmeno.core.encode.EncodeUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetClientsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Requests in the order they were queued; synchronized because Volley adds them from its own
     * threads.
     */
    private final List<Request<?>> queued = Collections.synchronizedList(new ArrayList<>());
    /**
     * Everything that comes back to the test: listener arguments, callback values and the EventBus
     * events turned into strings.
     */
    private final List<Object> heard = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void watchQueue() {
        // Added before each test to the queue RequestQueueFactory hands out, so every request
        // queued from then on is recorded.
        RequestQueueFactory.getRequestQueue(context).addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) queued.add(request);
        });
    }

    /** The server's address is a hidden string: each request fails, and the failure comes back on the main thread. */
    private void awaitHeard(int count) throws InterruptedException {
        // Polls up to 500 × 10 ms, idling the main looper, then asserts that exactly count entries
        // arrived.
        for (int i = 0; i < 500 && heard.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, heard.size());
    }

    @Test
    public void encryptedPostCarriesTheSignedParamsAndFailsToItsListener() throws Exception {
        // The success listener does nothing; only the failure listener records into heard.
        NetRequestManager2.getInstance().requestPage(2, response -> { }, heard::add);

        NetRequest request = (NetRequest) queued.get(0);
        assertEquals(Request.Method.POST, request.getMethod());
        // The body is encrypted text, and decrypting it gives the JSON parameters.
        JSONObject body = new JSONObject(EncodeUtils.decrypt(new String(request.getBody(), StandardCharsets.UTF_8)));
        // the data and its signature go under the same hidden key: the signature is what remains
        assertTrue(body.getString("").matches("[0-9a-f]{64}"));
        awaitHeard(1);
        assertTrue(heard.get(0) instanceof VolleyError);
    }

    /**
     * The EventBus subscribers below hear events only while this object is registered, which
     * happens in the paged test alone.
     */
    @Subscribe
    public void on(StatusEvent2 event) {
        heard.add("status " + event.status);
    }

    @Subscribe
    public void on(RequestEvent event) {
        heard.add("request " + event.what);
    }

    @Test
    public void pagedAndFetchRequestsAnnounceStartAndFailure() throws Exception {
        EventBus.getDefault().register(this);
        try {
            NetRequestManager.getInstance(context).loadPage(0, 1, 10);
            NetRequestManager.getInstance(context).fetchData("1.0");
            // loadPage and fetchData each announce a status event and a request event, four
            // entries in all.
            awaitHeard(4);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The first two must be status 10 then request 0. Status 11 and request 2 only need to
        // appear somewhere.
        assertEquals(List.of("status 10", "request 0"), heard.subList(0, 2));
        assertTrue(heard.containsAll(List.of("status 11", "request 2")));
    }

    @Test
    public void sigmobBidCarriesAppSlotAndTokenAndFailsToItsCallback() throws Exception {
        StatisticsReporter.getInstance().postStatistics("app", "pos", "token", new ResponseCallback<BidResponse>() {
            public void onSuccess(BidResponse result) {
                heard.add(result);
            }

            public void onFail(String message) {
                heard.add("fail");
            }
        });

        // This bid body is plain JSON: the app id under c.a, the slot as b in the first b_3 entry,
        // and the token under f.
        JSONObject bid = new JSONObject(new String(queued.get(0).getBody(), StandardCharsets.UTF_8));
        assertEquals("app", bid.getJSONObject("c").getString("a"));
        assertEquals("pos", bid.getJSONArray("b_3").getJSONObject(0).getString("b"));
        assertEquals("token", bid.getString("f"));
        awaitHeard(1);
        // The failed bid reaches onFail, which records "fail".
        assertEquals("fail", heard.get(0));
    }

    @Test
    public void protobufRequestSendsItsMessageAndUnwrapsTheAnswer() throws Exception {
        ((ProtoRequest<?>) ProtoRequest.newBuilder(context, StringValue.getDefaultInstance())
                .setRequestBody(StringValue.of("bid")).url("").success(heard::add).fail(heard::add).build()).request();

        // Casting to ProtoVolleyRequest gives direct access to its body and to handleResponse, so
        // responses can be fed without a server.
        ProtoRequest.ProtoVolleyRequest<?> request = (ProtoRequest.ProtoVolleyRequest<?>) queued.get(0);
        // The body is the message's raw protobuf bytes.
        assertEquals(StringValue.of("bid").toByteString(), com.google.protobuf.ByteString.copyFrom(request.getBody()));
        assertTrue(new JSONObject(request.getHeaders().get("")).getString("").matches("[0-9a-f]{64}"));

        // Responses are built as DynamicMessages from NetProtobuf.Response's descriptor, with
        // fields set by name.
        Descriptors.Descriptor type = NetProtobuf.Response.parseFrom(new byte[0]).getDescriptorForType();
        // A response with data set goes to the success listener, unwrapped to the StringValue it
        // carries.
        request.handleResponse(DynamicMessage.newBuilder(type).setField(type.findFieldByName("data"),
                StringValue.of("win").toByteString()).build().toByteArray());
        // A code of 7 with a msg goes to the fail listener as a StarbabaServerError whose message
        // is the msg.
        request.handleResponse(DynamicMessage.newBuilder(type).setField(type.findFieldByName("code"), 7)
                .setField(type.findFieldByName("msg"), "no fill").build().toByteArray());
        // A single byte that doesn't parse as a Response reaches the fail listener as a Volley
        // ParseError.
        request.handleResponse(new byte[]{1});

        assertEquals(StringValue.of("win"), heard.get(0));
        assertEquals("no fill", ((StarbabaServerError) heard.get(1)).getMessage());
        assertTrue(heard.get(2) instanceof com.android.volley.ParseError);
    }
}
