package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.MetricAffectingSpan
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import java.io.File
import java.io.InputStream

/** The message card (the settings sheet's privacy policy and user agreement, the membership agreement): the title over the
 *  message on a rounded light card 92% wide; tapping the card runs onAction. */
@Composable
fun messageCard(title: String, message: String, onAction: () -> Unit) {
    val textSize = MaterialTheme.typography.bodyMedium.fontSize
    val background = Color(4294835191L)
    val shape = RoundedCornerShape(24.0f.dp, 24.0f.dp, 24.0f.dp, 24.0f.dp)
    Card(onAction, Modifier.fillMaxWidth(0.92f), shape = shape, colors = CardDefaults.cardColors(containerColor = background)) {
        MessageContent(title, message, textSize)
    }
}

// Deletes the files below a directory (directories themselves are kept), or the file itself.
fun deleteRecursively(file: File): Boolean {
    if (file.isDirectory) {
        val files = file.listFiles() ?: return false
        var success = true
        for (child in files) {
            // success is evaluated second, so every child is still visited after an earlier
            // failure. False comes only from a directory that cannot be listed, at any depth.
            success = deleteRecursively(child) && success
        }
        return success
    }
    file.delete()
    return true
}
