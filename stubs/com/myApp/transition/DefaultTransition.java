// Stand-in: androidx.transition Transition internals (package-private fields and methods) that the com.myApp.transition copies (TransitionManager, TransitionStarter, TransitionCounterListener) call; the app creates none of these; members are the called ones only.
package com.myApp.transition;

public class DefaultTransition extends Transition {
}
