// Stand-in for the outside library com.digipolitan.libraries (network): sends a request over HttpURLConnection, parses and maps the response.
package com.digipolitan.libraries.network.classes.webservices;

import android.os.Handler;
import android.os.Looper;

import com.digipolitan.libraries.foundation.classes.factories.MappingModelFactory;
import com.digipolitan.libraries.foundation.classes.tasks.TaskResponse;
import com.digipolitan.libraries.foundation.interfaces.parsers.IParser;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.digipolitan.libraries.network.classes.requests.HttpRequest;
import com.digipolitan.libraries.network.interfaces.webservices.IHttpWebService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * start() runs prepareRequest on the calling thread, then sends the request on a background
 * thread. The response body is parsed there with the parser (with no parser the body is delivered
 * as a String). Back on the main looper the parsed object is mapped with the model factory when
 * one is set (otherwise the parsed object itself is the result), and the listener gets a
 * TaskResponse. Any failure (connection, timeout after the allowed retries, an HTTP status outside
 * 2xx, parsing, mapping) gives a TaskResponse with a null result and the exception. A new start or
 * a cancel() drops the call in progress: its listener is never called.
 */
public class HttpModelTransformerWebService<T> implements IHttpWebService<T> {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable aRunnable) {
            Thread thread = new Thread(aRunnable, "HttpWebService");
            thread.setDaemon(true);
            return thread;
        }
    });

    private IParser parser;
    private MappingModelFactory<?> modelFactory;
    private HttpRequest request;
    private volatile Call currentCall;

    public HttpModelTransformerWebService() {
    }

    public IParser getParser() {
        return this.parser;
    }

    public void setParser(IParser aParser) {
        this.parser = aParser;
    }

    public MappingModelFactory<?> getModelFactory() {
        return this.modelFactory;
    }

    public void setModelFactory(MappingModelFactory<?> aModelFactory) {
        this.modelFactory = aModelFactory;
    }

    public HttpRequest getRequest() {
        return this.request;
    }

    @Override
    public void setRequest(HttpRequest aRequest) {
        this.request = aRequest;
    }

    /**
     * Hook run by start() before the request is sent, on the calling thread. Does nothing here.
     */
    protected void prepareRequest(HttpRequest aRequest) {
    }

    @Override
    public void start(ITaskResultListener<T> aListener) {
        this.cancel();
        final Call call = new Call(aListener, this.parser, this.modelFactory);
        this.currentCall = call;
        final HttpRequest currentRequest = this.request;
        if (currentRequest == null) {
            call.fail(new IllegalStateException("No request set"));
            return;
        }
        try {
            this.prepareRequest(currentRequest);
        } catch (Exception e) {
            call.fail(e);
            return;
        }
        call.request = currentRequest;
        EXECUTOR.execute(call);
    }

    @Override
    public void cancel() {
        Call call = this.currentCall;
        this.currentCall = null;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public boolean isStarted() {
        return this.currentCall != null;
    }

    @SuppressWarnings("unchecked")
    private void deliver(Call aCall, Object aParsed, Exception anException) {
        if (aCall.cancelled || this.currentCall != aCall) {
            return;
        }
        T result = null;
        Exception exception = anException;
        if (exception == null) {
            try {
                Object model = aCall.callModelFactory != null ? aCall.callModelFactory.newModel(aParsed) : aParsed;
                result = (T) model;
            } catch (Exception e) {
                exception = e;
            }
        }
        this.currentCall = null;
        if (aCall.listener != null) {
            aCall.listener.onResult(new TaskResponse<T>(result, exception));
        }
    }

    /**
     * One start() call: sends the request, parses the body, and posts the outcome to the main
     * looper.
     */
    private final class Call implements Runnable {

        private final ITaskResultListener<T> listener;
        private final IParser callParser;
        private final MappingModelFactory<?> callModelFactory;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private HttpRequest request;
        private volatile boolean cancelled;
        private volatile HttpURLConnection connection;

        Call(ITaskResultListener<T> aListener, IParser aParser, MappingModelFactory<?> aModelFactory) {
            this.listener = aListener;
            this.callParser = aParser;
            this.callModelFactory = aModelFactory;
        }

        @Override
        public void run() {
            Object parsed = null;
            Exception exception = null;
            try {
                byte[] body = this.send();
                if (this.cancelled) {
                    return;
                }
                if (this.callParser != null) {
                    parsed = this.callParser.parse(new ByteArrayInputStream(body));
                } else {
                    parsed = new String(body, UTF_8);
                }
            } catch (Exception e) {
                exception = e;
            }
            this.post(parsed, exception);
        }

        void fail(Exception anException) {
            this.post(null, anException);
        }

        void cancel() {
            this.cancelled = true;
            HttpURLConnection current = this.connection;
            if (current != null) {
                current.disconnect();
            }
        }

        private void post(final Object aParsed, final Exception anException) {
            if (this.cancelled) {
                return;
            }
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(Call.this, aParsed, anException);
                }
            });
        }

        private byte[] send() throws IOException {
            int retriesLeft = this.request.getRetriesOnTimeout();
            while (true) {
                try {
                    return this.sendOnce();
                } catch (SocketTimeoutException e) {
                    if (retriesLeft <= 0 || this.cancelled) {
                        throw e;
                    }
                    retriesLeft--;
                }
            }
        }

        private byte[] sendOnce() throws IOException {
            URL url = this.request.getURL();
            if (url == null) {
                throw new IOException("No URL in request");
            }
            // A raw space in a path (a URL stored with a trailing space) is not valid on the wire.
            url = new URL(url.toString().replace(" ", "%20"));
            HttpURLConnection current = (HttpURLConnection) url.openConnection();
            this.connection = current;
            try {
                if (this.cancelled) {
                    throw new IOException("Cancelled");
                }
                int timeout = Math.max(0, this.request.getTimeout());
                current.setConnectTimeout(timeout);
                current.setReadTimeout(timeout);
                current.setUseCaches(false);
                current.setInstanceFollowRedirects(true);
                current.setRequestMethod(this.request.getMethod());
                for (Map.Entry<String, String> header : this.request.getHttpHeaders().entrySet()) {
                    current.setRequestProperty(header.getKey(), header.getValue());
                }
                byte[] body = this.request.getBody();
                String method = this.request.getMethod();
                if (body != null || "POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method)) {
                    byte[] bytes = body != null ? body : new byte[0];
                    current.setDoOutput(true);
                    current.setFixedLengthStreamingMode(bytes.length);
                    OutputStream output = current.getOutputStream();
                    try {
                        output.write(bytes);
                    } finally {
                        output.close();
                    }
                }
                int status = current.getResponseCode();
                if (status < 200 || status >= 300) {
                    InputStream error = current.getErrorStream();
                    String text = error != null ? new String(readAll(error), UTF_8) : "";
                    throw new IOException("HTTP " + status + " " + current.getResponseMessage()
                            + " for " + method + " " + url + (text.isEmpty() ? "" : ": " + text));
                }
                return readAll(current.getInputStream());
            } finally {
                current.disconnect();
                this.connection = null;
            }
        }
    }

    private static byte[] readAll(InputStream anInput) throws IOException {
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = anInput.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            return output.toByteArray();
        } finally {
            anInput.close();
        }
    }
}
