// Stand-in for the MuPDF viewer's DocumentActivity (a renderer): a plain screen that opens the PDF given (file or URL) and shows its name and page count.
package com.artifex.mupdf.viewer;

import android.app.Activity;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Extras: "path" (a file path or an http(s) URL, downloaded first), "docname" (the title) and "downJson" (the
 * download entry: its "filePath" is opened instead of "path" when that file exists).
 */
public class DocumentActivity extends Activity {

    private TextView nameView;
    private TextView pagesView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        nameView = new TextView(this);
        nameView.setTextSize(18);
        pagesView = new TextView(this);
        root.addView(nameView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(pagesView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        String path = getIntent().getStringExtra("path");
        String local = localFile(getIntent().getStringExtra("downJson"));
        if (local != null) {
            path = local;
        }
        String name = getIntent().getStringExtra("docname");
        if (name == null && path != null) {
            name = path.substring(path.lastIndexOf('/') + 1);
        }
        nameView.setText(name == null ? "" : name);
        if (path == null || path.isEmpty()) {
            pagesView.setText("无法打开文档");
        } else if (path.startsWith("http://") || path.startsWith("https://")) {
            pagesView.setText("正在下载…");
            download(path);
        } else {
            showPageCount(new File(path));
        }
    }

    /** The download entry's local file, when the entry names one that exists; else null. */
    private static String localFile(String downJson) {
        try {
            com.google.gson.JsonObject entry = com.google.gson.JsonParser.parseString(downJson).getAsJsonObject();
            String filePath = entry.has("filePath") ? entry.get("filePath").getAsString() : null;
            return filePath != null && new File(filePath).isFile() ? filePath : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void download(final String url) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final File target = new File(getCacheDir(), "document-" + Integer.toHexString(url.hashCode()) + ".pdf");
        new Thread(() -> {
            boolean ok = false;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    ok = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            final boolean done = ok;
            handler.post(() -> {
                if (isFinishing()) {
                    return;
                }
                if (done) {
                    showPageCount(target);
                } else {
                    pagesView.setText("下载失败");
                }
            });
        }).start();
    }

    private void showPageCount(File file) {
        int count = -1;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            count = renderer.getPageCount();
        } catch (Throwable e) {
            // no platform renderer (e.g. on a host JVM): read the count from the file itself
            count = countPages(file);
        }
        pagesView.setText(count >= 0 ? "共 " + count + " 页" : "无法打开文档");
    }

    /**
     * The page count written in the PDF: the largest "/Count n" of the page tree, else the number
     * of "/Type /Page" objects; -1 when the file is not a readable PDF.
     */
    private static int countPages(File file) {
        try {
            byte[] bytes = new byte[(int) file.length()];
            try (InputStream in = new java.io.FileInputStream(file)) {
                int off = 0;
                int n;
                while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0) {
                    off += n;
                }
            }
            String text = new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF")) {
                return -1;
            }
            int max = -1;
            java.util.regex.Matcher count = java.util.regex.Pattern.compile("/Count\\s+(\\d+)").matcher(text);
            while (count.find()) {
                max = Math.max(max, Integer.parseInt(count.group(1)));
            }
            if (max >= 0) {
                return max;
            }
            int pages = 0;
            java.util.regex.Matcher page = java.util.regex.Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(text);
            while (page.find()) {
                pages++;
            }
            return pages;
        } catch (Exception e) {
            return -1;
        }
    }
}
