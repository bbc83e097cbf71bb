// Stand-in for AgentWeb (com.just.agentweb, io.github.justson:agentweb-core; not served by the registries used here):
// only its choice of how links to other apps are handled.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays { DERECT, ASK, DISALLOW }
}
