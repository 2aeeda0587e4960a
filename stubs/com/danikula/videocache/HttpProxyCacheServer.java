// Stand-in for AndroidVideoCache (com.danikula:videocache 2.7, not on Maven Central): a small caching HTTP proxy on 127.0.0.1.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plays remote media through a cache: getProxyUrl gives a 127.0.0.1 URL (or the cached file's URI once the whole
 * file is cached). A full request is fetched from the origin, sent on and written to the cache; range requests
 * are answered from a complete cache file, or else passed through to the origin.
 */
public class HttpProxyCacheServer {
    private static final String PROXY_HOST = "127.0.0.1";

    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private final long maxCacheSize;
    private final Map<String, List<CacheListener>> listeners = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private ServerSocket serverSocket;
    private int port;

    private HttpProxyCacheServer(Builder builder) {
        this.cacheRoot = builder.cacheRoot;
        this.fileNameGenerator = builder.fileNameGenerator;
        this.maxCacheSize = builder.maxCacheSize;
        cacheRoot.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName(PROXY_HOST));
            port = serverSocket.getLocalPort();
            Thread thread = new Thread(this::acceptLoop, "video-cache-proxy");
            thread.setDaemon(true);
            thread.start();
        } catch (IOException e) {
            serverSocket = null; // the proxy can't run: getProxyUrl hands out the original URL
        }
    }

    public String getProxyUrl(String url) {
        return getProxyUrl(url, true);
    }

    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        if (allowCachedFileUri && isCached(url)) {
            return Uri.fromFile(getCacheFile(url)).toString();
        }
        if (serverSocket == null || url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        try {
            return "http://" + PROXY_HOST + ":" + port + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    public boolean isCached(String url) {
        return url != null && getCacheFile(url).exists();
    }

    public void registerCacheListener(CacheListener cacheListener, String url) {
        List<CacheListener> list = listeners.get(url);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(url, list);
        }
        list.add(cacheListener);
    }

    public void unregisterCacheListener(CacheListener cacheListener) {
        for (List<CacheListener> list : listeners.values()) {
            list.remove(cacheListener);
        }
    }

    private File getCacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    private void acceptLoop() {
        while (serverSocket != null && !serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                executor.submit(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            if (requestLine == null) {
                return;
            }
            String range = null;
            for (String line = reader.readLine(); line != null && !line.isEmpty(); line = reader.readLine()) {
                if (line.toLowerCase().startsWith("range:")) {
                    range = line.substring(6).trim();
                }
            }
            String path = requestLine.split(" ")[1];
            String url = URLDecoder.decode(path.substring(1), "UTF-8");
            OutputStream out = s.getOutputStream();
            File cacheFile = getCacheFile(url);
            if (cacheFile.exists()) {
                // Serving a cached file leaves its modification time alone, unlike the library,
                // which touches cache files on use; so trimCache deletes the oldest downloads
                // first rather than the least recently played ones.
                serveFile(cacheFile, range, out);
            } else {
                fetch(url, range, cacheFile, out);
            }
        } catch (IOException ignored) {
            // the player closed the connection
        }
    }

    private void serveFile(File file, String range, OutputStream out) throws IOException {
        long length = file.length();
        long start = 0;
        if (range != null && range.startsWith("bytes=")) {
            String from = range.substring(6).split("-")[0];
            start = from.isEmpty() ? 0 : Long.parseLong(from);
        }
        String status = start > 0 ? "206 Partial Content" : "200 OK";
        StringBuilder head = new StringBuilder("HTTP/1.1 " + status + "\r\n")
                .append("Accept-Ranges: bytes\r\n")
                .append("Content-Length: ").append(length - start).append("\r\n");
        if (start > 0) {
            head.append("Content-Range: bytes ").append(start).append('-').append(length - 1).append('/').append(length).append("\r\n");
        }
        head.append("\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        try (InputStream in = new FileInputStream(file)) {
            long skipped = in.skip(start);
            copy(in, out, null);
        }
        out.flush();
    }

    private void fetch(String url, String range, File cacheFile, OutputStream out) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(true);
        if (range != null) {
            connection.setRequestProperty("Range", range);
        }
        int code = connection.getResponseCode();
        long length = connection.getContentLengthLong();
        String type = connection.getContentType();
        StringBuilder head = new StringBuilder("HTTP/1.1 " + code + " " + (code == 206 ? "Partial Content" : "OK") + "\r\n")
                .append("Accept-Ranges: bytes\r\n");
        if (length >= 0) {
            head.append("Content-Length: ").append(length).append("\r\n");
        }
        if (type != null) {
            head.append("Content-Type: ").append(type).append("\r\n");
        }
        String contentRange = connection.getHeaderField("Content-Range");
        if (contentRange != null) {
            head.append("Content-Range: ").append(contentRange).append("\r\n");
        }
        head.append("\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        boolean cacheIt = range == null && code == 200;
        File temp = new File(cacheFile.getPath() + ".download");
        try (InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
             OutputStream cache = cacheIt ? new FileOutputStream(temp) : null) {
            if (in != null) {
                copy(in, out, cache);
            }
        } finally {
            connection.disconnect();
        }
        out.flush();
        if (cacheIt && (length < 0 || temp.length() == length) && temp.renameTo(cacheFile)) {
            trimCache();
            List<CacheListener> list = listeners.get(url);
            if (list != null) {
                for (CacheListener listener : list) {
                    // Listeners are called once, with 100, after the whole file is cached; the
                    // library calls them repeatedly with growing percentages while the download
                    // runs.
                    listener.onCacheAvailable(cacheFile, url, 100);
                }
            }
        } else {
            temp.delete();
        }
    }

    private static void copy(InputStream in, OutputStream out, OutputStream cache) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            if (cache != null) {
                cache.write(buffer, 0, read);
            }
            out.write(buffer, 0, read);
        }
    }

    /**
     * Deletes the least recently modified files while the cache is over its size.
     */
    private void trimCache() {
        File[] files = cacheRoot.listFiles();
        if (files == null) {
            return;
        }
        List<File> list = new ArrayList<>(Arrays.asList(files));
        long total = 0;
        for (File f : list) {
            total += f.length();
        }
        list.sort((a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (File f : list) {
            if (total <= maxCacheSize) {
                break;
            }
            total -= f.length();
            f.delete();
        }
    }

    public static final class Builder {
        private File cacheRoot;
        /**
         * Cache names are the bare hex MD5 of the URL; the library's default Md5FileNameGenerator
         * also appends the URL's file extension, so names differ from the library's.
         */
        private FileNameGenerator fileNameGenerator = ProxyCacheUtils::computeMD5;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            cacheRoot = new File(base, "video-cache");
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
