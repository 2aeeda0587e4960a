package com.ixdador.centuryedcation.utils;

/**
 * Kinds of files a resource address can name (by its extension).
 */
public enum FileType {
    DOC, DOCX, PDF, PPT, PPTX, XLS, XLSX, MP3, MP4, ZIP, RAR, TXT, UNKNOWN
}
