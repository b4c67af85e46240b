package de.weldetia.dsbmobile.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable holder of a status with optional data, error and message. Equality and hashing use all
 * four fields.
 */
public final class Resource<T> {

    public static final Companion Companion = new Companion(null);

    private final Status status;
    private final T data;
    private final Error apiError;
    private final String message;

    public Resource(Status status, T data, Error apiError, String message) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.data = data;
        this.apiError = apiError;
        this.message = message;
    }

    /**
     * Bit flags pick defaults: 2 nulls data, and 4 nulls apiError. With 8, the message comes from
     * apiError's message, or is null when apiError is null. For example, success passes 8 with no
     * error, so its message is null. errorWithData passes 4 and keeps msg. loading passes 12, so
     * both apiError and message are null.
     */
    public Resource(Status status, Object obj, Error error, String str, int i2, DefaultConstructorMarker marker) {
        this(status, (T) ((i2 & 2) != 0 ? null : obj), (i2 & 4) != 0 ? null : error,
                (i2 & 8) != 0 ? ((i2 & 4) != 0 ? null : error) != null ? ((i2 & 4) != 0 ? null : error).getMessage() : null : str);
    }

    public static final <T> Resource<T> error(String msg) {
        return Companion.error(msg);
    }

    public static final <T> Resource<T> loading() {
        return Companion.loading$default(Companion, null, 1, null);
    }

    public static final <T> Resource<T> success(T data) {
        return Companion.success(data);
    }

    public final T getData() {
        return this.data;
    }

    public final boolean isLoading() {
        return this.status == Status.LOADING;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Resource) {
                Resource resource = (Resource) obj;
                if (!Intrinsics.areEqual(this.status, resource.status) || !Intrinsics.areEqual(this.data, resource.data) || !Intrinsics.areEqual(this.apiError, resource.apiError) || !Intrinsics.areEqual(this.message, resource.message)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        Status status = this.status;
        int i2 = (status != null ? status.hashCode() : 0) * 31;
        T t = this.data;
        int hashCode = (i2 + (t != null ? t.hashCode() : 0)) * 31;
        Error error = this.apiError;
        int i3 = (hashCode + (error != null ? error.hashCode() : 0)) * 31;
        String str = this.message;
        return i3 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Resource(status=" + this.status + ", data=" + this.data + ", apiError=" + this.apiError + ", message=" + this.message + ")";
    }

    public enum Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Bit 1 replaces the data argument with null, so loading() carries no data.
         */
        public static Resource loading$default(Companion companion, Object obj, int i2, Object obj2) {
            if ((i2 & 1) != 0) {
                obj = null;
            }
            return companion.loading(obj);
        }

        public final <T> Resource<T> errorWithData(T data, String msg) {
            return new Resource<>(Status.ERROR, data, null, msg, 4, null);
        }

        /**
         * The result has status ERROR, null data, null apiError and msg as its message.
         */
        public final <T> Resource<T> error(String msg) {
            return errorWithData(null, msg);
        }

        public final <T> Resource<T> loading(T data) {
            return new Resource<>(Status.LOADING, data, null, null, 12, null);
        }

        public final <T> Resource<T> success(T data) {
            return new Resource<>(Status.SUCCESS, data, null, null, 8, null);
        }
    }

}
