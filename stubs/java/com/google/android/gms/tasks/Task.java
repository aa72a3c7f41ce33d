package com.google.android.gms.tasks;

import android.app.Activity;

/**
 * Stand-in for Play services' Task, as the Firebase stand-ins return it: the work is done locally
 * before the task is handed out, so a listener is called at once with the result.
 */
public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public T getResult() {
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        return addOnCompleteListener(listener);
    }
}
