package support.compat.os.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public class ResultReceiver implements Parcelable {
    public static final Creator<ResultReceiver> CREATOR = new Creator<ResultReceiver>() {
        @Override
        public ResultReceiver createFromParcel(Parcel parcel) {
            return new ResultReceiver(parcel);
        }

        @Override
        public ResultReceiver[] newArray(int i) {
            return new ResultReceiver[i];
        }
    };
    final Handler mHandler = null;
    IResultReceiver mReceiver;

    class ReceiverRunnable implements Runnable {
        final int resultCode;
        final Bundle resultData;

        ReceiverRunnable(int i, Bundle bundle) {
            this.resultCode = i;
            this.resultData = bundle;
        }

        @Override
        public void run() {
            ResultReceiver.this.onReceiveResult(this.resultCode, this.resultData);
        }
    }

    class ReceiverStub extends IResultReceiver.Stub {
        @Override
        public void send(int i, Bundle bundle) {
            ResultReceiver resultReceiver = ResultReceiver.this;
            Handler handler = resultReceiver.mHandler;
            if (handler != null) {
                handler.post(new ReceiverRunnable(i, bundle));
            } else {
                // With no handler, the result runs on whichever thread invoked send.
                resultReceiver.onReceiveResult(i, bundle);
            }
        }
    }

    ResultReceiver(Parcel parcel) {
        // An instance read from a parcel holds the sender's binder, or the local stub in the same
        // process, so send reaches the original receiver.
        this.mReceiver = IResultReceiver.Stub.asInterface(parcel.readStrongBinder());
    }

    protected void onReceiveResult(int i, Bundle bundle) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This is locked so concurrent writes create one stub, and every parcel carries the same
        // binder.
        synchronized (this) {
            if (this.mReceiver == null) {
                // The stub is created lazily on first write. An instance rebuilt from a parcel
                // already has a receiver and forwards to it.
                this.mReceiver = new ReceiverStub();
            }
            parcel.writeStrongBinder(this.mReceiver.asBinder());
        }
    }
}
