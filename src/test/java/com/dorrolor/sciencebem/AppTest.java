/*
 * Drives the app in Robolectric from the launcher list into SlideActivity and its ViewPager.
 * choose sets the pager field that the other helpers read, so each test calls it first. Gestures
 * are raw MotionEvents dispatched to the pager, so both the pager's interception and the page
 * image's own touch handling take part.
 */
package com.dorrolor.sciencebem;

import static android.view.MotionEvent.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    ViewPager pager;

    SlideActivity choose(int position) {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The launcher's content view is the ListView itself, so it is the only child of the
        // content frame.
        ListView list = (ListView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, position, position);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SlideActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(position + 1, started.getIntExtra("id", 0));
        SlideActivity slides = Robolectric.buildActivity(SlideActivity.class, started).setup().get();
        pager = slides.findViewById(R.id.viewpager);
        return slides;
    }

    /** The page shown once the pager settles: Robolectric draws no frames to scroll it. */
    View shown() {
        // After a second of idle time the scroller has finished, so computeScroll moves the pager
        // to its final offset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        int i = 0;
        // Relies on one child's left edge matching scrollX exactly, which holds once the pager has
        // settled on a page.
        while (pager.getChildAt(i).getLeft() != pager.getScrollX()) {
            i++;
        }
        return pager.getChildAt(i);
    }

    void assertShows(String caption, int drawable) {
        View page = shown();
        assertEquals(caption, ((TextView) page.findViewById(R.id.textid)).getText());
        assertEquals(drawable, shadowOf(((TouchImageView) page.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
    }

    /** Sends a touch event through the pager, a finger at each x. */
    void touch(int action, float... x) {
        PointerCoords[] at = new PointerCoords[x.length];
        for (int i = 0; i < x.length; i++) {
            at[i] = new PointerCoords();
            at[i].x = x[i];
            at[i].y = 150;
        }
        // Pointer ids come from the fixed pair 0 and 1, so at most two fingers are supported.
        pager.dispatchTouchEvent(obtain(0, 0, action, x.length, new int[] {0, 1}, at, 0, 1, 1, 0, 0, 0, 0));
    }

    void pinch(float from, float to) {
        touch(ACTION_DOWN, 160 - from / 2);
        for (int step = 0; step <= 10; step++) {
            // Both fingers stay centred on x 160 while the span moves linearly over ten steps;
            // pinch(300, 40) at step 5 has span 170, with fingers at 75 and 245.
            float span = from + (to - from) * step / 10;
            touch(step == 0 ? ACTION_POINTER_2_DOWN : ACTION_MOVE, 160 - span / 2, 160 + span / 2);
        }
        touch(ACTION_POINTER_2_UP, 160 - to / 2, 160 + to / 2);
        touch(ACTION_UP, 0);
    }

    void swipeLeft() {
        // One finger moves from x 250 down to 10 in steps of 20: thirteen events, a 240-pixel
        // drag.
        for (int x = 250; x > 0; x -= 20) {
            touch(x == 250 ? ACTION_DOWN : ACTION_MOVE, x);
        }
        touch(ACTION_UP, 0);
    }

    @Test
    public void theLauncherOpensEachSetWithItsTitleAndPages() {
        String[] titles = {"ملخصات", "مواضيع", "تجارب"};
        int[] pages = {6, 30, 2};
        // Row 1 is opened last, so the page checks below run on its 30-page set.
        for (int i : new int[] {0, 2, 1}) {
            assertEquals(titles[i], choose(i).getSupportActionBar().getTitle());
            assertEquals(pages[i], pager.getAdapter().getCount());
        }
        assertShows("1/30 موضوع 1", R.drawable.sciences_epreuve1_1);
        pager.setCurrentItem(29, false);
        assertShows("30/30 موضوع 9", R.drawable.sciences_epreuve9_2);
    }

    @Test
    public void aPageZoomsPansAndTurnsOnlyAtItsEdge() {
        choose(1);
        // Unzoomed, a pinch inward keeps the whole page; a swipe turns it.
        TouchImageView image = shown().findViewById(R.id.image);
        float fitted = image.page().width();
        pinch(300, 40);
        // onScale clamps zoom at 1, so an inward pinch leaves the fitted width unchanged.
        assertEquals(fitted, image.page().width(), 0.01);
        swipeLeft();
        assertEquals(1, pager.getCurrentItem());

        // Zoomed, a swipe pans it to its right edge, and only there turns it.
        image = shown().findViewById(R.id.image);
        pinch(40, 300);
        assertTrue(image.page().width() > fitted);
        // The drag pans the zoomed image instead of turning the page, since canScrollHorizontally
        // stays true until page.right reaches the view width.
        swipeLeft();
        assertEquals(image.getWidth(), image.page().right, 1);
        assertEquals(1, pager.getCurrentItem());
        swipeLeft();
        assertEquals(2, pager.getCurrentItem());
    }
}
