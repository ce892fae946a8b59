/*
 * Stand-in for the push client's task type: a task that has already completed with its result.
 */
package com.google.android.gms.tasks;

public final class Task<T> {

    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
