/*
 * Adapts the ProgressListener used by the job-progress query to the caller's SendFileListener.
 * Progress percentages, success flags and errors are forwarded unchanged, both during transfer and
 * at the finish.
 */
package com.gallanor.avocado.lib;

import com.gallanor.avocado.lib.wlan.ProgressListener;
import com.gallanor.laser.GallanorError;

class SendFileProgressForwarder implements ProgressListener {
    public final AvocadoManager manager;

    public final SendFileListener listener;

    public SendFileProgressForwarder(AvocadoManager manager, SendFileListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onFinished(boolean success, GallanorError error) {
        listener.onFinished(success, error);
    }

    @Override
    public void onProgressChange(boolean success, int percentage, GallanorError error) {
        listener.onProgressChange(success, percentage, error);
    }
}
