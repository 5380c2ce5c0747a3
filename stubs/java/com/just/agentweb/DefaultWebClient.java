// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb, not served by Maven Central): only
// the OpenOtherPageWays choice the builder takes.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays { DERECT, ASK, DISALLOW }
}
