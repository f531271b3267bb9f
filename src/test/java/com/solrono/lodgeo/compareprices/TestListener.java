/*
 * Keeps the TaskResponse handed to onResult so a test can block on it, giving up after 1000 looper
 * turns with 10 ms sleeps between them.
 */
package com.solrono.lodgeo.compareprices;

import com.digipolitan.libraries.foundation.classes.tasks.TaskResponse;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;

import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertNotNull;

/**
 * A listener that keeps the response it gets; await() runs the main looper until the response has come.
 */
public class TestListener<T> implements ITaskResultListener<T> {

    /**
     * Stays null until onResult runs, and await() uses that null as its "not yet" signal.
     */
    private TaskResponse<T> response;

    @Override
    public void onResult(TaskResponse<T> aResponse) {
        this.response = aResponse;
    }

    public TaskResponse<T> await() {
        for (int i = 0; i < 1000 && this.response == null; i++) {
            ShadowLooper.idleMainLooper();
            // The sleep is skipped once the idle turn has delivered the response, so the loop
            // exits without waiting.
            if (this.response == null) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        assertNotNull("no response came", this.response);
        return this.response;
    }

    /**
     * Waits through await(), so a missing response fails the test before getResult() is reached.
     */
    public T result() {
        return this.await().getResult();
    }
}
