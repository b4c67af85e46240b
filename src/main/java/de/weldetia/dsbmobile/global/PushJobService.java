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
    UserViewModel userPreferences;

    public PushJobService(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        Logger.debug("PushJobService", "onCreate");

        // -1 means no "userId" entry was found; o() relies on this sentinel.
        userId = g().i("userId", -1L);

        ((g.a.e_2) App.getAppContext()).d().a(this);
    }

    @NonNull
    @Override
    public f.a.b.c.a.b<ListenableWorker.a> o() {
        f.a.b.c.a.c<ListenableWorker.a> future = f.a.b.c.a.c.C();

        Logger.debug("PushJobService", "onStartJob");

        // The future is settled before it is returned, so callers never wait: c() when no user id
        // was stored, a() otherwise.
        future.B( (userId == -1L)?ListenableWorker.a.c(): ListenableWorker.a.a());

        return future;
    }
}
