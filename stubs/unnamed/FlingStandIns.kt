/*
 * Stand-ins for the Compose foundation internals that ViewFlingBehavior (a copy of Compose's mouse
 * wheel fling) calls: the scrolling logic of one scrollable (ScrollController),
 * the scope a fling scrolls in, the fling base class, its per-axis velocity tracker, the queued
 * wheel delta and the fling's animation block. Own code, written from the callers.
 */
package unnamed

import android.view.ViewConfiguration
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/** A delta below half a pixel is not worth scrolling. */
fun isNegligibleDelta(pixels: Float): Boolean = abs(pixels) < 0.5f

/** Gives the fling the platform's scroll factors. */
class ViewConfigurationHolder(val viewConfiguration: ViewConfiguration)

/** One wheel delta, when it came and whether it asks to be applied at once. */
data class ScrollDelta(val value: Offset, val timeMillis: Long, val immediate: Boolean) {
    /** Deltas add up; the sum carries the later time and this delta's immediate flag. */
    operator fun plus(other: ScrollDelta) = ScrollDelta(value + other.value, other.timeMillis, immediate)
}

/**
 * Scrolling logic of one scrollable: its state, axis and direction. [onScrollStopped] hands the
 * velocity left at the end of a wheel fling to [flingBehavior].
 */
class ScrollController(
    val scrollableState: ScrollableState,
    val orientation: Orientation,
    private val flingBehavior: FlingBehavior,
    private val reverseDirection: Boolean = false,
) {
    /** The scope of the scroll in progress, set by [FlingBehaviorBase.scroll]. */
    lateinit var nestedScrollScope: ScrollScope

    fun singleAxisValue(offset: Offset) = if (orientation == Orientation.Horizontal) offset.x else offset.y
    fun toFloat(offset: Offset) = singleAxisValue(offset)
    fun toOffset(value: Float) = if (orientation == Orientation.Horizontal) Offset(value, 0f) else Offset(0f, value)
    fun reverseIfNeeded(value: Float) = if (reverseDirection) -value else value
    fun reverseOffsetIfNeeded(offset: Offset) = if (reverseDirection) -offset else offset

    /** Scrolls by [offset] in [scope] and returns what was consumed ([source] names the input). */
    fun dispatchScroll(scope: ScrollScope, offset: Offset, source: Int): Offset =
        toOffset(scope.scrollBy(toFloat(offset)))

    suspend fun onScrollStopped(velocity: Velocity) {
        val axisVelocity = if (orientation == Orientation.Horizontal) velocity.x else velocity.y
        scrollableState.scroll { with(flingBehavior) { performFling(axisVelocity) } }
    }
}

/** What a fling's animation block runs in: the scrolling logic whose scope is current. */
class ScrollControllerScope(val controller: ScrollController)

/** Velocity of differential data points on one axis. */
class AxisVelocityTracker {
    private val tracker = VelocityTracker1D(isDataDifferential = true)
    fun addDataPoint(value: Float, timeMillis: Long) = tracker.addDataPoint(timeMillis, value)
    fun calculateVelocity(maximumVelocity: Float) = tracker.calculateVelocity(maximumVelocity)
}

class FlingVelocityTracker {
    val xTracker = AxisVelocityTracker()
    val yTracker = AxisVelocityTracker()
}

/** Base of a wheel fling on [scrollingLogic]: decides on pointer events, scrolls, reports the end. */
abstract class FlingBehaviorBase(
    val scrollingLogic: ScrollController,
    val animationSpec: AnimationSpec<Float>,
    val density: Density,
) {
    val velocityTracker = FlingVelocityTracker()

    /** Whether an event the scrollable cannot follow is still taken. */
    open val consumesUnscrollable: Boolean = false

    abstract fun shouldStartFling(event: PointerEvent): Boolean

    abstract fun projectScrollDistance(scope: ScrollControllerScope, velocity: Float): Float

    suspend fun scroll(block: suspend (ScrollControllerScope) -> Unit) {
        scrollingLogic.scrollableState.scroll {
            scrollingLogic.nestedScrollScope = this
            block(ScrollControllerScope(scrollingLogic))
        }
    }

    suspend fun onScrollStopped(velocity: Velocity) = scrollingLogic.onScrollStopped(velocity)
}

/**
 * The animation of a wheel fling: animates [pixels] from [animationState] with the fling's spec,
 * scrolling each frame's step, and stops early when a step is not taken in full. Then it waits up
 * to [waitMillis] for the next wheel delta (continueFling) and animates that one, and so on.
 * [velocityMultiplier] is the caller's to use after the scroll; [completion] is unused.
 */
class FlingAnimationBlock(
    private val pixels: Ref.FloatRef,
    private val animationState: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>,
    private val targetDelta: Ref.ObjectRef<ScrollDelta>,
    private val waitMillis: Float,
    private val fling: ViewFlingBehavior,
    velocityMultiplier: Float,
    private val scrollScope: ScrollController,
    completion: Continuation<Unit>?,
) : suspend (ScrollControllerScope) -> Unit {
    override suspend fun invoke(scope: ScrollControllerScope) {
        do {
            var scrolled = 0f
            animationState.element.animateTo(pixels.element, fling.animationSpec) {
                val step = value - scrolled
                val consumed = fling.projectScrollDistance(scope, step)
                scrolled += consumed
                if (abs(step - consumed) > 0.5f) cancelAnimation()
            }
        } while (ViewFlingBehavior.continueFling(fling, targetDelta, pixels, scrollScope, animationState, waitMillis.toLong()))
    }
}
