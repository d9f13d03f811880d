package app.article;

import android.os.Bundle;
import android.view.View;

import com.myApp.mazala.kuakiroho.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Opens ArticleFragment only when built with lastWeekArticle true and the current week's article
 * is stored. Every other case opens the downloader.
 */
public final class DownloadClickListener implements View.OnClickListener{

    public final ThemeFragment owner;
    public final boolean lastWeekArticle;

    public DownloadClickListener(ThemeFragment fragment, boolean lastWeekArticle){
        this.owner = fragment;
        this.lastWeekArticle = lastWeekArticle;
    }

    @Override
    public void onClick(View v) {

        androidx.appcompat.app.AppCompatActivity ah = owner.host;
        FragmentManager fragmentManager = ah.w();

        FragmentTransaction transaction;
        if((ThemeFragment.viewModel.isDataAvailable(ah, false)) && lastWeekArticle) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("lastWeekArticle", false);

            Fragment fragment = new ArticleFragment();
            fragment.setArguments(bundle);

            transaction = X2.c_2.o(fragmentManager, fragmentManager);
            transaction.l(R.id.indicatorZIndexCont, fragment, null);
            transaction.c(null);
            transaction.f();
        }else{
            transaction = X2.c_2.o(fragmentManager, fragmentManager);
            transaction.l(R.id.indicatorZIndexCont,
                    new ArticleDownloadFragment(false), "downloader");
            transaction.c(null);
            transaction.f();
        }
    }
}
