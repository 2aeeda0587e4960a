/*
 * Pairs each recent-menu entry kind with a fixed integer value from 1 to 6.
 */
package com.ixdador.centuryedcation.bean

enum class RecentMenuType(val value: Int) {
    Play(1),
    Scan(2),
    Buy(3),
    Download(4),
    Favorite(5),
    Active(6)
}
