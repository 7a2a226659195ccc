/*
 * Callbacks a text-sticker host implements to hear about taps, delete and top taps, gravity
 * changes, added DragTextViews, changed layout params and a size-limit check.
 */
package com.ali.name.photo.on.stickerview;

import android.view.View;
import android.widget.FrameLayout;

public interface TextManagerListener {
   void  onDoubleTapOnTextView();
    void onSingleTapOnTextView();
    void onTextDeleteTapListener();
    void onTextTopTapListener();
    void setGravity();
    void onTapListener(View view);
    void onAddViewListener(DragTextView drawView);
    void onLayoutParamsTvModified(FrameLayout.LayoutParams layout);
    boolean onSizeLessExceed (boolean isSizeExceeds);
}
