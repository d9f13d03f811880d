/*
 * Saves the notes typed into a comment field when that field loses focus. On blur it compares the
 * field text with the copy kept in a view model's per-page SparseArray, stores the new text there,
 * and rebuilds the page's compound string from every slot. It then writes that string to a local
 * SQLite table (update, else insert) and, for a signed-in user, to a Firestore document. type
 * chooses one of three storage layouts: 0 uses the static Lesson.lessonViewModel and a
 * TaggedHolder, 1 uses a CornerstoneViewModel, and any other value uses a LessonViewModel.
 */
package app.lesson.ui;

import app.ui.ContentDbHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModel;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

import app.lesson.LessonUtils;
import app.util.ViewUtils;
import app.billing.TaggedHolder;
import app.schedule.PrimarySqlBuilder;
import app.lesson.ui2.CornerstoneViewModel;
import app.lesson.ui3.LessonViewModel;

import java.util.HashMap;
import java.util.Map;

public final class CommentFocusListener implements View.OnFocusChangeListener {
   /**
    * Selects the branch in onFocusChange, and with it the class that data must have: 0 needs a
    * TaggedHolder, 1 a CornerstoneViewModel, and any other value a LessonViewModel. A mismatch
    * fails with ClassCastException inside onFocusChange.
    */
   public final int type;
   public final Object data;
   /**
    * Index of the page whose comment list and comment count are looked up; the edited slot within
    * that page comes from the view's tag.
    */
   public final int position;

   /**
    * Always uses branch 0, where the comment state lives in the static Lesson.lessonViewModel and
    * the holder supplies only the table, row id and column.
    */
   public CommentFocusListener(int position, TaggedHolder holder) {
      this.type = 0;
      this.data = holder;
      this.position = position;
   }

   /**
    * Used for branch 1 and above; passing type 0 here would make branch 0 cast the view model to
    * TaggedHolder and fail.
    */
   public CommentFocusListener(ViewModel data, int position, int type) {
      this.type = type;
      this.data = data;
      this.position = position;
   }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
       // merge makes set() write only the one comment field and leaves the document's other fields
       // as they are.
       SetOptions options = SetOptions.merge();
       // Sentinel passed to update() to remove a field. An update on a document that does not
       // exist fails, and that failure reaches the failure listener.
       FieldValue sentinel = FieldValue.delete();
       Object source = this.data;
       int dataPosition = this.position;
      switch(this.type) {
         case 0:
            Log.e(Lesson.logTag, "onFocusChange: has focus  == " + hasFocus);
            Log.e(Lesson.logTag, new StringBuilder("onFocusChange: has mDataPosition  == ").append(dataPosition).toString());
            if (!hasFocus) {
               // pageComments is null for a page with no stored comment array, and the saved
               // comment is then treated as null.
               SparseArray pageComments = (SparseArray) Lesson.lessonViewModel.commentsByPage.get(dataPosition);
               // The page's comment count fixes how many entries the compound string gets, whether
               // or not each slot holds text.
               final int comments_count = Lesson.lessonViewModel.commentCounts.get(dataPosition);
               Editable comment = ((AppCompatEditText)view).getText();
               // The tag is the slot index inside the page's SparseArray, so each comment field of
               // a page needs its own distinct Integer tag.
               int tag = (Integer)view.getTag();
               Log.e(Lesson.logTag, "onFocusChange: commentTag ===== " + tag);
               // getText can return null; in that case the blur is ignored.
               if (comment != null) {
                  String cmnt = comment.toString();
                  String savedComment = pageComments == null ? null : (String) pageComments.get(tag);
                  Log.e(Lesson.logTag, "onFocusChange: comment in field ===== " + cmnt);
                  Log.e(Lesson.logTag, "onFocusChange: comment in data ===== " + savedComment);
                  // A null saved comment counts as a change even when the field is empty, so the
                  // first blur of an untouched field still rewrites storage.
                  boolean hasChanges = !cmnt.equals(savedComment);
                  int scan = 0;

                  for(int length = cmnt.length(); scan < length; scan += Character.charCount(Character.codePointAt(cmnt, scan))) {
                     if (!Character.isWhitespace(Character.codePointAt(cmnt, scan))) {
                        break;
                     }
                  }

                  if (!hasChanges) {
                     Log.e(Lesson.logTag, "onFocusChange: no changes");
                  } else {
                     ((SparseArray) Lesson.lessonViewModel.commentsByPage.get(dataPosition)).put(tag, cmnt);
                     final StringBuilder cmnts = new StringBuilder();

                     // Joins the page's comments with "@@@", blank ones written as "--"
                     for(int z = 0; z < comments_count; ++z) {
                        // Each slot is re-read from the model, so the slot just edited contributes
                        // the text stored above.
                        String pageComment = (String) ((SparseArray) Lesson.lessonViewModel.commentsByPage.get(dataPosition)).get(z);
                        String commentText = pageComment;
                        Log.e(Lesson.logTag, "onFocusChange: comment value @ " + z + " ===== " + savedComment);
                        // Missing slots and all-whitespace slots both become "--", so every slot
                        // keeps its position in the joined string.
                        if (pageComment == null) {
                           commentText = "--";
                        } else {
                           int pos = 0;
                           int pageLength = pageComment.length();

                           int codePoint;
                           for(; pos < pageLength; pos += Character.charCount(codePoint)) {
                              codePoint = Character.codePointAt(pageComment, pos);
                              if (!Character.isWhitespace(codePoint)) {
                                 break;
                              }
                           }

                           if (pos >= pageLength) {
                              commentText = "--";
                           }
                        }

                        // The separator goes after every entry but the last. For example, count 3
                        // with slots {0:"Hi", 1:"  "} and slot 2 absent gives "Hi@@@--@@@--".
                        if (z != comments_count - 1) {
                           cmnts.append(commentText);
                           cmnts.append("@@@");
                        } else {
                           cmnts.append(commentText);
                        }
                     }

                     Log.e(Lesson.logTag, "onFocusChange: compound comment ==" + cmnts);
                     // The holder carries the storage target: primary is the table name, secondary
                     // is the row's number as a String, tertiary is the comment column, and flag
                     // picks the teacher-notes database over the primary one.
                     TaggedHolder taggedHolder = (TaggedHolder)source;
                     boolean isTeacherNote = taggedHolder.flag;
                     Object id = taggedHolder.secondary;
                     Object column = taggedHolder.tertiary;
                     Object tablesstr = taggedHolder.primary;
                     if (isTeacherNote) {
                        Context context = view.getContext();
                        String comments = cmnts.toString();
                        SQLiteDatabase db = ContentDbHelper.getTeachersNotes(context).getReadableDatabase();
                        String tables = (String)tablesstr;
                        String c = (String)column;
                        int index = 0;
                        String statusColumn = "";
                        // Each commentsDataN column has a matching uploadStateN column and a field
                        // index N, which is used below to build the Firestore field "pageN".
                        switch(c) {
                           case "commentsData1":
                              statusColumn = "uploadState1";
                              index = 1;
                              break;
                           case "commentsData2":
                              statusColumn = "uploadState2";
                              index = 2;
                              break;
                           case "commentsData3":
                              statusColumn = "uploadState3";
                              index = 3;
                              break;
                           case "commentsData4":
                              statusColumn = "uploadState4";
                              index = 4;
                              break;
                           case "commentsData5":
                              statusColumn = "uploadState5";
                              index = 5;
                        }

                        String number_query = (String)id;
                        // The id is bound as a selection argument rather than concatenated into
                        // the WHERE clause.
                        String[] extra_query = new String[]{String.valueOf(number_query)};
                        ContentValues values = new ContentValues();
                        values.put("number", number_query);
                        values.put(statusColumn, (Integer)1);
                        // When LessonUtils.isBlankUserNotes reports the joined string blank, the
                        // column is set to NULL instead of storing the string.
                        values.put(c, LessonUtils.isBlankUserNotes(comments) ? null : comments);
                        // Upsert keyed on number: the existing row is updated, and a new row is
                        // inserted only when no row matched.
                        int rowsAffected = db.update(tables, values, "number=?", extra_query);
                        if (rowsAffected == 0) {
                           // The insert reuses the same values, so a new row carries number, its
                           // upload state and the comment column.
                           db.insert(tables, null, values);
                        }

                        Log.e(Lesson.logTag, "addTeachersCommentsToLocalDatabase: user id == " + ViewUtils.getAccountId(FirebaseAuth.getInstance().getCurrentUser()));
                        Log.e(Lesson.logTag, "addTeachersCommentsToLocalDatabase: data updated ======== TEACHERS_COMMENTS");
                        // number_query must parse as an int; a non-numeric id throws
                        // NumberFormatException after the local write has already happened.
                        int docNum = Integer.parseInt(number_query);
                        // The local write above happens whether or not a user is signed in; only
                        // the Firestore copy needs a signed-in user.
                        if (ViewUtils.isUserSignedIn(FirebaseAuth.getInstance().getCurrentUser())) {
                           // For example, column commentsData3 gives index 3 and the field "page3"
                           // in the per-page document for docNum.
                           String fieldColumn = "page".concat(String.valueOf(index));
                           DocumentReference documentReference = Lesson.getLessonPageReference(FirebaseAuth.getInstance().getCurrentUser(), context, Lesson.lessonViewModel.getQuarterIndex(), Lesson.lessonViewModel.getQuarterYear(), docNum);
                           // Blank notes delete the field remotely, matching the NULL stored
                           // locally; otherwise the text is merged in.
                           if (LessonUtils.isBlankUserNotes(comments)) {
                              // The write is asynchronous: onFocusChange returns before it
                              // completes, and its outcome reaches only these listeners.
                              documentReference.update(fieldColumn, sentinel).addOnSuccessListener(new SuccessDispatcher(0)).addOnFailureListener(new ErrorLoggingFailureListener(0));
                           } else {
                              Map<String, Object> object = new HashMap<>();
                              object.put(fieldColumn, comments);
                              Log.e(Lesson.logTag, "onClick: quarter == " + Lesson.lessonViewModel.getQuarterIndex());
                              Log.d(Lesson.logTag, "onClick: fieldColumn == " + fieldColumn);
                              documentReference.set(object, options).addOnSuccessListener(new SuccessDispatcher(0)).addOnFailureListener(new ErrorLoggingFailureListener(1));
                           }
                        }
                     } else {
                        Context context = view.getContext();
                        String comments = cmnts.toString();
                        // The non-teacher path uses the PrimarySqlBuilder database and a single
                        // uploadState column instead of a numbered one.
                        SQLiteDatabase db = PrimarySqlBuilder.getInstance(context).getWritableDatabase();
                        String number_q = (String)id;
                        String[] extra_q = new String[]{String.valueOf(number_q)};
                        ContentValues values = new ContentValues();
                        values.put("uploadState", (Integer)1);
                        // column comes from the holder, so the same code serves whichever comments
                        // column the row belongs to.
                        values.put((String)column, LessonUtils.isBlankUserNotes(comments) ? null : comments);
                        int rowsAffected = db.update((String)tablesstr, values, "number=?", extra_q);
                        if (rowsAffected == 0) {
                           db.insert((String)tablesstr, null, values);
                        }

                        Log.e(Lesson.logTag, "addLessonCommentsToLocalDatabase: user id == " + ViewUtils.getAccountId(FirebaseAuth.getInstance().getCurrentUser()));
                        Log.e(Lesson.logTag, "addLessonCommentsToLocalDatabase: data updated ======== DAILY_COMMENTS");
                        // The row number is shifted by one for the field name: id "4" gives docNum
                        // 5, and fieldColumn becomes "day_" followed by ViewUtils.padTwoDigits(5).
                        int docNum = Integer.parseInt(number_q) + 1;
                        if (ViewUtils.isUserSignedIn(FirebaseAuth.getInstance().getCurrentUser())) {
                           String fieldColumn = "day_" + ViewUtils.padTwoDigits(docNum);
                           // All days share one document per quarter and year, whereas the teacher
                           // path addresses one document per page number.
                           DocumentReference documentReference = Lesson.getLessonDocumentReference(FirebaseAuth.getInstance().getCurrentUser(), context, Lesson.lessonViewModel.getQuarterIndex(), Lesson.lessonViewModel.getQuarterYear());
                           if (LessonUtils.isBlankUserNotes(comments)) {
                              documentReference.update(fieldColumn, sentinel).addOnSuccessListener(new SuccessDispatcher(0)).addOnFailureListener(new ErrorLoggingFailureListener(2));
                           } else {
                              Map<String, Object> object = new HashMap<>();
                              object.put(fieldColumn, comments);
                              Log.e(Lesson.logTag, "onClick: quarter == " + Lesson.lessonViewModel.getQuarterIndex());
                              Log.d(Lesson.logTag, "onClick: fieldColumn == " + fieldColumn);
                              documentReference.set(object, options).addOnSuccessListener(new SuccessDispatcher(0)).addOnFailureListener(new ErrorLoggingFailureListener(3));
                           }
                        }
                     }

                     Log.e(Lesson.logTag, "onFocusChange: changes have been made");
                     return;
                  }
               }
            }
            // Reached when the field gained focus, when the text was null, or when nothing
            // changed; in these cases nothing is written.
            break;
         case 1:
            Log.e(Lesson.logTag, "onFocusChange: has focus  == " + hasFocus);
            Log.e(Lesson.logTag, new StringBuilder("onFocusChange: has mDataPosition  == ").append(dataPosition).toString());
            if (!hasFocus) {
               // Branch 1 keeps its comment state in the CornerstoneViewModel passed as data
               // rather than in a static model.
               CornerstoneViewModel viewModel = (CornerstoneViewModel)source;
               SparseArray pageComments = (SparseArray) viewModel.commentsByPage.get(dataPosition);
               int commentsCount = viewModel.commentCountByPage.get(dataPosition);
               Editable comment = ((AppCompatEditText)view).getText();
               int tag = (Integer)view.getTag();
               Log.e(Lesson.logTag, "onFocusChange: commentsCount ===== " + commentsCount);
               Log.e(Lesson.logTag, "onFocusChange: commentTag ===== " + tag);
               if (comment != null) {
                  String cmnt = comment.toString();
                  // Same comparison as branch 0: a missing page or slot compares as null, so any
                  // text, even empty text, counts as a change.
                  String savedComment = pageComments == null ? null : (String) pageComments.get(tag);
                  Log.e(Lesson.logTag, "onFocusChange: comment in field ===== " + cmnt);
                  Log.e(Lesson.logTag, "onFocusChange: comment in data ===== " + savedComment);
                  boolean hasChanges = !cmnt.equals(savedComment);
                  int scan = 0;

                  for(int length = cmnt.length(); scan < length; scan += Character.charCount(Character.codePointAt(cmnt, scan))) {
                     if (!Character.isWhitespace(Character.codePointAt(cmnt, scan))) {
                        break;
                     }
                  }

                  if (!hasChanges) {
                     Log.e(Lesson.logTag, "onFocusChange: no changes");
                  } else {
                     ((SparseArray) viewModel.commentsByPage.get(dataPosition)).put(tag, cmnt);
                     final StringBuilder cmnts = new StringBuilder();

                     // Joins the page's comments with "@@@", blank ones written as "--"
                     for(int z = 0; z < commentsCount; ++z) {
                        String pageComment = (String) ((SparseArray) viewModel.commentsByPage.get(dataPosition)).get(z);
                        String commentText = pageComment;
                        Log.e(Lesson.logTag, "onFocusChange: comment value @ " + z + " ===== " + pageComment);
                        if (pageComment != null) {
                           int pos = 0;
                           int pageLength = pageComment.length();

                           int codePoint;
                           for(; pos < pageLength; pos += Character.charCount(codePoint)) {
                              codePoint = Character.codePointAt(pageComment, pos);
                              if (!Character.isWhitespace(codePoint)) {
                                 break;
                              }
                           }

                           if (pos >= pageLength) {
                              commentText = "--";
                           }
                        } else {
                           commentText = "--";
                        }

                        if (z != commentsCount - 1) {
                           cmnts.append(commentText);
                           cmnts.append("@@@");
                        } else {
                           cmnts.append(commentText);
                        }
                     }

                     Log.e(Lesson.logTag, "onFocusChange: compound comment ==" + cmnts);
                     Context context = view.getContext();
                     String comments = cmnts.toString();
                     // The page's content index decides which notes column receives the whole
                     // page's compound string.
                     int content_type = viewModel.getContentIndex(dataPosition);
                     // The database comes from a static accessor on CornerstoneViewModel, not from
                     // the view model instance.
                     SQLiteDatabase db = CornerstoneViewModel.getDatabase(context);
                     // The table is chosen by quarter index and year through
                     // LessonUtils.getQuarterTableName.
                     String tables = LessonUtils.getQuarterTableName(viewModel.getQuarterIndex(), viewModel.getQuarterYear());
                     // The row key comes from LessonUtils.getWeekCount applied to the page
                     // position and getPagesPerWeek, and the same key addresses the Firestore
                     // document below.
                     int number_q = LessonUtils.getWeekCount(dataPosition, viewModel.getPagesPerWeek());
                     String c;
                     // Content indexes 1 to 8 map to the notes columns; for example, 3 maps to
                     // day_01. Any other index throws IllegalArgumentException out of
                     // onFocusChange after the in-memory comment has already been replaced.
                     switch(content_type) {
                        case 1:
                           c = "main_notes";
                           break;
                        case 2:
                           c = "sabbath_notes";
                           break;
                        case 3:
                           c = "day_01";
                           break;
                        case 4:
                           c = "day_02";
                           break;
                        case 5:
                           c = "day_03";
                           break;
                        case 6:
                           c = "day_04";
                           break;
                        case 7:
                           c = "day_05";
                           break;
                        case 8:
                           c = "day_06";
                           break;
                        default:
                           throw new IllegalArgumentException("invalid key ==" + content_type);
                     }

                     String[] extra_q = new String[]{String.valueOf(number_q)};
                     ContentValues values = new ContentValues();
                     values.put("number", number_q);
                     // Unlike the two paths of branch 0, this branch writes no upload-state
                     // column.
                     values.put(c, LessonUtils.isBlankUserNotes(comments) ? null : comments);
                     // Same upsert as branch 0, here on the quarter table.
                     int rowsAffected = db.update(tables, values, "number=?", extra_q);
                     if (rowsAffected == 0) {
                        db.insert(tables, null, values);
                     }

                     Log.e("CornerstoneModel", "addInverseCommentsToLocalDatabase: user id == " + ViewUtils.getAccountId(FirebaseAuth.getInstance().getCurrentUser()));
                     Log.e("CornerstoneModel", "addInverseCommentsToLocalDatabase: data updated ========" + " USER NOTES");
                     // The Firestore field name equals the SQLite column name, so the local and
                     // remote copies use the same key.
                     if (ViewUtils.isUserSignedIn(FirebaseAuth.getInstance().getCurrentUser())) {
                        String fieldColumn = c;
                        // The document path is built from quarter, year and number_q, the same
                        // values that pick the SQLite table and row.
                        DocumentReference documentReference = CornerstoneViewModel.lessonDataReference(FirebaseAuth.getInstance().getCurrentUser(), context, viewModel.getQuarterIndex(), viewModel.getQuarterYear(), number_q);
                        if (LessonUtils.isBlankUserNotes(comments)) {
                           documentReference.update(fieldColumn, sentinel).addOnSuccessListener(new SuccessDispatcher(1)).addOnFailureListener(new ErrorLoggingFailureListener(4));
                        } else {
                           Map<String, Object> object = new HashMap<>();
                           object.put(fieldColumn, comments);
                           Log.e(Lesson.logTag, "onClick: quarter == " + viewModel.getQuarterIndex());
                           Log.d(Lesson.logTag, "onClick: path == ".concat(fieldColumn));
                           documentReference.set(object, options).addOnSuccessListener(new SuccessDispatcher(1)).addOnFailureListener(new ErrorLoggingFailureListener(5));
                        }
                     }

                     Log.e(Lesson.logTag, "onFocusChange: changes have been made");
                  }
               }
            }
            break;
         default:
            Log.e(Lesson.logTag, "onFocusChange: has focus  == " + hasFocus);
            Log.e(Lesson.logTag, new StringBuilder("onFocusChange: has mDataPosition  == ").append(dataPosition).toString());
            if (!hasFocus) {
               // Every type other than 0 and 1 lands here and needs a LessonViewModel, whose
               // comments and pageCommentCounts play the roles that commentsByPage and the count
               // map play in branch 1.
               LessonViewModel viewModel = (LessonViewModel)source;
               SparseArray pageComments = (SparseArray) viewModel.comments.get(dataPosition);
               int commentsCount = viewModel.pageCommentCounts.get(dataPosition);
               Editable comment = ((AppCompatEditText)view).getText();
               int tag = (Integer)view.getTag();
               Log.e(Lesson.logTag, "onFocusChange: commentsCount ===== " + commentsCount);
               Log.e(Lesson.logTag, "onFocusChange: commentTag ===== " + tag);
               if (comment != null) {
                  String cmnt = comment.toString();
                  // A null page array leaves savedComment null, and any text compares unequal to
                  // null.
                  String savedComment = pageComments == null ? null : (String) pageComments.get(tag);
                  Log.e(Lesson.logTag, "onFocusChange: comment in field ===== " + cmnt);
                  Log.e(Lesson.logTag, "onFocusChange: comment in data ===== " + savedComment);
                  boolean hasChanges = !cmnt.equals(savedComment);
                  int scan = 0;

                  for(int length = cmnt.length(); scan < length; scan += Character.charCount(Character.codePointAt(cmnt, scan))) {
                     if (!Character.isWhitespace(Character.codePointAt(cmnt, scan))) {
                        break;
                     }
                  }

                  if (!hasChanges) {
                     Log.e(Lesson.logTag, "onFocusChange: no changes");
                  } else {
                     ((SparseArray) viewModel.comments.get(dataPosition)).put(tag, cmnt);
                     final StringBuilder cmnts = new StringBuilder();

                     // Joins the page's comments with "@@@", blank ones written as "--"
                     for(int z = 0; z < commentsCount; ++z) {
                        String pageComment = (String) ((SparseArray) viewModel.comments.get(dataPosition)).get(z);
                        String commentText = pageComment;
                        Log.e(Lesson.logTag, "onFocusChange: comment value @ " + z + " ===== " + pageComment);
                        if (pageComment != null) {
                           int pos = 0;
                           int pageLength = pageComment.length();

                           int codePoint;
                           for(; pos < pageLength; pos += Character.charCount(codePoint)) {
                              codePoint = Character.codePointAt(pageComment, pos);
                              if (!Character.isWhitespace(codePoint)) {
                                 break;
                              }
                           }

                           if (pos >= pageLength) {
                              commentText = "--";
                           }
                        } else {
                           commentText = "--";
                        }

                        // The last slot is appended without a trailing separator, so n slots give
                        // n-1 "@@@" markers.
                        if (z != commentsCount - 1) {
                           cmnts.append(commentText);
                           cmnts.append("@@@");
                        } else {
                           cmnts.append(commentText);
                        }
                     }

                     Log.e(Lesson.logTag, "onFocusChange: compound comment ==" + cmnts);
                     Context context = view.getContext();
                     String comments = cmnts.toString();
                     int content_type = viewModel.getContentIndex(dataPosition);
                     SQLiteDatabase db = LessonViewModel.getNotesDatabase(context);
                     String tables = LessonUtils.getQuarterTableName(viewModel.getQuarterIndex(), viewModel.getQuarterYear());
                     int number_q = LessonUtils.getWeekCount(dataPosition, viewModel.getPagesPerWeek());
                     String c;
                     // Same 1-to-8 mapping as branch 1, but onto this model's notes columns; for
                     // example, 5 selects inspect_notes, and an unknown index throws.
                     switch(content_type) {
                        case 1:
                           c = "intro_notes";
                           break;
                        case 2:
                           c = "inscribe_notes";
                           break;
                        case 3:
                           c = "ingest_notes";
                           break;
                        case 4:
                           c = "interpret_notes";
                           break;
                        case 5:
                           c = "inspect_notes";
                           break;
                        case 6:
                           c = "invite_notes";
                           break;
                        case 7:
                           c = "insight_notes";
                           break;
                        case 8:
                           c = "inquire_notes";
                           break;
                        default:
                           throw new IllegalArgumentException("invalid key ==" + content_type);
                     }

                     String[] extra_q = new String[]{String.valueOf(number_q)};
                     ContentValues values = new ContentValues();
                     values.put("number", number_q);
                     // This branch sets upload_status to 1 on every save, blank or not.
                     values.put("upload_status", (Integer)1);
                     values.put(c, LessonUtils.isBlankUserNotes(comments) ? null : comments);
                     // Upsert on the quarter table keyed by number_q, as in branch 1.
                     int rowsAffected = db.update(tables, values, "number=?", extra_q);
                     if (rowsAffected == 0) {
                        db.insert(tables, null, values);
                     }

                     Log.e("PrimaryModel", "addInverseCommentsToLocalDatabase: user id == " + ViewUtils.getAccountId(FirebaseAuth.getInstance().getCurrentUser()));
                     Log.e(Lesson.logTag, "addInverseCommentsToLocalDatabase: data updated ========" + " USER NOTES");
                     if (ViewUtils.isUserSignedIn(FirebaseAuth.getInstance().getCurrentUser())) {
                        String fieldColumn = c;
                        // The document is addressed by quarter, year and the same number_q used as
                        // the SQLite row key.
                        DocumentReference documentReference = LessonViewModel.buildLessonDataRef(FirebaseAuth.getInstance().getCurrentUser(), context, viewModel.getQuarterIndex(), viewModel.getQuarterYear(), number_q);
                        if (LessonUtils.isBlankUserNotes(comments)) {
                           // Removing the field on blank notes keeps Firestore consistent with the
                           // NULL column written just above.
                           documentReference.update(fieldColumn, sentinel).addOnSuccessListener(new SuccessDispatcher(1)).addOnFailureListener(new ErrorLoggingFailureListener(6));
                        } else {
                           Map<String, Object> object = new HashMap<>();
                           object.put(fieldColumn, comments);
                           Log.e(Lesson.logTag, "onClick: quarter == " + viewModel.getQuarterIndex());
                           Log.d(Lesson.logTag, "onClick: path == ".concat(fieldColumn));
                           documentReference.set(object, options).addOnSuccessListener(new SuccessDispatcher(1)).addOnFailureListener(new ErrorLoggingFailureListener(7));
                        }
                     }

                     // Unlike branch 0, this branch runs on to the end of the method instead of
                     // returning early.
                     Log.e(Lesson.logTag, "onFocusChange: changes have been made");
                  }
               }
            }
      }

    }
}
