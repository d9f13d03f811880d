/*
 * Handles one item from a row or event stream, with kind choosing the handler and owner and sink
 * holding its collaborators. Kind 0 parses an index row's protobuf blob, attaches the saved
 * IndexState from the map or the default one, and registers the Index with the owning store. Kind
 * 1 takes a Path and, only when the delegate reports it as newly added, writes its last segment
 * and encoded parent through a reused insert statement. Any other kind wraps a Snapshot in a
 * TaskRunner and submits it to a TaskQueue.
 */
package app.schedule;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.async.Consumer;
import app.async.TaskQueue;
import app.codec.CallbackHolder;
import app.delay.TaskRunner;
import app.model.Index;
import app.model.IndexState;
import app.model.Path;
import app.paths.PathCodec;
import app.proto.IndexMessage;
import app.remote.Snapshot;
import app.remote.SnapshotHandler;
import app.rewards.ui.ActionDelegate;

import com.google.protobuf.O_2;

import java.util.ArrayList;
import java.util.Map;

public final class RowConsumer implements Consumer {
    public final int kind; 
    public final Object owner;
    public final Object sink;     

    public RowConsumer(int kind, Object owner, Object sink) {
        this.kind = kind;
        this.owner = owner;
        this.sink = sink;
    }
    
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: { /* maps an index row and registers the decoded index */
   Cursor cursor = (Cursor) obj;
   Map storageQueue = (Map) sink;
   ClickListener indexStore = (ClickListener) owner;
   indexStore.getClass();
   try {
     // Columns are read as id, name and encoded index blob, in that order.
     int indexId = cursor.getInt(0);           
     String blockName = cursor.getString(1);          
     byte[] blockBinaryContent = cursor.getBlob(2);   
     IndexMessage index = IndexMessage.parseFrom(blockBinaryContent);
     CallbackHolder serializer = indexStore.serializer;
     serializer.getClass();
     ArrayList segments = CallbackHolder.decodeSegments(index);
     IndexState indexState;
     // Fall back to the default state when no state row exists for this index
     if (storageQueue.containsKey(indexId)) {
        indexState = (IndexState) storageQueue.get(indexId);
     } else {
             indexState = Index.DEFAULT_STATE;
         }
         Index newIndex = new Index(indexId, blockName, segments, indexState);
         indexStore.addIndex(newIndex);
     } catch (O_2 e) {
         com.bumptech.glide.c_2.t("Failed to decode index: " + e);
         throw null;
     }
            return;
        }
        case 1: {
               Path path = (Path) obj;
               Object delegate = owner;
               Object statement = sink; 

               boolean added = ((ActionDelegate) delegate).addCollectionDocument(path);
               if (added) {
                   String collectionId = path.lastSegment();
                   Path parent = (Path) path.parent(); 

                   SQLiteStatement insert = (SQLiteStatement) statement;
                   // The same statement is reused for every path, so old bindings are cleared
                   // before the two new ones are bound and run.
                   insert.clearBindings();
                   (insert).bindString(1, collectionId);
                   (insert).bindString(2, PathCodec.encode(parent));
                   (insert).execute();
               }
               return;
           }
        default: {
               Snapshot snapshot = (Snapshot) obj;
               SnapshotHandler s = (SnapshotHandler) owner;
               s.getClass();

               TaskRunner lambda = new TaskRunner(12, s, snapshot);

               TaskQueue task = (TaskQueue) sink;
               task.submit(lambda);
               return;
            }
        }
    }
}
