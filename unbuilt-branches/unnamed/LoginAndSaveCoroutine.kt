// App part of unnamed/LoginAndSaveCoroutine.kt moved here from it as it stood: nothing in the app calls saveBitmap, and
// what it calls (bitmapChanges, onBitmapChange) is in none of the sources, so it cannot compile. Not compiled; it goes
// back into the file once those are known.

// from unnamed/LoginAndSaveCoroutine.kt, first-commit lines 34-51

/**
 * 先显示当前 Bitmap，再收集后续变化。
 */
internal suspend fun saveBitmap(
    context: Context,
    image: MutableState<Bitmap?>,
    savedImage: MutableState<Bitmap?>
) {
    val bitmap = image.value ?: return
    // Shows the current bitmap before any change arrives. A null image returns without collecting.
    savedImage.value = bitmap
    // conflate passes only the latest change to a slow onBitmapChange, and collection suspends
    // until the flow ends.
    bitmapChanges()
        .conflate()
        .collect { change -> onBitmapChange(context, bitmap, savedImage, change) }
}
