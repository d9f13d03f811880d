// Stand-in: protobuf InvalidProtocolBufferException under the shrunk name app.schedule.RowConsumer catches; members are the called ones only.
package com.google.protobuf;

import java.io.IOException;

public class O_2 extends IOException {
    public O_2(String message) {
        super(message);
    }
}
