/*
 * Robolectric tests of three library pieces. The first writes tagged records into a Parcel through
 * ParcelStream, one of them nested through a sub-stream, then reads them back by tag. The second
 * sends window insets through a ContainerLayout with two children. The third routes every cursor
 * of SocialMediaDbHelper through a recording factory, to check that each query closes its cursor.
 */
package com.quavitec.online_shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ads.config.SocialMediaDbHelper;
import app.insets.ContainerLayout;
import app.parcel.ParcelBase;
import app.model.AppEntry;
import app.parcel.ParcelStream;

/**
 * The library pieces: ParcelStream on ParcelBase, InsetsPaddingListener through ContainerLayout,
 * and SocialMediaDbHelper's queries.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    @Test
    public void fieldsComeBackByTagIncludingASubStream() {
        Parcel parcel = Parcel.obtain();
        ParcelStream out = new ParcelStream(parcel);
        out.startField(1);
        parcel.writeInt(7);
        out.startField(2);
        parcel.writeString("shop");
        out.startField(3);
        ParcelBase nested = out.createSubStream();
        nested.startField(5);
        parcel.writeLong(99L);
        // The inner record is closed before the outer one, so the outer record's length covers the
        // whole nested record.
        nested.closeField();
        out.closeField();

        // Each record is [length, header included][tag][payload].
        parcel.setDataPosition(0);
        // Field 1 is a 4-byte length, a 4-byte tag and a 4-byte int, 12 bytes in all.
        assertEquals(12, parcel.readInt());
        assertEquals(1, parcel.readInt());

        parcel.setDataPosition(0);
        ParcelStream in = new ParcelStream(parcel);
        assertTrue(in.seekToField(1));
        assertEquals(7, parcel.readInt());
        // Reaching tag 3 means skipping record 2 by its stored length.
        assertTrue(in.seekToField(3));
        // The sub-stream reads inside record 3, where tag 5 was written.
        ParcelBase sub = in.createSubStream();
        assertTrue(sub.seekToField(5));
        assertEquals(99L, parcel.readLong());
        // Forward only: a record passed is not found again.
        assertFalse(in.seekToField(2));
        parcel.recycle();
    }

    /**
     * A child that records the insets it gets and gives them back, its left side taken.
     */
    public static View child(List<WindowInsetsCompat> got, boolean takesLeft) {
        View child = new View(AppHost.context());
        ViewCompat.setOnApplyWindowInsetsListener(child, (view, insets) -> {
            got.add(insets);
            // Setting the left inset to 0 makes this child act as if it used up that side.
            return takesLeft ? insets.replaceSystemWindowInsets(0, insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()) : insets;
        });
        return child;
    }

    @Test
    public void theContainerEndsWithTheSmallestSideOfItsChildren() {
        List<WindowInsetsCompat> got = new ArrayList<>();
        ContainerLayout container = new ContainerLayout(AppHost.context());
        container.addView(child(got, true));
        container.addView(child(got, false));
        // Window insets of left 24, top 48, right 16 and bottom 96.
        WindowInsetsCompat window = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(24, 48, 16, 96)).build();
        WindowInsetsCompat result = ViewCompat.dispatchApplyWindowInsets(container, window);
        // Each side is the smallest the children returned: left is min(0, 24) = 0, and the other
        // sides stay as they were.
        assertEquals(Insets.of(0, 48, 16, 96), result.getSystemWindowInsets());
        // Both children get the window's full insets, so the first child's change does not reach
        // the second.
        assertEquals(Insets.of(24, 48, 16, 96), got.get(0).getSystemWindowInsets());
        assertEquals(Insets.of(24, 48, 16, 96), got.get(1).getSystemWindowInsets());

        got.clear();
        // Insets that are already consumed come back consumed, and no child is called.
        assertTrue(ViewCompat.dispatchApplyWindowInsets(container, WindowInsetsCompat.CONSUMED).isConsumed());
        assertTrue(got.isEmpty());
    }

    @Test
    public void theQueriesCloseTheirCursors() {
        List<Cursor> cursors = new ArrayList<>();
        SocialMediaDbHelper helper = new SocialMediaDbHelper(AppHost.context());
        // Every cursor the helper's queries open is built here and recorded; this is set before
        // the first query, which is when the database is opened.
        helper.setOpenParams(new SQLiteDatabase.OpenParams.Builder().setCursorFactory((db, driver, table, query) -> {
            Cursor cursor = new SQLiteCursor(driver, table, query);
            cursors.add(cursor);
            return cursor;
        }).build());
        helper.addApp(new AppEntry(1, "amazon", "Amazon", "https://www.amazon.com/", "", 0, 0, 0));
        helper.getAllApps();
        helper.getAppsSortedByName();
        helper.getMostUsedApps();
        helper.getAppByName("Amazon");
        // A name with no row throws, yet its cursor is recorded and must be closed too.
        assertThrows(RuntimeException.class, () -> helper.getAppByName("Nowhere"));
        // Four query calls that return, plus the one that throws, give five cursors; addApp adds
        // none.
        assertEquals(5, cursors.size());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }
}
