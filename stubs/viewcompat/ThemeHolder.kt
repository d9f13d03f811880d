// Stand-in: androidx.core internal name for OnApplyWindowInsetsListener that ActionDelegate (kind 8) implements; the interface is the served one.
package viewcompat

import androidx.core.view.OnApplyWindowInsetsListener

interface ThemeHolder : OnApplyWindowInsetsListener
