/*
 * Forwards OkHttp call lifecycle events to TrackerRegistry, keyed by the request URL as a string.
 * get() builds a Factory that gives each Call its own TimedEventListener, so the url captured in
 * callStart belongs to one call and is read by every later handler of that listener. Each handler
 * first runs the base EventListener method, then its TrackerRegistry call. Each timed block prints
 * the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import com.syvetor.vipgift.StringDecoder;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports each OkHttp call lifecycle event for the current request URL to TrackerRegistry.
 */
public class TimedEventListener extends EventListener {
    /**
     * URL of the call this listener serves. It is set only in callStart, so any handler that runs
     * before it passes null to TrackerRegistry.
     */
    private String url;
    /**
     * Returns a new Factory on every call. The timing here covers only building the anonymous
     * Factory, not any later create call. Elapsed is current minus start in milliseconds, for
     * example 1003 - 1000 = 3, and is printed with the decoded suffix only when it is above the
     * constant.
     */
    public static Factory get(){
        long startTime = System.currentTimeMillis();
        Factory factory =   new Factory() {
            @Override
            public EventListener create(Call call) {
                // This startTime shadows the enclosing one and times only this listener's
                // construction.
                long startTime = System.currentTimeMillis();
                // Making a new listener per Call keeps concurrent calls from overwriting each
                // other's url field.
                TimedEventListener listener = new TimedEventListener();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368544L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return  listener;
            }
        };
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }
    /**
     * On completion, passes the stored url to startTracker; the failing path goes through
     * callFailed instead.
     */
    @Override
    public void callEnd(Call call) {
        long startTime = System.currentTimeMillis();
        super.callEnd(call);
        TrackerRegistry.startTracker(url);
        // The elapsed time covers both the base method and the registry call. If either throws,
        // nothing catches the exception, so this check is skipped.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On call failure, pauses the tracker for the url. The IOException goes only to the base
     * method and is not reported.
     */
    @Override
    public void callFailed(Call call, IOException ioe) {
        long startTime = System.currentTimeMillis();
        super.callFailed(call, ioe);
        TrackerRegistry.pauseTracker(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368545L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Captures the request URL first, because register and resumeTracker both key on it and every
     * later handler of this listener reuses it.
     */
    @Override
    public void callStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.callStart(call);
        url = call.request().url().toString();
        // Registers the url, then resumes it; this order runs on every call start.
        TrackerRegistry.register(url);
        TrackerRegistry.resumeTracker(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When a connection attempt finishes, resets the tracker. The address, proxy and protocol are
     * not forwarded.
     */
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long startTime = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        TrackerRegistry.resetTracker(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only delegates and times itself. Unlike connectEnd, a failed connect attempt sends nothing
     * to TrackerRegistry.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        long startTime = System.currentTimeMillis();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stops the tracker when a connection attempt begins, before connectEnd resets it.
     */
    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long startTime = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        TrackerRegistry.stopTracker(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only delegates, so acquiring a connection is not reported to TrackerRegistry.
     */
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();
        super.connectionAcquired(call, connection);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only delegates, so releasing a connection is not reported either.
     */
    @Override
    public void connectionReleased(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * After DNS resolution, flushes the tracker. The domain name and resolved addresses are
     * dropped; only the stored url is passed.
     */
    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long startTime = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        TrackerRegistry.flushTracker(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the tracker when DNS lookup begins; dnsEnd later flushes the same url.
     */
    @Override
    public void dnsStart(Call call, String domainName) {
        long startTime = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        TrackerRegistry.clearTracker(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Locks the tracker once the request body is written. The byte count is not forwarded.
     */
    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long startTime = System.currentTimeMillis();
        super.requestBodyEnd(call,  byteCount);
        TrackerRegistry.lockTracker(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlocks the tracker before the request body is written, pairing with lockTracker in
     * requestBodyEnd.
     */
    @Override
    public void requestBodyStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.requestBodyStart(call);
        TrackerRegistry.unlockTracker(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Enables the tracker after request headers are sent. The Request argument is ignored, so the
     * key stays the url captured at callStart.
     */
    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long startTime = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        TrackerRegistry.enableTracker(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Disables the tracker when request headers start; requestHeadersEnd re-enables it.
     */
    @Override
    public void requestHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.requestHeadersStart(call);
        TrackerRegistry.disableTracker(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Refreshes the tracker after the response body is read; the byte count is not passed on.
     */
    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long startTime = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        TrackerRegistry.refreshTracker(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Syncs the tracker when the response body begins, before responseBodyEnd refreshes it.
     */
    @Override
    public void responseBodyStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.responseBodyStart(call);
        TrackerRegistry.syncTracker(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Closes the tracker after response headers arrive. Neither the Response nor its status
     * reaches TrackerRegistry.
     */
    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long startTime = System.currentTimeMillis();
        super.responseHeadersEnd(call,   response);
        TrackerRegistry.closeTracker(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Opens the tracker when response headers begin, pairing with closeTracker in
     * responseHeadersEnd.
     */
    @Override
    public void responseHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.responseHeadersStart(call);
        TrackerRegistry.openTracker(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Saves the tracker after the TLS handshake completes. The Handshake is not forwarded.
     */
    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long startTime = System.currentTimeMillis();
        super.secureConnectEnd(call,handshake);
        TrackerRegistry.saveTracker(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases the tracker when the secure connection setup starts; secureConnectEnd then saves
     * it.
     */
    @Override
    public void secureConnectStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.secureConnectStart(call);
        TrackerRegistry.releaseTracker(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
