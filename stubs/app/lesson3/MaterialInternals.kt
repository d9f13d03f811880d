// Stand-in: material private members (BottomSheetDialog touch-outside flags, MaterialCalendar selector, NavigationMenuPresenter and NavigationBarMenuView menu/presenter) that app.lesson3.OnClickDispatcher (ids 13, 18, 21 and default) calls; the app creates none of these; members are the called ones only.
package app.lesson3

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.view.menu.MenuPresenter
import android.view.MenuItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialCalendar
import com.google.android.material.internal.NavigationMenuPresenter
import com.google.android.material.navigation.NavigationBarMenuView
import com.google.android.material.navigation.NavigationBarPresenter

/** BottomSheetDialog.cancelable. */
val BottomSheetDialog.v: Boolean
    get() = libraryField(BottomSheetDialog::class.java, "cancelable").getBoolean(this)

/** BottomSheetDialog.canceledOnTouchOutside. */
var BottomSheetDialog.w: Boolean
    get() = libraryField(BottomSheetDialog::class.java, "canceledOnTouchOutside").getBoolean(this)
    set(value) = libraryField(BottomSheetDialog::class.java, "canceledOnTouchOutside").setBoolean(this, value)

/** BottomSheetDialog.canceledOnTouchOutsideSet. */
var BottomSheetDialog.x: Boolean
    get() = libraryField(BottomSheetDialog::class.java, "canceledOnTouchOutsideSet").getBoolean(this)
    set(value) = libraryField(BottomSheetDialog::class.java, "canceledOnTouchOutsideSet").setBoolean(this, value)

/** MaterialCalendar.calendarSelector as 1 (DAY) or 2 (YEAR). */
val MaterialCalendar<*>.s0: Int
    get() = (libraryField(MaterialCalendar::class.java, "calendarSelector").get(this) as Enum<*>).ordinal + 1

/** MaterialCalendar.setSelector with 1 (DAY) or 2 (YEAR). */
fun MaterialCalendar<*>.m0(selector: Int) {
    val selectorClass = Class.forName("com.google.android.material.datepicker.MaterialCalendar\$CalendarSelector")
    libraryMethod(MaterialCalendar::class.java, "setSelector", selectorClass).invoke(this, selectorClass.enumConstants!![selector - 1])
}

/** NavigationMenuPresenter.adapter, through the presenter's public calls that reach it. */
class NavigationMenuAdapterRef(private val presenter: NavigationMenuPresenter) {
    /** updateSuspended. */
    var f: Boolean = false
        set(value) {
            field = value
            presenter.setUpdateSuspended(value)
        }

    /** setCheckedItem. */
    fun n(item: MenuItemImpl) = presenter.setCheckedItem(item)
}

/**
 * Each read builds a new wrapper whose f starts false and keeps only what was set through that
 * same wrapper. So e.f reads false even while the presenter's adapter has updates suspended,
 * unlike the library adapter, whose updateSuspended flag keeps its state.
 */
val NavigationMenuPresenter.e: NavigationMenuAdapterRef
    get() = NavigationMenuAdapterRef(this)

/** NavigationMenuPresenter.menu. */
val NavigationMenuPresenter.c: MenuBuilder
    get() = libraryField(NavigationMenuPresenter::class.java, "menu").get(this) as MenuBuilder

/** NavigationMenuPresenter.updateMenuView. */
fun NavigationMenuPresenter.h(cleared: Boolean) = updateMenuView(cleared)

/** MenuBuilder.performItemAction. */
fun MenuBuilder.q(item: MenuItem?, presenter: MenuPresenter?, flags: Int): Boolean = performItemAction(item, presenter, flags)

/** NavigationBarMenuView.menu. */
val NavigationBarMenuView.Q: MenuBuilder
    get() = libraryField(NavigationBarMenuView::class.java, "menu").get(this) as MenuBuilder

/** NavigationBarMenuView.presenter. */
val NavigationBarMenuView.P: NavigationBarPresenter
    get() = libraryField(NavigationBarMenuView::class.java, "presenter").get(this) as NavigationBarPresenter
