// Stand-in for AgentWeb's WebViewClient (com.just.agentweb, not served by Maven Central): the
// platform WebViewClient, which the pages extend.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
