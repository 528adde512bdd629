// Stand-in of the app's REST server: the request as the handlers see it (form fields, uploaded parts, the user of
// the token), the failure answer, and the parsing of form and multipart bodies.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Http {

    /** One file part of a multipart body. */
    public static class Upload {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A failed call: answered as {"code":code,"status":code,"msg":msg}. */
    public static class Fail extends Exception {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this(1, msg);
        }
    }

    /** One page of a list, answered with its totalPages. */
    public static class Page {
        public final List<?> rows;
        public final int totalPages;

        Page(List<?> rows, int totalPages) {
            this.rows = rows;
            this.totalPages = totalPages;
        }
    }

    /** A successful answer under a code of its own (the camera cloud's token answers 200), with its data. */
    public static class Coded {
        public final int code;
        public final Object data;

        public Coded(int code, Object data) {
            this.code = code;
            this.data = data;
        }
    }

    public static class Request {
        /** Path without leading slash, e.g. "userapi/appLogin". */
        public final String path;
        /** The headers token and userid, or null. */
        public final String token;
        public final String userId;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final List<Upload> uploads = new ArrayList<>();
        /** The user of the token, or null. */
        public State.User user;

        Request(String path, String token, String userId) {
            this.path = path;
            this.token = token;
            this.userId = userId;
        }

        /** The field, or null when absent or empty. */
        public String param(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        /** The field; a missing or empty one fails the call. */
        public String need(String name) throws Fail {
            String v = param(name);
            if (v == null) {
                throw new Fail("缺少参数" + name);
            }
            return v;
        }

        public int intParam(String name, int fallback) {
            String v = param(name);
            try {
                return v == null ? fallback : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** Slices rows by pageNo (from 1) and pageSize (default 20). */
        public Page page(List<?> rows) {
            int size = Math.max(1, intParam("pageSize", 20));
            int no = Math.max(1, intParam("pageNo", 1));
            int from = Math.min(rows.size(), (no - 1) * size);
            int to = Math.min(rows.size(), from + size);
            return new Page(new ArrayList<>(rows.subList(from, to)), (rows.size() + size - 1) / size);
        }
    }

    /** Reads the path, the token and user id headers, and the fields of the query string and of a form or multipart body. */
    static Request read(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (ex.getRequestURI().getScheme() == null && ex.getRequestURI().getAuthority() != null) {
            // "//upload/…" (BASE_URL + "/upload/…") reads as an authority; it is a path here.
            path = "/" + ex.getRequestURI().getAuthority() + path;
        }
        path = path.replaceAll("/+", "/").trim();
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        Request q = new Request(path, ex.getRequestHeaders().getFirst("token"),
                ex.getRequestHeaders().getFirst("userid"));
        parseForm(ex.getRequestURI().getRawQuery(), q.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) {
                parseMultipart(body, m.group(1), q);
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), q.params);
        }
        return q;
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream s = in) {
            return s.readAllBytes();
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?im)^content-type:\\s*(.+?)\\s*$");

    private static void parseMultipart(byte[] body, String boundary, Request q) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                return;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headStop = indexOf(body, headEnd, start);
            if (next < 0 || headStop < 0 || headStop > next) {
                return;
            }
            String head = new String(body, start, headStop - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headStop + 4, next - 2);
            Matcher name = NAME.matcher(head);
            Matcher file = FILE_NAME.matcher(head);
            Matcher type = PART_TYPE.matcher(head);
            String field = name.find() ? name.group(1) : "";
            if (file.find()) {
                q.uploads.add(new Upload(field, file.group(1), type.find() ? type.group(1) : null, data));
            } else {
                q.params.put(field, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
