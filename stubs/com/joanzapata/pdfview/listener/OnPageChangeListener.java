// Stand-in for android-pdfview 1.0.x's page-change listener (com.joanzapata.pdfview, not served by Maven Central).
package com.joanzapata.pdfview.listener;

public interface OnPageChangeListener {

    /**
     * @param page      the page now shown, from 1
     * @param pageCount the document's number of pages
     */
    void onPageChanged(int page, int pageCount);
}
