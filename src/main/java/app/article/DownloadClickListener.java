package app.article;

import android.os.Bundle;
import android.view.View;

import com.myApp.mazala.kuakiroho.R;

import x0.D_2;
import x0.W_2;
import x0.a_2;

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

        j.j_2 ah = owner.host;
        W_2 fragmentManager = ah.w();

        a_2 transaction;
        if((ThemeFragment.viewModel.isDataAvailable(ah, false)) && lastWeekArticle) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("lastWeekArticle", false);

            D_2 fragment = new ArticleFragment();
            fragment.Z(bundle);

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
