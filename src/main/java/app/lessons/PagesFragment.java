package app.lessons;

import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.databinding.FragmentBibleStoryBinding;
import app.lesson.LessonUtils;
import app.lesson.ui.LessonAdapter;
import app.lesson2.LessonDatabase;
import app.ui.FadingDialogFragment;
import app.ui.SpacingDecoration;
import app.util.ViewUtils;

/**
 * The lesson-pages dialog whose list rows LessonAdapter kind 4 builds: the rows take their quarter
 * colours from the activity's shared PagesViewModel. It lists the Bible text of each week of the
 * Primary quarter, as BiblePageFragment (PowerPoint), VerseFragment (Kindergarten) and
 * BibleStoryFragment (Beginner) do for theirs.
 */
public class PagesFragment extends FadingDialogFragment {
    public PagesViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(PagesViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentBibleStoryBinding binding = FragmentBibleStoryBinding.inflate(inflater, container, false);
        int quarterColor = PagesViewModel.getQuarterColor(requireContext(), viewModel.getQuarterIndex());
        float[] hsv = new float[3];
        Color.colorToHSV(quarterColor, hsv);
        boolean light = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO;
        hsv[1] = light ? 0.1f : 0.2f;
        hsv[2] = light ? 0.95f : 0.15f;
        binding.container.setBackground(ViewUtils.createRoundedDrawable(requireContext(), Color.HSVToColor(hsv), 36f));
        hsv[2] = light ? 0.7f : 0.15f;
        binding.listView.setBackgroundColor(Color.HSVToColor(hsv));

        // Every row's bibleText in the order the database returns them; a failed query leaves the
        // list as far as it got.
        ArrayList<String> verses = new ArrayList<>();
        SQLiteDatabase database = LessonDatabase.getPrimaryDatabase(requireContext()).getReadableDatabase();
        String table = LessonUtils.getQuarterTableName(viewModel.getQuarterIndex(), viewModel.getQuarterYear());
        try (Cursor cursor = database.query(table, new String[]{"bibleText"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                verses.add(cursor.getString(cursor.getColumnIndexOrThrow("bibleText")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("tag", "populateStoryData: dataForPage size = " + verses.size());

        int padding = ViewUtils.dpToPx(requireContext(), 15);
        binding.contentView.setAdapter(new LessonAdapter(this, requireContext(), verses, 4));
        binding.contentView.addItemDecoration(new SpacingDecoration(padding, padding, padding, padding));
        // Two columns on large screens, one list on phones.
        binding.contentView.setLayoutManager(ViewUtils.isLargeScreen(requireContext())
                ? new GridLayoutManager(requireContext(), 2) : new LinearLayoutManager(requireContext()));
        return binding.root;
    }
}
