/*
 * Adapts the response callback to a ResultSink by forwarding each response.
 */
package app.analytics.internal;

import java.util.List;
import java.util.Map;

public final class ResponseForwarder implements ResponseCallback
{
    public final ResultSink sink;

    public ResponseForwarder(final ResultSink resultSink) {
        this.sink = resultSink;
    }

    @Override
	public final void onResponse(final String url, final int status, final Throwable error, final byte[] body, final Map<String, List<String>> headers) {
        // URL, status, error, body and headers all pass through unchanged, in the same order.
        this.sink.handleResponse(url, status, error, body, headers);
    }
}
