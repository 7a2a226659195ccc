/*
 * Robolectric tests of the gallery flow against a media store provider filled with empty image
 * files in four buckets. Each test clears the shared gallery lists, runs async tasks inline, and
 * registers KeptCursors so cursors opened on the main thread can be checked for closing. Helpers
 * follow a started intent into a new activity, lay out a RecyclerView to reach a row, and read a
 * row's visible text. The tests cover album titles and counts, buckets that share a name,
 * selecting photos and seeing them on the cake, and an album screen with no data.
 */
package com.cyteDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenleto.and.name.on.cake.PhotoEditActivity;
import fenleto.and.name.on.cake.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import media.MediaStoreStandIn;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * Longer than 30 characters, so the album list shows it cut short.
     */
    static final String LONG_NAME = "Birthday party at the lake house 2026";

    /**
     * Static, so the provider instance Robolectric creates adds to the same list the tests read.
     */
    static final List<Cursor> cursors = new ArrayList<Cursor>();

    // The media store stand-in, keeping each cursor it hands to the screens (not to Glide's
    // threads) so a test can see it closed.
    public static class KeptCursors extends MediaStoreStandIn {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Cursor c = super.query(uri, projection, selection, selectionArgs, sortOrder);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                cursors.add(c);
            }
            return c;
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void fillMediaStore() throws Exception {
        Utils.imageUri.clear();
        Utils.myUri.clear();
        // Runs AsyncTask work at once on the calling thread, so loading ends before a test goes
        // on.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        cursors.clear();
        // Must come before addPhotos, whose inserts go to this provider.
        Robolectric.setupContentProvider(KeptCursors.class, MediaStore.AUTHORITY);
        addPhotos("1", "Camera", 2);
        addPhotos("2", "Trips", 3);
        addPhotos("3", "Name On Cake", 1);
        addPhotos("4", LONG_NAME, 1);
    }

    private void addPhotos(String bucketId, String bucketName, int count) throws Exception {
        File dir = new File(folder.getRoot(), bucketId + "/" + bucketName);
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            File photo = new File(dir, "p" + i + ".png");
            photo.createNewFile();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, photo.getPath());
            values.put(MediaStore.Images.Media.BUCKET_ID, bucketId);
            values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucketName);
            // DATE_TAKEN is the photo's index within its bucket.
            values.put(MediaStore.Images.Media.DATE_TAKEN, i);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Asserts the started activity's class, then builds that activity from the intent so its
        // extras carry over.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(Activity list, int position) {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        // A fixed 320x2000 layout binds the rows, so a view holder exists for the position.
        rows.layout(0, 0, 320, 2000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // A hidden text view reads as empty.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    private static DisplayAlbumActivity openAlbum(Activity list, int position) {
        row(list, position).performClick();
        // Opening an album also finishes the list screen.
        assertTrue(list.isFinishing());
        return next(list, DisplayAlbumActivity.class);
    }

    @Test
    public void albumListShowsEachBucketButTheAppsOwn() {
        ActivityController<PhotoEditActivity> editor = Robolectric.buildActivity(PhotoEditActivity.class).setup();
        editor.get().findViewById(R.id.btnPhoto).performClick();
        AlbumActivity albums = next(editor.get(), AlbumActivity.class);

        // Three of the four buckets show; Name On Cake is left out. Rows run long name, Camera,
        // Trips.
        assertEquals(3, ((RecyclerView) albums.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The title is the first 30 characters plus ".."; tvCount holds each bucket's photo count.
        assertEquals(LONG_NAME.substring(0, 30) + "..", text(row(albums, 0), R.id.tvAlbumTitle));
        assertEquals("1", text(row(albums, 0), R.id.tvCount));
        assertEquals("Camera", text(row(albums, 1), R.id.tvAlbumTitle));
        assertEquals("2", text(row(albums, 1), R.id.tvCount));
        assertEquals("Trips", text(row(albums, 2), R.id.tvAlbumTitle));
        assertEquals("3", text(row(albums, 2), R.id.tvCount));
        // With nothing picked, the selected-count text is hidden.
        assertEquals("", text(row(albums, 2), R.id.tvSelected));
        // Every cursor the screens opened must be closed by now.
        for (Cursor c : cursors) {
            assertTrue(c.isClosed());
        }
    }

    @Test
    public void albumsOfTheSameNameKeepTheirOwnPhotos() throws Exception {
        // Adds a second bucket also named Camera, and one more photo in bucket 1, which then holds
        // three.
        addPhotos("5", "Camera", 1);
        addPhotos("1", "Camera", 1);
        AlbumActivity albums = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        // The two Camera buckets stay separate rows, 1 and 2.
        assertEquals("Camera", text(row(albums, 2), R.id.tvAlbumTitle));

        DisplayAlbumActivity photos = openAlbum(albums, 1);
        assertEquals(3, ((RecyclerView) photos.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        photos.onBackPressed();
        // Back from the photo grid starts the album list again, and the second Camera row opens
        // only bucket 5's photo.
        photos = openAlbum(next(photos, AlbumActivity.class), 2);
        assertEquals(1, ((RecyclerView) photos.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void selectedPhotosAreCountedAndShowOnCake() {
        ActivityController<PhotoEditActivity> editor = Robolectric.buildActivity(PhotoEditActivity.class).setup();
        FrameLayout cake = editor.get().findViewById(R.id.cakeFrame);
        int before = cake.getChildCount();
        AlbumActivity albums = Robolectric.buildActivity(AlbumActivity.class).setup().get();

        DisplayAlbumActivity photos = openAlbum(albums, 2);
        RecyclerView grid = photos.findViewById(R.id.recycler_view);
        // Three columns, matching the adapter's third-of-width cells.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        row(photos, 0).performClick();
        row(photos, 2).performClick();
        assertEquals(View.VISIBLE, row(photos, 0).findViewById(R.id.vMark).getVisibility());
        assertEquals(2, Utils.myUri.size());
        // Row 0 was tapped first and holds p2, so its path leads the list.
        assertTrue(Utils.myUri.get(0).endsWith("/Trips/p2.png"));
        photos.findViewById(R.id.btnBack).performClick();
        albums = next(photos, AlbumActivity.class);
        // The album row shows its selected count in parentheses.
        assertEquals("(2)", text(row(albums, 2), R.id.tvSelected));

        photos = openAlbum(albums, 2);
        row(photos, 0).performClick();
        // A second tap unselects: the mark hides and the count drops to one.
        assertEquals(View.GONE, row(photos, 0).findViewById(R.id.vMark).getVisibility());
        photos.onBackPressed();
        albums = next(photos, AlbumActivity.class);
        assertEquals("(1)", text(row(albums, 2), R.id.tvSelected));

        albums.onBackPressed();
        // Pause and resume make the editor place one image for the one remaining path.
        editor.pause().resume();
        assertEquals(before + 1, cake.getChildCount());
        assertTrue(cake.getChildAt(before) instanceof ImageView);
    }

    @Test
    public void albumWithoutDataGoesHome() {
        DisplayAlbumActivity photos = Robolectric.buildActivity(DisplayAlbumActivity.class).setup().get();
        // With the gallery lists empty, the photo screen starts HomeTab.
        assertEquals(HomeTab.class.getName(), shadowOf(photos).getNextStartedActivity().getComponent().getClassName());
    }
}
