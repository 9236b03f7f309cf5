/*
 * Wraps a queued NetRequest so that a caller can cancel it without holding the request itself;
 * cancel() passes straight to Volley's Request.cancel.
 */
package com.syvetor.basis.net;

/** What a client hands back for a request it has put on the queue. */
public final class RequestHandle {
    private final NetRequest request;

    private RequestHandle(NetRequest request) {
        this.request = request;
    }

    public static RequestHandle of(NetRequest request) {
        return new RequestHandle(request);
    }

    public void cancel() {
        request.cancel();
    }
}
