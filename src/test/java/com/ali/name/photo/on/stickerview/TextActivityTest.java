/*
 * Robolectric tests of TextActivity, the screen that edits the text for the cake. Before each test
 * the shared UtilsSticker and Utils fields are reset and the screen is started, because the screen
 * shows the stored values. Helpers tap a tab and an item of its HorizontalListView, or drive the
 * colour-picker dialog through its hex field. The tests then check the text field's font, colours
 * and shadow, the mark on the chosen item, which panel shows, and what OK or back leave in
 * UtilsSticker.
 */
package com.ali.name.photo.on.stickerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import fenleto.and.name.on.cake.HorizontalListView;
import fenleto.and.name.on.cake.R;
import fenleto.and.name.on.cake.Utils;

import com.xw.repo.BubbleSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {
    TextActivity screen;
    EditText text;

    @Before
    public void open() {
        UtilsSticker.text = "Add Text..";
        UtilsSticker.typeface = "AvenirLTStd-Medium.otf";
        UtilsSticker.textColor = Color.BLACK;
        Utils.fono = -1;
        Utils.colopo = -1;
        screen = Robolectric.buildActivity(TextActivity.class).setup().get();
        text = screen.findViewById(R.id.hinttext);
    }

    /**
     * Clicks the tab and idles the main looper so posted work runs. It then clicks the list item
     * and returns the child now at that position.
     */
    private View tap(int tabId, int listId, int position) {
        screen.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HorizontalListView list = screen.findViewById(listId);
        // The position is also passed as the item id.
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position);
    }

    private void pick(View opener, String hex) {
        opener.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the picker by its fragment tag and types the hex value into its field before
        // pressing the positive button.
        Dialog dialog = ((android.app.DialogFragment) screen.getFragmentManager().findFragmentByTag("color-picker-dialog")).getDialog();
        EditText field = dialog.findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_hex);
        field.requestFocus();
        field.setText(hex);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsWithStoredTextAndNothingMarked() {
        assertEquals("Add Text..", text.getText().toString());
        ViewGroup fonts = screen.findViewById(R.id.font_list1);
        // The font list holds two rows, and row 0 does not start with the black marked background.
        assertEquals(2, fonts.getChildCount());
        assertFalse(fonts.getChildAt(0).getBackground() instanceof ColorDrawable
                && ((ColorDrawable) fonts.getChildAt(0).getBackground()).getColor() == Color.BLACK);
        screen.findViewById(R.id.lay_txtcolor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup palette = screen.findViewById(R.id.color_list_color);
        // The palette has 36 cells, and the first cell's marker, its child at index 1, starts
        // hidden.
        assertEquals(36, palette.getChildCount());
        assertEquals(View.GONE, ((ViewGroup) palette.getChildAt(0)).getChildAt(1).getVisibility());
    }

    @Test
    public void fontTapSetsTypefaceAndMarksRow() {
        ViewGroup fonts = screen.findViewById(R.id.font_list1);
        TextView mono = (TextView) fonts.getChildAt(0), serif = (TextView) fonts.getChildAt(1);
        assertEquals("DejaVuSansMono", mono.getText().toString());
        // Each font row is drawn in its own typeface.
        assertNotSame(mono.getTypeface(), serif.getTypeface());

        View row = tap(R.id.lay_txtfont, R.id.font_list1, 1);
        // Picking a font stores its asset path with the fonts/ prefix and records the row index in
        // Utils.fono.
        assertEquals("fonts/DejaVuSerif.ttf", UtilsSticker.typeface);
        assertNotSame(null, text.getTypeface());
        assertEquals(1, Utils.fono);
        assertEquals(Color.BLACK, ((ColorDrawable) row.getBackground()).getColor());
    }

    @Test
    public void paletteSetsTextColourAndMovesArrow() {
        View cell = tap(R.id.lay_txtcolor, R.id.color_list_color, 3);
        // The text takes the colour at index 3 of the screen's color1 array.
        assertEquals(screen.color1[3], text.getCurrentTextColor());
        assertEquals(View.VISIBLE, ((ViewGroup) cell).getChildAt(1).getVisibility());
        ViewGroup palette = screen.findViewById(R.id.color_list_color);
        // Only the tapped cell shows its marker.
        assertEquals(View.GONE, ((ViewGroup) palette.getChildAt(0)).getChildAt(1).getVisibility());
    }

    @Test
    public void touchPicksCellUnderFingerAfterDrag() {
        tap(R.id.lay_txtcolor, R.id.color_list_color, 0);
        ViewGroup palette = screen.findViewById(R.id.color_list_color);
        // Touches land on the vertical centre, at cell middles; x = cell * 2.5 hits the third
        // cell.
        int cell = palette.getChildAt(0).getWidth(), y = palette.getHeight() / 2;
        touch(palette, MotionEvent.ACTION_DOWN, cell * 2.5f, y);
        touch(palette, MotionEvent.ACTION_UP, cell * 2.5f, y);
        assertEquals(screen.color1[2], text.getCurrentTextColor());

        // A drag from 3.5 to 1.5 cells scrolls the palette two cells left, so a later tap at 2.5
        // cells hits index 4.
        touch(palette, MotionEvent.ACTION_DOWN, cell * 3.5f, y);
        touch(palette, MotionEvent.ACTION_MOVE, cell * 2f, y);
        touch(palette, MotionEvent.ACTION_MOVE, cell * 1.5f, y);
        touch(palette, MotionEvent.ACTION_UP, cell * 1.5f, y);
        // Idling lets the layout requested by the scroll run before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        touch(palette, MotionEvent.ACTION_DOWN, cell * 2.5f, y);
        touch(palette, MotionEvent.ACTION_UP, cell * 2.5f, y);
        assertEquals(screen.color1[4], text.getCurrentTextColor());
    }

    private static void touch(View view, int action, float x, float y) {
        // Sends the event through dispatchTouchEvent, the path a real touch takes.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void shadowPaletteAndSeekBarSetShadow() {
        ((BubbleSeekBar) screen.findViewById(R.id.shadowOpacity)).setProgress(7);
        // Seek-bar progress 7 becomes the shadow radius, and picking a shadow colour below must
        // keep it.
        assertEquals(7f, text.getShadowRadius(), 0f);
        tap(R.id.lay_txtshadow, R.id.color_list_shadow, 2);
        assertEquals(screen.color1[2], text.getShadowColor());
        assertEquals(7f, text.getShadowRadius(), 0f);
    }

    @Test
    public void pickersSetTextAndShadowColour() {
        // The colora_ok opener edits the text colour and color_ok the shadow colour; the second
        // pick must leave the first intact.
        pick(screen.findViewById(R.id.colora_ok), "FF123456");
        assertEquals(0xFF123456, text.getCurrentTextColor());
        pick(screen.findViewById(R.id.color_ok), "FF654321");
        assertEquals(0xFF654321, text.getShadowColor());
        assertEquals(0xFF123456, text.getCurrentTextColor());
    }

    @Test
    public void eachTabShowsItsPanelAlone() {
        int[] tabs = {R.id.lay_txtcolor, R.id.lay_txtshadow, R.id.lay_txtfont};
        int[] panels = {R.id.colorMain, R.id.shadowMain, R.id.fontmain};
        for (int t = 0; t < tabs.length; t++) {
            screen.findViewById(tabs[t]).performClick();
            for (int p = 0; p < panels.length; p++) {
                // Each tab must show its own panel and hide the other two.
                assertEquals(p == t ? View.VISIBLE : View.GONE, screen.findViewById(panels[p]).getVisibility());
            }
        }
    }

    @Test
    public void okStoresOnlyNonBlankText() {
        // Text of only spaces and a line break must not close the screen.
        text.setText("  \n ");
        screen.findViewById(R.id.btn_ok).performClick();
        assertFalse(screen.isFinishing());

        tap(R.id.lay_txtfont, R.id.font_list1, 0);
        tap(R.id.lay_txtcolor, R.id.color_list_color, 5);
        ((BubbleSeekBar) screen.findViewById(R.id.shadowOpacity)).setProgress(4);
        tap(R.id.lay_txtshadow, R.id.color_list_shadow, 6);
        // The line break is stored as a space, as the "Anna B" check shows.
        text.setText("Anna\nB");
        screen.findViewById(R.id.btn_ok).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Anna B", UtilsSticker.text);
        assertEquals("fonts/DejaVuSansMono.ttf", UtilsSticker.typeface);
        assertEquals(screen.color1[5], UtilsSticker.textColor);
        assertEquals(screen.color1[6], UtilsSticker.textShdowcolo);
        // Seek-bar value 4 is stored as the shadow opacity.
        assertEquals(4, UtilsSticker.textShdowOpacity);
    }

    @Test
    public void backLeavesWithoutStoring() {
        tap(R.id.lay_txtcolor, R.id.color_list_color, 5);
        text.setText("Zed");
        // Back finishes without writing the edited text or colour to UtilsSticker.
        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("Add Text..", UtilsSticker.text);
        assertEquals(Color.BLACK, UtilsSticker.textColor);
    }
}
