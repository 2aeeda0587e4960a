package com.zalrino.core.utils

import android.content.Context
import java.io.File

/**
 * The app's own files folder on external storage when it is there, else the internal one.
 */
fun getReliableFilesDir(context: Context): File =
    context.getExternalFilesDir(null) ?: context.filesDir
