/*
 * Drives the editor's text tools and drawing colour. The text dialog sets font, text colour,
 * background colour and opacity, alignment and texture, and Done carries the result to the text
 * panel. The panel's own colour picker and Done then make a TextSticker. Colours from
 * AmbilWarnaDialog are set and read through its tagged ARGB bars. Chosen colours are checked in
 * the default shared preferences under "color_1" (draw) and "color_2" (text).
 */
package com.ralvilia.collage.ralvilia.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The qualifiers give a 360x640 dp screen at xxhdpi (3 px per dp), so 1080x1920 px.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TextTest {
    /**
     * Set by start(), which each test calls first; the helpers below read it.
     */
    private FrameEditorActivity activity;
    /**
     * The text dialog found by openTextDialog; only tests that call it may use this field.
     */
    private Dialog dialog;

    private void start() {
        // The "frame" extra picks the frame layout pss1_1 for the editor.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameEditorActivity.class).putExtra("frame", R.drawable.pss1_1);
        activity = Robolectric.buildActivity(FrameEditorActivity.class, intent).setup().get();
    }

    private void openTextDialog() {
        start();
        click(activity.findViewById(R.id.imageViewText));
        dialog = ShadowDialog.getLatestDialog();
    }

    private static void click(View view) {
        // Idling the main looper runs work the click posted, so the asserts see its effects.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the colour picker's bars to the colour's channels and presses OK. */
    private static void pick(int color) {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        String[] tags = {"alpha", "red", "green", "blue"};
        // The bars are set alpha first. Blue 0xFF0000FF, for example, gives 255, 0, 0, 255.
        for (int i = 0; i < 4; i++) {
            ((SeekBar) root.findViewWithTag(tags[i])).setProgress((color >>> (24 - 8 * i)) & 0xFF);
        }
        // OK passes the bars' colour to the picker's listener.
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The colour the open picker's bars show. */
    private static int shownColor() {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        int color = 0;
        for (String tag : new String[] {"alpha", "red", "green", "blue"}) {
            // Shifts in each channel, alpha first, so the bars 255,0,0,255 give 0xFF0000FF. This
            // needs a picker built with alpha, since only then does it have an "alpha" bar.
            color = (color << 8) | ((SeekBar) root.findViewWithTag(tag)).getProgress();
        }
        return color;
    }

    private boolean keyboardShown() {
        return shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
    }

    private int background() {
        // Requires the editor's background to be a ColorDrawable; the colour and opacity steps
        // below keep it one.
        return ((ColorDrawable) activity.textEditor.getBackground()).getColor();
    }

    @Test
    public void textDialogStylesTextAndDoneCarriesItToThePanel() throws Exception {
        openTextDialog();
        assertTrue(keyboardShown());
        activity.textEditor.setText("Hi");

        // The font tool hides the keyboard and shows the grid of 38 fonts.
        click(dialog.findViewById(R.id.imageView_font));
        GridView grid = activity.fontList;
        assertFalse(keyboardShown());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(38, grid.getAdapter().getCount());
        for (int i = 0; i < 38; i++) {
            grid.getAdapter().getView(i, null, grid);
        }
        click(grid.getChildAt(4));
        // Child 4 is the fifth font, and font files are numbered from 1.
        assertEquals("fonts/typeface_font_5.ttf", activity.fontPath);

        click(dialog.findViewById(R.id.imageView_color));
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, activity.colorRowLayout.getVisibility());
        // Child 3 of the text-colour grid is red. Child 0 opens the picker instead of giving a
        // fixed colour.
        click(activity.colorGrid.getChildAt(3));
        assertEquals(Color.RED, activity.textEditor.getCurrentTextColor());
        click(activity.colorGrid.getChildAt(0));
        pick(Color.BLUE);
        assertEquals(Color.BLUE, activity.textEditor.getCurrentTextColor());

        click(activity.colorGrid1.getChildAt(6));
        assertEquals(Color.YELLOW, background());
        ((SeekBar) dialog.findViewById(R.id.seekbarOpacity)).setProgress(128);
        // Opacity 128 becomes alpha 0x80 on yellow 0xFFFFFF00, giving 0x80FFFF00.
        assertEquals(0x80FFFF00, background());
        click(activity.colorGrid1.getChildAt(1));
        assertEquals(Color.TRANSPARENT, background());
        click(activity.colorGrid1.getChildAt(0));
        pick(Color.GREEN);
        assertEquals(Color.GREEN, background());

        int[] gravities = {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL};
        // Each tap moves to the next alignment: LEFT, then RIGHT, then CENTER_HORIZONTAL. The mask
        // drops any vertical gravity bits.
        for (int gravity : gravities) {
            click(dialog.findViewById(R.id.imageView_alighment));
            assertEquals(gravity, activity.textEditor.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }

        click(dialog.findViewById(R.id.imageView_texture));
        // Texture reuses the same grid, now listing one entry per transparent image.
        assertEquals(FrameApplication.transparentImageIds.length, grid.getAdapter().getCount());
        click(grid.getChildAt(0));
        // A chosen texture is applied as a shader on the text paint.
        assertTrue(activity.textEditor.getPaint().getShader() != null);

        // The keyboard tool shows the soft keyboard again and hides the grid.
        click(dialog.findViewById(R.id.imageView_keyboard));
        assertTrue(keyboardShown());
        assertEquals(View.GONE, grid.getVisibility());

        // Done closes the dialog and copies text, typeface and colour to the panel's textEdit. The
        // colour is saved as "color_2".
        click(dialog.findViewById(R.id.imageView_dones));
        assertFalse(dialog.isShowing());
        EditText textEdit = activity.findViewById(R.id.textEdit);
        assertEquals("Hi", textEdit.getText().toString());
        assertEquals(activity.textEditor.getTypeface(), textEdit.getTypeface());
        assertEquals(Color.BLUE, textEdit.getCurrentTextColor());
        assertEquals(Color.BLUE, PreferenceManager.getDefaultSharedPreferences(activity).getInt("color_2", 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearText).getVisibility());

        click(activity.findViewById(R.id.colorText));
        // The panel's colour button opens the picker at the saved text colour.
        assertEquals(Color.BLUE, shownColor());
        pick(Color.MAGENTA);
        assertEquals(Color.MAGENTA, PreferenceManager.getDefaultSharedPreferences(activity).getInt("color_2", 0));
        click(activity.findViewById(R.id.imageViewDone));
        // Done on the panel adds the text as a TextSticker, painted in the last picked colour.
        TextSticker sticker = (TextSticker) activity.stickerView.getPhoto().get(0);
        assertEquals(Color.MAGENTA, sticker.paint.getColor());
        assertTrue(sticker.paint.getTypeface() != null);
        Shots.save(activity, "text_sticker");
    }

    @Test
    public void panelKeepsOneLineAndRefusesEmptyText() throws Exception {
        openTextDialog();
        click(dialog.findViewById(R.id.imageView_dones));
        EditText textEdit = activity.findViewById(R.id.textEdit);
        click(activity.findViewById(R.id.imageViewDone));
        // Done with empty text shows a toast and adds no sticker.
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.stickerView.getPhoto().isEmpty());

        textEdit.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(textEdit, 0);
        // The newline is dropped and the keyboard closes, so the panel keeps its text on one line.
        textEdit.getText().append("ab\n");
        assertEquals("ab", textEdit.getText().toString());
        assertFalse(keyboardShown());
    }

    @Test
    public void drawColourIsSavedAndStrokesTakeIt() throws Exception {
        start();
        click(activity.findViewById(R.id.imageViewDraw));
        // In draw mode dummy6 opens the picker; OK saves the colour as "color_1".
        click(activity.findViewById(R.id.dummy6));
        pick(Color.BLUE);
        assertEquals(Color.BLUE, PreferenceManager.getDefaultSharedPreferences(activity).getInt("color_1", 0));
        click(activity.findViewById(R.id.dummy6));
        // Reopening shows the saved blue. The second pick only closes the dialog and leaves the
        // colour unchanged.
        assertEquals(Color.BLUE, shownColor());
        pick(Color.BLUE);
        StickerView canvas = activity.stickerView;
        float y = canvas.imageBounds.centerY();
        // A horizontal stroke across the image, 100 px in from each side, passes through its
        // centre, where the pixel is then read.
        TestSupport.drag(canvas, canvas.imageBounds.left + 100, y, canvas.imageBounds.right - 100, y);
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(bitmap));
        assertEquals(Color.BLUE, bitmap.getPixel((int) canvas.imageBounds.centerX(), (int) y));
        Shots.save(activity, "draw_stroke");
    }
}
