/*
 * Posted by UpdateFwResponseListener; when it runs, it starts the progress query for that
 * listener's device, using the job id the manager holds at that moment.
 */
package com.gallanor.avocado.lib;

class QueryUpdateProgressRunnable implements Runnable {

    public final UpdateFwResponseListener owner;

    public QueryUpdateProgressRunnable(UpdateFwResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AvocadoManager.queryJobProgressFor(this.owner.manager, this.owner.deviceId, AvocadoManager.getJobId(this.owner.manager), this.owner.listener);
    }
}
