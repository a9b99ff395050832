/*
 * Detects multi-touch transform gestures inside a pointer input scope and reports pan, zoom and
 * rotation deltas to a GestureCallback. After waiting for a first down, each loop pass reads one
 * main-pass event. Zoom comes from the ratio of centroid sizes, rotation from a weighted average
 * of per-pointer angle changes, and pan from centroid movement. Nothing is reported until the
 * accumulated motion exceeds the touch slop; after that every non-trivial change goes to the
 * callback and moved pointers are consumed. Fields mirror the locals so that state survives each
 * suspension at labels 1 and 2.
 */
package unnamed

class MapCameraAnimator(val callback: GestureCallback, completion: Continuation?) :
    Arity2Function(completion), Function2<Any?, Any?, Any?> {

    /**
     * rotation and zoom are totals accumulated only while phase is 0.
     */
    var rotation: Float = 0.0f
    var zoom : Float = 0.0f
    /**
     * startZoom holds the touch slop read from the scope configuration, not a zoom value.
     */
    var startZoom : Float = 0.0f
    /**
     * Despite its name, elapsedTime holds the accumulated pan as a packed offset.
     */
    var elapsedTime : Long = 0
    /**
     * 0 means the slop has not been passed yet; 1 means deltas are being reported.
     */
    var phase : Int = 0

    /**
     * When nonzero, rotation changes are zeroed before reporting.
     */
    var settled = 0
    /**
     * 0 before start, 1 after suspending on the first down, 2 while waiting for a later event.
     */
    var label : Int = 0
    var owner: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as PointerScope
        return (create(p2 as Continuation?, scope) as MapCameraAnimator).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation?, value: Any?): Continuation? {
        val animator = MapCameraAnimator(callback, completion)
        animator.owner = value
        return animator
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var phase: Int
        var elapsedTime: Long
        var frame: Any?
        val owner: PointerScope
        val startZoom: Float
        var zoom: Float
        var rotation: Float
        var settled: Int
        // Resuming at label 2 restores every local and takes the result as the new event, entering
        // the loop directly.
        if (label == 2) {
            settled = this.settled
            startZoom = this.startZoom
            phase = this.phase
            elapsedTime = this.elapsedTime
            zoom = this.zoom
            rotation = this.rotation
            owner = this.owner as PointerScope
            ResultUtils.throwOnFailure(result)
            frame = result
        } else {
            if (label == 1) {
                settled = this.settled
                startZoom = this.startZoom
                phase = this.phase
                elapsedTime = this.elapsedTime
                zoom = this.zoom
                rotation = this.rotation
                owner = this.owner as PointerScope
                ResultUtils.throwOnFailure(result)
            } else if (label == 0) {
                ResultUtils.throwOnFailure(result)
                owner = this.owner as PointerScope
                startZoom = owner.configuration().touchSlop()
                this.owner = owner
                this.rotation = 0.0f
                this.zoom = 1.0f
                this.elapsedTime = 0L
                this.phase = 0
                this.startZoom = startZoom
                this.settled = 0
                this.label = 1
                if (GestureUtils.awaitDown(owner, this, 2) === suspended) {
                    return suspended
                }
                elapsedTime = 0L
                zoom = 1.0f
                rotation = 0.0f
                settled = 0
                phase = 0
            } else {
                throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Both the label-1 resume and a start whose awaitDown did not suspend reach here and
            // wait for the first event after the down.
            this.owner = owner
            this.rotation = rotation
            this.zoom = zoom
            this.elapsedTime = elapsedTime
            this.phase = phase
            this.startZoom = startZoom
            this.settled = settled
            this.label = 2
            frame = owner.awaitEvent(EventPass.Main, this)
            if (frame === suspended) {
                return suspended
            }
        }

        frames@ while (true) {
            val event = frame as TouchEvent
            val changes = event.changes
            val size = changes.size
            var anyConsumed = 0
            var index = 0
            while (index < size) {
                // A single consumed change means this event is skipped entirely, and the loop then
                // ends.
                if ((changes[index] as PointerChange).isConsumed()) {
                    anyConsumed = 1
                    break
                }
                index++
            }
            if (anyConsumed == 0) {
                val currentSize = GestureMath.centroidSize(event, true)
                val previousSize = GestureMath.centroidSize(event, false)
                // A zero size on either side yields a neutral zoom of 1 instead of a division by
                // zero.
                val zoomChange = if (currentSize == 0.0f || previousSize == 0.0f) {
                    1.0f
                } else {
                    currentSize / previousSize
                }
                var pressedCount = 0
                for (i in 0 until changes.size) {
                    val change = changes[i] as PointerChange
                    pressedCount += if (change.previousPressed && change.pressed) 1 else 0
                }
                var rotationChange: Float
                // Rotation needs at least two pointers pressed in both the previous and the
                // current event.
                if (pressedCount < 2) {
                    rotationChange = 0.0f
                } else {
                    val currentCentroid = GestureMath.centroid(event, true)
                    val previousCentroid = GestureMath.centroid(event, false)
                    var weightSum = 0.0f
                    var weightedAngle = 0.0f
                    for (i in 0 until changes.size) {
                        val change = changes[i] as PointerChange
                        if (change.pressed && change.previousPressed) {
                            val position = change.position
                            val previous = PackedOffset.subtract(change.previousPosition, previousCentroid)
                            val current = PackedOffset.subtract(position, currentCentroid)
                            val previousAngle = GestureMath.angle(previous)
                            // Example: an angle going from 170 to -170 degrees gives a difference
                            // of -340, which wraps to 20, the short way round.
                            var angleDiff = GestureMath.angle(current) - previousAngle
                            // Each pointer is weighted by half the length of the sum of its
                            // current and previous offsets from the centroid, so pointers far from
                            // the centroid count most.
                            val weight = PackedOffset.distance(PackedOffset.add(current, previous)) / 2.0f
                            // keep the angle difference within -180..180 degrees
                            if (angleDiff > 180.0f) {
                                angleDiff -= 360.0f
                            } else if (angleDiff < -180.0f) {
                                angleDiff += 360.0f
                            }
                            weightedAngle = angleDiff * weight + weightedAngle
                            weightSum += weight
                        }
                    }
                    // With zero total weight the rotation is 0 rather than a division by zero.
                    rotationChange = if (weightSum == 0.0f) 0.0f else weightedAngle / weightSum
                }
                val centroid = GestureMath.centroid(event, true)
                // 9205357640488583168L is a packed pair of NaN floats, i.e. no centroid
                val panChange = if (PackedOffset.isEqual(centroid, 9205357640488583168L)) {
                    0L
                } else {
                    PackedOffset.subtract(centroid, GestureMath.centroid(event, false))
                }
                // Example: with slop 8 and a previous centroid size of 100, a total zoom of 1.1
                // gives zoomMotion 10 and starts reporting; rotationMotion turns degrees into arc
                // length at that radius, so 5 degrees gives about 8.7. The event that crosses the
                // slop is itself reported below.
                if (phase == 0) {
                    zoom *= zoomChange
                    rotation += rotationChange
                    elapsedTime = PackedOffset.add(elapsedTime, panChange)
                    val centroidSize = GestureMath.centroidSize(event, false)
                    val zoomMotion = Math.abs(1.0f - zoom) * centroidSize
                    val rotationMotion = Math.abs(3.1415927f * rotation * centroidSize / 180.0f)
                    val panMotion = PackedOffset.distance(elapsedTime)
                    if (zoomMotion > startZoom || rotationMotion > startZoom || panMotion > startZoom) {
                        phase = 1
                        settled = 0
                    }
                }
                if (phase != 0) {
                    val previousCentroid = GestureMath.centroid(event, false)
                    if (settled != 0) {
                        rotationChange = 0.0f
                    }
                    if (rotationChange != 0.0f || zoomChange != 1.0f || !PackedOffset.isEqual(panChange, 0L)) {
                        callback.onGesture(PackedOffset(previousCentroid), PackedOffset(panChange), zoomChange, rotationChange)
                    }
                    // Only pointers whose position actually changed are consumed.
                    for (i in 0 until changes.size) {
                        val change = changes[i] as PointerChange
                        if (!PackedOffset.isEqual(PointerUtils.positionChange(change, false), 0L)) {
                            change.consume()
                        }
                    }
                }
            }
            // The loop goes on only while some pointer is still pressed, saving locals to fields
            // before suspending at label 2.
            if (anyConsumed == 0) {
                for (i in 0 until changes.size) {
                    if ((changes[i] as PointerChange).pressed) {
                        this.owner = owner
                        this.rotation = rotation
                        this.zoom = zoom
                        this.elapsedTime = elapsedTime
                        this.phase = phase
                        this.startZoom = startZoom
                        this.settled = settled
                        this.label = 2
                        frame = owner.awaitEvent(EventPass.Main, this)
                        if (frame === suspended) {
                            return suspended
                        }
                        continue@frames
                    }
                }
            }
            // Reached when a consumed change was seen or no pointer is pressed, ending the
            // gesture.
            return Unit
        }
    }
}
