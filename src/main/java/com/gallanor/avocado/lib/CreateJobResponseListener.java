/*
 * Handles the response to a job created by the short createJob overload or by updateFw. The
 * listener always receives onCreated. On success, the "job_id" inside "result" is saved to the
 * manager and a progress query is posted to the main handler 50 ms later. If either field is
 * missing, the stack trace is printed and no progress query is posted.
 */
package com.gallanor.avocado.lib;

import com.gallanor.laser.GallanorError;

import org.json.JSONException;
import org.json.JSONObject;

class CreateJobResponseListener implements RequestListener {

    public final AvocadoManager manager;

    public final SendFileListener listener;

    public final String deviceId;

    public CreateJobResponseListener(AvocadoManager manager, SendFileListener listener, String deviceId) {
        this.manager = manager;
        this.listener = listener;
        this.deviceId = deviceId;
    }

    @Override
    public void onResponse(boolean success, JSONObject responseJson, GallanorError error) {
        this.listener.onCreated(success, responseJson, error);
        if (success) {

            try {
                JSONObject result = responseJson.getJSONObject("result");
                AvocadoManager.setJobId(this.manager, result.getInt("job_id"));
                // QueryJobProgressRunnable reads the job id back from the manager when it runs.
                AvocadoManager.getHandler(this.manager).postDelayed(new QueryJobProgressRunnable(this), 50L);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
