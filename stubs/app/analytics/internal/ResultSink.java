package app.analytics.internal;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for a piece of an analytics SDK that nothing in the app calls: where responses go.
 */
public interface ResultSink {
    void handleResponse(String url, int status, Throwable error, byte[] body, Map<String, List<String>> headers);
}
