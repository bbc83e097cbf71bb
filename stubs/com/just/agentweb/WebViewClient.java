// Stand-in for AgentWeb (com.just.agentweb, io.github.justson:agentweb-core; not served by the registries used here):
// the navigation client the caller extends.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
