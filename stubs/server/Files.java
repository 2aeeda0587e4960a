// Stands in for the backend's file and H5 page hosting: placeholder media, documents, pages and the newer APK.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * /files/<dir>/<name>.<ext> and /h5/<name>.html. A file present under server/files/ is sent as it is; any other name
 * with a known extension gets that type's sample (so every record, video or page may have its own URL). Honours a
 * "Range: bytes=N-" request (resumed downloads) with 206.
 */
final class Files {
    private Files() {
    }

    static void serve(HttpExchange exchange, String path) throws IOException {
        if (path.contains("..")) {
            StubServer.send(exchange, 400, "text/plain", new byte[0]);
            return;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        byte[] bytes = resource("server/files" + path);
        if (bytes == null) {
            String sample = sampleFor(ext);
            bytes = sample == null ? null : resource("server/files/" + sample);
            if (bytes != null) ext = sample.substring(sample.lastIndexOf('.') + 1);
        }
        if (bytes == null && ext.equals("html")) {
            bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                    + name + "</h1><p>" + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        }
        if (bytes == null && (ext.equals("txt") || ext.equals("lrc"))) {
            bytes = ("[00:00.00]" + name + "\n").getBytes(StandardCharsets.UTF_8);
        }
        if (bytes == null) {
            StubServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String type = type(ext);
        String range = exchange.getRequestHeaders().getFirst("Range");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        // Only the start offset of a "bytes=N-M" range is used, and the body always runs to the
        // end of the file. For a 1000-byte file, "bytes=100-199" returns bytes 100 to 999 with
        // Content-Range "bytes 100-999/1000", whereas an HTTP server following RFC 9110 sends only
        // bytes 100 to 199. A start at or past the end falls through to a full 200 response here,
        // where that standard answers 416.
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            int from = Integer.parseInt(range.substring(6, range.indexOf('-')));
            if (from < bytes.length) {
                exchange.getResponseHeaders().set("Content-Range",
                        "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
                StubServer.send(exchange, 206, type, Arrays.copyOfRange(bytes, from, bytes.length));
                return;
            }
        }
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        StubServer.send(exchange, 200, type, bytes);
    }

    private static String sampleFor(String ext) {
        switch (ext) {
            case "png":
            case "jpg":
            case "jpeg":
                return "img/sample.png";
            case "mp3":
                return "audio/sample.mp3";
            case "mp4":
                return "video/sample.mp4";
            case "pdf":
                return "pdf/sample.pdf";
            case "apk":
                return "apk/sample.apk";
            default:
                return null;
        }
    }

    private static String type(String ext) {
        switch (ext) {
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "mp3":
                return "audio/mpeg";
            case "mp4":
                return "video/mp4";
            case "pdf":
                return "application/pdf";
            case "apk":
                return "application/vnd.android.package-archive";
            case "html":
                return "text/html; charset=utf-8";
            case "txt":
            case "lrc":
                return "text/plain; charset=utf-8";
            default:
                return "application/octet-stream";
        }
    }

    private static byte[] resource(String name) throws IOException {
        ClassLoader loader = Files.class.getClassLoader();
        try (InputStream in = loader == null ? ClassLoader.getSystemResourceAsStream(name) : loader.getResourceAsStream(name)) {
            return in == null ? null : StubServer.readAll(in);
        }
    }
}
