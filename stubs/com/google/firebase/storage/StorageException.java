// Stand-in for Firebase Storage's StorageException (com.google.firebase:firebase-storage is not
// served): the failure the local file store reports (e.g. ERROR_OBJECT_NOT_FOUND).
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

public class StorageException extends FirebaseException {

    public static final int ERROR_UNKNOWN = -13000;
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;
    public static final int ERROR_BUCKET_NOT_FOUND = -13011;
    public static final int ERROR_PROJECT_NOT_FOUND = -13012;
    public static final int ERROR_QUOTA_EXCEEDED = -13013;
    public static final int ERROR_NOT_AUTHENTICATED = -13020;
    public static final int ERROR_NOT_AUTHORIZED = -13021;
    public static final int ERROR_RETRY_LIMIT_EXCEEDED = -13030;
    public static final int ERROR_INVALID_CHECKSUM = -13031;
    public static final int ERROR_CANCELED = -13040;

    private final int errorCode;

    StorageException(int errorCode, Throwable inner, int httpResultCode) {
        super(messageFor(errorCode), inner);
        this.errorCode = errorCode;
    }

    public static StorageException fromExceptionAndHttpCode(Throwable exception, int httpResultCode) {
        if (exception instanceof StorageException) return (StorageException) exception;
        int code;
        switch (httpResultCode) {
            case 401: code = ERROR_NOT_AUTHENTICATED; break;
            case 403: code = ERROR_NOT_AUTHORIZED; break;
            case 404: code = ERROR_OBJECT_NOT_FOUND; break;
            case 409: code = ERROR_INVALID_CHECKSUM; break;
            default: code = ERROR_UNKNOWN;
        }
        return new StorageException(code, exception, httpResultCode);
    }

    private static String messageFor(int errorCode) {
        switch (errorCode) {
            case ERROR_OBJECT_NOT_FOUND: return "Object does not exist at location.";
            case ERROR_BUCKET_NOT_FOUND: return "Bucket does not exist.";
            case ERROR_PROJECT_NOT_FOUND: return "Project does not exist.";
            case ERROR_QUOTA_EXCEEDED: return "Quota for bucket exceeded, please view quota on www.firebase.google.com/storage.";
            case ERROR_NOT_AUTHENTICATED: return "User is not authenticated, please authenticate using Firebase Authentication and try again.";
            case ERROR_NOT_AUTHORIZED: return "User does not have permission to access this object.";
            case ERROR_RETRY_LIMIT_EXCEEDED: return "The operation retry limit has been exceeded.";
            case ERROR_INVALID_CHECKSUM: return "Object has a checksum which does not match. Please retry the operation.";
            case ERROR_CANCELED: return "The operation was cancelled.";
            default: return "An unknown error occurred, please check the HTTP result code and inner exception for server response.";
        }
    }

    public int getErrorCode() {
        return errorCode;
    }
}
