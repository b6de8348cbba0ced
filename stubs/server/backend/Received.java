// Stand-in support for the app's game server and ad placement server on loopback (tests only):
// one request as a stand-in server received it, with its body decoded into fields.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

public final class Received {
    public final String method;
    /** Encoded path without the query, e.g. "/api/index". */
    public final String path;
    /** The "token" header the app's AuthInterceptor adds, or null. */
    public final String token;
    /** Query parameters, then JSON body keys (numbers as sent, e.g. "1") or multipart form fields (a file part gives its file name). */
    public final Map<String, String> fields;
    /** Multipart file parts by field name. */
    public final Map<String, byte[]> files;
    public final RecordedRequest request;

    private Received(RecordedRequest r, Map<String, String> fields, Map<String, byte[]> files) {
        this.request = r;
        this.method = r.getMethod();
        HttpUrl url = r.getRequestUrl();
        this.path = url.encodedPath();
        this.token = r.getHeader("token");
        this.fields = Collections.unmodifiableMap(fields);
        this.files = Collections.unmodifiableMap(files);
    }

    public String get(String field) {
        return fields.get(field);
    }

    @Override
    public String toString() {
        return method + " " + path + " " + fields;
    }

    static Received of(RecordedRequest r) {
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        HttpUrl url = r.getRequestUrl();
        for (String name : url.queryParameterNames()) {
            fields.put(name, url.queryParameter(name));
        }
        String type = r.getHeader("Content-Type");
        String body = r.getBody().clone().readString(StandardCharsets.ISO_8859_1);
        if (type != null && type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                String name = param(head, "name");
                String fileName = param(head, "filename");
                if (fileName != null) {
                    fields.put(name, fileName);
                    files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else if (body.trim().startsWith("{")) {
            JsonObject json = JsonParser.parseString(new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                JsonElement v = e.getValue();
                fields.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
        return new Received(r, fields, files);
    }

    private static String param(String head, String key) {
        String marker = "; " + key + "=\"";
        int at = head.indexOf(marker);
        if (at < 0) return null;
        int from = at + marker.length();
        return head.substring(from, head.indexOf('"', from));
    }
}
