/*
 * Binding adapter that fades a view in or out, keeping it visible during the fade and applying the
 * requested visibility only when the fade finishes without being cancelled.
 */
package com.ixlevik.remotecontrol.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.databinding.BindingAdapter
import com.ixlevik.remotecontrol.R

@BindingAdapter("animatedVisibility")
fun View.setAnimatedVisibility(visibility: Int) {
    val endVisibility = getTag(R.id.animatedVisibilityEndVisibility) as? Int
    val visible = (endVisibility ?: getVisibility()) == View.VISIBLE
    val willBeVisible = visibility == View.VISIBLE

    setVisibility(View.VISIBLE)

    // Mid-fade (tag set) the fade resumes from the current alpha; otherwise it starts from 1 or 0,
    // e.g. GONE to VISIBLE runs 0 to 1.
    val startAlpha = endVisibility?.let { alpha } ?: if (visible) 1f else 0f
    val endAlpha = if (willBeVisible) 1f else 0f

    var isCancelled = false
    val animator = ObjectAnimator.ofFloat(this, View.ALPHA, startAlpha, endAlpha)
    // Starting this animator cancels any running alpha animator on the same view.
    animator.setAutoCancel(true)
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator?) {
            // A superseded fade must not apply its old visibility; alpha resets to 1 for the next
            // show.
            if (!isCancelled) {
                this@setAnimatedVisibility.alpha = 1f
                this@setAnimatedVisibility.visibility = visibility
                this@setAnimatedVisibility.setTag(R.id.animatedVisibilityEndVisibility, null)
            }
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationCancel(animation: Animator?) {
            isCancelled = true
        }

        override fun onAnimationStart(animation: Animator?) {
            this@setAnimatedVisibility.setTag(R.id.animatedVisibilityEndVisibility, visibility)
        }

    })
    animator.start()
}
