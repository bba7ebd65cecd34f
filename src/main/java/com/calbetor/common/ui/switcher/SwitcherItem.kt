/*
 * One switcher entry: an image URL or placeholder, the title shown while it is centered, and a
 * callback run when it is selected. Two items are equal when they have the same runtime class and
 * id, whatever their other fields hold.
 */
package com.calbetor.common.ui.switcher

import android.graphics.drawable.Drawable

open class SwitcherItem(private val id: String, val imageUrl: String?, val placeholder: Drawable?, val title: String, private val highlighted: Boolean, val callback: () -> Unit) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as SwitcherItem

        if (id != other.id) return false

        return true
    }
}
