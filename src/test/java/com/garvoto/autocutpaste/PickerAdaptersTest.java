/*
 * Checks the three picker adapters the same way. Each gets an activity and three image resources
 * and must show one row per image with its picture. Row 0 starts grey_500 while the rest are
 * grey_300, and a tap moves that colour to the tapped row.
 */
package com.garvoto.autocutpaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.autocutpaste.adapter.BGAdapter;
import com.garvoto.autocutpaste.adapter.OverlayAdapter;
import com.garvoto.autocutpaste.adapter.StickerAdapter;

import java.util.function.BiFunction;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickerAdaptersTest {
    /**
     * Three distinct drawables; the array length sets how many rows are checked.
     */
    private static final Integer[] IMAGES = {R.mipmap.ic_launcher, android.R.drawable.star_on, android.R.drawable.ic_delete};

    /**
     * Taking a constructor reference lets one body test every adapter built from an activity and
     * an image array.
     */
    private void check(BiFunction<Activity, Integer[], RecyclerView.Adapter<?>> adapter) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter.apply(activity, IMAGES));
        // Setting the content view attaches the list, so it lays out and binds its rows.
        activity.setContentView(recyclerView);
        // Waits until all three rows are bound and each shows an image, since binding happens over
        // later frames.
        ScreenTest.waitFor(() -> recyclerView.getChildCount() == IMAGES.length && IntStream.range(0, IMAGES.length).allMatch(
                i -> ((ImageView) recyclerView.getChildAt(i).findViewById(R.id.sticker_image)).getDrawable() != null));
        assertSelected(recyclerView, 0);
        recyclerView.getChildAt(2).performClick();
        // The colour change is awaited because the tapped row is bound again on a later frame.
        ScreenTest.waitFor(() -> background(recyclerView.getChildAt(2)) == activity.getColor(R.color.grey_500));
        assertSelected(recyclerView, 2);
    }

    private static int background(View item) {
        // Backgrounds must be plain colour drawables; any other kind fails this cast.
        return ((ColorDrawable) item.getBackground()).getColor();
    }

    private static void assertSelected(RecyclerView recyclerView, int selected) {
        for (int i = 0; i < IMAGES.length; i++) {
            View item = recyclerView.getChildAt(i);
            assertTrue(((ImageView) item.findViewById(R.id.sticker_image)).getDrawable() != null);
            // The selected row must be grey_500 and every other row grey_300.
            assertEquals(item.getContext().getColor(i == selected ? R.color.grey_500 : R.color.grey_300), background(item));
        }
    }

    @Test
    public void eachAdapterShowsItsImagesAndATapMovesTheSelection() throws Exception {
        check(BGAdapter::new);
        check(OverlayAdapter::new);
        check(StickerAdapter::new);
    }
}
