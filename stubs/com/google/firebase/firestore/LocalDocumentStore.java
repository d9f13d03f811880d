// Stand-in for the Cloud Firestore back end (com.google.firebase:firebase-firestore is not served):
// an in-memory document store kept for the life of the process, seeded from seed/firestore.json
// (target/seed/firestore.json, written by the build). Not part of the real SDK's API.
package com.google.firebase.firestore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds each document as a map of fields keyed by its full path, and loads the seed resource on
 * the first read, list, write, delete or update after class load or reset(). Each method that
 * touches the store locks the class, so calls from different threads apply one at a time. read()
 * hands out a copy of the document's maps and lists, so changing a snapshot leaves the store as it
 * was.
 */
final class LocalDocumentStore {

    /** Document path ("a/b/c/d") -> its fields. Sorted, so documents come back ordered by id. */
    private static final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private static boolean seeded;

    private LocalDocumentStore() {
    }

    static synchronized void reset() {
        documents.clear();
        seeded = false;
    }

    private static void ensureSeeded() {
        if (seeded) return;
        seeded = true;
        try {
            InputStream in = LocalDocumentStore.class.getClassLoader().getResourceAsStream("seed/firestore.json");
            if (in == null) return;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            in.close();
            JSONObject root = new JSONObject(out.toString("UTF-8"));
            Iterator<String> keys = root.keys();
            while (keys.hasNext()) {
                String path = keys.next();
                documents.put(path, (Map<String, Object>) fromJson(root.getJSONObject(path)));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read seed/firestore.json", e);
        }
    }

    private static Object fromJson(Object value) throws Exception {
        if (value instanceof JSONObject) {
            JSONObject obj = (JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, fromJson(obj.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(fromJson(array.get(i)));
            return list;
        }
        if (value == JSONObject.NULL) return null;
        return normalize(value);
    }

    /** Stored values take Firestore's types: whole numbers are Long, fractions Double. */
    static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof Date) return new com.google.firebase.Timestamp((Date) value);
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (e.getValue() instanceof FieldValue) continue;
                map.put(String.valueOf(e.getKey()), normalize(e.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) value) list.add(normalize(o));
            return list;
        }
        // Turns an array into a list, unlike Firestore, which refuses arrays and takes only lists.
        if (value instanceof Object[]) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Object[]) value) list.add(normalize(o));
            return list;
        }
        return value;
    }

    static synchronized Map<String, Object> read(String path) {
        ensureSeeded();
        Map<String, Object> data = documents.get(path);
        return data == null ? null : copy(data);
    }

    /** Documents directly inside the collection at collectionPath, ordered by id. */
    static synchronized List<String> list(String collectionPath) {
        ensureSeeded();
        List<String> paths = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (String path : documents.tailMap(prefix).keySet()) {
            if (!path.startsWith(prefix)) break;
            if (path.indexOf('/', prefix.length()) < 0) paths.add(path);
        }
        return paths;
    }

    /** Writes a document: replaces it, or merges into it when merge is true. */
    static void write(String path, Map<String, Object> data, boolean merge) {
        synchronized (LocalDocumentStore.class) {
            ensureSeeded();
            Map<String, Object> current = documents.get(path);
            Map<String, Object> next = merge && current != null ? copy(current) : new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : data.entrySet()) {
                applyField(next, e.getKey(), e.getValue(), merge);
            }
            documents.put(path, next);
        }
    }

    static synchronized void delete(String path) {
        ensureSeeded();
        documents.remove(path);
    }

    /** Updates fields ("a.b" reaches into maps) of an existing document; false when there is none. */
    static boolean update(String path, Map<String, Object> fields) {
        synchronized (LocalDocumentStore.class) {
            ensureSeeded();
            Map<String, Object> current = documents.get(path);
            if (current == null) return false;
            Map<String, Object> next = copy(current);
            for (Map.Entry<String, Object> e : fields.entrySet()) {
                String[] parts = e.getKey().split("\\.");
                Map<String, Object> target = next;
                for (int i = 0; i < parts.length - 1; i++) {
                    Object inner = target.get(parts[i]);
                    if (!(inner instanceof Map)) {
                        inner = new LinkedHashMap<String, Object>();
                        target.put(parts[i], inner);
                    }
                    target = (Map<String, Object>) inner;
                }
                applyField(target, parts[parts.length - 1], e.getValue(), true);
            }
            documents.put(path, next);
        }
        return true;
    }

    private static void applyField(Map<String, Object> target, String key, Object value, boolean merge) {
        // Any FieldValue removes the field, also on a plain set with merge false, unlike
        // Firestore, which rejects FieldValue.delete() outside update() and a merging set().
        if (value instanceof FieldValue) {
            target.remove(key);
            return;
        }
        if (merge && value instanceof Map && target.get(key) instanceof Map) {
            Map<String, Object> inner = new LinkedHashMap<>((Map<String, Object>) target.get(key));
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                applyField(inner, String.valueOf(e.getKey()), e.getValue(), true);
            }
            target.put(key, inner);
            return;
        }
        if (value instanceof Map) {
            Map<String, Object> inner = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                applyField(inner, String.valueOf(e.getKey()), e.getValue(), false);
            }
            target.put(key, inner);
            return;
        }
        target.put(key, normalize(value));
    }

    private static Map<String, Object> copy(Map<String, Object> data) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Map) v = copy((Map<String, Object>) v);
            else if (v instanceof List) v = new ArrayList<>((List<?>) v);
            copy.put(e.getKey(), v);
        }
        return copy;
    }

}
