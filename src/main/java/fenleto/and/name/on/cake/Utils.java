package fenleto.and.name.on.cake;

import android.view.View;

/**
 * State shared between screens: the chosen cake (pos), and the marked font (fono) and palette
 * colour (colopo), -1 until one is tapped.
 */
public class Utils {
    public static int pos;
    public static int fono = -1, colopo = -1;

    /**
     * Ignores further taps on the view for half a second.
     */
    public static void preventTwoClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 500);
    }
}
