package com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar shown and touched as a vertical bar. Width and height are swapped for measuring and
 * sizing, and the canvas is rotated. Progress 0 sits at the bottom.
 */
public class VerticalSeekBar extends SeekBar
{
    public OnProgressChangeListener listener = null;

    public VerticalSeekBar(Context context)
    {
        super(context);
    }

    // Draws the horizontal seek bar rotated by 90 degrees so it appears vertical.
    @Override
    public void onDraw(Canvas c)
    {
        // The order matters: the rotation turns the bar a quarter turn counter-clockwise, and
        // translating by the height then brings the drawing back into view.
        c.rotate(-90);
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The specs are swapped in and the result swapped back, so the parent sees a tall view
        // while the superclass lays out a wide bar.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) 
    {
        // The superclass gets swapped sizes so its track length follows the view height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // A disabled bar returns false, so the touch goes to the parents.
        if (!isEnabled())
            return false;

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            	// Progress grows from the bottom of the view to the top.
            	final int i = (int)(getMax() * event.getY() / getHeight());
            	// Example: max 100, height 400, touch at y 100 gives i 25 and progress 75.
            	// setProgress keeps the value within 0 and max, and listeners get that value when
            	// the finger leaves the view.
            	setProgress(getMax() - i);
	            // The swapped size is applied again after each progress change, as setNewProgress
	            // does.
	            onSizeChanged(getWidth(), getHeight(), 0, 0);
	            if (listener != null)
	            {	            
		        	// ACTION_DOWN changes progress but notifies nobody; only moves and the release
		        	// are reported.
		        	if (event.getAction() == MotionEvent.ACTION_MOVE)
		                listener.onProgressMoved(getProgress());
		        	else if (event.getAction() == MotionEvent.ACTION_UP)
		                listener.onProgressReleased(getProgress());
	            }
                return true;
        }

        // All other actions are consumed too, so an enabled bar never passes touches on.
        return true;
    }
    
    public interface OnProgressChangeListener
    {
    	void onProgressMoved(int value);
    	void onProgressReleased(int value);
    }
    
    public void setListener(OnProgressChangeListener l)
    {
    	listener = l;
    }

    /**
     * Sets progress from code and applies the rotated size again. Listeners are not called.
     */
    public void setNewProgress(int value)
    {
    	setProgress(value);    	
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
}
