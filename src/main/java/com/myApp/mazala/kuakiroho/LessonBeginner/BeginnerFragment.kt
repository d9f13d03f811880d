/*
 * Hosts the beginner lesson tabs: a TabLayout bound to a ViewPager whose pages come from
 * LessonPagerAdapter, coloured from the activity-scoped LessonViewModel. onCreate captures the
 * host activity and the view model. onCreateView uses both to build and wire the tabs.
 * onViewCreated then postpones the enter transition and registers a pre-draw listener on the
 * parent view.
 */
package com.myApp.mazala.kuakiroho.LessonBeginner

import app.lesson2.LessonPagerAdapter
import app.lesson2.LessonViewModel
import app.lesson2.NoOpListener
import app.ui.PreDrawListener2
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewGroupCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.transition.MaterialSharedAxis
import com.google.android.material.tabs.TabLayout
import com.myApp.mazala.kuakiroho.databinding.BeginnerLayoutBinding
import app.util.ViewUtils

class BeginnerFragment : Fragment() {

    lateinit var viewModel: LessonViewModel

    /**
     * Nullable and refreshed in onCreate whenever it differs from getActivity(). onCreateView
     * asserts it with !!, so the host must be an attached AppCompatActivity by then.
     */
    @JvmField
    var activity: AppCompatActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setEnterTransition(MaterialSharedAxis(2, true ))
        setReturnTransition(MaterialSharedAxis(2, false ))
        setExitTransition(MaterialSharedAxis(2, true ))
        setReenterTransition(MaterialSharedAxis(2, false ))

        if (this.activity != getActivity()) { this.activity = getActivity() as AppCompatActivity?}
        val b = arguments
        if (b != null) { b.getInt("lessonIndex") }
        val viewModelStore = requireActivity()
        val factory = viewModelStore.defaultViewModelProviderFactory
        val extras = viewModelStore.defaultViewModelCreationExtras
        val canonicalName = LessonViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // This is the default key that ViewModelProvider.get(Class) builds, so this resolves to
        // the activity's shared LessonViewModel.
        val commViewModelKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
        val genericViewModelProvider = ViewModelProvider(viewModelStore.viewModelStore, factory, extras)
        viewModel = genericViewModelProvider.get(commViewModelKey, LessonViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val itemLayoutBinding = BeginnerLayoutBinding.inflate(inflater, container, false)
        val rootView = itemLayoutBinding.root

        // Makes the shared-axis transitions set in onCreate move the whole layout as one unit.
        ViewGroupCompat.setTransitionGroup(rootView, true)

        val tabsHeader = itemLayoutBinding.tabs
        val viewPager = itemLayoutBinding.viewPager

        tabsHeader.setTabTextColors(Color.WHITE, Color.BLACK)
        tabsHeader.setTabIndicatorFullWidth(true)
        tabsHeader.setBackgroundColor(viewModel.getTextColor(activity!!))
        tabsHeader.setSelectedTabIndicatorColor(ViewUtils.getSecondaryColor(activity!!, viewModel.getPrimaryColor(activity!!)))

        // Register the tab selection listener only once
        val noOpListener = NoOpListener()
        tabsHeader.addOnTabSelectedListener(noOpListener)

        ColorUtils.calculateContrast(Color.BLACK, ViewUtils.getSecondaryColor(activity!!, viewModel.getPrimaryColor(activity!!)))

        val adapter = LessonPagerAdapter(this, this.childFragmentManager, 0)

        // setupWithViewPager runs before the adapter is set, and TabLayout builds its tabs when
        // the pager's adapter changes.
        tabsHeader.setupWithViewPager(viewPager)
        viewPager.setOffscreenPageLimit(1)
        viewPager.setAdapter(adapter)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The transition stays postponed until startPostponedEnterTransition is called, and
        // nothing in this class calls it. The view must have a ViewGroup parent, or the cast below
        // throws.
        this.postponeEnterTransition()

        val parent = view.getParent() as ViewGroup

        parent.viewTreeObserver.addOnPreDrawListener(PreDrawListener2(this, parent, 3))
    }
}
