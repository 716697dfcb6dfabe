/*
 * Checked exception that carries a Retrofit Response, so a caller can inspect a failed request's
 * status and body.
 */
package com.cyrerex.pro.job_queue.networking;

import retrofit2.Response;

public class ErrorRequestException extends Exception {
    private Response mResponse;

    public ErrorRequestException(Response mResponse) {
        this.mResponse = mResponse;
    }

    public Response getResponse() {
        return mResponse;
    }
}
