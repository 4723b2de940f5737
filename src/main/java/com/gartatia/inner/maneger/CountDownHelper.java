/*
 * Process-wide 60-second countdown: countDown starts a Timer that lowers timeout once a second
 * and, on reaching zero, cancels itself, clears isCounting and restores 60, while callers poll
 * isCounting to see whether it still runs.
 */
package com.gartatia.inner.maneger;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownHelper {

    private static CountDownHelper singleInstance;
    private Timer timer;
    /**
     * Not reset by countDown, so a restart mid-count resumes from the seconds left.
     */
    private int timeout = 60;
    /**
     * volatile because the Timer thread writes it while callers read it from other threads.
     */
    private volatile boolean isCounting = false;

    private CountDownHelper(){

    }

    public static CountDownHelper getInstance(){
        if(singleInstance == null){
            singleInstance = new CountDownHelper();
        }
        return singleInstance;
    }

    public void countDown(){
        // Cancelling the previous timer keeps two timers from lowering timeout at once.
        if (timer != null) {
            timer.cancel();
        }
        isCounting = true;
        timer = new Timer();
        // Delay 0 makes the first tick run at once: 60 becomes 59 immediately, and the 60th tick,
        // about 59 seconds later, reaches 0.
        timer.schedule(new TimerTask() {
            public void run() {
                timeout = timeout - 1;
                if (timeout <= 0) {
                    if(timer != null){
                        timer.cancel();
                        isCounting = false;
                        timeout = 60;
                    }
                }
            }
        },0,1000);
    }

    public boolean isCounting(){
        return isCounting;
    }

}
