package com.ixdador.centuryedcation.adpter;

import android.widget.BaseAdapter;

import java.util.Locale;

/**
 * Base of the app's list adapters, with text helpers for the rows.
 */
public abstract class ZalriNoAdapter extends BaseAdapter {

    /**
     * Null, empty and the literal "null" count as no text.
     */
    public boolean isNull(String str) {
        return str == null || str.trim().isEmpty() || str.equals("null");
    }

    /**
     * Bytes as megabytes with two decimals: 1572864 gives "1.50".
     */
    public String deciMal(int bytes) {
        return String.format(Locale.US, "%.2f", bytes / 1024f / 1024f);
    }
}
