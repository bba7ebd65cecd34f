/*
 * Shows one carousel cell: either a remote image or a placeholder drawable, plus a progress
 * indicator. setItemImage chooses which of the two image children is visible. getDrawable reads
 * back from whichever one is visible, so the two agree only while images are set through
 * setItemImage. showProgress and hideProgress switch the progress child and the icon's enabled
 * flag together.
 */
package com.calbetor.common.ui.switcher

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.list_item_switcher.view.*

class ListItemSwitcher : RelativeLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun setItemImage(imageUrl: String?, drawable: Drawable?) {
        // Cancels any pending Glide request for the icon first, so a slower earlier load cannot
        // overwrite the new image or placeholder.
        Glide.with(this).clear(listItemSwitcherCircleIcon)
        if (imageUrl != null) {
            listItemSwitcherCircleIcon.visibility = View.VISIBLE
            listItemSwitcherEmptyImage.visibility = View.INVISIBLE

            Glide.with(this)
                    .load(imageUrl)
                    .into(listItemSwitcherCircleIcon)
        } else {
            listItemSwitcherCircleIcon.visibility = View.INVISIBLE
            listItemSwitcherEmptyImage.visibility = View.VISIBLE
            listItemSwitcherEmptyImage.setBackgroundDrawable(drawable)
        }

        this.requestLayout()
    }

    // Returns the icon's drawable when the URL branch is showing, otherwise the placeholder
    // background. If that is null it falls back to an empty ColorDrawable, so callers never get
    // null.
    fun getDrawable(): Drawable {
        return (if (listItemSwitcherCircleIcon.visibility == View.VISIBLE) listItemSwitcherCircleIcon.drawable else listItemSwitcherEmptyImage.background)
                ?: ColorDrawable()
    }

    fun showProgress() {
        listItemSwitcherProgress.setLinearProgress(true)
        listItemSwitcherCircleIcon.isEnabled = true
        listItemSwitcherProgress.visibility = View.VISIBLE
    }

    fun hideProgress() {
        listItemSwitcherProgress.setLinearProgress(false)
        listItemSwitcherCircleIcon.isEnabled = false
        listItemSwitcherProgress.visibility = View.INVISIBLE
    }
}
