/*
 * Robolectric tests of PhotoEditActivity, started through the app's launcher intent, which must
 * name this editor. Before each test, the cake index, the placed-text list and the gallery
 * selection are reset. The tests check the first cake and button label, the cake grid's result
 * flowing back to the editor, the grid's back button, text and stickers landing on the cake, and
 * back opening the exit screen.
 */
package fenleto.and.name.on.cake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.ali.name.photo.on.stickerview.DragTextView;
import com.ali.name.photo.on.stickerview.TextActivity;
import com.ali.name.photo.on.stickerview.UtilsSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    PhotoEditActivity editor;
    FrameLayout cakeFrame;

    /** Starts the app the way the launcher does. */
    static PhotoEditActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Loads the class the launcher intent names; the cast below fails if it is not the editor.
        Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return (PhotoEditActivity) Robolectric.buildActivity(main, launcher).setup().get();
    }

    @Before
    public void start() throws Exception {
        Utils.pos = 0;
        UtilsSticker.dList.clear();
        com.cyteDex.Utils.myUri.clear();
        editor = launch();
        cakeFrame = editor.findViewById(R.id.cakeFrame);
    }

    @Test
    public void showsChosenCakeWithWordedButtons() {
        ImageView cake = editor.findViewById(R.id.cakeImage);
        // Cake index 0, set in start, shows drawable t11.
        assertEquals(R.drawable.t11, shadowOf(cake.getDrawable()).getCreatedFromResId());
        assertEquals("Cake", ((android.widget.Button) editor.findViewById(R.id.btnCake)).getText().toString());
    }

    @Test
    public void cakeTappedInGridShowsInEditor() {
        editor.findViewById(R.id.btnCake).performClick();
        IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        // Builds the grid from the editor's request intent, as the system would.
        AnniversaryGridActivity grid = Robolectric.buildActivity(AnniversaryGridActivity.class, request.intent).setup().get();
        GridView cakes = grid.findViewById(R.id.PipGrid);
        assertEquals(25, cakes.getAdapter().getCount());
        // Tapping the fifth of 25 cakes sets Utils.pos to 4 and returns it as position2 with
        // fromAsset true.
        cakes.performItemClick(cakes.getChildAt(4), 4, 4);

        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        Intent result = shadowOf(grid).getResultIntent();
        assertEquals(4, result.getIntExtra("position2", -1));
        assertTrue(result.getBooleanExtra("fromAsset", false));
        assertEquals(4, Utils.pos);
        // Hands the grid's result to the editor's onActivityResult.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, result);
        ImageView cake = editor.findViewById(R.id.cakeImage);
        // Index 4 maps to drawable t55.
        assertEquals(R.drawable.t55, shadowOf(cake.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void gridBackWordOpensEditor() {
        AnniversaryGridActivity grid = Robolectric.buildActivity(AnniversaryGridActivity.class).setup().get();
        grid.findViewById(R.id.backCake).performClick();
        // The grid's back button starts the editor and finishes the grid.
        assertEquals(PhotoEditActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        assertTrue(grid.isFinishing());
    }

    @Test
    public void textFromTextScreenIsPutOnCake() {
        editor.findViewById(R.id.btnText).performClick();
        IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        TextActivity text = Robolectric.buildActivity(TextActivity.class, request.intent).setup().get();
        ((EditText) text.findViewById(R.id.hinttext)).setText("Anna");
        text.findViewById(R.id.btn_ok).performClick();
        // Passes on the text screen's own result code and data, as a real return would.
        shadowOf(editor).receiveResult(request.intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());

        View last = cakeFrame.getChildAt(cakeFrame.getChildCount() - 1);
        assertTrue(last instanceof DragTextView);
        assertEquals("Anna", ((DragTextView) last).getText().toString());
        assertEquals(UtilsSticker.textColor, ((DragTextView) last).getCurrentTextColor());
        // The placed text is also kept in the shared dList.
        assertTrue(UtilsSticker.dList.contains(last));
    }

    @Test
    public void tappedStickerIsPutOnCake() {
        editor.findViewById(R.id.btnSticker).performClick();
        GridView stickers = editor.findViewById(R.id.stickerGrid);
        assertEquals(View.VISIBLE, stickers.getVisibility());
        // The sticker grid lists two assets.
        assertEquals(2, stickers.getAdapter().getCount());
        int before = cakeFrame.getChildCount();
        // A null view is enough, because the listener uses only the position.
        stickers.performItemClick(null, 1, 1);
        assertEquals(before + 1, cakeFrame.getChildCount());
        assertTrue(cakeFrame.getChildAt(before) instanceof ImageView);
        // Placing a sticker hides the grid again.
        assertEquals(View.GONE, stickers.getVisibility());
    }

    @Test
    public void backOpensExitScreen() {
        editor.onBackPressed();
        assertEquals(Exit_Activity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // The editor stays open behind the exit screen.
        assertTrue(!editor.isFinishing());
    }
}
