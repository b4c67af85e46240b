package de.weldetia.dsbmobile.global;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import de.weldetia.dsbmobile.repository.DataRepository;
import de.weldetia.dsbmobile.viewmodel.UserViewModel;
import de.weldetia.dsbmobile.util.Logger;

import javax.inject.Inject;

public class PushJobService extends ListenableWorker {
    @Inject
    DataRepository pushRepository;

    private long userId;

    @Inject
    UserViewModel userViewModel;

    public PushJobService(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        Logger.debug("PushJobService", "onCreate");

        // -1 means no "userId" entry was found; startWork relies on this sentinel.
        userId = getInputData().getLong("userId", -1L);

        ((dagger.android.HasAndroidInjector) App.getAppContext()).androidInjector().inject(this);
    }

    @NonNull
    @Override
    public com.google.common.util.concurrent.ListenableFuture<ListenableWorker.Result> startWork() {
        androidx.work.impl.utils.futures.SettableFuture<ListenableWorker.Result> future = androidx.work.impl.utils.futures.SettableFuture.create();

        Logger.debug("PushJobService", "onStartJob");

        // The future is settled before it is returned, so callers never wait: failure when no user
        // id was stored, success otherwise.
        future.set( (userId == -1L)?ListenableWorker.Result.failure(): ListenableWorker.Result.success());

        return future;
    }
}
