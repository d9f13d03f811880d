// Stand-in: Cloud Firestore / gRPC / protobuf internal (shrunk name) that the unreferenced app.async.ProtoUtils (Firestore Util copy) calls; the app creates none of these; members are the called ones only.
package com.google.protobuf;

public abstract class m_2 {
    public abstract int size();

    public abstract byte j(int index);
}
