package com.syvilio.tabscanap.config;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and the status of its response. printLevel: 0 unset, 1 none, 2 the request
 * line, 3 the request line and the response status.
 */
public class SyvilioHttpLoggingInterceptor implements Interceptor {
    private static final Logger LOGGER = Logger.getLogger("OkHttp");
    public int printLevel = 1;
    public Level logLevel = Level.INFO;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel >= 2) {
            LOGGER.log(logLevel, "--> " + request.method() + " " + request.url());
        }
        Response response = chain.proceed(request);
        if (printLevel >= 3) {
            LOGGER.log(logLevel, "<-- " + response.code() + " " + request.url());
        }
        return response;
    }
}
