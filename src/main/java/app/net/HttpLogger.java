package app.net;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    // Log output is discarded.
    @Override
    public void log(String str) {
    }
}
