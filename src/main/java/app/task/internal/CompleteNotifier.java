/*
 * Passes a successful task's result to a success listener on an executor. onComplete checks under
 * lock that a listener is set, then queues a NotifyResultRunnable, which checks again under the
 * same lock.
 */
package app.task.internal;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

final class CompleteNotifier<TResult> implements TaskCompletionListener<TResult> {

    final Object lock = new Object();
    private final Executor executor;

    @GuardedBy("lock")

    SuccessListener<? super TResult> listener;

    public CompleteNotifier(Executor executor, SuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override

    public final void onComplete(TaskHandle<TResult> task) {
        if (task.isSuccessful()) {
            synchronized (lock) {
                // With no listener set, nothing is queued.
                if (listener == null) {
                    return;
                }
            }

            executor.execute(new NotifyResultRunnable(this, task));
        }

    }
}
