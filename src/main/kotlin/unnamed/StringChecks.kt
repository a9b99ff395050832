package unnamed

object StringChecks {
    /** trimEnd of the given characters, and then of the decimal point they leave behind ("0.0" -> "0", "0.50" -> "0.5"). */
    @JvmStatic fun stripTrailing(text: String, chars: String): String = text.trimEnd(*chars.toCharArray()).removeSuffix(".")
}
