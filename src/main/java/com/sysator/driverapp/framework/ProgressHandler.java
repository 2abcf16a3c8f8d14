/*
 * Swaps a content view and a progress view through the animated ViewReplacer that manages just
 * these two. startLoading fades to the spinner and stopLoading fades back to the content.
 */
package com.sysator.driverapp.framework;

import android.view.View;

import java.util.Arrays;

/** Manages changes between regular view and spinning progress view. */
public class ProgressHandler  extends ViewReplacer {

    private final View content;
    private final View progress;

    public ProgressHandler(View content, View progress) {
        super(Arrays.asList(content, progress));

        this.content = content;
        this.progress = progress;
    }

    public void startLoading() {
        show(this.progress);
    }

    public void stopLoading() {
        show(this.content);
    }
}
