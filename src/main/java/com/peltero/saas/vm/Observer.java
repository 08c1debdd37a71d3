/*
 * callback that MtLiveData invokes with each value passed to setValue.
 */
package com.peltero.saas.vm;

public interface Observer<T> {
    void onChange(T t);
}
