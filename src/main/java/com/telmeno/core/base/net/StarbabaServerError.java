/*
 * Volley error carrying the server's own code and message, both set after construction.
 */
package com.telmeno.core.base.net;

import com.android.volley.VolleyError;

/** An answer the server gave with a code other than 0: its code and message. */
public class StarbabaServerError extends VolleyError {
    private int errorCode;
    private String message;

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * NetErrorHandler shows this message; it stays null until setMessage runs, and then nothing is
     * shown.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
