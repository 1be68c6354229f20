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
	public final void onResponse(final String s, final int n, final Throwable t, final byte[] array, final Map<String, List<String>> map) {
        this.sink.handleResponse(s, n, t, array, map);
    }
}
