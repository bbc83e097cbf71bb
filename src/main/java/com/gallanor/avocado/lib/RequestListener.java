package com.gallanor.avocado.lib;

import com.gallanor.laser.GallanorError;

import org.json.JSONObject;

/** The answer to one request to the printer (the whole JSON reply, or the error). */
public interface RequestListener {
    void onResponse(boolean isSuccess, JSONObject jsonObject, GallanorError gallanorError);
}
