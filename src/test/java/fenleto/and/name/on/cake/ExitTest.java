/*
 * Robolectric tests for the exit screen: each starts from the editor, presses back, builds the
 * exit activity from the intent that press started, then clicks one button and checks the
 * resulting intent, toast or finishing state.
 */
package fenleto.and.name.on.cake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    Exit_Activity exit;

    @Before
    public void openFromEditor() throws Exception {
        PhotoEditActivity editor = EditorTest.launch();
        editor.onBackPressed();
        // Building from the intent the back press started ties every test here to the editor
        // opening this screen on back, with whatever extras it sends.
        exit = Robolectric.buildActivity(Exit_Activity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
    }

    @Test
    public void rateOpensStorePage() {
        exit.findViewById(R.id.rate_us).performClick();
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=fenleto.and.name.on.cake", store.getDataString());
    }

    @Test
    public void rateWithoutStoreAppShowsToast() {
        // With activity checking on, starting an intent that nothing installed resolves throws, so
        // the store link fails and a toast is expected instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        exit.findViewById(R.id.rate_us).performClick();
        assertNull(shadowOf(exit).getNextStartedActivity());
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noReturnsAndExitCloses() {
        exit.findViewById(R.id.no_btn).performClick();
        assertTrue(exit.isFinishing());
        // Built with no intent, to check the exit button apart from the editor path.
        Exit_Activity other = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        other.findViewById(R.id.exit_btn).performClick();
        assertTrue(other.isFinishing());
    }
}
