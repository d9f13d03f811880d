/*
 * Shows an article card and a download card under a tinted toolbar, colouring each one for the
 * current day or night mode. onCreate sets host and loads the activity-scoped ArticlesViewModel
 * into a companion field that every instance shares. onCreateView relies on host being set. It
 * inflates fragment_theme and checks that each expected child exists. It then starts a background
 * worker and attaches click handlers to both cards. The article card's handler receives the
 * downloaded state for the current week and year, as read when the view is created.
 */
package app.article

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.google.android.material.transition.MaterialSharedAxis
import app.common.LogUtils
import com.myApp.mazala.kuakiroho.R
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity
import app.tasks.DispatchRunnable
import app.click.ClickDispatcher
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/**
 * Frammento con le schede dell'articolo e del download.
 */
open class ThemeFragment : Fragment() {

    /**
     * Collegamento con l'Activity.
     */
    lateinit var host: AppCompatActivity

    /**
     * Metodo richiamato alla creazione del frammento.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition runs forward and the exit transition runs backward, so the
        // shared-axis motion reverses when the fragment leaves.
        setEnterTransition(MaterialSharedAxis(1, true))
        setExitTransition(MaterialSharedAxis(1, false))
        // onCreateView reads host for colours, so it must be set here. If the activity is not an
        // AppCompatActivity, this cast throws ClassCastException.
        if (this.activity != null) this.host = this.activity as AppCompatActivity

        //Recupero il ViewModel dallo store dell'Activity
        val activity = this.requireActivity()
        val store = activity.viewModelStore
        val factory = activity.defaultViewModelProviderFactory
        val extras = activity.defaultViewModelCreationExtras
        val provider = ViewModelProvider(store, factory, extras)
        val modelClass = ArticlesViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // This key matches the one ViewModelProvider.get(Class) builds by default. The fragment
        // therefore receives the same ArticlesViewModel instance as any default-key lookup on this
        // activity. Because it is stored in the companion, each onCreate overwrites the value that
        // every ThemeFragment reads.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass.java) as ArticlesViewModel
    }

    /**
     * Metodo richiamato per la costruzione della vista.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_theme, container, false)
        // Each lookup requires the child to exist and throws missingView's NullPointerException,
        // naming the resource, if it is absent. If the child exists but has another class, the
        // cast throws ClassCastException instead.
        val constraint = ViewBindings.findChildViewById<android.view.View>(view, R.id.constraint) as ConstraintLayout?
            ?: throw missingView(view, R.id.constraint)
        val textDownload = ViewBindings.findChildViewById<android.view.View>(view, R.id.textDownload) as MaterialTextView?
            ?: throw missingView(view, R.id.textDownload)
        val imageArticle = ViewBindings.findChildViewById<android.view.View>(view, R.id.imgTheme) as ImageView?
            ?: throw missingView(view, R.id.imgTheme)
        val imageDownload = ViewBindings.findChildViewById<android.view.View>(view, R.id.imgDownload) as ImageView?
            ?: throw missingView(view, R.id.imgDownload)
        val title = ViewBindings.findChildViewById<android.view.View>(view, R.id.titleTheme) as MaterialTextView?
            ?: throw missingView(view, R.id.titleTheme)
        val frameArticle = ViewBindings.findChildViewById<android.view.View>(view, R.id.frameArticle) as MaterialCardView?
            ?: throw missingView(view, R.id.frameArticle)
        val separator = ViewBindings.findChildViewById<android.view.View>(view, R.id.separator)
            ?: throw missingView(view, R.id.separator)
        val animationView = ViewBindings.findChildViewById<android.view.View>(view, R.id.animationView) as LottieAnimationView?
            ?: throw missingView(view, R.id.animationView)
        val frameDownload = ViewBindings.findChildViewById<android.view.View>(view, R.id.frameDownload) as MaterialCardView?
            ?: throw missingView(view, R.id.frameDownload)
        val nestedScroll = ViewBindings.findChildViewById<android.view.View>(view, R.id.scrollTheme) as NestedScrollView?
            ?: throw missingView(view, R.id.scrollTheme)
        val textArticle = ViewBindings.findChildViewById<android.view.View>(view, R.id.textArticle) as TextView?
            ?: throw missingView(view, R.id.textArticle)
        val toolbarTheme = ViewBindings.findChildViewById<android.view.View>(view, R.id.toolbarTheme) as MaterialToolbar?
            ?: throw missingView(view, R.id.toolbarTheme)
        // The root must itself be a ConstraintLayout. setTransitionGroup(true) then makes the
        // shared-axis transitions move it as one unit, rather than animating its children
        // separately.
        val layout = view as ConstraintLayout

        (layout as android.view.ViewGroup).setTransitionGroup(true)

        //Imposto il colore del testo
        textArticle.setTextColor(ContextCompat.getColor(host, R.color.title))

        //Imposto il colore di sfondo dell'articolo
        val hsv = FloatArray(3)
        // Only the hue of the toolbar colour is kept, because saturation and value are replaced
        // below. For a pure red toolbar in day mode this gives HSV (0, 0.5, 0.8), which is about
        // #CC6666.
        Color.colorToHSV(ContextCompat.getColor(host, R.color.toolbarBackground), hsv)
        val resourcesConfig = host.resources.configuration
        val theme = resourcesConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Any mode other than NIGHT_NO, including an undefined one, takes the darker night values.
        if (theme == Configuration.UI_MODE_NIGHT_NO) {
            hsv[1] = 0.5F
            hsv[2] = 0.8F
        } else {
            hsv[1] = 0.2F
            hsv[2] = 0.45F
        }
        textArticle.setBackgroundColor(Color.HSVToColor(hsv))

        //Imposto il colore della Toolbar
        val barColor = ContextCompat.getColor(host, R.color.toolbarBackground)
        // The dimming starts from the raw toolbar colour, not from the HSV-adjusted article
        // background.
        val dimmedColor = ArticlesViewModel.getDimmedColor(host, barColor)
        toolbarTheme.setBackgroundColor(dimmedColor)

        //Imposto il titolo della Toolbar
        toolbarTheme.setTitle(R.string.name_article)

        //Avvio il lavoro in un thread separato
        val downloadWorker = Thread(DispatchRunnable(this, 8))
        // A new thread starts on every view creation, so recreating the view, for example when
        // returning from the back stack, starts another worker.
        downloadWorker.start()

        //Controllo lo stato dell'articolo
        val currentWeek = ArticlesViewModel.getWeekOfYear()
        val currentYear = ArticlesViewModel.getArticleYear(false)
        // The listener is given this value as read now, and each recreation of the view reads it
        // again.
        val stateArticle = ArticlesViewModel.isArticleDownloaded(host, currentWeek, currentYear, 1)

        //Attivo il click dell'articolo
        frameArticle.setCardBackgroundColor(resolveCardColor(host))
        frameArticle.setOnClickListener(DownloadClickListener(this, stateArticle))

        //Attivo il click del Download
        frameDownload.setCardBackgroundColor(resolveCardColor(host))
        frameDownload.setOnClickListener(ClickDispatcher(this, 5))
        return layout
    }

    /**
     * Crea l'eccezione per una vista obbligatoria mancante nel layout.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Struct statica di riferimento.
     */
    companion object {

        /**
         * ViewModel ottenuto dall'Activity.
         */
        lateinit var viewModel : ArticlesViewModel

        /**
         * Restituisce il colore delle schede in base al tema attuale.
         *
         * @param context contesto in cui è possibile accedere alle risorse;
         * @return il colore che deve essere usato.
         */
        @JvmStatic
        fun resolveCardColor(context: Context): Int {
            // This uses the same hue-keeping scheme as the article background: only saturation and
            // value are overwritten, so the hue is whatever loadColorHsv left in hsv[0]. Day mode
            // gives a pale 0.1/0.95 card, and any other mode gives a dark 0.2/0.2 card. With hue 0
            // in day mode the result is about #F2DADA.
            val hsv = FloatArray(3)
            val configuration = LogUtils.loadColorHsv(context, R.color.cardBackground, hsv)
            val nightMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
                hsv[1] = 0.1F
                hsv[2] = 0.95F
            } else {
                hsv[1] = 0.2F
                hsv[2] = 0.2F
            }
            return Color.HSVToColor(hsv)
        }
    }
}
