// Stand-in for android-pdfview 1.0.x's PDFView (a native renderer, not served by Maven Central): a plain view that opens the file, counts its pages and shows its name and the current page.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    /** A page object of the document body: "/Type /Page", not "/Type /Pages". */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private File file;
    private int pageCount;
    private int currentPage;
    private OnPageChangeListener onPageChangeListener;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(40f);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Shows page {@code page} (from 1), kept within the document. */
    public void jumpTo(int page) {
        if (pageCount <= 0) {
            return;
        }
        currentPage = Math.max(1, Math.min(page, pageCount));
        invalidate();
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    /** A tap on the right half shows the next page, on the left half the previous one. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && pageCount > 0) {
            int target = event.getX() >= getWidth() / 2f ? currentPage + 1 : currentPage - 1;
            if (target >= 1 && target <= pageCount) {
                jumpTo(target);
            }
            return true;
        }
        return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (file == null) {
            return;
        }
        float y = getHeight() / 2f;
        canvas.drawText(file.getName(), 20f, y, paint);
        String state = pageCount > 0 ? currentPage + " / " + pageCount : "-";
        canvas.drawText(state, 20f, y + paint.getTextSize() * 1.5f, paint);
    }

    private void open(File file, int defaultPage) {
        this.file = file;
        this.pageCount = countPages(file);
        this.currentPage = 0;
        jumpTo(defaultPage);
        invalidate();
    }

    /** Number of page objects in the file; 0 when it can't be read or isn't a PDF. */
    static int countPages(File file) {
        if (file == null || !file.isFile()) {
            return 0;
        }
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
        } catch (IOException e) {
            return 0;
        }
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            return 0;
        }
        int count = 0;
        Matcher m = PAGE.matcher(text);
        while (m.find()) {
            count++;
        }
        return count;
    }

    public class Configurator {
        private final File file;
        private int defaultPage = 1;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public void load() {
            PDFView.this.onPageChangeListener = onPageChangeListener;
            open(file, defaultPage);
        }
    }
}
