/*
 * Chains one task to a second task, source. onComplete queues a ContinuationRunnable, which
 * registers this object on the task the continuation returns. Its success, failure or cancel
 * callback then settles source.
 */
package app.task.internal;

import java.util.concurrent.Executor;

final class ContinuationForwarder <TResult,TContinuationResult> implements CanceledListener, FailureListener, SuccessListener<TContinuationResult>, TaskCompletionListener<TResult> {

    private final Executor executor;
    final ResultContinuation<TResult,TContinuationResult> continuation;
    private final CompletableTask<TContinuationResult> source;

    public ContinuationForwarder(Executor executor,ResultContinuation<TResult,TContinuationResult> continuation, CompletableTask<TContinuationResult> source) {
        this.executor = executor;
        this.continuation = continuation;
        this.source = source;
    }

    @Override
    public final void onComplete(TaskHandle<TResult> task) {
        // This runs whether the input task succeeded or not; getResult inside the runnable decides
        // how it ends.
        executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void onCanceled() {
        source.setCanceled();
    }

    @Override
    public final void onSuccess(TContinuationResult result){
        source.setResult(result);
    }

    @Override
    public final void onFailure(Exception exception){
        source.setException(exception);
    }

}
