// Stand-in for AgentWeb (com.just.agentweb, io.github.justson:agentweb-core; not served by the registries used here):
// gives the web view it made.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
