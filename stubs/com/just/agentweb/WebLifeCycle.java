// Stand-in for AgentWeb (com.just.agentweb, io.github.justson:agentweb-core; not served by the registries used here):
// hands the screen's life cycle on to the web view.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
