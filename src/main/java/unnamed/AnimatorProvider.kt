/*
 * Supplies the animators to run on a given view.
 */
package unnamed

import android.animation.Animator
import android.view.View

fun interface AnimatorProvider {
    fun createAnimators(view:View):Array<Animator>
}
