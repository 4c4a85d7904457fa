// Stand-in for AgentWeb's http headers (AgentWeb is not served here).
package v0;

import java.util.HashMap;
import java.util.Map;

public final class n_2 {
    /** Origin to that origin's headers map. */
    public final Map<String, Map<String, String>> b = new HashMap<>();
}
