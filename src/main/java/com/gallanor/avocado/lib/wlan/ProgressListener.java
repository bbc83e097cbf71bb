package com.gallanor.avocado.lib.wlan;

import com.gallanor.laser.GallanorError;

/** A file transfer to the printer: progress in percent, then its end. */
public interface ProgressListener {
    void onFinished(boolean success, GallanorError error);

    void onProgressChange(boolean success, int percentage, GallanorError error);
}
