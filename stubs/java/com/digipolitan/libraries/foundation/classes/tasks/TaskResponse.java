// Stand-in for the outside library com.digipolitan.libraries (foundation): the outcome of a task, a result or an exception.
package com.digipolitan.libraries.foundation.classes.tasks;

public class TaskResponse<T> {

    private final T result;

    private final Exception exception;

    /** A response carrying a result (null allowed) and no exception. */
    public TaskResponse(T aResult) {
        this(aResult, null);
    }

    /** A response carrying a result and an exception; a failure is (null, exception). */
    public TaskResponse(T aResult, Exception anException) {
        this.result = aResult;
        this.exception = anException;
    }

    public T getResult() {
        return this.result;
    }

    public Exception getException() {
        return this.exception;
    }

    @Override
    public String toString() {
        return "TaskResponse{result=" + this.result + ", exception=" + this.exception + "}";
    }
}
