// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb, not served by Maven Central): the
// platform WebChromeClient, which the pages extend.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
