/*
 * keeps observers and passes each value given to setValue to all of them in the order they
 * registered; no value is stored, so an observer added later gets nothing until the next setValue.
 */
package com.peltero.saas.vm;

import androidx.annotation.MainThread;

import java.util.LinkedList;
import java.util.List;

public class MtLiveData<T> {
    private List<Observer<T>> observerList;

    @MainThread
    public void observe(Observer<T> observer) {
        // created on first observe; before that, setValue does nothing.
        if (observerList == null) {
            observerList = new LinkedList<>();
        }
        observerList.add(observer);
    }

    @MainThread
    public void setValue(T data) {
        if (observerList != null) {
            for (Observer<T> observer : observerList) {
                observer.onChange(data);
            }
        }
    }

    @MainThread
    public void call() {
        // notifies every observer with null, for events that carry no data.
        setValue(null);
    }
}
