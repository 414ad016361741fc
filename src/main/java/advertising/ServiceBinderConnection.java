/*
 * Passes the IBinder from a service-connection callback to a waiting thread through a one-slot
 * blocking queue. getBinder blocks until onServiceConnected puts the binder there.
 */
package advertising;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceBinderConnection implements ServiceConnection {
    public boolean bound = false;
    public final LinkedBlockingQueue binderQueue = new LinkedBlockingQueue(1);

    public final IBinder getBinder() throws InterruptedException {
        // A second call throws IllegalStateException, because the single queued binder is used up
        // by the first take.
        if (bound) {
            throw new IllegalStateException();
        }

        bound = true;

        // Blocks until a binder arrives, so calling this on the thread that delivers
        // onServiceConnected would never return.
        return (IBinder) binderQueue.take();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            this.binderQueue.put(service);
        } catch (InterruptedException e) {
            // Nothing to do here
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
