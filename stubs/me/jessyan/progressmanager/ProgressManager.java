// A stand-in for ProgressManager: listeners added for a url hear how much of that url's response body has been read, through an OkHttp interceptor, because ProgressManager is not served here.
package me.jessyan.progressmanager;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import me.jessyan.progressmanager.body.ProgressResponseBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class ProgressManager {
    private static ProgressManager instance;

    private final Map<String, List<ProgressListener>> responseListeners = new HashMap<>();
    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            String url = chain.request().url().toString();
            Response response = chain.proceed(chain.request());
            List<ProgressListener> listeners;
            synchronized (ProgressManager.this) {
                listeners = responseListeners.get(url);
            }
            if (listeners == null || response.body() == null) {
                return response;
            }
            return response.newBuilder().body(new ProgressResponseBody(response.body(), listeners)).build();
        }
    };

    public static synchronized ProgressManager getInstance() {
        if (instance == null) {
            instance = new ProgressManager();
        }
        return instance;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    /**
     * Only download progress is tracked. Request bodies are never wrapped, and there is no
     * addRequestListener like the one ProgressManager offers for uploads.
     */
    public synchronized void addResponseListener(String url, ProgressListener listener) {
        List<ProgressListener> listeners = responseListeners.get(url);
        if (listeners == null) {
            listeners = new LinkedList<>();
            responseListeners.put(url, listeners);
        }
        synchronized (listeners) {
            listeners.add(listener);
        }
    }
}
