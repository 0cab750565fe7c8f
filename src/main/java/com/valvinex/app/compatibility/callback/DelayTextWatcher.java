/*
 * Debounces text edits: each afterTextChanged cancels the pending callback and schedules it again,
 * so onDelayElapsed runs once, 200 ms after the last change.
 */
package com.valvinex.app.compatibility.callback;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Custom implementation for TextWatcher to be able to handle tasks only after
 * specified amount of time.
 */
public abstract class DelayTextWatcher implements TextWatcher {

    private final long DELAY = 200; // milliseconds
    /**
     * Bound to the looper of the thread that constructs the watcher, so onDelayElapsed runs on
     * that thread.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            onDelayElapsed();
        }
    };

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public void afterTextChanged(final Editable editable) {

        // Removing first keeps at most one run pending; three keystrokes 100 ms apart give a
        // single call, 200 ms after the third.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, DELAY);

    }

    protected abstract void onDelayElapsed();
}
