/*
 * Applies a continuation to a finished task's result and routes the outcome into the forwarder. A
 * thrown exception fails or cancels the forwarder's task, and a returned task gets the forwarder
 * as its listener.
 */
package app.task.internal;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class ContinuationRunnable implements Runnable {
    private final ContinuationForwarder parent;
    private final TaskHandle task;

    ContinuationRunnable(ContinuationForwarder forwarder,TaskHandle task){
        parent = forwarder;
        this.task = task;
    }

    @Override
    public final void run() {
        TaskHandle continuationResultAsTask;
        try {
            continuationResultAsTask = parent.continuation.apply(task.getResult());
        } catch (WrappedExecutionException e) {
            // The wrapper is unwrapped so source fails with the underlying exception; a null or
            // non-Exception cause keeps the wrapper itself.
            Throwable cause = e.getCause();
            if (cause instanceof Exception) {
                parent.onFailure((Exception) cause);
            } else {
                parent.onFailure(e);
            }
            return;
        } catch (CancellationException e) {
            // Cancel the continuation's task.
            parent.onCanceled();
            return;
        } catch (Exception e) {
            parent.onFailure(e);
            return;
        }
        // A null return fails source here, so no listeners are added.
        if (continuationResultAsTask == null) {
            parent.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        Executor executor = TaskExecutors.LISTENER;
        continuationResultAsTask.addSuccessListener(executor, parent);
        continuationResultAsTask.addFailureListener(executor, parent);
        continuationResultAsTask.addCanceledListener(executor, parent);
    }

}
