/*
 * Picks the main subject region of a bitmap as a rectangle in 0..1 image coordinates. It tries
 * five steps in a fixed order and stops at the first that fires: a large, centred face or face
 * group; a wide spread of salient cells (panorama); a dominant detected object or the best cluster
 * of nearby objects; the best of six preset windows; otherwise no subject. Face detection runs
 * first on a downscaled copy. Object detection and the saliency heatmap start only if the face
 * step does not return. Each chosen rect goes through smoothRect, which, unless fresh is set,
 * blends it with recent results in SmartCropper's shared pendingState and updates lastCropRect and
 * dominantCategory, so successive calls influence one another.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.RectF
import android.util.Log
import com.google.mlkit.vision.common.InputImage
import java.util.Locale
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Only the downscaled copy is ever recycled here, never sourceBitmap itself. When fresh is true,
 * the previous crop neither adds to window or cluster scores nor smooths the result.
 */
class ImageSubjectAnalyzer(
    private val sourceBitmap: Bitmap,
    private val fresh: Boolean
) {
    /**
     * Steps run in order and the first to fire returns. The two booleans passed to Analysis are
     * true only for the person and panorama results respectively. Every result carries faceBoxes,
     * including the null-rect NONE case.
     */
    suspend fun analyze(scope: CoroutineScope): Analysis {
        val bitmap = SmartCropper.downscaleBitmap(sourceBitmap)
        // These are the downscaled pixel size, used to express face pixel coordinates as
        // fractions. For example, a face spanning 100..300 px on a 400-wide bitmap has centre x
        // 200/400 = 0.5.
        val scaleX = bitmap.width.toFloat()
        val scaleY = bitmap.height.toFloat()
        val inputImage = InputImage.fromBitmap(bitmap, 0)

        // A failing face detector counts as no faces, so analysis carries on to the saliency and
        // object steps.
        val faceRects = runCatching { SmartCropper.detectFaces(inputImage) }.getOrElse { emptyList() }
        val totalFaces = faceRects.size
        // This is only logged, and it is logged even when fresh; the rect is used for scoring only
        // when not fresh.
        val stickyDescription = SmartCropper.lastCropRect?.let { SmartCropper.describeRect(it) } ?: "none"
        Log.d(
            "AiCompose",
            AudioSourceState.buildHeader(
                sourceBitmap.width,
                sourceBitmap.height,
                "analyze▶ src=",
                "x",
                " down="
            )
                .append(bitmap.width)
                .append("x")
                .append(bitmap.height)
                .append(" fresh=")
                .append(fresh)
                .append(" faces=")
                .append(totalFaces)
                .append(" sticky=")
                .append(stickyDescription)
                .toString()
        )
        val stickyRect = if (fresh) null else SmartCropper.lastCropRect
        val faceBoxes = faceRects.map { SmartCropper.toNormalizedRect(it, scaleX, scaleY) }
        // This is the box around all faces. The panorama test and the window step both penalise
        // overlap with it.
        val unionRect = SmartCropper.unionOfRects(faceBoxes)

        if (faceRects.isNotEmpty()) {
            // nCx is the face centre as a fraction of the downscaled width. The side label depends
            // only on whether nCx is below 0.5.
            val faceDetails = faceRects.mapIndexed { index, r ->
                val cx = (r.left + r.right) / 2f / scaleX
                "#%d px=(%d,%d,%d,%d) nCx=%.3f side=%s".format(
                    Locale.US, index, r.left, r.top, r.right, r.bottom, cx,
                    if (cx < 0.5f) "左" else "右"
                )
            }.joinToString(" | ")
            val personRectsInfo = faceBoxes.joinToString(" | ") {
                "L=%.3f R=%.3f T=%.3f B=%.3f".format(Locale.US, it.left, it.right, it.top, it.bottom)
            }
            Log.d("AiCompose", "analyze  faces=$faceDetails  persons=$personRectsInfo")
        }

        val largestFace = faceBoxes.maxByOrNull { it.width() * it.height() }
        if (largestFace != null) {
            val faceArea = largestFace.width() * largestFace.height()
            val faceDistance = hypot(largestFace.centerX() - 0.5f, largestFace.centerY() - 0.5f)
            val strongFaceThresholdArea = if (faceBoxes.size > 1) 0.12f else 0.09f
            // Only the largest face is tested: its centre must lie within 0.26 of the image
            // centre, and its area must be at least 0.09 for one face or 0.12 when there are
            // several. For example, a 0.3×0.35 box (area 0.105) centred at (0.55, 0.45) is 0.071
            // from the centre. It qualifies alone but fails when a second face is present.
            if (faceDistance < 0.26f && faceArea >= strongFaceThresholdArea) {
                // With several faces the returned rect is the union of all of them, even though
                // only the largest was tested.
                val personRect = if (faceBoxes.size > 1) SmartCropper.unionOfRects(faceBoxes)!! else largestFace
                Log.d(
                    "AiCompose",
                    "analyze◀ ①PERSON n=${faceBoxes.size} ${SmartCropper.describeRect(personRect)} area=%.3f".format(faceArea)
                )
                // The identity check stops the caller's bitmap being recycled when downscaling
                // returned it unchanged.
                if (bitmap !== sourceBitmap) bitmap.recycle()
                val analysisResult = Analysis(smoothRect(fresh, personRect, ObjectKind.PERSON), true, false, ObjectKind.PERSON, faceBoxes)
                return analysisResult
            }
        }

        // Both tasks start before either is awaited, so they can run concurrently. The recycle
        // below comes only after both have finished with the bitmap.
        val objectDetectionDeferred = scope.async { SmartCropper.detectObjects(inputImage) }
        val saliencyHeatmapDeferred = scope.async { SmartCropper.computeSaliencyHeatmap(bitmap) }
        val objectsDetected = objectDetectionDeferred.await()
        val heatmap = saliencyHeatmapDeferred.await()
        if (bitmap !== sourceBitmap) bitmap.recycle()

        // The heatmap is treated as a 20×20 row-major grid: index i is column i % 20, row i / 20.
        // The threshold is the mean plus 0.6 population standard deviations; for example, mean 0.2
        // and std 0.1 give 0.26.
        val mean = heatmap.average().toFloat()
        var varSum = 0f
        for (value in heatmap) {
            varSum += (value - mean) * (value - mean)
        }
        val std = sqrt(varSum / heatmap.size)
        val threshold = mean + 0.6f * std
        val salientIndices = heatmap.indices.filter { heatmap[it] > threshold }
        var salLeft = 0
        var salRight = 0
        var salUp = 0
        var salDown = 0
        var denominator = 0f
        var centerXNumerator = 0f
        var centerYNumerator = 0f
        // The centre of mass uses cell centres, so column c maps to (c + 0.5) / 20 and all weight
        // in column 0 gives 0.025. A zero total weight falls back to 0.5. The quadrant counts and
        // centre of mass are only logged.
        for (i in heatmap.indices) {
            val col = i % 20
            val row = i / 20
            val value = heatmap[i]
            if (value > threshold) {
                if (col < 10) salLeft += 1 else salRight += 1
                if (row < 10) salUp += 1 else salDown += 1
            }
            denominator += value
            centerXNumerator += (col + 0.5f) * value / 20f
            centerYNumerator += (row + 0.5f) * value / 20f
        }
        val comx = if (denominator > 0f) centerXNumerator / denominator else 0.5f
        val comy = if (denominator > 0f) centerYNumerator / denominator else 0.5f

        Log.d(
            "AiCompose",
            "analyze  sal cells=%d salL=%d salR=%d salUp=%d salDn=%d com=(%.3f,%.3f) mean=%.4f std=%.4f objs=%d".format(Locale.US, salientIndices.size, salLeft, salRight, salUp, salDown, comx, comy, mean, std, objectsDetected.size)
        )

        if (salientIndices.isNotEmpty()) {
            val colCounts = IntArray(20)
            val rowCounts = IntArray(20)
            for (i in salientIndices) {
                colCounts[i % 20] += 1
                rowCounts[i / 20] += 1
            }
            // The column and row histograms of salient cells are each trimmed to an inclusive
            // index range. If either comes back null, the panorama test is skipped.
            val colRange = SmartCropper.trimHistogramRange(salientIndices.size, colCounts)
            val rowRange = SmartCropper.trimHistogramRange(salientIndices.size, rowCounts)
            if (colRange != null && rowRange != null) {
                val (cStart, cEnd) = colRange
                val (rStart, rEnd) = rowRange
                // This is the fraction of columns spanned; columns 2..15 give 14 / 20 = 0.7.
                val panoWidth = (cEnd - cStart + 1) / 20f
                var cellsInside = 0
                for (i in salientIndices) {
                    val col = i % 20
                    val row = i / 20
                    if (col in cStart..cEnd && row in rStart..rEnd) cellsInside += 1
                }
                // Salient cells inside the box are divided by all 400 cells, so this measures how
                // much of the whole image is salient inside the box, not the box's own size.
                val unionArea = cellsInside / 400f
                // The right and bottom use index + 1 so the last cell is included; columns 2..15
                // become 0.10..0.80.
                val unionBox = RectF(cStart / 20f, rStart / 20f, (cEnd + 1) / 20f, (rEnd + 1) / 20f)
                val panoOverlapScore = SmartCropper.overlapRatio(unionBox, unionRect)
                Log.d(
                    "AiCompose",
                    "analyze  ②pano? spanW=%.3f unionArea=%.3f pOverlap=%.3f std=%.4f(门槛%.4f) cols=[%d..%d] rows=[%d..%d] %s".format(Locale.US, panoWidth, unionArea, panoOverlapScore, std, 0.035f, cStart, cEnd, rStart, rEnd, SmartCropper.describeRect(unionBox))
                )
                // A panorama needs a span of at least 0.62, at least 120 salient cells inside the
                // box, face overlap below 0.42, and a std of at least 0.035 so that flat heatmaps
                // are rejected.
                if (panoWidth >= 0.62f && unionArea >= 0.30f && panoOverlapScore < 0.42f && std >= 0.035f) {
                    val adjustedPano = SmartCropper.adjustForOverlap(unionBox, faceBoxes)
                    Log.d("AiCompose", "analyze◀ ②PANORAMA ${SmartCropper.describeRect(unionBox)}→${SmartCropper.describeRect(adjustedPano)}")
                    return Analysis(smoothRect(fresh, adjustedPano, ObjectKind.PANORAMA), false, true, ObjectKind.PANORAMA, faceBoxes)
                }
            }
        }

        val boxObjects = objectsDetected.map { (box, score) -> Pair(box, score) }
        if (boxObjects.isNotEmpty()) {
            Log.d("AiCompose", "analyze  ③objs=" + boxObjects.joinToString(" | ") { (rect, confidence) -> "[${"%.3f".format(Locale.US, rect.width() * rect.height())}]${SmartCropper.describeRect(rect)}${if (confidence != null) " conf=%.2f".format(Locale.US, confidence) else ""}" })
            // Detections are ranked by area times confidence, with a null confidence counted as
            // 0.55. For example, area 0.2 at 0.9 scores 0.18 and beats area 0.3 with null
            // confidence, which scores 0.165.
            val sortedObjects = boxObjects.sortedByDescending { it.first.width() * it.first.height() * (it.second ?: 0.55f) }
            val biggest = sortedObjects[0]
            val biggestArea = biggest.first.width() * biggest.first.height()
            val biggestConfidence = biggest.second
            
            val runnerUpConfidences = sortedObjects.drop(1).map { it.second }
            // Solo only when every runner-up is labelled and the top one clearly beats them
            val isSolo = biggestConfidence != null && biggestConfidence >= 0.80f && runnerUpConfidences.all { it != null } && run {
                // For example, a top confidence of 0.9 against a runner-up of 0.7 passes, since
                // 0.84 ≤ 0.9, but against 0.8 it fails, since 0.96 > 0.9. With no runner-ups at
                // all, the check passes.
                val maxRunnerUp = runnerUpConfidences.filterNotNull().maxOrNull()
                if (maxRunnerUp != null) biggestConfidence >= maxRunnerUp * 1.2f else true
            }

            // The area range is checked on the raw box, before expandRect enlarges it.
            if (isSolo && biggestArea in 0.02f..0.35f) {
                val expandedBox = SmartCropper.expandRect(biggest.first)
                val adjustedObj = SmartCropper.adjustForOverlap(expandedBox, faceBoxes)
                Log.d("AiCompose", "analyze◀ ③OBJECT_SOLO(独占) conf=%.2f ${SmartCropper.describeRect(expandedBox)}→${SmartCropper.describeRect(adjustedObj)}".format(biggest.second))
                return Analysis(smoothRect(fresh, adjustedObj, ObjectKind.OBJECT_SOLO), false, false, ObjectKind.OBJECT_SOLO, faceBoxes)
            }

            // -1 is only a marker for the log when the top detection has no confidence.
            val conf = biggest.second ?: -1.0f
            Log.d("AiCompose", "analyze  ③独占未触发 solo=$isSolo topConf=$conf topArea=%.3f 其余=%d个(无标签%d个)".format(biggestArea, sortedObjects.size - 1, runnerUpConfidences.count { it == null }))

            val clusterCount = boxObjects.size
            // Union-find with path halving groups detections whose boxes overlap or lie within
            // 0.035 of each other on both axes. Grouping is transitive: A near B and B near C form
            // one cluster even if A and C are far apart.
            val parent = IntArray(clusterCount) { it }
            fun find(x: Int): Int {
                var y = x
                while (parent[y] != y) {
                    parent[y] = parent[parent[y]]
                    y = parent[y]
                }
                return y
            }
            for (i in 0 until clusterCount) {
                for (j in i + 1 until clusterCount) {
                    val a = boxObjects[i].first
                    val b = boxObjects[j].first
                    // Overlapping spans give a gap of 0. For example, a.right 0.40 and b.left 0.43
                    // give a gap of 0.03, so the two boxes join.
                    val gapX = max(0f, max(a.left, b.left) - min(a.right, b.right))
                    val gapY = max(0f, max(a.top, b.top) - min(a.bottom, b.bottom))
                    if (gapX <= 0.035f && gapY <= 0.035f) {
                        val ri = find(i)
                        val rj = find(j)
                        if (ri != rj) {
                            parent[ri] = rj
                        }
                    }
                }
            }
            // Detections are grouped by their root, and each group's box is the union of its
            // members.
            val clusters = HashMap<Int, ArrayList<RectF>>()
            for (i in 0 until clusterCount) {
                val root = find(i)
                if (clusters[root] == null) {
                    clusters[root] = ArrayList()
                }
                clusters[root]!!.add(boxObjects[i].first)
            }
            var best: RectF? = null
            var bestScore = -1f
            for (group in clusters.values) {
                val clusterBox = SmartCropper.unionOfRects(group) ?: continue
                val clusterArea = clusterBox.width() * clusterBox.height()
                val distFromCenter = hypot(clusterBox.centerX() - 0.5f, clusterBox.centerY() - 0.5f)
                var groupConfidence = 0.5f
                val objectsInGroup = boxObjects.filter { (rect, _) -> group.contains(rect) }
                if (objectsInGroup.isNotEmpty()) {
                    // A cluster's confidence is its most confident member, again counting null as
                    // 0.55.
                    groupConfidence = objectsInGroup.maxOfOrNull { it.second ?: 0.55f } ?: 0.5f
                }
                // The area score is 1 at area 0.25 and falls to 0 at area 0 or 0.5 and above. The
                // centre score reaches 0 at distance 0.75. Each box adds 0.06, capped at 0.24 for
                // four or more boxes.
                val areaScore = (1f - abs(clusterArea - 0.25f) / 0.25f).coerceIn(0f, 1f)
                val centerScore = (1f - distFromCenter / 0.75f).coerceIn(0f, 1f)
                val stackScore = min(group.size * 0.06f, 0.24f)
                val stickyScore = if (stickyRect == null) 0f else SmartCropper.computeIou(clusterBox, stickyRect)
                // For example, confidence 0.8, area 0.25, distance 0.1, two boxes and no previous
                // crop give 1.12 + 1 + 1.213 + 0.12 = 3.45.
                val totalScore = 1.4f * groupConfidence + areaScore + centerScore * 1.4f + stackScore + stickyScore * 0.9f
                
                // A cluster is eligible only if its area is at least 0.12, or at least 0.05 with
                // its centre within 0.20 of the image centre. When no cluster is eligible, the
                // window step runs.
                val isVisible = clusterArea >= 0.12f || (clusterArea >= 0.05f && distFromCenter < 0.20f)
                Log.d(
                    "AiCompose",
                    "analyze  ③clu n=%d %s area=%.3f score=%.3f(conf=%.2f areaS=%.2f ctrS=%.2f grp=%.2f stk=%.2f) accepted=%b".format(Locale.US, group.size, SmartCropper.describeRect(clusterBox), clusterArea, totalScore, groupConfidence, areaScore, centerScore, stackScore, stickyScore, isVisible)
                )
                if (isVisible && totalScore > bestScore) {
                    bestScore = totalScore
                    best = clusterBox
                }
            }
            best?.let {
                val adjusted = SmartCropper.adjustForOverlap(it, faceBoxes)
                Log.d("AiCompose", "analyze◀ ③OBJECT(簇) score=%.3f ${SmartCropper.describeRect(it)}→${SmartCropper.describeRect(adjusted)}".format(bestScore))
                return Analysis(smoothRect(fresh, adjusted, ObjectKind.OBJECT), false, false, ObjectKind.OBJECT, faceBoxes)
            }
        }

        // These six fixed candidates in 0..1 coordinates are used whenever no earlier step
        // returned, including when no objects were detected.
        val windowCandidates = listOf(
            RectF(0.12f, 0.10f, 0.88f, 0.66f),
            RectF(0.00f, 0.00f, 1.00f, 0.62f),
            RectF(0.00f, 0.08f, 0.62f, 0.78f),
            RectF(0.38f, 0.08f, 1.00f, 0.78f),
            RectF(0.18f, 0.04f, 0.82f, 0.52f),
            RectF(0.06f, 0.38f, 0.94f, 0.96f)
        )
        var bestWindowScore = -1f
        var bestWindow: RectF? = null
        var bestCoverage = 0f
        for (window in windowCandidates) {
            var total = 0
            var matched = 0
            // Coverage is the share of cell centres inside the window whose heat exceeds the
            // threshold. For example, the 0..1 × 0..0.62 window holds rows 0..11 (row 12's centre
            // is 0.625), which is 240 cells.
            for (row in 0 until 20) {
                for (col in 0 until 20) {
                    val cx = (col + 0.5f) / 20f
                    val cy = (row + 0.5f) / 20f
                    if (cx in window.left..window.right && cy in window.top..window.bottom) {
                        total += 1
                        if (heatmap[row * 20 + col] > threshold) matched += 1
                    }
                }
            }
            val coverage = if (total == 0) 0f else matched.toFloat() / total
            // Higher windows score more; a centre y of 0.31 gives 0.69.
            val upScore = (1f - window.centerY()).coerceIn(0f, 1f)
            val centerScore = (1f - hypot(window.centerX() - 0.5f, window.centerY() - 0.5f) / 0.75f).coerceIn(0f, 1f)
            val stickyScore = if (stickyRect == null) 0f else SmartCropper.computeIou(window, stickyRect)
            val overlapWithUnion = SmartCropper.overlapRatio(window, unionRect)
            // Overlap with the face union is subtracted heavily. Windows with overlap of 0.38 or
            // more are excluded outright below.
            val score = 0.9f * upScore + 1.2f * coverage + 0.5f * centerScore + 0.8f * stickyScore - 2.2f * overlapWithUnion
            Log.d(
                "AiCompose",
                "analyze  ④win %s cov=%.3f up=%.3f ctr=%.3f stk=%.2f pOv=%.2f score=%.3f".format(Locale.US, SmartCropper.describeRect(window), coverage, upScore, centerScore, stickyScore, overlapWithUnion, score)
            )
            if (overlapWithUnion < 0.38f && score > bestWindowScore) {
                bestWindow = window
                bestWindowScore = score
                bestCoverage = coverage
            }
        }
        bestWindow?.let {
            // Even the best window is accepted only if its score exceeds 0.55 and its coverage
            // reaches 0.22.
            if (bestWindowScore > 0.55f && bestCoverage >= 0.22f) {
                val adjusted = SmartCropper.adjustForOverlap(it, faceBoxes)
                Log.d("AiCompose", "analyze◀ ④WINDOW score=%.3f cov=%.3f ${SmartCropper.describeRect(it)}→${SmartCropper.describeRect(adjusted)}".format(bestWindowScore, bestCoverage))
                return Analysis(smoothRect(fresh, adjusted, ObjectKind.WINDOW), false, false, ObjectKind.WINDOW, faceBoxes)
            }
        }
        Log.d("AiCompose", "analyze◀ ⑤NONE（无主体：四条分支都没命中；④最高分=%.3f cov=%.3f 门槛=%.2f）".format(bestWindowScore, bestCoverage, 0.22f))
        // smoothRect is not called here, so the shared queue and lastCropRect keep their previous
        // values.
        return Analysis(null, false, false, ObjectKind.NONE, faceBoxes)
    }

    companion object {
        /**
         * When fresh, the rect is returned untouched and no shared state changes. Otherwise the
         * rect joins a queue of at most five, which is cleared first if the input differs too much
         * from the last queued rect. The result is the weighted average of the queue, and it
         * becomes lastCropRect, which the next non-fresh call scores against.
         */
        fun smoothRect(fresh: Boolean, rect: RectF, kind: ObjectKind): RectF {
            if (fresh) return rect
            val queue = SmartCropper.pendingState
            queue.lastOrNull()?.let {
                val moved = hypot(rect.centerX() - it.centerX(), rect.centerY() - it.centerY())
                val areaRatio = max(1e-6f, rect.width() * rect.height()) / max(1e-6f, it.width() * it.height())
                // The queue resets when the centre moved more than 0.30, the category changed, or
                // the area ratio falls outside roughly 1/1.8 to 1.8. The comparison is with the
                // last raw input, not the last smoothed output.
                if (moved > 0.30f || kind != SmartCropper.dominantCategory || areaRatio > 1.8f || areaRatio < 0.5555556f) {
                    queue.clear()
                }
            }
            SmartCropper.dominantCategory = kind
            // A copy is queued, so later changes to the caller's rect do not alter the history.
            queue.addLast(RectF(rect))
            while (queue.size > 5) queue.removeFirst()
            var totalWeight = 0f
            var left = 0f
            var top = 0f
            var right = 0f
            var bottom = 0f
            // Weights run 1..n from oldest to newest, so with five entries the newest contributes
            // 5/15. For example, lefts of 0.2 then 0.5 average to (0.2 + 2 × 0.5) / 3 = 0.4.
            queue.forEachIndexed { i, rectObj ->
                val weight = (i + 1).toFloat()
                totalWeight += weight
                left += weight * rectObj.left
                top += weight * rectObj.top
                right += weight * rectObj.right
                bottom += weight * rectObj.bottom
            }
            val smoothed = RectF(left / totalWeight, top / totalWeight, right / totalWeight, bottom / totalWeight)
            SmartCropper.lastCropRect = smoothed
            Log.d(
                "AiCompose",
                "smooth   src=${kind} n=${queue.size} in=${SmartCropper.describeRect(rect)} out=${SmartCropper.describeRect(smoothed)}"
            )
            return smoothed
        }
    }
}
