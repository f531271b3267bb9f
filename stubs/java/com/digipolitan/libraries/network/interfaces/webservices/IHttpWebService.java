// Stand-in for the outside library com.digipolitan.libraries (network): a web service that sends one HttpRequest at a time.
package com.digipolitan.libraries.network.interfaces.webservices;

import com.digipolitan.libraries.foundation.interfaces.tasks.ICancelableTask;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.digipolitan.libraries.network.classes.requests.HttpRequest;

public interface IHttpWebService<T> extends ICancelableTask {

    void setRequest(HttpRequest aRequest);

    /**
     * Sends the request; the listener gets the response on the main thread.
     */
    void start(ITaskResultListener<T> aListener);

    /**
     * Drops the call in progress, if any: its listener is not called. Does nothing when idle.
     */
    void cancel();

    /**
     * True from start until the response is delivered or the call is cancelled.
     */
    boolean isStarted();
}
