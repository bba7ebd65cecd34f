/*
 * Drives SwitcherView inside a bare Robolectric activity, 1080 pixels wide. Five items are loaded
 * with start index 0, and each item's action appends its title to chosen, so the list records
 * every pick in order and would show a repeat. The test checks the title and the picks after
 * layout, then after a scroll of two and a third item widths once the list has settled.
 */
package com.calbetor.common.ui.switcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbetor.android_calbetor.testing.AppTestBase;
import com.calbetor.common.ui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * The team switcher (SwitcherView over CarouselLayoutManager): it opens on its start item, and once
 * a scroll stops the list snaps the item nearest the middle to the middle, shows its title and runs
 * that item's action, once.
 */
public class SwitcherViewTest extends AppTestBase {

    @Test
    public void scrollSettlesOnTheItemNearestTheMiddle() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwitcherView switcher = new SwitcherView(activity);
        activity.setContentView(switcher, new ViewGroup.LayoutParams(1080, ViewGroup.LayoutParams.WRAP_CONTENT));

        final List<String> chosen = new ArrayList<>();
        ArrayList<SwitcherItem> items = new ArrayList<>();
        for (final String title : new String[] {"Ants", "Bees", "Crows", "Doves", "Eels"}) {
            items.add(new SwitcherItem(title, null, null, title, false, () -> {
                chosen.add(title);
                return Unit.INSTANCE;
            }));
        }
        switcher.setItems(items, 0);
        // Idling the main looper lets the list lay out and the start item's action run before
        // anything is checked.
        ShadowLooper.idleMainLooper();

        final RecyclerView list = (RecyclerView) switcher.findViewById(R.id.switcherList);
        TextView title = (TextView) switcher.findViewById(R.id.switcherText);
        assertEquals("Ants", title.getText().toString());
        assertEquals("the start item is chosen once", "[Ants]", chosen.toString());
        int itemWidth = list.findViewHolderForAdapterPosition(0).itemView.getWidth();
        assertTrue(itemWidth > 0);

        // A scroll that stops a little past the third item: it is the one nearest the middle.
        list.smoothScrollBy(2 * itemWidth + itemWidth / 3, 0);
        long end = System.currentTimeMillis() + 10000;
        // Steps the looper 16 ms at a time, about one frame, until the scroll is idle and a second
        // pick has arrived. A ten-second wall-clock cap makes a scroll that never settles fail at
        // the asserts instead of hanging.
        while ((list.getScrollState() != RecyclerView.SCROLL_STATE_IDLE || chosen.size() < 2)
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }

        assertEquals("Crows", title.getText().toString());
        assertEquals("[Ants, Crows]", chosen.toString());
        View crows = list.findViewHolderForAdapterPosition(2).itemView;
        // Crows' centre must lie within one pixel of the list's middle. For example, with
        // 300-pixel items the scroll is 700, which leaves Crows 100 pixels off the middle until
        // the snap; the middle is 540 if the list fills the switcher.
        assertEquals(list.getWidth() / 2f, (crows.getLeft() + crows.getRight()) / 2f, 1f);
    }
}
