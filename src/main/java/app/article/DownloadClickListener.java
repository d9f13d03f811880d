package app.article;

import android.os.Bundle;
import android.view.View;

import com.myApp.mazala.kuakiroho.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Opens ArticleFragment only when the current week's article is stored and its first image is
 * downloaded (lastWeekArticle: as read when the card was made; else read again at the click, since
 * a download finished over the card changes it). Every other case opens the downloader.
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
        FragmentManager fragmentManager = ah.getSupportFragmentManager();

        FragmentTransaction transaction;
        if((ThemeFragment.viewModel.isDataAvailable(ah, false)) && (lastWeekArticle || ArticlesViewModel.isArticleDownloaded(ah, ArticlesViewModel.getWeekOfYear(), ArticlesViewModel.getArticleYear(false), 1))) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("lastWeekArticle", false);

            Fragment fragment = new ArticleFragment();
            fragment.setArguments(bundle);

            transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.indicatorZIndexCont, fragment, null);
            transaction.addToBackStack(null);
            transaction.commit();
        }else{
            transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.indicatorZIndexCont,
                    new ArticleDownloadFragment(false), "downloader");
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
