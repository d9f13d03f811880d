/*
 * Shows the stored article for this week or last week as a list. onCreateView derives the title,
 * section oval, background and four card colors from the accent color in HSV, using different
 * saturation and value for light and dark mode. It then reads the article string that was saved in
 * the "articlesData" preferences, splits it into items and passes these to ContentAdapter.
 * onViewCreated holds the enter transition until the parent's first pre-draw. collectContentItems
 * recursively turns section text with "<image>" markers into ArticleInfo entries: text is 15,
 * images 16 and a closing note 18.
 */
package app.article

import com.google.android.material.transition.MaterialSharedAxis
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import layouts.ArticleBinding
import androidx.core.graphics.ColorUtils
import com.myApp.mazala.kuakiroho.R
import app.util.ViewUtils
import java.util.regex.Pattern

open class ArticleFragment() : Fragment() {
    /**
     * Stays false when no arguments are set; onCreate reads it from the "lastWeekArticle" bundle
     * key.
     */
    @JvmField var lastWeekArticle: Boolean = false
    @JvmField var activity:AppCompatActivity? = null
    lateinit var binding:ArticleBinding


    companion object{
        /**
         * Lives in the companion, so every instance shares it, and each onCreate overwrites it
         * with the view model scoped to its own activity.
         */
        lateinit var viewModel:ArticlesViewModel
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reenterTransition = MaterialSharedAxis(1,true)
        returnTransition = MaterialSharedAxis(1,false)

        if(getActivity() != null){
            activity = getActivity() as AppCompatActivity
        }

        val args = arguments
        if(args != null){
            lastWeekArticle = args.getBoolean("lastWeekArticle")
        }
        viewModel = ViewModelProvider(requireActivity())[ArticlesViewModel::class.java]
    }


    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ArticleBinding.inflate(inflater,container)
        (binding.root as android.view.ViewGroup).setTransitionGroup(true)


        val mColors = ContextCompat.getColor(activity!!,R.color.kua_kiroho_theme_color)

        // The previous week gets a fixed label; otherwise the label shows the week number from
        // getWeekOfYear.
        val currentWeekTitle:String = if(lastWeekArticle){
            "Wiki iliyopita"
        }else{
            "Wiki ya ${ArticlesViewModel.getWeekOfYear()}"
        }
        val pageTitle = "$currentWeekTitle — ${ArticlesViewModel.getArticleYear(lastWeekArticle)}"

        //------ SECTION NAME OVAL ---------//

        val sectionNameUnwrappedDrawable = binding.sectionNameText.background
        val activity = activity!!
        var accentColor = ArticlesViewModel.getAccentColor(activity)
        var hslColors = FloatArray(3)
        // Index 1 of the HSV array is saturation and index 2 is value; the hue is kept, so the
        // oval stays in the accent's hue.
        Color.colorToHSV(accentColor, hslColors)

        // Only UI_MODE_NIGHT_NO counts as light, so an undefined night mode takes the dark values.
        val isLightMode = (activity.resources.configuration.uiMode
                and Configuration.UI_MODE_NIGHT_MASK ) == Configuration.UI_MODE_NIGHT_NO
        if(isLightMode){
            hslColors[1] = 0.9f //saturation
            hslColors[2] = 0.2f //brightness
        } else  {
            hslColors[1] = 0.2f
            hslColors[2] = 0.65f
        }
        accentColor = Color.HSVToColor(hslColors)
        // Apply the fill color filter to the Drawable
        sectionNameUnwrappedDrawable.colorFilter = PorterDuffColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP)

        binding.motionLayout.setBackgroundColor(ContextCompat.getColor(activity,R.color.app_color_menuColor))
        binding.titleText.setBackgroundColor(viewModel.getTintColor(activity))
        binding.titleText.setTextColor(ContextCompat.getColor(activity,R.color.drawer_layout_color))

        //----- SET BACKGROUND COLOR ------//
        val uiNightMode = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val backgroundHsv = FloatArray(3)
        Color.colorToHSV(ArticlesViewModel.getAccentColor(activity), backgroundHsv)
        // Light mode gives a pale tint of the accent (saturation 0.1, value 0.9); dark mode only
        // lowers value to 0.05 and keeps the accent's saturation, so the result is near black.
        if(uiNightMode == Configuration.UI_MODE_NIGHT_NO){
            backgroundHsv[1] = 0.1f
            backgroundHsv[2] = 0.9f
        } else {
            backgroundHsv[2] = 0.05f
        }
        binding.motionLayout.setBackgroundColor(Color.HSVToColor(backgroundHsv))
        binding.toolbar.setBackgroundColor(ArticlesViewModel.getDimmedColor(activity,ArticlesViewModel.getAccentColor(activity)))
        binding.titleText.text = pageTitle


        val manager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)


        ViewUtils.getDensity(activity)
        ViewUtils.getDensity(activity)

        // card colors derived from the accent color, different for light and dark mode
        val imageColors:IntArray

        // The four card colors keep a fixed order in imageColors; for example, in light mode the
        // first is a muted mid tone at saturation 0.15 and value 0.75.
        val cardHsv1 = FloatArray(3)
        Color.colorToHSV(ArticlesViewModel.getAccentColor(activity), cardHsv1)
        if(isLightMode){
            cardHsv1[1] = 0.15f
            cardHsv1[2] = 0.75f
        } else {
            cardHsv1[1] = 0.2f
            cardHsv1[2] = 0.25f
        }
        val cardColor1:Int = Color.HSVToColor(cardHsv1)

        val cardColor2:Int = if(isLightMode){
            val cardHsv2 = FloatArray(3)
            Color.colorToHSV(ArticlesViewModel.getAccentColor(activity), cardHsv2)
            cardHsv2[1] = 0.9f
            cardHsv2[2] = 0.3f
            Color.HSVToColor(cardHsv2)
        } else {
            // In dark mode the second card color ignores the accent: it is white with alpha 150 of
            // 255, about 59 percent opaque.
            ColorUtils.setAlphaComponent(Color.parseColor("#ffffff"), 150)
        }

        val cardHsv3 = FloatArray(3)
        Color.colorToHSV(ArticlesViewModel.getAccentColor(activity), cardHsv3)
        if(isLightMode){
            cardHsv3[1] = 0.1f
            cardHsv3[2] = 0.9f
        } else {
            cardHsv3[1] = 0.2f
            cardHsv3[2] = 0.15f
        }
        val cardColor3:Int = Color.HSVToColor(cardHsv3)

        val cardHsv4 = FloatArray(3)
        Color.colorToHSV(ArticlesViewModel.getAccentColor(activity), cardHsv4)
        if(isLightMode){
            cardHsv4[1] = 0.9f
            cardHsv4[2] = 0.5f
        } else {
            cardHsv4[1] = 0.4f
            cardHsv4[2] = 0.9f
        }
        val cardColor4:Int = Color.HSVToColor(cardHsv4)
        imageColors = intArrayOf(cardColor1,cardColor2,cardColor3,cardColor4)

        val weekOfYear = ArticlesViewModel.getArticleWeek(lastWeekArticle)
        val yearOfTime = ArticlesViewModel.getArticleYear(lastWeekArticle)
        // The key comes from getArticleCode for the same week and year flag. A missing entry
        // returns null, and the !! on the next line then throws, so the article must already be
        // saved.
        val articleData = activity.getSharedPreferences("articlesData",Context.MODE_PRIVATE).getString(ArticlesViewModel.getArticleCode(weekOfYear,yearOfTime),null)
        // Splitting "a/b//c" gives a, b, an empty string and c; the removeAll below drops the
        // empty string, leaving three items.
        val storyItems:ArrayList<String> = java.util.ArrayList(listOf<String>(*articleData!!.split("/").toTypedArray()))

        storyItems.removeAll(
            setOf("")
        )

        val controller: LayoutAnimationController
        val animationId = R.anim.layout_animation_fall_down
        controller = AnimationUtils.loadLayoutAnimation(activity, animationId)

        // the fourth item holds the section number
        val sectionValue = storyItems[3]
        // Defaults to 1 when the fourth item is not an integer: "3" gives 3, while "x" logs the
        // error and stays 1. storyItems[3] throws if fewer than four non-empty items remain.
        var sectionType = 1
        try {
            sectionType = sectionValue.toInt()
        } catch (e: Exception) {
            Log.e("TAG", "getStoryDataArray: ", e)
        }

        // Any value outside 1 to 4 falls back to the same label as 1.
        binding.sectionNameText.text = when (sectionType) {
            1 -> "Ustawi Kiroho"
            2 -> "Tunza Afya"
            3 -> "Jenga Uchumi"
            4 -> "Mahusiano na Familia"
            else -> "Ustawi Kiroho"
        }

        // The adapter receives the whole list, including the leading items such as the section
        // number, plus this fragment.
        binding.recyclerView.adapter = ContentAdapter(this,activity,storyItems,imageColors)
        binding.recyclerView.layoutAnimation = controller
        binding.recyclerView.layoutManager= manager

        binding.progressBar.visibility = View.GONE
        binding.root.setBackgroundColor(ViewUtils.getSurfaceColor(activity,ContextCompat.getColor(activity,R.color.window_bg_colorPrimaryDark)))

        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener removes itself on the first pre-draw, so the postponed transition starts
        // only once; returning true lets that frame draw.
        postponeEnterTransition()
        val parent = view.parent as ViewGroup
        parent.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                parent.viewTreeObserver.removeOnPreDrawListener(this)
                startPostponedEnterTransition()
                return true
            }
        })
    }

    /**
     * Appends to articleStorage and returns that same list. For example, "intro<image>mid<image>"
     * with imageNumber 0 adds "intro", then image 1 if downloaded. It then recurses on
     * "mid<image>", which adds "mid" and image 2. The final call on an empty string adds only the
     * closing note.
     */
    fun collectContentItems(articleStorage : ArrayList<ArticleInfo>, sectionStoryArray:String, sectionId:Int, requestedYear:Int, imageNumber:Int, sectionType:Int):ArrayList<ArticleInfo>{
        Log.e("TAG","handleContentWithImageSpaces: marker available"+sectionStoryArray.contains("<image>"))
        if(sectionStoryArray.contains("<image>")){
            var newImageNumber = imageNumber + 1
            // The limit of 2 splits at the first marker only, and the remainder goes to the
            // recursive call; Pattern.quote makes the marker match literally.
            val contentParts = sectionStoryArray.split(Pattern.compile(Pattern.quote("<image>")),2)

            // text before the image marker is added only when it is not blank
            run exists@{
                contentParts[0].forEach inner@{
                    if (!Character.isWhitespace(it)) {
                        articleStorage.add(ArticleInfo().apply {
                            label = contentParts[0]
                            count = 15
                        })
                        return@exists
                    }
                }
            }

            Log.e("TAG","handleContentWithImageSpaces: image is available == "+ArticlesViewModel.isArticleDownloaded(activity!!,sectionId,requestedYear,newImageNumber))
            // The image number advances even when no image is stored, so numbering follows marker
            // positions and a missing image is just skipped.
            if(ArticlesViewModel.isArticleDownloaded(activity!!,sectionId,requestedYear,newImageNumber)){
                val hasJPG = ArticlesViewModel.isJpgAvailable(activity!!,sectionId,requestedYear,newImageNumber)
                articleStorage.add(ArticleInfo().apply {
                    label = ViewUtils.buildImageName(newImageNumber,hasJPG)
                    count = 16
                })
            }
            // Recursion depth equals the number of markers in the text.
            return collectContentItems(articleStorage,contentParts[contentParts.size - 1],sectionId,requestedYear,newImageNumber,sectionType)
        }else{
            run exists@{
                sectionStoryArray.forEach inner@{
                    if (!Character.isWhitespace(it)) {
                        articleStorage.add(ArticleInfo().apply {
                            label = sectionStoryArray
                            count = 15
                        })
                        return@exists
                    }
                }
            }

            // The closing note is always appended last; for section type 4 it is an entry with an
            // empty label.
            articleStorage.add(ArticleInfo().apply {
                label = when (sectionType) {
                    2 -> "" +
                            "Tunaamini kuwa elimu hii ni ya muhimu katika kujenga afya. Hata hivyo, mafundisho haya ya afya yanatolewa kwa kusudi tu la kuelimisha jamii na hayapaswi kuchukuliwa kuwa mbadala wa kimatibabu kutoka kwa madaktari. \n" +
                                "\n" +
                                "\n" +
                                "Tafadhali tembelea kituo cha afya au wasiliana na madaktari wako, au wataalamu wa afya kwa ajili ya usimamizi wa karibu wa kitabibu kwa changamoto yoyote ya kiafya uliyonayo"
                    3 -> "" +
                            "Tunaamini kuwa elimu hii inafaa katika kujenga na kustawisha uchumi binafsi wa mtu mmoja mmoja. Hata hivyo hatuhimizi wasomaji kufanyia kazi mafundisho haya pasipo kuyapima na kuona ikiwa yanafaa kutumika katika mazingira yao. \n" +
                                "\n" +
                                "\n" +
                                "Elimu fulani inaweza kufaa katika mazingira fulani, ila isifae kwingine. Inaweza kumfaa mtu fulani, isimfae mwingine."
                    4 -> ""
                    else -> "" +
                            " Tunakuhimiza ndugu msomaji kupima mafundisho yote yanayotolewa katika ukurasa huu ikiwa ni sahihi au la, kwa mujibu wa Maandiko Mtakatifu. Kuyachakata na kuyachanganua hasa.\n" +
                                "\n" +
                                "\n" +
                                "Mungu amempatia kila mwanadamu uwezo wa kupambanua kati ya lililo jema na lililo baya. Kwahiyo kila mtu anapaswa kuwajibika yeye mwenyewe na Mungu wake kwa maamuzi atakayochagua kufanya, pasipo kushurutishwa na mtu yeyote."
                }
                count = 18
            })

            return articleStorage
        }
    }

}
