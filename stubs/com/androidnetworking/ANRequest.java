/*
 * Sends a multipart form POST through one shared OkHttp client, with each file part given its own
 * content type. A build failure, a connection failure, a non-2xx status and unparsable answer text
 * each reach onError on the main thread.
 */
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Stand-in for Fast Android Networking's ANRequest: a real multipart/form-data POST sent with
 * OkHttp on its own threads. Upload progress and the JSON answer (or an ANError) are delivered on
 * the main thread. Hard-coded hosts are replaced by the backend base URL (system property
 * "krecharge.base_url", default http://127.0.0.1:8080/); the path and query are kept.
 */
public class ANRequest {

    private static final String BASE_URL_PROPERTY = "krecharge.base_url";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final MultiPartBuilder builder;
    private UploadProgressListener progressListener;

    private ANRequest(MultiPartBuilder builder) {
        this.builder = builder;
    }

    public ANRequest setUploadProgressListener(UploadProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        Request request;
        try {
            RequestBody body = builder.parts.build();
            request = new Request.Builder()
                    .url(backendUrl(builder.url))
                    .tag(builder.tag)
                    .post(progressListener == null ? body : new ProgressBody(body))
                    .build();
        } catch (RuntimeException e) {
            final ANError error = new ANError(0, String.valueOf(e.getMessage()), "requestError");
            mainThread.post(() -> listener.onError(error));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final ANError error = new ANError(0, String.valueOf(e.getMessage()), "connectionError");
                mainThread.post(() -> listener.onError(error));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try (ResponseBody body = response.body()) {
                    text = body == null ? "" : body.string();
                }
                final int code = response.code();
                if (!response.isSuccessful()) {
                    final ANError error = new ANError(code, text, "responseFromServerError");
                    mainThread.post(() -> listener.onError(error));
                    return;
                }
                try {
                    final JSONObject json = new JSONObject(text);
                    mainThread.post(() -> listener.onResponse(json));
                } catch (JSONException e) {
                    final ANError error = new ANError(code, text, "parseError");
                    mainThread.post(() -> listener.onError(error));
                }
            }
        });
    }

    /** The backend base URL resolved with the given URL's path (without its leading '/') and query. */
    static HttpUrl backendUrl(String url) {
        String base = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (base == null || base.trim().isEmpty()) {
            base = DEFAULT_BASE_URL;
        }
        base = base.trim();
        // The slash is needed because resolving against a base without one would replace the
        // base's last path segment instead of appending to it.
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        // Unlike the library, which posts to the URL it is given, only this URL's path and query
        // are kept: a path /api/pay with query a=1 becomes api/pay?a=1 and is resolved against the
        // base. A malformed URL makes HttpUrl.get throw IllegalArgumentException, which
        // getAsJSONObject reports as requestError.
        HttpUrl given = HttpUrl.get(url);
        String relative = given.encodedPath().substring(1);
        if (given.encodedQuery() != null) {
            relative = relative + "?" + given.encodedQuery();
        }
        return HttpUrl.get(base).resolve(relative);
    }

    /** Counts the bytes written to the network and reports them on the main thread. */
    private class ProgressBody extends RequestBody {
        private final RequestBody body;

        ProgressBody(RequestBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            final UploadProgressListener listener = progressListener;
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long sent;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    sent += byteCount;
                    final long uploaded = sent;
                    mainThread.post(() -> listener.onProgress(uploaded, total));
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }

    /** Collects the parts of a multipart upload. */
    public static class MultiPartBuilder {
        private final String url;
        private final MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        private Object tag;

        MultiPartBuilder(String url) {
            this.url = url;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
            parts.addFormDataPart(key, file.getName(), RequestBody.create(mediaType, file));
            return this;
        }

        public MultiPartBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public MultiPartBuilder setPriority(Priority priority) {
            // OkHttp's dispatcher has no request priorities: the value is accepted and not used.
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
