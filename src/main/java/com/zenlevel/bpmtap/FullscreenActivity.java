/*
 * Measures tempo from a run of taps. Each tap either restarts the run or divides the intervals so
 * far by the elapsed time. The tap handler relies on onCreate having already looked up the three
 * text views.
 */
package com.zenlevel.bpmtap;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Full-screen activity that measures beats per minute from the user's taps.
 */
public class FullscreenActivity extends Activity {
    private TextView mTopLineView;
    private TextView mBottomLineView;
    private TextView mBPMString;

    /**
     * Timestamps are in milliseconds, and a startTime of 0 means no run has begun yet.
     */
    private double startTime = 0;
    private double lastClickTime = 0;
    private int clickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fullscreen);

        mTopLineView = (TextView) findViewById(R.id.top_line);
        mBottomLineView = (TextView) findViewById(R.id.bottom_line);
        mBPMString = (TextView) findViewById(R.id.bpm_string);
        
    }

    public void HandleClick(View view)
    {
    	double currentTime = System.currentTimeMillis();
    	// The very first tap, or any tap more than 2000 ms after the previous one, starts a fresh
    	// run.
    	if ( (currentTime > (lastClickTime+2000)) || (startTime == 0) )
    	{
    		// new bpm count
    		startTime = currentTime;
    		clickCount = 1;
    		mBPMString.setVisibility(View.GONE);
            mTopLineView.setText( getResources().getString(R.string.na_string) );
            mBottomLineView.setText( clickCount + " " + getResources().getString(R.string.tap_string) );
    	}
    	else
    	{
    		// Calc BPM
    		double bpm = ((clickCount * 60) / ((currentTime - startTime)/1000));
    		if ( mBPMString.getVisibility() != View.VISIBLE )
    			mBPMString.setVisibility(View.VISIBLE);
    		// The increment comes after the BPM is computed, so the formula sees the interval
    		// count. Taps 500 ms apart give 1*60/0.5 = 120 on the second tap and 2*60/1.0 = 120 on
    		// the third.
    		clickCount++;
            mTopLineView.setText( String.format("%.2f ", bpm) );
            mBottomLineView.setText( clickCount + " " + getResources().getString(R.string.taps_string) );
    	}
    	
    	// This is updated on every tap, so the 2000 ms gap is measured from the latest tap rather
    	// than from the start of the run.
    	lastClickTime = currentTime;    	
    }
}
