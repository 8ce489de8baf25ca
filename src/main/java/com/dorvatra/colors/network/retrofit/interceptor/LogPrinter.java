/*
 * Builds the log text for one request and response pair at a chosen level for LoggingInterceptor,
 * which owns the Level enum and the UTF-8 fallback charset. The request block is written first and
 * the response block after it, each closed by an END line. The helpers below decide which bodies
 * count as text and which charset decodes a request body.
 */
package com.dorvatra.colors.network.retrofit.interceptor;

import java.io.IOException;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Writes one HTTP exchange into the caller's buffer: the request and status lines (BASIC), their headers (HEADERS)
 * and their text bodies (BODY). The response body is peeked, so the caller can still read it.
 */
class LogPrinter {

    static void print(Interceptor.Chain chain, Request request, Response response, StringBuffer sb,
                      LoggingInterceptor.Level level) throws IOException {
        // At NONE nothing is appended, so the caller's buffer is left exactly as it was.
        if (level == LoggingInterceptor.Level.NONE) {
            return;
        }
        // The levels nest. HEADERS sets logHeaders but not logBody, and BODY sets both.
        boolean logHeaders = level == LoggingInterceptor.Level.HEADERS || level == LoggingInterceptor.Level.BODY;
        boolean logBody = level == LoggingInterceptor.Level.BODY;

        // The chain may have no connection, and then the protocol is left off the request line.
        Connection connection = chain.connection();
        sb.append("--> ").append(request.method()).append(' ').append(request.url())
                .append(connection != null ? " " + connection.protocol() : "").append('\n');
        if (logHeaders) {
            appendHeaders(sb, request.headers());
        }
        RequestBody requestBody = request.body();
        if (logBody && requestBody != null) {
            if (isText(requestBody.contentType())) {
                // The body is written into a scratch buffer and decoded with its content-type
                // charset, falling back to UTF-8.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                sb.append(buffer.readString(charset(requestBody.contentType()))).append('\n');
            } else {
                // contentLength is -1 when the length is unknown, and that value is printed as it
                // stands.
                sb.append("(binary ").append(requestBody.contentLength()).append("-byte body omitted)\n");
            }
        }
        sb.append("--> END ").append(request.method()).append('\n');

        // The reason phrase is added only when it is non-empty, which avoids a double space. The
        // time is receive minus send, e.g. 1200 - 1000 gives "(200ms)".
        sb.append("<-- ").append(response.code()).append(response.message().isEmpty() ? "" : " " + response.message())
                .append(' ').append(response.request().url())
                .append(" (").append(response.receivedResponseAtMillis() - response.sentRequestAtMillis()).append("ms)\n");
        if (logHeaders) {
            appendHeaders(sb, response.headers());
        }
        if (logBody && response.body() != null) {
            MediaType contentType = response.body().contentType();
            if (isText(contentType)) {
                // With Long.MAX_VALUE as the limit the peek has no byte cap, so the whole body is
                // copied into memory to be printed.
                sb.append(response.peekBody(Long.MAX_VALUE).string()).append('\n');
            } else {
                sb.append("(binary ").append(response.body().contentLength()).append("-byte body omitted)\n");
            }
        }
        sb.append("<-- END HTTP\n");
    }

    /**
     * Writes one "name: value" line per header in order, so a repeated name appears once for each
     * of its values.
     */
    private static void appendHeaders(StringBuffer sb, Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            sb.append(headers.name(i)).append(": ").append(headers.value(i)).append('\n');
        }
    }

    /**
     * Text, json, xml and form bodies are printed; a body without a content type counts as text.
     */
    private static boolean isText(MediaType contentType) {
        if (contentType == null) {
            return true;
        }
        String subtype = contentType.subtype();
        // Matching is by substring, so subtypes such as vnd.api+json or atom+xml also count as
        // text.
        return "text".equals(contentType.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }

    private static java.nio.charset.Charset charset(MediaType contentType) {
        // Both a missing content type and one without a charset parameter decode as UTF-8.
        return contentType == null ? LoggingInterceptor.UTF8_CHARSET : contentType.charset(LoggingInterceptor.UTF8_CHARSET);
    }
}
