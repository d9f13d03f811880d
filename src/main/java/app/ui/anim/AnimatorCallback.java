package app.ui.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import app.article.ArticleDownloadFragment;
import app.article.ArticleDownloadTask;
import app.cartoon.CartoonWeekFragment;
import app.ui.TaskRunner;

/**
 * Ends a text fade-out by putting the new message in the faded view, so the following fade-in
 * shows it. kind 1: target is the TextView itself; kind 5: an ArticleDownloadTask whose owner is
 * the article downloader; kind 9: a TaskRunner whose target is the cartoon downloader.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {

    public final int kind;
    public final Object target;
    public final String text;
    public final boolean flag;

    public AnimatorCallback(int kind, Object target, String text, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.text = text;
        this.flag = flag;
    }

    public AnimatorCallback(int kind, Object target, String text) {
        this(kind, target, text, false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        switch (kind) {
            case 1:
                ((TextView) target).setText(text);
                break;
            case 5:
                ((TextView) ((ArticleDownloadFragment) ((ArticleDownloadTask) target).owner).binding.statusText).setText(text);
                break;
            default:
                ((TextView) ((CartoonWeekFragment) ((TaskRunner) target).target).binding.messageText).setText(text);
        }
    }
}
