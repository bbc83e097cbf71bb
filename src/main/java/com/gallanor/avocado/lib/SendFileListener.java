package com.gallanor.avocado.lib;

import com.gallanor.laser.GallanorError;

import org.json.JSONObject;

/** A print (or firmware) job: its creation (reply with result.job_id), the file transfer's progress in percent and its end. */
public interface SendFileListener {
    void onCreated(boolean isSuccess, JSONObject jsonObject, GallanorError gallanorError);

    void onProgressChange(boolean isSuccess, int progress, GallanorError gallanorError);

    void onFinished(boolean isSuccess, GallanorError gallanorError);
}
