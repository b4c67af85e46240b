/*
 * Provides a Parcelable result callback that travels between processes as a Binder. Writing it
 * sends an IResultReceiver stub, and reading it back yields that stub or a proxy to it. Results
 * arriving through the stub reach onReceiveResult, which subclasses override.
 */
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
        public ResultReceiver createFromParcel(Parcel in) {
            return new ResultReceiver(in);
        }

        @Override
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };
    // This field is always null, so ReceiverStub.send calls onReceiveResult directly on whatever
    // thread invoked send, and ReceiverRunnable is never posted.
    final Handler mHandler = null;
    IResultReceiver mReceiver;

    class ReceiverRunnable implements Runnable {
        final int resultCode;
        final Bundle resultData;

        ReceiverRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run() {
            ResultReceiver.this.onReceiveResult(this.resultCode, this.resultData);
        }
    }

    class ReceiverStub extends IResultReceiver.Stub {
        @Override
        public void send(int resultCode, Bundle resultData) {
            if (mHandler != null) {
                mHandler.post(new ReceiverRunnable(resultCode, resultData));
            } else {
                onReceiveResult(resultCode, resultData);
            }
        }
    }

    ResultReceiver(Parcel in) {
        // A copy read from a Parcel holds whatever binder was written. asInterface gives the local
        // stub when it is in this process and a Proxy otherwise.
        this.mReceiver = IResultReceiver.Stub.asInterface(in.readStrongBinder());
    }

    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The stub is created lazily on the first write, under the lock, so concurrent writes
        // share one binder.
        synchronized (this) {
            if (this.mReceiver == null) {
                this.mReceiver = new ReceiverStub();
            }
            dest.writeStrongBinder(this.mReceiver.asBinder());
        }
    }
}
