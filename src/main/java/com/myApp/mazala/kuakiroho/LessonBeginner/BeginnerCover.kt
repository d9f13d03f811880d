/*
 * Shows a quarter's cover page: the quarter name, a title line and the cover image, coloured from
 * the activity-scoped LessonViewModel. onCreate gets the view model and caches the quarter colour,
 * year and index in fields. onCreateView then reads those fields, so it depends on onCreate having
 * run first, which the fragment lifecycle ensures. When no usable image file exists, the image
 * view is removed and the content is padded down instead.
 */
package com.myApp.mazala.kuakiroho.LessonBeginner

import app.lesson.LessonUtils
import app.lesson2.LessonViewModel
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.transition.MaterialSharedAxis
import com.myApp.mazala.kuakiroho.R
import com.myApp.mazala.kuakiroho.databinding.BeginnerCoverBinding
import java.util.Calendar
import app.util.ViewUtils

class BeginnerCover : Fragment() {

    lateinit var viewModel: LessonViewModel

    /**
     * Set in onCreate only when the fragment has a host activity. onCreateView reads it without a
     * check, so the fragment must be attached by then.
     */
    lateinit var activity: AppCompatActivity
    var primaryColor = 0
    var quarterYear = 0
    var quarterIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setEnterTransition(MaterialSharedAxis(2, true ))
        setReturnTransition(MaterialSharedAxis(2, false ))
        setExitTransition(MaterialSharedAxis(2, true ))
        setReenterTransition(MaterialSharedAxis(2, false ))

        if (getActivity() != null) { this.activity = getActivity() as AppCompatActivity}
        val viewModelStore = requireActivity()
        val factory = viewModelStore.defaultViewModelProviderFactory
        val extras = viewModelStore.defaultViewModelCreationExtras
        val canonicalName = LessonViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // ViewModelProvider.get(Class) builds this same default key, so this returns the
        // LessonViewModel instance that any caller gets from this activity's store, not a
        // fragment-scoped one.
        val commViewModelKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
        val genericViewModelProvider = ViewModelProvider(viewModelStore.viewModelStore, factory, extras)
        viewModel = genericViewModelProvider.get(commViewModelKey, LessonViewModel::class.java)
        primaryColor = viewModel.getQuarterColor(activity)
        quarterYear = viewModel.getQuarterYear()
        quarterIndex = viewModel.getQuarterIndex()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val S = BeginnerCoverBinding.inflate(inflater, container, false)
        val rootView = S.root

        rootView.setBackgroundColor(viewModel.getSurfaceColor(activity))
        // quarterIndex is one-based: index 1 reads element 0 of quarter_names, while 0 or a value
        // past the array's size throws.
        S.sectionTitle.text = activity.resources.getStringArray(R.array.quarter_names)[quarterIndex - 1]
        S.sectionTitle.setTextColor(ViewUtils.getOnSurfaceColor(activity, primaryColor))
        S.viewersText.setTextColor(ViewUtils.getOnSurfaceColor(activity, primaryColor))
        S.viewersText.text = LessonUtils.getQuarterTitle(activity, 2560, quarterIndex, quarterYear)

        val imageFile = LessonUtils.getCoverImageFile(activity, 2560, quarterIndex, quarterYear)
        Log.e("TAG", "onCreateView: quarterImageFile exists == ${imageFile.exists()}")
        // A missing file, a directory or a zero-length file all take the else branch.
        if (imageFile.isFile && imageFile.length() != 0L) {
            Glide.with(activity)
                .load(imageFile)
                .apply(RequestOptions().signature(ObjectKey(Calendar.getInstance().timeInMillis)))
                .transition(DrawableTransitionOptions.withCrossFade(250))
                .into(S.coverImage)
        } else {
            // No cover image: hide the image view and push the content down instead
            S.coverImage.setVisibility(View.GONE)
            rootView.setPadding(0, ViewUtils.dpToPx(activity, 250), 0, 0)
        }

        return rootView
        }
}
