/*
 * Gives a successful task's result to its notifier's listener while holding the notifier's lock.
 */
package app.task.internal;

final class NotifyResultRunnable implements Runnable {
    private final CompleteNotifier owner;
    private final TaskHandle task;

    NotifyResultRunnable(CompleteNotifier notifier,TaskHandle task){
        owner = notifier;
        this.task = task;
    }

    @Override
    public final void run() {
        // The null check and onSuccess run under one lock.
        synchronized (owner.lock){
            if(owner.listener!= null){
                owner.listener.onSuccess(task.getResult());
            }
            return;
        }
    }
}
