// Stand-in: served-library name that app.lesson3.OnClickDispatcher (id 13) calls: a4.f_2 is the served material BottomSheetDialog.
package a4

typealias f_2 = com.google.android.material.bottomsheet.BottomSheetDialog
