// Stand-in for com.google.firebase.functions.HttpsCallableReference (firebase-functions, not served).
// The callables the app names, answered locally on the main looper; each returns JSON text (a String):
//  - selcom_createOrderMinimal_v2 {order_id, ...}: the order is created (result SUCCESS, resultcode 000, with
//    order_id, a payment token and reference) but its payment_status is PENDING: nothing is paid. As the payment
//    server does, the order (the data sent, its reference and payment_status PENDING) is kept in the Firestore
//    stand-in as SelcomOrders/<order_id>; the payment provider's part of the server writes its later status there
//    (payment_status INPROGRESS, COMPLETED or REJECTED, with channel and msisdn); nothing here writes it.
//  - selcom_walletPushPayment_Request_v2 {order_id, ...}: the push request is not completed (result PENDING,
//    resultcode 111, with a token and order_id). As the payment server does, the order is kept in the user's
//    account document (AA-UserAccounts/<user_Id>) under "<first letter of productCode>-Transaction".
//  - getOrderPaymentStatus_v2 {order_id}: the kept order's fields (payment_status and whatever the provider
//    wrote) with result SUCCESS; an order never created: result FAIL, resultcode 404, no payment_status.
//  - deleteDocument {docPath}: deletes that document in the Firestore stand-in; result "success".
// Any other name fails with FirebaseFunctionsException NOT_FOUND, as a callable that is not deployed.
package com.google.firebase.functions;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call() {
        return call(null);
    }

    public Task<HttpsCallableResult> call(Object data) {
        TaskCompletionSource<HttpsCallableResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                answer(data instanceof Map ? (Map<?, ?>) data : null, source);
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private void answer(Map<?, ?> data, TaskCompletionSource<HttpsCallableResult> source) throws Exception {
        Object orderId = data == null ? null : data.get("order_id");
        JSONObject json = new JSONObject();
        switch (name) {
            case "selcom_createOrderMinimal_v2":
                json.put("result", "SUCCESS").put("resultcode", "000").put("message", "Order creation successful")
                        .put("order_id", orderId).put("reference", reference()).put("token", reference())
                        .put("payment_status", "PENDING");
                if (orderId != null) {
                    java.util.Map<String, Object> order = new java.util.HashMap<>();
                    for (Map.Entry<?, ?> field : data.entrySet()) {
                        order.put(field.getKey().toString(), field.getValue());
                    }
                    order.put("reference", json.get("reference"));
                    order.put("payment_status", "PENDING");
                    Object kept = document("SelcomOrders/" + orderId);
                    kept.getClass().getMethod("set", Object.class).invoke(kept, order);
                }
                break;
            case "selcom_walletPushPayment_Request_v2":
                json.put("result", "PENDING").put("resultcode", "111").put("message", "Push request not completed")
                        .put("order_id", orderId).put("reference", reference()).put("token", reference());
                keepOrder(data.get("user_Id"), data.get("productCode"), orderId);
                break;
            case "getOrderPaymentStatus_v2":
                Map<?, ?> order = orderId == null ? null : stored("SelcomOrders/" + orderId);
                if (order == null) {
                    json.put("result", "FAIL").put("resultcode", "404").put("message", "Order not found")
                            .put("order_id", orderId);
                    break;
                }
                json = new JSONObject(order).put("result", "SUCCESS").put("resultcode", "000");
                break;
            case "deleteDocument":
                Object path = data == null ? null : data.get("docPath");
                if (path == null) {
                    throw new FirebaseFunctionsException("docPath is required", FirebaseFunctionsException.Code.INVALID_ARGUMENT, null);
                }
                String result = new JSONObject().put("result", "success").put("docPath", path).toString();
                deleteDocument(path.toString()).addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        source.setResult(new HttpsCallableResult(result));
                    } else {
                        source.setException(new FirebaseFunctionsException("INTERNAL", FirebaseFunctionsException.Code.INTERNAL, null));
                    }
                });
                return;
            default:
                throw new FirebaseFunctionsException("NOT_FOUND", FirebaseFunctionsException.Code.NOT_FOUND, null);
        }
        source.setResult(new HttpsCallableResult(json.toString()));
    }

    private static String reference() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }

    /** AA-UserAccounts/<userId> set with merge {"<letter>-Transaction": orderId} on the Firestore stand-in. */
    private static void keepOrder(Object userId, Object productCode, Object orderId) throws Exception {
        if (userId == null || productCode == null || orderId == null || productCode.toString().isEmpty()) {
            return;
        }
        Object doc = document("AA-UserAccounts/" + userId);
        Class<?> setOptions = Class.forName("com.google.firebase.firestore.SetOptions");
        java.util.Map<String, Object> field = new java.util.HashMap<>();
        field.put(productCode.toString().substring(0, 1) + "-Transaction", orderId.toString());
        doc.getClass().getMethod("set", Object.class, setOptions).invoke(doc, field, setOptions.getMethod("merge").invoke(null));
    }

    /** FirebaseFirestore.getInstance().document(path) of the Firestore stand-in. */
    private static Object document(String path) throws Exception {
        // The Firestore stand-in is another source set in stubs/; it is reached by name so that this one
        // builds on its own.
        Class<?> firestore = Class.forName("com.google.firebase.firestore.FirebaseFirestore");
        return firestore.getMethod("document", String.class).invoke(firestore.getMethod("getInstance").invoke(null), path);
    }

    /** The fields of that document (its get() is complete at once), or null when it does not exist. */
    private static Map<?, ?> stored(String path) throws Exception {
        Object doc = document(path);
        Object snapshot = ((Task<?>) doc.getClass().getMethod("get").invoke(doc)).getResult();
        return (Map<?, ?>) snapshot.getClass().getMethod("getData").invoke(snapshot);
    }

    /** FirebaseFirestore.getInstance().document(path).delete() on the Firestore stand-in. */
    private static Task<?> deleteDocument(String path) throws Exception {
        Object doc = document(path);
        return (Task<?>) doc.getClass().getMethod("delete").invoke(doc);
    }
}
