/*
 * Posted by CreateJobResponseListener; when it runs, it starts the progress query for that
 * listener's device, using the job id the manager holds at that moment.
 */
package com.gallanor.avocado.lib;

class QueryJobProgressRunnable implements Runnable {

    public final CreateJobResponseListener owner;

    public QueryJobProgressRunnable(CreateJobResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AvocadoManager.queryJobProgressFor(this.owner.manager, this.owner.deviceId, AvocadoManager.getJobId(this.owner.manager), this.owner.listener);
    }
}
