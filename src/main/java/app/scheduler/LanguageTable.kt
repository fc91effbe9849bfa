/*
 * Abstract holder of a static table of supported languages, exposed to Java as a plain field
 * through @JvmField; subclasses such as IoLocaleDispatcher add nothing to it.
 */
package app.scheduler

abstract class LanguageTable {
    companion object {
        /**
         * Each row is a native display name, a language code and a third region element; only the
         * two Chinese rows, both coded zh, fill it, with cn and tw telling them apart.
         */
        @JvmField
        val languages = arrayOf(
            arrayOf("Azərbaycan", "az", ""),
            arrayOf("Bahasa Indonesia", "in", ""),
            arrayOf("Bahasa Melayu", "ms", ""),
            arrayOf("čeština", "cs", ""),
            arrayOf("Deutsch", "de", ""),
            arrayOf("English", "en", ""),
            arrayOf("Español", "es", ""),
            arrayOf("Filipino", "fil", ""),
            arrayOf("Français", "fr", ""),
            arrayOf("Italiano", "it", ""),
            arrayOf("Magyar", "hu", ""),
            arrayOf("Nederlands", "nl", ""),
            arrayOf("Polski", "pl", ""),
            arrayOf("Português", "pt", ""),
            arrayOf("Română", "ro", ""),
            arrayOf("Tiếng Việt", "vi", ""),
            arrayOf("Türkçe", "tr", ""),
            arrayOf("Ελληνικά", "el", ""),
            arrayOf("ру́сский", "ru", ""),
            arrayOf("українська", "uk", ""),
            arrayOf("فارسی", "fa", ""),
            arrayOf("हिन्दी", "hi", ""),
            arrayOf("ภาษาไทย", "th", ""),
            arrayOf("বাংলা", "bn", ""),
            arrayOf("العربية", "ar", ""),
            arrayOf("한국어", "ko", ""),
            arrayOf("日本語", "ja", ""),
            arrayOf("简体中文", "zh", "cn"),
            arrayOf("繁體中文", "zh", "tw")
        )
    }
}
