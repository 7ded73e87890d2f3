/*
 * Turns mouse-wheel pointer events into queued scroll deltas and plays them out as fling
 * animations. shouldStartFling scales the raw wheel delta, checks that the content can move that
 * way, and pushes a ScrollDelta into the unbounded deltaChannel. flingWithVelocity takes a first
 * delta, merges any others already queued and records them in the velocity tracker. It then runs a
 * FlingAnimationBlock through scroll and finally reports a release velocity to onScrollStopped.
 * continueFling waits a bounded time for the next delta and rewrites the shared Ref holders, so
 * whoever holds those Refs sees the new target.
 */
package unnamed

import android.os.Build
import android.view.ViewConfiguration
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull

class ViewFlingBehavior(
    scrollScope: ScrollController,
    val viewHolder: ViewConfigurationHolder,
    animationSpec: AnimationSpec<Float>,
    density: Density
) : FlingBehaviorBase(scrollScope, animationSpec, density) {
    /**
     * Unbounded, so trySend in shouldStartFling fails only once the channel is closed; the
     * companion functions are the consumers.
     */
    val deltaChannel = Channel<ScrollDelta>(Channel.UNLIMITED)
    lateinit var flingJob: Job

    override fun shouldStartFling(event: PointerEvent): Boolean {
        val viewConfiguration: ViewConfiguration = viewHolder.viewConfiguration
        // Scroll factors are negated so that wheel rotation maps to content movement
        val verticalFactor = -(if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) viewConfiguration.scaledVerticalScrollFactor
        else with(density) { 64.dp.toPx() })
        val horizontalFactor = -(if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) viewConfiguration.scaledHorizontalScrollFactor
        else with(density) { 64.dp.toPx() })

        val changes = event.changes
        var totalDelta = Offset.Zero
        // Several pointer changes in one event are summed into a single delta.
        for (index in 0 until changes.size) {
            totalDelta += changes[index].scrollDelta
        }
        // E.g. a wheel y delta of 1 with a 64 px factor becomes y = -64 px.
        val scrollDelta = Offset(totalDelta.x * horizontalFactor, totalDelta.y * verticalFactor)

        val axisDelta = scrollingLogic.singleAxisValue(scrollingLogic.reverseOffsetIfNeeded(scrollDelta))
        var canScroll = false
        // A zero axis delta leaves canScroll false, so the result falls through to
        // consumesUnscrollable.
        if (axisDelta != 0f) {
            val state = scrollingLogic.scrollableState
            // A positive value checks the forward direction, a negative one the backward
            // direction.
            canScroll = if (axisDelta > 0f) state.canScrollForward else state.canScrollBackward
        }
        if (canScroll) {
            // Uses the timestamp of the first change; the delta is queued as non-immediate.
            // True only when the delta was queued for the fling.
            return deltaChannel.trySend(ScrollDelta(scrollDelta, event.changes.first().uptimeMillis, false)).isSuccess
        }
        // Reached when the delta is zero or the content cannot move that way.
        return consumesUnscrollable
    }

    override fun projectScrollDistance(
        scope: ScrollControllerScope, velocity: Float
    ): Float {
        // The scalar velocity becomes an offset, is dispatched once through the controller's
        // nested scroll scope with source argument 1, and the returned offset is converted back
        // with the same reversal.
        val offset = scrollingLogic.toOffset(scrollingLogic.reverseIfNeeded(velocity))
        val target = scope.controller
        val projectedDistance = target.dispatchScroll(target.nestedScrollScope, offset, 1)

        return scrollingLogic.toFloat(scrollingLogic.reverseOffsetIfNeeded(projectedDistance))
    }

    companion object {
        suspend fun flingWithVelocity(
            behavior: ViewFlingBehavior,
            scrollScope: ScrollController,
            firstDelta: ScrollDelta,
            waitMillis: Float,
            velocityMultiplier: Float
        ) {
            val tracker = behavior.velocityTracker
            val targetDelta = Ref.ObjectRef<ScrollDelta>()
            targetDelta.element = firstDelta
            tracker.xTracker.addDataPoint(firstDelta.value.x, firstDelta.timeMillis)
            tracker.yTracker.addDataPoint(firstDelta.value.y, firstDelta.timeMillis)
            // Merge deltas that are already waiting in the channel
            val pending = sumDeltas(behavior.deltaChannel)
            // Queued deltas join the target, e.g. a first delta of -64 px plus two queued ones of
            // -64 px gives -192 px, with the merged part recorded as a single tracker point.
            if (pending != null) {
                tracker.xTracker.addDataPoint(pending.value.x, pending.timeMillis)
                tracker.yTracker.addDataPoint(pending.value.y, pending.timeMillis)
                targetDelta.element = targetDelta.element.plus(pending)
            }
            val pixels = Ref.FloatRef()
            pixels.element = scrollScope.toFloat(scrollScope.reverseOffsetIfNeeded(targetDelta.element.value))

            // A negligible total returns here, so no animation runs and onScrollStopped is not
            // called.
            if (isNegligibleDelta(pixels.element)) return

            // Refs let the animation block rewrite the target, distance and state; pixels is read
            // again below, so its latest value drives the fallback velocity.
            val animationState = Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>()
            animationState.element = AnimationState(0f)
            behavior.scroll(
                FlingAnimationBlock(
                    pixels,
                    animationState,
                    targetDelta,
                    waitMillis,
                    behavior,
                    velocityMultiplier,
                    scrollScope,
                    null
                )
            )

            var releasedVelocity = Velocity(
                tracker.xTracker.calculateVelocity(Float.MAX_VALUE),
                tracker.yTracker.calculateVelocity(Float.MAX_VALUE)
            )
            // Without tracked velocity, derive one from the scrolled distance
            if (releasedVelocity == Velocity.Zero) {
                // E.g. pixels = -250 with a multiplier of 2: 250 / 100 = 2.5 is capped at 2,
                // giving -2000 if no reversal applies.
                val limited = min(abs(pixels.element) / 100f, velocityMultiplier)
                val currentVelocity = scrollScope.reverseIfNeeded(sign(pixels.element)) * limited * 1000f
                // Zero pixels keep Velocity.Zero; otherwise the velocity is placed on the
                // orientation's axis only.
                releasedVelocity = if (currentVelocity == 0f) {
                    Velocity.Zero
                } else if (scrollScope.orientation == Orientation.Horizontal) {
                    Velocity(currentVelocity, 0f)
                } else {
                    Velocity(0f, currentVelocity)
                }
            }

            behavior.onScrollStopped(releasedVelocity)
        }

        /**
         * Drains without suspending and returns null when nothing is queued; otherwise it folds
         * the deltas with plus in the order received.
         */
        fun sumDeltas(deltaChannel: Channel<ScrollDelta>): ScrollDelta? {
            var sum: ScrollDelta? = null
            val pending = iterator {
                while (true) {
                    // The elvis break ends the sequence at the first failed tryReceive, whether
                    // the channel is empty or closed.
                    yield(deltaChannel.tryReceive().getOrNull() ?: break)
                }
            }
            while (pending.hasNext()) {
                var delta = pending.next()
                if (sum != null) {
                    delta = sum.plus(delta)
                }
                sum = delta
            }
            return sum
        }

        /**
         * Returns true only when a non-negligible delta arrives within waitMillis; a negative wait
         * returns false without touching the channel.
         */
        suspend fun continueFling(
            behavior: ViewFlingBehavior,
            targetDelta: Ref.ObjectRef<ScrollDelta>,
            pixels: Ref.FloatRef,
            scrollScope: ScrollController,
            animationState: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>,
            waitMillis: Long
        ): Boolean {
            var continued = false
            if (waitMillis < 0L) return false

            // Waits at most waitMillis ms for another delta; on timeout the fling is not
            // continued.
            val next = withTimeoutOrNull(waitMillis) { behavior.deltaChannel.receive() }
            if (next != null) {
                // The new target takes the immediate flag of the current target, not of the
                // received delta.
                val immediate = targetDelta.element.immediate
                targetDelta.element = ScrollDelta(next.value, next.timeMillis, immediate)
                // The distance is replaced, not accumulated, and the animation state restarts at
                // 0.
                pixels.element = scrollScope.singleAxisValue(scrollScope.reverseOffsetIfNeeded(next.value))
                animationState.element = AnimationState(0f)
                val tracker = behavior.velocityTracker
                tracker.xTracker.addDataPoint(next.value.x, next.timeMillis)
                tracker.yTracker.addDataPoint(next.value.y, next.timeMillis)
                // A negligible delta still overwrites the Refs and is still tracked; only the
                // return value reflects the check.
                continued = !isNegligibleDelta(pixels.element)
            }
            return continued
        }
    }

}
