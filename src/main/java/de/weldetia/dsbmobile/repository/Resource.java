/*
 * Wraps a value with a load status (success, error or loading), an optional Error and a message,
 * in the shape of a Kotlin data class: it checks for null through Kotlin's Intrinsics and has
 * value-based equals, hashCode and toString. The static factories forward to Companion, which
 * builds instances through the defaults-mask constructor.
 */
package de.weldetia.dsbmobile.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Resource<T> {

    /**
     * Single shared instance through which the static factories create every Resource.
     */
    public static final Companion Companion = new Companion(null);

    private final Status status;
    private final T data;
    private final Error apiError;
    private final String message;

    /**
     * status must be non-null; Intrinsics throws on null, and the other three fields may be null.
     */
    public Resource(Status status, T data, Error apiError, String message) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.data = data;
        this.apiError = apiError;
        this.message = message;
    }

    /**
     * The mask bits replace arguments with defaults. Bit 2 nulls data, bit 4 nulls the error, and
     * bit 8 takes the message from the error's getMessage(), or null if there is no error.
     * Example: loading passes 12, so the error is null and the message is therefore null as well.
     */
    public Resource(Status status, Object data, Error error, String message, int defaultsMask, DefaultConstructorMarker marker) {
        this(status, (T) ((defaultsMask & 2) != 0 ? null : data), (defaultsMask & 4) != 0 ? null : error,
                (defaultsMask & 8) != 0 ? ((defaultsMask & 4) != 0 ? null : error) != null ? ((defaultsMask & 4) != 0 ? null : error).getMessage() : null : message);
    }

    public static final <T> Resource<T> error(String msg) {
        return Companion.error(msg);
    }

    public static final <T> Resource<T> loading() {
        // Mask 1 drops the data argument, so loading() always carries null data.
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
        // Two instances are equal when all four fields match, with nulls comparing equal to nulls.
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
        // Combines the four fields with a factor of 31, counting a null field as 0.
        int result = (status != null ? status.hashCode() : 0) * 31;
        result = (result + (data != null ? data.hashCode() : 0)) * 31;
        result = (result + (apiError != null ? apiError.hashCode() : 0)) * 31;
        return result + (message != null ? message.hashCode() : 0);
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
         * Bit 1 of the mask replaces data with null before delegating to loading.
         */
        public static Resource loading$default(Companion companion, Object data, int defaultsMask, Object marker) {
            if ((defaultsMask & 1) != 0) {
                data = null;
            }
            return companion.loading(data);
        }

        public final <T> Resource<T> errorWithData(T data, String msg) {
            // Mask 4 clears the error but keeps msg as the message.
            return new Resource<>(Status.ERROR, data, null, msg, 4, null);
        }

        public final <T> Resource<T> error(String msg) {
            return errorWithData(null, msg);
        }

        public final <T> Resource<T> loading(T data) {
            return new Resource<>(Status.LOADING, data, null, null, 12, null);
        }

        public final <T> Resource<T> success(T data) {
            // Mask 8 derives the message from the error, which is null here, so a success never
            // carries a message.
            return new Resource<>(Status.SUCCESS, data, null, null, 8, null);
        }
    }

}
