/*
 * Stand-in for the ScratchView library (com.anupkumarpanwar.scratchview), which no package
 * registry serves: a grey cover that touches scratch away, cell by cell. It reports the scratched
 * share after each touch and reveals once half of the cover is gone.
 */
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchView extends View {

    public interface IRevealListener {
        void onRevealed(ScratchView scratchView);

        void onRevealPercentChangedListener(ScratchView scratchView, float percent);
    }

    private static final int CELLS = 10;
    private static final float REVEAL_SHARE = 0.5f;
    private final boolean[] scratched = new boolean[CELLS * CELLS];
    private final Paint cover = new Paint();
    private int scratchedCount;
    private boolean revealed;
    private IRevealListener revealListener;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover.setColor(Color.rgb(0x90, 0xA4, 0xAE));
    }

    public void setRevealListener(IRevealListener revealListener) {
        this.revealListener = revealListener;
    }

    /**
     * Scratches the cells under the finger and around it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        int column = (int) (event.getX() * CELLS / getWidth());
        int row = (int) (event.getY() * CELLS / getHeight());
        int before = scratchedCount;
        for (int r = Math.max(0, row - 1); r <= Math.min(CELLS - 1, row + 1); r++) {
            for (int c = Math.max(0, column - 1); c <= Math.min(CELLS - 1, column + 1); c++) {
                if (!scratched[r * CELLS + c]) {
                    scratched[r * CELLS + c] = true;
                    scratchedCount++;
                }
            }
        }
        if (scratchedCount != before) {
            invalidate();
            float percent = scratchedCount / (float) scratched.length;
            if (revealListener != null) {
                revealListener.onRevealPercentChangedListener(this, percent);
            }
            if (!revealed && percent >= REVEAL_SHARE) {
                revealed = true;
                if (revealListener != null) {
                    revealListener.onRevealed(this);
                }
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() / (float) CELLS;
        float height = getHeight() / (float) CELLS;
        for (int i = 0; i < scratched.length; i++) {
            if (!scratched[i]) {
                float left = (i % CELLS) * width;
                float top = (i / CELLS) * height;
                canvas.drawRect(left, top, left + width, top + height, cover);
            }
        }
    }
}
