/*
 * Main-thread work whose run is final, which leaves doTask as the only place for a subclass's
 * code.
 */
package com.kwad.sdk.utils;

/** A task for the main thread: its {@link #run} calls {@link #doTask}. */
public abstract class UiTask implements Runnable {
    @Override
    public final void run() {
        doTask();
    }

    public abstract void doTask();
}
