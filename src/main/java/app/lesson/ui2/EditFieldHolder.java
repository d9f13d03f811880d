/*
 * View holder for an editable row; its title and editor fields start null and are assigned after
 * construction.
 */
package app.lesson.ui2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.myApp.mazala.kuakiroho.EditTextAdvanced;

public final class EditFieldHolder extends RecyclerView.ViewHolder {
    public TextView           title;
    public EditTextAdvanced   editor;

    public EditFieldHolder(View v) {
        super(v);
    }
}
