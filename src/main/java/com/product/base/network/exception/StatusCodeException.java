/*
 * An IOException that keeps the numeric status beside its message; for example, (404, "Not Found")
 * yields "status error: 404: Not Found".
 */
package com.product.base.network.exception;

import androidx.annotation.Keep;

import java.io.IOException;

@Keep
public class StatusCodeException extends IOException {
    private int mStatusCode;

    public StatusCodeException(int s, String msg) {
        super("status error: " + s + ": " + msg);
        mStatusCode = s;
    }

    public int getStatusCode() {
        return mStatusCode;
    }
}
