/*
 * A TextView that follows a dragging finger; touch actions other than down and move go to the
 * normal TextView handling.
 */
package com.ali.name.photo.on.stickerview;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Text put on the cake; it follows the finger when dragged.
 */
public class DragTextView extends TextView {
    private float dx, dy;

    public DragTextView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because they do not shift as the view moves. For
                // example, a view at x=100 and a finger at 130 give dx=-30.
                dx = getX() - event.getRawX();
                dy = getY() - event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setX(event.getRawX() + dx);
                setY(event.getRawY() + dy);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
