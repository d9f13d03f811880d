// Stand-in: served-library name that app.lesson3.OnClickDispatcher (id 18) calls: datepicker.i_2 is the served MaterialCalendar.
package com.google.android.material.datepicker

typealias i_2 = MaterialCalendar<*>
