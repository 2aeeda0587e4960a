/*
 * Bundles a recent-menu entry's type, label and optional drawable icon.
 */
package com.ixdador.centuryedcation.bean

import android.graphics.drawable.Drawable

data class PersonRecentInfo(val type: RecentMenuType, val name: String, val imgRes: Drawable?)
