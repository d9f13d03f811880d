/*
 * Inflates the home screen, checks that its button, toolbar, title and view pager children exist,
 * and attaches a SectionPagerAdapter to the pager. onCreate must run before onCreateView because
 * it stores the host activity. onCreateView uses that activity to open the "MyPref1" preferences
 * and read the saved login type, email and name. onCreate also fetches the ImageStateHolder scoped
 * to the activity, so this fragment and the image grid resolve the same instance.
 */
package app.screens

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.myApp.mazala.kuakiroho.R
import androidx.appcompat.app.AppCompatActivity
import app.ui.ImageStateHolder
import app.ui2.SectionPagerAdapter

class HomePagerFragment : Fragment() {

    /**
     * Assigned in onCreate only while an activity is attached. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hostActivity : AppCompatActivity


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (getActivity() != null) {
            // The cast throws unless the host is a AppCompatActivity. onCreateView reads hostActivity
            // for preferences.
            hostActivity =  activity as AppCompatActivity
        }
        // The provider is keyed to the activity, so every fragment asking the same activity
        // receives one shared ImageStateHolder.
        val viewModel = ViewModelProvider(requireActivity()).get(ImageStateHolder::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_home_pager, container, false)

        val layout = view as ConstraintLayout

        // Each of the four lookups fails fast and names the missing resource ID, rather than
        // returning a view with absent children.
        var button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button)
        if (button == null) {
            val name = view.resources.getResourceName(R.id.button)
            throw NullPointerException(
                "Missing required view with ID: $name"
            )
        }

        var toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolBar)
        if (toolbar == null) {
            val name = view.resources.getResourceName(R.id.toolBar)
            throw NullPointerException(
                "Missing required view with ID: $name"
            )
        }

        var title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
        if (title == null) {
            val name = view.resources.getResourceName(R.id.title)
            throw NullPointerException(
                "Missing required view with ID: $name"
            )
        }
        var viewPager = ViewBindings.findChildViewById<ViewPager>(view, R.id.viewPager)
        if (viewPager == null) {
            val name = view.resources.getResourceName(R.id.viewPager)
            throw NullPointerException(
                "Missing required view with ID: $name"
            )
        }


        // The preferences are private to the app. Each getString call returns null when its key
        // has never been written.
        var myPref1: SharedPreferences = hostActivity.getSharedPreferences("MyPref1", Context.MODE_PRIVATE);
        var loginType = myPref1.getString("logintype", null);
        var logiEmail = myPref1.getString("loginemail", null);
        var loginName = myPref1.getString("loginname", null);

        // The child fragment manager nests the pager's pages under this fragment, so they follow
        // its lifecycle instead of the activity's.
        val sectionsPagerAdapter = SectionPagerAdapter(childFragmentManager, 1)
        viewPager.setAdapter(sectionsPagerAdapter);


        return layout
    }

}
