// Stand-in for the mmscomputing library's Semaphore; a null unit means milliseconds.
package uk.co.mmscomputing.concurrent;

import java.util.concurrent.TimeUnit;

public class Semaphore extends java.util.concurrent.Semaphore {

    public Semaphore(int permits, boolean fair) {
        super(permits, fair);
    }

    @Override
    public boolean tryAcquire(long timeout, TimeUnit unit) throws InterruptedException {
        return super.tryAcquire(timeout, unit == null ? TimeUnit.MILLISECONDS : unit);
    }
}
