/*
 * Hosts a horizontal carousel of SwitcherItem entries and a label showing the centered item's
 * title. initView inflates the layout, reads XML attributes, builds an empty adapter and wires a
 * CarouselLayoutManager whose center listener drives selection. When an item becomes centered its
 * title is shown, and its callback runs either at once or after scrolling settles, with a progress
 * indicator in between. Tapping a row smooth-scrolls it to the center, which leads into the same
 * path. Data arrives only through setItems.
 */
package com.calbetor.common.ui.switcher

import android.content.Context
import android.support.v7.widget.LinearSnapHelper
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.calbetor.common.ui.R
import com.calbetor.common.ui.switcher.carousel.CarouselLayoutManager
import com.calbetor.common.ui.switcher.carousel.CarouselScrollTracker
import kotlinx.android.synthetic.main.view_switcher.view.*

open class SwitcherView : RelativeLayout {

    private var selectionDelayMillis = 1000
    private var startPosition = 0
    private lateinit var adapter: SwitcherAdapter
    // These are resource defaults; readAttributes reassigns every one of them, falling back to the
    // same resources when an attribute is absent.
    private var textSize: Float = this.resources.getDimension(R.dimen.switcher_text_size)
    private var minItemHeight = this.resources.getDimension(R.dimen.switcher_item_min_height)
    private var maxItemHeight = this.resources.getDimension(R.dimen.switcher_item_max_height)
    private var minItemWidth = this.resources.getDimension(R.dimen.switcher_item_min_width)
    private var maxItemWidth = this.resources.getDimension(R.dimen.switcher_item_max_width)

    private val snapHelper = LinearSnapHelper()
    private var layoutManager = CarouselLayoutManager(0, false)
    private val scrollListener =
            CarouselScrollTracker()

    constructor(context: Context) : super(context) {
        initView(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView(attrs, defStyle)
    }

    // Each getter falls back to the matching default, so a missing attribute leaves the value
    // unchanged. The TypedArray is recycled at the end and must not be read afterwards.
    private fun readAttributes(attrs: AttributeSet?, defStyle: Int) {
        val a = this.context.obtainStyledAttributes(
                attrs, R.styleable.SwitcherView, defStyle, 0)
        selectionDelayMillis = a.getInteger(R.styleable.SwitcherView_selection_delay_millis, 1000)
        startPosition = a.getInteger(R.styleable.SwitcherView_start_position, 0)
        minItemWidth = a.getDimension(R.styleable.SwitcherView_min_width,
                this.resources.getDimension(R.dimen.switcher_item_min_width));
        maxItemWidth = a.getDimension(R.styleable.SwitcherView_max_width,
                this.resources.getDimension(R.dimen.switcher_item_max_width));

        minItemHeight = a.getDimension(R.styleable.SwitcherView_min_height,
                this.resources.getDimension(R.dimen.switcher_item_min_height));
        maxItemHeight = a.getDimension(R.styleable.SwitcherView_max_height,
                this.resources.getDimension(R.dimen.switcher_item_max_height));

        textSize = a.getDimension(R.styleable.SwitcherView_textSize, this.resources.getDimension(R.dimen.switcher_text_size));
        a.recycle()
    }

    private fun initView(attrs: AttributeSet?, defStyle: Int) {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflation comes first because switcherList and switcherText are found among the inflated
        // children. readAttributes must run before the sizes are copied into the adapter below.
        inflater.inflate(R.layout.view_switcher, this, true)
        readAttributes(attrs, defStyle)


        adapter = SwitcherAdapter(ArrayList(), { i: Int -> switcherList.smoothScrollToPosition(i) })

        adapter.minWidth = minItemWidth;
        adapter.maxWidth = maxItemWidth;

        adapter.minHeight = minItemHeight;
        adapter.maxHeight = maxItemHeight;

        // textSize is a dimension already resolved to pixels, hence the PX unit.
        switcherText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        layoutManager.addCenterListener(object : CarouselLayoutManager.CenterListener {
            override fun onItemSettled(position: Int) {
                this@SwitcherView.onItemSettled(position)
            }

            override fun onCenterChanged(position: Int) {
                this@SwitcherView.onCenterChanged(position)
            }

            override fun hideItemProgressAt(position: Int) {
                this@SwitcherView.hideItemProgressAt(position)
            }
        })

        layoutManager.addScrollListener(scrollListener)


        switcherList.layoutManager = layoutManager
        switcherList.adapter = adapter

        // Snapping makes a fling stop with one item aligned to the center rather than resting
        // between items.
        snapHelper.attachToRecyclerView(switcherList)

    }


    // Ignores positions outside the adapter range. Example with 5 items: centering position 0 or 4
    // runs that item's callback immediately, while centering position 2 only shows its progress,
    // and the callback waits for onItemSettled(2).
    private fun onCenterChanged(position: Int) {
        if (position >= 0) {
            if (this.adapter.itemCount > position) {
                Log.d("SwitcherView", "onCenterChanged position: " + position)
                switcherText.text = adapter.items[position].title
                // Edge items run their callback right away; inner items show progress until settled
                if (position == 0 || position == (adapter.itemCount) - 1) {
                    adapter.items[position].callback()
                } else {
                    showItemProgress(position)
                }
            }
        }
    }

    // findViewHolderForAdapterPosition returns null when that row is not currently laid out; then
    // no progress is shown.
    private fun showItemProgress(position: Int) {
        if (switcherList.findViewHolderForAdapterPosition(position) != null) {
            (switcherList.findViewHolderForAdapterPosition(position).itemView as ListItemSwitcher).showProgress()
        }
    }

    private fun hideItemProgressAt(position: Int) {
        if (position >= 0 && adapter.itemCount > position) {
            hideItemProgress(position)
        }
    }

    private fun hideItemProgress(position: Int) {
        if (switcherList.findViewHolderForAdapterPosition(position) != null) {
            (switcherList.findViewHolderForAdapterPosition(position).itemView as ListItemSwitcher).hideProgress()
        }
    }

    // Runs the callback only for inner positions, because onCenterChanged already ran it for the
    // first and last, so each selection fires it once. Progress is hidden in every case.
    private fun onItemSettled(position: Int) {
        if (position >= 0 && adapter.itemCount > position) {
            if (!(position == 0 || position == (adapter.itemCount) - 1)) {
                adapter.items[position].callback()
            }
            hideItemProgress(position)
        }
    }

    // startPosition must be a valid index into items, otherwise reading its title throws, which
    // also rules out an empty list. The label is set here directly before the carousel moves to
    // that position.
    fun setItems(items: ArrayList<SwitcherItem>, startPosition: Int) {
        adapter.replaceItems(items)
        switcherText.text = items[startPosition].title
        layoutManager.scrollToPosition(startPosition)
    }

    // Returns null when the center position has no attached view holder, for example before the
    // first layout pass.
    fun getSelectedView(): View? {
        val pos = layoutManager.getCenterPosition()
        return switcherList.findViewHolderForLayoutPosition(pos)?.itemView
    }
}
