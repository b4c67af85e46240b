/*
 * Callback interface that receives a task once it completes.
 */
package app.task.internal;

interface TaskCompletionListener<TResult> {
    void onComplete(TaskHandle<TResult> task);
}
